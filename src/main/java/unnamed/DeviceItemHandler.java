/*
 * Turns home-tile taps into data-point publishes through the home SDK. Every publish shares one
 * callback: an error becomes a toast, and success posts a device-list update event.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.homepage.shortcut.BaseShortcutManager;
import com.tuya.smart.homepage.view.api.IFamilyHomeListFragmentView;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.event.type.MyDeviceListUpdateModel;

/**
 * Tile actions: the switch of a device or group (a group with no device or no online device gets
 * GroupActionHelper's warning instead), and a function tap: an enum opens its shortcut dialog, any
 * other value is flipped. After a change the device list reloads.
 */
public class DeviceItemHandler {
    private final Activity activity;
    private final IFamilyHomeListFragmentView view;
    private final IDpStatusModel statusModel;
    private EnumDpShortcutManager shortcutManager;

    public DeviceItemHandler(Activity activity, IFamilyHomeListFragmentView view, IDpStatusModel statusModel) {
        this.activity = activity;
        this.view = view;
        this.statusModel = statusModel;
    }

    public void handleItemClick(HomeItemUIBean item, long homeId) {
        // Dp 1 is set to the opposite of the tile: status 1 (on) gives {"1":false}, and any other
        // status, such as 2, gives {"1":true}.
        String dps = "{\"1\":" + (item.getSwitchStatus() != 1) + "}";
        if (!item.isGroup()) {
            TuyaHomeSdk.newDeviceInstance(item.getId()).publishDps(dps, callback);
            return;
        }
        // A group id must be numeric, or parseLong throws.
        long groupId = Long.parseLong(item.getId());
        // Below 0 means the home has none of the group's devices (-2) or none of them online (-3),
        // so the helper gets the group instead of a publish.
        if (statusModel.getDpStatus(item.getId(), "1") < 0) {
            new GroupActionHelper(activity, statusModel, "1", item.getId(), true)
                    .checkGroupStatus(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
            return;
        }
        TuyaHomeSdk.newGroupInstance(groupId).publishDps(dps, callback);
    }

    public void handleDeviceClick(HomeItemDeviceUiBean device, long homeId) {
        if (device.getRangList() == null || device.getRangList().isEmpty()) {
            Object value = device.getCurDpValue();
            // Without a range the function is flipped: a value of TRUE sends false, and anything
            // else, null included, sends true.
            TuyaHomeSdk.newDeviceInstance(device.getDevId()).publishDps(device.getDps(!Boolean.TRUE.equals(value)), callback);
            return;
        }
        // Kept in the field so onDestroy can dismiss the open dialog; confirming publishes the dps
        // the dialog built, through the same callback.
        shortcutManager = new EnumDpShortcutManager(activity, device.getDevId(), device, new BaseShortcutManager.OnShortcutConfirmListener() {
            @Override
            public void onConfirm(String id, String dps) {
                TuyaHomeSdk.newDeviceInstance(id).publishDps(dps, callback);
            }
        });
        shortcutManager.show();
    }

    private final IResultCallback callback = new IResultCallback() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            view.showToast(errorMsg);
        }

        @Override
        public void onSuccess() {
            // The update event is what makes the list reload with the new state.
            TuyaSdk.getEventBus().post(new MyDeviceListUpdateModel());
        }
    };

    public void onDestroy() {
        if (shortcutManager != null) {
            shortcutManager.dismiss();
        }
    }
}
