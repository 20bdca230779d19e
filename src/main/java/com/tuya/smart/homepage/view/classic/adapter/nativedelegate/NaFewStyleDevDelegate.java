/*
 * Recycler delegate for plain home item rows in the few-style list. Rows without a served instance
 * id show the item's own icon and title; rows with one look up the device in the SDK data cache,
 * show the served instance name, and show a renew button with the remaining service time or an
 * expiry tip. Taps on the row and on the renew button go to the presenter inherited from
 * DeviceDelegate. The static sizes are shared with MultiDevFlowAdapter through smallMarginPx.
 */
package com.tuya.smart.homepage.view.classic.adapter.nativedelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;
import com.tuya.smart.homepage.view.classic.R;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import unnamed.AppContextProvider;
import unnamed.DeviceDelegate;
import unnamed.ScreenUtils;

public class NaFewStyleDevDelegate extends DeviceDelegate {
    /**
     * 72 + 88 + 12 + 30 = 202 dp of the row kept for the icon, buttons and margins; the name may
     * use only the rest of the screen width.
     */
    private static final int reservedWidthPx = ScreenUtils.dp2px(AppContextProvider.getContext(), 72 + 88 + 12 + 30);
    private static final int screenWidthPx = ScreenUtils.getScreenWidth(AppContextProvider.getContext());
    public static final int smallMarginPx = ScreenUtils.dp2px(AppContextProvider.getContext(), 6);

    public NaFewStyleDevDelegate(LayoutInflater layoutInflater, Context context) {
        super(layoutInflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull Object item, int position) {
        // The adapter passes the whole item list, so the row type is decided by the element at
        // position.
        return isHomeItemAt((List<IHomeUIItem>) item, position);
    }

    protected boolean isHomeItemAt(@NonNull List<IHomeUIItem> items, int position) {
        return items.get(position) instanceof HomeItemUIBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepage_classic_item_dev_few_na, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Object item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        bindItem((List<IHomeUIItem>) item, position, holder, payloads);
    }

    protected void bindItem(@NonNull final List<IHomeUIItem> list, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder myHolder = (ViewHolder) holder;
        // The list size is passed along but update does not use it.
        myHolder.update(context, (HomeItemUIBean) list.get(position), position, list.size());
        myHolder.mRlDevInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list and position are captured at bind time and read again at tap time, so a
                // tap resolves to whatever that list holds at that index.
                presenter.onServiceItemClick((HomeItemUIBean) list.get(position));
            }
        });
        myHolder.mTvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRenewClick((HomeItemUIBean) list.get(position));
            }
        });

    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mIvIcon;
        private TextView mTvName;
        private TextView mTvStatus;
        private RelativeLayout mRlDevInfo;
        private TextView mTvRecharge;

        private ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_dev_name);
            mTvStatus = itemView.findViewById(R.id.tv_dev_status);
            mTvRecharge = itemView.findViewById(R.id.tv_recharge);
            mIvIcon = itemView.findViewById(R.id.iv_dev_icon);
            mRlDevInfo = itemView.findViewById(R.id.rl_dev_info);
        }

        private void update(Context context, HomeItemUIBean item, int position, int listSize) {


            // A null or empty served instance id selects the plain layout, which hides both the
            // renew button and the status line.
            if (TextUtils.isEmpty(item.getServedInstanceId())) {
                if (item.getIconUrl() != null) {
                    mIvIcon.setImageURI(item.getIconUrl());
                }
                mTvName.setText(item.getTitle());
                // Example: a 1080 px screen and 202 dp of 606 px leave a 474 px maximum name
                // width.
                mTvName.setMaxWidth(screenWidthPx - reservedWidthPx);
                mTvRecharge.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.GONE);
            } else {


                // The icon comes from the SDK's cached device bean; if no device is found for the
                // id, the icon is not set.
                DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(item.getServedInstanceId());
                if (null != bean) {
                    mIvIcon.setImageURI(bean.getIconUrl());
                }

                mTvName.setText(item.getServedInstanceName());
                mTvName.setMaxWidth(screenWidthPx - reservedWidthPx);
                mTvRecharge.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.VISIBLE);


                // remaining service time, shown as days and hours
                long renewTime = Long.parseLong(item.getServedEndTs()) - System.currentTimeMillis();
                // Zero or less means the service has ended, so the red expiry tip replaces the
                // countdown.
                if (renewTime > 0) {
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_BDC2C8));
                    // Days are whole 24-hour blocks and hours the whole hours left over; for
                    // example 90,000,000 ms gives 1 day and 3,600,000 ms, which is 1 hour.
                    mTvStatus.setText(renewTime / (3600000L * 24) + context.getString(R.string.ty_rest_day) +
                            renewTime % (3600000L * 24) / 3600000L + context.getString(R.string.ty_rest_hour));
                } else {
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_E3122C));
                    mTvStatus.setText(R.string.ty_service_expire_tip);
                }
            }
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void onDestroy() {
    }
}
