/*
 * Recycler delegate for rows of type MistHomeBean, each showing a flow of device items and, under
 * it, a function panel for the chosen item. Each holder creates its two flow adapters once and
 * refills them on every bind. bindItem connects the device flow's switch, function and item taps
 * and the function flow's data point taps to the presenter. update shows the panel only when the
 * bean's chosen index is not -1 and fills it from the chosen item.
 */
package com.tuya.smart.homepage.view.classic.adapter.nativedelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tuya.smart.homepage.view.base.adapter.BaseFuncFlowAdapter;
import com.tuya.smart.homepage.view.base.bean.MistHomeBean;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;
import com.tuya.smart.homepage.view.classic.R;
import com.tuya.smart.uispecs.component.FlowLayout;

import java.util.List;

import unnamed.DeviceDelegate;
import unnamed.HomeListPresenter;
import unnamed.ViewVisibilityUtils;

public class NaMultiStyleDevDelegate extends DeviceDelegate {

    public NaMultiStyleDevDelegate(LayoutInflater layoutInflater, Context context) {
        super(layoutInflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull Object item, int position) {
        return isMultiDevItemAt((List<IHomeUIItem>) item, position);
    }

    protected boolean isMultiDevItemAt(@NonNull List<IHomeUIItem> items, int position) {
        // Only MistHomeBean rows are handled here, so the few-style delegate's HomeItemUIBean rows
        // are never claimed.
        return items.get(position) instanceof MistHomeBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepage_item_dev_mult_na, parent, false);
        // The inflater is passed so the nested flow adapters can inflate their own item views.
        return new ViewHolder(view, inflater);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        bindItem((List<IHomeUIItem>) item, position, holder, payloads);
    }

    protected void bindItem(@NonNull final List<IHomeUIItem> list, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.update((MistHomeBean) list.get(position), position, presenter);
        // The holder's adapters outlive each bind, so listeners are replaced on every bind to
        // point at the current row.
        myHolder.mMultDevFlowAdapter.setOnSwitchClickListener(new MultiDevFlowAdapter.OnSwitchClickListener() {
            @Override
            public void onSwitchClick(HomeItemUIBean bean) {
                presenter.onSubItemClick(bean);
            }
        });

        myHolder.mMultDevFlowAdapter.setOnShowUsefulToolsListener(new MultiDevFlowAdapter.OnShowUsefulToolsListener() {
            @Override
            public void onShowUsefulTools(HomeItemUIBean bean) {
                // The row's full device list is read at tap time and passed with the tapped bean,
                // so the presenter can change which item is chosen.
                presenter.toggleSubItems(((MistHomeBean) list.get(position)).getDeviceItemList(), bean);
            }
        });


        myHolder.mMultDevFlowAdapter.setOnItemClickListener(new MultiDevFlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeItemUIBean bean) {
                presenter.onServiceItemClick(bean);
            }
        });


        myHolder.mBaseFuncFlowAdapter.setOnDpClickViewListener(new BaseFuncFlowAdapter.OnDpClickViewListener() {
            @Override
            public void onDpClick(HomeItemDeviceUiBean deviceBean) {
                presenter.onDeviceItemClick(deviceBean);
            }
        });
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private FlowLayout mFLDevList;
        private FlowLayout mFlFuncList;
        private MultiDevFlowAdapter mMultDevFlowAdapter;
        private BaseFuncFlowAdapter mBaseFuncFlowAdapter;
        private RelativeLayout mRlFuncList;

        private ViewHolder(View itemView, LayoutInflater inflater) {
            super(itemView);
            mFLDevList = itemView.findViewById(R.id.fl_mult_dev);
            mFlFuncList = itemView.findViewById(R.id.fl_dev_func);
            mRlFuncList = itemView.findViewById(R.id.rl_dev_func);
            // Each holder owns its adapters, so a recycled row keeps them and only updateData
            // changes what they show.
            mMultDevFlowAdapter = new MultiDevFlowAdapter(inflater);
            mFLDevList.setAdapter(mMultDevFlowAdapter);
            mBaseFuncFlowAdapter = new BaseFuncFlowAdapter(inflater);
            mFlFuncList.setAdapter(mBaseFuncFlowAdapter);
        }

        private void update(MistHomeBean bean, int position, HomeListPresenter presenter) {
            mMultDevFlowAdapter.updateData(bean.getDeviceItemList());

            // -1 means no item is chosen, so the function panel is hidden
            if (bean.getCurChooseIndex() == -1) {
                ViewVisibilityUtils.hideView(mRlFuncList);
            } else {
                ViewVisibilityUtils.showView(mRlFuncList);
                // Items sit two per row in MultiDevFlowAdapter, so an even index is in the left
                // column and an odd one in the right; for example index 3 gets the right
                // background.
                mRlFuncList.setBackgroundResource((bean.getCurChooseIndex() % 2 == 0) ? R.drawable.homepage_item_sub_bg_left : R.drawable.homepage_item_sub_bg_right);
                // The chosen index must lie within getDeviceItemList, or get throws
                // IndexOutOfBoundsException; the panel is dimmed like an offline item in
                // MultiDevFlowAdapter.
                mRlFuncList.setAlpha(bean.getDeviceItemList().get(bean.getCurChooseIndex()).isOnline() || bean.getDeviceItemList().get(bean.getCurChooseIndex()).isGroup() ? 1.0f : 0.5f);
                mBaseFuncFlowAdapter.updateData(bean.getDeviceItemList().get(bean.getCurChooseIndex()).getDeviceUiBeanList());
            }


        }


    }
}
