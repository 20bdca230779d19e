/*
 * Renders a list of payment options for an Android list view, one row per ThirdPayTypeBean showing
 * its icon, name text and checked state. getView inflates a row layout only when the list hands
 * back no recycled view. It caches the row's child views in a PayTypeViewHolder stored as the
 * row's tag, then rebinds that holder from the bean at the requested position.
 */
package com.tuya.smart.thirdpay.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.thirdpay.R;
import com.tuya.smart.thirdpay.bean.ThirdPayTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PayTypeListAdapter extends BaseAdapter {

    private List<ThirdPayTypeBean> mThirdPayTypeBeans = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list by reference, so a bean's check status changed elsewhere shows on
     * the next redraw, such as after notifyDataSetChanged.
     */
    public PayTypeListAdapter(Context context, List<ThirdPayTypeBean> payTypeBeans) {
        mContext = context;
        mThirdPayTypeBeans = payTypeBeans;
    }

    @Override
    public int getCount() {
        return mThirdPayTypeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mThirdPayTypeBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        PayTypeViewHolder payTypeViewHolder;
        // A null convertView means no recycled row is available; otherwise the holder set as tag
        // on first inflation is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.thirdpay_pay_type_item_layout,parent,false);
            payTypeViewHolder = new PayTypeViewHolder(convertView);
            convertView.setTag(payTypeViewHolder);
        } else {
            payTypeViewHolder = (PayTypeViewHolder) convertView.getTag();
        }

        ThirdPayTypeBean thirdPayTypeBean = mThirdPayTypeBeans.get(pos);

        payTypeViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(mContext,thirdPayTypeBean.getIconResId()));
        payTypeViewHolder.payName.setText(thirdPayTypeBean.getNameResId());
        payTypeViewHolder.checkBox.setChecked(thirdPayTypeBean.getCheckStatus());
        // Hides the divider on the last row only; with three items, positions 0 and 1 show it and
        // position 2 does not.
        payTypeViewHolder.divider.setVisibility(pos == getCount() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    class PayTypeViewHolder {
        private TextView payName;
        private ImageView icon;
        private CheckBox checkBox;
        private View divider;
        public PayTypeViewHolder(View view) {
            payName = view.findViewById(R.id.tv_pay_name);
            divider = view.findViewById(R.id.v_line);
            checkBox= view.findViewById(R.id.iv_choose);
            icon = view.findViewById(R.id.iv_pay_icon);
        }
    }
}
