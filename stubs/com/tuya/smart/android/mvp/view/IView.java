// Stand-in for the device-cloud SDK's view marker interface.
package com.tuya.smart.android.mvp.view;

public interface IView {
}
