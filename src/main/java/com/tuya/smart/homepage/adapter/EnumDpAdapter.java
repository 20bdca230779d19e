/*
 * updateList rebuilds the items from two parallel lists and marks each value equal to the current
 * one as checked. A tap passes the bound bean to the listener and changes no check here. Checks
 * change only when updateList runs again, and getCheckedId reads back the first checked item.
 */
package com.tuya.smart.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.tuya.smart.homepage.R;
import com.tuyasmart.stencil.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of an enum data point, the current one checked; a tap goes to the listener.
 */
public class EnumDpAdapter extends RecyclerView.Adapter<EnumDpAdapter.Holder> {

    public interface OnEnumDpCheckListener {
        void onCheck(TagAdapter.DataBean dataBean);
    }

    private final LayoutInflater inflater;
    private final List<TagAdapter.DataBean> data = new ArrayList<>();
    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnEnumDpCheckListener listener;

    public EnumDpAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnDpCheckListener(OnEnumDpCheckListener listener) {
        this.listener = listener;
    }

    /**
     * names is indexed by the positions of values, so it must be at least as long as values.
     * Example: values ["low","high"], names ["Low","High"], current "high" gives Low unchecked and
     * High checked. A null current checks nothing, since equals(null) is false.
     */
    public void updateList(List<String> names, List<String> values, String current) {
        data.clear();
        for (int i = 0; i < values.size(); i++) {
            data.add(new TagAdapter.DataBean(values.get(i), names.get(i), values.get(i).equals(current)));
        }
        // Rebinds every row, because the whole list was replaced.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<TagAdapter.DataBean> getData() {
        return data;
    }

    /** The value of the checked item, or null. */
    public Object getCheckedId() {
        // If several values equalled current, several items are checked, and the first one wins
        // here.
        for (TagAdapter.DataBean bean : data) {
            if (bean.isChecked()) {
                return bean.getId();
            }
        }
        return null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.homepage_item_enum_dp, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TagAdapter.DataBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.name.setChecked(bean.isChecked());
        // The listener is read when the tap happens, so one set after binding still receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheck(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_enum_name);
        }
    }
}
