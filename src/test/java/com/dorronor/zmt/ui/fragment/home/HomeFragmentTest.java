/*
 * Starts MainActivity on a tall screen so every home cell is laid out, taps a cell, and plays the
 * permission and picker results back by hand. Robolectric records the permission request and each
 * started intent in order, so each test consumes the permission dialog intent before reading the
 * screen or settings intent that follows. A granted request leads to the cell's screen, directly
 * or through PictureSelector's result callback; a refused one leads to a dialog whose positive
 * button opens the app's settings.
 */
package com.dorronor.zmt.ui.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.TestBackend;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.MainActivity;
import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;
import com.dorronor.zmt.ui.activity.video.VideoRemoveWatermarkActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The home grid inside MainActivity: a tap asks for the storage permissions, then opens the
 * function's screen, after a video is picked where the function needs one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeFragmentTest {
    /**
     * Action of the intent Robolectric records when an activity requests permissions.
     */
    private static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Order matters: assertArrayEquals compares it with the requested array element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** MainActivity's other page asks the stand-in server for the settings. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The backend is started once for the class, before any MainActivity is built.
        TestBackend.get();
    }

    private static RecyclerView grid(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.rv_action);
        // Eleven children means every cell is bound at once, which relies on the tall qualifier;
        // findViewHolderForAdapterPosition returns null for cells not laid out.
        assertEquals(11, grid.getChildCount());
        return grid;
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_media).performClick();
        // Runs the work the click posted to the main looper before the test reads what was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedDownloadCellOpensItsScreenWithoutAVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 is the download cell, as the opened screen below shows.
        tap(grid(main), 1);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The permission dialog intent is consumed here, so the next read returns the screen's
        // intent.
        assertEquals(PERMISSION_DIALOG, shadowOf(main).getNextStartedActivity().getAction());

        // Granted in the shadow too, so later permission checks by the app see both as granted.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoNoWatermarkDownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("无水印下载", intent.getStringExtra("TITLE"));
        // This function needs no video, so no path is passed.
        assertNull(intent.getStringExtra("VIDEO_PATH"));
    }

    @Test
    public void videoCellPicksAVideoAndOpensItsScreenWithThePath() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granting before the tap means no permission request comes first.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // PictureSelector ignores a second open within 600 ms of SystemClock.elapsedRealtime().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        tap(grid(main), 0);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // As PictureSelector reads the media store: a content path and the file's real path.
        LocalMedia video = LocalMedia.generateLocalMedia("content://media/external/video/media/7", "video/mp4");
        video.setRealPath("/sdcard/DCIM/clip.mp4");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(video);
        // Calls the result listener the app registered with PictureSelector, as if the user
        // confirmed this one video.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoRemoveWatermarkActivity.class.getName(), intent.getComponent().getClassName());
        // The screen gets the file's real path, not the content URI.
        assertEquals("/sdcard/DCIM/clip.mp4", intent.getStringExtra("VIDEO_PATH"));
        assertEquals("涂抹去水印", intent.getStringExtra("TITLE"));
    }

    @Test
    public void refusedPermissionShowsTheDialogThatOpensTheAppsSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(grid(main), 1);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The system's permission dialog; the user refuses both.
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets the refusal's dialog be shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("去设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings screen is aimed at this app through a package URI.
        assertEquals("package:" + main.getPackageName(), intent.getDataString());
    }
}
