// Stand-in for the device-cloud SDK's view interface: what every presenter may ask of its page.
package com.tuya.smart.android.mvp.view;

public interface IView {
    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showToast(int resId);

    void finishActivity();
}
