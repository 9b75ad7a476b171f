/*
 * Counts sessions and events and measures session time, keeping the figures in one lazily created
 * singleton backed by the PrefsHelper default preferences file. The first getInstance call must
 * pass a context, because the constructor's loadState reads stored values through it. The
 * SessionListener callbacks map one-to-one onto markStart, measureDuration, incrementEventCount
 * and updateSession. saveState then commits the current figures.
 */
package app.usage;

import android.content.Context;
import android.content.SharedPreferences;

public class UsageTracker implements SessionListener {

    public int sessionCount;
    public int eventCount;
    /**
     * Milliseconds from the last markStart to the last measureDuration, held as an int.
     */
    private int durationMs;
    private long startTime;
    private long firstLaunchTime;
    /**
     * Cap used by getClampedDuration, 3,600,000 ms.
     */
    private final int maxDuration = 60 * 60 * 1000; // 1 hour

    /**
     * Zero means no terminating session has been recorded; isFirstRun relies on that.
     */
    public long lastSessionStart = 0;

    public long getFirstLaunchTime() {
        SharedPreferences prefs = PrefsHelper.getDefaultPrefs(appContext);
        SharedPreferences specPrefs = PrefsHelper.getDefaultPrefs(appContext);
        // A stored zero counts as missing, so the launch time is set to now and written with
        // commit, which blocks until the write finishes; later calls read it back. Both prefs
        // variables refer to the same default file.
        firstLaunchTime = specPrefs.getLong(decode(146, 165, 7153), 0);
        if (firstLaunchTime == 0) {
            firstLaunchTime = System.currentTimeMillis();
            prefs.edit().putLong(decode(146, 165, 7153), firstLaunchTime).commit();
        }
        return firstLaunchTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getClampedDuration() {
        // For example, a durationMs of 4,000,000 returns 3,600,000, while 90,000 is returned
        // unchanged.
        if (durationMs > maxDuration) {
            return maxDuration;
        } else {
            return durationMs;
        }
    }

    public boolean isFirstRun() {
        return lastSessionStart == 0;
    }

    public static UsageTracker getInstance(Context context) {
        // The context is captured once; later calls ignore their argument, even null.
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                app.check.Logger2.error(decode(0, 66, 2665));
                // Without a context, getDefaultPrefs would return null inside loadState, so the
                // first call fails here with a logged message instead.
                throw new IllegalStateException("A context is required on the first call");
            }
        }
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        /**
         * Initialised only when getInstance reaches the return, after appContext has been set.
         */
        public static final UsageTracker instance = new UsageTracker();
    }

    public void incrementEventCount() {
        eventCount += 1;
    }

    public void measureDuration() {
        // The long difference is cast to int, so a gap above Integer.MAX_VALUE ms (about 24.8
        // days) wraps. If startTime is still 0 because markStart never ran and nothing was loaded,
        // the gap is the full epoch time and wraps as well.
        durationMs = (int) (System.currentTimeMillis() - startTime);
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void updateSession(boolean lastSession) {
        // Every end counts a session. Only a terminating end copies startTime into
        // lastSessionStart, which makes isFirstRun false unless startTime was 0.
        sessionCount += 1;
        if (lastSession) {
            lastSessionStart = startTime;
        }
    }

    public void saveState() {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        PrefsHelper.getDefaultPrefs(appContext).edit()
                .putInt(decode(165, 183, 8708), sessionCount)
                .putInt(decode(183, 199, 3687), eventCount)
                .putInt(decode(199, 220, 8173), durationMs)
                .putLong(decode(220, 228, 9077), startTime)
                .putLong(decode(228, 245, 369), lastSessionStart)
                .commit();
    }

    private UsageTracker() {
        // Runs once, when InstanceHolder initialises, using the appContext stored by getInstance.
        loadState();
    }

    private static Context appContext;

    private void loadState() {
        SharedPreferences prefs = PrefsHelper.getDefaultPrefs(appContext);

        // Missing keys default to zero, so on a first run every counter and time starts at 0.
        sessionCount = prefs.getInt(decode(66, 84, 2131), 0);
        eventCount = prefs.getInt(decode(84, 100, 2702), 0);
        durationMs = prefs.getInt(decode(100, 121, 568), 0);
        lastSessionStart = prefs.getLong(decode(121, 138, 3459), 0);
        startTime = prefs.getLong(decode(138, 146, 3978), 0);
    }

    @Override
    public void onSessionEnd(boolean isTerminating) {
        updateSession(isTerminating);
    }

    @Override
    public void onSessionStart() {
        // onSessionStart has to come before onSessionPause, or the duration is measured from a
        // stale or zero startTime.
        markStart();
    }

    @Override
    public void onSessionPause() {
        measureDuration();
    }

    @Override
    public void onEvent() {
        incrementEventCount();
    }

    private static short[] encoded = {
            2560, 2567, 2586, 2560, 2573, 2572, 2633, 2618, 2589, 2568, 2589, 2621, 2587, 2568, 2570, 2572, 2587, 2631,
            2633, 2585, 2565, 2572, 2568, 2586, 2572, 2633, 2570, 2561, 2572, 2570, 2562, 2633, 2570, 2566, 2567, 2589,
            2572, 2577, 2589, 2631, 2633, 2570, 2566, 2567, 2589, 2572, 2577, 2589, 2633, 2564, 2588, 2586, 2589, 2633,
            2567, 2566, 2589, 2633, 2571, 2572, 2633, 2567, 2588, 2565, 2565, 2632, 2080, 2086, 2096, 2096, 2102, 2080,
            2080, 2101, 2086, 2111, 2060, 2081, 2102, 2082, 2086, 2102, 2080, 2087, 2792, 2799, 2791, 2786, 2795, 2794,
            2769, 2812, 2795, 2815, 2811, 2795, 2813, 2810, 2813, 2734, 596, 601, 587, 588, 615, 586, 605, 585, 589,
            605, 587, 588, 615, 587, 584, 605, 598, 588, 615, 597, 587, 3567, 3554, 3568, 3575, 3548, 3569, 3558, 3570,
            3574, 3558, 3568, 3575, 3548, 3575, 3562, 3566, 3558, 4070, 4075, 4089, 4094, 4053, 4088, 4079, 4091, 7063,
            7064, 7043, 7042, 7045, 7086, 7056, 7058, 7045, 7064, 7047, 7056, 7045, 7060, 7086, 7045, 7064, 7068, 7060,
            8823, 8817, 8807, 8807, 8801, 8823, 8823, 8802, 8817, 8808, 8795, 8822, 8801, 8821, 8817, 8801, 8823, 8816,
            3585, 3590, 3598, 3595, 3586, 3587, 3640, 3605, 3586, 3606, 3602, 3586, 3604, 3603, 3604, 3655, 8065, 8076,
            8094, 8089, 8114, 8095, 8072, 8092, 8088, 8072, 8094, 8089, 8114, 8094, 8093, 8072, 8067, 8089, 8114, 8064,
            8094, 8985, 8980, 8966, 8961, 9002, 8967, 8976, 8964, 285, 272, 258, 261, 302, 259, 276, 256, 260, 276,
            258, 261, 302, 261, 280, 284, 276, 7537, 7543, 7521, 7521, 7527, 7537, 7537, 7524, 7543, 7534, 7517, 7536,
            7527, 7539, 7543, 7527, 7537, 7542, 3473, 3478, 3486, 3483, 3474, 3475, 3496, 3461, 3474, 3462, 3458, 3474,
            3460, 3459, 3460, 3543, 4034, 4047, 4061, 4058, 4081, 4060, 4043, 4063, 4059, 4043, 4061, 4058, 4081, 4061,
            4062, 4043, 4032, 4058, 4081, 4035, 4061, 5554, 5567, 5549, 5546, 5505, 5548, 5563, 5551, 5547, 5563, 5549,
            5546, 5505, 5546, 5559, 5555, 5563, 3757, 3746, 3769, 3768, 3775, 3732, 3754, 3752, 3775, 3746, 3773, 3754,
            3775, 3758, 3732, 3775, 3746, 3750, 3758, 5139, 5150, 5132, 5131, 5152, 5133, 5146, 5134
    };

    private static String keyPrefA = decode(245, 263, 7426);
    private static String keyPrefB = decode(263, 279, 3575);
    private static String keyPrefC = decode(279, 300, 4014);
    private static String keyPrefD = decode(300, 317, 5598);
    private static String keyPrefE = decode(317, 336, 3787);
    private static String keyPrefF = decode(336, 344, 5247);

    // XORs the slice [from, to) of the table with the given code
    private static String decode(int from, int to, int code) {
        // Same XOR scheme as the other classes: to - from characters, each a table entry XORed
        // with code; the slices here are 8 to 66 entries long.
        char[] part = new char[(to - from)];
        for (int i = 0; i < (to - from); i++)
            part[i] = (char) (encoded[from+i] ^ code);
        return new String(part);
    }
}
