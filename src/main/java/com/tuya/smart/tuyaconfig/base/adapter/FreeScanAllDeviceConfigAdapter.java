/*
 * A RecyclerView adapter whose rows come from its own copy of the scanned devices. setData swaps
 * in a new list and redraws. Binding maps a device's type number to a string-array entry, and its
 * configStatus to the button text. Set-up button taps go to the listener, with the row's position
 * read at the moment of the tap.
 */
package com.tuya.smart.tuyaconfig.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.DeviceScanConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned devices: name, type and a set-up button that tells the set-up status.
 */
public class FreeScanAllDeviceConfigAdapter extends RecyclerView.Adapter<FreeScanAllDeviceConfigAdapter.ViewHolder> {

    public interface OnItemActivateClickListener {
        void onItemActivate(View view, int position);
    }

    private final Context context;
    /**
     * A private copy; changes to the caller's list after setData do not reach the rows until
     * setData is called again.
     */
    private final List<DeviceScanConfigBean> data = new ArrayList<>();
    private OnItemActivateClickListener listener;

    public FreeScanAllDeviceConfigAdapter(Context context) {
        this.context = context;
    }

    public void setOnActivateListener(OnItemActivateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and then refills the copy before a single full redraw; an empty list leaves no rows.
     */
    public void setData(List<DeviceScanConfigBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.config_item_free_scan_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DeviceScanConfigBean bean = data.get(position);
        holder.name.setText(bean.getName());
        String[] types = context.getResources().getStringArray(R.array.config_scan_device_types);
        // deviceType is 1-based, so 1 shows the array's first entry; 0, or a value above the array
        // length, throws ArrayIndexOutOfBoundsException.
        holder.type.setText(types[bean.getDeviceType() - 1]);
        // 4099 shows the activated text, 4098 shows the retry text, and any other status shows the
        // activate text.
        if (bean.getConfigStatus() == 4099) {
            holder.activate.setText(R.string.config_activated);
        } else if (bean.getConfigStatus() == 4098) {
            holder.activate.setText(R.string.config_activate_retry);
        } else {
            holder.activate.setText(R.string.config_activate);
        }
        // The listener is set again on every bind, and getAdapterPosition is read at click time,
        // so a moved row reports its current position; it returns -1 if the row has left the
        // adapter.
        holder.activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnActivateListener has been called.
                if (listener != null) {
                    listener.onItemActivate(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView type;
        final TextView activate;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
            type = itemView.findViewById(R.id.tv_device_type);
            activate = itemView.findViewById(R.id.tv_activate);
        }
    }
}
