/*
 * A ListView adapter over a caller-owned list of DeviceLocationBean. Each row inflates
 * config_item_device_location once and shows the place's geo name. The count and the items come
 * from the list on each call.
 */
package com.tuya.smart.tuyaconfig.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.DeviceLocationBean;

import java.util.List;

/**
 * The places in the location dialog, one name a row. Reads the list it is given as it is now.
 */
public class FlyRentLocationAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, not copied; after changing the list, the owner must call
     * notifyDataSetChanged so the ListView asks again.
     */
    private final List<DeviceLocationBean> data;

    public FlyRentLocationAdapter(Context context, List<DeviceLocationBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DeviceLocationBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only the name text is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.config_item_device_location, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_location_name)).setText(getItem(position).getGeoName());
        return convertView;
    }
}
