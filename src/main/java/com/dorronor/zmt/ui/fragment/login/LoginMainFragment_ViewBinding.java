/*
 * Connects LoginMainFragment to its inflated layout. The constructor casts the cb_protocol view
 * into the fragment field and gives each of the six clickable views a debouncing listener that
 * forwards to onViewClick, keeping the views in fields. unbind reverses this once, clearing the
 * field and every listener; a second call throws. The fragment holds this object as its Unbinder
 * from onCreateView until onDestroyView.
 */
package com.dorronor.zmt.ui.fragment.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class LoginMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public LoginMainFragment target;
    public View btnLoginView;
    public View btnMobileLoginView;
    public View protocolView;
    public View cancelIvView;
    public View userAgreementTvView;
    public View privacyPolicyTvView;

    public LoginMainFragment_ViewBinding(LoginMainFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout; the quoted string names
        // the field in that error.
        target.cb_protocol = Utils.castView(Utils.findRequiredView(source, R.id.cb_protocol, "field 'cb_protocol'"), R.id.cb_protocol, "field 'cb_protocol'", AppCompatCheckBox.class);
        View view;
        // Each clickable view is kept in its own field only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClick'");
        btnLoginView = view;
        // All six listeners forward to the same onViewClick, which branches on the clicked view's
        // id; the debouncing base class drops repeat clicks arriving in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMobileLogin, "method 'onViewClick'");
        btnMobileLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClick'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClick'");
        cancelIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onViewClick'");
        userAgreementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClick'");
        privacyPolicyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the checkbox field can still be
        // reset afterwards.
        LoginMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cb_protocol = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnMobileLoginView.setOnClickListener(null);
        btnMobileLoginView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        cancelIvView.setOnClickListener(null);
        cancelIvView = null;
        userAgreementTvView.setOnClickListener(null);
        userAgreementTvView = null;
        privacyPolicyTvView.setOnClickListener(null);
        privacyPolicyTvView = null;
    }
}
