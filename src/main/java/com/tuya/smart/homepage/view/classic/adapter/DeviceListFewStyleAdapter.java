/*
 * Recycler adapter that turns home item beans into a display list and hands each row to delegates
 * built by DelegateFactory. setData and calcDiffResult both pass their input through
 * generateShownData, so diffs compare the same rows that are shown. setPresenter forwards the
 * presenter to every delegate, and onDestroy tears the delegates down and empties the list, after
 * which setPresenter reaches none of them.
 */
package com.tuya.smart.homepage.view.classic.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.tuya.android.mist.api.Env;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.homepage.view.base.adapter.HomeUIBeanDiffCallBack;
import com.tuya.smart.homepage.view.base.adapter.IHomeAdapter;
import com.tuya.smart.homepage.view.base.bean.HomeUIEmpty;
import com.tuya.smart.homepage.view.base.bean.HomeUIShareTip;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelegateFactory;
import unnamed.DeviceDelegate;
import unnamed.HomeListPresenter;

public class DeviceListFewStyleAdapter extends ListDelegationAdapter<List<IHomeUIItem>> implements IHomeAdapter<HomeItemUIBean> {

    private final LayoutInflater mLayoutInflater;
    private List<DeviceDelegate> mDelegateList;
    protected final Context mActivity;
    protected HomeListPresenter mPresenter;
    private final Env mEnv;

    public DeviceListFewStyleAdapter(Context context) {
        super();
        mLayoutInflater = LayoutInflater.from(context);
        mActivity = context;
        mEnv = new Env();
        // packageName is left unset when no context is given; LayoutInflater.from would already
        // have failed on a null context.
        if (context != null) {
            mEnv.packageName = context.getPackageName();
        }
        mDelegateList = new ArrayList<>();
        mDelegateList.addAll(DelegateFactory.createDelegates(mActivity, mLayoutInflater, mEnv));

        for (DeviceDelegate deviceDelegate : mDelegateList) {
            // Delegates are registered in the order DelegateFactory returns them, which is the
            // order the delegates manager tries them when picking a view type.
            delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates3.AdapterDelegate) deviceDelegate);
        }
    }

    @Override
    public void setData(List<HomeItemUIBean> newData) {
        setItems(generateShownData(newData));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Throws ClassCastException unless the presenter is a HomeListPresenter.
        mPresenter = (HomeListPresenter) presenter;
        for (DeviceDelegate deviceDelegate : mDelegateList) {
            deviceDelegate.setPresenter(mPresenter);
        }
    }

    /**
     * Both lists are expanded the same way as setData does, so positions in the DiffResult match
     * the displayed rows, including the empty placeholder and the share tip.
     */
    public DiffUtil.DiffResult calcDiffResult(List<HomeItemUIBean> oldData, List<HomeItemUIBean> newData) {
        List<IHomeUIItem> oldShowData = generateShownData(oldData);
        List<IHomeUIItem> newShowData = generateShownData(newData);
        return DiffUtil.calculateDiff(new HomeUIBeanDiffCallBack(oldShowData, newShowData));
    }

    /**
     * Owned items come first and shared items last, each keeping input order; for example [A own,
     * B shared, C own] becomes [A, C, share tip, B]. Null or empty input yields one HomeUIEmpty
     * row.
     */
    private List<IHomeUIItem> generateShownData(List<HomeItemUIBean> data) {
        List<IHomeUIItem> showData = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            showData.add(new HomeUIEmpty());
        } else {
            List<HomeItemUIBean> myDevList = new ArrayList<>();
            List<HomeItemUIBean> shareDevList = new ArrayList<>();
            for (HomeItemUIBean item : data) {
                if (item.isShared()) {
                    shareDevList.add(item);
                } else {
                    myDevList.add(item);
                }
            }

            showData.addAll(myDevList);
            // The share tip row is added only when at least one shared item exists, so a list of
            // owned items only has no tip.
            if (!shareDevList.isEmpty()) {
                showData.add(new HomeUIShareTip());
                showData.addAll(shareDevList);
            }
        }

        return showData;
    }

    @Override
    public void onDestroy() {
        for (DeviceDelegate deviceDelegate : mDelegateList) {
            deviceDelegate.onDestroy();
        }
        mDelegateList.clear();
    }
}
