package com.dorronor.zmt.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.h_2;
import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.dialog.PrivacyProtocolDialog;

import listeners.ProtocolClickListener;

import com.orhanobut.hawk.Hawk;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * 初始值
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        h_2 statusBarConfig = h_2.o(this);
        statusBarConfig.l(true, 0.2F);
        statusBarConfig.k(R.color.colorPrimary);
        statusBarConfig.d(true);
        statusBarConfig.f();
        ButterKnife.bind(this, getWindow().getDecorView());

        if (!Hawk.get("AGREE_PROTOCOL_KEY", Boolean.FALSE)) {
            PrivacyProtocolDialog privacyProtocolDialog = new PrivacyProtocolDialog(this);
            privacyProtocolDialog.setOnProtocolClickListener(new ProtocolClickListener(this));
            privacyProtocolDialog.show();
        } else {
            Intent intent = new Intent(this , MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
