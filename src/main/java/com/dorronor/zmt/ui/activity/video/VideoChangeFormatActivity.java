/*
 * Lets the user pick an output format for the current video and starts processing with it.
 * onCreate fills a three-column grid with every VideoFormat value. A tap only stores the chosen
 * item in selectedFormat. onDone reads that choice and passes its suffix to startProcess together
 * with an empty JSON parameter object.
 */
package com.dorronor.zmt.ui.activity.video;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.utils.ToastUtils;

import ui.adapter.EffectAdapter;

import app.video.VideoFormat;

import listener.OnItemClickListener;

import com.dorronor.zmt.R;

import java.util.Arrays;

import org.json.JSONObject;

public class VideoChangeFormatActivity extends VideoProcessBaseActivity {

    @BindView(R.id.crv_format)
    public RecyclerView crv_format;

    public EffectAdapter formatAdapter;
    /**
     * Null until the first tap; onDone refuses to start processing while it is null.
     */
    public VideoFormat selectedFormat;

    @Override
    public int getLayoutResId() {
        return 2131558431;
    }

    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onVideoSizeReady() {

    }

    @Override
    public void onDone() {
        if (selectedFormat == null) {
            // The toast asks the user to choose a format first, and no processing starts.
            ToastUtils.showToast(this, "请先选择格式");
            return;
        }
        // Only the suffix carries the user's choice; the JSON parameter object stays empty.
        startProcess(new JSONObject(), 0, selectedFormat.getSuffix());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatAdapter = new EffectAdapter(this);
        crv_format.setLayoutManager(new GridLayoutManager(this, 3));
        crv_format.setAdapter(formatAdapter);

        // Arrays.asList wraps the enum array in declaration order, and the adapter is told to
        // redraw afterwards.
        formatAdapter.setData(Arrays.asList(VideoFormat.values()));
        formatAdapter.notifyDataSetChanged();

        formatAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // A click only records the choice. The actual processing is started from
                // onDone.
                selectedFormat = (VideoFormat) item;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
