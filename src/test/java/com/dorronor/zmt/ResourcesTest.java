/*
 * Checks under Robolectric that generated R constants resolve to the resource entries they are
 * named after, across layout, id, style, attr and mipmap types. It also checks that FrameView
 * reads its three colours from the matching colour resources. Because the plain platform
 * Application is configured, the app's own application start-up code does not run before these
 * checks.
 */
package com.dorronor.zmt;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.dorronor.zmt.widget.FrameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceEntryName returns only the entry name, without package or type prefix, so
        // each assertion compares the bare name.
        assertEquals("activity_video_change_format", resources.getResourceEntryName(R.layout.activity_video_change_format));
        assertEquals("layout_bottom_text", resources.getResourceEntryName(R.id.layout_bottom_text));
        assertEquals("Dialog", resources.getResourceEntryName(R.style.Dialog));
        assertEquals("title", resources.getResourceEntryName(R.attr.title));
        assertEquals("sticker_delete", resources.getResourceEntryName(R.mipmap.sticker_delete));
    }

    @Test
    public void frameViewTakesItsColoursByRawId() {
        Context context = RuntimeEnvironment.getApplication();
        // A null AttributeSet gives the view no XML attributes, so the colours it holds come from
        // its own code rather than from a layout.
        FrameView view = new FrameView(context, null);
        assertEquals(context.getColor(R.color.frame_line), view.strokeColor);
        assertEquals(context.getColor(R.color.theme_second), view.handleColor);
        assertEquals(context.getColor(R.color.frame_content), view.fillColor);
    }
}
