/*
 * Drives one device-binding attempt from an activity. start fetches an activator token for the
 * current home, then runs either EC configuration with a simulated progress thread or AP
 * configuration, chosen by the "config_mode" extra. ECConfigModel reports back through handler
 * messages, and handleMessage turns them into view pages, success handling or a result handed back
 * to the caller. The shared state is idle, cancelled and configThread: startConnecting clears idle
 * and cancelled and launches the thread, while resetState sets idle, stops the thread and stops
 * the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.tuyaconfig.base.view.IECBindView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.base.activity.BrowserActivity;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.global.model.ISuccessCallback;
import com.tuyasmart.stencil.utils.UmengHelper;

import java.util.ArrayList;

public class ECBindPresenter extends BasePresenter {
    protected final Activity activity;
    protected final IECBindView view;
    /**
     * True while no EC attempt is running. It gates the back-press confirm dialog and the
     * device-found and bind-success tips.
     */
    protected volatile boolean idle = true;

    /**
     * Value 1 selects EC config and any other value selects AP config. It defaults to 1 when the
     * intent has no such extra.
     */
    protected final int configMode;
    protected final String password;
    protected final String ssid;
    private long startTime;
    /**
     * Set by the bind-success message and cleared by each startConnecting. When true, a later
     * error shows the final bind tip instead of a failure.
     */
    private boolean bindSuccess;
    /**
     * Written by startConnecting and stopThread and read by the progress thread between sleeps.
     * volatile makes the worker see the change.
     */
    private volatile boolean cancelled;
    private Thread configThread;
    /**
     * Decides whether an EC error hands control back to the caller with returnToEzFailure or just
     * shows the failure page.
     */
    private boolean apModeSupported = true;
    private String foundDeviceId;
    protected ECConfigModel configModel;

    public ECBindPresenter(Activity activity, IECBindView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        configMode = this.activity.getIntent().getIntExtra("config_mode", 1);
        // The model is built before password and ssid are assigned, so an override of
        // initConfigModel must not read those fields.
        initConfigModel(activity);
        password = this.activity.getIntent().getStringExtra("config_password");
        ssid = this.activity.getIntent().getStringExtra("config_ssid");
        TypedArray typedArray = this.activity.obtainStyledAttributes(new int[]{R.attr.is_ap_mode_support});
        // The theme attribute defaults to true when absent. The array is recycled right after the
        // single read.
        apModeSupported = typedArray.getBoolean(0, true);
        typedArray.recycle();


    }


    /**
     * Overridable hook. The model receives mHandler, so its results come back through
     * handleMessage.
     */
    protected void initConfigModel(Context context){
        configModel=new ECConfigModel(context,mHandler);
    }


    public void start() {
        updateViewForMode();
        requestActivatorToken();
        // The token request is asynchronous, so the clock starts almost at once, before
        // configuration begins.
        startTime = System.currentTimeMillis();
    }

    private void updateViewForMode() {
        if (configMode == 1) {
            view.hideSubPage();
        } else {
            view.hideMainPage();
            view.showSubPage();
        }
    }

    private void requestActivatorToken() {
        LoadingDialogUtil.showLoading(activity, R.string.loading);
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        long homeId = service.getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                LoadingDialogUtil.dismissLoading();
                startConfig(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogUtil.dismissLoading();
                if (configMode == 1) {
                    view.showNetWorkFailurePage();
                } else {
                    configModel.startApConfig(ssid, password, null);
                }

            }
        });
    }

    protected void startConfig(String token) {
        if (configMode == 1) {
            configModel.initEcConfig(ssid, password, token);
            startConnecting();
        } else {
            configModel.startApConfig(ssid, password, token);
        }
    }

    /**
     * cancelled must be cleared before the thread starts. A value left true by an earlier
     * stopThread would make the new thread quit after its first second.
     */
    public void startConnecting() {
        configModel.startEcConfig();
        view.showConnectPage();
        bindSuccess = false;
        idle = false;
        cancelled = false;
        startProgressThread();
    }



    /**
     * The three phases total 100 seconds: 0 to 50 in 5 s, 50 to 75 in 25 s, and 75 to 100 in 70 s.
     * If none is cancelled, a timeout is reported to the model and state is reset on the handler's
     * thread.
     */
    private void startProgressThread() {
        configThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (!simulateProgress(0, 50, 5)) {
                    return;
                }
                if (!simulateProgress(50, 75, 25)) {
                    return;
                }
                if (!simulateProgress(75, 100, 70)) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        configModel.onConfigTimeout();
                        resetState();
                    }
                });

            }
        });
        configThread.start();
    }

    // Advances the progress bar from "from" to "to" over "duration" seconds; false once cancelled.
    private boolean simulateProgress(final int from, final int to, final int duration) {
        // Each second posts the interpolated value to the handler's thread. For from 50, to 75 and
        // duration 25, second 10 gives 50 + 25 * 10 / 25 = 60, and integer division truncates any
        // fraction.
        for (int i = 1; i <= duration; i++) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (cancelled) {
                return false;
            }
            final int currentSecond = i;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.setConnectProgress(from + (to - from) * currentSecond / duration, 1000);
                }
            });
        }
        return true;
    }

    public void exitConfig() {
        // Mode 0 and every other mode log different analytics events. Both finish the activity
        // with result code 1015.
        if (configMode == 0) {
            UmengHelper.event(activity, "event_netWorking_again");
        } else {
            UmengHelper.event(activity, "network_time_out");
        }
        activity.setResult(1015);
        activity.finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every case except 1100 also passes the message on to the base handler at the end.
        switch (msg.what) {
            case 1001:
                // Message 1001 arrives one second after onConfigSuccess. The elapsed time is cast
                // to int before dividing, so 42,500 ms shows 42 seconds.
                view.showSuccessPage((int) (System.currentTimeMillis() - startTime) / 1000);
                EventSender.closeBeforeActivity();
                break;
            case 1100:
                resetState();
                return true;
            // EC error: if the device was already bound, the final bind tip is shown; otherwise
            // AP-capable setups return to the caller and the rest show the failure page.
            case 2:
                L.d("ECBindPresenter ggg", "ec_active_error");

                resetState();
                if (bindSuccess) {
                    view.showBindDeviceSuccessFinalTip();
                } else {
                    if (apModeSupported) {
                        returnToEzFailure();
                    } else {
                        view.showFailurePage();
                    }
                }
                break;
            // Codes 3 and 5 both count as activation success and take the same path.
            case 3:
            case 5:
                L.d("ECBindPresenter ggg", "active_success");
                resetState();
                onConfigSuccess();
                break;
            // AP error: when the device is not bound, the current Wi-Fi network is removed after
            // the failure page is shown, but only if ScanTimeLogger reports a scan timeout.
            case 4:
                L.d("ECBindPresenter ggg", "ap_active_error");
                resetState();
                if (bindSuccess) {
                    view.showBindDeviceSuccessFinalTip();
                } else {
                    view.showFailurePage();

                    String currentSSID = WiFiUtil.getCurrentSSID(activity);
                    if (ScanTimeLogger.isScanTimeout(activity)) {
                        WiFiUtil.removeNetwork(activity, currentSSID);
                    }
                }
                break;
            case 6:
                resetState();
                view.showNetWorkFailurePage();
                break;
            case 7:
                L.d("ECBindPresenter ggg", "device_find");
                // The Result in obj carries the found device id as a String.
                onDeviceFound((String) ((Result) msg.obj).getObj());
                break;
            case 8:
                L.d("ECBindPresenter ggg", "bind_device_success");
                // Here the Result carries a DeviceBean, and its name is shown.
                DeviceBean device = (DeviceBean) ((Result) msg.obj).getObj();
                showBindSuccess(device.getName());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void updateList(ArrayList<String> list){

    }

    private void showBindSuccess(String name) {
        // Late messages after a reset are dropped, because resetState sets idle.
        if (!idle) {
            bindSuccess = true;
            view.setAddDeviceName(name);
            view.showBindDeviceSuccessTip();
        }
    }

    private void onDeviceFound(String devId) {
        if (!idle) {
            this.foundDeviceId = devId;
            view.showDeviceFindTip(devId);
        }
    }


    /**
     * Hands ssid and password back with result code 1016 and the from_ez_failure flag, then
     * finishes the activity.
     */
    protected void returnToEzFailure() {
        Intent intent = new Intent();
        intent.putExtra("config_password", password);
        intent.putExtra("config_ssid", ssid);
        intent.putExtra("from_ez_failure", true);
        activity.setResult(1016, intent);
        activity.finish();
    }

    /**
     * Order: the bar goes to 100 over 800, message 1001 is queued for one second later, the
     * progress thread is stopped, then notifySuccess queues 1100. That last message runs
     * resetState through handleMessage.
     */
    protected void onConfigSuccess() {
        view.showConfigSuccessTip();
        view.setConnectProgress(100.0f, 800);
        mHandler.sendEmptyMessageDelayed(1001, 1000);
        stopThread();
        notifySuccess();
    }

    /**
     * Subclasses can override this to change what follows success. By default it defers the reset
     * by posting 1100.
     */
    protected void notifySuccess() {
        mHandler.sendEmptyMessage(1100);
    }


    /**
     * Safe to call repeatedly, because stopThread skips the interrupt once the thread reference is
     * null.
     */
    protected void resetState() {
        idle = true;
        stopThread();
        configModel.stopConfig();
    }

    private void stopThread() {
        // cancelled is set before the interrupt, so the woken thread posts no more progress. The
        // thread reference is cleared, so later calls skip the interrupt.
        cancelled = true;
        if (configThread != null) {
            configThread.interrupt();
            configThread = null;
        }
    }

    /**
     * Null until a device-found message arrives while an attempt is running.
     */
    public String getFoundDeviceId() {
        return foundDeviceId;
    }

    public void openHelpPage() {
        UmengHelper.event(activity, "event_netWorking_hel");
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("Login", false);
        intent.putExtra("Refresh", true);
        intent.putExtra("Toolbar", true);
        intent.putExtra("Title", activity.getString(R.string.ty_ez_help));
        intent.putExtra("Uri", "https://help.example/app/help");
        activity.startActivity(intent);
    }

    /**
     * Names longer than the integer resource limit only show a toast and are not sent. Length is
     * counted in Java chars.
     */
    public void renameDevice(final String deviceId, String oldName, final ISuccessCallback callback) {
        FamilyDialogUtils.showInputDialog(activity, activity.getString(R.string.rename), "", oldName,
                activity.getString(R.string.ty_cancel),
                activity.getString(R.string.ty_confirm), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(String name) {
                        int maxLength = activity.getResources().getInteger(R.integer.change_device_name_limit);
                        if (name.length() > maxLength) {
                            ToastUtils.showToast(activity, R.string.ty_modify_device_name_length_limit);
                        } else {
                            renameDeviceInternal(deviceId, name, callback);
                        }


                        return true;
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * callback may be null. On success it receives the new name, and on error only a toast is
     * shown.
     */
    private void renameDeviceInternal(String deviceId, final String name, final ISuccessCallback callback) {
        TuyaHomeSdk.newDeviceInstance(deviceId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtils.showMessage(activity, activity.getString(R.string.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(name);
                }
                ToastUtils.showMessage(activity, activity.getString(R.string.success));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The queued 1100 and 1001 messages are removed so neither runs after teardown. resetState
        // stops the model before configModel.onDestroy releases it.
        mHandler.removeMessages(1100);
        resetState();
        mHandler.removeMessages(1001);
        configModel.onDestroy();
        super.onDestroy();
    }

    /**
     * While an attempt runs, leaving needs confirmation. Cancel keeps the screen open.
     */
    public void handleBack() {
        if (!idle) {
            FamilyDialogUtils.showConfirmDialog(activity,
                    activity.getString(R.string.ty_simple_confirm_title),
                    activity.getString(R.string.ty_add_stop),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            view.finishActivity();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        } else {
            view.finishActivity();
        }
    }
}
