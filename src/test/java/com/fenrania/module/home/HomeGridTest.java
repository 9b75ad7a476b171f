/*
 * Robolectric tests of the home tab: the grid of cloned apps, the guide shown when there are none,
 * and the alert dialog and offer badge the server sends at start. cloned() registers a package
 * with the host's package manager, giving it a label and an icon drawable, and then installs it
 * into the VirtualCore engine. The home is then started through DeviceLoginTest.startHome and
 * checked for what it shows. FeedbackTest and LaunchTest reuse cloned().
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrozo.virtual.client.core.VirtualCore;
import com.elrozo.virtual.remote.VAppInstallerParams;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActMain;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import backend.BackendServer;

/** The home tab from the program's start: the clones in the engine, the guide, the server's alert. */
@RunWith(AppRunner.class)
public class HomeGridTest {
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

    /** Puts a package on the host with its label and icon, and clones it into the engine. */
    static void cloned(String packageName, String label, int iconColor) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The icon id set here must match the one given to addDrawableResolution below, or the
        // package manager finds no drawable for this package's icon.
        info.applicationInfo.icon = 1;
        shadowOf(AppHost.app().getPackageManager()).installPackage(info);
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(iconColor);
        // Gives the GradientDrawable an intrinsic size, which it otherwise reports as -1.
        icon.setSize(48, 48);
        shadowOf(AppHost.app().getPackageManager()).addDrawableResolution(packageName, 1, icon);
        // The engine's install must return status 0; any other status stops the test here rather
        // than later with an empty grid.
        assertEquals(0, VirtualCore.get().installPackage(Uri.parse("package:" + packageName), new VAppInstallerParams()).status);
    }

    @Test
    public void theGridShowsEachCloneWithItsNameAndIcon() throws Exception {
        cloned("com.example.chat", "Chat", Color.RED);
        cloned("com.example.photos", "Photos", Color.BLUE);
        ActMain home = DeviceLoginTest.startHome();
        RecyclerView grid = home.findViewById(R.id.home_rv);
        // The grid fills after the home has started, so the test waits for both items.
        AppHost.waitFor(() -> grid.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_main_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_ll_guide_layout).getVisibility());

        // The expected colors and names are in the order the clones were made, Chat first, and the
        // loop expects the grid to keep that order.
        int[] colors = {Color.RED, Color.BLUE};
        String[] names = {"Chat", "Photos"};
        for (int i = 0; i < 2; i++) {
            View item = grid.getChildAt(i);
            assertTrue(((TextView) item.findViewById(R.id.tv_item_home_name)).getText().toString().contains(names[i]));
            ImageView icon = item.findViewById(R.id.iv_item_home_app_icon);
            // Each icon is set after its item is bound, so the loop waits for it.
            AppHost.waitFor(() -> icon.getDrawable() != null);
            Drawable drawable = icon.getDrawable();
            // Reading back RED or BLUE shows the icon came from the drawable that cloned()
            // registered for that package.
            assertEquals(colors[i], ((GradientDrawable) drawable).getColor().getDefaultColor());
            // No clone has been opened yet, so every item's green_diot view stays invisible;
            // LaunchTest shows it turning visible after a launch.
            assertEquals(View.INVISIBLE, item.findViewById(R.id.iv_item_home_green_diot).getVisibility());
        }
    }

    @Test
    public void withNoCloneTheGuideShows() throws Exception {
        ActMain home = DeviceLoginTest.startHome();
        // With no clone, the guide is shown and the grid layout is gone.
        AppHost.waitFor(() -> home.findViewById(R.id.home_ll_guide_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.home_main_layout).getVisibility());
        assertEquals("Welcome to Clone Space", ((TextView) home.findViewById(R.id.tv_home_welcome_title)).getText().toString());
    }

    @Test
    public void theServersAlertOpensItsDialogAndTheOfferBadge() throws Exception {
        ActMain home = DeviceLoginTest.startHome();
        View decor = home.getWindow().getDecorView();
        // The server's alert comes after login, so the test waits for its dialog title to appear.
        AppHost.waitFor(() -> decor.findViewById(R.id.dialog_home_common_title) != null);
        assertEquals("Welcome", ((TextView) decor.findViewById(R.id.dialog_home_common_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_float_layout).getVisibility());
        AppHost.idle(1500);
        // About 1.5 seconds into a countdown with less than an hour left, it reads 00:59:5x, so
        // only the first seven characters are compared.
        assertEquals("00:59:5", ((TextView) home.findViewById(R.id.tv_home_float_time)).getText().toString().substring(0, 7));
        decor.findViewById(R.id.dg_home_common_cancle_btn).performClick();
        AppHost.idle(500);
        // After the dialog is cancelled, the home still has its grid.
        assertNotNull(home.findViewById(R.id.home_rv));
    }
}
