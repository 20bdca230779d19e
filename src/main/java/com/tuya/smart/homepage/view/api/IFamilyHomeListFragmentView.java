package com.tuya.smart.homepage.view.api;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/**
 * The home page as its presenter drives it.
 */
public interface IFamilyHomeListFragmentView {
    void loadStart();

    void loadFinish(boolean success);

    void showUpdateBt(boolean show);

    /** tiles: the multi-device row; items: the list rows. */
    void updateData(List<HomeItemUIBean> tiles, List<HomeItemUIBean> items);

    void updateNoneDataByError();

    void updateFamilyName(String name);

    void clearUICache();

    void showNetWorkTipView(int text);

    void hideNetWorkTipView();

    void showToast(int resId);

    void showToast(String text);
}
