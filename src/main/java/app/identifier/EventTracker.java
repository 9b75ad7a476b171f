/*
 * Builds custom analytics events as JSON objects and posts them through EventLogger, and keeps a
 * small persisted map of per-event boolean flags that marks the first report of a registered event
 * id. Callers get the single instance from getInstance, which stores the application context
 * before the instance is built, because the constructor reads that context once to load the flags
 * from default shared preferences and reconcile them with a key list held in ClockStore.
 * reportEvent, reportCustomEvent and reportSimpleEvent each validate their input and add
 * timestamps, a type code, a session id from DeviceIdManager, optional pass-through JSON and an
 * identity from AppInfo before posting with a channel code. The first two also consult
 * cachedFlags, which loadCachedKeys, putFlag, updateKeyList and saveToPrefs keep in step with
 * storage.
 */
package app.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.ReportUtils;
import app.appinfo.AppInfo;
import app.check.FileUtils;
import app.check.Logger2;
import app.check.Logger3;
import app.events.ClockStore;
import app.events.EventLogger;
import app.logging.ErrorLogUtil;
import app.usage.PrefsHelper;
import app.util.DeviceInfo;

/**
 * 自定义事件的上报
 */
public class EventTracker {

    /**
     * Only the first non-null context passed to getInstance is kept. Storing its application
     * context rather than the caller's context means this static field never holds a shorter-lived
     * component.
     */
    private static Context appContext;

    /**
     * Upper bound in bytes for event ids and parameter keys. isValidEventName measures it with
     * getBytes on the trimmed text, and truncateToBytes cuts keys to it.
     */
    private final int maxKeyLength = 128;

    /**
     * Upper bound in bytes for ordinary string values. It is checked by isValidValue and applied
     * by truncation in mapToJson.
     */
    private final int maxStringLength = 256;

    /**
     * Looser byte bound used only by isValidJsonValue for the two specially named string
     * parameters in validateParams.
     */
    private final int maxJsonLength = 1024;

    /**
     * Caps how many stored keys loadCachedKeys keeps and how long an array parameter may be.
     * Multiplied by ten, it also caps the entry count of a custom-event map at 100.
     */
    private final int maxEventParams = 10;

    /**
     * Source characters for decodeString. Each text used by this class is a slice of this table,
     * with every element XORed against a per-call key.
     */
    private static short[] stringTable = new short[] {7543, 7499, 7494, 7427, 7507, 7490, 7505, 7490, 7502, 7427, 7499, 7490, 7504, 7427, 7501, 7500, 7511, 7427, 7504, 7510, 7507, 7507, 7500, 7505, 7511, 7427, 7511, 7514, 7507, 7494, 7437, 7427, 7507, 7503, 7494, 7490, 7504, 7494, 7427, 7488, 7499, 7494, 7488, 7496, 7427, 7426, 3494, 3488, 3507, 3505, 3513, 3469, 3518, 3515, 3489, 3494, 9475, 6902, 6817, 6822, 6797, 6836, 6846, 948, 933, 6123, 6118, 9477, 9474, 494, 480, 508, 421, 492, 502, 421, 7290, 7286, 7206, 7226, 7219, 7223, 7205, 7219, 7286, 7221, 7230, 7219, 7221, 7229, 7286, 7229, 7219, 7215, 7290, 7286, 7231, 7226, 7226, 7219, 7217, 7223, 7226, 405, 384, 428, 415, 400, 428, 391, 415, 428, 390, 402, 387, 387, 6708, 6691, 6702, 6711, 6695, 6754, 6699, 6705, 6754, 1968, 1980, 2028, 2032, 2041, 2045, 2031, 2041, 1980, 2047, 2036, 2041, 2047, 2039, 1980, 2026, 2045, 2032, 2025, 2041, 1968, 1980, 2037, 2032, 2032, 2041, 2043, 2045, 2032, 7087, 7055, 3919, 3892, 3889, 3964, 3961, 3966, 3963, 8368, 8338, 8351, 8350, 8337, 8340, 8350, 8342, 8380, 8346, 8344, 8339, 8329, 8403, 8338, 8339, 8377, 8344, 8344, 8333, 8369, 8340, 8339, 8342, 8367, 8344, 8350, 8344, 8340, 8331, 8344, 8345, 17732, 19496, 8337, 8340, 8339, 8342, 29503, 17805, -19070, 32347, -21128, -20678, -18771, 29387, 4351, 8321, 29503, 17805, 8337, 8340, 8339, 8342, -19070, 32347, 28400, -24576, -21128, -20678, 8396, 8397, 8399, 8393, 31658, 23515, 4351, 605, 550, 547, 631, 624, 622, 7225, 7230, 7200, 20366, 31036, -30413, 17130, -28215, -27765, -30180, 20090, 11342, 7216, 20366, 31036, 7225, 7230, 7200, -30413, 17130, 21057, -25423, -28215, -27765, 7293, 7292, 7294, 7288, 18203, 26474, 11342, 9138, 9127, 9099, 9144, 9143, 9099, 9120, 9144, 9099, 9121, 9141, 9124, 9124, 5939, 5907, 6686, 6672, 6668, 6741, 6684, 6662, 6741, 1540, 1544, 1624, 1604, 1613, 1609, 1627, 1613, 1544, 1611, 1600, 1613, 1611, 1603, 1544, 1603, 1613, 1617, 1540, 1544, 1601, 1604, 1604, 1613, 1615, 1609, 1604, 1182, 1171, 8151, 8144, 9963, 9978, 6479, 6479, 6500, 2646, 2646, 2656, 3840, 3868, 5992, 5907, 5956, 5959, 2162, 2149, 2651, 2629, 8538, 8461, 8458, 8481, 8472, 8466, 5283, 5284, 141, 173, 6308, 6312, 6329, 6377, 6330, 6304, 6323, 6316, 6377, 6304, 6330, 6377, 8520, 8516, 8468, 8456, 8449, 8453, 8471, 8449, 8516, 8455, 8460, 8449, 8455, 8463, 6681, 6679, 6667, 6738, 6683, 6657, 6738, 5054, 5042, 5090, 5118, 5111, 5107, 5089, 5111, 5042, 5105, 5114, 5111, 5105, 5113, 5042, 5113, 5111, 5099, 5054, 5042, 5115, 5118, 5118, 5111, 5109, 5107, 5118, 6849, 6860, 4027, 4010, 5052, 5052, 5015, 2947, 2948, 2951, 2958, 2963, 2965, 3009, 2948, 2954, 2967, 3009, 2956, 2944, 2961, 3021, 3009, 2948, 2967, 2948, 2959, 2965, 3009, 2952, 2962, 3009, 1192, 1204, 1213, 1209, 1195, 1213, 1272, 1211, 1200, 1213, 1211, 1203, 1272, 1203, 1213, 1185, 1272, 1207, 1194, 1272, 1198, 1209, 1204, 1197, 1213, 1268, 1272, 1201, 1204, 1204, 1213, 1215, 1209, 1204, 1272, 1196, 1185, 1192, 1213, 1273, 479, 451, 458, 462, 476, 458, 399, 460, 455, 458, 460, 452, 399, 452, 458, 470, 399, 448, 477, 399, 473, 462, 451, 474, 458, 387, 399, 476, 454, 469, 458, 399, 448, 473, 458, 477, 451, 458, 449, 456, 475, 455, 398, 8669, 8641, 8648, 8652, 8670, 8648, 8589, 8654, 8645, 8648, 8654, 8646, 8589, 8652, 8671, 8671, 8652, 8660, 8577, 8589, 8643, 8664, 8641, 8641, 8589, 8644, 8665, 8648, 8640, 8588, 7563, 7563, 7613, 1093, 1113, 5491, 5384, 5471, 5468, 1160, 1183, 5098, 5108, 4971, 4924, 4923, 4880, 4905, 4899, 219, 219, 219, 219, 219, 200, 200, 200, 200, 200, 147, 157, 128, 214, 147, 128, 147, 152, 130, 214, 156, 133, 153, 152, 214, 159, 133, 214, 34, 51, 2505, 2510, 7060, 7065, 9344, 9344, 9387, 8408, 8415, 8412, 8405, 8392, 8398, 8346, 8413, 8401, 8396, 8346, 8407, 8411, 8394, 8342, 8346, 8415, 8396, 8415, 8404, 8398, 8346, 8403, 8393, 8346, 7231, 7272, 7279, 7236, 7293, 7287, 2659, 2659, 2645, 8438, 8426, 4070, 3997, 4042, 4041, 8568, 8559, 7947, 7957, 3546, 3546, 3546, 3546, 3546, 3529, 3529, 3529, 3529, 3529, 3472, 3484, 3457, 3543, 3474, 3457, 3474, 3481, 3459, 3543, 3485, 3460, 3480, 3481, 3543, 3486, 3460, 3543, 5538, 5551, 5553, 5542, 5538, 5543, 5562, 5603, 5552, 5542, 5559, 5509, 5546, 5552, 5559, 5519, 5538, 5558, 5549, 5536, 5547, 5510, 5557, 5542, 5549, 5559, 5615, 5603, 5546, 5540, 5548, 5549, 5542, 5613, 1863, 1798, 1795, 1795, 1863, 1812, 1794, 1811, 1825, 1806, 1812, 1811, 1835, 1798, 1810, 1801, 1796, 1807, 1826, 1809, 1794, 1801, 1811, 1863, 1800, 1809, 1794, 1813, 1865, 3280, 3312, 183, 162, 142, 189, 178, 142, 165, 189, 142, 164, 176, 161, 161, 8036, 8056};

    /**
     * Static initializers run in textual order, so stringTable is already assigned when these
     * calls run. Moving them above the table would make decodeString read a null array.
     */
    private static String tagA = decodeString(746, 759, 209);
    private static String tagB = decodeString(759, 761, 8009);
    /**
     * The first call's context is stored before InstanceHolder is touched, so the JVM initializes
     * the holder and runs the constructor only after appContext is set. If the first call passes
     * null, the constructor's load fails inside its catch, and cachedFlags stays null until a
     * later loadCachedKeys or updateKeyList creates it.
     */
    public static EventTracker getInstance(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return InstanceHolder.instance;
    }

    /**
     * Holder class idiom: the JVM builds the instance once, lazily and thread-safely, the first
     * time instance is read.
     */
    private static class InstanceHolder{
        private static final EventTracker instance = new EventTracker();
    }

    /**
     * Any failure while loading is swallowed, so construction always succeeds, with cachedFlags
     * possibly left null.
     */
    private EventTracker() {
        try {
            loadFromPrefs(appContext);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Maps an event id, already cut to maxKeyLength bytes, to a Boolean. False means the id is
     * registered but not yet reported, and true means it has been reported once. The map is
     * persisted as a JSON string by saveToPrefs and stays null until something is loaded or
     * created.
     */
    private JSONObject cachedFlags = null;

    /**
     * Converts a parameter map to JSON. Keys are cut to maxKeyLength bytes and null values are
     * skipped. Primitive int, double, long, float and short arrays become JSONArrays. A list keeps
     * only its String and boxed-number elements. Strings are cut to maxStringLength bytes, and the
     * other boxed numbers are stored unchanged.
     */
    private JSONObject mapToJson(Map<String, Object> map){

        JSONObject jsonObject = new JSONObject();

        try {

            for (Map.Entry<String, Object> entry : map.entrySet()) {

                try {

                    if (entry.getKey() != null) {
                        // Two long keys that share their first 128 bytes truncate to the same key,
                        // so whichever the map iterates last overwrites the other in the
                        // JSONObject.
                        String keyAdjust = FileUtils.truncateToBytes(entry.getKey(), maxKeyLength);

                        if (entry.getValue() == null) {
                            continue;
                        }

                        // Arrays of any other element type, String[] included, match none of the
                        // inner branches and are left out without a log entry.
                        if (entry.getValue().getClass().isArray()){
                            if (entry.getValue() instanceof int[]) {
                                int[] array = (int[]) entry.getValue();

                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0;i < array.length; i++) {
                                    jsonArray.put(array[i]);
                                }
                                jsonObject.put(keyAdjust, jsonArray);

                            } else if (entry.getValue() instanceof double[]) {
                                double[] array = (double[]) entry.getValue();

                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0;i < array.length; i++) {
                                    jsonArray.put(array[i]);
                                }
                                jsonObject.put(keyAdjust, jsonArray);
                            } else if (entry.getValue() instanceof long[]) {
                                long[] array = (long[]) entry.getValue();

                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0;i < array.length; i++) {
                                    jsonArray.put(array[i]);
                                }
                                jsonObject.put(keyAdjust, jsonArray);
                            } else if (entry.getValue() instanceof float[]) {
                                float[] array = (float[]) entry.getValue();

                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0;i < array.length; i++) {
                                    jsonArray.put(array[i]);
                                }
                                jsonObject.put(keyAdjust, jsonArray);
                            } else if (entry.getValue() instanceof short[]) {
                                short[] array = (short[]) entry.getValue();

                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0;i < array.length; i++) {
                                    jsonArray.put(array[i]);
                                }
                                jsonObject.put(keyAdjust, jsonArray);
                            }

                        } else if (entry.getValue() instanceof List){
                            List list = (List) entry.getValue();
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof String) {
                                    jsonArray.put(list.get(i));
                                } else if (list.get(i) instanceof Long) {
                                    jsonArray.put(list.get(i));
                                } else if (list.get(i) instanceof Integer) {
                                    jsonArray.put(list.get(i));
                                } else if (list.get(i) instanceof Float) {
                                    jsonArray.put(list.get(i));
                                } else if (list.get(i) instanceof Double) {
                                    jsonArray.put(list.get(i));
                                } else if (list.get(i) instanceof Short) {
                                    jsonArray.put(list.get(i));
                                }
                            }

                            // A list whose elements were all filtered out adds no key. For
                            // example, a list holding only Booleans yields an empty JSONArray,
                            // which is dropped.
                            if (jsonArray.length() > 0) {
                                jsonObject.put(keyAdjust, jsonArray);
                            }

                        }else if (entry.getValue() instanceof String) {
                            jsonObject.put(keyAdjust, FileUtils.truncateToBytes(entry.getValue().toString(), maxStringLength));
                        }else if (entry.getValue() instanceof Long) {
                            jsonObject.put(keyAdjust, entry.getValue());
                        } else if (entry.getValue() instanceof Integer) {
                            jsonObject.put(keyAdjust, entry.getValue());
                        } else if (entry.getValue() instanceof Float) {
                            jsonObject.put(keyAdjust, entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            jsonObject.put(keyAdjust, entry.getValue());
                        } else if (entry.getValue() instanceof Short) {
                            jsonObject.put(keyAdjust, entry.getValue());
                        } else {
                            // Values of types not handled above, such as Boolean or a nested Map,
                            // are logged and left out of the result.
                            Logger2.error(decodeString(0, 46, 7459));
                        }
                    }

                } catch (Exception e){
                    // The per-entry catch lets one failing entry be logged while the remaining
                    // entries are still converted.
                    Logger2.errorThrowable(e);
                }
            }

        } catch (Exception e){

        }
        return jsonObject;
    }

    //load缓存的cues
    private void loadCachedKeys() {
        // Reads a delimited list of event ids from ClockStore and rebuilds cachedFlags to contain
        // exactly those ids, up to maxEventParams of them. Each id keeps its previous flag, and
        // new ids start false. For example, flags {a:true, b:false} with stored list a,c become
        // {a:true, c:false}. An empty or missing stored string leaves cachedFlags untouched.
        try {
            String eventKey = ClockStore.getStringOption(appContext, decodeString(46, 56, 3538), "");
            if (!TextUtils.isEmpty(eventKey)) {
                //解析String
                String[] kvPairs = eventKey.split(decodeString(56, 57, 9506));
                JSONObject tmp = new JSONObject();
                // With no flags loaded yet, tmp stays empty, so every listed id starts as false.
                if (cachedFlags != null) {
                    for (int i = 0; i < kvPairs.length; i++) {
                        String keyAdjust = FileUtils.truncateToBytes(kvPairs[i], maxKeyLength);
                        if (cachedFlags.has(keyAdjust)) {
                            tmp.put(keyAdjust, cachedFlags.get(keyAdjust));
                        }
                    }
                }

                // The map is replaced rather than merged, so ids dropped from the stored list, or
                // added earlier by updateKeyList but not listed, disappear here.
                cachedFlags = new JSONObject();

                // Only the first ten listed ids are kept. A list of 12 ids keeps ids 0 through 9.
                if (kvPairs.length >= maxEventParams) {
                    for (int i = 0; i < maxEventParams; i++) {
                        copyFlag(kvPairs[i], tmp);
                    }
                } else {
                    for (int i = 0; i < kvPairs.length; i++) {
                        copyFlag(kvPairs[i], tmp);
                    }
                }

                // The rebuilt map is written back even when nothing changed, so storage always
                // mirrors the reconciled list.
                saveToPrefs(appContext);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Carries a previous flag over from tmp. Its Boolean cast throws if a stored value has another
     * type; the exception then ends loadCachedKeys in its catch before saving, with cachedFlags
     * only partly rebuilt.
     */
    private void copyFlag(String key, JSONObject tmp) throws JSONException {
        String keyAdjust = FileUtils.truncateToBytes(key, maxKeyLength);
        if (tmp.has(keyAdjust)) {
            putFlag(keyAdjust, (Boolean) tmp.get(keyAdjust));
        } else {
            putFlag(keyAdjust, false);
        }
    }

    /**
     * Adds a flag only for a new key. An existing flag is never overwritten, so repeated
     * registration keeps the current state. Four fixed key names are refused. If cachedFlags is
     * null, the resulting exception is caught and nothing is stored.
     */
    private void putFlag(String key, boolean flag) {
        try {
            if (decodeString(57, 63, 6866).equals(key)
                    || decodeString(63, 65, 976).equals(key)
                    || decodeString(65, 67, 6018).equals(key)
                    || decodeString(67, 69, 9585).equals(key)) {
                return;
            }
            if (!cachedFlags.has(key)) {
                cachedFlags.put(key, flag);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Trims the id and measures it with getBytes in the platform charset, accepting 1 to 128
     * bytes. A blank id trims to 0 bytes and fails. Under UTF-8, 43 three-byte characters come to
     * 129 bytes and also fail. The trimmed form is only measured; callers keep using the untrimmed
     * id.
     */
    private boolean isValidEventName(String eventId) {
        if (eventId != null) {
            try {
                int length = eventId.trim().getBytes().length;
                if (length > 0 && length <= maxKeyLength) {
                    return true;
                }
            } catch (Exception e) {
                // ignore
            }
        }

        // A null id falls through to here and is logged as the text null.
        Logger2.error(decodeString(69, 76, 389) + eventId + decodeString(76, 103, 7254));
        return false;
    }

    /**
     * Restores cachedFlags from default shared preferences, then reconciles it with the ClockStore
     * key list. Malformed stored JSON throws before loadCachedKeys runs, so that reconciliation is
     * skipped until a report or updateKeyList calls it.
     */
    private void loadFromPrefs(Context appContext) {
        try {
            SharedPreferences prefs = PrefsHelper.getDefaultPrefs(appContext);
            String temp = prefs.getString(decodeString(103, 116, 499), null);
            if (!TextUtils.isEmpty(temp)) {
                cachedFlags = new JSONObject(temp);
            }

            loadCachedKeys();

        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * A null value counts as valid. Otherwise the trimmed text may be at most 256 bytes, so a
     * 300-byte value is logged and rejected.
     */
    private boolean isValidValue(String value) {
        if (value == null) {
            return true;
        }

        try {
            int length = value.trim().getBytes().length;
            if (length <= maxStringLength) {
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        Logger2.error(decodeString(116, 125, 6722) + value + decodeString(125, 154, 1948));
        return false;
    }

    /**
     * Checks a custom-event parameter map and stops at the first problem, reporting one Factory
     * error code under a fixed tag. The map must be non-empty, every key must pass
     * isValidEventName, and no value may be null. String values under two fixed keys may reach
     * 1024 bytes, and other strings 256. Values that are not strings are not checked here.
     */
    private boolean validateParams(Map<String, Object> statistics) {

        String tag = decodeString(154, 156, 7155);

        try {
            if (statistics == null || statistics.isEmpty()) {
                ErrorLogUtil.reportError(Factory.emptyParams, 0, tag);
                return false;
            }

            for (Map.Entry<String, Object> entry : statistics.entrySet()) {
                String eventKey = entry.getKey();
                if (!isValidEventName(eventKey)) {
                    ErrorLogUtil.reportError(Factory.invalidParamKey, 0, tag);
                    return false;
                }

                if (entry.getValue() == null) {
                    ErrorLogUtil.reportError(Factory.nullParamValue, 0, tag);
                    return false;
                }

                if (entry.getValue() instanceof String) {
                    String eventVal = (String) entry.getValue();
                    if (decodeString(156, 163, 3856).equals(entry.getKey())) {
                        if (!isValidJsonValue((String) entry.getValue())) {
                            ErrorLogUtil.reportError(decodeString(163, 230, 8445), 0, tag);
                            return false;
                        }
                    } else if (decodeString(230, 236, 514).equals(entry.getKey())) {
                        if (!isValidJsonValue((String) entry.getValue())) {
                            ErrorLogUtil.reportError(decodeString(236, 267, 7244), 0, tag);
                            return false;
                        }
                    } else if (!isValidValue(eventVal)) {
                        ErrorLogUtil.reportError(Factory.invalidParamValue, 0, tag);
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // An unexpected exception during validation counts as success, so the event still goes
            // on to be built.
            return true;
        }
    }

    /**
     * Writes cachedFlags as one JSON string. commit() writes synchronously on the calling thread.
     * A null map writes nothing, so earlier stored flags stay as they were.
     */
    private void saveToPrefs(Context appContext) {
        try {
            if (cachedFlags != null) {
                PrefsHelper.getDefaultPrefs(appContext).edit().putString(decodeString(267, 280, 9172), cachedFlags.toString()).commit();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 检测value是否大于1K
     */
    private boolean isValidJsonValue(String value) {
        // Same trimming and byte measure as isValidValue but with the 1024-byte bound, and it logs
        // nothing, leaving the report to validateParams.
        if (value == null) {
            return true;
        }
        try {
            int length = value.trim().getBytes().length;
            if (length <= maxJsonLength) {
                return true;
            }
        } catch (Exception e) {
            // ignore errors
        }
        return false;
    }


    /**
     * 单值的自定义事件上报
     */
    public void reportEvent(String eventId, String eventVal, long eventTime, int numberVal, String mapVal) {
        // Builds a one-value event. It rejects invalid ids or values and reserved ids, adds time,
        // type, value, session id, optional pass-through JSON and identity, marks the first report
        // of a registered id, and posts on channel 4097. Any failure is swallowed and nothing is
        // posted.
        try {
            // event name is invalid
            if (!isValidEventName(eventId) || !isValidValue(eventVal)) {
                ErrorLogUtil.reportError(Factory.invalidEvent, 0, decodeString(280, 282, 5999));
                return;
            }

            // Ids listed in StringTable.groupTwoStrings are reserved and are logged and reported
            // instead of sent.
            if (Arrays.asList(StringTable.groupTwoStrings).contains(eventId)) {
                Logger2.error(decodeString(282, 289, 6773) + eventId + decodeString(289, 316, 1576));
                ErrorLogUtil.reportError(Factory.reservedEvent, 0, decodeString(280, 282, 5999));
                return;
            }

            // One timestamp serves as the event time field and as the seed for getFallbackId in a
            // non-main process, so both agree.
            long timestamp = System.currentTimeMillis();

            //将数据存入JSONObject
            JSONObject eventJsonObject = new JSONObject();

            eventJsonObject.put(decodeString(316, 318, 1271), eventId);
            eventJsonObject.put(decodeString(318, 320, 8099), timestamp);

            // A caller-supplied event time is added only when positive. Zero or negative means it
            // is left out.
            if (eventTime > 0) {
                eventJsonObject.put(decodeString(320, 322, 9871), eventTime);
            }

            // Type code 2049 is shared with reportCustomEvent. reportSimpleEvent uses 2050.
            eventJsonObject.put(decodeString(322, 325, 6416), 2049);

            if (!TextUtils.isEmpty(eventVal)) {
                // The value is stored under a key equal to the event id itself. A null or empty
                // value adds no field.
                eventJsonObject.put(eventId, eventVal);
            }

            String sessionId = "";

            // The main process reads the stored id, and other processes derive one from the
            // timestamp. An empty result is replaced by a fixed placeholder text, so the field is
            // always present.
            if (DeviceInfo.isMainProcess(appContext)) {
                sessionId = DeviceIdManager.getInstance().readStoredId(AppInfo.initContext(appContext));
            } else {
                sessionId = DeviceIdManager.getInstance().getFallbackId(AppInfo.initContext(appContext), timestamp);
            }

            eventJsonObject.put(decodeString(325, 328, 2569), TextUtils.isEmpty(sessionId) ? decodeString(328, 330, 3885) : sessionId);

            // mapVal must parse as a JSON object. Malformed text or an empty object adds nothing
            // and does not stop the event.
            if (!TextUtils.isEmpty(mapVal)) {
                try {
                    JSONObject jsonObject = new JSONObject(mapVal);
                    if (jsonObject.length() > 0) {
                        eventJsonObject.put(decodeString(330, 334, 5943), jsonObject);
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }

            eventJsonObject.put(decodeString(334, 336, 2070), 0);
            eventJsonObject.put(decodeString(336, 338, 2603), AppInfo.getInstance(appContext).getIdentity(appContext));

            // Reconciling first means an id removed from the ClockStore list no longer gets the
            // first-report marker.
            loadCachedKeys();

            // For a registered id whose flag is still false, the event carries a marker field set
            // to 1, and the flag turns true and is saved, so only the first report after
            // registration is marked. A stored value that is not a Boolean makes the cast throw,
            // and the outer catch then drops the event.
            if (cachedFlags != null && cachedFlags.has(eventId)) {
                Boolean flag = (Boolean) cachedFlags.get(eventId);
                if (!flag) {
                    eventJsonObject.put(decodeString(338, 344, 8574), 1);
                    //更新标识符
                    cachedFlags.put(eventId, true);
                    saveToPrefs(appContext);
                }
            }

            EventLogger.post(appContext, 4097, ReportUtils.getInstance(appContext), eventJsonObject);
        } catch (Throwable e) {

        }
    }

    /**
     * 多参数的自定义事件上报
     */
    public void reportCustomEvent(String eventId, Map<String, Object> result, long eventTime, String useThrough, boolean isProbability) {
        // Validates the id, the parameter map and the map size, and rejects reserved ids. It then
        // copies each parameter into the event and aborts the whole event on any unsupported
        // value. After that it adds session id, pass-through JSON, identity and the first-report
        // marker as reportEvent does, and posts on 4355 when isProbability is set, otherwise on
        // 4097.
        try {
            // event name is invalid
            boolean validName = isValidEventName(eventId);

            if (!validName) {
                ErrorLogUtil.reportError(Factory.invalidCustomEvent, 0, decodeString(346, 348, 209));
                return;
            }

            if (!validateParams(result)) {
                return;
            }

            // The cap is maxEventParams times ten, so 101 entries are rejected. This runs after
            // validateParams, so an oversized map is fully validated before being refused.
            if (result.size() > maxEventParams*10){
                Logger2.error(decodeString(348, 360, 6345) + result.size() + decodeString(360, 374, 8548));
                return;
            }

            if (Arrays.asList(StringTable.groupTwoStrings).contains(eventId)) {
                Logger2.error(decodeString(374, 381, 6770) + eventId + decodeString(381, 408, 5010));
                ErrorLogUtil.reportError(Factory.reservedCustomEvent, 0, decodeString(346, 348, 209));
                return;
            }

            //将数据存入JSONObject
            JSONObject eventJsonObject = new JSONObject();
            eventJsonObject.put(decodeString(408, 410, 6824), eventId);
            // The same slice and key are decoded again when the session id is derived, so the
            // timestamp written here is read back under the same name.
            eventJsonObject.put(decodeString(344, 346, 5335), System.currentTimeMillis());

            if (eventTime > 0) {
                eventJsonObject.put(decodeString(410, 412, 4063), eventTime);
            }

            eventJsonObject.put(decodeString(412, 415, 5091), 2049);

            // Logs the partial event, which holds only the id, time and type fields at this point.
            Logger3.info(decodeString(415, 440, 3041) + eventJsonObject.toString());

            // 映射每一个参数
            Map<String, Object> statistics = result;
            for (Map.Entry<String, Object> entry : statistics.entrySet()) {
                // A parameter whose key is reserved cancels the whole event, even if earlier
                // parameters were already copied.
                if (Arrays.asList(StringTable.groupTwoStrings).contains(entry.getKey())){
                    ErrorLogUtil.reportError(Factory.reservedParamKey, 0, decodeString(346, 348, 209));
                    return;
                }
                Object v1 = entry.getValue();
                // Values reach here non-null because validateParams rejects nulls, so getClass
                // below cannot meet null. Strings were already length-checked there and are stored
                // without truncation. Parameters go in after the id, time and type fields and
                // overwrite any of them with the same name. Fields put later, such as session id
                // and identity, override any parameter with their names.
                if (v1 instanceof String || v1 instanceof Integer || v1 instanceof Long
                        || v1 instanceof Short || v1 instanceof Float || v1 instanceof Double) {
                    eventJsonObject.put(entry.getKey(), v1);
                } else if (v1.getClass().isArray()){
                    // Each primitive array may hold at most maxEventParams elements. An int[11]
                    // logs and drops the whole event, while an int[10] becomes a ten-element
                    // JSONArray.
                    if (v1 instanceof int[]) {
                        int[] array = (int[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0;i < array.length; i++) {
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);

                    } else if (v1 instanceof double[]) {
                        double[] array = (double[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0;i < array.length; i++) {
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);
                    } else if (v1 instanceof long[]) {
                        long[] array = (long[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0;i < array.length; i++) {
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);
                    } else if (v1 instanceof float[]) {
                        float[] array = (float[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0;i < array.length; i++) {
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);
                    } else if (v1 instanceof short[]) {
                        short[] array = (short[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0;i < array.length; i++) {
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);
                    } else if (v1 instanceof String[]) {
                        // A String[] also needs every element non-null and at most 256 bytes. One
                        // bad element stops the event, logged only through Logger2 or
                        // isValidValue, with no ErrorLogUtil report.
                        String[] array = (String[]) v1;
                        if (array.length > maxEventParams){
                            Logger2.error(decodeString(480, 523, 431));
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i<array.length; i++) {
                            if (array[i] == null){
                                Logger2.error(decodeString(523, 553, 8621));
                                return;
                            }
                            if (!isValidValue(array[i])) {
                                return;
                            }
                            jsonArray.put(array[i]);
                        }
                        eventJsonObject.put(entry.getKey(), jsonArray);
                    }
                    else {
                        // Other array types, such as boolean[] or Object[], abort the event.
                        Logger2.error(decodeString(440, 480, 1240));
                        return;
                    }
                } else {
                    // Any other type, such as Boolean, List or Map, aborts the event. Lists are
                    // refused here even though mapToJson accepts them.
                    Logger2.error(decodeString(440, 480, 1240));
                    return;
                }
            }

            String sessionId = "";

            if (DeviceInfo.isMainProcess(appContext)) {
                sessionId = DeviceIdManager.getInstance().readStoredId(AppInfo.initContext(appContext));
            } else {
                // In a non-main process the fallback id comes from the timestamp stored earlier in
                // this same object.
                sessionId = DeviceIdManager.getInstance().getFallbackId(AppInfo.initContext(appContext), eventJsonObject.getLong(decodeString(344, 346, 5335)));
            }
            eventJsonObject.put(decodeString(553, 556, 7636), TextUtils.isEmpty(sessionId) ? decodeString(556, 558, 1128) : sessionId);

            if (!TextUtils.isEmpty(useThrough)) {
                try {
                    JSONObject jsonObject = new JSONObject(useThrough);
                    if (jsonObject.length() > 0) {
                        eventJsonObject.put(decodeString(558, 562, 5420), jsonObject);
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }

            eventJsonObject.put(decodeString(562, 564, 1260), 0);
            eventJsonObject.put(decodeString(564, 566, 5018), AppInfo.getInstance(appContext).getIdentity(appContext));

            // Same refresh-then-mark sequence as reportEvent, so first-report marking behaves the
            // same on both paths.
            loadCachedKeys();

            if (cachedFlags != null && cachedFlags.has(eventId)) {
                Boolean flag = (Boolean) cachedFlags.get(eventId);
                if (!flag) {
                    eventJsonObject.put(decodeString(566, 572, 4943), 1);
                    //更新标识符
                    cachedFlags.put(eventId, true);
                    saveToPrefs(appContext);
                }
            }

            Logger3.info(decodeString(572, 600, 246) + eventJsonObject.toString());

            // send
            if (!isProbability) {
                // isProbability only chooses the channel code; the event content is the same
                // either way.
                EventLogger.post(appContext, 4097, ReportUtils.getInstance(appContext), eventJsonObject);
            } else {
                EventLogger.post(appContext, 4355, ReportUtils.getInstance(appContext), eventJsonObject);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 上报简单事件，最多处理前10个参数
     */
    public void reportSimpleEvent(String eventId, Map<String, Object> result, String useThrough) {
        // Builds a lighter event with type code 2050 and channel 4098. It has no size or value
        // validation, no error reporting and no first-report marker. The session id is always read
        // from storage, whatever the process. A null map throws inside the try, and nothing is
        // posted.
        try {
            // These three decoded names are used both as event field keys and as parameter keys to
            // skip, so a parameter cannot replace those fields.
            String eid = decodeString(600, 602, 70);
            String msg = decodeString(602, 604, 2493);
            String var = decodeString(604, 606, 7165);
            // event name is invalid
            boolean validName = isValidEventName(eventId);

            if (!validName) {

                return;
            }

            //将数据存入JSONObject
            JSONObject eventJsonObject = new JSONObject();
            eventJsonObject.put(var, eventId);
            eventJsonObject.put(msg, System.currentTimeMillis());
            // Written before the parameters are copied, and the skip checks keep any parameter of
            // this name from replacing it.
            eventJsonObject.put(eid, 0);

            eventJsonObject.put(decodeString(606, 609, 9439), 2050);
            Logger3.info(decodeString(609, 634, 8378) + eventJsonObject.toString());
            // 映射每一个参数
            Map<String, Object> statistics = result;

            Iterator<Map.Entry<String, Object>> iterator = statistics.entrySet().iterator();

            int i = 0;

            // At most ten entries are examined, in the map's iteration order, and later entries
            // are never seen.
            while (i < 10 && iterator.hasNext()){

                Map.Entry<String, Object> stringObjectEntry = iterator.next();

                // The counter rises before the skip checks, so skipped entries use up the ten. If
                // one of the first ten entries is a skipped key, at most nine parameters are
                // copied.
                i++;

                // This fourth name is skipped as a parameter but is not itself set as a field by
                // this method.
                if (decodeString(634, 640, 7195).equals(stringObjectEntry.getKey())){
                    continue;
                }

                if (eid.equals(stringObjectEntry.getKey())){
                    continue;
                }

                if (var.equals(stringObjectEntry.getKey())){
                    continue;
                }

                if (msg.equals(stringObjectEntry.getKey())){
                    continue;
                }

                Object value = stringObjectEntry.getValue();
                // Only String, Integer and Long values are copied. Other types are dropped without
                // a log entry, and String values are not truncated or length-checked.
                if (value instanceof String) {

                    eventJsonObject.put(stringObjectEntry.getKey(), value);
                } else if (value instanceof Integer) {
                    eventJsonObject.put(stringObjectEntry.getKey(), value);
                } else if (value instanceof Long) {
                    eventJsonObject.put(stringObjectEntry.getKey(), value);
                }

            }

            // Unlike the other report methods, there is no main-process check, so every process
            // reads the stored id.
            String sessionId = DeviceIdManager.getInstance().readStoredId(AppInfo.initContext(appContext));
            eventJsonObject.put(decodeString(640, 643, 2620), TextUtils.isEmpty(sessionId) ? decodeString(643, 645, 8411) : sessionId);

            if (!TextUtils.isEmpty(useThrough)) {
                try {
                    JSONObject jsonObject = new JSONObject(useThrough);
                    if (jsonObject.length() > 0) {
                        eventJsonObject.put(decodeString(645, 649, 4025), jsonObject);
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }

            eventJsonObject.put(decodeString(649, 651, 8476), 0);
            eventJsonObject.put(decodeString(651, 653, 8059), AppInfo.getInstance(appContext).getIdentity(appContext));

            Logger3.info(decodeString(653, 681, 3575) + eventJsonObject.toString());

            // Posted on channel 4098, distinct from the 4097 and 4355 channels used by the other
            // two report methods.
            EventLogger.post(appContext, 4098, ReportUtils.getInstance(appContext), eventJsonObject);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 缓存key的接口，最多保存5个key
     *
     * @param cues e.g. [a,b,c]
     */
    public void updateKeyList(List<String> cues) {
        // Registers up to five event ids with their flag set to false, persisting them so a later
        // report of each id carries the first-report marker. Ids already present keep their flag,
        // and refused or duplicate ids do not count toward the five. A null or empty list is
        // reported as an error instead.
        try {
            if (cues != null && cues.size() > 0) {

                // Reconciliation runs first, so the five-key count reflects what the ClockStore
                // list currently allows. The next loadCachedKeys that finds a non-empty list drops
                // any ids added here that it does not list.
                loadCachedKeys();

                // With nothing loaded yet, a new map is started. Non-empty ids are added until
                // five flags exist, and the result is saved.
                if (cachedFlags == null) {
                    cachedFlags = new JSONObject();
                    for (int i = 0, e = cues.size(); i < e; i++) {

                        if (cachedFlags == null) {
                            cachedFlags = new JSONObject();
                        } else if (cachedFlags.length() >= 5) {
                            break;
                        }

                        String key = cues.get(i);
                        if (!TextUtils.isEmpty(key)) {
                            putFlag(FileUtils.truncateToBytes(key, maxKeyLength), false);
                        }
                    }
                    saveToPrefs(appContext);
                    return;
                }

                // Already at five flags: nothing is added or saved, and only a debug message is
                // written.
                if (cachedFlags.length() >= 5) {
                    Logger2.debug(decodeString(681, 715, 5571));
                    return;
                }

                // The count is checked before each addition. With three existing flags and ids b
                // and c, both are added for a total of five. Since putFlag ignores ids already
                // present, a repeated id does not raise the count.
                for (int i = 0; i < cues.size(); i++) {
                    if (cachedFlags.length() >= 5) {
                        Logger2.debug(decodeString(715, 744, 1895));
                        return;
                    }
                    String key = FileUtils.truncateToBytes(cues.get(i), maxKeyLength);
                    putFlag(key, false);
                }
                saveToPrefs(appContext);
            } else {
                // Reached for a null or empty list and recorded with a Factory error code.
                ErrorLogUtil.reportError(Factory.emptyKeyList, 0, decodeString(744, 746, 3212));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Returns the text for stringTable[beginIndex, endIndex). Each short is sign-extended to int,
     * XORed with xor and narrowed to a 16-bit char, so the result has endIndex minus beginIndex
     * characters. For example, beginIndex 56 and endIndex 57 give one character. A beginIndex
     * above endIndex makes the array size negative and throws, and an endIndex past the table
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int beginIndex, int endIndex, int xor) {
        char[] buffer = new char[endIndex - beginIndex];
        for(int i = 0; i < endIndex - beginIndex; i++) {
            buffer[i] = (char)(stringTable[beginIndex + i] ^ xor);
        }
        return new String(buffer);
    }
}
