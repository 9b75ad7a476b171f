/*
 * Loads the file into a java.util.Properties once, in the constructor. getString, putString and
 * remove change only memory. apply() writes the whole set back and replaces the file, so changes
 * that are never applied are lost with the object.
 */
package app.deviceid.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A few strings kept in one file, folder/name under the app's files folder: read when the store
 * is made, written back by apply(). The two options are taken as the callers give them; every
 * store here is a plain file of the app's own.
 */
public class PreferenceStore {
    private final File file;
    private final Properties values = new Properties();

    public PreferenceStore(Context context, String folder, String name, boolean option1, boolean option2) {
        // The path is getFilesDir()/folder/name. The folder need not exist yet, because apply()
        // creates it.
        file = new File(new File(context.getFilesDir(), folder), name);
        // A missing file, or a folder at that path, leaves the store empty.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // An unreadable file counts as an empty store.
            }
        }
    }

    public String getString(String key) {
        // Returns null for a key that is not present.
        return values.getProperty(key);
    }

    public void putString(String key, String value) {
        // Properties throws NullPointerException for a null key or value.
        values.setProperty(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void apply() {
        File dir = file.getParentFile();
        if (dir != null) {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the file
            // below throws an IOException.
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ignored) {
            // Not written: the values stay in memory only.
        }
    }
}
