package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.fenrania.and.wkabd.AppHost;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.fenrania.proxy.home.navigation.HomeRouter;

import org.robolectric.Robolectric;

/** The Me tab's screens as the home opens them: through their routes, after the visitor login. */
final class MeTab {
    final ActMain home;
    final ViewModelHome vm;

    private MeTab() throws Exception {
        home = DeviceLoginTest.startHome();
        vm = new ViewModelProvider(home).get(ViewModelHome.class);
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);
    }

    /** The home, with the visitor logged in. */
    static MeTab start() throws Exception {
        return new MeTab();
    }

    int userId() {
        return vm.getUserInfo().getValue().getId();
    }

    /** Opens the route as the app does and starts the screen the router asked for. */
    static <T extends Activity> T open(String route, Class<T> screen) {
        new HomeRouter().openPath(route);
        return started(screen);
    }

    /** Starts the screen that the app asked the host to start last. */
    static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
