package com.dorronor.zmt.widget.CustomSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.RectF;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UCropViewTest {

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void squareRatioCropsTheCentreSquareOfTheVideo() {
        UCropView view = new UCropView(RuntimeEnvironment.getApplication());
        layout(view, 360, 480);
        // The player fits a 160x120 video to the view's width, as VideoPlayBaseActivity does.
        SurfaceView surface = view.getSurfaceView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surface.getLayoutParams();
        params.width = 360;
        params.height = 270;
        surface.setLayoutParams(params);
        layout(view, 360, 480);

        GestureCropSurfaceView cropView = view.getCropImageView();
        cropView.setTargetAspectRatio(1f);
        cropView.setImageToWrapCropBounds(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // VideoCutSizeActivity maps the crop rect into video pixels this way.
        RectF crop = cropView.getCropRect();
        RectF image = cropView.getCurrentImageRect();
        assertEquals(20, Math.round((crop.left - image.left) / image.width() * 160));
        assertEquals(0, Math.round((crop.top - image.top) / image.height() * 120));
        assertEquals(120, Math.round(crop.width() / image.width() * 160));
        assertEquals(120, Math.round(crop.height() / image.height() * 120));
        assertEquals(crop, view.getOverlayView().cropViewRect);
    }
}
