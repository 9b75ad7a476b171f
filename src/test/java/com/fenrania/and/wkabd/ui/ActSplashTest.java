/*
 * Checks the splash screen's first-run consent dialog: agreeing starts ActMain and is remembered
 * for the next start, while disagreeing finishes the splash. Each test boots the app first, and
 * start() builds the splash from the launcher intent and drains the main looper so the dialog is
 * in the window before it is looked up.
 */
package com.fenrania.and.wkabd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenrania.and.binding.R;
import com.fenrania.and.wkabd.AppHost;
import com.fenrania.and.wkabd.AppRunner;
import com.fenrania.module.home.ui.activity.ActMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppRunner.class)
public class ActSplashTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    private static ActivityController<ActSplash> start() {
        ActivityController<ActSplash> c = Robolectric.buildActivity(ActSplash.class, AppHost.launchIntent()).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /**
     * The dialog is found by its content text view in the decor view; null means no dialog is
     * showing.
     */
    private static View privacyDialog(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(R.id.loading_tv_content);
    }

    @Test
    public void firstStartAsksForConsentAndAgreeOpensHomeOnce() {
        ActSplash splash = start().get();
        View content = privacyDialog(splash);
        assertNotNull("privacy dialog shown on first start", content);
        splash.getWindow().getDecorView().findViewById(R.id.loading_tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        // Reading the next started activity only after this wait keeps the check from seeing an
        // empty queue.
        AppHost.waitForStart(ActMain.class);

        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());

        // A second splash in the same sandbox sees the consent stored by the first agree, so no
        // dialog appears.
        ActSplash again = start().get();
        assertNull("consent is remembered", privacyDialog(again));
    }

    @Test
    public void disagreeFinishesTheSplash() {
        ActSplash splash = start().get();
        splash.getWindow().getDecorView().findViewById(R.id.loading_tv_disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
