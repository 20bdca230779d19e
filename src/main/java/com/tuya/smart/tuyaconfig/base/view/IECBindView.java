package com.tuya.smart.tuyaconfig.base.view;

/**
 * The Wi-Fi binding screen: main (EZ) and sub (AP) pages, the connect page with its progress, and
 * the success, failure and network failure pages.
 */
public interface IECBindView {
    void hideMainPage();

    void hideSubPage();

    void showSubPage();

    void showConnectPage();

    void setConnectProgress(float progress, int duration);

    void showDeviceFindTip(String devId);

    void setAddDeviceName(String name);

    void showBindDeviceSuccessTip();

    void showBindDeviceSuccessFinalTip();

    void showConfigSuccessTip();

    void showSuccessPage(int seconds);

    void showFailurePage();

    void showNetWorkFailurePage();

    void finishActivity();
}
