package com.fenrania.module.home;

import static com.fenrania.proxy.home.table.RouterTablePaths.TABLE_PATH_ACT_SETTING_ABOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.AcWebview;
import com.fenrania.module.home.ui.activity.AcWebviewLoading;
import com.fenrania.module.home.ui.activity.ActUserSettingAbout;
import com.fenrania.proxy.home.navigation.HomeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;

/** Web pages with their titles: from About, and opened as the router opens them. */
@RunWith(AppRunner.class)
public class WebPageTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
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
        assertEquals(about.getString(R.string.str_login_private_one), privacy.getY());
        assertEquals(privacy.getY(), privacy.getMBinding().homeWebTitlebar.getTitle().toString());
        assertFalse(privacy.getX().isEmpty());
        assertTrue(privacy.getX().equals(shadowOf(AcWebview.getWebView(privacy)).getLastLoadedUrl()));

        android.os.SystemClock.sleep(600);
        about.getMBinding().homeUserAboutLlServices.performClick();
        AcWebview terms = MeTab.started(AcWebview.class);
        assertEquals(about.getString(R.string.str_login_private_two), terms.getY());
    }

    @Test
    public void aPageOpensFromTheServerWithItsTitle() throws Exception {
        String page = server.url() + "help";
        new HomeRouter().openUrlWithTitle(page, "Help");
        AcWebview web = MeTab.started(AcWebview.class);
        assertEquals("Help", web.getMBinding().homeWebTitlebar.getTitle().toString());
        assertEquals(page, shadowOf(AcWebview.getWebView(web)).getLastLoadedUrl());
    }

    @Test
    public void theLoadingVariantShowsItsPageWithItsTitle() throws Exception {
        String page = server.url() + "terms";
        new HomeRouter().openUrlWithTitleSimple(page, "Terms");
        AcWebviewLoading web = MeTab.started(AcWebviewLoading.class);
        assertEquals("Terms", web.getY());
        assertEquals(page, shadowOf(AcWebview.getWebView(web)).getLastLoadedUrl());
    }
}
