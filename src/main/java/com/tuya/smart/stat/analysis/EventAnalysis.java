/*
 * Turns tracking calls into stored records. Events and page views are wrapped in Data with the
 * current user id and timestamp, then written as JSON through FileCore. Stat calls become
 * AnalyticsRecord rows saved through the event DAO, with their attribute map serialized to JSON.
 */
package com.tuya.smart.stat.analysis;

import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stat.FileCore;
import com.tuya.smart.stat.bean.Data;
import com.tuya.smart.stat.bean.EventPv;
import com.tuya.smart.stat.bean.EventStat;

import java.util.Map;

import unnamed.AnalyticsRecord;
import unnamed.GsonParser;

public class EventAnalysis {
    private GsonParser serializer = new GsonParser();

    public static EventAnalysis getInstance() {
        return EventAnalysisFactory.instance;
    }

    public void trackEvent(String key, Map<String, String> attValueMap) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // With no logged-in user the id is an empty string, so the event is still recorded rather
        // than dropped.
        String userId = user != null ? user.getUid() : "";
        // The timestamp comes from TimeStampManager, which is the same source used by page views
        // and stats.
        EventStat event = new EventStat(key, userId, TimeStampManager.instance().getCurrentTimeStamp(), attValueMap);
        Data data = new Data(event);
        FileCore.getInstance().writeEvent(data);
    }

    public void trackPageView(String pageKey, Map<String, String> attValueMap) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // The same user-id fallback applies to page views.
        String userId = user != null ? user.getUid() : "";
        EventPv pv = new EventPv(pageKey, userId, TimeStampManager.instance().getCurrentTimeStamp(), attValueMap);
        Data data = new Data(pv);
        FileCore.getInstance().writeEvent(data);
    }

    public void trackStat(String key, Map<String, String> attValueMap) {
        AnalyticsRecord record = new AnalyticsRecord();
        record.setEventName(key);
        record.setTimestamp(TimeStampManager.instance().getCurrentTimeStamp());
        // The whole attribute map is stored as one JSON string in the record's content.
        record.setContent(serializer.toJson(attValueMap));
        FileCore.getInstance().writeAnalysis(record);
    }

    interface EventAnalysisFactory {
        EventAnalysis instance = new EventAnalysis();
    }
}
