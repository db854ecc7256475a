/*
 * Shows the account header and a settings menu, and reacts to logout events. onViewCreated
 * registers on the default EventBus, builds the menu from cached AppSettings when present, and
 * requests app info through ApiRequest with a RequestCallback that holds this fragment.
 * buildSettingItems replaces the whole menu each time it runs. onResume redraws the header from
 * DisplayUtils, so a login made in LoginActivity shows once this page resumes. The registration
 * lasts until onDestroy, which can outlive several views, so event handling has to check that a
 * view exists.
 */
package com.dorronor.zmt.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.MenuAdapter;

import base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.RequestCallback;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.LoginActivity;
import com.dorronor.zmt.widget.CircleImage;

import java.util.ArrayList;
import java.util.List;

import app.model.AppSettings;
import app.model.LogoutEvent;
import app.model.MenuItem;

import api.ApiClient;
import api.ApiRequest;

import org.greenrobot.eventbus.ThreadMode;

import util.SpUtils;

import util.DisplayUtils;

public class MineFragment extends BaseFragment {
    public static final int initialIndex = 0;

    @BindView(R.id.iv_head)
    public CircleImage iv_head;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_sub_name)
    public TextView tv_sub_name;
    @BindView(R.id.rv_setting)
    public RecyclerView rv_setting;


    public Unbinder unbinder;
    public MenuAdapter settingAdapter;

    public MineFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register only when this subscriber is not yet known to the bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        settingAdapter = new MenuAdapter(getContext());
        rv_setting.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_setting.setAdapter(settingAdapter);
        // Without cached settings the menu stays empty until buildSettingItems is called.
        if (DisplayUtils.getAppSettings() != null) {
            buildSettingItems(DisplayUtils.getAppSettings());
        }
        ApiRequest.execute(getContext(), false, ApiClient.getService().getAppInfo(), new RequestCallback(this), 1);
    }

    public final void buildSettingItems(AppSettings appSettings) {
        // The old list is cleared first, and each call then hands setData a fresh list of exactly
        // six rows in a fixed order, ending with the logout row.
        if (settingAdapter.items != null) {
            settingAdapter.items.clear();
        }
        List<MenuItem> items = new ArrayList<>();
        // An empty or null setting becomes "", so every row carries a non-null string; the logout
        // row always uses "".
        MenuItem shareItem = new MenuItem("分享好友", R.mipmap.my_share, TextUtils.isEmpty(appSettings.getShare())
                ? "" : appSettings.getShare(), null, false);
        items.add(shareItem);
        MenuItem faqItem = new MenuItem("常见问题", R.mipmap.my_question, TextUtils.isEmpty(appSettings.getQuestion())
                ? "" : appSettings.getQuestion(), null, true);
        items.add(faqItem);
        MenuItem serviceItem = new MenuItem("在线客服", R.mipmap.my_service, TextUtils.isEmpty(appSettings.getKefu())
                ? "" : appSettings.getKefu(),
                null, true);
        items.add(serviceItem);
        MenuItem agreementItem = new MenuItem("用户协议", R.mipmap.my_agreement, TextUtils.isEmpty(appSettings.getUser_agreement())
                ? "" : appSettings.getUser_agreement(), null, true);
        items.add(agreementItem);
        MenuItem privacyItem = new MenuItem("隐私政策", R.mipmap.my_private, TextUtils.isEmpty(appSettings.getPrivacy_policy()) ? ""
                : appSettings.getPrivacy_policy(), null, true);
        items.add(privacyItem);
        MenuItem logoutItem = new MenuItem("退出登录", R.mipmap.logout_icon, "", null,
                false);
        items.add(logoutItem);
        settingAdapter.setData(items);
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        if (DisplayUtils.getUserInfo() != null) {
            // A stored user with an empty nickname shows " unKnown", and an empty head image loads
            // the default avatar, so the header never keeps a previous user's picture.
            tv_user_name.setText(TextUtils.isEmpty(DisplayUtils.getUserInfo().getNick_name()) ? " unKnown" : DisplayUtils.getUserInfo().getNick_name());
            if (!TextUtils.isEmpty(DisplayUtils.getUserInfo().getHead_img())) {
                Glide.with(getContext()).load(DisplayUtils.getUserInfo().getHead_img()).into(iv_head);
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_avatar_default).into(iv_head);
            }
            tv_sub_name.setText("已登录");
        } else {
            // With no stored user, the header switches to the login prompt texts and the default
            // avatar.
            tv_user_name.setText("立即登录");
            Glide.with(getContext()).load(R.mipmap.ic_avatar_default).into(iv_head);
            tv_sub_name.setText("登录享受更多权益");
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which refreshUserInfo needs because it
     * sets text and images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSidOut(LogoutEvent event) {
        // Any other code is ignored; for LOGOUT the stored token and user info are cleared before
        // the header is redrawn.
        if (event.getCode().equals("LOGOUT")) {
            SpUtils.put("TOKEN_KEY", "");
            SpUtils.put("USER_INFO_KEY", null);
            // Without its view the page redraws the header in onResume, when the view is back.
            if (getView() != null) {
                refreshUserInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the single registration that
        // survives view recreation.
        EventBus.getDefault().unregister(this);
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_sub_name:
            case R.id.tv_user_name:
                // Tapping the avatar or either name opens LoginActivity only when no token is
                // stored; while logged in, the tap does nothing.
                if (TextUtils.isEmpty(DisplayUtils.getToken())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
                break;
        }
    }
}
