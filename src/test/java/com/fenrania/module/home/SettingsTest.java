/*
 * Robolectric tests of the settings reached from the Me tab: logout, the update check, the about
 * and security screens, deleting the account, choosing a language, and the all-files permission
 * prompt. Each test starts the home through MeTab, so a visitor is logged in before anything else
 * happens. A screen is then opened by tapping its row or by routing to it with MeTab.open. The
 * checks read UserSession, the home's ViewModelHome, the BackendServer's requests and users, and
 * the activities started.
 */
package com.fenrania.module.home;

import static com.fenrania.proxy.home.table.RouterTablePaths.TABLE_PATH_ACT_SETTING_SAFE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;
import com.fenrania.and.libapp.util2.UserSession;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.module.home.ui.dialog.DialogCommonMessage;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActUserSetting;
import com.fenrania.module.home.ui.activity.ActUserSettingAbout;
import com.fenrania.module.home.ui.activity.ActUserSettingLanguage;
import com.fenrania.module.home.ui.activity.ActUserSettingSafe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Settings and language from the Me tab, and account security as settings opens it. */
@RunWith(AppRunner.class)
public class SettingsTest {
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
    public void logOutClearsTheStoredUser() throws Exception {
        MeTab me = MeTab.start();
        ActUserSetting setting = me.tap(b -> b.homeUserLlSetting, ActUserSetting.class);
        setting.getMBinding().homeUserSettingBtnQuit.performClick();
        // Only the main looper is idled, so the checks below expect logout to have finished once
        // its queued main-thread work has run.
        ShadowLooper.idleMainLooper();
        // Logout clears both the session, whose id then reads "null", and the view model's user,
        // and it finishes the settings screen.
        assertEquals("null", UserSession.getUserId());
        assertNull(me.vm.getUserInfo().getValue());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void checkForUpdateAsksTheServer() throws Exception {
        ActUserSetting setting = MeTab.start().tap(b -> b.homeUserLlSetting, ActUserSetting.class);
        setting.getMBinding().homeUserSettingLlCheckupdate.performClick();
        // Only the request path is checked; the server's upgrade answer is not examined.
        AppHost.waitFor(() -> server.requests.stream().anyMatch(r -> r.path.equals("api/tools/upgrade")));
    }

    @Test
    public void aboutAndSecurityOpenFromSettings() throws Exception {
        ActUserSetting setting = MeTab.start().tap(b -> b.homeUserLlSetting, ActUserSetting.class);
        setting.getMBinding().homeUserSettingLlAbout.performClick();
        // MeTab.started fails unless the next recorded start is of this class, so each screen is
        // checked before the next row is tapped.
        MeTab.started(ActUserSettingAbout.class);
        setting.getMBinding().homeUserSettingLlSafe.performClick();
        MeTab.started(ActUserSettingSafe.class);
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        MeTab me = MeTab.start();
        int id = me.userId();
        // The security screen is opened through its route, the way the settings screen opens it.
        ActUserSettingSafe safe = MeTab.open(TABLE_PATH_ACT_SETTING_SAFE, ActUserSettingSafe.class);
        safe.getMBinding().homeUserSettingLlCancellation.performClick();
        // The account is gone from the server first, and only then does the screen finish and the
        // session read "null".
        AppHost.waitFor(() -> !server.hasUser(id));
        AppHost.waitFor(safe::isFinishing);
        assertEquals("null", UserSession.getUserId());
    }

    @Test
    public void deletingTheAccountWithTheServerDownKeepsTheUser() throws Exception {
        MeTab.start();
        // The id is read while the user is stored, so it can be compared after the failed delete.
        String id = UserSession.getUserId();
        ActUserSettingSafe safe = MeTab.open(TABLE_PATH_ACT_SETTING_SAFE, ActUserSettingSafe.class);
        // The server is stopped only after the screen is open, so only the delete request fails.
        server.stop();
        safe.getMBinding().homeUserSettingLlCancellation.performClick();
        // A toast reports the failure, while the stored user and the open screen are both left as
        // they were.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(id, UserSession.getUserId());
        assertFalse(safe.isFinishing());
    }

    @Test
    public void choosingALanguageStoresItAndRebinds() throws Exception {
        MeTab me = MeTab.start();
        ActUserSettingLanguage language = me.tap(b -> b.homeUserLlLanguage, ActUserSettingLanguage.class);
        RecyclerView list = language.getMBinding().homeSettingLaugageRv;
        list.measure(0, 0);
        // Measuring and laying the list out by hand creates its view holders; without a layout
        // pass, findViewHolderForAdapterPosition finds none.
        list.layout(0, 0, 1080, 1920);
        // The row at position 1 is the language that the checks below expect to be "es".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("es", LanguageUtils.getAppliedLanguage().getLanguage());
        assertEquals("es", me.vm.getMSetLanguage().getValue().getLanguage());
        // The selection moves, so item 1 becomes selected and item 0 is no longer selected.
        assertTrue(language.getMAdapter().getItem(1).isSelected());
        assertFalse(language.getMAdapter().getItem(0).isSelected());
    }

    @Test
    public void thePermissionsRowAsksAllFilesAccessForTheClones() throws Exception {
        MeTab me = MeTab.start();
        me.tab().homeUserLlPermission.performClick();
        ShadowLooper.idleMainLooper();
        // The permission row shows a DialogCommonMessage fragment, and its OK button is found in
        // that fragment's own view.
        android.view.View ok = me.home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogCommonMessage).findFirst().get().requireView().findViewById(R.id.dg_home_common_ok_btn);
        // Drains earlier starts, so the next recorded start is the one made by the OK button.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) { }
        ok.performClick();
        // Read from the home's shadow, since the dialog starts the settings page through the home.
        android.content.Intent asked = shadowOf(me.home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());
        // The request opens the all-files-access settings page for this app, naming it by a
        // package: uri.
        assertEquals("package:" + me.home.getPackageName(), asked.getDataString());
    }
}
