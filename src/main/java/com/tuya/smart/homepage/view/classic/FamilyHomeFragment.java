/*
 * Builds the home tab, sends taps to a HomeListPresenter, and shows the lists that the presenter
 * pushes back through the view callbacks. In updateData, all tiles are wrapped into one
 * MistHomeBean row at the top, followed by the item rows. show() then diffs that list against the
 * list the adapter last held and sends only the changes to the adapter. The field shown is the one
 * piece of shared state: it always holds the list the adapter has, so the next diff starts from
 * it. onCreateView wires every view, the adapter and the presenter before it starts the first
 * loads, so callbacks from those loads find their views set.
 */
package com.tuya.smart.homepage.view.classic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tuya.smart.homepage.view.api.IFamilyHomeListFragmentView;
import com.tuya.smart.homepage.view.base.bean.MistHomeBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.classic.adapter.DeviceListFewStyleAdapter;
import com.tuya.smart.homepage.view.classic.manager.HomeFamilyDeviceListManager;
import com.tuya.smart.tuyaconfig.base.activity.FlyRentScanActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeListPresenter;
import unnamed.ToastUtils;

/**
 * The home tab: the current family's name, the header's add device, scan, manage devices and share,
 * the network tip, the device list (a row of tiles, then the devices or rented services) and the
 * retry button.
 */
public class FamilyHomeFragment extends Fragment implements IFamilyHomeListFragmentView, View.OnClickListener {
    private HomeListPresenter presenter;
    private DeviceListFewStyleAdapter adapter;
    /**
     * The list the adapter currently holds. It starts empty, so the first update is diffed against
     * an empty list and every row arrives as an insertion.
     */
    private List<HomeItemUIBean> shown = new ArrayList<>();
    private TextView familyName;
    private TextView netTip;
    private View updateButton;
    private View loading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepage_fragment_family_home, container, false);
        familyName = view.findViewById(R.id.tv_family_name);
        netTip = view.findViewById(R.id.tv_net_tip);
        updateButton = view.findViewById(R.id.btn_update);
        loading = view.findViewById(R.id.pb_loading);
        // All seven ids share this one listener, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.tv_family_name, R.id.tv_net_tip, R.id.btn_update, R.id.tv_device_manage, R.id.tv_friend_share,
                R.id.tv_add_device, R.id.tv_scan}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The manager owns the list widget; its content view is placed inside the fl_device_list
        // frame.
        HomeFamilyDeviceListManager listManager = new HomeFamilyDeviceListManager(getActivity());
        ((FrameLayout) view.findViewById(R.id.fl_device_list)).addView(listManager.getContentView());
        adapter = new DeviceListFewStyleAdapter(getActivity());
        presenter = new HomeListPresenter(this, this);
        adapter.setPresenter(presenter);
        // The adapter is given the same list object held in shown, so the first diff base and the
        // adapter's data agree.
        adapter.setData(shown);
        listManager.setDeviceAdapter(adapter);
        // The three loads start only after the adapter and presenter are linked and all view
        // fields are assigned.
        presenter.loadInitialState();
        presenter.refreshData();
        presenter.fetchNotice();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_family_name) {
            presenter.openFamilyManage();
        } else if (id == R.id.tv_net_tip) {
            presenter.openNetDiagnosis();
        } else if (id == R.id.btn_update) {
            presenter.refreshData();
        } else if (id == R.id.tv_device_manage) {
            presenter.openDeviceManage();
        } else if (id == R.id.tv_friend_share) {
            presenter.openFriendShare();
        } else if (id == R.id.tv_add_device) {
            presenter.onAddDeviceClicked();
        } else if (id == R.id.tv_scan) {
            // Scan opens its activity directly, without going through the presenter.
            startActivity(new Intent(getActivity(), FlyRentScanActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result; this fragment handles none itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released first, then the adapter, when the view goes away.
        presenter.onDestroy();
        adapter.onDestroy();
    }

    @Override
    public void loadStart() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFinish(boolean success) {
        // The spinner hides the same way on success and on failure; the flag is not read here.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateBt(boolean show) {
        updateButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateData(List<HomeItemUIBean> tiles, List<HomeItemUIBean> items) {
        // A new list is built each time, and shown is never edited in place, because show() needs
        // the old list unchanged as the diff base.
        List<HomeItemUIBean> data = new ArrayList<>();
        if (tiles != null && !tiles.isEmpty()) {
            // chosen ends as the index of the last tile whose isShowAllSubItems is true, or -1 if
            // none is. For example, flags false, true, true give 2.
            int chosen = -1;
            for (int i = 0; i < tiles.size(); i++) {
                if (tiles.get(i).isShowAllSubItems()) {
                    chosen = i;
                }
            }
            // All tiles become a single row at position 0. They are copied into a new ArrayList,
            // so later changes to the caller's list do not reach it.
            data.add(new MistHomeBean(new ArrayList<>(tiles), chosen));
        }
        // With null or empty tiles there is no tile row; with null items only the tile row is
        // shown.
        if (items != null) {
            data.addAll(items);
        }
        show(data);
    }

    private void show(List<HomeItemUIBean> data) {
        List<HomeItemUIBean> old = shown;
        shown = data;
        // The diff is computed before setData, and the updates are dispatched after it, so the
        // adapter already reports the new counts when it is notified.
        DiffUtil.DiffResult diff = adapter.calcDiffResult(old, data);
        adapter.setData(data);
        diff.dispatchUpdatesTo(adapter);
    }

    @Override
    public void updateNoneDataByError() {
        // An error clears the list through the diff, so each shown row gets a removal
        // notification.
        show(new ArrayList<HomeItemUIBean>());
    }

    @Override
    public void updateFamilyName(String name) {
        familyName.setText(name);
    }

    @Override
    public void clearUICache() {
        show(new ArrayList<HomeItemUIBean>());
    }

    @Override
    public void showNetWorkTipView(int text) {
        // text is a string resource id, not literal text.
        netTip.setText(text);
        netTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetWorkTipView() {
        netTip.setVisibility(View.GONE);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(getActivity(), resId);
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showToast(getActivity(), text);
    }
}
