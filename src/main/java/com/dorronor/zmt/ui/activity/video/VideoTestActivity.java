/*
 * Shows the file whose path arrives in the VIDEO_PATH intent extra, loading it with Glide as a
 * drawable into the one image view under a status bar with light text.
 */
package com.dorronor.zmt.ui.activity.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorronor.zmt.base.BaseActivity;

import java.io.File;

public class VideoTestActivity extends BaseActivity {

    public String videoPath;

    @BindView(2131362150)
    public ImageView iv_test;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2F);
        immersionBar.init();

        // Required: a null extra makes the File constructor below throw.
        videoPath = getIntent().getStringExtra("VIDEO_PATH");

        // Glide is tied to this activity and loads the path as a file Uri.
        Glide.with(this)
                .asDrawable()
                .load(Uri.fromFile(new File(videoPath)))
                .into(iv_test);
    }

    @Override
    public int getLayoutResId() {
        return 2131558442;
    }
}
