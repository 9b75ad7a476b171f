/*
 * Exercises the cloner runtime's receivers, services and pattern lock screen, and checks what each
 * one hands on to the hook layer. Hand-offs are seen as log lines tagged with DefaultProvider's
 * simple name whose message starts with invokeSecondaryStatic, so boot clears the log before each
 * test. Receivers get their extras from AskedExtras. The lock screen reads its settings from the
 * fixed Settings class. Touches are made up at dot centres.
 */
package com.ralralor.appcloner.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenrania.and.wkabd.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Instrumenting this package gives these tests a sandbox of their own: the router keeps the first
 * application it starts with for as long as its sandbox lives, and the splash tests navigate
 * through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClonerRuntimeTest.ToastWithoutText.class, instrumentedPackages = "com.ralralor.appcloner.classes")
public class ClonerRuntimeTest {

    private Application app;

    @Before
    public void boot() throws Exception {
        app = AppHost.boot();
        // sUnlocked is static and survives across tests. It must start false, or the wrong-pattern
        // test could pass on an earlier unlock.
        PatternActivity.sUnlocked = false;
        ShadowLog.clear();
    }

    /** What the runtime handed on to the hook layer, one entry per call. */
    private static List<String> handedOn() {
        List<String> calls = new ArrayList<>();
        // Each call reads the whole log again, so the count covers every hand-off since the last
        // clear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DefaultProvider.class.getSimpleName())) {
            if (item.msg.startsWith("invokeSecondaryStatic")) calls.add(item.msg);
        }
        return calls;
    }

    /**
     * A broadcast whose string extras the receiver reads under names the code keeps hidden: each
     * name the receiver asks for gets the next value, in the order it asks.
     */
    private static final class AskedExtras extends Intent {
        private final String[] values;
        private final Map<String, String> given = new HashMap<>();

        AskedExtras(Context context, Class<?> receiver, String... values) {
            super(context, receiver);
            this.values = values;
        }

        @Override
        public String getStringExtra(String name) {
            // A name gets a value only the first time it is asked for, so repeated reads return
            // the same value. With values 48.8584, 2.2945 and 12.5, the first three distinct names
            // get them in that order, and a fourth distinct name gets null.
            if (!given.containsKey(name) && given.size() < values.length) given.put(name, values[given.size()]);
            return given.get(name);
        }
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery. Idling runs the receiver before the assertions
        // look at the log.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void spoofLocationBroadcastHandsTheLocationOnToTheHookLayer() {
        broadcast(new AskedExtras(app, SpoofLocationReceiver.class, "48.8584", "2.2945", "12.5"));
        assertEquals(1, handedOn().size());
        // The logged call ends with the three values in the order the receiver read them.
        assertTrue(handedOn().get(0), handedOn().get(0).endsWith(", 48.8584, 2.2945, 12.5]"));

        broadcast(new AskedExtras(app, SpoofLocationReceiver.class, "0", "0", "3"));
        // Latitude and longitude of 0 count as no location, so the count stays at 1.
        assertEquals("no location, nothing handed on", 1, handedOn().size());
    }

    @Test
    public void fakeSensorsBroadcastHandsItsValuesOnAndLeavesUnreadableOnesOut() {
        broadcast(new AskedExtras(app, FakeEnvironmentSensorsReceiver.class, "9.81", "0.5", "320", "near"));
        assertEquals(1, handedOn().size());
        // 320 comes back as 320.0. "near" cannot be read as a number and shows up as null, while
        // the other values keep their places.
        assertTrue(handedOn().get(0), handedOn().get(0).endsWith("[9.81, 0.5, 320.0, null]"));
    }

    @Test
    public void panicModeServiceStaysStickyAndRestartsWhenItsTaskIsRemoved() {
        Intent intent = new Intent(app, PanicModeService.class);
        ServiceController<PanicModeService> controller = Robolectric.buildService(PanicModeService.class, intent).create();
        PanicModeService service = controller.get();

        // Starting the service returns START_STICKY and hands on exactly one call.
        assertEquals("the panic check is asked for", Service.START_STICKY, service.onStartCommand(intent, 0, 1));
        assertEquals(1, handedOn().size());

        service.onTaskRemoved(intent);
        // Removing the task starts the service again, and the next started service intent names
        // PanicModeService.
        Intent restart = shadowOf(app).getNextStartedService();
        assertNotNull(restart);
        assertEquals(PanicModeService.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void appExitListenerHandsTheExitOnAndStopsWhenTheTaskIsRemoved() {
        Intent intent = new Intent(app, AppExitListenerService.class);
        AppExitListenerService service = Robolectric.buildService(AppExitListenerService.class, intent).create().get();

        // The service is not sticky, and starting it neither stops it nor hands anything on. The
        // single hand-off and the self-stop both happen only when the task is removed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        assertFalse(shadowOf(service).isStoppedBySelf());

        service.onTaskRemoved(intent);
        assertEquals(1, handedOn().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * A clone locked with pattern 0-1-2-5-8 on 3 x 3 dots, without stealth mode, that stays open
     * after a wrong pattern. The settings are read under hidden names, so these answer by type.
     */
    public static class LockedClone extends PatternActivity {
        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            return new Settings();
        }
    }

    /**
     * Every int is 3, every string is "01258" and every boolean is false, whatever the key.
     * contains is always true, so no default is used. edit() throws, so the lock screen must not
     * write settings in these tests.
     */
    private static final class Settings implements SharedPreferences {
        @Override public int getInt(String key, int defValue) { return 3; }
        @Override public String getString(String key, String defValue) { return "01258"; }
        @Override public boolean getBoolean(String key, boolean defValue) { return false; }
        @Override public Map<String, ?> getAll() { return new HashMap<>(); }
        @Override public Set<String> getStringSet(String key, Set<String> defValues) { return defValues; }
        @Override public long getLong(String key, long defValue) { return defValue; }
        @Override public float getFloat(String key, float defValue) { return defValue; }
        @Override public boolean contains(String key) { return true; }
        @Override public Editor edit() { throw new UnsupportedOperationException(); }
        @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }
        @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }
    }

    private LockedClone lockScreen() {
        ActivityInfo info = new ActivityInfo();
        info.name = LockedClone.class.getName();
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        info.metaData = new Bundle();
        // The activity is registered with the package manager, with empty meta-data, so lookups of
        // its ActivityInfo succeed when it is built.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        Intent intent = new Intent().setComponent(new ComponentName(app, LockedClone.class));
        LockedClone activity = Robolectric.buildActivity(LockedClone.class, intent).setup().get();
        // Idling after setup lets the pattern view be laid out, so it has a width when strokes are
        // made.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View patternView(LockedClone activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The pattern view is taken as the first child of the content's first child. The test
        // relies on that layout nesting.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Strokes through the dots given as (row, column) pairs, touching each dot's centre. */
    private static void draw(View view, int... rowsAndColumns) {
        long down = SystemClock.uptimeMillis();
        // One cell is a third of the width. Rows use the same cell size, so the view is treated as
        // square.
        float cell = view.getWidth() / 3f;
        for (int i = 0; i < rowsAndColumns.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Column gives x and row gives y. For (1, 2) on a 300 px view, cell is 100, x is 250
            // and y is 150.
            float x = (rowsAndColumns[i + 1] + 0.5f) * cell;
            float y = (rowsAndColumns[i] + 0.5f) * cell;
            // Event times step with i, so each move is later than the one before.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, x, y, 0));
            // After the last pair, an ACTION_UP at the same point ends the stroke.
            if (i + 2 == rowsAndColumns.length) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void patternScreenLetsTheRightPatternThrough() {
        LockedClone activity = lockScreen();
        View view = patternView(activity);
        assertTrue(view.getWidth() > 0);

        // The pairs (0,0), (0,1), (0,2), (1,2) and (2,2) are dots 0, 1, 2, 5 and 8 counted row by
        // row, which is the stored pattern.
        draw(view, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);

        assertTrue(PatternActivity.sUnlocked);
        assertTrue(activity.isFinishing());
        assertEquals("the unlock is handed on", 1, handedOn().size());
    }

    /**
     * Android shows a toast without text where the string table has no message; the host's own
     * toast stand-in would fail on it.
     */
    @Implements(Toast.class)
    public static class ToastWithoutText extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // A null text is swapped for an empty string before the usual shadow toast is built.
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    @Test
    public void patternScreenRefusesAWrongPatternAndBlocksInputForAWhile() {
        LockedClone activity = lockScreen();
        View view = patternView(activity);

        // Dots 0, 4 and 8 form the diagonal, which is not the stored pattern.
        draw(view, 0, 0, 1, 1, 2, 2);

        assertFalse(PatternActivity.sUnlocked);
        assertFalse(activity.isFinishing());
        assertNotNull("the wrong pattern is told", ShadowToast.getLatestToast());
        assertFalse(view.isEnabled());

        // Advancing the main looper by 2500 ms lets the input block end, so the view is enabled
        // again.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(view.isEnabled());
    }
}
