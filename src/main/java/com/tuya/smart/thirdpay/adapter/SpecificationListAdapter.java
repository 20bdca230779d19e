/*
 * Shows a list of service specifications with a price line and a check box per row. Recycled row
 * views are reused through a SpecificationViewHolder kept in each row's tag. The adapter reads the
 * caller's list directly, so check states changed on the beans appear once the list view redraws.
 */
package com.tuya.smart.thirdpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tuya.smart.thirdpay.R;
import com.tuya.smart.thirdpay.bean.ServiceSpecificationBean;

import java.util.ArrayList;
import java.util.List;

public class SpecificationListAdapter extends BaseAdapter {

    private List<ServiceSpecificationBean> mServiceSpecificationBeans = new ArrayList<>();
    private Context mContext;

    public SpecificationListAdapter(Context context, List<ServiceSpecificationBean> serviceSpecificationBeans) {
        mContext = context;
        mServiceSpecificationBeans = serviceSpecificationBeans;
    }

    @Override
    public int getCount() {
        return mServiceSpecificationBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mServiceSpecificationBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        SpecificationViewHolder specificationViewHolder;
        if (convertView == null) {
            // Inflated with attachToRoot false so the list view, not the inflater, adds the row to
            // its parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.thirdpay_item_layout,parent,false);
            specificationViewHolder = new SpecificationViewHolder(convertView);
            convertView.setTag(specificationViewHolder);
        } else {
            specificationViewHolder = (SpecificationViewHolder) convertView.getTag();
        }

        ServiceSpecificationBean serviceSpecificationBean = mServiceSpecificationBeans.get(pos);

        // Joins unit price, unit quantity and cycle description with String.format. Values 99, 1
        // and "year" would give "99元/1year", with no space added between quantity and description.
        specificationViewHolder.serviceName.setText(String.format("%s元/%s%s",serviceSpecificationBean.getUnitPrice(),serviceSpecificationBean.getUnitQuantity(),serviceSpecificationBean.getPricingCycleDesc()));
        specificationViewHolder.checkBox.setChecked(serviceSpecificationBean.getCheckStatus());
        // The last row hides its divider, so a one-item list shows none.
        specificationViewHolder.divider.setVisibility(pos == getCount() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Holds the row's child views; this row layout has no icon view, unlike the payment type rows.
     */
    class SpecificationViewHolder {
        private TextView serviceName;
        private CheckBox checkBox;
        private View divider;
        public SpecificationViewHolder(View view) {
            serviceName = view.findViewById(R.id.tv_service_name);
            divider = view.findViewById(R.id.v_line);
            checkBox= view.findViewById(R.id.iv_choose);
        }
    }
}
