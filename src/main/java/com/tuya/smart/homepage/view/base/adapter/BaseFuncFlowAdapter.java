/*
 * Each function item of the chosen tile is bound from the FlowAdapter's data list, which must hold
 * only HomeItemDeviceUiBean objects because of the cast in onBindViewHolder. Each bind attaches a
 * click listener that passes the item's bean to OnDpClickViewListener. FuncHolder writes the name
 * and the current value as text.
 */
package com.tuya.smart.homepage.view.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.view.bean.HomeItemDeviceUiBean;
import com.tuya.smart.uispecs.component.flowLayout.FlowAdapter;

import java.util.List;

/**
 * The functions of the chosen tile: name and value; a tap goes to the listener.
 */
public class BaseFuncFlowAdapter extends FlowAdapter {

    public interface OnDpClickViewListener {
        void onDpClick(HomeItemDeviceUiBean deviceBean);
    }

    private final LayoutInflater inflater;
    /**
     * Stays null until set, and taps do nothing until then.
     */
    private OnDpClickViewListener listener;

    public BaseFuncFlowAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setOnDpClickViewListener(OnDpClickViewListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates without attaching; the flow layout adds the view itself.
        return new FuncHolder(inflater.inflate(R.layout.homepage_flow_item_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A different element type here throws ClassCastException during binding.
        final HomeItemDeviceUiBean bean = (HomeItemDeviceUiBean) ((List<?>) mDataList).get(position);
        holder.update(bean);
        // Each bind replaces the click listener, so a reused view always reports its current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDpClick(bean);
                }
            }
        });
    }

    @Override
    protected int getItemAdjust() {
        return 0;
    }

    static final class FuncHolder extends ViewHolder {
        FuncHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void updateUI(Object data) {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            HomeItemDeviceUiBean bean = (HomeItemDeviceUiBean) data;
            ((TextView) itemView.findViewById(R.id.tv_func_name)).setText(bean.getName());
            ((TextView) itemView.findViewById(R.id.tv_func_value)).setText(String.valueOf(bean.getCurDpValue()));
        }
    }
}
