/*
 * Drives the personal center screen: builds its menu, routes menu taps, refreshes user details and
 * runs the app update check. The constructor registers the presenter on the SDK event bus and
 * onDestroy unregisters it, so onDestroy must be called to stop event delivery. Menus come from
 * the model through loadMenus, called directly or after handler messages and bus events, and are
 * kept in menuList for onMenuClick and updateFaqTarget. checkVersion hands this presenter to
 * ApkUpdateModel as its callback, and onUpdateStatus closes the checking dialog and reacts to the
 * status.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.base.activity.message.MessageActivity;
import com.tuya.smart.personal.base.activity.order.OrderManagerActivity;
import com.tuya.smart.personal.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.personal.base.model.ApkUpdateModel;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.base.view.IPersonalCenterView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.UmengHelper;

import java.util.ArrayList;

public class PersonalCenterPresenter extends BasePresenter implements PersonalUpdateMenuListEvent, ApkUpdateModel.UpdateCallback ,
    PersonalInfoEvent{
    private final Context context;
    private final IPersonalCenterModel model;
    private final IPersonalCenterView view;
    /**
     * Null until loadMenus runs; both readers, onMenuClick and updateFaqTarget, check for null
     * first.
     */
    private ArrayList<MenuBean> menuList;
    private ApkUpdateModel apkUpdateModel;
    /**
     * Created anew on each checkVersion call, and cancelled by onUpdateStatus once a status
     * arrives.
     */
    private Dialog checkingDialog;

    public PersonalCenterPresenter(Context context, IPersonalCenterView view) {
        this.context = context;
        this.view = view;
        model = new PersonalCenterModel(context, mHandler);
        apkUpdateModel = new ApkUpdateModel(context);
        TuyaSdk.getEventBus().register(this);//注册自己
    }

    public void openSettings() {
        ActivityUtils.gotoActivity((Activity) context, SettingActivity.class, 0, false);
    }

    public void refreshUserInfo() {
        // Reads both names from the model synchronously, with no handler message involved.
        view.setNickName(model.getNickName());
        view.setUserName(model.getUserName());
    }

    /**
     * 根据消息类型完成处理
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 4: //获取帮助FAQ url
                // Result.obj is expected to hold the FAQ url string.
                updateFaqTarget((String)((Result) msg.obj).getObj());
                break;
            case 6:
            case 7:
                loadMenus();
                break;
            case 16:
                // Result.obj holds a Boolean here, which is broadcast as a ToggleEvent before the
                // menus reload.
                boolean isMsgOn = (Boolean) ((Result) msg.obj).getObj();
                TuyaSdk.getEventBus().post(new ToggleEvent(isMsgOn));
                // falls through to reload the menus
            case 17:
                loadMenus();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * 更新FAQ网址
     */
    private void updateFaqTarget(String url) {
        // With no menus loaded the url is dropped and the view is not touched, so it takes effect
        // only after loadMenus has run.
        if (menuList != null && menuList.size() > 0) {
            for (MenuBean menuBean : menuList) {
                // The FAQ entry is found by comparing its title with the localized feedback_faq
                // string from the app context, so an entry whose title differs from that string is
                // not updated.
                if (TextUtils.equals(menuBean.getTitle(), AppContextProvider.getAppContext().getString(R.string.feedback_faq))) {
                    menuBean.getData().setTarget(url);
                    // Both the data target and the uri are set; onMenuClick routes by getUri, so a
                    // tap opens the new url.
                    menuBean.setUri(url);
                }
            }
            view.updateViewWithAdapter(menuList);
        }
    }

    /**
     * 加载菜单栏
     */
    public ArrayList<MenuBean> loadMenus() {
        // Replaces menuList with what the model returns, shows it, and returns the same list to
        // the caller.
        menuList = model.getMenuList();
        view.updateViewWithAdapter(menuList);
        return menuList;
    }

    public void onMenuClick(int position) {
        if(menuList == null){
            return;
        }
        MenuBean menuBean = menuList.get(position);
        // A null entry or a divider does nothing on tap, so it is neither tracked nor routed.
        if(menuBean == null || menuBean.isDivider()){
            return ;
        }
        String eventName = menuBean.getEventName();
        if(!TextUtils.isEmpty(eventName)){
            // Names with the event_ prefix go to UmengHelper and any other non-empty name goes to
            // TrackerHelper; an empty name is not tracked.
            if(eventName.startsWith("event_")){
                UmengHelper.event(context, eventName);
            }else{
                TrackerHelper.trackEvent(eventName);
            }
        }

        if (menuBean.isNeedShowRedDot()) {
            // Only the flag on the bean is cleared; this method does not push the list to the view
            // again.
            menuBean.setNeedShowRedDot(false);
        }

        String uri = menuBean.getUri();
        // Keywords match case-insensitively because both sides are lowercased, so a uri of
        // CheckVersion or CHECKVERSION starts the update check.
        if(TextUtils.equals(uri.toLowerCase() , "checkVersion".toLowerCase())){
            checkVersion();
        }else if(TextUtils.equals(uri.toLowerCase() , "hotline".toLowerCase())){
            callHotline();
        }else if(TextUtils.equals(uri.toLowerCase() , "orderManager".toLowerCase())){
            openOrderManager();
        }else if(TextUtils.equals(uri.toLowerCase() , "shareManager".toLowerCase())){
            openShareManager();
        }else if(TextUtils.equals(uri.toLowerCase() , "messageCenter".toLowerCase())){
            ActivityUtils.gotoActivity((Activity) context, MessageActivity.class, 0, false);
        }else if(uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("file://")) {
            Bundle bundle = new Bundle();
            bundle.putString("Title", menuBean.getTitle());
            // The bundle carries the menu title and the entry's token flag under the keys Title
            // and needTaken.
            bundle.putString("needTaken", menuBean.getData().getNeedToken());
            UrlRouter.openWithBundle(context, uri, bundle);
        } else {
            // An empty uri that matched nothing above is ignored.
            if(!TextUtils.isEmpty(uri)) {
                UrlRouter.open(context, uri);
            }
        }
    }

    private void checkVersion(){
        UmengHelper.event(context, "about_new_version");
        // Cancelling the dialog destroys the update model, and onUpdateStatus also cancels it,
        // which runs the same listener.
        checkingDialog = LoadingDialogUtil.createLoadingDialog(context, context.getString(R.string.checking), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                apkUpdateModel.onDestroy();
            }
        });
        checkingDialog.show();
        // The dialog is shown before the check starts, so it is already up when the callback
        // cancels it.
        apkUpdateModel.checkForUpdate(this);
    }

    private void callHotline() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "555-0100");
        intent.setData(data);
        context.startActivity(intent);
    }

    private void openOrderManager() {
        ActivityUtils.gotoActivity((Activity) context, OrderManagerActivity.class, 0, false);
    }

    private void openShareManager() {
        UrlRouter.open(UrlRouter.makeBuilder(context, "friend"));

    }

    public void openPersonalInfo() {
        ActivityUtils.gotoActivity((Activity) context, PersonalInfoActivity.class, 0, false);
        TrackerHelper.trackEvent("4ZQYrYdB3lxXsCuPYWpyg");
    }

    @Override
    public void onEvent(PersonalInfoEventModel eventModel) {
        // A personal info change refreshes only the nickname and head picture, not the user name.
        view.setNickName(model.getNickName());
        view.updateHeadPic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);//注销
        model.onDestroy();
    }
    @Override
    public void onEvent(MenuRefreshEvent menuRefreshEvent) {
        loadMenus();
    }

    public void onEvent(AccountRefreshEvent accountRefreshEvent) {
        // The account is reloaded in the model, and the view is not updated from here.
        model.reloadAccount();
    }

    @Override
    public void onUpdateStatus(UpdateDOWrapper wrapper) {
        // Every status closes the checking dialog first; cancel() runs its cancel listener, so
        // apkUpdateModel.onDestroy runs as well.
        if(checkingDialog != null && checkingDialog.isShowing()){
            checkingDialog.cancel();
        }
        switch (wrapper.status){
            case DOWNLOADING: {
                ToastUtils.showToast(context, context.getString(R.string.update_downloading, wrapper.updateDO.version));
            }
            break;
            case DOWNLOADED: {
                UpdateUtil.showInstallDialog(context, wrapper.updateDO, null);
            }
            break;
            case UNDOWNLOADING: {
                UpdateUtil.showDonwloadDialog(context, wrapper.getUpdateBean(), new UpdateUtil.UpdateDownloadDialogListener() {
                    @Override
                    public void onCancel() {
                        // Declining the download reloads the menus.
                        loadMenus();
                    }
                    @Override
                    public void onSubmit(UpdateBean bean) {
                        ToastUtils.showToast(context, context.getString(R.string.update_downloading, bean.getVersion()));
                    }
                });
            }
            break;
            // Any status not named in this switch only closes the dialog.
            case NONEWVERSION:
                ToastUtils.showToast(context, context.getString(R.string.update_no_new_version));
                break;
        }
    }
}
