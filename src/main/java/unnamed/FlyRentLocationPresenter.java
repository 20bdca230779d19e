/*
 * Backs the device place picker. The constructor reads the device id from the launching intent,
 * sets the title and at once queries the list of places, handing it to the view or showing the
 * error as a toast. saveLocation then joins the picked place and detail with a space and updates
 * the device under a loading dialog, closing the page on success. The id is read only once, so the
 * page must be launched with the "flyrent_device_id" extra.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.DeviceLocationBean;
import com.tuya.smart.tuyaconfig.base.view.IFlyRentSelectLocationView;

import java.util.ArrayList;

/**
 * Places for the device named by the page's "flyrent_device_id" extra: loads the places to pick
 * from and saves the chosen place with its detail.
 */
public class FlyRentLocationPresenter extends BasePresenter {
    private final Activity activity;
    private final IFlyRentSelectLocationView view;
    private final DeviceBusiness deviceModel = new DeviceBusiness();
    private final String deviceId;

    public FlyRentLocationPresenter(Activity activity, IFlyRentSelectLocationView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // Null if the extra is absent, and it is then passed as is to updateDevicePlace.
        deviceId = activity.getIntent().getStringExtra("flyrent_device_id");
        view.updateTitle(activity.getString(R.string.config_device_location));
        // Started from the constructor, so the query runs as soon as the presenter exists; no
        // other method reloads the places.
        deviceModel.queryPlaces(new Business.ResultListener<ArrayList<DeviceLocationBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceLocationBean> bean, String apiName) {
                ToastUtils.showToast(FlyRentLocationPresenter.this.activity, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceLocationBean> bean, String apiName) {
                FlyRentLocationPresenter.this.view.updateData(bean);
            }
        });
    }

    /** Closes the dialog. */
    public View.OnClickListener createDialogListener(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    /** The place and its detail are saved as one place name; the page closes once saved. */
    public void saveLocation(String location, String detail) {
        LoadingDialogUtil.show(activity, R.string.loading);
        // Example: place "Living room" and detail "Shelf 2" are saved as "Living room Shelf 2",
        // and an empty detail leaves a trailing space.
        deviceModel.updateDevicePlace(deviceId, location + " " + detail, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bean, String apiName) {
                // The dialog is closed on both paths, so a failure leaves the page open for
                // another try.
                LoadingDialogUtil.dismiss();
                ToastUtils.showToast(activity, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bean, String apiName) {
                LoadingDialogUtil.dismiss();
                ToastUtils.showToast(activity, R.string.config_location_saved);
                activity.finish();
            }
        });
    }
}
