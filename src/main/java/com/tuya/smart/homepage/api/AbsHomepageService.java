package com.tuya.smart.homepage.api;

/**
 * Home page service handed out by ServiceManager.
 */
public abstract class AbsHomepageService {
    public abstract void setHomepageServiceListener(HomepageServiceListener listener);

    public abstract void onDestroy();
}
