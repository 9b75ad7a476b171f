/*
 * Drives cloning from the home screen end to end: the add button opens ActCloneApp for a result,
 * its list shows the server's hot apps above apps installed into the shadow package manager, and
 * the chosen app goes back to ActMain, which installs it into VirtualCore and shows it on the
 * grid. Helpers keep the home, both controllers and the pending IntentForResult in fields, so
 * pressAdd needs openCloneScreen to have run first. Hot apps come from BackendServer.downloads,
 * and their download runs through FileDownloadService started by hand.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.liulishuo.filedownloader.services.FileDownloadService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Cloning apps of the device from the home's add button. */
@RunWith(AppRunner.class)
public class CloneAppTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        // Set before boot so that services the app binds while booting are real service classes;
        // as a JVM-wide system property it is cleared again after each test.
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
        // Only the package name, label and uid are filled in; tests later find the clone screen's
        // rows by this label.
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
    private ActivityController<ActMain> homeController;
    private ActivityController<ActCloneApp> screenController;

    /** The server's two hot apps under their title, listed above the device's apps. */
    private static final int HOT_ROWS = 3;

    /** The home's add button, and the clone screen it opened, with the device's apps listed. */
    private ActCloneApp openCloneScreen(int rows) throws Exception {
        // The home starts with no clones, so shown waits for an empty grid and closes the server's
        // alert before add is tapped.
        homeController = DeviceLoginTest.startHomeController();
        home = CloneMenuTest.shown(homeController.get(), 0);
        return pressAdd(rows);
    }

    /** The add button of the home that is open, and the clone screen it opened. */
    private ActCloneApp pressAdd(int rows) throws Exception {
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Drains earlier for-result starts, so the one read after the click is the clone screen's
        // own request.
        while (shadowOf(home).getNextStartedActivityForResult() != null) { }
        home.findViewById(R.id.home_img_add).performClick();
        AppHost.waitForStart(ActCloneApp.class);
        open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActMain.REQUEST_CLONE_APP, open.requestCode);
        // The home is paused before the clone screen is set up, in the order the device would run
        // them.
        homeController.pause();
        screenController = Robolectric.buildActivity(ActCloneApp.class, open.intent).setup();
        ActCloneApp screen = screenController.get();
        RecyclerView list = screen.findViewById(R.id.home_add_rv_local);
        // The list holds the HOT_ROWS hot entries plus one row per device app; with two device
        // apps it must reach 5 children.
        AppHost.waitFor(() -> list.getChildCount() == HOT_ROWS + rows);
        return screen;
    }

    @Test
    public void anAppChosenOnTheCloneScreenIsClonedAndShowsOnTheGrid() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = openCloneScreen(2);
        ((View) CloneMenuTest.withText(screen.findViewById(R.id.home_add_rv_local), "Notes").getParent()).performClick();
        // Tapping a row finishes the clone screen at once with its result.
        assertTrue(screen.isFinishing());
        // The result intent goes through a parcel first, so ActMain reads its extras the way they
        // arrive from another activity.
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), parceled(shadowOf(screen).getResultIntent()));

        AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(0, "com.example.notes"));
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Notes"));
        // Only the chosen app is cloned; Maps, listed beside it, stays out of VirtualCore.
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
        // A "maps" query leaves two rows and shows neither Notes nor the hot app Chat.
        AppHost.waitFor(() -> list.getChildCount() == 2);
        assertNull(CloneMenuTest.withText(list, "Notes"));
        assertNull(CloneMenuTest.withText(list, "Chat"));
        search.setQuery("", false);
        // Clearing the query brings back all five rows, hot ones included.
        AppHost.waitFor(() -> list.getChildCount() == HOT_ROWS + 2);
        // a shorter query after a longer one searches the whole list again
        search.setQuery("example.m", false);
        AppHost.waitFor(() -> list.getChildCount() == 2);
        search.setQuery("example.", false);
        // The count returns to HOT_ROWS + 2, so "example." was matched against the whole list
        // rather than the two rows left by "example.m".
        AppHost.waitFor(() -> list.getChildCount() == HOT_ROWS + 2);
    }

    @Test
    public void theCloneScreenOpenedAgainGivesTheSameAppItsNextCopy() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        for (int copies = 1; copies <= 2; copies++) {
            // The first pass opens the home; the second taps add again on the same home, using the
            // fields the first pass set.
            ActCloneApp screen = copies == 1 ? openCloneScreen(1) : pressAdd(1);
            ((View) CloneMenuTest.withText(screen.findViewById(R.id.home_add_rv_local), "Notes").getParent()).performClick();
            shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            // The clone screen is torn down and the home resumed before waiting, so the next
            // pressAdd starts from a resumed home.
            screenController.pause().stop().destroy();
            homeController.resume();
            // An effectively final copy of the counter for the lambdas: pass 1 expects virtual
            // user 0 and one grid cell, pass 2 user 1 and two cells.
            int copy = copies;
            AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(copy - 1, "com.example.notes"));
            RecyclerView grid = home.findViewById(R.id.home_rv);
            AppHost.waitFor(() -> grid.getChildCount() == copy);
        }
    }

    @Test
    public void severalAppsChosenOnTheMultiCloneScreenAreAllCloned() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = chooseOnTheMultiCloneScreen("Notes", "Maps");
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 2);
        assertTrue(VirtualCore.get().isAppInstalled("com.example.notes"));
        assertTrue(VirtualCore.get().isAppInstalled("com.example.maps"));
    }

    @Test
    public void anAppThatFailsToInstallLeavesTheOthersChosenWithItToBeCloned() throws Exception {
        onTheDevice("com.example.notes", "Notes");
        onTheDevice("com.example.maps", "Maps");
        ActCloneApp screen = chooseOnTheMultiCloneScreen("Notes", "Maps");
        // Notes is removed from the package manager after it was chosen but before ActMain gets
        // the result, so installing it fails while Maps still goes through.
        shadowOf(AppHost.app().getPackageManager()).deletePackage("com.example.notes");
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        AppHost.waitFor(() -> VirtualCore.get().isAppInstalled("com.example.maps"));
        assertTrue(!VirtualCore.get().isAppInstalled("com.example.notes"));
    }

    /** Opens the multi-clone screen from the clone screen, and hands [labels]' apps back to the clone screen. */
    private ActCloneApp chooseOnTheMultiCloneScreen(String... labels) throws Exception {
        ActCloneApp screen = openCloneScreen(labels.length);
        ((com.fenrania.and.libapp.view.TitleBar) screen.findViewById(R.id.home_add_titlebar)).getChildAt(2).performClick();
        AppHost.waitForStart(ActMutlInstall.class);
        ShadowActivity.IntentForResult many = shadowOf(screen).getNextStartedActivityForResult();
        ActMutlInstall multi = Robolectric.buildActivity(ActMutlInstall.class, many.intent).setup().get();
        RecyclerView list = multi.findViewById(R.id.home_mutl_add_rv_local);
        // The last label's row showing is taken as the list having loaded.
        AppHost.waitFor(() -> CloneMenuTest.withText(list, labels[labels.length - 1]) != null);
        View add = multi.findViewById(R.id.btn_home_mutl_add);
        // The add button starts disabled while nothing is chosen.
        assertTrue(!add.isEnabled());
        // Each label's row is chosen through its item_tv_jia view, not by tapping the row itself.
        for (String label : labels) rowOf(list, label).findViewById(R.id.item_tv_jia).performClick();
        add.performClick();
        assertTrue(multi.isFinishing());
        // The multi screen's result goes back to the clone screen, which must then finish with its
        // own result for the home.
        shadowOf(screen).receiveResult(many.intent, shadowOf(multi).getResultCode(), shadowOf(multi).getResultIntent());
        assertTrue(screen.isFinishing());
        return screen;
    }

    /** The intent as the device hands it to the other activity: written to a parcel and read back. */
    private static Intent parceled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras unmarshal with this loader, so Parcelable values of the app's classes resolve
        // when ActMain reads them.
        copy.setExtrasClassLoader(ActMain.class.getClassLoader());
        return copy;
    }

    /** The list's row that shows [text]. */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (CloneMenuTest.withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        // Fails the test outright, rather than returning null, when no child row holds the text.
        throw new AssertionError("no row shows " + text);
    }

    /** Chooses the server's hot app [label] on the clone screen and confirms its download. */
    private void chooseHotAppAndConfirm(String label) throws Exception {
        // No device apps are installed, so only the HOT_ROWS rows appear and label must name a hot
        // app.
        ActCloneApp screen = openCloneScreen(0);
        rowOf(screen.findViewById(R.id.home_add_rv_local), label).performClick();
        // The screen is paused, its result delivered, the home resumed, and only then is the
        // screen stopped and destroyed, the order the device would use.
        screenController.pause();
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        homeController.resume();
        screenController.stop().destroy();
        View decor = home.getWindow().getDecorView();
        // The dialog text is the string resource formatted with the label, for example with
        // "Chat".
        String download = home.getString(R.string.str_home_net_install_content, label);
        AppHost.waitFor(() -> CloneMenuTest.withText(decor, download) != null);
        CloneMenuTest.withText(decor, home.getString(R.string.str_home_dialog_ok_btn)).performClick();
        // the host starts the downloader's service, which the download waits for
        String downloader = FileDownloadService.SharedMainProcessService.class.getName();
        // A one-slot array lets the lambda keep the intent it pulled; each poll consumes one
        // started service, so any service started before the downloader is skipped.
        Intent[] started = new Intent[1];
        AppHost.waitFor(() -> (started[0] = shadowOf(AppHost.app()).getNextStartedService()) != null
                && downloader.equals(started[0].getComponent().getClassName()));
        // The service is created and sent one start command, flags 0 and start id 1, by hand,
        // since Robolectric does not run a started service on its own.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
    }

    @Test
    public void aHotAppIsDownloadedFromTheServerAndCloned() throws Exception {
        // The APK bytes are read from target/hot-app.apk and served under the name
        // com.example.chat.apk.
        server.downloads.put("com.example.chat.apk", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target", "hot-app.apk")));
        chooseHotAppAndConfirm("Chat");

        AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(0, "com.example.chat"));
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Chat"));
    }

    @Test
    public void aHotAppThatIsOnTheDeviceIsClonedFromThereWithoutADownload() throws Exception {
        onTheDevice("com.example.chat", "Chat");
        // One device app is listed beside the hot rows, four rows in all.
        ActCloneApp screen = openCloneScreen(1);
        rowOf(screen.findViewById(R.id.home_add_rv_local), "Chat").performClick();
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // with no download confirmed, only the device's copy can be installed
        AppHost.waitFor(() -> VirtualCore.get().isAppInstalledAsUser(0, "com.example.chat"));
    }

    @Test
    public void aDownloadThatIsNoAppShowsTheInstallErrorAndClonesNothing() throws Exception {
        // The served bytes are not an APK, so the download completes but installing fails with the
        // install error toast.
        server.downloads.put("com.example.photos.apk", "not an apk".getBytes());
        chooseHotAppAndConfirm("Photos");

        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.str_home_main_install_error_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!VirtualCore.get().isAppInstalled("com.example.photos"));
    }

    @Test
    public void aDownloadTheServerRefusesShowsTheFailureAndClonesNothing() throws Exception {
        // Nothing is put into server.downloads for Photos, so its download fails and the failure
        // toast shows.
        chooseHotAppAndConfirm("Photos");

        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.str_home_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(!VirtualCore.get().isAppInstalled("com.example.photos"));
    }
}
