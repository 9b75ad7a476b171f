package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrozo.virtual.client.core.VirtualCore;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActCloneApp;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.ui.activity.ActMutlInstall;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** Cloning apps of the device from the home's add button. */
@RunWith(AppRunner.class)
public class CloneAppTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        server = BackendServer.start();
        AppHost.boot();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    /** An app the user installed on the device. */
    static void onTheDevice(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = 10_050;
        shadowOf(AppHost.app().getPackageManager()).installPackage(info);
    }

    private ActMain home;
    private ShadowActivity.IntentForResult open;

    /** The home's add button, and the clone screen it opened, with the device's apps listed. */
    private ActCloneApp openCloneScreen(int rows) throws Exception {
        home = CloneMenuTest.home(0);
        home.findViewById(R.id.home_img_add).performClick();
        open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActMain.REQUEST_CLONE_APP, open.requestCode);
        ActCloneApp screen = Robolectric.buildActivity(ActCloneApp.class, open.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.home_add_rv_local);
        AppHost.waitFor(() -> list.getChildCount() == rows);
        return screen;
    }

    @Test
    public void anAppChosenOnTheCloneScreenIsClonedAndShowsOnTheGrid() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = openCloneScreen(2);
        ((View) CloneMenuTest.withText(screen.findViewById(R.id.home_add_rv_local), "Notes").getParent()).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(0, "com.example.notes"));
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Notes"));
        assertTrue(!VirtualCore.get().isAppInstalled("com.example.maps"));
    }

    @Test
    public void aSearchNarrowsTheListAndAnEmptySearchShowsAll() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = openCloneScreen(2);
        RecyclerView list = screen.findViewById(R.id.home_add_rv_local);
        SearchView search = screen.findViewById(R.id.add_searchView);
        search.setQuery("maps", false);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertNull(CloneMenuTest.withText(list, "Notes"));
        search.setQuery("", false);
        AppHost.waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void anAppAlreadyClonedGetsAnotherCopyForTheNextUser() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        VirtualCore.get().installPackage(android.net.Uri.parse("package:com.example.notes"), new com.elrozo.virtual.remote.VAppInstallerParams());
        ActCloneApp screen = openCloneScreen(1);
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        ((View) CloneMenuTest.withText(screen.findViewById(R.id.home_add_rv_local), "Notes").getParent()).performClick();
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(1, "com.example.notes"));
        AppHost.waitFor(() -> grid.getChildCount() == 2);
    }

    @Test
    public void severalAppsChosenOnTheMultiCloneScreenAreAllCloned() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = openCloneScreen(2);
        ((com.fenrania.and.libapp.view.TitleBar) screen.findViewById(R.id.home_add_titlebar)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult many = shadowOf(screen).getNextStartedActivityForResult();
        ActMutlInstall multi = Robolectric.buildActivity(ActMutlInstall.class, many.intent).setup().get();
        RecyclerView list = multi.findViewById(R.id.home_mutl_add_rv_local);
        AppHost.waitFor(() -> list.getChildCount() == 2);
        View add = multi.findViewById(R.id.btn_home_mutl_add);
        assertTrue(!add.isEnabled());
        list.getChildAt(0).findViewById(R.id.item_tv_jia).performClick();
        list.getChildAt(1).findViewById(R.id.item_tv_jia).performClick();
        add.performClick();
        assertTrue(multi.isFinishing());
        shadowOf(screen).receiveResult(many.intent, shadowOf(multi).getResultCode(), shadowOf(multi).getResultIntent());
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 2);
        assertTrue(VirtualCore.get().isAppInstalled("com.example.notes"));
        assertTrue(VirtualCore.get().isAppInstalled("com.example.maps"));
    }
}
