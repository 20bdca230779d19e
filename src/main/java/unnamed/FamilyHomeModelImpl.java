/*
 * Keeps one loaded HomeBean and two lists built from it, rows and tiles, and answers status
 * queries from that same bean. Every load path (reload, refresh, switch) calls load, which fetches
 * the home detail, rebuilds both lists in place and then sends 9091. An error goes out as 9093 and
 * leaves the lists as they were. The status and lookup methods read only the last loaded bean, so
 * they find nothing before the first success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.homepage.model.IFamilyHomeModel;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.manager.FamilyManager;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the current home: its devices become the list rows; its groups and the devices with a
 * switch (dp "1") become tiles, a device tile's other dps its functions. After the first load it
 * asks (message 9092) for the location permission.
 */
public class FamilyHomeModelImpl extends BaseModel implements IFamilyHomeModel, IDpStatusModel {
    private long homeId;
    private HomeBean home;
    private final List<HomeItemUIBean> rows = new ArrayList<>();
    private final List<HomeItemUIBean> tiles = new ArrayList<>();
    /**
     * Set after the first successful load and never cleared, which limits 9092 to once.
     */
    private boolean loaded;
    private boolean loading;

    public FamilyHomeModelImpl(Context context, Activity activity, SafeHandler handler, CheckPermissionUtils permissionUtils) {
        super(context, handler);
    }

    private void load() {
        // 0 means no home has been chosen yet; the current home is taken once and then kept until
        // switchHome.
        if (homeId == 0) {
            homeId = FamilyManager.getInstance().getCurrentHomeId();
        }
        loading = true;
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                home = bean;
                build();
                loading = false;
                mHandler.sendMessage(MessageUtil.getMessage(9091, -1L));
                if (!loaded) {
                    loaded = true;
                    mHandler.sendEmptyMessage(9092);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                loading = false;
                resultError(9093, errorCode, errorMsg);
            }
        });
    }

    private void build() {
        // The lists are cleared and refilled, not replaced, so lists handed out by getDeviceList
        // and getTileList follow each load. Group tiles come before device tiles.
        rows.clear();
        tiles.clear();
        for (GroupBean group : home.getGroupList()) {
            HomeItemUIBean tile = item(String.valueOf(group.getId()), group.getName(), group.getIconUrl(), group.isShare());
            // home is already set, so the group's status is counted from this load's devices. A
            // status below 0 shows offline, and only 1 shows on; anything else is off (2).
            int status = getDpStatus(tile.getId(), "1");
            tile.setGroup(true);
            tile.setOnline(status >= 0);
            tile.setSwitchStatus(status == 1 ? 1 : 2);
            tiles.add(tile);
        }
        for (DeviceBean device : home.getDeviceList()) {
            boolean online = Boolean.TRUE.equals(device.getIsOnline());
            HomeItemUIBean row = item(device.getDevId(), device.getName(), device.getIconUrl(), Boolean.TRUE.equals(device.getIsShare()));
            row.setOnline(online);
            rows.add(row);
            Map<String, Object> dps = device.getDps();
            // Only a device whose dp 1 is a Boolean gets a tile; every device gets a row.
            if (dps.get("1") instanceof Boolean) {
                HomeItemUIBean tile = item(device.getDevId(), device.getName(), device.getIconUrl(), row.isShared());
                tile.setOnline(online);
                tile.setSwitchStatus(Boolean.TRUE.equals(dps.get("1")) ? 1 : 2);
                // Offline tiles carry the offline text as their status tip; online ones carry
                // none.
                tile.setStatusTip(online ? null : mContext.getString(R.string.homepage_offline));
                for (Map.Entry<String, Object> dp : dps.entrySet()) {
                    if (!"1".equals(dp.getKey())) {
                        // Every dp except 1 becomes a function entry with its name, value and
                        // range, each looked up by dp id.
                        tile.getDeviceUiBeanList().add(new HomeItemDeviceUiBean(device.getDevId(), dp.getKey(),
                                device.getDpNames().get(dp.getKey()), dp.getValue(), device.getDpRanges().get(dp.getKey())));
                    }
                }
                tiles.add(tile);
            }
        }
    }

    /**
     * Shared builder for the fields common to rows and tiles.
     */
    private static HomeItemUIBean item(String id, String title, String iconUrl, boolean shared) {
        HomeItemUIBean item = new HomeItemUIBean();
        item.setId(id);
        item.setTitle(title);
        item.setIconUrl(iconUrl);
        item.setShared(shared);
        return item;
    }

    private DeviceBean device(String devId) {
        if (home != null) {
            for (DeviceBean device : home.getDeviceList()) {
                if (device.getDevId().equals(devId)) {
                    return device;
                }
            }
        }
        return null;
    }

    private GroupBean group(long groupId) {
        if (home != null) {
            for (GroupBean group : home.getGroupList()) {
                if (group.getId() == groupId) {
                    return group;
                }
            }
        }
        return null;
    }

    @Override
    public int getDpStatus(String devId, String dpCode) {
        List<String> devIds = new ArrayList<>();
        // An id that matches no device and is all digits is read as a group id, so a device whose
        // id matches wins over a group.
        GroupBean group = device(devId) == null && devId.matches("\\d+") ? group(Long.parseLong(devId)) : null;
        if (group != null) {
            devIds.addAll(group.getDevIds());
        } else {
            devIds.add(devId);
        }
        // Starts at -2, no known device. The first known device lowers it to -3, known but none
        // online. Each online one lifts it by max to 0 (dp off) or 1 (dp on). Example: devices
        // that are offline, online off and online on give -2, -3, 0, 1, so a group is on when any
        // online member is on.
        int status = -2;
        for (String id : devIds) {
            DeviceBean device = device(id);
            if (device != null) {
                status = status == -2 ? -3 : status;
                if (Boolean.TRUE.equals(device.getIsOnline())) {
                    status = Math.max(status, Boolean.TRUE.equals(device.getDps().get(dpCode)) ? 1 : 0);
                }
            }
        }
        return status;
    }

    @Override
    public IDpStatusModel getDpStatusModel() {
        return this;
    }

    @Override
    public long getGroupIdInHome(long groupId) {
        // -1 when the group is not in the loaded home.
        return group(groupId) == null ? -1 : groupId;
    }

    @Override
    public Object getItemBean(HomeItemUIBean item) {
        // A group item's id must be numeric; an unknown id gives null.
        return item.isGroup() ? group(Long.parseLong(item.getId())) : device(item.getId());
    }

    @Override
    public void setShowAllSubItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean show) {
        // All tiles collapse first, so at most one stays expanded; 9091 is then sent.
        for (HomeItemUIBean tile : tiles) {
            tile.setShowAllSubItems(false);
        }
        item.setShowAllSubItems(show);
        mHandler.sendMessage(MessageUtil.getMessage(9091, -1L));
    }

    @Override
    public void loadHomeData(boolean loaded, boolean reload) {
        // Only a reload request fetches; otherwise the lists stay as they are.
        if (reload) {
            load();
        }
    }

    @Override
    public long getHomeId() {
        return homeId;
    }

    @Override
    public void switchHome(long homeId) {
        // The id is set before load, so load uses it instead of the current home.
        this.homeId = homeId;
        load();
    }

    @Override
    public long getCurrentHomeId() {
        return homeId;
    }

    @Override
    public void reloadHome() {
        load();
    }

    @Override
    public void refreshHome() {
        load();
    }

    @Override
    public void refreshDevices() {
        load();
    }

    @Override
    public List<HomeItemUIBean> getDeviceList() {
        return rows;
    }

    @Override
    public List<HomeItemUIBean> getTileList() {
        return tiles;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
