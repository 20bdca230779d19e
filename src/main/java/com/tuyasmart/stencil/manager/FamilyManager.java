package com.tuyasmart.stencil.manager;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/**
 * The current home: the one last chosen while it still exists, else the first of the user's homes;
 * 0 when the user has none.
 */
public class FamilyManager {
    private static final FamilyManager instance = new FamilyManager();
    private long currentHomeId;

    public static FamilyManager getInstance() {
        return instance;
    }

    public void setCurrentHome(long homeId) {
        currentHomeId = homeId;
    }

    public long getCurrentHomeId() {
        HomeBean home = getCurrentHome();
        return home == null ? 0 : home.getHomeId();
    }

    public String getCurrentHomeName() {
        HomeBean home = getCurrentHome();
        return home == null ? "" : home.getName();
    }

    private HomeBean getCurrentHome() {
        List<HomeBean> homes = TuyaHomeSdk.getDataInstance().getHomeList();
        for (HomeBean home : homes) {
            if (home.getHomeId() == currentHomeId) {
                return home;
            }
        }
        return homes.isEmpty() ? null : homes.get(0);
    }
}
