/*
 * Builds the request Bundles sent with billing calls (acknowledge, consume, purchase, launch flow,
 * feature check) and reads response codes, debug messages and purchase lists back out of result
 * Bundles and Intents. Bundle keys, log tags and fixed log text are produced at run time by
 * decodeString, which XORs a slice of the shared ENCRYPTED_STRINGS table with a per-call key, so
 * every call site depends on its start and end offsets staying aligned with that table. Readers
 * fall back to defaults such as 0, 6, the empty string or null instead of throwing, and report
 * through logDebug or logWarning. getPurchasesFromBundle turns each JSON and signature pair into a
 * Purchase through createPurchase.
 */
package app.util.internal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.zzbd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Helpers for building and reading billing bundles, plus logging wrappers.
 */
public final class BundleUtils {

    /**
     * The tag argument is not read; logging goes under a tag decoded here. A null intent yields 0
     * after a warning. Otherwise the code comes from getResponseCodeFromBundle, which also yields
     * 0 when the extras are null or the key is absent.
     */
    public static int getIntentResponseCode(Intent intent, String tag) {
        String logTag = decodeString(0, 20, 9577);
        if (intent == null) {
            logWarning(logTag, decodeString(20, 36, 6412));
            return 0;
        }
        // getIntExtras is avoided here; going through getResponseCodeFromBundle means a value of
        // the wrong type also reads as the default 0 rather than being reported as 6.
        return getResponseCodeFromBundle(intent.getExtras(), logTag);
    }

    /**
     * Unlike getResponseCodeFromBundle, this separates three failure cases. A null bundle gives 6,
     * a missing key gives 0 with only a verbose log, and a value of any non-Integer type gives 6
     * with a warning naming its class. For example, a String "3" stored under the key returns 6,
     * not 3.
     */
    public static int getResponseCode(Bundle bundle, String tag) {
        // Holds the fallback returned when the stored value has the wrong type.
        int i = 6;
        if (bundle == null) {
            logWarning(tag, decodeString(36, 68, 9638));
            return 6;
        }
        // The value is fetched untyped so its class can be checked. A typed getter would silently
        // turn a mismatch into a default.
        Object obj = bundle.get(decodeString(68, 81, 2905));
        if (obj == null) {
            logDebug(tag, decodeString(81, 144, 5541));
            return 0;
        } else if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        } else {
            String prefix = decodeString(144, 186, 3067);
            String name = obj.getClass().getName();
            // Appends the value's class name to the decoded prefix when the name is non-empty;
            // otherwise it logs a copy of the prefix alone.
            logWarning(tag, name.length() != 0 ? prefix.concat(name) : new String(prefix));
            return i;
        }
    }

    /**
     * params is not read; the bundle carries only the one string value under a decoded key.
     */
    public static Bundle createAcknowledgeBundle(AcknowledgePurchaseParams params, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(decodeString(186, 211, 3822), value);
        return bundle;
    }

    /**
     * The bundle stays empty unless flag is true. params is not read.
     */
    public static Bundle createConsumeBundle(ConsumeParams params, boolean flag, String value) {
        Bundle bundle = new Bundle();
        if (flag) {
            bundle.putString(decodeString(211, 236, 7680), value);
        }
        return bundle;
    }

    /**
     * apiVersion gates what is added. Below 9 the bundle is returned empty. From 9 to 13 it gets
     * the string value, plus a true boolean when flag is set. From 14 upward the items list is
     * also walked.
     */
    public static Bundle createPurchaseBundle(int apiVersion, boolean flag, String value, @Nullable String extra, ArrayList items) {
        Bundle bundle = new Bundle();
        if (apiVersion >= 9) {
            bundle.putString(decodeString(236, 261, 5906), value);
        }
        if (apiVersion >= 9 && flag) {
            bundle.putBoolean(decodeString(261, 283, 3081), true);
        }
        if (apiVersion >= 14) {
            ArrayList<String> firstValues = new ArrayList<>();
            ArrayList<String> secondValues = new ArrayList<>();
            ArrayList intValues = new ArrayList();
            int size = items.size();
            boolean hasFirstValues = false;
            boolean hasSecondValues = false;
            for (int index = 0; index < size; index++) {
                // Every element of items must be a zzbd, or this cast throws ClassCastException.
                zzbd item = (zzbd) items.get(index);
                firstValues.add(null);
                hasFirstValues |= !TextUtils.isEmpty(null);
                secondValues.add(null);
                hasSecondValues |= !TextUtils.isEmpty(null);
                intValues.add(Integer.valueOf(0));
            }
            if (hasFirstValues) {
                bundle.putStringArrayList(decodeString(283, 306, 7120), firstValues);
            }
            if (hasSecondValues) {
                bundle.putStringArrayList(decodeString(306, 323, 6245), secondValues);
            }
        }
        return bundle;
    }

    /**
     * value is always stored. Every other entry is added only when present: the int from
     * params.zza() only when it is non-zero, the zzb, zzc and zzd strings only when non-empty, and
     * the VR entry only when getVrPurchaseFlow is true. Absent options therefore leave no key at
     * all instead of storing defaults.
     */
    public static Bundle createLaunchBillingFlowBundle(BillingFlowParams params, boolean flag, boolean flag2, boolean flag3, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(decodeString(323, 348, 6988), value);
        if (params.zza() != 0) {
            int intValue = params.zza();
            bundle.putInt(decodeString(348, 361, 5421), intValue);
        }
        if (!TextUtils.isEmpty(params.zzb())) {
            String text = params.zzb();
            bundle.putString(decodeString(361, 370, 9746), text);
        }
        if (!TextUtils.isEmpty(params.zzc())) {
            String text = params.zzc();
            bundle.putString(decodeString(370, 389, 348), text);
        }
        if (params.getVrPurchaseFlow()) {
            bundle.putBoolean(decodeString(389, 391, 3959), true);
        }
        if (!TextUtils.isEmpty(null)) {
            ArrayList arrayList = new ArrayList(Arrays.asList(new String[]{null}));
            bundle.putStringArrayList(decodeString(391, 404, 3599), arrayList);
        }
        if (!TextUtils.isEmpty(params.zzd())) {
            String text = params.zzd();
            bundle.putString(decodeString(404, 423, 4839), text);
        }
        if (!TextUtils.isEmpty(null)) {
            bundle.putString(decodeString(423, 439, 8202), null);
        }
        if (!TextUtils.isEmpty(null)) {
            bundle.putString(decodeString(439, 461, 298), null);
        }
        // This entry needs both flags. With flag true and flag2 false, nothing is added.
        if (flag && flag2) {
            bundle.putBoolean(decodeString(461, 483, 7739), true);
        }
        if (flag3) {
            bundle.putBoolean(decodeString(483, 507, 4673), true);
        }
        return bundle;
    }

    /**
     * value is always stored. The boolean entry is added only when both flags are true, matching
     * the same pairing rule used in createLaunchBillingFlowBundle.
     */
    public static Bundle createFeatureBundle(boolean flag, boolean flag2, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(decodeString(507, 532, 7955), value);
        if (flag && flag2) {
            bundle.putBoolean(decodeString(532, 554, 8419), true);
        }
        return bundle;
    }

    /**
     * A null intent gives code 6 plus a decoded debug message and a warning under a decoded tag.
     * Otherwise the code and message come from getResponseCode and getDebugMessage on the extras.
     * A missing code therefore reads as 0, a wrongly typed code as 6, and a missing message as "".
     * This differs from getIntentResponseCode, which maps every failure to 0.
     */
    public static BillingResult getBillingResult(Intent intent, String tag) {
        if (intent == null) {
            logWarning(decodeString(554, 567, 6229), decodeString(567, 583, 8786));
            BillingResult.Builder builder = BillingResult.newBuilder();
            builder.setResponseCode(6);
            builder.setDebugMessage(decodeString(583, 610, 5124));
            return builder.build();
        }
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(getResponseCode(intent.getExtras(), tag));
        builder.setDebugMessage(getDebugMessage(intent.getExtras(), tag));
        return builder.build();
    }

    /**
     * A null bundle gives code 0 and a null message. Otherwise the code is read with getInt
     * semantics, so a missing or mistyped value becomes 0. The message is read with getString, so
     * it is null when absent.
     */
    public static InAppMessageResult getInAppMessageResult(Bundle bundle, String tag) {
        if (bundle == null) {
            return new InAppMessageResult(0, null);
        }
        return new InAppMessageResult(getResponseCodeFromBundle(bundle, decodeString(610, 623, 3814)), bundle.getString(decodeString(623, 652, 840)));
    }

    /**
     * Mirrors getResponseCode for the debug message, except that every failure returns "". That
     * covers a null bundle, a missing key, and a non-String value, whose class name is logged as a
     * warning.
     */
    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, decodeString(652, 684, 9593));
            return "";
        }
        Object obj = bundle.get(decodeString(684, 697, 4170));
        if (obj == null) {
            logDebug(tag, decodeString(697, 760, 6363));
            return "";
        } else if (obj instanceof String) {
            return (String) obj;
        } else {
            String prefix = decodeString(760, 795, 2874);
            String name = obj.getClass().getName();
            logWarning(tag, name.length() != 0 ? prefix.concat(name) : new String(prefix));
            return "";
        }
    }

    /**
     * The text is the toString of whatever ResponseCode.fromCode maps the code to.
     */
    public static String getResponseCodeString(int code) {
        return ResponseCode.fromCode(code).toString();
    }

    /**
     * Returns null for a null bundle. When either string list is missing, it falls back to a
     * single purchase read from two separate string keys and returns null if that one fails. When
     * both lists exist, it pairs them by index and skips entries that fail to parse. For example,
     * three JSON strings with two signatures yield at most two purchases; if one of those fails
     * parsing, the list holds one.
     */
    @Nullable
    public static List getPurchasesFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList jsonList = bundle.getStringArrayList(decodeString(795, 819, 3923));
        ArrayList signatureList = bundle.getStringArrayList(decodeString(819, 844, 6358));
        ArrayList purchases = new ArrayList();
        String logTag = decodeString(844, 857, 196);
        // The single-purchase path is chosen if either list is absent, even if the other is
        // present.
        if (jsonList == null || signatureList == null) {
            Purchase createPurchase = createPurchase(bundle.getString(decodeString(886, 905, 8274)), bundle.getString(decodeString(905, 925, 7287)));
            if (createPurchase == null) {
                logDebug(logTag, decodeString(925, 968, 9550));
                // Null is returned here instead of an empty list, so callers must tell "no
                // purchase" apart from "empty result".
                return null;
            }
            purchases.add(createPurchase);
        } else {
            // The logged count is the JSON list size, which can exceed the number of purchases
            // actually returned.
            logDebug(logTag, decodeString(857, 880, 1255).concat(String.valueOf(jsonList.size())).concat(decodeString(880, 886, 2987)));
            for (int i = 0; i < jsonList.size(); i++) {
                // Stops at the end of the signature list so that each JSON entry is only ever
                // paired with the signature at its own index.
                if (i >= signatureList.size()) {
                    break;
                }
                Purchase createPurchase2 = createPurchase((String) jsonList.get(i), (String) signatureList.get(i));
                if (createPurchase2 != null) {
                    purchases.add(createPurchase2);
                }
            }
        }
        return purchases;
    }

    /**
     * Level 2 is Log.VERBOSE, so this emits only when the tag is loggable at verbose level, which
     * Android does not allow by default.
     */
    public static void logDebug(String tag, String message) {
        if (Log.isLoggable(tag, 2)) {
            Log.v(tag, message);
        }
    }

    /**
     * Level 5 is Log.WARN.
     */
    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message);
        }
    }

    /**
     * Same level check as logWarning, but the throwable's stack trace is attached to the log
     * entry.
     */
    public static void logWarningWithException(String tag, String message, Throwable th) {
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message, th);
        }
    }

    /**
     * Bundle.getInt returns the default 0 both when the key is absent and when the stored value is
     * not an int, so those two cases cannot be told apart here. Only a null bundle gets its own
     * warning.
     */
    private static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, decodeString(968, 1000, 3010));
            return 0;
        }
        return bundle.getInt(decodeString(1000, 1028, 6416), 0);
    }

    /**
     * Returns null when either argument is null, logged at verbose level. It also returns null
     * when the Purchase constructor throws JSONException, logged as a warning with the exception
     * text, because purchase stays at its initial null. Only a successful parse returns an object.
     */
    @Nullable
    private static Purchase createPurchase(String json, String signature) {
        String logTag = decodeString(1028, 1041, 1938);
        Purchase purchase = null;
        if (json == null || signature == null) {
            logDebug(logTag, decodeString(1088, 1118, 533));
            return null;
        }
        try {
            purchase = new Purchase(json, signature);
        } catch (JSONException e) {
            String details = e.toString();
            logWarning(logTag, decodeString(1041, 1088, 2335).concat(details));
        }
        return purchase;
    }

    // XOR-decodes the given range of ENCRYPTED_STRINGS with the key
    private static String decodeString(int start, int end, int key) {
        // The result has end - start characters. Each is the table entry XORed with key, then cast
        // to char, keeping the low 16 bits. For example, start 0 and end 20 produce a 20-character
        // string. Callers must keep 0 <= start <= end <= table length, or array creation or
        // indexing throws.
        char[] cs = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            cs[index] = (char) (ENCRYPTED_STRINGS[start + index] ^ key);
        }

        return new String(cs);
    }

    /**
     * The ranges passed at the call sites are back-to-back slices running from offset 0 up to
     * 1118, each decoded with its own key. Inserting or removing entries shifts every later slice,
     * so any change here must update the offsets at all affected call sites.
     */
    private static short[] ENCRYPTED_STRINGS = {
            9529, 9499, 9478, 9489, 9488, 9515,
            9472, 9477, 9477, 9472, 9479, 9486, 9512, 9482,
            9501, 9472, 9503, 9472, 9501, 9488, 6475, 6499,
            6520, 6444, 6498, 6521, 6496, 6496, 6444, 6501,
            6498, 6520, 6505, 6498, 6520, 6445, 9715, 9672,
            9667, 9694, 9686, 9667, 9669, 9682, 9667, 9666,
            9606, 9672, 9683, 9674, 9674, 9606, 9668, 9683,
            9672, 9666, 9674, 9667, 9606, 9684, 9667, 9669,
            9667, 9679, 9680, 9667, 9666, 9607, 2827, 2844,
            2826, 2825, 2838, 2839, 2826, 2844, 2822, 2842,
            2838, 2845, 2844, 5570, 5568, 5585, 5623, 5568,
            5590, 5589, 5578, 5579, 5590, 5568, 5606, 5578,
            5569, 5568, 5603, 5591, 5578, 5576, 5607, 5584,
            5579, 5569, 5577, 5568, 5517, 5516, 5509, 5570,
            5578, 5585, 5509, 5579, 5584, 5577, 5577, 5509,
            5591, 5568, 5590, 5589, 5578, 5579, 5590, 5568,
            5509, 5574, 5578, 5569, 5568, 5513, 5509, 5572,
            5590, 5590, 5584, 5576, 5580, 5579, 5570, 5509,
            5610, 5614, 2990, 2965, 2974, 2947, 2955, 2974,
            2968, 2959, 2974, 2975, 3035, 2959, 2946, 2955,
            2974, 3035, 2973, 2964, 2953, 3035, 2969, 2958,
            2965, 2975, 2967, 2974, 3035, 2953, 2974, 2952,
            2955, 2964, 2965, 2952, 2974, 3035, 2968, 2964,
            2975, 2974, 3009, 3035, 3742, 3714, 3727, 3735,
            3756, 3719, 3714, 3714, 3719, 3712, 3721, 3746,
            3719, 3724, 3740, 3727, 3740, 3735, 3768, 3723,
            3740, 3741, 3719, 3713, 3712, 7792, 7788, 7777,
            7801, 7746, 7785, 7788, 7788, 7785, 7790, 7783,
            7756, 7785, 7778, 7794, 7777, 7794, 7801, 7766,
            7781, 7794, 7795, 7785, 7791, 7790, 5986, 6014,
            6003, 5995, 5968, 6011, 6014, 6014, 6011, 6012,
            6005, 5982, 6011, 6000, 5984, 6003, 5984, 5995,
            5956, 6007, 5984, 5985, 6011, 6013, 6012, 3180,
            3175, 3176, 3179, 3173, 3180, 3161, 3180, 3175,
            3181, 3168, 3175, 3182, 3161, 3196, 3195, 3178,
            3169, 3176, 3194, 3180, 3194, 7043, 7067, 7045,
            7055, 7071, 7062, 7062, 7061, 7042, 7055, 7065,
            7060, 7055, 7044, 7071, 7067, 7061, 7070, 7055,
            7068, 7065, 7043, 7044, 6198, 6190, 6192, 6202,
            6186, 6179, 6179, 6176, 6199, 6202, 6188, 6177,
            6202, 6185, 6188, 6198, 6193, 6972, 6944, 6957,
            6965, 6926, 6949, 6944, 6944, 6949, 6946, 6955,
            6912, 6949, 6958, 6974, 6957, 6974, 6965, 6938,
            6953, 6974, 6975, 6949, 6947, 6946, 5469, 5471,
            5442, 5471, 5452, 5465, 5444, 5442, 5443, 5472,
            5442, 5449, 5448, 9843, 9841, 9841, 9853, 9831,
            9852, 9830, 9819, 9846, 307, 318, 314,
            297, 303, 319, 317, 296, 313, 312,
            268, 302, 307, 314, 309, 304, 313,
            277, 312, 3841, 3845, 3708, 3684, 3706,
            3708, 3675, 3680, 3677, 3690, 3711, 3683,
            3694, 3692, 3690, 4744, 4747, 4739, 4788,
            4748, 4754, 4791, 4754, 4757, 4740, 4751,
            4742, 4756, 4738, 4787, 4744, 4748, 4738,
            4745, 8293, 8294, 8302, 8281, 8289, 8319,
            8282, 8319, 8312, 8297, 8290, 8299, 8313,
            8303, 8259, 8302, 346, 331, 339,
            327, 335, 324, 350, 345, 378,
            351, 344, 329, 322, 331, 345,
            335, 378, 331, 344, 331, 327,
            345, 7774, 7765, 7770, 7769, 7767,
            7774, 7787, 7774, 7765, 7775, 7762,
            7765, 7772, 7787, 7758, 7753, 7768,
            7763, 7770, 7752, 7774, 7752, 4644,
            4655, 4640, 4643, 4653, 4644, 4608,
            4653, 4661, 4644, 4659, 4655, 4640,
            4661, 4648, 4663, 4644, 4611, 4648,
            4653, 4653, 4648, 4655, 4646, 8035,
            8063, 8050, 8042, 8017, 8058, 8063,
            8063, 8058, 8061, 8052, 8031, 8058,
            8049, 8033, 8050, 8033, 8042, 8005,
            8054, 8033, 8032, 8058, 8060, 8061,
            8326, 8333, 8322, 8321, 8335, 8326,
            8371, 8326, 8333, 8327, 8330, 8333,
            8324, 8371, 8342, 8337, 8320, 8331,
            8322, 8336, 8326, 8336, 6167, 6204,
            6201, 6201, 6204, 6203, 6194, 6173,
            6192, 6201, 6181, 6192, 6183, 8725,
            8765, 8742, 8818, 8764, 8743, 8766,
            8766, 8818, 8763, 8764, 8742, 8759,
            8764, 8742, 8819, 5189, 5226, 5156,
            5229, 5226, 5232, 5217, 5238, 5226,
            5221, 5224, 5156, 5217, 5238, 5238,
            5227, 5238, 5156, 5227, 5223, 5223,
            5233, 5238, 5238, 5217, 5216, 5162,
            3748, 3727, 3722, 3722, 3727, 3720,
            3713, 3749, 3722, 3727, 3715, 3720,
            3730, 769, 774, 791, 777, 792,
            792, 791, 773, 781, 795, 795,
            777, 783, 781, 791, 792, 797,
            794, 779, 768, 777, 795, 781,
            791, 796, 775, 771, 781, 774,
            9516, 9495, 9500, 9473, 9481, 9500,
            9498, 9485, 9500, 9501, 9561, 9495,
            9484, 9493, 9493, 9561, 9499, 9484,
            9495, 9501, 9493, 9500, 9561, 9483,
            9500, 9498, 9500, 9488, 9487, 9500,
            9501, 9560, 4110, 4111, 4104, 4127,
            4109, 4117, 4103, 4111, 4121, 4121,
            4107, 4109, 4111, 6332, 6334, 6319,
            6303, 6334, 6329, 6318, 6332, 6294,
            6334, 6312, 6312, 6330, 6332, 6334,
            6301, 6313, 6324, 6326, 6297, 6318,
            6325, 6335, 6327, 6334, 6387, 6386,
            6395, 6332, 6324, 6319, 6395, 6325,
            6318, 6327, 6327, 6395, 6313, 6334,
            6312, 6315, 6324, 6325, 6312, 6334,
            6395, 6328, 6324, 6335, 6334, 6391,
            6395, 6330, 6312, 6312, 6318, 6326,
            6322, 6325, 6332, 6395, 6292, 6288,
            2927, 2900, 2911, 2882, 2890, 2911,
            2905, 2894, 2911, 2910, 2842, 2894,
            2883, 2890, 2911, 2842, 2908, 2901,
            2888, 2842, 2910, 2911, 2904, 2895,
            2909, 2842, 2903, 2911, 2889, 2889,
            2907, 2909, 2911, 2816, 2842, 3866,
            3869, 3858, 3843, 3843, 3852, 3843,
            3846, 3841, 3856, 3867, 3858, 3840,
            3862, 3852, 3863, 3858, 3847, 3858,
            3852, 3871, 3866, 3840, 3847, 6303,
            6296, 6295, 6278, 6278, 6281, 6290,
            6295, 6274, 6295, 6281, 6277, 6303,
            6289, 6296, 6295, 6274, 6275, 6276,
            6291, 6281, 6298, 6303, 6277, 6274,
            134, 173, 168, 168, 173, 170,
            163, 140, 161, 168, 180, 161,
            182, 1185, 1160, 1170, 1161, 1155,
            1223, 1175, 1170, 1173, 1156, 1167,
            1158, 1172, 1154, 1223, 1163, 1166,
            1172, 1171, 1223, 1160, 1153, 1223,
            2955, 3010, 3039, 3022, 3014, 3032,
            8219, 8220, 8211, 8194, 8194, 8205,
            8194, 8199, 8192, 8209, 8218, 8211,
            8193, 8215, 8205, 8214, 8211, 8198,
            8211, 7230, 7225, 7222, 7207, 7207,
            7208, 7219, 7222, 7203, 7222, 7208,
            7204, 7230, 7216, 7225, 7222, 7203,
            7202, 7205, 7218, 9485, 9505, 9531,
            9506, 9514, 9504, 9577, 9530, 9582,
            9512, 9511, 9504, 9514, 9582, 9533,
            9511, 9504, 9513, 9506, 9515, 9582,
            9534, 9531, 9532, 9517, 9510, 9519,
            9533, 9515, 9582, 9514, 9519, 9530,
            9519, 9582, 9519, 9533, 9582, 9529,
            9515, 9506, 9506, 9568, 2967, 2988,
            2983, 3002, 2994, 2983, 2977, 2998,
            2983, 2982, 3042, 2988, 2999, 2990,
            2990, 3042, 2976, 2999, 2988, 2982,
            2990, 2983, 3042, 2992, 2983, 2977,
            2983, 2987, 2996, 2983, 2982, 3043,
            6489, 6494, 6479, 6481, 6464, 6464,
            6479, 6493, 6485, 6467, 6467, 6481,
            6487, 6485, 6479, 6466, 6485, 6467,
            6464, 6495, 6494, 6467, 6485, 6479,
            6483, 6495, 6484, 6485, 2000, 2043,
            2046, 2046, 2043, 2044, 2037, 2010,
            2039, 2046, 2018, 2039, 2016, 2392,
            2416, 2411, 2367, 2389, 2380, 2384,
            2385, 2394, 2407, 2428, 2426, 2415,
            2411, 2422, 2416, 2417, 2367, 2408,
            2423, 2422, 2419, 2426, 2367, 2415,
            2430, 2413, 2412, 2422, 2417, 2424,
            2367, 2415, 2410, 2413, 2428, 2423,
            2430, 2412, 2426, 2367, 2427, 2430,
            2411, 2430, 2341, 2367, 583, 624,
            630, 624, 636, 611, 624, 625,
            565, 628, 565, 635, 608, 633,
            633, 565, 613, 608, 615, 630,
            637, 628, 614, 624, 565, 625,
            628, 609, 628, 571
    };

    /**
     * Read once, when the class is initialized. Later changes in the processor count reported by
     * the runtime are not reflected.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

}
