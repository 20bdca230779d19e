/*
 * Runs a camera QR scan tied both to the page lifecycle and to the preview surface's lifetime, and
 * leaves the handling of decoded text and the page name to a subclass. The scanner is opened only
 * while a surface holder is kept and the camera permission is granted, and it is closed on pause
 * or when the surface goes away. The loading, toast and finish helpers wrap shared utilities for
 * the subclass.
 */
package com.tuya.smart.tuyaconfig.base.qrcode.android;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.View;

import qrcode.QrScanner;
import unnamed.LoadingDialogUtil;
import unnamed.ToastUtils;

/**
 * The QR scan screen: runs the camera on the preview surface while the page is in front and the
 * camera is allowed, and hands each decoded text to dealDecodeMsg.
 */
public abstract class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, QrScanner.Callback {

    protected View mVPermissionTip;
    protected View mVTitleBarLayout;
    private SurfaceHolder surfaceHolder;

    public abstract void dealDecodeMsg(String str);

    public abstract String getPageName();

    @Override
    protected void onResume() {
        super.onResume();
        // Also called from surfaceCreated, since the surface may appear before or after the
        // resume; whichever comes second opens the scanner.
        resumeInit();
    }

    /** Starts the camera once the surface exists and the camera is allowed. */
    protected void resumeInit() {
        if (surfaceHolder != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            QrScanner.open(surfaceHolder, this);
        }
    }

    @Override
    protected void onPause() {
        // Closed before super.onPause so the camera is let go as the page leaves the front.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        resumeInit();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so a later resumeInit does not open the scanner on a destroyed surface.
        surfaceHolder = null;
        releaseCamera();
    }

    @Override
    public void onDecoded(String text) {
        dealDecodeMsg(text);
    }

    public void releaseCamera() {
        QrScanner.close(this);
    }

    public void showLoading() {
        LoadingDialogUtil.showLoading(this, (String) null);
    }

    public void hideLoading() {
        LoadingDialogUtil.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void finishActivity() {
        finish();
    }
}
