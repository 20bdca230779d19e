/*
 * Presents the device-type list and routes a chosen type to the matching network-configuration
 * activity. The constructor builds a DeviceTypeModel on the inherited handler and registers on the
 * SDK event bus, and onDestroy unregisters, so the two must stay paired. The model reports back
 * through handler messages. Type-selection events with category code "4" and direct callers go
 * through jumpToConfig. It picks an activity from capability, category and network method, stores
 * the type as JSON in preferences and starts the activity for request code 911.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.activity.DeviceApConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceEzConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceGatewayChooseActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceQRCodeConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.GPRSTipActivity;
import com.tuya.smart.tuyaconfig.base.activity.gateway.DeviceGWConfigActivity;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;
import com.tuya.smart.tuyaconfig.base.event.DeviceTypeEvent;
import com.tuya.smart.tuyaconfig.base.model.IDeviceTypeModel;
import com.tuya.smart.tuyaconfig.base.view.IDeviceTypeView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.PreferencesUtil;

import java.util.List;

public class DeviceTypePresenter extends BasePresenter implements DeviceTypeEvent,PageCloseEvent{
    private Context context;
    private IDeviceTypeModel model;
    private IDeviceTypeView view;

    public DeviceTypePresenter(Context context,IDeviceTypeView view){
        super(context);
        this.context=context;
        this.view=view;
        // The model gets mHandler, so its results arrive as messages in handleMessage below.
        model=new DeviceTypeModel(context,mHandler);
        TuyaSdk.getEventBus().register(this);
    }


    public void loadDeviceTypes(){
        model.loadDeviceTypes();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 101 shows the error of the Result in obj, and 102 pushes the model's current
        // list to the view. Message 1 is consumed without action, codes handled here return true,
        // and any other code goes to the base class.
        switch (msg.what) {
            case 1:
                break;
            case 101:
                view.showToast(((Result) msg.obj).getError());

                break;
            case 102:
                view.updateTypeList(model.getDeviceTypeList());
                break;
            default:
                return super.handleMessage(msg);
        }

        return true;
    }



    @Override
    public void onEvent(PageCloseEventModel eventModel) {
        view.finishActivity();
    }


    @Override
    public void onEvent(DeviceTypeInfo info) {
        // Events with any other category code are ignored.
        if(info.getCategoryCode().equals("4")){
            jumpToConfig(context, info.getTypeWrapper());
        }
    }


    /**
     * context must be an Activity, because the final start casts it.
     */
    public static void jumpToConfig(Context context, DeviceTypeBeanWrapper wrapper){
        Intent intent = null;
        // The tests run in a fixed order: capability 4, capability 4097, category "sp" or "wf_sp",
        // then network method "ap" or "ez", with EZ config as the fallback. For example, a type
        // with capability 4097 and network method "ap" still opens gateway config, because the
        // capability test wins.
        if(wrapper.getTypeBean().getCapability() == 4){
            intent = new Intent(context, GPRSTipActivity.class);
        } else if(wrapper.getTypeBean().getCapability() == 4097){
            intent = new Intent(context, DeviceGWConfigActivity.class);
        } else if(TextUtils.equals(wrapper.getTypeBean().getCategory(),"sp") || TextUtils.equals(wrapper.getTypeBean().getCategory(),"wf_sp")){
            List<Integer> linkModes = wrapper.getTypeBean().getLinkModes();
            // A null or empty link-mode list returns without starting anything. Only the first entry
            // picks the screen, and an unknown mode returns without starting anything.
            if(linkModes == null || linkModes.isEmpty()){
                return;
            }

            int mode = linkModes.get(0);
            switch (mode){
                case 1:
                    intent = new Intent(context, DeviceEzConfigActivity.class);
                    break;
                case 2:
                    intent = new Intent(context, DeviceApConfigActivity.class);
                    break;
                case 4:
                    intent = new Intent(context, DeviceQRCodeConfigActivity.class);
                    break;
                default:
                    return;
            }

            // Only this branch adds the category under "extra_gategory" and saves the whole type
            // bean under its own preference key, next to the display JSON written below.
            intent.putExtra("extra_gategory",wrapper.getTypeBean().getCategory());
            PreferencesUtil.set("wrapper_device_type_config_json", JSONObject.toJSONString(wrapper.getTypeBean()));

        }else if(TextUtils.equals(wrapper.getTypeBean().getNetworkMethod(),"ap")){
            intent = new Intent(context, DeviceApConfigActivity.class);
        } else if(TextUtils.equals(wrapper.getTypeBean().getNetworkMethod(),"ez")){
            intent = new Intent(context, DeviceEzConfigActivity.class);
            // Only the "ez" network-method branch sets this flag. The fallback opens the same
            // activity without it.
            intent.putExtra("config_only_support_ez", true);
        } else{
            intent = new Intent(context, DeviceEzConfigActivity.class);
        }

        if(intent != null) {
            // Every route shares the pid, capability and category extras. It also overwrites
            // "device_type_config_json" with the type's display data before starting.
            intent.putExtra("intent_data_pid", wrapper.getTypeBean().getPid());
            intent.putExtra("extra_device_type_capability", wrapper.getTypeBean().getCapability());
            intent.putExtra("extra_device_type_category", wrapper.getTypeBean().getCategory());
            PreferencesUtil.set("device_type_config_json", JSONObject.toJSONString(wrapper.getTypeBean().getDisplay()));

            ActivityUtils.startActivityForResult((Activity) context, intent, 911, 0,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops page-close and type events from reaching a destroyed presenter.
        TuyaSdk.getEventBus().unregister(this);
    }

    public boolean hasActivatedGateway(){
        return model.hasActivatedGateway();
    }

    /**
     * Confirm starts gateway config only when wrapper is non-null. Cancel just closes the dialog.
     */
    public void showNoGatewayDialog(final Context context, final DeviceTypeBeanWrapper wrapper){
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) context, context.getString(R.string.no_activated_gateway), context.getString(R.string.no_activated_gateway_content), context.getString(R.string.ty_config), context.getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                if(null != wrapper){
                    startGatewayConfig(context,wrapper);
                }

            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Unlike jumpToConfig, this always opens gateway config, puts no pid extra and does no
     * capability or category routing.
     */
    public void startGatewayConfig(Context context,DeviceTypeBeanWrapper wrapper ){

        Intent intent = new Intent(context, DeviceGWConfigActivity.class);
        intent.putExtra("extra_device_type_capability", wrapper.getTypeBean().getCapability());
        intent.putExtra("extra_device_type_category", wrapper.getTypeBean().getCategory());
        PreferencesUtil.set("device_type_config_json", JSONObject.toJSONString(wrapper.getTypeBean().getDisplay()));
        ActivityUtils.startActivityForResult((Activity) context, intent, 911, 0,false);
    }


    /**
     * Capability is sent as a long extra, and the activity is started without waiting for a
     * result.
     */
    public void openGatewayChoose(Context context,long capability){
        Intent intent = new Intent(context, DeviceGatewayChooseActivity.class);
        intent.putExtra("extra_device_type_capability",capability);
        ActivityUtils.startActivity((Activity) context, intent,3,false);
    }

    public boolean hasGatewayConfig(){
        return model.hasGatewayConfig();
    }
}
