/*
 * A process-wide singleton keeps one device identifier and mirrors it across several places:
 * system-settings entries, a fallback preference file holding the plain id, and a primary
 * preference store holding an AES-hex form under a hashed key. readId checks these places in turn,
 * returns the first valid id and writes it back to copies that lack it. getOrCreateId calls readId
 * and, only when nothing is found, builds a new id from a timestamp, a nonce and hashes, then
 * writes it everywhere. Public reads lock on the instance, and getInstance runs a one-time cleanup
 * of old fallback entries.
 */
package app.deviceid;

import android.content.Context;
import android.os.Binder;
import android.provider.Settings;
import android.text.TextUtils;

import android.util.Base64;
import app.deviceid.crypto.DeviceIdProvider;
import app.deviceid.crypto.IntBytes;
import app.deviceid.crypto.Rc4Cipher;
import app.deviceid.crypto.StringUtil;
import app.deviceid.storage.PreferenceStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DeviceIdManager {

    /**
     * Created lazily by getInstance and stays null as long as every call passes a null context.
     */
    private static DeviceIdManager instance = null;

    private static short[] encodedChars = new short[] {
            5105,5002,5003,5004,5030,5036,5035,5050,5042,5020,5040,5041,5049,5046,5048,2597,
            2574,2573,2560,2563,2574,4653,4653,4618,4640,4641,4657,4668,4657,4618,4670,4656,
            4652,3619,3619,3588,3630,3631,3647,3634,3647,3588,3647,3636,3638,3642,3634,3637,
            931,934,968,981,961,921,981,898,953,981,930,965,983,979,933,979,9186,9167,
            9173,9162,9165,9105,9011,9049,9084,9065,9084,9038,9065,9074,9071,9084,9082,9080,
            7582,7602,7603,7593,7608,7589,7593,7577,7612,7593,7612,5851,5839,5813,5876,1080,
            1059,1113,1048,4653,4616,4612,4614,4662,4653,4644,4692,4351,6567,6566,6582,6587,
            6582,6592,5566,5567,5551,5538,5551,6875,6870,6875,5462,5466,9389,9399,5280,
            5295,5285,5299,5294,5288,5285,5359,5297,5284,5299,5292,5288,5298,5298,5288,
            5294,5295,5359,5270,5267,5256,5269,5252,5278,5266,5252,5269,5269,5256,5263,5254,
            5266,2310,4023,4022,4006,4011,4006,4048,913,912,896,909,896,1014,8936,8948,
            8903,8919,8935,8938,8898,8927,8942,8916,8917,8934,8900,8942,8956,8942,4012,3566,
            3570,3529,3544,3527,3570,3554,3547,3553,3566,3533,3567,3546,3533,3556,3578,7145,
            7157,7110,7126,7142,7147,7107,7134,7151,7125,7124,7143,7109,7151,7165,7151,8748,
            8752,8715,8730,8709,8752,8736,8729,8739,8748,8719,8749,8728,8719,8742,8760,3000,
            2980,2975,2958,2961,2980,2996,2957,2999,3000,2971,3001,2956,2971,2994,2988
    };

    private static final Object lock = new Object();

    /**
     * File name for the fallback store, made from two decoded segments joined with the platform
     * separator.
     */
    private static final String storageFile = decode(0, 15, 5087) + File.separator + decode(15, 21, 2658);
    private Context context = null;
    private String cachedId = null;
    private IdCodec codec = null;
    private String idKey = decode(21, 33, 4693);
    private String legacyKey = decode(33, 48, 3675);
    private PreferenceStore primaryStore = null;
    private PreferenceStore fallbackStore = null;
    private Pattern idPattern = null;

    private DeviceIdManager(Context ctx) {
        context = ctx;
        // The fallback store holds the plain id; the primary store holds the hex-encrypted form
        // under idKey.
        fallbackStore = new PreferenceStore(context, storageFile, decode(64,70, 9123), false, true);
        primaryStore = new PreferenceStore(context, decode(70,82, 8989), decode(82,93, 7645), false, true);
        idPattern = Pattern.compile(decode(48, 64, 1016));
        codec = new IdCodec();
        legacyKey = String.format(decode(97,101, 1148), StringUtil.javaHash(legacyKey));
        // idKey becomes the decoded format applied to the Java string hash of the decoded name,
        // and this hashed form is the key that readId and saveToPrimaryStore use.
        idKey = String.format(decode(93,97, 5776), StringUtil.javaHash(idKey));
    }

    /**
     * Returns null when called with a null context before any instance exists; once the instance
     * is built, later contexts are ignored.
     */
    public static DeviceIdManager getInstance(Context ctx) {
        if (ctx != null && instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceIdManager(ctx);
                    instance.migrateStores();
                }
            }
        }
        return instance;
    }

    /**
     * The MAC algorithm name is decoded and the key comes from Rc4Cipher, so every caller gets the
     * same key; the digest is returned as Base64 with flag 2 (NO_WRAP), so there are no line
     * breaks.
     */
    public static String computeHmac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance(decode(101,109, 4709));
        // placeholder key material
        byte[] rawKey = Rc4Cipher.rc4Process(new byte[]{0, 0, 0, 0, 0, 0, 0, 0});
        SecretKeySpec key = new SecretKeySpec(rawKey, mac.getAlgorithm());
        mac.init(key);
        return Base64.encodeToString(mac.doFinal(data), 2);
    }

    /**
     * Returns false for null. One trailing char equal to the decoded suffix is dropped, so a
     * 25-char string ending in it is checked as 24 chars; the id is valid only at exactly 24 chars
     * when idPattern finds no match anywhere in it.
     */
    private boolean isValidId(final String id) {
        String cleaned = id;
        if (id != null) {
            if (id.endsWith(decode(109,110, 4341))) {
                cleaned = id.substring(0, id.length() - 1);
            }
            int expectedLength = 24;
            if (expectedLength == cleaned.length() && !idPattern.matcher(cleaned).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * If the fallback store lacks the current entry but holds an older one, that value is copied
     * through saveToStore, which stores it only if it passes isValidId. Three other entries are
     * then removed if present, and apply runs once, only when something was removed.
     */
    private void migrateStores() {
        if (fallbackStore != null) {
            if (StringUtil.isEmpty(fallbackStore.getString(decode(110,116, 6642)))) {
                String legacyValue = fallbackStore.getString(decode(116,121, 5611));
                if (!StringUtil.isEmpty(legacyValue)) {
                    saveToStore(legacyValue);
                }
            }
            boolean modified = false;
            if (!StringUtil.isEmpty(fallbackStore.getString(decode(121,124, 6815)))) {
                fallbackStore.remove(decode(121,124, 6815));
                modified = true;
            }
            if (!StringUtil.isEmpty(fallbackStore.getString(decode(124,126, 5395)))) {
                fallbackStore.remove(decode(124,126, 5395));
                modified = true;
            }
            if (!StringUtil.isEmpty(fallbackStore.getString(decode(126,128, 9470)))) {
                fallbackStore.remove(decode(126,128, 9470));
                modified = true;
            }
            if (modified) {
                fallbackStore.apply();
            }
        }
    }

    /**
     * Layout: 4 bytes of seconds, 4 bytes of random nonce, bytes 3 and 0, 4 bytes of the hash of
     * the device string, then IntBytes' output for the hash of an HMAC over everything before it.
     * If that last output is four bytes, the 18 bytes encode to exactly 24 Base64 chars with no
     * padding, which is the length isValidId requires.
     */
    private byte[] buildIdPayload() throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Seconds since the epoch, truncated to int.
        int ts = (int)(System.currentTimeMillis() / 1000L);
        int nonce = new Random().nextInt();
        byte[] tsBytes = IntBytes.toBytes(ts);
        byte[] nonceBytes = IntBytes.toBytes(nonce);
        buffer.write(tsBytes, 0, 4);
        buffer.write(nonceBytes, 0, 4);
        buffer.write(3);
        buffer.write(0);
        String source;
        try {
            source = DeviceIdProvider.getDeviceId(context);
        } catch (Exception ex) {
            // If DeviceIdProvider throws, a random number's text replaces the device string, so
            // the hash step still has input.
            source = "" + new Random().nextInt();
        }
        int sourceHash = StringUtil.javaHash(source);
        byte[] hashBytes = IntBytes.toBytes(sourceHash);
        buffer.write(hashBytes, 0, 4);
        // The HMAC covers only the 14 bytes written so far.
        String hmacString = computeHmac(buffer.toByteArray());
        int hmacHash = StringUtil.javaHash(hmacString);
        buffer.write(IntBytes.toBytes(hmacHash));
        return buffer.toByteArray();
    }

    /**
     * True when checkPermission returns 0, that is PERMISSION_GRANTED, for the decoded permission
     * and the calling process.
     */
    private boolean hasSettingsPermission() {
        return context.checkPermission(decode(128,161, 5313), Binder.getCallingPid(), Binder.getCallingUid()) == 0;
    }

    /**
     * Only ids that pass isValidId are written, so after trimming the length is already 24; the
     * plain id goes to the fallback store.
     */
    private void saveToStore(final String source) {
        String cleaned = source;
        if (isValidId(source)) {
            if (source.endsWith(decode(161,162, 2316))) {
                cleaned = source.substring(0, source.length() - 1);
            }
            int expectedLength = 24;
            if (cleaned.length() == expectedLength && fallbackStore != null) {
                fallbackStore.putString(decode(162,168, 4066), cleaned);
                fallbackStore.apply();
            }
        }
    }

    /**
     * A stored value is returned only when the codec can encrypt it to a non-null result;
     * otherwise null.
     */
    private String readFallbackId() {
        if (fallbackStore != null) {
            String value = fallbackStore.getString(decode(168,174, 964));
            if (!StringUtil.isEmpty(value) && codec.encodeValue(value) != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Skips the write and apply when the stored hex already equals the new value.
     */
    private void saveToPrimaryStore(final String encoded) {
        if (encoded != null && primaryStore != null) {
            String existing = primaryStore.getString(idKey);
            if (!encoded.equals(existing)) {
                primaryStore.putString(idKey, encoded);
                primaryStore.apply();
            }
        }
    }

    /**
     * Writes the plain id only when the permission is held, the id is valid, and the current
     * setting is not already a valid id, so an existing valid id is never overwritten; provider
     * exceptions are swallowed.
     */
    private void saveToSettings(final String source) {
        String cleaned = source;
        String key = decode(174,190, 8837);
        if (hasSettingsPermission() && isValidId(source)) {
            if (source.endsWith(decode(190,191, 4006))) {
                cleaned = source.substring(0, source.length() - 1);
            }
            int expectedLength = 24;
            if (expectedLength == cleaned.length()) {
                String existing = null;
                try {
                    existing = Settings.System.getString(context.getContentResolver(), key);
                } catch (Exception ignored) {}
                if (!isValidId(existing)) {
                    try {
                        Settings.System.putString(context.getContentResolver(), key, cleaned);
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    /**
     * Writes the hex value unless the setting already holds it; callers must pass non-null, which
     * writeSystemIfPermitted ensures.
     */
    private void writeSystemSetting(final String value) {
        String key = decode(191,207, 3466);
        String existing = null;
        try {
            existing = Settings.System.getString(context.getContentResolver(), key);
        } catch (Exception ignored) {}
        if (!value.equals(existing)) {
            try {
                Settings.System.putString(context.getContentResolver(), key, value);
            } catch (Exception ignored) {}
        }
    }

    private void writeSystemIfPermitted(final String value) {
        if (hasSettingsPermission() && value != null) {
            writeSystemSetting(value);
        }
    }

    /**
     * Any call made while no id is cached, including after an earlier failed lookup, falls through
     * to a full read-or-create.
     */
    public String getId() {
        synchronized (this) {
            if (cachedId == null) {
                return getOrCreateId();
            }
            return cachedId;
        }
    }

    /**
     * Always re-reads through readId, replacing the cache, and generates only when that read finds
     * nothing; returns null if generation throws.
     */
    public String getOrCreateId() {
        synchronized (this) {
            cachedId = readId();
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            try {
                byte[] payloadBytes = buildIdPayload();
                if (payloadBytes == null) return null;
                // The plain id is the NO_WRAP Base64 of the payload; encodeBytes encrypts that
                // same Base64 text, so the hex copies decrypt back to cachedId.
                cachedId = Base64.encodeToString(payloadBytes, 2);
                saveToStore(cachedId);
                String encoded = codec.encodeBytes(payloadBytes);
                if (encoded != null) {
                    writeSystemIfPermitted(encoded);
                    saveToPrimaryStore(encoded);
                }
                return cachedId;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    // Looks the id up in system settings, then in the local stores, and re-syncs the other copies
    public String readId() {
        synchronized (this) {
            String value = null;
            String raw = null;
            boolean settingsMissing = false;
            try {
                value = Settings.System.getString(context.getContentResolver(), decode(207,223, 7044));
            } catch (Exception ignored) {}
            // A valid plain id found in settings is returned at once, without re-syncing the other
            // copies.
            if (isValidId(value)) {
                return value;
            }
            IdDecoder decoder = new IdDecoder();
            try {
                raw = Settings.System.getString(context.getContentResolver(), decode(223,239, 8776));
            } catch (Exception ignored) {}
            // The raw setting is tried three ways: decrypt and then Base64-decode, decrypt alone,
            // and decrypt through the codec.
            if (!StringUtil.isEmpty(raw)) {
                String decoded = decoder.decodeBase64(raw);
                if (isValidId(decoded)) {
                    saveToSettings(decoded);
                    return decoded;
                }
                decoded = decoder.encodeValue(raw);
                // When plain decryption gives a valid id, it is re-encrypted and written if
                // permitted, and raw is then re-read from another decoded key, so the codec step
                // below decrypts that re-read value.
                if (isValidId(decoded)) {
                    String encoded = codec.encodeValue(decoded);
                    if (!StringUtil.isEmpty(encoded)) {
                        writeSystemIfPermitted(encoded);
                        try {
                            raw = Settings.System.getString(context.getContentResolver(), decode(239,255, 3036));
                        } catch (Exception ignored) {}
                    }
                }
                decoded = codec.decodeValue(raw);
                // A valid id decrypted from raw is cached and copied to the fallback store, to the
                // primary store as hex, and to settings.
                if (isValidId(decoded)) {
                    cachedId = decoded;
                    saveToStore(cachedId);
                    saveToPrimaryStore(raw);
                    saveToSettings(cachedId);
                    return cachedId;
                }
            } else {
                // Set only when the raw setting is empty; later branches write hex to settings
                // only in that case.
                settingsMissing = true;
            }
            String fallbackId = readFallbackId();
            // A valid plain id from the fallback store is encrypted and spread to settings and the
            // primary store.
            if (isValidId(fallbackId)) {
                String encoded = codec.encodeValue(fallbackId);
                if (settingsMissing) {
                    writeSystemIfPermitted(encoded);
                }
                saveToSettings(fallbackId);
                saveToPrimaryStore(encoded);
                cachedId = fallbackId;
                return cachedId;
            }
            // The primary store is checked last; its hex is decrypted, and a valid result is
            // cached and copied to the fallback store.
            String storedValue = primaryStore.getString(idKey);
            if (!StringUtil.isEmpty(storedValue)) {
                value = decoder.encodeValue(storedValue);
                if (!isValidId(value)) {
                    value = codec.decodeValue(storedValue);
                }
                if (isValidId(value)) {
                    String encoded = codec.encodeValue(value);
                    if (!StringUtil.isEmpty(value)) {
                        cachedId = value;
                        if (settingsMissing) {
                            writeSystemIfPermitted(encoded);
                        }
                        saveToStore(cachedId);
                        return cachedId;
                    }
                }
            }
            // No copy held a valid id; getOrCreateId treats this as a signal to generate one.
            return null;
        }
    }

    /**
     * Same XOR scheme as the other classes, but over this class's own table.
     */
    private static String decode(int start, int end, int key) {
        char[] decoded = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            decoded[i] = (char)(encodedChars[start + i] ^ key);
        }
        return new String(decoded);
    }
}
