/*
 * Wraps a header, a content object and a version into one JSON object. It then saves the text
 * through FileCache, in the folder named after the file type in lower case.
 */
package app.service;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.debug.FileCache;
import app.types.FileTypes;

/**
 * Puts a report's header and content into one envelope and keeps it as a file, in the folder of
 * its file type, named by the given prefix and the time, for a later upload.
 */
public class EnvelopeBuilder {

    public static void buildEnvelope(Context context, JSONObject header, JSONObject content, FileTypes type,
                                     String namePrefix, String version) throws JSONException {
        JSONObject envelope = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null header or content is simply
        // absent from the envelope.
        envelope.put("header", header);
        envelope.put("content", content);
        envelope.put("version", version);
        // For example, CRASH with the prefix c_ at 5000 ms is saved as c_5000 in the folder crash.
        FileCache.saveBytes(context, type.name().toLowerCase(Locale.ROOT), namePrefix + System.currentTimeMillis(),
                envelope.toString().getBytes());
    }
}
