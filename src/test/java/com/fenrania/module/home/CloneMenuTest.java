/*
 * Exercises the menu each clone opens on the home grid: uninstall, rename and icon, device model,
 * and multi-uninstall. Clones are put in place with HomeGridTest.cloned before the home starts,
 * home(n) waits for n grid cells and closes the server's alert, and menuEntry opens one cell's
 * menu and taps an entry by index. withText is the finder the other home tests share to reach
 * views by their shown text.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrozo.virtual.client.core.VirtualCore;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.ui.activity.ActModifyPhone;
import com.fenrania.module.home.ui.activity.ActMutlUninstall;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import com.elrozo.virtual.client.ipc.VDeviceManager;
import com.elrozo.virtual.remote.VDeviceConfig;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;

/** A clone's menu on the home grid. */
@RunWith(AppRunner.class)
public class CloneMenuTest {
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

    /** The shown view whose text is [text], or null. */
    static View withText(View root, String text) {
        // Only a shown TextView whose text equals the whole of text matches; contentEquals also
        // compares against styled text.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the first match wins when several views show the
                // same text.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null both when nothing matches and when the only match is hidden.
        return null;
    }

    /** The home with its clones shown and the server's alert closed. */
    static ActMain home(int clones) throws Exception {
        return shown(DeviceLoginTest.startHome(), clones);
    }

    /** The started [home] once its clones show, with the server's alert closed. */
    static ActMain shown(ActMain home, int clones) throws Exception {
        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == clones);
        // The alert's cancel button is waited for on its own once the grid holds exactly clones
        // cells, then tapped.
        AppHost.waitFor(() -> home.getWindow().getDecorView().findViewById(R.id.dg_home_common_cancle_btn) != null);
        home.getWindow().getDecorView().findViewById(R.id.dg_home_common_cancle_btn).performClick();
        return home;
    }

    /** Opens the menu of the grid's clone at [position] and taps its entry [entry]. */
    static void menuEntry(ActMain home, int position, int entry) throws Exception {
        RecyclerView grid = home.findViewById(R.id.home_rv);
        // The host is idled for 1600 before the cell's more button is tapped.
        AppHost.idle(1600);
        grid.getChildAt(position).findViewById(R.id.btn_item_home_right_more).performClick();
        View decor = home.getWindow().getDecorView();
        // Waits until the menu list exists and has more than entry rows; entry 3 needs at least 4.
        AppHost.waitFor(() -> {
            RecyclerView menu = decor.findViewById(R.id.dialog_home_vapp_menu_list);
            return menu != null && menu.getChildCount() > entry;
        });
        ((RecyclerView) decor.findViewById(R.id.dialog_home_vapp_menu_list)).getChildAt(entry).performClick();
    }

    @Test
    public void uninstallAsksFirstThenRemovesTheCloneFromTheEngineAndTheGrid() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        HomeGridTest.cloned("com.example.photos", "Photos", Color.BLUE);
        ActMain home = home(2);
        RecyclerView grid = home.findViewById(R.id.home_rv);

        // Entry 3 on the first cell, Chat, starts its uninstall.
        menuEntry(home, 0, 3);
        View decor = home.getWindow().getDecorView();
        AppHost.waitFor(() -> withText(decor, home.getString(R.string.str_home_dialog_ok)) != null);
        // Until the confirmation is tapped the clone is still installed, so the dialog asks before
        // anything is removed.
        assertTrue(VirtualCore.get().isAppInstalledAsUser(0, "com.example.chat"));
        withText(decor, home.getString(R.string.str_home_dialog_ok)).performClick();

        AppHost.waitFor(() -> grid.getChildCount() == 1);
        assertFalse(VirtualCore.get().isAppInstalledAsUser(0, "com.example.chat"));
        // Photos moves up to position 0 once Chat is gone.
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Photos"));
        assertEquals(home.getString(R.string.str_home_main_uninstall_ok_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameAndIconAreStoredForThatCloneAndResetBringsBackTheApps() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        HomeGridTest.cloned("com.example.photos", "Photos", Color.BLUE);
        ActMain home = home(2);
        RecyclerView grid = home.findViewById(R.id.home_rv);

        // Entry 0 opens the edit dialog with the name field and the icon list.
        menuEntry(home, 0, 0);
        View decor = home.getWindow().getDecorView();
        AppHost.waitFor(() -> decor.findViewById(R.id.dg_home_ed_edit_name) != null);
        ((TextView) decor.findViewById(R.id.dg_home_ed_edit_name)).setText("Work chat");
        RecyclerView icons = decor.findViewById(R.id.dg_home_rv_icons);
        // The icon list must show its four choices; the one at index 1 is picked.
        AppHost.waitFor(() -> icons.getChildCount() == 4);
        icons.getChildAt(1).performClick();
        decor.findViewById(R.id.dg_home_ed_ok_btn).performClick();
        AppHost.waitFor(() -> "Work chat".contentEquals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText()));
        // The second clone keeps its own name, so the rename is stored for that clone only.
        assertTrue(((TextView) grid.getChildAt(1).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Photos"));

        menuEntry(home, 0, 0);
        AppHost.waitFor(() -> decor.findViewById(R.id.dg_home_ed_reset_all_btn) != null);
        decor.findViewById(R.id.dg_home_ed_reset_all_btn).performClick();
        // After reset the name again contains Chat and is no longer the custom one.
        AppHost.waitFor(() -> ((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText().toString().contains("Chat")
                && !"Work chat".contentEquals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_home_name)).getText()));
    }

    @Test
    public void twoCopiesOfOneAppKeepTheirOwnNames() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        ActMain home = home(2);
        RecyclerView grid = home.findViewById(R.id.home_rv);
        View decor = home.getWindow().getDecorView();
        String[] names = {"Chat office", "Chat private"};
        // Position 1 is renamed before position 0, and names[position] ties each cell to its name.
        for (int position : new int[] {1, 0}) {
            menuEntry(home, position, 0);
            AppHost.waitFor(() -> decor.findViewById(R.id.dg_home_ed_edit_name) != null);
            ((TextView) decor.findViewById(R.id.dg_home_ed_edit_name)).setText(names[position]);
            decor.findViewById(R.id.dg_home_ed_ok_btn).performClick();
            AppHost.waitFor(() -> names[position].contentEquals(((TextView) grid.getChildAt(position).findViewById(R.id.tv_item_home_name)).getText()));
        }
        // After idling, the second copy still shows its own name, so renaming position 0 later did
        // not overwrite it although both copies share one package.
        AppHost.idle(1000);
        assertEquals(names[1], ((TextView) grid.getChildAt(1).findViewById(R.id.tv_item_home_name)).getText().toString());
    }

    /** Two copies of one app (virtual users 0 and 1); the second's menu opens the device-model screen. */
    private static ActModifyPhone openModelScreenOfTheSecondCopy() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        ActMain home = home(2);
        // Entry 1 on the second cell, virtual user 1, opens ActModifyPhone.
        menuEntry(home, 1, 1);
        return MeTab.started(ActModifyPhone.class);
    }

    @Test
    public void aFakeModelIsStoredForThatCloneOnly() throws Exception {
        // The permission is granted before the screen opens so that it can list models.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActModifyPhone screen = openModelScreenOfTheSecondCopy();
        RecyclerView phones = screen.findViewById(R.id.rv_home_modify_r_phones);
        AppHost.waitFor(() -> phones.getChildCount() > 0);
        String model = ((TextView) phones.getChildAt(0).findViewById(R.id.item_phone_header_title_v3)).getText().toString();
        // The model shown on the first row is remembered, then that row is tapped.
        phones.getChildAt(0).performClick();

        // The config is kept per virtual user: user 1 gets the chosen model enabled, while user 0
        // stays disabled.
        VDeviceConfig chosen = VDeviceManager.get().getDeviceConfig(1);
        assertTrue(chosen.enable);
        assertEquals(model, chosen.model);
        assertFalse(VDeviceManager.get().getDeviceConfig(0).enable);
        assertTrue(((TextView) screen.findViewById(R.id.tv_home_modify_current_phone)).getText().toString().contains(model));
    }

    @Test
    public void refusingThePhonePermissionShowsTheCodesMessageAndNoModels() throws Exception {
        ActModifyPhone screen = openModelScreenOfTheSecondCopy();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The denial is fed straight back for the screen's last permission request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AppHost.idle(1000);
        assertEquals(screen.getString(R.string.str_home_dialog_permission_cancle), ShadowToast.getTextOfLatestToast());
        // With the permission refused, the brand list's adapter holds no items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_home_modify_l_brands)).getAdapter().getItemCount());
    }

    @Test
    public void twoOfThreeClonesUninstalledThroughTheMultiUninstallScreenLeaveOne() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        HomeGridTest.cloned("com.example.photos", "Photos", Color.BLUE);
        HomeGridTest.cloned("com.example.notes", "Notes", Color.GREEN);
        ActMain home = home(3);
        // Entry 4 opens ActMutlUninstall for a result under the home's REQUEST_MUTL_UNINSTALL
        // code.
        menuEntry(home, 0, 4);
        AppHost.waitForStart(ActMutlUninstall.class);
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActMain.REQUEST_MUTL_UNINSTALL, open.requestCode);
        ActMutlUninstall screen = Robolectric.buildActivity(ActMutlUninstall.class, open.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.home_rv_mutl_uninstall);
        AppHost.waitFor(() -> list.getChildCount() == 3);
        View button = screen.findViewById(R.id.btn_home_mutl_uninstall);
        assertTrue("the clone whose menu opened it comes selected", button.isEnabled());

        // Tapping the preselected first row clears the only selection, which disables the button.
        list.getChildAt(0).performClick();
        assertFalse("with nothing selected there is nothing to confirm", button.isEnabled());
        list.getChildAt(0).performClick();
        // Rows 0 and 1, Chat and Photos, end up selected; Notes at row 2 is left.
        list.getChildAt(1).performClick();
        button.performClick();
        assertTrue(screen.isFinishing());
        // The multi screen's result is handed to the home, which uninstalls the chosen clones.
        shadowOf(home).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        assertTrue(VirtualCore.get().isAppInstalledAsUser(0, "com.example.notes"));
        assertFalse(VirtualCore.get().isAppInstalledAsUser(0, "com.example.chat"));
        assertFalse(VirtualCore.get().isAppInstalledAsUser(0, "com.example.photos"));
    }

    @Test
    public void aGalleryPictureCroppedSquareBecomesTheClonesIcon() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", Color.RED);
        ActMain home = home(1);
        menuEntry(home, 0, 0);
        View decor = home.getWindow().getDecorView();
        RecyclerView icons = decor.findViewById(R.id.dg_home_rv_icons);
        // icons is read once, before the wait, so the dialog must already be in the window here.
        AppHost.waitFor(() -> icons != null && icons.getChildCount() == 4);
        // The tile at index 3 starts a picture pick for a result from the home.
        icons.getChildAt(3).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picture));
        // The picked picture's uri is passed on to a crop request, whose empty OK result completes
        // the choice.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(picture, crop.intent.getData());
        shadowOf(home).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        // Runs the main-looper work queued by the crop result before the dialog's OK is tapped.
        ShadowLooper.idleMainLooper();
        decor.findViewById(R.id.dg_home_ed_ok_btn).performClick();

        RecyclerView grid = home.findViewById(R.id.home_rv);
        com.fenrania.module.home.adapter.HomeAppAdapter adapter = (com.fenrania.module.home.adapter.HomeAppAdapter) grid.getAdapter();
        AppHost.waitFor(() -> adapter.getItemCount() == 1 && adapter.getItem(0).getIconUrl() != null && !adapter.getItem(0).getIconUrl().isEmpty());
        // The icon url stored for the clone is a content uri.
        assertTrue(adapter.getItem(0).getIconUrl().startsWith("content://"));
    }
}
