/*
 * Login screen host that sets a dark-font status bar and listens on EventBus for a LogoutEvent
 * whose code is "LOGIN_SUCCESS", then shows a toast and closes. Up navigation is handed to the
 * NavController found on the nav_host_fragment view.
 */
package com.dorronor.zmt.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorronor.zmt.R;
import com.luck.picture.lib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.LogoutEvent;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity {
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered here and unregistered in onDestroy; leaving it registered would keep the
        // destroyed activity reachable from the default bus.
        EventBus.getDefault().register(this);
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarDarkFont(true, 0.2F);
        statusBarConfig.statusBarColor(R.color.colorPrimary);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.init();
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the toast and finish here need no thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSidOut(LogoutEvent event) {
        if (event.getCode().equals("LOGIN_SUCCESS")) {
            ToastUtils.showToast(this, "登录成功");
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        View view;
        // requireViewById exists only from API 28 (P); older devices use findViewById and throw
        // the same IllegalArgumentException by hand when the id is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController controller = Navigation.findNavController(view);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // Pops the navigation back stack, then still returns the superclass result.
        controller.navigateUp();
        return super.onSupportNavigateUp();
    }
}
