/*
 * Describes one ad request. AdRequest.Builder gathers keywords, extras, targeting values and
 * identifiers into a single f4, and build() hands the builder to the AdRequest constructor, which
 * creates a g4 from that f4 and a null second argument. Most setters forward their argument
 * straight to one f4 method and return the builder; addNetworkExtrasBundle, setContentUrl and
 * setTestDeviceIds add a check or an extra step. The getters read back from the g4, and
 * getInternalRequest exposes it to AdLoader, which converts and sends it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.util.d0;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.f4;
import com.google.android.gms.internal.ads.g4;

import java.util.Date;
import java.util.List;
import java.util.Set;

@d0
public class AdRequest {
    /**
     * setContentUrl tests against the literal 512 and passes 512 into its message rather than
     * reading this constant, so the two must be changed together.
     */
    public static final int CONTENT_URL_MAX_LENGTH = 512;
    /**
     * Each *_CODE constant repeats the matching GENDER value; setGender passes its int on without
     * comparing it against any of them.
     */
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_FEMALE_CODE = 2;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_MALE_CODE = 1;
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_UNKNOWN_CODE = 0;
    public static final int CODE_3 = 3;
    public static final int CODE_8 = 8;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_9 = 9;
    /**
     * Must be declared before DEFAULT_VALUE, because static initializers run in textual order and
     * DEFAULT_VALUE decodes all 32 entries of this table with one key.
     */
    private static short[] encodedStrings = {1040, 1121, 1047, 1047, 1043, 1040, 1040, 1130, 1047, 1047, 1123, 1123, 1041, 1120, 1040, 1047, 1125, 1125, 1122, 1040, 1124, 1130, 1126, 1046, 1131, 1127, 1120, 1123, 1131, 1047, 1041, 1040};
    @RecentlyNonNull
    public static String DEFAULT_VALUE = decodeString(0, 32, 1106);
    /**
     * Built once in the constructor and returned as-is by getInternalRequest, so the getters and
     * AdLoader all read the same g4.
     */
    protected final g4 request;

    @d0
    public static class Builder {
        /**
         * Every setter writes into this f4, and the AdRequest constructor passes it to g4.
         */
        protected final f4 builder = new f4();

        public Builder() {
            this.builder.I(decodeString(0, 32, 344));
        }

        @RecentlyNonNull
        public AdRequest.Builder addCustomEventExtrasBundle(@RecentlyNonNull Class<? extends com.google.android.gms.ads.mediation.customevent.a_2> adapterClass, @RecentlyNonNull Bundle customEventExtras) {
            this.builder.H(adapterClass, customEventExtras);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder addKeyword(@RecentlyNonNull String keyword) {
            this.builder.E(keyword);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public AdRequest.Builder addMediationExtras(@RecentlyNonNull com.google.android.gms.ads.mediation.z extras) {
            this.builder.F(extras);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder addNetworkExtrasBundle(@RecentlyNonNull Class<? extends com.google.android.gms.ads.mediation.m_2> adapterClass, @RecentlyNonNull Bundle networkExtras) {
            this.builder.G(adapterClass, networkExtras);
            // J runs only when the class equals AdMobAdapter exactly, not a subclass, and the
            // bundle's boolean under a decoded key is true; Bundle.getBoolean returns false for an
            // absent key, so bundles without that key skip J.
            if (adapterClass.equals(AdMobAdapter.class) && networkExtras.getBoolean(decodeString(32, 48, 2137))) {
                this.builder.J(decodeString(48, 80, 3766));
            }
            return this;
        }

        @RecentlyNonNull
        public AdRequest build() {
            // Each call makes a new AdRequest and so a new g4 from the same f4.
            return new AdRequest(this);
        }

        @Deprecated
        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        public AdRequest.Builder setRequestListener(@RecentlyNonNull com.google.android.gms.ads.k0.a_2 requestListener) {
            this.builder.j(requestListener);
            return this;
        }

        @RecentlyNonNull
        @com.google.android.gms.common.annotation.a_2
        public AdRequest.Builder setRequestAgent(@RecentlyNonNull String agent) {
            this.builder.k(agent);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setContentUrl(@RecentlyNonNull String contentUrl) {
            // Checks run in order: null, then empty, then longer than 512 chars, each throwing
            // through Preconditions with a decoded message; a 600-char URL fails the third check
            // with format args {512, 600}, while exactly 512 passes because the test is <=. Only a
            // URL that passes all three reaches L.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(contentUrl, decodeString(80, 109, 1043));
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(contentUrl, decodeString(109, 139, 3762));
            boolean withinLimit = contentUrl.length() <= 512;
            Object[] formatArgs = {512, contentUrl.length()};
            com.google.android.gms.common.internal.Preconditions.checkArgument(withinLimit, decodeString(139, 205, 6271), formatArgs);
            this.builder.L(contentUrl);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setGender(int gender) {
            this.builder.l(gender);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setLocation(@RecentlyNonNull Location location) {
            this.builder.c(location);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setTestDeviceIds(@RecentlyNonNull List<String> deviceIds) {
            // A null list never reaches a: aj.f gets a decoded message and the builder is returned
            // unchanged, so null does not throw here despite the non-null annotation.
            if (deviceIds == null) {
                aj.f(decodeString(205, 253, 7211));
                return this;
            }
            this.builder.a(deviceIds);
            return this;
        }

        @RecentlyNonNull
        public AdRequest.Builder setAdUnitId(@RecentlyNonNull String id) {
            this.builder.e(id);
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public final AdRequest.Builder setPublisherProvidedId(@RecentlyNonNull String ppid) {
            this.builder.I(ppid);
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public final AdRequest.Builder setBirthday(@RecentlyNonNull Date birthday) {
            this.builder.K(birthday);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder setTagForChildDirectedTreatment(boolean child) {
            this.builder.f(child);
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public final AdRequest.Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.builder.i(underAge);
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final AdRequest.Builder setMinAge(int minAge) {
            this.builder.b(minAge);
            return this;
        }

        // XOR-decodes a slice of this class's encoded string table
        private static String decodeString(int start, int end, int key) {
            char[] result = new char[end - start];
            // Same XOR loop as the outer class's, but it reads the Builder's own table, so the
            // same start and end index different entries in the two classes.
            for (int i = 0; i < end - start; ++i) {
                result[i] = (char) (encodedStrings[start + i] ^ key);
            }
            return new String(result);
        }

        /**
         * Slices 0–32, 32–48, 48–80, 80–109, 109–139, 139–205 and 205–253 follow one another with
         * no gaps, so changing one message's length shifts every later index.
         */
        private static short[] encodedStrings = {282, 363, 285, 285, 281, 282, 282, 352, 285, 285, 361, 361, 283, 362, 282, 285, 367, 367, 360, 282, 366, 352, 364, 284, 353, 365, 362, 361, 353, 285, 283, 282, 2054, 2108, 2100, 2092, 2101, 2104, 2093, 2102, 2091, 2069, 2096, 2095, 2108, 2072, 2109, 2090, 3828, 3717, 3827, 3827, 3831, 3828, 3828, 3726, 3827, 3827, 3719, 3719, 3829, 3716, 3828, 3827, 3713, 3713, 3718, 3828, 3712, 3726, 3714, 3826, 3727, 3715, 3716, 3719, 3727, 3827, 3829, 3828, 1104, 1148, 1149, 1127, 1142, 1149, 1127, 1075, 1094, 1089, 1119, 1075, 1150, 1126, 1120, 1127, 1075, 1137, 1142, 1075, 1149, 1148, 1149, 1086, 1149, 1126, 1151, 1151, 1085, 3825, 3805, 3804, 3782, 3799, 3804, 3782, 3730, 3815, 3808, 3838, 3730, 3807, 3783, 3777, 3782, 3730, 3792, 3799, 3730, 3804, 3805, 3804, 3743, 3799, 3807, 3778, 3782, 3787, 3740, 6204, 6160, 6161, 6155, 6170, 6161, 6155, 6239, 6186, 6189, 6195, 6239, 6162, 6154, 6156, 6155, 6239, 6161, 6160, 6155, 6239, 6170, 6151, 6172, 6170, 6170, 6171, 6239, 6234, 6171, 6239, 6166, 6161, 6239, 6163, 6170, 6161, 6168, 6155, 6167, 6225, 6239, 6239, 6191, 6157, 6160, 6153, 6166, 6171, 6170, 6171, 6239, 6163, 6170, 6161, 6168, 6155, 6167, 6239, 6152, 6174, 6156, 6239, 6234, 6171, 6225, 7237, 7246, 7234, 7244, 7235, 7241, 7236, 7257, 7234, 7237, 7244, 7179, 7240, 7236, 7237, 7263, 7246, 7237, 7263, 7179, 7294, 7289, 7271, 7256, 7179, 7239, 7234, 7256, 7263, 7179, 7256, 7235, 7236, 7262, 7239, 7247, 7179, 7237, 7236, 7263, 7179, 7241, 7246, 7179, 7237, 7262, 7239, 7239};
    }

    // XOR-decodes a slice of this class's encoded string table
    private static String decodeString(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            result[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(result);
    }

    protected AdRequest(@RecentlyNonNull AdRequest.Builder builder) {
        // Protected, so subclasses and same-package code can also build from a Builder.
        this.request = new g4(builder.builder, null);
    }

    @RecentlyNullable
    public <T extends com.google.android.gms.ads.mediation.customevent.a_2> Bundle getCustomEventExtrasBundle(@RecentlyNonNull Class<T> adapterClass) {
        // Both extras getters are marked nullable, so callers must handle null; the other getters
        // are marked non-null.
        return this.request.i(adapterClass);
    }

    @RecentlyNullable
    public <T extends com.google.android.gms.ads.mediation.m_2> Bundle getNetworkExtrasBundle(@RecentlyNonNull Class<T> adapterClass) {
        return this.request.h(adapterClass);
    }

    @RecentlyNonNull
    public String getContentUrl() {
        return this.request.b();
    }

    @RecentlyNonNull
    public Bundle getExtras() {
        return this.request.q();
    }

    @RecentlyNonNull
    public Set<String> getKeywords() {
        return this.request.e();
    }

    @RecentlyNonNull
    public Location getLocation() {
        return this.request.f();
    }

    @RecentlyNonNull
    public List<String> getTestDeviceIds() {
        return this.request.c();
    }

    public g4 getInternalRequest() {
        // AdLoader.loadAd and loadAds read this g4 and pass it to their converter.
        return this.request;
    }

    public boolean isTestDevice(@RecentlyNonNull Context context) {
        // The Context is supplied at query time and passed to m; nothing here stores the answer,
        // so each call asks the g4 again.
        return this.request.m(context);
    }

}
