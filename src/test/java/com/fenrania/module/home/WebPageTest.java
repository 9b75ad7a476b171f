/*
 * Checks that web pages open with the right title and URL along three routes: the About screen's
 * privacy and terms rows, the home router opening a page served by the local backend, and the
 * splash screen's consent link. Each test starts its own backend and boots the app host before it,
 * and stops the backend after it. The page under test is taken as the activity the app last
 * started. The URL is read from the shadowed WebView and compared with the activity's getX(), and
 * the title with its getY().
 */
package com.fenrania.module.home;

import static com.fenrania.proxy.home.table.RouterTablePaths.TABLE_PATH_ACT_SETTING_ABOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.and.wkabd.ui.ActSplash;
import com.fenrania.module.home.ui.activity.AcWebview;
import com.fenrania.module.home.ui.activity.AcWebviewLoading;
import com.fenrania.module.home.ui.activity.ActUserSettingAbout;
import com.fenrania.proxy.home.navigation.HomeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Web pages with their titles: from About, and opened as the router opens them. */
@RunWith(AppRunner.class)
public class WebPageTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        // The backend is started before the app boots. The router test builds its page address
        // from server.url().
        server = BackendServer.start();
        AppHost.boot();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aboutOpensThePrivacyPolicyAndTheTermsWithTheirTitles() throws Exception {
        MeTab.start();
        ActUserSettingAbout about = MeTab.open(TABLE_PATH_ACT_SETTING_ABOUT, ActUserSettingAbout.class);
        about.getMBinding().homeUserAboutLlPrivacy.performClick();
        AcWebview privacy = MeTab.started(AcWebview.class);
        // getY() must equal the localized privacy title and also the title bar text, so the bar
        // shows the title that was passed in.
        assertEquals(about.getString(R.string.str_login_private_one), privacy.getY());
        assertEquals(privacy.getY(), privacy.getMBinding().homeWebTitlebar.getTitle().toString());
        // The emptiness check comes first, so an empty getX() cannot pass just because it equals
        // an equally empty last-loaded URL.
        assertFalse(privacy.getX().isEmpty());
        assertTrue(privacy.getX().equals(shadowOf(AcWebview.getWebView(privacy)).getLastLoadedUrl()));

        // The same About instance is reused. Its second row starts a new AcWebview, and only that
        // page's title is checked.
        about.getMBinding().homeUserAboutLlServices.performClick();
        AcWebview terms = MeTab.started(AcWebview.class);
        assertEquals(about.getString(R.string.str_login_private_two), terms.getY());
    }

    @Test
    public void aPageOpensFromTheServerWithItsTitleAndReloadsOnceForANewAlert() throws Exception {
        MeTab me = MeTab.start();
        // Clearing the alert first means the later waitFor only sees values fetched during this
        // test.
        me.vm.getAlertInfo().setValue(null);
        String page = server.url() + "help";
        new HomeRouter().openUrlWithTitle(page, "Help");
        AcWebview web = MeTab.started(AcWebview.class);
        assertEquals("Help", web.getMBinding().homeWebTitlebar.getTitle().toString());
        assertEquals(page, shadowOf(AcWebview.getWebView(web)).getLastLoadedUrl());
        // Running the pending main-thread work shows that loading alone causes no reload, so the
        // final count of 1 comes from the alert only.
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(AcWebview.getWebView(web)).getReloadInvocations());

        // the server's alert, fetched twice: only the first is new to the page
        for (int fetch = 0; fetch < 2; fetch++) {
            me.vm.getCommonDialog();
            // Each fetch waits for a non-null alert, then idles 500 ms so the page can react. The
            // second fetch brings the same alert, so the reload count goes from 0 to 1, not to 2.
            AppHost.waitFor(() -> me.vm.getAlertInfo().getValue() != null);
            AppHost.idle(500);
        }
        assertEquals(1, shadowOf(AcWebview.getWebView(web)).getReloadInvocations());
    }

    @Test
    public void theSplashsPrivacyLinkOpensTheLoadingVariantWithItsTitle() throws Exception {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class, AppHost.launchIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        TextView consent = splash.getWindow().getDecorView().findViewById(R.id.loading_tv_content);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span in the consent text is the privacy link. It is clicked only
        // after the system clock has moved on by 2000 ms.
        SystemClock.sleep(2000);
        links[0].onClick(consent);
        AcWebviewLoading web = MeTab.started(AcWebviewLoading.class);
        assertEquals(splash.getString(R.string.str_login_private_one), web.getY());
        assertFalse(web.getX().isEmpty());
        // AcWebview.getWebView also accepts the loading variant, so its URL is read the same way.
        assertTrue(web.getX().equals(shadowOf(AcWebview.getWebView(web)).getLastLoadedUrl()));
    }
}
