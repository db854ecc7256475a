/*
 * Lets the user place a crop rectangle over the playing video and turns it into a crop job.
 * onCreate sets up the crop view and the overlay provided by the base class, applies the aspect
 * ratio and size limits passed as intent extras, and fills a horizontal list with every RatioItem.
 * Picking an item, tapping reset, or the first report of the video size all go through
 * onRatioSelected, which sets the crop ratio and the list highlight. On save, onDone converts the
 * crop rectangle into video pixels and passes x, y, width and height to startProcess.
 */
package com.dorronor.zmt.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ui.adapter.RatioAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.dorronor.zmt.widget.CustomSurfaceView.OverlayView;
import com.dorronor.zmt.widget.CustomSurfaceView.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

import listener.OnItemClickListener;

import app.video.RatioItem;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCutSizeActivity extends VideoProcessBaseActivity implements OnItemClickListener {
    @BindView(R.id.rlv_ratio)
    public RecyclerView rlv_ratio;
    public RatioAdapter ratioAdapter;
    /**
     * Makes onVideoSizeReady apply the free ratio only the first time, so a later size report does
     * not undo the user's choice.
     */
    public boolean initialized = false;

    @Override
    public void onItemClick(Object data, int position) {
        onRatioSelected(data, position);
    }

    /**
     * data must be a RatioItem, or the cast fails. The free item uses the video's own shape: 1920
     * by 1080 gives about 1.78, and free-style dragging is enabled. A fixed item uses its own w/h:
     * w 9 and h 16 gives 0.5625. The float cast prevents integer division, which would give 0.
     */
    public void onRatioSelected(Object data, int position) {
        RatioItem item = (RatioItem) data;
        if (item == RatioItem.ratio_free) {
            cropView.setTargetAspectRatio((float) videoWidth / videoHeight);
            overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE);
        } else {
            cropView.setTargetAspectRatio(((float) item.getW() / item.getH()));
            overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);
        }
        // Refits the video frame to the changed crop bounds.
        cropView.setImageToWrapCropBounds(true);

        // The list is redrawn as a whole so the old highlight disappears and the new one appears;
        // reset and the video-size callback select position 0.
        ratioAdapter.selectedPosition = position;
        ratioAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the crop job and starts processing; it runs on save.
     */
    @Override
    public void onDone() {
        // Map the crop rectangle from view coordinates to video pixel coordinates.
        int y = Math.round((cropView.getCropRect().top - cropView.getCurrentImageRect().top) / cropView.getCurrentImageRect().height() * videoHeight);
        // Example: image left 100 and width 800, crop left 300, video width 1920 gives (300 - 100)
        // / 800 * 1920 = 480; a crop width of 400 gives a result width of 960.
        int x = Math.round((cropView.getCropRect().left - cropView.getCurrentImageRect().left) / cropView.getCurrentImageRect().width() * videoWidth);
        int width = Math.round(cropView.getCropRect().width() / cropView.getCurrentImageRect().width() * videoWidth);
        int height = Math.round(cropView.getCropRect().height() / cropView.getCurrentImageRect().height() * videoHeight);

        Log.d("VideoCutSizeActivity", String.format("Image size a: [%d:%d:%d:%d]", x, y, width, height));


        // If a put throws, startProcess is skipped and only the stack trace is printed.
        JSONObject params = new JSONObject();
        try {
            params.put("width", width);
            params.put("height", height);
            params.put("x", x);
            params.put("y", y);
            startProcess(params, 0, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Panning and zooming let the user move the frame under the crop window, up to ten times
        // its size (see below).
        cropView.setGestureEnabled(true);
        cropView.setScaleEnabled(true);
        overlayView.setVisibility(View.VISIBLE);

        Intent intent = getIntent();

        cropView.setMaxScaleMultiplier(10.0F);
        cropView.setImageToWrapCropBoundsAnimDuration(500L);

        overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE);
        overlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(R.color.ucrop_color_default_crop_grid));
        overlayView.setCropGridCornerColor(getResources().getColor(R.color.ucrop_color_default_crop_grid));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));


        // Both extras default to 1.0, so with no extras the first branch gives a 1.0 ratio. The
        // option list is used only when one of them is negative. 0 / 0 yields NaN, which is
        // replaced by 0; 16 and 9 give about 1.78.
        float aspectRatioX = intent.getFloatExtra("com.dorronor.zmt.AspectRatioX", 1.0F);
        float aspectRatioY = intent.getFloatExtra("com.dorronor.zmt.AspectRatioY", 1.0F);
        int aspectRatioSelectedByDefault = intent.getIntExtra("com.dorronor.zmt.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.dorronor.zmt.AspectRatioOptions");

        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            float targetAspectRatio = aspectRatioX / aspectRatioY;
            cropView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0.0F : targetAspectRatio);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            float targetAspectRatio = aspectRatioList.get(aspectRatioSelectedByDefault).aspectRatioX / aspectRatioList.get(aspectRatioSelectedByDefault).aspectRatioY;
            cropView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0.0F : targetAspectRatio);
        } else {
            cropView.setTargetAspectRatio(0.0F);
        }

        // Result-size limits are applied only when both extras are positive; the default of 0
        // leaves the crop view's own limits in place.
        int maxSizeX = intent.getIntExtra("com.dorronor.zmt.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.dorronor.zmt.MaxSizeY", 0);
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropView.setMaxResultImageSizeX(maxSizeX);
            cropView.setMaxResultImageSizeY(maxSizeY);
        }

        // The activity is the item listener, so taps in the list come back through onItemClick.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_ratio.setLayoutManager(layoutManager);
        ratioAdapter = new RatioAdapter(this);
        ratioAdapter.setOnListItemClickListener(this);
        rlv_ratio.setAdapter(ratioAdapter);
        ratioAdapter.setData(Arrays.asList(RatioItem.values()));
        ratioAdapter.notifyDataSetChanged();
    }

    /**
     * The ids come from the binding class, which wires save, reset and back here; reset goes back
     * to the free ratio at position 0.
     */
    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                onDone();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_reset:
                onRatioSelected(RatioItem.ratio_free, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerReady() {

    }

    /**
     * Called by the base class once the video dimensions are known, which is when the free ratio
     * can use videoWidth and videoHeight.
     */
    @Override
    public void onVideoSizeReady() {

        if (!initialized) {
            initialized = true;
            onRatioSelected(RatioItem.ratio_free, 0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cut_size;
    }
}
