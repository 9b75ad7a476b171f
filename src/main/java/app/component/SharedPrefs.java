package app.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class SharedPrefs {

    /**
     * One cached editor per preferences file; commitAll applies them all.
     */
    private final Context context;
    /**
     * Keyed by preferences file name; commitAll applies but never clears them, so later puts reuse
     * the same editors.
     */
    private final Map<String, SharedPreferences.Editor> editors = new HashMap<>();

    public SharedPrefs(Context context) {
        this.context = context;
    }

    final SharedPreferences.Editor getEditor(String name) {
        if (!editors.containsKey(name)) {
            editors.put(name, context.getSharedPreferences(name, Context.MODE_PRIVATE).edit());
        }
        return editors.get(name);
    }

    /**
     * apply writes asynchronously and does not report failures.
     */
    public final void commitAll() {
        for (SharedPreferences.Editor editor : editors.values()) {
            editor.apply();
        }
    }

    /**
     * Puts the value into the cached editor of the key's preferences file without applying it.
     *
     * @return false if the key cannot be resolved or the value's type is not supported
     */
    public final boolean putValue(String key, @Nullable Object object) {
        final Target target = ScopeCleaner.parse(context, key);

        if (target == null) {
            return false;
        }

        final SharedPreferences.Editor editor = getEditor(target.packageName);
        final String targetKey = target.className;

        // A null object matches no branch and returns false; a Double is stored as a float, so 0.1
        // becomes 0.1f.
        if (object instanceof Integer) {
            editor.putInt(targetKey, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(targetKey, (Long) object);
        } else if (object instanceof Double) {
            editor.putFloat(targetKey, ((Double) object).floatValue());
        } else if (object instanceof Float) {
            editor.putFloat(targetKey, (Float) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(targetKey, (Boolean) object);
        } else if (object instanceof String) {
            editor.putString(targetKey, (String) object);
        } else {
            return false;
        }
        return true;
    }
}
