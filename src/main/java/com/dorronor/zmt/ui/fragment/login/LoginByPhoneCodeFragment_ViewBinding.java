/*
 * Connects LoginByPhoneCodeFragment to its inflated layout. The constructor looks up each required
 * view in source, fills the fragment's six widget fields, and routes clicks on six views to
 * onViewClick. unbind undoes all of this. ButterKnife.bind in the fragment returns an instance of
 * this class as the Unbinder.
 */
package com.dorronor.zmt.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class LoginByPhoneCodeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    public LoginByPhoneCodeFragment target;

    /**
     * Kept so unbind can remove the listeners; bt_login, iv_back and the two link views have no
     * field in the fragment and are held only here.
     */
    public android.view.View ivVerifyView;
    public android.view.View tvSendCodeView;
    public android.view.View btLoginView;
    public android.view.View ivBackView;
    public android.view.View tvUserAgreementView;
    public android.view.View tvPrivacyPolicyView;

    public LoginByPhoneCodeFragment_ViewBinding(final LoginByPhoneCodeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // fails if the view is not the expected class.
        view = Utils.findRequiredView(source, R.id.iv_verify, "field 'iv_verify' and method 'onViewClick'");
        target.iv_verify = Utils.castView(view, R.id.iv_verify, "field 'iv_verify'", ImageView.class);
        ivVerifyView = view;
        // DebouncingOnClickListener drops rapid repeat taps; the view is passed on so onViewClick
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClick'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The input fields and checkbox take no clicks, so they are only assigned.
        target.ed_phone_number = Utils.castView(Utils.findRequiredView(source, R.id.ed_phone_number, "field 'ed_phone_number'"), R.id.ed_phone_number, "field 'ed_phone_number'", EditText.class);
        target.ed_verify = Utils.castView(Utils.findRequiredView(source, R.id.ed_verify, "field 'ed_verify'"), R.id.ed_verify, "field 'ed_verify'", EditText.class);
        target.ed_sms_code = Utils.castView(Utils.findRequiredView(source, R.id.ed_sms_code, "field 'ed_sms_code'"), R.id.ed_sms_code, "field 'ed_sms_code'", EditText.class);
        target.cb_protocol = Utils.castView(Utils.findRequiredView(source, R.id.cb_protocol, "field 'cb_protocol'"), R.id.cb_protocol, "field 'cb_protocol'", AppCompatCheckBox.class);
        // bt_login is bound for clicks only, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClick'");
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClick'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClick'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByPhoneCodeFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null fields let the fragment's own checks, such as the one in imageHandler, see that the
        // view is gone.
        target.iv_verify = null;
        target.tv_send_code = null;
        target.ed_phone_number = null;
        target.ed_verify = null;
        target.ed_sms_code = null;
        target.cb_protocol = null;

        // Clearing listeners drops the anonymous listeners, which hold the fragment, so the views
        // no longer reference it.
        ivVerifyView.setOnClickListener(null);
        ivVerifyView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
