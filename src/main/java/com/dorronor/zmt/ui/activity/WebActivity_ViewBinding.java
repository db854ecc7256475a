/*
 * Looks up WebActivity's title bar and WebView by id and stores them in its fields; unbind clears
 * them, and there are no click listeners to remove.
 */
package com.dorronor.zmt.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // Either lookup throws if the id is missing or the view has another type.
        target.title_bar = Utils.castView(Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'"), R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Unbinding twice throws because target was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.webView = null;
    }
}
