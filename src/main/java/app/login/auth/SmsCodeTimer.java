/*
 * Drives the fragment's send-code TextView from a CountDownTimer. Each tick shows the whole
 * seconds left, and finishing clears the fragment's isCodeCounting flag and restores the label.
 */
package app.login.auth;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorronor.zmt.ui.fragment.login.LoginByPhoneCodeFragment;

/**
 * Counts down the resend delay of the SMS code on the fragment's send button.
 */
public class SmsCodeTimer extends CountDownTimer {

    public final LoginByPhoneCodeFragment fragment;

    public SmsCodeTimer(LoginByPhoneCodeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.isCodeCounting = false;
        // The view may be null, so both callbacks check it before setting text.
        if (fragment.tv_send_code != null) {
            fragment.tv_send_code.setText("获取验证码");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView tv_send_code = fragment.tv_send_code;
        if (tv_send_code != null) {
            // Integer division truncates, so 4,999 ms left shows 4.
            tv_send_code.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }
}
