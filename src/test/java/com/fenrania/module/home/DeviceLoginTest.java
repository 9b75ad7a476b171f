/*
 * Robolectric tests of the visitor login that the home makes when the app starts, each run against
 * its own BackendServer. A test boots the app host once the server is up, then drives the
 * launcher's splash through its agree button with startHome or startHomeController, which the
 * other test classes here reuse too. The tests then read the user from the home's ViewModelHome
 * and the stored id from UserSession, and check what the server holds. The @After stops the server
 * after every test.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.fenrania.and.binding.R;
import com.fenrania.and.libapp.util2.UserSession;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.and.wkabd.ui.ActSplash;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.viewmodel.ViewModelHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The app's start against the stand-in backend: consent, home, the device (visitor) login. */
@RunWith(AppRunner.class)
public class DeviceLoginTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        // The server is started before the app host boots, so it is already up by the time the
        // home asks for its login.
        server = BackendServer.start();
        AppHost.boot();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app from the launcher, agrees to the terms, and opens the home it routes to. */
    static ActMain startHome() {
        return startHomeController().get();
    }

    /** As startHome, with the home's controller, to take it through its lifecycle. */
    static ActivityController<ActMain> startHomeController() {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class, AppHost.launchIntent()).setup().get();
        // Runs the work the splash's setup queued on the main thread, so its agree button is in
        // place before it is looked up.
        ShadowLooper.idleMainLooper();
        splash.getWindow().getDecorView().findViewById(R.id.loading_tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        // Waits until the app has asked for ActMain, because the routing after the click does not
        // start it within the same idle.
        AppHost.waitForStart(ActMain.class);
        // Robolectric only records activity starts, so the home is built by hand from the very
        // intent the splash sent, extras included.
        Intent home = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), home.getComponent().getClassName());
        // setup() takes the home through create, start and resume; the controller is returned so
        // callers such as LaunchTest can pause and resume it later.
        return Robolectric.buildActivity(ActMain.class, home).setup();
    }

    @Test
    public void homeLogsInAsVisitorStoresTheUserAndGetsItsInfo() throws Exception {
        ActMain home = startHome();
        ViewModelHome vm = new ViewModelProvider(home).get(ViewModelHome.class);
        // The login answer comes back off the main thread, so the test polls until the view model
        // holds a user.
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);
        String id = String.valueOf(vm.getUserInfo().getValue().getId());
        // UserSession keeps the id as a string, so the numeric id is converted before the two are
        // compared.
        assertEquals(id, UserSession.getUserId());

        // a second start of the app logs the same device in as the same visitor
        home.finish();
        // A second home built from the same intent runs the start-up login again.
        Robolectric.buildActivity(ActMain.class, home.getIntent()).setup();
        // logins() counts visitor-login requests, so 2 means the first home's and the second
        // home's.
        AppHost.waitFor(() -> logins() == 2);
        // The extra second lets the second answer be stored before the id is compared again.
        AppHost.idle(1000);
        assertEquals(id, UserSession.getUserId());
        // For an id of 7, for example, the server must hold no user 8, so the repeated login made
        // no new visitor under the next number.
        assertFalse(server.hasUser(Integer.parseInt(id) + 1));
    }

    private long logins() {
        // The server object is the lock for its requests list, which the app's calls add to while
        // this stream reads it.
        synchronized (server) {
            return server.requests.stream().filter(r -> r.path.equalsIgnoreCase("api/login/loginVisitor")).count();
        }
    }

    @Test
    public void expiredLoginShowsTheServersMessageAndDropsTheUser() throws Exception {
        ActMain home = startHome();
        ViewModelHome vm = new ViewModelProvider(home).get(ViewModelHome.class);
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);

        server.expireLogins();
        // With logins expired, this refresh gets the server's expiry answer, which the app shows
        // as a toast.
        vm.refreshUserInfo(false, false);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your login has expired, please log in again.", ShadowToast.getTextOfLatestToast());
        // A dropped or missing user makes the session id read as the string "null", here and in
        // the other tests.
        assertEquals("null", UserSession.getUserId());
    }

    @Test
    public void withTheServerDownNoUserIsStored() throws Exception {
        // With the server down before the app starts, the visitor login can only fail.
        server.stop();
        ActMain home = startHome();
        ViewModelHome vm = new ViewModelProvider(home).get(ViewModelHome.class);
        // There is no event to wait for when nothing should arrive, so the test idles two seconds
        // before checking.
        AppHost.idle(2000);
        assertNull(vm.getUserInfo().getValue());
        assertEquals("null", UserSession.getUserId());
    }

    @Test
    public void storedVipUserGoesStraightHome() throws Exception {
        // Visitors made from now on are VIP, so the first start stores a VIP user.
        server.setVisitorsVip(true);
        ActMain home = startHome();
        ViewModelHome vm = new ViewModelProvider(home).get(ViewModelHome.class);
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);

        ActSplash again = Robolectric.buildActivity(ActSplash.class, AppHost.launchIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        // On the second launch, with a VIP user stored, the consent view is absent and ActMain is
        // asked for straight away.
        assertNull(again.getWindow().getDecorView().findViewById(R.id.loading_tv_content));
        AppHost.waitForStart(ActMain.class);
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
    }
}
