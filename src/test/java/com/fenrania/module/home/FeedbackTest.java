/*
 * Robolectric tests that drive feedback from the callback screen and from the home's rating
 * dialog, then check what a local BackendServer received. Each test gets a fresh server and a
 * booted app in boot(), and stopServer() shuts the server down. Screen tests open the screen from
 * the Me tab, fill its bound views and submit. Rating tests first put a clone on the home grid and
 * open it so the dialog appears, then pick stars. Sending is asynchronous, so positive checks poll
 * with AppHost.waitFor, while negative checks idle for a fixed time before asserting that nothing
 * arrived.
 */
package com.fenrania.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActCallback;
import com.fenrania.module.home.ui.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Feedback from its screen and from the home's rating dialog, sent to the stand-in server. */
@RunWith(AppRunner.class)
public class FeedbackTest {
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        // A new server per test, so feedback and files start empty in every test.
        server = BackendServer.start();
        AppHost.boot();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackWithTextAndAPictureReachesTheServer() throws Exception {
        ActCallback screen = MeTab.start().tap(b -> b.homeUserLlCallback, ActCallback.class);
        screen.getMBinding().homeUserSetCallbackType2.performClick();
        screen.getMBinding().edHomeUserCallback.setText("The clone does not start");

        File png = new File(AppHost.app().getCacheDir(), "shot.png");
        // Writes a real 8x8 PNG into the app cache, so the picker result below points at an
        // existing file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        screen.getMBinding().icCallbackImgOne.performClick();
        // The image click starts an activity for result; the test answers that request with the
        // PNG's URI, as if the user had picked it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The close icon becomes visible only once the picture has been accepted.
        assertEquals(View.VISIBLE, screen.getMBinding().icCallbackClose.getVisibility());

        screen.getMBinding().btnHomeCallbackSubmit.performClick();
        AppHost.waitFor(() -> !server.feedback.isEmpty());
        assertEquals(1, server.files.size());
        assertTrue(server.feedback.get(0).contains("The clone does not start"));
        // "2" comes from choosing the second feedback type above.
        assertTrue(server.feedback.get(0).contains("2"));
        // Exactly one upload is stored, and the feedback must carry a value ending in /files/0,
        // which links the entry to that first upload.
        assertTrue(server.feedback.get(0).stream().anyMatch(v -> v.endsWith("/files/0")));
        // After a successful send, the screen finishes itself.
        AppHost.waitFor(screen::isFinishing);
    }

    @Test
    public void feedbackWithTextOnlyIsSentWithoutAPicture() throws Exception {
        ActCallback screen = MeTab.start().tap(b -> b.homeUserLlCallback, ActCallback.class);
        // The separators that a form escapes stay inside the text.
        screen.getMBinding().edHomeUserCallback.setText("Please add dark & light modes, light=day");
        screen.getMBinding().btnHomeCallbackSubmit.performClick();
        AppHost.waitFor(() -> !server.feedback.isEmpty());
        // The text must arrive unchanged even though it contains '&' and '=', so encoding and
        // decoding of the form round-trip.
        assertTrue(server.feedback.get(0).contains("Please add dark & light modes, light=day"));
        assertTrue(server.files.isEmpty());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        ActCallback screen = MeTab.start().tap(b -> b.homeUserLlCallback, ActCallback.class);
        // Whitespace-only text counts as empty: a toast is shown instead of a send.
        screen.getMBinding().edHomeUserCallback.setText("   ");
        screen.getMBinding().btnHomeCallbackSubmit.performClick();
        // Gives any send time to happen, so the emptiness check below is meaningful.
        AppHost.idle(1000);
        assertEquals(screen.getString(R.string.str_call_back_nocentent), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
    }

    /** A clone on the grid; the home asks for a rating once the first clone has opened. */
    private static MeTab homeWithAClone() throws Exception {
        HomeGridTest.cloned("com.example.chat", "Chat", android.graphics.Color.RED);
        LaunchTest.launcherOf("com.example.chat");
        return MeTab.start();
    }

    /** The home's rating dialog, as the home shows it: after the grid's clone opened. */
    private static View showRating(ActMain home) throws Exception {
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.home_rv);
        AppHost.waitFor(() -> grid.getChildCount() == 1);
        // Lets the home's pending work run before the icon is tapped.
        AppHost.idle(1600);
        grid.getChildAt(0).findViewById(R.id.iv_item_home_app_icon).performClick();
        View decor = home.getWindow().getDecorView();
        AppHost.waitFor(() -> decor.findViewById(R.id.callback_rating) != null);
        // Drains the activities started by opening the clone, so later getNextStartedActivity
        // calls see only what the dialog starts.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) { }
        return decor;
    }

    private static void rate(View dialog, int stars) {
        ViewGroupStars.star(dialog.findViewById(R.id.callback_rating), stars).performClick();
    }

    @Test
    public void fiveStarsOpenTheStorePage() throws Exception {
        MeTab me = homeWithAClone();
        View dialog = showRating(me.home);
        rate(dialog, 5);
        // A five-star rating hides the text field; the submit goes to the store instead of the
        // server.
        assertEquals(View.GONE, dialog.findViewById(R.id.ed_dialog_callback).getVisibility());
        dialog.findViewById(R.id.btn_home_callback_submit).performClick();
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's own package name.
        assertTrue(store.getDataString().endsWith(me.home.getPackageName()));
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void oneStarWithTextSendsItAsFeedback() throws Exception {
        MeTab me = homeWithAClone();
        View dialog = showRating(me.home);
        rate(dialog, 1);
        ((TextView) dialog.findViewById(R.id.ed_dialog_callback)).setText("Too many ads");
        dialog.findViewById(R.id.btn_home_callback_submit).performClick();
        AppHost.waitFor(() -> !server.feedback.isEmpty());
        assertTrue(server.feedback.get(0).contains("Too many ads"));
        assertTrue(server.feedback.get(0).contains("1"));
    }

    @Test
    public void oneStarWithoutTextSendsNothing() throws Exception {
        MeTab me = homeWithAClone();
        View dialog = showRating(me.home);
        rate(dialog, 1);
        dialog.findViewById(R.id.btn_home_callback_submit).performClick();
        AppHost.idle(1000);
        assertEquals(me.home.getString(R.string.str_call_back_nocentent), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
        // One star with no text neither sends feedback nor opens any page.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /** The n-th star of the rating bar. */
    private static final class ViewGroupStars {
        static View star(android.view.ViewGroup bar, int n) {
            // n is 1-based, so rating 1 maps to child 0 and rating 5 to child 4.
            return bar.getChildAt(n - 1);
        }
    }
}
