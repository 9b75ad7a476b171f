/*
 * Assembles a ConfigPayload that carries the app id, the advertising id info, consent items,
 * stored preference values, locale, OS and device data, screen cutouts and app package details.
 * buildPayload fills one new payload step by step and returns it. The application, the advertising
 * id fetcher and the saved key set all come from the PayloadFactory passed in. getAppId runs first
 * and can throw PayloadException, which ends the build before any other data is gathered.
 */
package app.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import app.consent.ConsentState;
import app.consent.HostInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class DiagnosticsCollector {
    private final PayloadFactory loader;
    private final Activity activity;
    /**
     * Consent state that decides which items, if any, are added to the payload.
     */
    private final ConsentState options;
    private final HostInfo hostInfo;

    DiagnosticsCollector(PayloadFactory loader, Activity activity, ConsentState options, HostInfo hostInfo) {
        this.loader = loader;
        this.activity = activity;
        this.options = options;
        this.hostInfo = hostInfo;
    }

    /**
     * Fills the payload field by field in a fixed order; a missing app id throws before anything
     * else is read.
     */
    final ConfigPayload buildPayload() throws PayloadException {
        ConfigPayload receiptRequestBody = new ConfigPayload();

        receiptRequestBody.clientId = getAppId();

        // A null result leaves clientVersion and debugEnabled at their defaults.
        AdvertisingIdInfo advertisingIdInfo = this.loader.options.fetchAdvertisingInfo();
        if (advertisingIdInfo != null) {
            receiptRequestBody.clientVersion = advertisingIdInfo.advertisingId;
            receiptRequestBody.debugEnabled = advertisingIdInfo.limitAdTracking;
        }

        // Without consent, items is an immutable empty list; with consent, level 1 adds FIRST,
        // level 2 adds SECOND, and any other level leaves the new list empty.
        if (!this.options.hasConsent()) {
            receiptRequestBody.items = Collections.emptyList();
        } else {
            receiptRequestBody.items = new ArrayList<>();
            switch (this.options.getConsentLevel()) {
                case 1:
                    receiptRequestBody.items.add(RequestExtra.FIRST);
                    break;

                case 2:
                    receiptRequestBody.items.add(RequestExtra.SECOND);
                    break;
            }
        }

        // Read the current value stored for each listed preference key.
        Context context = this.loader.application;

        // ScopeCleaner.parse resolves each saved key to a preferences file name (packageName) and
        // an entry name (className).
        Set<String> cSet = this.loader.config.getSavedSet();

        Map<String, String> legalConsentsMap = new HashMap<>();
        for (String consent : cSet) {
            Target target = ScopeCleaner.parse(context, consent);

            final String TAG = decodeString(0, 21, 6805);
            // A key that cannot be resolved is logged and skipped, so it never appears in extras.
            if (target == null) {
                Log.d(TAG, decodeString(21, 60, 1413) + consent);
                continue;
            }
            // Reads the whole preferences file with getAll and takes the one entry from it; mode 0
            // is private mode.
            Object value = context.getSharedPreferences(target.packageName, 0).getAll().get(target.className);

            // A missing entry is logged and skipped the same way.
            if (value == null) {
                Log.d(TAG, decodeString(60, 84, 10086) + consent);
                continue;
            }

            String consentValue;
            // Booleans map to one of two one-character strings and numbers use toString, so
            // Integer 5 gives "5" and Float 1.5f gives "1.5"; strings pass through unchanged, and
            // any other type, such as a string set, is logged and skipped.
            if (value instanceof Boolean) {
                consentValue = (boolean) value ? decodeString(84, 85, 3334) : decodeString(85, 86, 7082);
            } else if (value instanceof Number) {
                consentValue = value.toString();
            } else if (value instanceof String) {
                consentValue = (String) value;
            } else {
                Log.d(TAG, decodeString(86, 115, 6534) + consent);
                continue;
            }

            // The keys come from a Set, so each one is written to the map at most once.
            legalConsentsMap.put(consent, consentValue);
        }
        receiptRequestBody.extras = legalConsentsMap;

        // sdkVersion, optOut and appName are sent as null, and limitAdTracking is copied from the
        // host info.
        receiptRequestBody.sdkVersion = null;

        receiptRequestBody.optOut = null;
        receiptRequestBody.limitAdTracking = hostInfo.getLimitAdTracking();

        receiptRequestBody.appName = null;

        int apiVersion = Build.VERSION.SDK_INT;
        // From API 21, toLanguageTag gives a tag such as en-US; on older versions toString gives
        // the form en_US.
        if (apiVersion >= 21) {
            receiptRequestBody.packageName = Locale.getDefault().toLanguageTag();
        } else {
            receiptRequestBody.packageName = Locale.getDefault().toString();
        }

        // The platform block holds the SDK level in count and the device model in key.
        ItemConfig clientOs = new ItemConfig();
        clientOs.count = apiVersion;
        clientOs.key = Build.MODEL;
        clientOs.mode = JsonEnums.MODE_B;
        receiptRequestBody.platform = clientOs;

        // Width and height are in dp from the current configuration, and scale is the display
        // density, for example 2.0 when one dp is two pixels.
        Configuration configuration = this.loader.application.getResources().getConfiguration();
        this.loader.application.getResources().getConfiguration();
        Settings2 device = new Settings2();
        device.width = configuration.screenWidthDp;
        device.height = configuration.screenHeightDp;
        device.scale = this.loader.application.getResources().getDisplayMetrics().density;

        // Display cutouts are only read from API 28; below that, or when the activity, window,
        // decor view, insets or cutout is missing, entries is an empty list.
        if (Build.VERSION.SDK_INT < 28) {
            device.entries = Collections.emptyList();
        } else {
            DisplayCutout cutout = null;
            Window root = activity == null ? null : activity.getWindow();
            View rootView = root == null ? null : root.getDecorView();
            WindowInsets insets = rootView == null ? null : rootView.getRootWindowInsets();
            if (insets != null) {
                cutout = insets.getDisplayCutout();
            }

            if (cutout == null) {
                device.entries = Collections.emptyList();
            } else {
                cutout.getSafeInsetBottom();
                device.entries = new ArrayList<>();
                // Each non-null bounding rect becomes one NumericFields entry, with first as top,
                // second as left, third as right and fourth as bottom.
                for (Rect rect : cutout.getBoundingRects()) {
                    if (rect != null) {
                        NumericFields cutoutRect = new NumericFields();
                        cutoutRect.second = rect.left;
                        cutoutRect.third = rect.right;
                        cutoutRect.first = rect.top;
                        cutoutRect.fourth = rect.bottom;
                        device.entries.add(cutoutRect);
                    }
                }
            }
        }

        receiptRequestBody.device = device;

        // The network field receives the package details built by getAppInfo.
        receiptRequestBody.network = getAppInfo();

        NameHolder loc = new NameHolder();
        loc.name = decodeString(115, 120, 8366);

        receiptRequestBody.location = loc;

        return receiptRequestBody;
    }

    /**
     * Reports the package name, the application label and, when package info is available, the
     * long version code as a decimal string.
     */
    private final ConfigStrings getAppInfo() {
        PackageManager packageManager = null;
        Context context = this.loader.application;
        PackageInfo pInfo = null;

        // If getPackageInfo fails, the version is left unset while the name and label are still
        // filled in.
        try {
            packageManager = this.loader.application.getPackageManager();
            pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nfe) {
            // pInfo stays null.
        }

        ConfigStrings app = new ConfigStrings();

        /* App Package Name */
        app.name = context.getPackageName();

        /* Application Name */
        CharSequence label = this.loader.application.getPackageManager().getApplicationLabel(this.loader.application.getApplicationInfo());
        app.value = label != null ? label.toString() : null;

        /* App Version */
        if (pInfo != null) {
            // getLongVersionCode returns the version code as a long, so a versionCode of 42
            // becomes "42".
            app.label = Long.toString(androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(pInfo));
        }

        return app;
    }

    /**
     * Returns the id from the host info, or else the one from the application's meta-data.
     *
     * @throws PayloadException if neither is set
     */
    private final String getAppId() throws PayloadException {
        String applicationId = this.hostInfo.getId();
        // An id from the host info takes precedence; TextUtils.isEmpty treats an empty string the
        // same as null.
        if (!TextUtils.isEmpty(applicationId)) {
            return applicationId;
        }

        Bundle metaData = null;
        try {
            // GET_META_DATA is required here, because without it the returned info would carry no
            // metaData bundle.
            ApplicationInfo info = this.loader.application.getPackageManager().getApplicationInfo(this.loader.application.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException nfe) {
            // metaData stays null.
        }

        // getString returns null when the key is absent, and the check below turns that into a
        // PayloadException with code 3.
        applicationId = metaData == null ? null : metaData.getString(decodeString(120, 161, 3925));
        if (TextUtils.isEmpty(applicationId)) {
            throw new PayloadException(3, decodeString(161, 468, 8673));
        }
        return applicationId;
    }
    /**
     * Encoded log tags, messages and keys for this class; each decodeString call names its own
     * slice and key.
     */
    private static short[] encodedStrings =
            {6848, 6886, 6896, 6887, 6872, 6896, 6886, 6886, 6900, 6898, 6908, 6907, 6898, 6853, 6905, 6900, 6881, 6899, 6906, 6887, 6904, 1475, 1504, 1521, 1510, 1517, 1516, 1515, 1506, 1445, 1527, 1504, 1524, 1520, 1504, 1526, 1521, 1445, 1516, 1515, 1507, 1514, 1471, 1445, 1507, 1508, 1516, 1513, 1504, 1505, 1445, 1507, 1514, 1527, 1445, 1518, 1504, 1532, 1471, 1445, 10037, 10002, 9993, 10004, 9987, 9986, 10054, 9999, 9992, 9984, 9993, 10054, 9992, 9993, 10002, 10054, 9987, 10014, 9999, 10005, 10002, 10005, 10076, 10054, 3383, 7066, 6592, 6631, 6639, 6634, 6627, 6626, 6566, 6642, 6633, 6566, 6624, 6627, 6642, 6629, 6638, 6566, 6645, 6642, 6633, 6644, 6627, 6626, 6566, 6639, 6632, 6624, 6633, 6588, 6566, 8351, 8320, 8350, 8320, 8350, 3894, 3898, 3896, 3963, 3890, 3898, 3898, 3890, 3897, 3888, 3963, 3892, 3899, 3889, 3879, 3898, 3900, 3889, 3963, 3890, 3896, 3878, 3963, 3892, 3889, 3878, 3963, 3860, 3845, 3845, 3865, 3868, 3862, 3860, 3841, 3868, 3866, 3867, 3850, 3868, 3857, 8629, 8585, 8580, 8641, 8628, 8620, 8625, 8641, 8626, 8613, 8618, 8641, 8595, 8580, 8592, 8596, 8584, 8595, 8580, 8594, 8641, 8576, 8641, 8599, 8576, 8589, 8584, 8581, 8641, 8576, 8593, 8593, 8589, 8584, 8578, 8576, 8597, 8584, 8590, 8591, 8641, 8616, 8613, 8641, 8584, 8591, 8641, 8600, 8590, 8596, 8595, 8641, 8608, 8591, 8581, 8595, 8590, 8584, 8581, 8620, 8576, 8591, 8584, 8583, 8580, 8594, 8597, 8655, 8601, 8588, 8589, 8641, 8597, 8585, 8595, 8590, 8596, 8582, 8585, 8641, 8576, 8641, 8578, 8590, 8588, 8655, 8582, 8590, 8590, 8582, 8589, 8580, 8655, 8576, 8591, 8581, 8595, 8590, 8584, 8581, 8655, 8582, 8588, 8594, 8655, 8576, 8581, 8594, 8655, 8608, 8625, 8625, 8621, 8616, 8610, 8608, 8629, 8616, 8622, 8623, 8638, 8616, 8613, 8641, 8588, 8580, 8597, 8576, 8652, 8581, 8576, 8597, 8576, 8641, 8597, 8576, 8582, 8655, 8683, 8612, 8601, 8576, 8588, 8593, 8589, 8580, 8641, 8608, 8591, 8581, 8595, 8590, 8584, 8581, 8620, 8576, 8591, 8584, 8583, 8580, 8594, 8597, 8667, 8683, 8641, 8641, 8641, 8641, 8669, 8588, 8580, 8597, 8576, 8652, 8581, 8576, 8597, 8576, 8683, 8641, 8641, 8641, 8641, 8641, 8641, 8641, 8641, 8576, 8591, 8581, 8595, 8590, 8584, 8581, 8667, 8591, 8576, 8588, 8580, 8668, 8643, 8578, 8590, 8588, 8655, 8582, 8590, 8590, 8582, 8589, 8580, 8655, 8576, 8591, 8581, 8595, 8590, 8584, 8581, 8655, 8582, 8588, 8594, 8655, 8576, 8581, 8594, 8655, 8608, 8625, 8625, 8621, 8616, 8610, 8608, 8629, 8616, 8622, 8623, 8638, 8616, 8613, 8643, 8683, 8641, 8641, 8641, 8641, 8641, 8641, 8641, 8641, 8576, 8591, 8581, 8595, 8590, 8584, 8581, 8667, 8599, 8576, 8589, 8596, 8580, 8668, 8643, 8578, 8576, 8652, 8576, 8593, 8593, 8652, 8593, 8596, 8579, 8652, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8607, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8657, 8643, 8671};

    // XOR-decodes a slice of encodedStrings.
    private static String decodeString(int start, int end, int xor) {
        // The result has end minus start characters, each being the stored short XORed with the
        // key and narrowed to a char.
        char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            charArray[i] = (char) (encodedStrings[start + i] ^ xor);
        }
        return new String(charArray);
    }
}
