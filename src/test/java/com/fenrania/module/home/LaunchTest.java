/*
 * Robolectric tests of opening a cloned app, both by tapping its icon on the home grid and through
 * a home-screen shortcut pinned from the clone's menu. Each test clones a package with
 * HomeGridTest.cloned and gives it a launcher activity with launcherOf, so the engine has an
 * activity to start. started() drains the starts the app asked the host for, and the tests call it
 * to clear old starts before the step they check. The checks cover the started intents, the
 * running state in the engine's VActivityManager, and toasts.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrozo.virtual.client.ipc.VActivityManager;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.ui.activity.ActStartLauncher;
import com.fenrania.module.home.ui.activity.ActVirtualBoxLauncher;
import com.elrozo.virtual.client.core.VirtualCore;
import android.content.pm.ShortcutManager;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import backend.BackendServer;

/** Opening a clone from the home grid. */
@RunWith(AppRunner.class)
public class LaunchTest {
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

    /** Gives the host package a launcher activity, so the host can start it. */
    static ComponentName launcherOf(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager pm = shadowOf(AppHost.app().getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN and LAUNCHER filter lets a launcher query for the package find its Main
        // activity, as it would for an installed app.
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    /** Every activity the app asked the host to start since the last call. */
    static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the record
        // and a later call sees only newer starts.
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    @Test
    public void tappingACloneShowsTheLaunchScreenAndStartsItsPackageThroughTheEngine() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        ComponentName main = launcherOf("com.example.chat");
        ActivityController<ActMain> controller = DeviceLoginTest.startHomeController();
        ActMain home = controller.get();
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        // Idles 1.6 seconds before the tap, as FeedbackTest also does, and started() then throws
        // away every start recorded so far.
        AppHost.idle(1600);
        started();

        grid.getChildAt(0).findViewById(R.id.iv_item_home_app_icon).performClick();
        List<Intent> intents = new ArrayList<>();
        // Each started() call empties the record, so the intents are gathered across polls until
        // both starts have arrived.
        AppHost.waitFor(() -> { intents.addAll(started()); return intents.size() == 2; });
        // The router starts the launch screen from its own thread, so the two starts come in either order.
        intents.sort(java.util.Comparator.comparing(i -> main.equals(i.getComponent())));
        // The sort key is whether the intent targets the clone's Main; false sorts before true, so
        // the launch screen comes first and the clone second.
        assertEquals(ActStartLauncher.class.getName(), intents.get(0).getComponent().getClassName());
        assertEquals(main, intents.get(1).getComponent());
        // The engine, not the host, now counts the clone as running for user 0.
        assertTrue(VActivityManager.get().isAppRunning("com.example.chat", 0));

        // The launch screen is built from its recorded intent; its title must name the package,
        // and it finishes on its own.
        ActStartLauncher launching = Robolectric.buildActivity(ActStartLauncher.class, intents.get(0)).setup().get();
        assertTrue(((TextView) launching.findViewById(R.id.tv_start_launch_title)).getText().toString().contains("com.example.chat"));
        AppHost.waitFor(launching::isFinishing);

        controller.pause().resume();
        // After the home is paused and resumed, the clone's green_diot view turns visible.
        AppHost.waitFor(() -> grid.getChildAt(0).findViewById(R.id.iv_item_home_green_diot).getVisibility() == View.VISIBLE);
    }

    /** From the home: the clone's "more" button, then the menu's "Add to home screen"; the pinned shortcut's intent. */
    private static Intent pinShortcutFromTheMenu() throws Exception {
        CloneMenuTest.menuEntry(CloneMenuTest.home(1), 0, 2);
        ShortcutManager shortcuts = AppHost.app().getSystemService(ShortcutManager.class);
        // Exactly one shortcut must be pinned, and its intent is what a tap on the home screen
        // would send.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        return shortcuts.getPinnedShortcuts().get(0).getIntent();
    }

    @Test
    public void aShortcutMadeFromTheMenuOpensTheSameClone() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        ComponentName main = launcherOf("com.example.chat");
        Intent shortcut = pinShortcutFromTheMenu();
        // Drains the starts made while pinning, so the check below sees only what the shortcut
        // starts.
        started();

        // Built from the pinned intent, the shortcut's launcher starts the clone's Main through
        // the engine and then finishes.
        ActVirtualBoxLauncher launcher = Robolectric.buildActivity(ActVirtualBoxLauncher.class, shortcut).setup().get();
        List<Intent> intents = new ArrayList<>();
        // Gathers across polls, because each started() call empties the record.
        AppHost.waitFor(() -> { intents.addAll(started()); return !intents.isEmpty(); });
        assertEquals(main, intents.get(0).getComponent());
        assertTrue(VActivityManager.get().isAppRunning("com.example.chat", 0));
        AppHost.waitFor(launcher::isFinishing);
    }

    @Test
    public void aShortcutToAnUninstalledCloneShowsTheOpenErrorAndCloses() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        launcherOf("com.example.chat");
        Intent shortcut = pinShortcutFromTheMenu();
        // Uninstalling the clone from the engine for user 0 after pinning leaves a shortcut whose
        // clone is gone.
        VirtualCore.get().uninstallPackageAsUser("com.example.chat", 0);
        started();

        ActVirtualBoxLauncher launcher = Robolectric.buildActivity(ActVirtualBoxLauncher.class, shortcut).setup().get();
        AppHost.waitFor(launcher::isFinishing);
        // The launcher starts nothing, shows the open-error toast and finishes.
        assertTrue(started().isEmpty());
        assertEquals(launcher.getString(R.string.str_home_shoot_error_tip), ShadowToast.getTextOfLatestToast());
    }
}
