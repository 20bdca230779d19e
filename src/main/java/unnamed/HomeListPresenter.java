/*
 * Drives the home list screen. It loads the current home and its devices, or a service list for
 * non-agent roles, shows network and load state, and opens device or group panels from clicks,
 * events and intent extras. The constructor wires the model, the device item handler and the
 * services found through ServiceManager, and registers on the event bus and as family observer;
 * onDestroy undoes each of these. Model results arrive as Handler messages in handleMessage: 9091
 * loaded data, 9093 a failed load, 10214 the load timeout, 10212 a delayed group panel open.
 * Refreshes arm a 15 s timeout, which loaded data or an error clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.activity.UserTipsActivity;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;
import com.tuya.smart.homepage.bean.FlyRentUserInfoBean;
import com.tuya.smart.homepage.bean.NoticeMsgBean;
import com.tuya.smart.homepage.bean.ServiceListResultBean;
import com.tuya.smart.homepage.model.IFamilyHomeModel;
import com.tuya.smart.homepage.service.HomepageServiceImpl;
import com.tuya.smart.homepage.view.api.IFamilyHomeListFragmentView;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.stat.analysis.EventAnalysis;
import com.tuya.smart.tuyaconfig.base.activity.DeviceTypeActivity;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.app.Constant;
import com.tuyasmart.stencil.event.GroupDeviceJumpEvent;
import com.tuyasmart.stencil.event.MyDeviceUpdateEvent;
import com.tuyasmart.stencil.event.OpenDevControlPanelEvent;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;
import com.tuyasmart.stencil.event.type.GroupDeviceJumpEventModel;
import com.tuyasmart.stencil.event.type.MyDeviceListUpdateModel;
import com.tuyasmart.stencil.manager.FamilyManager;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.MessageUtil;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeListPresenter extends BasePresenter implements NetWorkStatusEvent,
        HomepageServiceListener, GroupDeviceJumpEvent, MyDeviceUpdateEvent, OpenDevControlPanelEvent {

    private Fragment fragment;
    private Activity activity;
    private IFamilyHomeListFragmentView view;
    private IFamilyHomeModel homeModel;
    private NoticeRepository noticeRepository;
    private AbsPanelCallerService panelCallerService;
    private AbsFamilyService familyService;
    private DeviceItemHandler deviceItemHandler;
    private HomepageServiceImpl homepageService;
    private CheckPermissionUtils permissionUtils;
    private FlyRentRepository flyRentRepository;

    private FamilyNavigator familyNavigator = new FamilyNavigator();
    /**
     * Released only in onDestroy, and only under the condition stated there.
     */
    private ProgressHelper loadingHelper;

    /**
     * Counts clicks on non-service items whose bean is missing; onServiceItemClick uses it to
     * refresh devices on every third such click.
     */
    private int addDeviceClickCount = 0;

    public HomeListPresenter(Fragment fragment, IFamilyHomeListFragmentView view) {
        super(fragment.getContext());
        this.activity = fragment.getActivity();
        this.noticeRepository = new NoticeRepository();
        this.flyRentRepository = new FlyRentRepository();
        this.fragment = fragment;

        SafeHandler.setDebugMode(true);
        this.view = view;
        // Pairs with unregister in onDestroy; the onEvent and onEventMainThread callbacks below
        // are delivered only while registered.
        TuyaSdk.getEventBus().register(this);

        // permissionUtils must exist before the model, which receives it.
        permissionUtils = new CheckPermissionUtils(activity);
        // The model gets mHandler, so its results come back as messages into handleMessage.
        homeModel = new FamilyHomeModelImpl(fragment.getContext(), activity, mHandler, permissionUtils);

        // Needs homeModel first, because it takes its value from homeModel.getDpStatusModel().
        deviceItemHandler = new DeviceItemHandler(activity, view, homeModel.getDpStatusModel());

        // Any of these services may be absent, so each use below checks for null.
        panelCallerService = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());

        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyShiftObserver(familyChangeObserver);
        }

        // Cast to the implementation so this presenter can register as its listener.
        homepageService = (HomepageServiceImpl) ServiceManager.getInstance().getService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            homepageService.setHomepageServiceListener(this);
        }
        loadingHelper = new ProgressHelper();
        // Runs last, after every collaborator exists.
        createDefaultHomeIfNeeded();
    }
    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {
        // Network events only toggle the tip bar; no reload follows.
        handleNetworkChange(netWorkStatusEventModel.isAvailable());
    }

    @Override
    public void onEvent(GroupDeviceJumpEventModel eventModel) {
        // The group id travels in msg.obj; after 1000 ms handleMessage opens the group's panel, if
        // the SDK knows the group by then.
        Message msg = Message.obtain();
        msg.obj = eventModel.getGroupId();
        msg.what = 10212;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public void onRoomRelationChanged() {
        // loadStart comes before the refresh so the loading state shows while the room change
        // reloads.
        view.loadStart();
        homeModel.refreshHome();
    }

    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver() {
        @Override
        public void onFamilyListChanged() {
            // Cancels any pending load-timeout message, since the family list itself has changed.
            mHandler.removeMessages(10214);
            AbsFamilyBusinessService familyBusinessService = (AbsFamilyBusinessService) ServiceManager.getInstance().getService(AbsFamilyBusinessService.class.getName());
            // Acts only when the family business service exists and noFamilyActivityInTop() is
            // false. It then finishes the other activities and creates a default home if the
            // current home id is 0.
            if (null != familyBusinessService && !familyBusinessService.noFamilyActivityInTop()) {
                Constant.finishOtherActivity(activity.getLocalClassName());
                createDefaultHomeIfNeeded();
            }
        }

        @Override
        public void onFamilyRemoved(long fromFamilyId, String fromFamilyName, boolean isInFamilyList) {
            // The dialog appears only when the family is no longer in the user's list.
            if (!isInFamilyList) {
                FamilyDialogUtils.showNoticeDialog(activity, "",
                        ResourceTextUtils.formatString(AppContextProvider.getAppContext(), R.string.ty_remove_out_family, fromFamilyName), null);
            }
        }

        @Override
        public void onFamilyNameChanged(String name) {
            view.updateFamilyName(name);
        }

        @Override
        public void onFamilyShift(long newHomeId, String newHomeName) {
            L.e("nemo", "onFamilyShift " + newHomeName);
            // A shift to the home already shown is ignored. Otherwise the cached UI is cleared
            // before switching, so old items do not appear under the new home.
            if (newHomeId != homeModel.getCurrentHomeId()) {
                view.clearUICache();
                view.loadStart();
                homeModel.switchHome(newHomeId);
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exits the app only for request code 12340 returning result code -2.
        if (requestCode == 12340 && resultCode == -2) {
            Constant.exitApplication();
        }
    }

    public void loadInitialState() {
        // Sets the tip from current connectivity first, then opens a panel if the launching intent
        // carries a device or group id.
        handleNetworkChange(NetworkUtil.isNetworkAvailable(activity));
        Intent intent = activity.getIntent();
        if (intent != null && (intent.hasExtra("devId") || intent.hasExtra("groupId"))) {
            handleIntentExtras();
        }
    }

    public void cancelPanelCall() {
        if (panelCallerService != null) {
            panelCallerService.cancel();
        }
    }

    /**
     * text is used only when the network is unavailable; hiding ignores it, which is why -1 is
     * passed then.
     */
    private void updateNetworkTip(boolean availableNetwork, int text) {
        if (availableNetwork) {
            view.hideNetWorkTipView();
        } else {
            view.showNetWorkTipView(text);
        }
    }

    private boolean handleNetworkChange(boolean availableNetwork) {
        if (availableNetwork) {
            updateNetworkTip(true, -1);
        } else {
            updateNetworkTip(false, com.tuyasmart.stencil.R.string.ty_no_net_info);
        }
        // Always returns false; the callers shown ignore the result.
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reloads home data only for request 222 when permissionUtils reports success. Any other
        // outcome shows the tip and stores HAS_CHOOSE_PROHIBIT_BLE_LOCATE, which stops message
        // 9092 from asking again.
        if (requestCode == 222 && permissionUtils.onRequestPermissionsResult(permissions, grantResults)) {
            homeModel.loadHomeData(homeModel.isLoaded(), true);
        } else {
            ToastUtils.showTipRes(activity, R.string.ty_ble_permission_tip);
            PreferencesGlobalUtil.set("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true);
        }
    }

    private void onHomeDataLoaded(Message message) {
        view.loadFinish(false);
        view.showUpdateBt(false);
        mHandler.removeMessages(10214);

        // Users cached with role "consumer" keep their list unchanged here; the role is written by
        // refreshUserRole.
        if (!"consumer".equals(PreferencesGlobalUtil.getString("user_role"))) {
            view.updateData(homeModel.getTileList(), homeModel.getDeviceList());
        }

        if (familyService != null) {
            view.updateFamilyName(familyService.getCurrentHomeName());
        }

        // message.obj must be a Long naming a group to open after loading. getGroupIdInHome
        // returning -1 means the group is not in this home, and then nothing opens.
        long toOpenGroupAfterLoadData = (long) message.obj;
        long groupId = homeModel.getGroupIdInHome(toOpenGroupAfterLoadData);
        if (groupId != -1) {
            // Comes back as message 10212 after 500 ms, which opens that group's panel.
            mHandler.sendMessageDelayed(MessageUtil.getMessage(10212, groupId), 500);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10212:
                openGroupPanel((long) msg.obj);
                break;

            case 9091:
                onHomeDataLoaded(msg);
                break;

            case 9092:
                // The location permission request is skipped once the user has declined it, as
                // recorded in onRequestPermissionsResult.
                if (!PreferencesGlobalUtil.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
                    permissionUtils.checkSinglePermissionWhitFragment(fragment,
                            "android.permission.ACCESS_COARSE_LOCATION",
                            222);
                }
                break;
            case 10214:
                // Reached 15 s after startLoadTimeout unless a load result removed the message
                // first; the update button is shown so the user can retry.
                view.showToast(R.string.load_error);
                view.loadFinish(false);
                view.showUpdateBt(true);
                break;
            case 9093:
                view.loadFinish(false);
                mHandler.removeMessages(10214);
                Result r = (Result) msg.obj;
                // Error code 11100123 is not toasted; the error of any other non-null result is.
                if (r != null && !"11100123".equals(r.getErrorCode())) {
                    view.showToast(r.getError());
                }
                // Only with no devices cached does the view switch to its error state; devices
                // already shown stay visible.
                if (homeModel.getDeviceList() == null || homeModel.getDeviceList().isEmpty()) {
                    view.updateNoneDataByError();
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        // True marks the message as handled; unknown codes go on to BasePresenter.
        return true;
    }

    private void handleIntentExtras() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // A device id wins when both extras are present. Each extra is removed after use, so a
            // later call does not reopen the same panel.
            if (intent.hasExtra("devId")) {
                String devId = intent.getStringExtra("devId");
                openPanel(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
                intent.removeExtra("devId");
            } else if (intent.hasExtra("groupId")) {
                // groupId is a string extra parsed as a long; a non-numeric value throws
                // NumberFormatException.
                long groupId = Long.parseLong(intent.getStringExtra("groupId"));
                openPanel(TuyaHomeSdk.getDataInstance().getGroupBean(groupId));
                intent.removeExtra("groupId");
            }
        }
    }

    private void openGroupPanel(long groupId) {
        // Groups unknown to the SDK's local data are skipped silently.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            openPanel(groupBean);
        }
    }

    public void refreshData() {
        refreshUserRole(true);
    }

    public void refreshUserRoleQuietly() {
        refreshUserRole(false);
    }

    /**
     * The reload flag only affects agents: true shows loading and calls reloadHome(), false calls refreshHome(); both
     * start the load timeout.
     */
    private void refreshUserRole(final boolean reload) {
        // Needs a logged-in user, since the uid is read from the user instance.
        flyRentRepository.queryUserInfo(TuyaHomeSdk.getUserInstance().getUser().getUid(), new Business.ResultListener<FlyRentUserInfoBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, FlyRentUserInfoBean flyRentUserInfoBean, String apiName) {
                // 将用户角色写入缓存
                PreferencesGlobalUtil.set("user_role", flyRentUserInfoBean.getUserRole());
                String role = flyRentUserInfoBean.getUserRole();
                // 刷新数据
                if ("agent".equals(role)) {
                    if (reload) {
                        view.loadStart();
                        homeModel.reloadHome();
                        startLoadTimeout();
                    } else {
                        homeModel.refreshHome();
                        startLoadTimeout();
                    }
                } else {
                    // Non-agent roles reload the home and then show their served services instead
                    // of the home's tiles; this branch does not arm the load timeout.
                    homeModel.reloadHome();
                    loadServiceList(flyRentUserInfoBean.getUserId());
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, FlyRentUserInfoBean flyRentUserInfoBean, String apiName) {
                // On failure loading ends and the update button stays hidden.
                ToastUtils.showTip(activity, businessResponse.getErrorMsg());
                view.loadFinish(false);
                view.showUpdateBt(false);
            }
        });
    }

    private void loadServiceList(String userId) {
        flyRentRepository.queryServiceList(userId, new Business.ResultListener<ServiceListResultBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ServiceListResultBean data, String apiName) {
                view.loadFinish(false);
                view.showUpdateBt(false);
                // Tiles are cleared with an empty list, and the served models take the device
                // slot.
                view.updateData(new ArrayList<>(), data.getServedSimpleModels());
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ServiceListResultBean data, String apiName) {
                ToastUtils.showTip(activity, businessResponse.getErrorMsg());
                view.loadFinish(false);
                view.showUpdateBt(false);
            }
        });
    }

    // 打开网络诊断页面
    public void openNetDiagnosis() {
        UrlRouter.open(UrlRouter.makeBuilder(activity, "netdiagnosis_home"));
    }

    private void startLoadTimeout() {
        // Removing first keeps a single pending timeout, so each refresh restarts the 15000 ms
        // count.
        mHandler.removeMessages(10214);
        mHandler.sendEmptyMessageDelayed(10214, 15000);
    }

    public void openFamilyManage() {
        familyNavigator.openFamilyManage(activity);
    }

    public void openDeviceManage() {
        familyNavigator.openDeviceManage(activity);
    }

    /** Opens the device type page, the way into the set-up of a new device. */
    public void onAddDeviceClicked() {
        ActivityUtils.startActivity(activity, new Intent(activity, DeviceTypeActivity.class), 0, false);
    }

    public void onServiceItemClick(HomeItemUIBean data) {
        Object bean;
        // Items with a served instance id are looked up by that id; a missing bean there is
        // reported as an expired service and nothing opens.
        if (!TextUtils.isEmpty(data.getServedInstanceId())) {
            data.setId(data.getServedInstanceId());
            bean = homeModel.getItemBean(data);
            if (bean == null) {
                ToastUtils.showTip(activity, activity.getString(R.string.meibo_service_status_expired));
                return;
            }
        } else {
            bean = homeModel.getItemBean(data);
            if (bean == null) {
                // For other items, a missing bean triggers a device refresh on the 1st, 4th, 7th
                // such click (counts 0, 3, 6 leave remainder 0). On the clicks in between,
                // openPanel receives null and returns at once.
                if (addDeviceClickCount++ % 3 == 0) {
                    homeModel.refreshDevices();
                    return;
                }
            }
        }
        openPanel(bean);
        // Tracked whenever execution gets here, including the in-between clicks whose bean is
        // null.
        EventAnalysis.getInstance().trackEvent("4f3nbUVR1c9H3ofCcpRen", null);
    }

    public void onRenewClick(HomeItemUIBean data) {
        Bundle bundle = new Bundle();
        // The renew page gets the served instance id and name under deviceId and deviceName, with
        // orderType renew.
        bundle.putString("deviceId", data.getServedInstanceId());
        bundle.putString("deviceName", data.getServedInstanceName());
        bundle.putString("orderType", "renew");
        UrlRouter.open(UrlRouter.makeBuilderWithParams(activity, "ty_third_pay", bundle));
    }

    private void openPanel(Object bean) {
        if (bean == null || panelCallerService == null)
            return;

        // Groups also take homeModel.getHomeId(); beans that are neither groups nor devices are
        // ignored.
        if (bean instanceof GroupBean) {
            panelCallerService.goPanel(activity, (GroupBean) bean, homeModel.getHomeId());
        } else if (bean instanceof DeviceBean) {
            panelCallerService.goPanel(activity, (DeviceBean) bean);
        }
    }

    public void onDeviceItemClick(HomeItemDeviceUiBean device) {
        // Both click paths hand the current home id to the shared device item handler.
        deviceItemHandler.handleDeviceClick(device, homeModel.getHomeId());
    }

    public void onSubItemClick(HomeItemUIBean item) {
        deviceItemHandler.handleItemClick(item, homeModel.getHomeId());
        EventAnalysis.getInstance().trackEvent("4YxsLvpijz4jH03KzlWfg", null);
    }

    public void onExpandClick(HomeItemUIBean item) {
        // Flips the item's current expanded flag; unlike toggleSubItems, it passes no item list.
        homeModel.setShowAllSubItems(null, item, !item.isShowAllSubItems());
        EventAnalysis.getInstance().trackEvent("473ajM1zSfIb4SynsxVOv", null);
    }

    public void toggleSubItems(List<HomeItemUIBean> homeItems, HomeItemUIBean item) {
        homeModel.setShowAllSubItems(homeItems, item, !item.isShowAllSubItems());
        EventAnalysis.getInstance().trackEvent("473ajM1zSfIb4SynsxVOv", null);
    }

    public void openFriendShare() {
        Bundle bundle = new Bundle();
        // Sends type 1000 and the current home id to the "friend" route; the home id is left out
        // when there is no family service.
        bundle.putInt("receive share type", 1000);
        if (familyService != null) {
            bundle.putLong("homeId", familyService.getCurrentHomeId());
        }
        UrlRouter.open(UrlRouter.makeBuilder(activity, "friend").putExtras(bundle));
    }

    @Override
    public void onEventMainThread(DevControlPanelEventModel e) {
        new AsyncTask() {
            // Kept inside the task, so each event polls on its own count.
            int attempts = 0;

            // Polls every 100 ms, up to 500 times, until the device is available
            @Override
            protected Object doInBackground(Object[] params) {
                DeviceBean bean = null;

                do {
                    bean = TuyaHomeSdk.getDataInstance().getDeviceBean(e.getGwId());
                    if (bean != null) return bean;
                    try {
                        attempts++;
                        // An interrupt during the sleep is swallowed and polling continues. After
                        // 500 tries, about 50 s in all, the task gives up and returns null.
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }
                while (attempts < 500);
                return bean;
            }

            @Override
            protected void onPostExecute(Object bean) {
                if (bean != null) {
                    openPanel(bean);
                }
                // The loading dialog is dismissed whether or not the device was found.
                LoadingDialogUtil.dismissLoading();
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        // Undoes the constructor's setup: removing the event bus registration and the family
        // observer stops further callbacks to this presenter.
        super.onDestroy();
        if (panelCallerService != null) {
            panelCallerService.onDestroy();
        }
        if (homeModel != null) {
            // The loading helper is released only when homeModel.isLoaded() and homeModel.isLoading()
            // are both true.
            if (homeModel.isLoaded() && homeModel.isLoading()) {
                loadingHelper.release();
            }
            ((BaseModel) homeModel).onDestroy();
        }
        if (noticeRepository != null) {
            noticeRepository.onDestroy();
        }
        TuyaSdk.getEventBus().unregister(this);

        if (familyService != null) {
            familyService.unRegisterFamilyShiftObserver(familyChangeObserver);
        }
        if (homepageService != null) {
            homepageService.onDestroy();
        }
        if (deviceItemHandler != null) {
            deviceItemHandler.onDestroy();
        }
        if (flyRentRepository != null) {
            flyRentRepository.onDestroy();
        }
    }

    @Override
    public void onCreateFamilySuccess() {
    }

    @Override
    public void onEventMainThread(MyDeviceListUpdateModel e) {
        // A device list update refreshes only the devices, not the whole home.
        homeModel.refreshDevices();
    }

    public void fetchNotice() {
        noticeRepository.requestNotice(new Business.ResultListener<NoticeMsgBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, NoticeMsgBean bean, String apiName) {
                // The notice page opens only when the server returned a notice; failures are
                // ignored.
                if (bean != null) {
                    openNoticePage(activity, bean);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, NoticeMsgBean result, String apiName) {
            }
        });
    }

    private static void openNoticePage(Activity activity, NoticeMsgBean bean) {
        String title = bean.getTitle();
        String content = bean.getContent();
        String buttonContent = bean.getButtonText();
        long id = bean.getId();
        Intent intent = new Intent(activity, UserTipsActivity.class);
        intent.putExtra("notice title", title);
        // The notice content is passed under the key "Uri", and the other fields under their
        // notice keys.
        intent.putExtra("Uri", content);
        intent.putExtra("notice button text", buttonContent);
        intent.putExtra("notice id", id);
        ActivityUtils.startActivity(activity, intent, 0, false);
    }

    private void createDefaultHomeIfNeeded() {
        // A home is created only when the current home id is 0. It is named acmehome, with the
        // single room mainRoom, zero coordinates and location china. Both callbacks are empty, so
        // a failure goes unreported.
        if (FamilyManager.getInstance().getCurrentHomeId() != 0) {
            return;
        }
        List<String> rooms = new ArrayList<>();
        rooms.add("mainRoom");
        TuyaHomeSdk.getHomeManagerInstance().createHome("acmehome", 0, 0, "china", rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }
}
