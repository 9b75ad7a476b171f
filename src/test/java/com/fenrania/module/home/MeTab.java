/*
 * Test helper shared by the home tests: creating one starts a fresh home and blocks until the
 * visitor login has given the view model a user. Its methods switch the home to the Me tab, tap
 * rows there, or route to a path, and then turn the start the app asked for into a running
 * activity. Because Robolectric only records starts, started() waits for one, checks its class and
 * builds the screen from the recorded intent.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import com.fenrania.and.wkabd.AppHost;
import com.fenrania.module.home.binding.FragHomeUserBinding;
import com.fenrania.module.home.ui.fragment.FragHomeUser;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.fenrania.proxy.home.navigation.HomeRouter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Function;

/** The Me tab's screens as the home opens them, after the visitor login. */
final class MeTab {
    final ActMain home;
    final ViewModelHome vm;

    private MeTab() throws Exception {
        home = DeviceLoginTest.startHome();
        vm = new ViewModelProvider(home).get(ViewModelHome.class);
        // The constructor blocks until the login has posted a user, so every MeTab starts out with
        // a user id.
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);
    }

    /** The home, with the visitor logged in. */
    static MeTab start() throws Exception {
        return new MeTab();
    }

    /**
     * Reads the view model's current user, which logout sets back to null, as SettingsTest shows.
     */
    int userId() {
        return vm.getUserInfo().getValue().getId();
    }

    /** Switches the home to the Me tab and returns its binding. */
    FragHomeUserBinding tab() {
        home.findViewById(R.id.home_img_user).performClick();
        // The tab switch commits its fragment through the main looper, so the looper is idled
        // before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        // The fragment is found under its class name as tag, and its data binding is read back
        // from its view.
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag(FragHomeUser.class.getName()).requireView());
    }

    /** Taps a row of the Me tab and starts the screen it asked for. */
    <T extends Activity> T tap(Function<FragHomeUserBinding, View> row, Class<T> screen) {
        row.apply(tab()).performClick();
        return started(screen);
    }

    /** Opens the route as the app does and starts the screen the router asked for. */
    static <T extends Activity> T open(String route, Class<T> screen) {
        new HomeRouter().openPath(route);
        return started(screen);
    }

    /** Starts the screen that the app asked the host to start last, once the router has asked for it. */
    static <T extends Activity> T started(Class<T> screen) {
        AppHost.waitForStart(screen);
        // Takes the oldest unread start; if an earlier start was left unread, it is that one, and
        // the class check below fails.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
