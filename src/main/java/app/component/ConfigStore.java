/*
 * Handles two JSON-driven actions that act on stored key-value entries. The first copies every key
 * and value of the data object into SharedPrefs and records each accepted key in the AdSession's
 * cached set. The second reads an array of keys from the data and clears those entries through
 * ScopeCleaner. handle returns true for either action and false for any other. Action names, the
 * array key and log text are built at run time by decode from slices of ENCODED. getExecutor hands
 * back the executor given to the constructor.
 */
package app.component;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/** This class handles actions that store or remove key-value entries. */
public final class ConfigStore implements ActionHandler {
    /**
     * Source table for every runtime string in this class; decode turns a slice of it into text by
     * XOR-ing each element with a per-call key.
     */
    private static short[] ENCODED = {5992, 5991, 5998, 5994, 6009, 9740, 9770, 9788, 9771, 9748, 9788, 9770, 9770, 9784,
            9790, 9776, 9783, 9790, 9737, 9781, 9784, 9773, 9791, 9782, 9771, 9780, 6091, 6094, 6101, 6088, 6105, 4706,
            4679, 4700, 4673, 4700, 4699, 4690, 4629, 4673, 4698, 4629, 4678, 4673, 4698, 4679, 4692, 4690, 4688, 4623,
            4629, 4718, 3328, 3453, 9341, 9306, 9298, 9303, 9310, 9311, 9243, 9292, 9289, 9298, 9295, 9298, 9301, 9308,
            9243, 9296, 9310, 9282, 9217, 9243, 1014, 1016, 996, 1006, 782, 812, 827, 806, 800, 801, 788, 812, 803, 810,
            814, 829, 786, 885, 879, 810, 802, 831, 827, 822, 879, 804, 810, 822, 879, 814, 827, 879, 806, 801, 811,
            810, 823, 885, 879, 3033, 3067, 3052, 3057, 3063, 3062, 3011, 3067, 3060, 3069, 3065, 3050, 3013, 2978,
            3000, 3055, 3050, 3063, 3062, 3071, 3000, 3065, 3050, 3071, 3051, 2998};
    private final Application application;
    private final AdSession store;
    private final Executor executor;

    public ConfigStore(Application application, AdSession store, Executor executor) {
        this.application = application;
        this.store = store;
        this.executor = executor;
    }

    @Override
    public final boolean handle(String action, JSONObject data) {
        // Every log line in both branches shares this tag.
        String tag = decode(5, 26, 9817);
        // Store branch: each top-level key of data is written one at a time, so one rejected value
        // does not stop the others.
        if (action.equals(decode(26, 31, 6076))) {
            SharedPrefs prefs = new SharedPrefs(application);
            Iterator keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = data.opt(key);
                // The capacity of 23 plus the key and value lengths is only a sizing hint; the
                // builder still grows if the decoded parts are longer.
                Log.d(tag, new StringBuilder(23 + String.valueOf(key).length() +
                        String.valueOf(value).length()).append(decode(31, 52, 4661)).append(key).
                        append(decode(52, 54, 3421)).append(value).toString());
                // Only keys whose value putValue accepts go into the cached set; a rejected key is
                // logged and left out, so the set tracks just what was written.
                if (prefs.putValue(key, value)) {
                    store.getCachedSet().add(key);
                } else {
                    String str2 = decode(54, 74, 9275);
                    String key2 = String.valueOf(key);
                    Log.d(tag, key2.length() != 0 ? str2.concat(key2) : new String(str2));
                }
            }
            // The cached set is saved once after the loop and the preferences are committed last,
            // so a data object with no keys still saves and commits.
            store.saveCachedSet();
            prefs.commitAll();
            return true;
        } else if (action.equals(decode(0, 5, 5899))) {

            // Remove branch: a missing or empty key array is not an error; the whole data object
            // is logged and the action still counts as handled.
            JSONArray keysToRemove = data.optJSONArray(decode(74, 78, 925));
            if (keysToRemove == null || keysToRemove.length() == 0) {
                String str3 = decode(113, 139, 2968);
                String action2 = data.toString();
                Log.d(tag, action2.length() != 0 ? str3.concat(action2) : new String(str3));
                return true;
            }
            // A set is used so repeated names collapse, e.g. ["a","a","b"] becomes {a, b} before
            // clearing.
            Set<String> temp = new HashSet<String>();

            for (int i = 0, l = keysToRemove.length(); i < l; i++) {
                String keyToRemove = keysToRemove.optString(i);
                // Empty names are logged with their array index and skipped rather than passed to
                // the cleaner.
                if (TextUtils.isEmpty(keyToRemove)) {
                    Log.d(tag, new StringBuilder(46).
                            append(decode(78, 113, 847)).append(i).toString());
                } else {
                    temp.add(keyToRemove);
                }
            }
            // Reached even when every entry was empty, in which case an empty set is passed.
            ScopeCleaner.clearEntries(application, temp);
            return true;
        }
        return false;
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    /**
     * Builds a string of end - start chars, where char i is ENCODED[start + i] XOR key; e.g.
     * decode(5, 26, k) yields 21 chars.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (ENCODED[start + i] ^ key);
        }
        return new String(chars);
    }
}
