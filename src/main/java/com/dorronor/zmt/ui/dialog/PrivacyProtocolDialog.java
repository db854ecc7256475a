/*
 * Shows a consent dialog that the user cannot cancel and must answer before the app goes on. It
 * shows the agreement text with two red links that open web pages, and it fetches app info when
 * created. Refusing finishes the listener's activity. Agreeing saves the consent flag, starts
 * crash reporting and opens MainActivity. When a listener is set it must be a
 * ProtocolClickHandler, because onClick casts it to reach its activity.
 */
package com.dorronor.zmt.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.MainActivity;
import com.dorronor.zmt.ui.activity.WebActivity;
import com.tencent.bugly.crashreport.CrashReport;

import util.SpUtils;

import formatter.TimeFormatter;

import welcome.ProtocolClickHandler;

import api.ApiClient;
import api.ApiRequest;

import util.DisplayUtils;

public class PrivacyProtocolDialog extends Dialog {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_head)
    public TextView tv_head;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_yes)
    public TextView tv_yes;
    @BindView(R.id.tv_no)
    public TextView tv_no;

    public final Context context;

    /**
     * When this is null, both buttons only dismiss the dialog.
     */
    public PrivacyProtocolDialog.OnProtocolClickListener listener;

    public PrivacyProtocolDialog(Context context) {
        super(context, 2132017387);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558465);
        ButterKnife.bind(this, getWindow().getDecorView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(context) * 4 / 5;
        window.setAttributes(params);
        // Back presses and touches outside the dialog do not dismiss it, so the user has to press
        // one of the two buttons.
        setCancelable(false);

        String info = "为了向您提供优质的服务，在您使用自媒体工具箱程序前，您需要通过点击“我已阅读并同意本提示内容及协议”以表示您充分理解并同意「用户协议」和「隐私政策」各条款，包括：为了向您提供服务，我们需要获取您的手机号、设备信息、操作日志等个人信息；我们只会获取一些必要的权限用于您的登录、导出等功能，不会获取多余的信息，同时我们能确保您个人信息的安全妥善。";
        tv_content.setText(info);

        String str = "点击查看完整「用户协议」和「隐私政策」";

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Offsets count characters of str. The first opening bracket sits at 6 and its closing
        // bracket at 11, so 6 to 12 (end exclusive) covers the first bracketed name. From 13 to
        // the length of 19 covers the second name. Changing str requires changing these offsets.
        builder.setSpan(new UserAgreementSpan(), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpan(), 13, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        tv_head.setMovementMethod(LinkMovementMethod.getInstance());
        tv_head.setHighlightColor(context.getColor(2131099934));
        tv_head.setText(builder);



        String title = null;
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        Context context = getContext();
        TimeFormatter callback = new TimeFormatter(this);
        // The app-info request is sent each time the dialog is created. A TimeFormatter built
        // around this dialog receives the reply.
        ApiRequest.execute(context, false, ApiClient.getService().getAppInfo(), callback, 1);
    }

    public void setOnProtocolClickListener(PrivacyProtocolDialog.OnProtocolClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (listener != null) {
                    ((ProtocolClickHandler) listener).activity.finish();
                }
                dismiss();
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    // remember the consent, start crash reporting and open the main screen
                    ProtocolClickHandler handler = (ProtocolClickHandler) listener;
                    // The consent flag is stored before crash reporting starts, and MainActivity
                    // is started before the current activity finishes.
                    SpUtils.put("AGREE_PROTOCOL_KEY", Boolean.TRUE);
                    CrashReport.initCrashReport(handler.activity, "YOUR_BUGLY_APP_ID", false);
                    Activity activity = handler.activity;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                dismiss();
                break;
        }
    }



    public interface OnProtocolClickListener {
    }

    /**
     * These are inner, non-static classes so the span can use the dialog's context. The target URL
     * is read from DisplayUtils.getConfig() at click time, not when the span is created.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            WebActivity.start(context, DisplayUtils.getConfig().getUser_agreement(), "用户协议");

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link style first, and these two calls then override it
            // with red text and no underline.
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }
    }

    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Same pattern as UserAgreementSpan, reading the privacy-policy URL from the config
            // when clicked.
            WebActivity.start(context, DisplayUtils.getConfig().getPrivacy_policy(), "隐私政策");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }
    }
}
