/*
 * Builds the personal tab: the nickname, the user name, a default head picture, a settings button
 * and a menu list. Taps are handed to PersonalCenterPresenter: menu rows by position, the info
 * header to openPersonalInfo, and settings to openSettings. A switch inside a menu row does not go
 * to the presenter; it posts a ToggleEvent with the new state on TuyaSdk's event bus. The
 * presenter fills the page through the view callbacks after refreshUserInfo and loadMenus run at
 * the end of onCreateView.
 */
package com.tuya.smart.personal.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.adapter.MenuListAdapter;
import com.tuya.smart.personal.base.view.IPersonalCenterView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

import unnamed.PersonalCenterPresenter;
import unnamed.ToggleEvent;

/**
 * The personal tab: the user's name and picture, the settings button and the menu.
 */
public class PersonalCenterFragment extends Fragment implements IPersonalCenterView {
    private TextView tvNickName;
    private TextView tvUserName;
    private ImageView ivHeadPic;
    private MenuListAdapter adapter;
    private PersonalCenterPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_center, container, false);
        tvNickName = view.findViewById(R.id.tv_nick_name);
        tvUserName = view.findViewById(R.id.tv_user_name);
        ivHeadPic = view.findViewById(R.id.iv_head_pic);
        ListView listView = view.findViewById(R.id.lv_menu);
        adapter = new MenuListAdapter(getActivity());
        // Every switch in the menu posts the same ToggleEvent type, carrying only the checked
        // state, not which row it came from.
        adapter.setSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TuyaSdk.getEventBus().post(new ToggleEvent(isChecked));
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter is assigned a few lines later; this is safe at run time because
                // the listener runs only after a tap, by which time onCreateView has finished.
                presenter.onMenuClick(position);
            }
        });
        presenter = new PersonalCenterPresenter(getActivity(), this);
        view.findViewById(R.id.ll_personal_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPersonalInfo();
            }
        });
        view.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSettings();
            }
        });
        // The header starts with the default picture before any user data loads.
        updateHeadPic();
        presenter.refreshUserInfo();
        presenter.loadMenus();
        return view;
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuList) {
        // The adapter takes the new list and is told to redraw everything; no diff is made.
        adapter.setData(menuList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNickName(String nickName) {
        tvNickName.setText(nickName);
    }

    @Override
    public void setUserName(String userName) {
        tvUserName.setText(userName);
    }

    @Override
    public void updateHeadPic() {
        // This callback always sets the default drawable, whatever picture the user has.
        ivHeadPic.setImageResource(R.drawable.personal_head_default);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view teardown.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
