/*
 * Robolectric tests of the VIP screen: the plans and benefits it loads from the BackendServer,
 * buying through the BillingClient used here, the server's check of a purchase, restoring a
 * purchase the store still holds, and the limited offer dialog. homeWithUser starts the home and
 * waits for the visitor login; openVip taps the home's VIP button and builds AcVip from the
 * recorded start, keeping its controller in vipScreen. The app checks purchases in services it
 * starts, and since Robolectric only records those starts, runStartedService builds and runs the
 * next one by hand. VIP status is read from the view model's user, and server calls from the paths
 * the server recorded.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.fenrania.and.libapp.entiy.User;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.binding.FragHomeUserBinding;
import com.fenrania.module.home.service.CheckErrorService;
import com.fenrania.module.home.service.CheckPayResultService;
import com.fenrania.module.home.ui.activity.AcVip;
import com.fenrania.module.home.ui.activity.AcWebview;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.home.ui.fragment.FragHomeUser;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.fenrania.proxy.home.navigation.HomeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendServer;

/** The VIP screen against the stand-in backend and the billing stand-in. */
@RunWith(AppRunner.class)
public class VipPurchaseTest {
    private BackendServer server;
    /**
     * Set by homeWithUser, not in boot, so each test that reads vm or home calls homeWithUser
     * first or sets them itself.
     */
    private ViewModelHome vm;
    private ActMain home;
    /**
     * Kept so a test can pause, stop and restart the VIP screen around other screens.
     */
    private org.robolectric.android.controller.ActivityController<AcVip> vipScreen;

    @Before
    public void boot() throws Exception {
        server = BackendServer.start();
        AppHost.boot();
    }

    /** Starts the app to its home, where the device logs in as a visitor. */
    private void homeWithUser() throws InterruptedException {
        home = DeviceLoginTest.startHome();
        vm = new ViewModelProvider(home).get(ViewModelHome.class);
        AppHost.waitFor(() -> vm.getUserInfo().getValue() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the VIP screen with the home's VIP button and waits for the server's plans. */
    private AcVip openVip() throws InterruptedException {
        home.findViewById(R.id.img_home_vip).performClick();
        // Takes the next recorded start as the VIP screen's intent without checking its class, so
        // no other start may be pending at this point.
        vipScreen = Robolectric.buildActivity(AcVip.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup();
        AcVip vip = vipScreen.get();
        RecyclerView plans = vip.findViewById(R.id.rv_home_vip_buy_menu);
        // The plans come from the server after the screen opens, so the test waits until the
        // adapter has at least one.
        AppHost.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        return vip;
    }

    /** The VIP screen, with a purchase in the store that the server will take. */
    private AcVip openVipWithAPurchaseTheServerConfirms() throws InterruptedException {
        homeWithUser();
        // markPaid puts a paid vip_month purchase in the store, and the server is told to accept
        // its token, so its check of this purchase succeeds.
        server.confirmPurchase(BillingClient.markPaid("vip_month").getPurchaseToken());
        return openVip();
    }

    /** Waits for the VIP screen's line "VIP until ...", shown once the user is VIP there. */
    private void vipUntilShows(AcVip vip) throws InterruptedException {
        // Formatting the string with an empty argument leaves only its fixed text, which serves as
        // the prefix of the screen's line for startsWith whatever date follows.
        String vipUntil = home.getString(R.string.str_home_user_vip_end_time, "");
        AppHost.waitFor(() -> vip.getMBinding().tvHomeVipNickDesc.getText().toString().startsWith(vipUntil));
    }

    private void subscribe(AcVip vip) throws InterruptedException {
        vip.findViewById(R.id.btn_home_callback_submit).performClick();
        // The buy runs through billing asynchronously, so one second is allowed before the test
        // looks for services or requests.
        AppHost.idle(1000);
    }

    /** Runs the next service the app started, which must be of this class, as the Android host does. */
    private <S extends android.app.Service> void runStartedService(Class<S> service) {
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        assertNotNull(started);
        assertEquals(service.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as the first start
        // of a service would.
        Robolectric.buildService(service, started).create().startCommand(0, 1);
    }

    private boolean serverWasAsked(String path) {
        // The server object is the lock for its requests list, as in DeviceLoginTest.
        synchronized (server) {
            return server.requests.stream().anyMatch(r -> r.path.equalsIgnoreCase(path));
        }
    }

    private boolean isVip() {
        User user = vm.getUserInfo().getValue();
        // Only a vip status of exactly 1 counts, and a missing user counts as not VIP.
        return user != null && user.getVipStatus() == 1;
    }

    @Test
    public void vipScreenListsTheServersPlansAndBenefits() throws Exception {
        homeWithUser();
        AcVip vip = openVip();
        RecyclerView plans = vip.findViewById(R.id.rv_home_vip_buy_menu);
        assertEquals(2, plans.getAdapter().getItemCount());
        // Exact 1080x1920 measure specs and a layout pass create the first rows, so getChildAt can
        // read them.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 1080, 1920);
        TextView first = plans.getChildAt(0).findViewById(R.id.item_vip_goods_title);
        assertEquals("1 Month", first.getText().toString());
        TextView limited = plans.getChildAt(1).findViewById(R.id.item_vip_goods_limit_tv);
        // The server's first plan is titled "1 Month", and its second one carries the limited
        // label.
        assertEquals(View.VISIBLE, limited.getVisibility());
        RecyclerView benefits = vip.findViewById(R.id.rv_home_vip_desc);
        assertEquals(3, benefits.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.btn_home_callback_submit).getVisibility());
    }

    @Test
    public void subscribingUnpaidLeavesTheUserWithoutVip() throws Exception {
        homeWithUser();
        AcVip vip = openVip();
        subscribe(vip);
        // With nothing paid in the store, no service is started and the server is never asked to
        // verify an order.
        assertNull(shadowOf(AppHost.app()).getNextStartedService());
        // The user is fetched from the server again before isVip reads it.
        vm.refreshUserInfo(false, false);
        AppHost.idle(1000);
        assertTrue(!isVip());
        assertTrue(!serverWasAsked("api/order/googleAuth"));
    }

    @Test
    public void paidPurchaseIsCheckedWithTheServerAndMakesTheUserVip() throws Exception {
        AcVip vip = openVipWithAPurchaseTheServerConfirms();
        subscribe(vip);
        runStartedService(CheckPayResultService.class);
        // The service's check with the server makes the user VIP, then the home's VIP-off badge
        // hides and the VIP screen shows its until line.
        AppHost.waitFor(this::isVip);
        assertTrue(serverWasAsked("api/order/googleAuth"));
        AppHost.waitFor(() -> home.findViewById(R.id.home_tv_vip_off).getVisibility() == View.GONE);
        vipUntilShows(vip);
        // the Me tab shows the expiry the server set, 30 days ahead
        vip.finish();
        home.findViewById(R.id.home_img_user).performClick();
        AppHost.idle(500);
        String until = home.getString(R.string.str_home_user_vip_end_time,
                java.text.DateFormat.getDateInstance().format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        FragHomeUserBinding me = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag(FragHomeUser.class.getName()).requireView());
        assertEquals(until, me.tvHomeUserNickDesc.getText().toString());
    }

    @Test
    public void aPageOpenOverTheVipScreenReloadsWhenAPaidPurchaseCounts() throws Exception {
        AcVip vip = openVipWithAPurchaseTheServerConfirms();
        new HomeRouter().openUrlWithTitle(server.url() + "help", "Help");
        AcWebview web = MeTab.started(AcWebview.class);
        // The web page covers the VIP screen, so the VIP screen's controller is paused and
        // stopped, as Android does for a covered activity.
        vipScreen.pause().stop();
        subscribe(vip);
        // The purchase still completes while the VIP screen is covered, and the page open on top
        // is reloaded once.
        assertEquals(1, shadowOf(AcWebview.getWebView(web)).getReloadInvocations());

        // back on the VIP screen, the server's check of the purchase runs and the user shows as VIP
        web.finish();
        vipScreen.start().resume();
        // The check service is run here, once the VIP screen is back in front.
        runStartedService(CheckPayResultService.class);
        vipUntilShows(vip);
    }

    @Test
    public void purchaseTheServerRefusesLeavesTheUserWithoutVip() throws Exception {
        homeWithUser();
        // The purchase is paid in the store, but its token is not given to confirmPurchase, so the
        // server refuses the check.
        BillingClient.markPaid("vip_month");
        AcVip vip = openVip();
        subscribe(vip);
        runStartedService(CheckPayResultService.class);
        AppHost.waitFor(() -> serverWasAsked("api/order/googleAuth"));
        // After the check request is seen, 1.5 more seconds let its answer be handled before the
        // user is fetched again.
        AppHost.idle(1500);
        vm.refreshUserInfo(false, false);
        AppHost.idle(1000);
        assertTrue(!isVip());
    }

    @Test
    public void withoutAUserSubscribingLogsInByDeviceFirst() throws Exception {
        server.stop();
        home = DeviceLoginTest.startHome();
        vm = new ViewModelProvider(home).get(ViewModelHome.class);
        AppHost.idle(1000);
        // The home started while the server was down, so no user is stored; the new server
        // replaces the stopped one, so the @After stops the new server.
        server = BackendServer.start();
        AcVip vip = openVip();
        // Opening the VIP screen alone does not log in; only the buy tap does.
        assertTrue(!serverWasAsked("api/login/loginVisitor"));
        subscribe(vip);
        AppHost.waitFor(() -> serverWasAsked("api/login/loginVisitor"));
        // The session id stops reading "null" once the device login has stored a user.
        AppHost.waitFor(() -> !"null".equals(com.fenrania.and.libapp.util2.UserSession.getUserId()));
        // This flow starts no purchase-check service.
        assertNull(shadowOf(AppHost.app()).getNextStartedService());
    }

    @Test
    public void purchaseTheStoreStillHoldsIsRestoredThroughTheServer() throws Exception {
        Purchase held = BillingClient.markPaid("vip_year");
        // The purchase is paid and accepted before the app starts, so the store already holds it
        // when the VIP screen opens.
        server.confirmPurchase(held.getPurchaseToken());
        homeWithUser();
        openVip();
        // Opening the VIP screen starts CheckErrorService for the held purchase, which asks the
        // server for getPayResult and leads to the user becoming VIP.
        runStartedService(CheckErrorService.class);
        AppHost.waitFor(this::isVip);
        assertTrue(serverWasAsked("api/vip/getPayResult"));
    }

    @Test
    public void limitedOfferShowsOnceWithItsCountdown() throws Exception {
        homeWithUser();
        AcVip vip = openVip();
        // The offer dialog is awaited in the VIP screen's own window.
        AppHost.waitFor(() -> vip.getWindow().getDecorView().findViewById(R.id.dialog_common_count_ll) != null);
        View offer = vip.getWindow().getDecorView();
        AppHost.idle(500);
        assertEquals("00", ((TextView) offer.findViewById(R.id.dialog_common_count_hour)).getText().toString());
        // Half a second in, the countdown shows 00 hours and 59 minutes, so it has less than an
        // hour left.
        assertEquals("59", ((TextView) offer.findViewById(R.id.dialog_common_count_minu)).getText().toString());
        offer.findViewById(R.id.dialog_common_close).performClick();
        AppHost.idle(1000);
        // After the close tap, the countdown layout is gone from the window.
        assertNull(offer.findViewById(R.id.dialog_common_count_ll));
        // the offer held by the home's view model, shown again: its picture closes it too
        vm.getVipGuide().getValue().show();
        AppHost.waitFor(() -> offer.findViewById(R.id.dialog_common_action_content) != null);
        offer.findViewById(R.id.dialog_common_action_content).performClick();
        AppHost.idle(1000);
        assertNull(offer.findViewById(R.id.dialog_common_action_content));

        AcVip again = openVip();
        AppHost.idle(1000);
        // A second VIP screen in the same run shows no countdown, so the offer is not offered
        // again.
        assertNull(again.getWindow().getDecorView().findViewById(R.id.dialog_common_count_ll));
    }
}
