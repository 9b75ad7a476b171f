/*
 * Drives the login screen end to end against a local backend. openLogin walks from the splash
 * through consent and home to the Me tab, which starts ActLogin for a result. requestCode and
 * logInWithCode fill in the phone form. The tests then check the result code, the stored user name
 * and any toasts. The main activity and the result request are kept in fields, so a test can feed
 * the login's result back into home. await polls a condition while advancing the main looper in
 * 100 ms steps, and fails after 15 seconds of wall time.
 */
package com.fenrania.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenrania.and.libapp.util2.UserSession;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.and.wkabd.ui.ActSplash;
import com.fenrania.module.home.ui.activity.ActMain;
import com.fenrania.module.login.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import com.fenrania.module.home.binding.FragHomeUserBinding;
import com.fenrania.module.home.ui.fragment.FragHomeUser;
import com.fenrania.module.home.viewmodel.ViewModelHome;

import backend.BackendServer;

@RunWith(AppRunner.class)
public class ActLoginTest {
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

    /**
     * Both fields are set by openLogin. A test uses them after openLogin returns, to hand the
     * login's result back to home.
     */
    private ActMain main;
    private ShadowActivity.IntentForResult open;

    /** From the program's start to the login screen: consent, home and its visitor login, then the Me tab's nickname for a result. */
    private ActLogin openLogin() throws InterruptedException {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class, AppHost.launchIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        splash.getWindow().getDecorView().findViewById(com.fenrania.and.binding.R.id.loading_tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        AppHost.waitForStart(ActMain.class);
        // The splash only records that it started ActMain, so the recorded intent is used to build
        // the real activity.
        main = Robolectric.buildActivity(ActMain.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup().get();

        ViewModelHome vm = new ViewModelProvider(main).get(ViewModelHome.class);
        // The nickname row is clicked only after the visitor login has filled in the user info.
        // Before that, the Me tab is not ready for it.
        await("the visitor login", () -> vm.getUserInfo().getValue() != null);
        main.findViewById(R.id.home_img_user).performClick();
        ShadowLooper.idleMainLooper();
        // The Me fragment is looked up by the tag equal to its class name, and its data binding is
        // taken from its view.
        FragHomeUserBinding me = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag(FragHomeUser.class.getName()).requireView());
        me.tvHomeUserNick.performClick();
        AppHost.waitForStart(ActLogin.class);
        open = startedForResult(main, ActLogin.class);
        // The test pins request code 6, the one home uses to start the login.
        assertEquals(6, open.requestCode);
        ActLogin login = Robolectric.buildActivity(ActLogin.class, open.intent).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** The first screen of class [target] that [from] started for a result (other starts skipped); null if none. */
    private static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, Class<?> target) {
        // Each call removes the next recorded start from the queue, so skipped starts are used up.
        // A later call will only see starts recorded after this one.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && target.getName().equals(r.intent.getComponent().getClassName())) return r;
        }
        return null;
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The limit is 15 s of wall time. Each pass advances the main looper by 100 ms and sleeps
        // 10 ms so that background work can post its results. If the condition already holds, the
        // method returns without idling.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The text of the toast shown last. */
    private static String lastToast() {
        // Returns null when no toast has been shown, so the equals check in await stays false
        // instead of throwing.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    private void requestCode(ActLogin login, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_ed_input_phone)).setText(phone);
        login.findViewById(R.id.login_btn_get_code).performClick();
        // The backend records the code it sent for each phone number, and the test reads that code
        // back.
        await("the SMS code", () -> server.smsCode(phone) != null);
    }

    private static void logInWithCode(ActLogin login, String code) {
        ((EditText) login.findViewById(R.id.login_ed_inputcode)).setText(code);
        // The protocol agreement is checked before the login button is pressed.
        login.findViewById(R.id.login_protocol_agree_check).performClick();
        login.findViewById(R.id.login_tv_login).performClick();
    }

    @Test
    public void phoneLoginWithTheSentCodeStoresTheUserAndReturnsSuccess() throws Exception {
        ActLogin login = openLogin();
        requestCode(login, "5550100");
        logInWithCode(login, server.smsCode("5550100"));

        await("the login to finish", login::isFinishing);
        // Result code 7 marks a successful login. The user name is stored with the "+1 " prefix
        // added to the phone number.
        assertEquals(7, shadowOf(login).getResultCode());
        assertEquals("+1 5550100", UserSession.getUserName());

        // Home receives the login's result as it would on return, and must then refresh its user
        // to the new nickname.
        shadowOf(main).receiveResult(open.intent, shadowOf(login).getResultCode(), null);
        ViewModelHome vm = new ViewModelProvider(main).get(ViewModelHome.class);
        await("the home to refresh the user", () -> vm.getUserInfo().getValue() != null && "+1 5550100".equals(vm.getUserInfo().getValue().getNickname()));
    }

    @Test
    public void phoneLoginWithAWrongCodeShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        ActLogin login = openLogin();
        requestCode(login, "5550111");
        // "000000" is not the code the backend sent, so the backend answers with its message, and
        // the app shows that message as a toast.
        logInWithCode(login, "000000");

        String message = "The code is wrong, please check it.";
        await("the server's message", () -> message.equals(lastToast()));
        assertFalse(login.isFinishing());
        // The session may still hold the visitor's name. The only requirement is that it is not
        // the phone user's name.
        assertNotEquals("+1 5550111", UserSession.getUserName());
    }

    @Test
    public void googleSignInNeedsTheAgreementThenLogsInWithTheDevicesAccount() throws Exception {
        // An account of type com.google is added to the device for the sign-in hub to pick.
        shadowOf(AccountManager.get(AppHost.app())).addAccount(new Account("ann.lee@gmail.com", "com.google"));
        ActLogin login = openLogin();
        login.findViewById(R.id.login_btn_switch).performClick();
        ShadowLooper.idleMainLooper();
        // The switch opens a sheet, and the sheet's root is found as the parent of its close
        // button.
        View sheet = (View) login.getWindow().getDecorView().findViewById(R.id.dialog_login_btn_close).getParent();

        sheet.findViewById(R.id.login_tv_login).performClick();
        // With no agreement, no sign-in hub is started. This lookup also drains the login's
        // recorded starts, so the later lookup sees only the new start.
        assertNull("no sign-in without the agreement", startedForResult(login, SignInHubActivity.class));
        assertNotNull("the agreement row shakes", sheet.findViewById(R.id.login_ll_user_private).getAnimation());

        // Clicking the sheet's space view gives the agreement. After that, the same login button
        // starts SignInHubActivity.
        sheet.findViewById(R.id.dialog_login_space).performClick();
        sheet.findViewById(R.id.login_tv_login).performClick();
        Intent signIn = startedForResult(login, SignInHubActivity.class).intent;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        // The hub is only created, not resumed. Its result code and intent are delivered to the
        // login as the result for the sign-in intent.
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());

        await("the login to finish", login::isFinishing);
        assertEquals(7, shadowOf(login).getResultCode());
        // The stored user name is the part of the account address before the @.
        assertEquals("ann.lee", UserSession.getUserName());
    }
}
