package com.tuya.smart.homepage.view.base.adapter;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

/**
 * Rows are the same when of one kind and, for devices, groups and services, of one id; device rows
 * are always bound again, since their state may have changed.
 */
public class HomeUIBeanDiffCallBack extends DiffUtil.Callback {
    private final List<IHomeUIItem> oldList;
    private final List<IHomeUIItem> newList;

    public HomeUIBeanDiffCallBack(List<IHomeUIItem> oldList, List<IHomeUIItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        IHomeUIItem oldItem = oldList.get(oldPosition);
        IHomeUIItem newItem = newList.get(newPosition);
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        return !(oldItem instanceof HomeItemUIBean)
                || TextUtils.equals(((HomeItemUIBean) oldItem).getId(), ((HomeItemUIBean) newItem).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return !(newList.get(newPosition) instanceof HomeItemUIBean);
    }
}
