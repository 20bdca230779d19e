/*
 * The common contract of the home list adapters: take data, take a presenter, and release on
 * destroy.
 */
package com.tuya.smart.homepage.view.base.adapter;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

public interface IHomeAdapter<T> {
    void setData(List<T> data);

    void setPresenter(BasePresenter presenter);

    void onDestroy();
}
