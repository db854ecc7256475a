/*
 * Entry gate: if the "AGREE_PROTOCOL_KEY" flag in Hawk is not true, it shows the privacy dialog
 * with a ProtocolClickHandler; otherwise it opens MainActivity right away. MyApplication checks
 * the same flag to decide whether crash reporting starts.
 */
package com.dorronor.zmt.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.dialog.PrivacyProtocolDialog;

import welcome.ProtocolClickHandler;

import com.orhanobut.hawk.Hawk;

public class WelcomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarDarkFont(true, 0.2F);
        statusBarConfig.statusBarColor(R.color.colorPrimary);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.init();
        ButterKnife.bind(this, getWindow().getDecorView());

        // A missing key reads as FALSE, so the first launch shows the dialog.
        if (!Hawk.get("AGREE_PROTOCOL_KEY", Boolean.FALSE)) {
            PrivacyProtocolDialog privacyProtocolDialog = new PrivacyProtocolDialog(this);
            privacyProtocolDialog.setOnProtocolClickListener(new ProtocolClickHandler(this));
            privacyProtocolDialog.show();
        } else {
            Intent intent = new Intent(this , MainActivity.class);
            startActivity(intent);
            // Finishing removes the welcome screen from the back stack, so it is not shown again
            // on the way back.
            finish();
        }
    }
}
