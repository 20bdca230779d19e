/*
 * Screen side of the personal center: it takes the menu rows, the nickname and the user name, and
 * refreshes the head picture.
 */
package com.tuya.smart.personal.base.view;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

public interface IPersonalCenterView {
    void updateViewWithAdapter(ArrayList<MenuBean> menuList);

    void setNickName(String nickName);

    void setUserName(String userName);

    void updateHeadPic();
}
