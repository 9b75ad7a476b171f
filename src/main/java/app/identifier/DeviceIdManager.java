/*
 * Keeps one process-wide device id, cached in memory and in the default shared preferences, and
 * replaces it through an IdSource when it is missing, stale or flagged. getId reads the stored id,
 * asks needsRefresh, and if needed calls refreshId. refreshId backs up the old id, logs, notifies
 * listeners before and after asking the source for a new id, and then has the source save it.
 * getId and forceRefreshId serialize on the instance, while getStoredId locks on the class.
 */
package app.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.appinfo.AppInfo;
import app.config.FeatureFlags;
import app.events.EventLogger;
import app.logging.LogHelper;
import app.usage.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceIdManager {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceIdManager sInstance;

    /**
     * Supplies, saves and ages ids; the expiry rule and the update interval both live here.
     */
    private IdSource source = new DefaultIdSource();
    /**
     * Created on the first addListener and null until then, which notifyListeners tolerates.
     */
    private List<IdListener> listeners;
    /**
     * In-memory copy of the id; once it is non-empty, readStoredId returns it without reading
     * preferences.
     */
    private String currentId;

    /**
     * Memoized by getFallbackId and never reset, so it is fixed for the life of the singleton.
     */
    private String generatedId;

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceIdManager.class) {
                if (sInstance == null) {
                    sInstance = new DeviceIdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * refreshId calls onIdRefreshed before the source produces a new id and onIdChanged after it.
     */
    public static abstract interface IdListener {
        public void onIdChanged(String prevId, String newId, long lastTime, long firstTime, long interval);

        public void onIdRefreshed(String prevId, long lastTime, long firstTime, long interval);
    }

    public void setUpdateInterval(long interval) {
        source.setUpdateInterval(interval);
    }

    public void addListener(IdListener listener) {
        // Null and already-registered listeners (by equals) are ignored, so each listener gets
        // each event once.
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<IdListener>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IdListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        listeners.remove(listener);
    }

    private long getFirstTimestamp(Context context) {
        return readTimestamp(context, decode(249, 259, 3838));
    }

    /**
     * Returns the current time when the key is absent, zero or negative, or when reading
     * preferences throws, so callers never get 0.
     */
    private long readTimestamp(Context context, String key) {
        long time = 0;
        try {
            SharedPreferences prefs
                    = PrefsHelper.getDefaultPrefs(context);
            time = prefs.getLong(key, 0L);
        } catch (Exception ignore) {
        }
        return time > 0 ? time
                : System.currentTimeMillis();
    }

    private long getLastTimestamp(Context context) {
        return readTimestamp(context, decode(259, 277, 5412));
    }

    public long getTimestamp() {
        return source.getTimestamp();
    }

    public String getId(Context context) {
        // Locks the instance so a read, check and refresh finish before another getId or
        // forceRefreshId starts; exceptions from refreshId are swallowed, and whatever currentId
        // then holds is returned.
        synchronized (this) {
            context = AppInfo.initContext(context);
            // A context that cannot be resolved yields an empty string rather than null.
            if (context == null) {
                return "";
            }

            // Reads preferences only when no id is cached in memory.
            currentId = readStoredId(context);
            if (needsRefresh(context)) {
                try {
                    currentId = refreshId(context);
                } catch (Exception ignore) {
                }
            }
            return currentId;
        }
    }

    public String getStoredId(Context context) {
        context = AppInfo.initContext(context);
        if (context == null) {
            return "";
        }
        String storedId = "";
        try {
            // Locks the class, not the instance, so this read does not wait for a running getId;
            // it uses a different key from readStoredId and defaults to empty rather than null.
            synchronized (DeviceIdManager.class) {
                SharedPreferences prefs
                        = PrefsHelper.getDefaultPrefs(context);
                storedId = prefs.getString(decode(449, 463, 4334), "");
            }

        } catch (Exception ignore) {
        }
        return storedId;
    }

    /**
     * Skips needsRefresh and asks the source for a new id unconditionally; if refreshId throws
     * before the source call, the previous currentId is returned.
     */
    public synchronized String forceRefreshId(Context context) {
        context = AppInfo.initContext(context);
        if (context == null) {
            return "";
        }
        try {
            currentId = refreshId(context);
        } catch (Exception ignore) {
        }
        return currentId;
    }

    public String readStoredId(Context context) {
        // A missing key or a failing read leaves currentId null, which needsRefresh then treats as
        // needing a new id.
        if (TextUtils.isEmpty(currentId)) {
            try {
                SharedPreferences prefs
                        = PrefsHelper.getDefaultPrefs(context);
                currentId = prefs.getString(decode(469, 479, 5146), null);

            } catch (Exception ignore) {
            }
        }
        return currentId;
    }

    private String refreshId(Context context) {
        try {
            SharedPreferences prefs = PrefsHelper.getDefaultPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            // Copies the current id under a separate key before it is replaced; commit writes
            // synchronously, so the copy exists before listeners run.
            editor.putString(decode(0, 14, 3662), readStoredId(context));
            editor.commit();
        } catch (Exception ignore) {
        }
        // lastTime is taken from getFirstTimestamp and firstTime from getLastTimestamp; both fall
        // back to now when unset.
        long lastTime = getFirstTimestamp(context);
        long firstTime = getLastTimestamp(context);
        String prevId = currentId;
        long interval = TimeHelper.readStoredTime(context);
        // Scales the stored value by 5000: for example, 12 becomes 60000. This product is the
        // interval that listeners receive.
        long intervalValue = interval * 5000L;
        String logMsg = decode(14, 56, 5102) + interval;
        String className = decode(56, 66, 1179);
        LogHelper.error(className, logMsg);
        // The flag affects only logging and an EventLogger flush; the refresh below runs either
        // way.
        if (FeatureFlags.isEnabled(decode(66, 89, 9462))) {
            if (EventLogger.isActive()) {
                LogHelper.error(className, decode(89, 147, 8158));
                EventLogger.flush();
            } else {
                LogHelper.error(className, decode(147, 207, 7483));
            }
        } else {
            LogHelper.error(className, decode(207, 249, 5984));
        }
        // The same times and interval go to both notifications: the first is sent while currentId
        // still holds the old id, and the second after it holds the new one.
        notifyListeners(firstTime, lastTime, intervalValue, prevId, false);
        currentId = source.getId(context);
        notifyListeners(firstTime, lastTime, intervalValue, prevId, true);
        // Persisting the new id is left to the source; this class stores only the backup copy.
        source.saveId(context, currentId);
        return currentId;
    }

    public boolean needsRefresh(Context context) {
        // Loads the stored id first, so the checks below see it.
        if (TextUtils.isEmpty(currentId)) {
            currentId = readStoredId(context);
        }
        // The checks run in order and stop at the first true: no id known, times expired according
        // to the source, then a positive count for the id.
        return TextUtils.isEmpty(currentId)
                || isStale(context)
                || needsStoredIdCheck(context);
    }

    private boolean needsStoredIdCheck(Context context) {
        // With no id, there is nothing to look up; the empty case is already covered by
        // needsRefresh.
        if (TextUtils.isEmpty(currentId)) {
            return false;
        } else {
            long tokenCache = PageCrypt.getStore(context).getCount(currentId);
            // Any count above zero for the current id forces a refresh.
            return tokenCache > 0;
        }
    }

    private boolean isStale(Context context) {
        context = AppInfo.initContext(context);
        String className = decode(322, 332, 9979);
        long lastTime;
        long firstTime;
        long interval;
        try {
            SharedPreferences prefs
                    = PrefsHelper.getDefaultPrefs(context);
            lastTime = prefs.getLong(decode(277, 289, 7667), 0L);
            firstTime = prefs.getLong(decode(289, 299, 8580), 0L);

            // Only when this flag is on and just lastTime was recorded is firstTime derived,
            // instead of being left at 0.
            boolean alarmActive = FeatureFlags.isEnabled(decode(299, 322, 2495));
            if (alarmActive
                    && lastTime > 0
                    && firstTime == 0) {
                interval = TimeHelper.readStoredTime(context);
                if (interval > 0) {
                    LogHelper.error(className, decode(332, 413, 2797));
                    // For example, lastTime 1000 and a stored value of 3 give firstTime 1000 +
                    // 15000 = 16000; a stored value of 0 or less leaves firstTime at 0.
                    firstTime = lastTime + (interval * 5000L);
                }
            }

            LogHelper.info(className, decode(413, 449, 4161) + (firstTime - lastTime));
            // Any exception above reports not stale, so a broken preference read alone never
            // triggers a refresh.
            return source.isExpired(lastTime, firstTime);
        } catch (Exception ignore) {
            return false;
        }
    }

    // Builds a 32-character id from the timestamp, right-padded with zeros
    public String getFallbackId(Context context, long firstTime) {

        // Computed only on the first call; later calls return that result even when given a
        // different firstTime.
        if (TextUtils.isEmpty(generatedId)) {
            String timeId = decode(463, 466, 3640) + firstTime;
            // The width passed to the format is 32 minus the length of the prefix and time: a
            // 3-character prefix plus a 13-digit time gives 16, which makes 32 in total.
            String templateId = timeId + String.format(decode(466, 468, 9385) + (32 - timeId.length()) + decode(468, 469, 7631), 0);
            generatedId = templateId;
        }
        return generatedId;
    }

    private void notifyListeners(long lastTime, long firstTime, long interval, String prevId, boolean change) {
        // Exceptions from each listener are swallowed so the remaining listeners still run; change
        // selects onIdChanged, otherwise onIdRefreshed receives currentId as its first argument.
        if (listeners != null) {
            for (IdListener listener : listeners) {
                try {
                    if (change) {
                        listener.onIdChanged(prevId, currentId, lastTime, firstTime, interval);
                    } else {
                        listener.onIdRefreshed(currentId, lastTime, firstTime, interval);
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        int length = end - start;
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[start + i] ^ key);
        }

        return new String(chars);
    }

    /**
     * Shared character table read by decode; each message or key is a separate slice with its own
     * key.
     */
    private static short[] encoded = {
        3646, 3644, 3627, 3601, 3645, 3627, 3645, 3645, 3623, 3617, 3616, 3601,
        3623, 3626, 5059, 5059, 5059, 5072, 5072, 5072, 5060, 5060, 5060, 5070,
        -26603, 16440, 5070, 5000, 4993, 5020, 5003, 5001, 5020, 4993, 5019, 4992,
        5002, 5070, 5005, 4993, 5019, 4992, 5018, 5070, 17362, 18530, 29182, -4894,
        5005, 4993, 5019, 4992, 5018, 30927, 30366, -4876, 1238, 1268, 1273, 1272,
        1271, 1266, 1272, 1264, 1225, 1231, 9374, 9363, 9367, 9362, 9363, 9348, 9385,
        9360, 9369, 9348, 9363, 9361, 9348, 9369, 9347, 9368, 9362, 9385, 9365, 9369,
        9347, 9368, 9346, 8179, 8179, 8179, 8160, 8160, 8160, 8180, 8180, 8180, 8190,
        -27611, 19464, 8190, 8120, 8113, 8108, 8123, 8121, 8108, 8113, 8107, 8112, 8122,
        8190, 8125, 8113, 8107, 8112, 8106, 8190, 8122, 8108, 8107, 8127, 8106, 8119, 8113,
        8112, 20450, 17490, 32206, -7982, 24854, 29884, 8125, 8118, 8123, 8125, 8117, 8123,
        8108, 8190, 8106, 8119, 8115, 8123, 8108, 8176, 7446, 7446, 7446, 7429, 7429, 7429, 7441,
        7441, 7441, 7451, -26944, 20205, 7451, 7517, 7508, 7497, 7518, 7516, 7497, 7508, 7502,
        7509, 7519, 7451, 7512, 7508, 7502, 7509, 7503, 7451, 7519, 7497, 7502, 7514, 7503, 7506,
        7508, 7509, 19719, 18103, 32555, -7625, 30939, 31249, 17471, 26941, 7512, 7507, 7518, 7512,
        7504, 7451, 7503, 7506, 7510, 7518, 7497, 21424, 21453, 11577, 5965, 5965, 5965, 5982, 5982,
        5982, 5962, 5962, 5962, 5952, 5894, 5903, 5906, 5893, 5895, 5906, 5903, 5909, 5902, 5892,
        5952, 5891, 5903, 5909, 5902, 5908, 5952, 5892, 5906, 5909, 5889, 5908, 5897, 5903, 5902,
        23025, 29895, 17570, 29200, 17939, -32115, 10082, 3743, 3745, 3739, 3728, 3738, 3745, 3722,
        3735, 3731, 3739, 5463, 5441, 5463, 5463, 5453, 5451, 5450, 5499, 5463, 5456, 5445, 5462, 5456,
        5499, 5456, 5453, 5449, 5441, 7570, 7596, 7552, 7559, 7570, 7553, 7559, 7596, 7559, 7578, 7582,
        7574, 8677, 8667, 8673, 8682, 8672, 8667, 8688, 8685, 8681, 8673, 2519, 2522, 2526, 2523, 2522,
        2509, 2528, 2521, 2512, 2509, 2522, 2520, 2509, 2512, 2506, 2513, 2523, 2528, 2524, 2512, 2506,
        2513, 2507, 9910, 9876, 9881, 9880, 9879, 9874, 9880, 9872, 9897, 9903, 2752, 2752, 2752, 2771,
        2771, 2771, 2765, 2689, 2700, 2718, 2713, 2765, 2718, 2696, 2718, 2718, 2692, 2690, 2691, 2765, 2696,
        2691, 2697, 2765, 2713, 2692, 2688, 2696, 2765, 2718, 2713, 2700, 2688, 2717, 2765, 2768, 2765, 2781,
        2753, 2765, 2719, 2696, 2702, 2690, 2691, 2718, 2713, 2719, 2712, 2702, 2713, 2765, 2692, 2713, 2765, 2703,
        2708, 2765, 2699, 2690, 2719, 2696, 2698, 2719, 2690, 2712, 2691, 2697, 2765, 2702, 2690, 2712, 2691, 2713,
        2765, 2715, 2700, 2689, 2712, 2696, 2755, 4204, 4204, 4204, 4223, 4223, 4223, 4193, 4136, 4143, 4149, 4132,
        4147, 4151, 4128, 4141, 4193, 4142, 4135, 4193, 4141, 4128, 4146, 4149, 4193, 4146, 4132, 4146, 4146, 4136,
        4142, 4143, 4193, 4136, 4146, 4219, 4193, 4254, 4252, 4235, 4273, 4253, 4235, 4253, 4253, 4231, 4225, 4224,
        4273, 4231, 4234, 3691, 3693, 3706, 9356, 9369, 7595, 5225, 5247, 5225, 5225, 5235, 5237, 5236, 5189, 5235, 5246,
    };

}
