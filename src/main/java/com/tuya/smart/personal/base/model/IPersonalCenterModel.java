package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

public interface IPersonalCenterModel {
    String getNickName();

    String getUserName();

    ArrayList<MenuBean> getMenuList();

    /** Answers 6 once the account is fetched again, 7 when that fails. */
    void reloadAccount();

    void onDestroy();
}
