/*
 * Drives LoginActivity under Robolectric through phone-code, one-key and WeChat login against the
 * TestBackend server. After each login it checks what SpUtils stores (token and user info) and the
 * toasts the screen shows. Each case builds a fresh activity in setUp, and tearDown destroys it
 * unless the case already did. Server replies arrive on network threads, so waitFor alternates
 * short sleeps with draining the main looper, up to a ten-second bound. tap drains the looper
 * after every click so click handlers and debouncing settle before the next step.
 */
package com.dorronor.zmt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserInfo;

import backend.BackendServer;
import backend.TestBackend;

import com.dorronor.zmt.R;
import com.dorronor.zmt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import util.SpUtils;

/**
 * The three ways in, each from LoginActivity's first page against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The test asks this server for the check answer tied to the session cookie and for the SMS
     * code it issued to a number.
     */
    private BackendServer server;
    /**
     * Kept so that tearDown and the close-early case can drive the lifecycle to destroy.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TestBackend.get();
        // setup runs create, start and resume, so the first page's views exist before any tap.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // Drains work posted during start-up before a case begins.
        idle();
    }

    /** Only one login screen at a time, as on a phone: its fragment leaves the event bus. */
    @After
    public void tearDown() {
        // Skips the lifecycle calls when a case has already destroyed the screen itself.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void phoneCodeLoginSendsTheCodeLogsInAndCloses() {
        openPhoneCodePage();
        // The server keys the answer by the cookie that the check-image request stored under
        // SERVER_COOKIE, so this must come after openPhoneCodePage.
        String sum = server.getCheckAnswer(SpUtils.get("SERVER_COOKIE", ""));

        type(R.id.ed_phone_number, "13812345678");
        type(R.id.ed_verify, sum);
        tap(R.id.tv_send_code);
        TextView send = activity.findViewById(R.id.tv_send_code);
        // The send button's text turns into a countdown once the code request is handled, so this
        // suffix marks that the server has issued the code.
        waitFor(() -> send.getText().toString().endsWith("s后重发"));

        // Read only after the countdown starts, because only then has the server issued a code for
        // this number.
        type(R.id.ed_sms_code, server.getSmsCode("13812345678"));
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(R.id.bt_login);
        // A successful login finishes the activity; waiting on isFinishing keeps the assertions
        // from running before the reply is handled.
        waitFor(activity::isFinishing);

        assertNotNull(SpUtils.get("TOKEN_KEY", null));
        assertEquals("13812345678", SpUtils.<UserInfo>get("USER_INFO_KEY", null).getMobile());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneCodeInputMistakesShowTheirToasts() {
        openPhoneCodePage();
        // Each tap meets the next validation in order: no number, a number starting with 12 that
        // fails the format check, no check answer, then login with no SMS code, and finally login
        // with the protocol box unchecked.
        tap(R.id.tv_send_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_phone_number, "12812345678");
        tap(R.id.tv_send_code);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_phone_number, "13812345678");
        tap(R.id.tv_send_code);
        assertEquals("请输入计算结果", ShadowToast.getTextOfLatestToast());
        tap(R.id.bt_login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_sms_code, "123456");
        tap(R.id.bt_login);
        assertEquals(activity.getString(R.string.read_and_send), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenBeforeANewCheckImageArrivesDropsTheImage() {
        openPhoneCodePage();
        String cookie = SpUtils.get("SERVER_COOKIE", "");
        // Asks for a fresh check image, which replaces the stored cookie, then destroys the screen
        // before the image reply can be shown.
        activity.findViewById(R.id.iv_verify).performClick();
        controller.pause().stop().destroy();
        // A changed cookie shows the reply is in. The case passes as long as handling that reply
        // against the destroyed screen throws nothing.
        waitFor(() -> !cookie.equals(SpUtils.get("SERVER_COOKIE", "")));
        // The reply is in; run the main looper a while so that its image message is handled.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void oneKeyLoginStoresTheSession() throws InterruptedException {
        // The button ignores taps within a second of the page opening.
        Thread.sleep(1100);
        tap(R.id.btnLogin);
        waitFor(activity::isFinishing);

        assertNotNull(SpUtils.get("TOKEN_KEY", null));
        // The stored number comes from the server's one-key answer, not from any field typed here.
        assertEquals("13800138000", SpUtils.<UserInfo>get("USER_INFO_KEY", null).getMobile());
    }

    @Test
    public void wechatLoginRunsFromTheCallbackScreenToLoginByWx() {
        // The first tap on the protocol view, with the box unchecked, only shows the consent
        // toast.
        tap(R.id.protocol);
        assertEquals(activity.getString(R.string.toast_unselect_login_protocol), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(R.id.protocol);
        // Robolectric has no WeChat app installed, so the second tap stops at the app's
        // not-installed toast; the auth reply is then delivered by hand.
        assertEquals("手机中没有安装微信客户端!", ShadowToast.getTextOfLatestToast());

        // What the WeChat app sends back once the user agrees: an auth answer with its code.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code is issued by the server, so the app's later exchange of it for a session is one
        // the server accepts.
        resp.code = server.issueWechatCode();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send starts an activity in the target package; under Robolectric that start is only
        // recorded, so the recorded intent is taken back and used to build WXEntryActivity
        // directly.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // create alone is enough for the entry screen to handle the reply; the login screen then
        // finishes once the session arrives.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).create().get();
        waitFor(activity::isFinishing);

        assertTrue(entry.isFinishing());
        assertNotNull(SpUtils.get("TOKEN_KEY", null));
        // This nickname comes from the server's WeChat profile, so it shows the session came
        // through the WeChat path.
        assertEquals("WeChat user", SpUtils.<UserInfo>get("USER_INFO_KEY", null).getNick_name());
    }

    /**
     * Waits for the check image too, so that its reply can't arrive after this case has ended
     * and run inside the next one.
     */
    private void openPhoneCodePage() {
        tap(R.id.btnMobileLogin);
        ImageView check = activity.findViewById(R.id.iv_verify);
        waitFor(() -> check.getDrawable() != null);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Drains posted work after each click so handlers and debounce resets run before the next
        // step.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network replies arrive on their own time. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second ceiling: each pass sleeps 20 ms and then drains the looper, so at most about
        // 500 passes run before the timeout assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the case rather than being swallowed, so the loop never spins
                // on past a broken sleep.
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
