/*
 * Test helper for Robolectric runs. boot creates every content provider the manifest declares, so
 * start-up code in providers runs as it would on a device. waitFor and idle share runUntil, which
 * alternates 100 ms of main-looper time with 20 ms of real sleep so background threads can post
 * their results. waitForStart polls the shadow application's next started activity intent.
 */
package com.fenrania.and.wkabd;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the Android host does that Robolectric leaves out: it creates the manifest's content
 * providers (the libraries' start-up hooks). Everything else comes from the manifest as it is.
 */
public final class AppHost {
    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates each provider the manifest declares; call once per test, before the first screen. */
    @SuppressWarnings("unchecked")
    public static Application boot() throws Exception {
        Application app = app();
        // GET_META_DATA is asked for along with the providers so each ProviderInfo carries its
        // meta-data into create.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (info.providers != null) {
            for (ProviderInfo p : info.providers) {
                // The class is loaded by its manifest name; a provider missing from the test class
                // path fails boot with ClassNotFoundException.
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
            }
        }
        return app;
    }

    /**
     * Runs the main looper (its clock included) until the condition holds, while the app's network
     * calls run on their own threads; fails after ten seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        if (!runUntil(condition, 10_000)) throw new AssertionError("timed out waiting");
    }

    /**
     * Waits until the screen is the last one the app asked the host to start: the router starts a
     * screen from its own threads, once the app's interceptors have let the route through.
     */
    public static void waitForStart(Class<?> screen) {
        try {
            waitFor(() -> {
                // peek leaves the intent in place, so the test can still read it after the wait.
                Intent last = org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
                return last != null && last.getComponent() != null && screen.getName().equals(last.getComponent().getClassName());
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** As waitFor, for a fixed time: lets the app's background work settle. */
    public static void idle(long millis) throws InterruptedException {
        // The condition never holds, so this always runs the full time, and the false result is
        // dropped.
        runUntil(() -> false, millis);
    }

    private static boolean runUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is measured on the wall clock, not looper time, so ten seconds here means
        // ten real seconds however far the looper's clock has moved.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // Each pass runs tasks due within the next 100 ms of looper time, then sleeps 20 ms so
            // other threads can make progress; one pass moves the app's clock further than the
            // real one.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return true;
    }

    /** The intent the launcher sends to start the app. */
    public static Intent launchIntent() {
        Application app = app();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }
}
