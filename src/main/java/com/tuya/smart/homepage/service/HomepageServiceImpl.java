/*
 * Holds at most one listener: each set replaces the last.
 */
package com.tuya.smart.homepage.service;

import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;

/**
 * Keeps the home page's listener until the page goes.
 */
public class HomepageServiceImpl extends AbsHomepageService {
    private HomepageServiceListener listener;

    @Override
    public void setHomepageServiceListener(HomepageServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Drops the reference, so the page can be collected after it goes.
        listener = null;
    }
}
