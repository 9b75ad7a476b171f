package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.AdErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling ad request errors.
 */
public class AdError {
    private static short[] encoded = {6843, 6807, 6812, 6813, 4490, 4514, 4532, 4532, 4518, 4512, 4514, 787, 824,
            826, 822, 830, 825, 2221, 2191, 2203, 2205, 2187, 8678, 8701, 8676, 8676, 19569, 19526, 19526, 19547, 19526,
            19476, 19538, 19547, 19526, 19545, 19549, 19546, 19539, 19476, 19520, 19547, 19559, 19520, 19526, 19549,
            19546, 19539, 19476, 19547, 19521, 19520, 19524, 19521, 19520, 19482, 8861, 8838, 8844, 8845, 8846, 8833,
            8838, 8845, 8844};

    // Decodes the characters between start and end of the encoded table with the given XOR key.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The domain of the AdMob Mobile Ads SDK.
     */
    @RecentlyNonNull
    public static String MOBILE_ADS_DOMAIN;
    private final int code;
    @NonNull
    private final String message;
    @NonNull
    private final String domain;

    @Nullable
    private final AdError cause;

    /**
     * Creates an {@code AdError}.
     *
     * @param errorCode Internal SDK error code.
     */

    public AdError(int errorCode, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
        // Builds an error with no cause.
        this(errorCode, message, domain, null);
    }

    @NonNull

    public final AdErrorInfo toErrorInfo() {
        AdErrorInfo causeInfo;
        if(this.cause == null) {
            causeInfo = null;
        }
        else {
            // Only one level of cause is carried over. The cause's own cause is not included,
            // unlike toJson, which walks the whole chain.
            AdErrorInfo info = new AdErrorInfo(this.cause.code, this.cause.message, this.cause.domain, null, null);
            causeInfo = info;
        }

        return new AdErrorInfo(this.code, this.message, this.domain, causeInfo, null);
    }

    /**
     * Returns this ad error as a JSON object.
     */
    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(AdError.decode(0, 4, 6904), this.code);
        jSONObject.put(AdError.decode(4, 11, 4551), this.message);
        jSONObject.put(AdError.decode(11, 17, 855), this.domain);
        // With no cause, the cause key holds a fixed string from the table instead of being
        // omitted.
        if(this.cause == null) {
            jSONObject.put(AdError.decode(17, 22, 2286), AdError.decode(22, 26, 8584));
        }
        else {
            // Recurses through the full cause chain. Each cause is an existing, final reference,
            // so the chain cannot loop.
            jSONObject.put(AdError.decode(17, 22, 2286), this.cause.toJson());
        }

        return jSONObject;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            // Pretty-prints with an indent of 2. If building the JSON fails, a fixed fallback text
            // is returned instead.
            return this.toJson().toString(2);
        } catch(JSONException e) {
            return AdError.decode(26, 56, 19508);
        }
    }

    public AdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain, @Nullable AdError cause) {

        // All fields are final, so an AdError never changes after construction.
        this.cause = cause;
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Returns the {@link AdError} that caused this error.
     */
    @RecentlyNullable

    public AdError getCause() {
        return this.cause;
    }

    /**
     * Returns the internal SDK error code.
     */

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the domain from which the error originated.
     */
    @NonNull

    public String getDomain() {
        return this.domain;
    }

    /**
     * Returns a string containing a description of the error.
     */
    @NonNull
    public String getMessage() {
        return this.message;
    }

    static {

        // Assigned once when the class loads. The field is public and not final, so other code can
        // reassign it.
        AdError.MOBILE_ADS_DOMAIN = AdError.decode(56, 65, 8936);
    }
}
