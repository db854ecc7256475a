/*
 * Opens MainActivity, switches to the mine tab and checks what it shows and starts. Login state
 * comes from SpUtils entries put before the activity is built; the menu fills only after the
 * settings arrive from TestBackend, so menu() polls the main looper until its rows exist. Logout
 * is driven once through the menu's confirm dialog and once by posting a LogoutEvent while the
 * page's view is detached. The share test installs a package info that the WeChat SDK accepts,
 * then reads the share request back from the intent it starts.
 */
package com.dorronor.zmt.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LogoutEvent;
import app.model.UserInfo;
import backend.TestBackend;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.LoginActivity;
import com.dorronor.zmt.ui.activity.MainActivity;
import com.dorronor.zmt.ui.activity.WebActivity;
import com.dorronor.zmt.widget.CircleImage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import util.DisplayUtils;
import util.SpUtils;

/**
 * The mine page inside MainActivity: its header from the stored session, its menu from the
 * settings the stand-in server sends, sharing to WeChat, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Started once for the class, before any activity asks for settings.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.get();
    }

    /** Taps like a user: ButterKnife's click debouncing is released on the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mine tab switches the pager to the page under test.
        tap(main.findViewById(R.id.tab_mine));
        return main;
    }

    private static RecyclerView menu(MainActivity main) throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.rv_setting);
        // Polls for up to 15 s, idling the main looper every 20 ms, until six menu rows are bound;
        // sleeping lets the background request finish, and a timeout fails with "no menu".
        for (long end = System.currentTimeMillis() + 15000; menu.getChildCount() < 6; Thread.sleep(20)) {
            assertTrue("no menu", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return menu;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHeaderOpensLogin() throws Exception {
        MainActivity main = openMine();
        assertEquals("立即登录", text(main, R.id.tv_user_name));
        assertEquals("登录享受更多权益", text(main, R.id.tv_sub_name));
        CircleImage head = main.findViewById(R.id.iv_head);
        // The default avatar is loaded asynchronously, so the same poll waits for a drawable
        // before the tap.
        for (long end = System.currentTimeMillis() + 15000; head.getDrawable() == null; Thread.sleep(20)) {
            assertTrue("no default avatar", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(head);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInMenuOpensPagesAndLogoutRedrawsTheHeader() throws Exception {
        UserInfo user = new UserInfo();
        user.setNick_name("小明");
        // Both entries are written before the activity is built, so the header reads a logged-in
        // session.
        SpUtils.put("TOKEN_KEY", "token-1");
        SpUtils.put("USER_INFO_KEY", user);
        MainActivity main = openMine();
        assertEquals("小明", text(main, R.id.tv_user_name));
        assertEquals("已登录", text(main, R.id.tv_sub_name));
        tap(main.findViewById(R.id.tv_user_name));
        // When logged in, tapping the name starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        RecyclerView menu = menu(main);
        // Row 3 opens the user agreement; the two checks tie the URL both to the received settings
        // and to the backend's base URL.
        tap(menu.getChildAt(3).findViewById(R.id.v_line));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(DisplayUtils.getConfig().getUser_agreement(), page.getStringExtra("url"));
        assertEquals(TestBackend.get().getBaseUrl() + "page/user_agreement", page.getStringExtra("url"));

        // Row 5 is logout, which first asks for confirmation.
        tap(menu.getChildAt(5).findViewById(R.id.v_line));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Logout leaves the token as an empty string and the user info as null.
        assertEquals("", DisplayUtils.getToken());
        assertNull(DisplayUtils.getUserInfo());
        assertEquals("立即登录", text(main, R.id.tv_user_name));
        assertEquals("登录享受更多权益", text(main, R.id.tv_sub_name));
    }

    @Test
    public void logoutWhileThePageHasNoViewRedrawsTheHeaderWhenItComesBack() {
        SpUtils.put("TOKEN_KEY", "token-1");
        SpUtils.put("USER_INFO_KEY", new UserInfo());
        MainActivity main = openMine();
        // Index 1 is taken as the mine page, whose header is checked after it is reattached.
        Fragment mine = main.fragments.get(1);
        // Detaching destroys the page's view but keeps the fragment, so the event below arrives
        // while it has no view.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        EventBus.getDefault().post(new LogoutEvent("LOGOUT", null));
        // EventBus logs what a subscriber throws instead of passing it on.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        assertEquals("", DisplayUtils.getToken());

        // Reattaching rebuilds the view, which must then show the logged-out header.
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals("立即登录", text(main, R.id.tv_user_name));
    }

    @Test
    public void shareHandsWechatTheShareLinkForTheChosenScene() throws Exception {
        // WeChat as installed on the phone: signed with the certificate the SDK checks, and a share-capable SDK level.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Reads the SDK's own signature constant by reflection, so the installed package matches
        // whatever value the SDK checks.
        wechat.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        // The SDK level the SDK reads from the package's metadata before sharing.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainActivity main = openMine();
        RecyclerView menu = menu(main);

        // Pairs of share-dialog button id and the scene that button must request.
        int[][] targets = {{R.id.tv_wechat, SendMessageToWX.Req.WXSceneSession}, {R.id.tv_circle_friends, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] target : targets) {
            // Row 0 opens the share dialog; it is reopened on each round.
            tap(menu.getChildAt(0).findViewById(R.id.v_line));
            tap(ShadowDialog.getLatestDialog().findViewById(target[0]));
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // Rebuilds the share request from the intent's extras, as the receiving app would.
            SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
            assertEquals(target[1], req.scene);
            assertEquals(TestBackend.get().getBaseUrl() + "page/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
    }
}
