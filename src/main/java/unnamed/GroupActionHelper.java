/*
 * Checks a group's data point status and warns the user when the group has no devices or no online
 * devices. The warning can offer to dismiss the group or open its detail page. checkGroupStatus
 * reads the status from the model and picks the warning text. showGroupWarning then chooses a
 * toast, a plain notice or a two-button dialog. Dismissal needs a second confirmation, then the
 * SDK call, then a report to the device service.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class GroupActionHelper {
    private IDpStatusModel statusModel;
    private String dpCode;
    private String devId;
    private Activity activity;
    /**
     * When false, every warning becomes the same short toast instead of a dialog.
     */
    private boolean showDeviceWarning;

    public GroupActionHelper(Activity activity, IDpStatusModel statusModel, String dpCode, String devId, boolean showDeviceWarning) {
        this.statusModel = statusModel;
        this.dpCode = dpCode;
        this.devId = devId;
        this.activity = activity;
        this.showDeviceWarning = showDeviceWarning;
    }

    /**
     * Returns -1 only when no status model was given and 0 otherwise. A status of -2 warns with
     * the no-device text, -3 with the no-online-device text, and any other status shows nothing.
     */
    public int checkGroupStatus(final GroupBean group) {
        if (statusModel == null) {
            return -1;
        }

        switch (statusModel.getDpStatus(devId, dpCode)) {
            case -2:
                showGroupWarning(group, activity.getString(R.string.group_no_device));
                return 0;
            case -3:
                showGroupWarning(group, activity.getString(R.string.group_no_online_device));
                return 0;
            default:
                return 0;
        }
    }

    protected void showGroupWarning(final GroupBean group, String warning) {
        if (group == null) {
            return;
        }

        if (!showDeviceWarning) {
            // 不显示设备失效的对话框，默认都是无设备状态
            ToastUtils.showToastRes(activity, R.string.group_no_device);
            return;
        }

        // Shared groups get only a notice without actions; only groups that are not shared are
        // offered dismiss and manage.
        if (group.isShare()) {
            FamilyDialogUtils.showNoticeDialog(activity, warning, null);
            return;
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, null, warning, activity.getString(R.string.group_no_device_dismiss),
                activity.getString(R.string.group_no_device_manage), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // The confirm button leads to dismissal, while the cancel button opens the
                        // group detail page.
                        confirmDismissGroup(group.getId());
                    }

                    @Override
                    public void onCancelClick() {
                        openGroupDetail(group.getId());
                    }
                });
    }

    private void confirmDismissGroup(final long groupId) {
        FamilyDialogUtils.showConfirmDialog(activity, activity.getString(R.string.ty_simple_confirm_title), activity.getString(R.string.group_dismiss_dialog_title), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                // Runs only after the user confirms a second time; on error the SDK's message is
                // toasted as given.
                TuyaHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtils.showToast(activity, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast(activity, activity.getString(R.string.group_dismiss_success));
                        notifyGroupDissolved(groupId);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void notifyGroupDissolved(long id) {
        // The service is looked up by class name; when none is registered, the dissolution is not
        // reported anywhere.
        AbsDeviceService deviceService = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onGroupDissolved(id);
        }
    }

    private void openGroupDetail(long groupId) {
        Bundle bundle = new Bundle();
        // Passes the id under "extra_group_id" to the "group" route.
        bundle.putLong("extra_group_id", groupId);
        UrlRouter.open(UrlRouter.makeBuilder(activity, "group").putExtras(bundle));
    }
}
