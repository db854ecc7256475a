/*
 * Connects VideoNoWatermarkDownloadActivity to its layout. The constructor looks up title_bar and
 * ed_url by ID in source and fails if either is missing or has another type. It routes clicks on
 * btn_parse to onViewClick through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. unbind undoes this once, and a second call throws IllegalStateException.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;

public class VideoNoWatermarkDownloadActivity_ViewBinding implements Unbinder {
    public VideoNoWatermarkDownloadActivity target;

    public View parseButton;

    public VideoNoWatermarkDownloadActivity_ViewBinding(final VideoNoWatermarkDownloadActivity target, View source) {
        this.target = target;

        View view;
        target.title_bar = Utils.castView(Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'"), R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.ed_url = Utils.castView(Utils.findRequiredView(source, R.id.ed_url, "field 'ed_url'"), R.id.ed_url, "field 'ed_url'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_parse, "method 'onViewClick'");
        // The button is kept so that unbind can detach its click listener, which holds a reference
        // to the target.
        parseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoNoWatermarkDownloadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.ed_url = null;

        parseButton.setOnClickListener(null);
        parseButton = null;
    }
}
