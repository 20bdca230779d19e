/*
 * Current-home reads go to FamilyManager, while shift, rename and removal notify the registered
 * observers. Rename and removal post a cloud request and notify only when it succeeds. Removing
 * the current home then re-reads the current id and shifts to it. Each notify loop iterates a copy
 * of the observer list, so an observer may unregister from inside its callback.
 */
package com.tuya.smart.family.service;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuyasmart.stencil.manager.FamilyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The current home (kept by FamilyManager) and the family changes: shift, rename and removal,
 * the last two through the cloud; observers hear of each change.
 */
public class FamilyServiceImpl extends AbsFamilyService {
    /**
     * A plain list with no lock, so an observer registered twice is notified twice.
     */
    private final List<OnFamilyChangeExObserver> observers = new ArrayList<>();
    private final Business business = new Business();

    @Override
    public void registerFamilyShiftObserver(OnFamilyChangeExObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unRegisterFamilyShiftObserver(OnFamilyChangeExObserver observer) {
        observers.remove(observer);
    }

    @Override
    public long getCurrentHomeId() {
        return FamilyManager.getInstance().getCurrentHomeId();
    }

    @Override
    public String getCurrentHomeName() {
        return FamilyManager.getInstance().getCurrentHomeName();
    }

    public void shiftFamily(long homeId) {
        // When no home in the SDK's list has this id, nothing changes and no observer is told.
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            if (home.getHomeId() == homeId) {
                FamilyManager.getInstance().setCurrentHome(homeId);
                for (OnFamilyChangeExObserver observer : new ArrayList<>(observers)) {
                    observer.onFamilyShift(homeId, home.getName());
                }
            }
        }
    }

    public void renameFamily(final String name) {
        // Always renames the current home, whose id is read when the request is built.
        ApiParams params = new ApiParams("home.rename", "1.0");
        params.putPostData("homeId", getCurrentHomeId());
        params.putPostData("name", name);
        business.asyncRequest(params, String.class, new Listener() {
            // Only success notifies observers. A failure falls through to Listener's empty
            // onFailure.
            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                for (OnFamilyChangeExObserver observer : new ArrayList<>(observers)) {
                    observer.onFamilyNameChanged(name);
                }
            }
        });
    }

    public void removeFamily(final long homeId) {
        // Both values are taken before the request, so they describe the home as it was when
        // removal began.
        final boolean current = homeId == getCurrentHomeId();
        // For a home that is not current, observers receive a null name.
        final String name = current ? getCurrentHomeName() : null;
        ApiParams params = new ApiParams("home.remove", "1.0");
        params.putPostData("homeId", homeId);
        business.asyncRequest(params, String.class, new Listener() {
            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                for (OnFamilyChangeExObserver observer : new ArrayList<>(observers)) {
                    // Each observer gets both calls in turn, the removal first, with
                    // isInFamilyList always false.
                    observer.onFamilyRemoved(homeId, name, false);
                    observer.onFamilyListChanged();
                }
                if (current) {
                    // An id of 0 means no home and skips the shift. Any other id goes through
                    // shiftFamily, which acts only if the SDK's home list contains that id.
                    long next = getCurrentHomeId();
                    if (next != 0) {
                        shiftFamily(next);
                    }
                }
            }
        });
    }

    /**
     * Failures end here silently, so neither callers nor observers hear about them.
     */
    private abstract static class Listener implements Business.ResultListener<String> {
        @Override
        public void onFailure(BusinessResponse response, String result, String apiName) {
        }
    }
}
