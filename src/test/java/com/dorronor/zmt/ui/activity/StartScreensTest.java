/*
 * Runs WelcomeActivity, MainActivity and WebActivity under Robolectric with no application
 * override. The welcome cases use startWithoutConsent to build the launcher and take the
 * PrivacyProtocolDialog it shows. They then tap the yes or no button or the policy link, and read
 * consent back from Hawk under AGREE_PROTOCOL_KEY. The other cases check the main screen's tab
 * selection and back key, and the web screen's title, loaded URL, mixed-content mode and back
 * button.
 */
package com.dorronor.zmt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.TestBackend;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.dialog.PrivacyProtocolDialog;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.DisplayUtils;

/**
 * The launcher's consent dialog, the main screen's tabs and the web page, as MyApplication and the
 * manifest start them, with the settings request answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so the server is listening before any screen sends its
        // settings request.
        TestBackend.get();
    }

    /** Taps like a user: ButterKnife's click debouncing is released on the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one-element array hands the built activity back to the caller alongside the returned
     * dialog; the cast assumes no consent is stored yet, so the consent dialog is the latest one
     * shown.
     */
    private static PrivacyProtocolDialog startWithoutConsent(WelcomeActivity[] welcome) {
        welcome[0] = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // setup has already run create through resume, so the dialog shown during start-up is the
        // latest one by now.
        PrivacyProtocolDialog dialog = (PrivacyProtocolDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void yesStoresConsentAndOpensTheMainScreen() {
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        tap(startWithoutConsent(welcome).findViewById(R.id.tv_yes));
        // The default FALSE applies when the key is absent, so this passes only if the tap wrote
        // true.
        assertTrue(Hawk.get("AGREE_PROTOCOL_KEY", Boolean.FALSE));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome[0]).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome[0].isFinishing());

        // With consent stored, the next start goes straight on.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noClosesTheApp() {
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        PrivacyProtocolDialog dialog = startWithoutConsent(welcome);
        tap(dialog.findViewById(R.id.tv_no));
        assertTrue(welcome[0].isFinishing());
        assertFalse(dialog.isShowing());
        // The refusal path writes no consent, so the default FALSE comes back.
        assertFalse(Hawk.get("AGREE_PROTOCOL_KEY", Boolean.FALSE));
    }

    @Test
    public void linkOpensTheConfiguredPrivacyPolicy() throws Exception {
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        PrivacyProtocolDialog dialog = startWithoutConsent(welcome);
        // The link targets come from the server's settings, so the loop drains the looper every 20
        // ms for up to 15 s until DisplayUtils holds them.
        for (long end = System.currentTimeMillis() + 15000; DisplayUtils.getConfig() == null; Thread.sleep(20)) {
            assertTrue("no settings", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Spanned head = (Spanned) dialog.tv_head.getText();
        ClickableSpan[] spans = head.getSpans(0, head.length(), ClickableSpan.class);
        // The head text carries at least two clickable spans, and the second is clicked as the
        // privacy-policy link.
        spans[1].onClick(dialog.tv_head);
        Intent intent = shadowOf(welcome[0]).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the server's base address plus the page path, which shows the link
        // follows the configured settings.
        assertEquals(TestBackend.get().getBaseUrl() + "page/privacy_policy", intent.getStringExtra("url"));
        assertEquals("隐私政策", intent.getStringExtra("title"));
    }

    @Test
    public void tabsAndSwipesSwitchPagesAndBackGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        View home = main.findViewById(R.id.tab_home);
        View mine = main.findViewById(R.id.tab_mine);
        // Home is the selected tab on start.
        assertTrue(home.isSelected());

        tap(mine);
        // Tapping the mine tab moves the pager to page 1 and moves the selection with it.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(mine.isSelected());
        assertFalse(home.isSelected());

        // A swipe is made by setting the page directly; the pager's page change moves the
        // selection back to home.
        pager.setCurrentItem(0);
        assertTrue(home.isSelected());

        // Back on the main screen sends the user to the launcher home instead of finishing the
        // activity.
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/page/kefu").putExtra("title", "客服");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        TitleBar bar = web.findViewById(R.id.title_bar);
        // The test relies on the bar's child order: index 1 is read as the title and index 0 is
        // tapped as back.
        assertEquals("客服", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("http://127.0.0.1/page/kefu", shadowOf(web.webView).getLastLoadedUrl());
        // A secure page may not pull in plain-http scripts or other content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());
        // Tapping the bar's left child closes the page.
        tap(bar.getChildAt(0));
        assertTrue(web.isFinishing());
    }
}
