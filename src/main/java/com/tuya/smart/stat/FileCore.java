/*
 * Turns tracked events into JSON lines for the log SDK's file writer, stores analytics records
 * through the event DAO, and builds a header describing the device and app. The static serializer
 * is shared by event writing and header serialization. The header is built on the first getHeader
 * call and then reused, so the network SDK's static context and app id must already be set by that
 * time.
 */
package com.tuya.smart.stat;

import android.os.Build;

import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.stat.bean.Data;
import com.tuya.smart.stat.bean.FileHeader;

import tuya.com.log.sdk.TuyaOutPointInterface;

import unnamed.AnalyticsRecord;
import unnamed.DeviceInfo;
import unnamed.EventLogDao;
import unnamed.GsonParser;
import unnamed.StatLogger;

public class FileCore {
    private static GsonParser serializer = new GsonParser();
    private static FileHeader header;

    /**
     * Returns the single instance held by the nested holder interface, whose field is created when
     * the holder is first loaded.
     */
    public static FileCore getInstance() {
        return FileCoreFactory.instance;
    }

    /**
     * The debug log prints exactly the JSON string that is handed to the out-point writer.
     */
    public void writeEvent(Data data) {
        String eventString = serializer.toJson(data);
        StatLogger.logDebug("FileCore", "写入事件 ==> "+eventString);
        TuyaOutPointInterface.write(eventString);
    }

    public void writeAnalysis(AnalyticsRecord analyticsRecord) {
        EventLogDao.insertEvent(analyticsRecord);
    }

    /**
     * Reads every value fresh on each call. The os field is always "Android", and numeric values
     * such as version code, density and SDK level are converted to strings before they reach the
     * constructor.
     */
    public static FileHeader buildHeader() {
        String id = PhoneUtil.getDeviceID(TuyaSmartNetWork.mAppContext);
        String appKey = TuyaSmartNetWork.mAppId;
        String deviceBrand = Build.MODEL;
        String os = "Android";
        String osVer = Build.VERSION.RELEASE;
        String lang = TuyaUtil.getLang(TuyaSmartNetWork.mAppContext);
        String appVer = DeviceInfo.getAppVersion(TuyaSmartNetWork.mAppContext);
        String versionCode = String.valueOf(DeviceInfo.getVersionCode(TuyaSmartNetWork.mAppContext));
        String countryCode = DeviceInfo.getCountryCode(TuyaSmartNetWork.getAppContext());
        String density = String.valueOf(DeviceInfo.getScreenDensity(TuyaSmartNetWork.getAppContext()));
        String sdkVer = String.valueOf(Build.VERSION.SDK_INT);
        String timezone = TyCommonUtil.getTimeZoneId();
        String ttid = TuyaSmartNetWork.getTtid();
        String channel = DeviceInfo.getChannel();
        return new FileHeader(id, appKey, deviceBrand, os, osVer, lang, appVer, versionCode, countryCode, density, sdkVer, timezone, ttid, channel);
    }

    /**
     * Synchronized so that concurrent first calls build the header only once. Later calls return
     * the cached header, so a change of language or timezone after that point does not show up in
     * it.
     */
    public static synchronized FileHeader getHeader() {
        if (header == null) {
            header = buildHeader();
        }
        return header;
    }

    public static String getHeaderString() {
        FileHeader fileHeader = getHeader();
        String headerString = serializer.toJson(fileHeader);
        StatLogger.logDebug("FileCore", "获取头文件 ==> "+headerString);
        return headerString;
    }

    interface FileCoreFactory {
        FileCore instance = new FileCore();
    }
}
