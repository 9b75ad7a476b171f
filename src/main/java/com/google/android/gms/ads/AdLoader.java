/*
 * Builds ad loaders and sends requests through them. AdLoader.Builder takes a Context and an ad
 * unit id and obtains one h2 from p1.b().l. Each for/with method hands one listener or option set
 * to that h2 and returns the builder for chaining. build() asks the h2 for an e2 via zze and pairs
 * it with the context and m0.a. On the built AdLoader, loadAd and loadAds run the request's g4
 * through converter.a with the context before handing it to the e2, and isLoading queries it.
 * Every call made on the h2 or e2 catches RemoteException instead of letting it reach the caller.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;
import androidx.annotation.s0;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.e0;
import com.google.android.gms.internal.ads.e2;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.g4;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.h2;
import com.google.android.gms.internal.ads.m0;
import com.google.android.gms.internal.ads.p1;
import com.google.android.gms.internal.ads.x4;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzblv;

public class AdLoader {
    private final Context context;
    /**
     * Applied on every load to turn a g4 plus this context into what the e2 accepts; build()
     * passes m0.a on both its success and fallback paths.
     */
    private final m0 converter;
    private final e2 remoteLoader;

    public static class Builder {
        private final Context context;
        /**
         * Created once in the constructor and shared by every build() call on this builder, so
         * every AdLoader this builder produces gets its e2 from the same h2.
         */
        private final h2 remoteBuilder;

        public Builder(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId) {
            // The context goes through u_2.l with a decoded message and that result is the one
            // stored, while p1.b().l receives the original context argument, the ad unit id and a
            // fresh xb.
            Context checkedContext = com.google.android.gms.common.internal.u_2.l(context, decodeString(0, 22, 7770));
            h2 loaderBuilder = p1.b().l(context, adUnitId, new xb());
            this.context = checkedContext;
            this.remoteBuilder = loaderBuilder;
        }

        @RecentlyNonNull
        public AdLoader build() {
            try {
                // Each call asks remoteBuilder for a new e2 through zze, so repeated build() calls
                // give separate loaders.
                return new AdLoader(this.context, this.remoteBuilder.zze(), m0.a);
            } catch (RemoteException e) {
                // If zze throws RemoteException, the exception goes to aj.d and a loader built on
                // new x4().zzc() is returned, so build never returns null and never passes a
                // RemoteException to the caller.
                aj.d(decodeString(22, 47, 9730), e);
                return new AdLoader(this.context, new x4().zzc(), m0.a);
            }
        }

        @RecentlyNonNull
        public AdLoader.Builder forCustomFormatAd(@RecentlyNonNull String customTemplateId, @RecentlyNonNull com.google.android.gms.ads.j0.h_2.c_2 onCustomFormatAdLoadedListener, @Nullable com.google.android.gms.ads.j0.h_2.b_2 onCustomClickListener) {
            // The loaded listener and the nullable click listener are wrapped together in one cf,
            // whose c() and d() results travel with the template id to zzi.
            cf formatListeners = new cf(onCustomFormatAdLoadedListener, onCustomClickListener);
            try {
                this.remoteBuilder.zzi(customTemplateId, formatListeners.c(), formatListeners.d());
            } catch (RemoteException e) {
                // On failure the builder is still returned, so a failed registration does not
                // break the method chain.
                aj.g(decodeString(160, 199, 3878), e);
            }
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public AdLoader.Builder forCustomTemplateAd(@RecentlyNonNull String customTemplateId, @RecentlyNonNull com.google.android.gms.ads.formats.d_2.c_2 onTemplateLoadedListener, @Nullable com.google.android.gms.ads.formats.d_2.b_2 onCustomClickListener) {
            // Same path as forCustomFormatAd, but the deprecated listener types are wrapped in da;
            // both methods reach the same zzi call.
            da templateListeners = new da(onTemplateLoadedListener, onCustomClickListener);
            try {
                this.remoteBuilder.zzi(customTemplateId, templateListeners.c(), templateListeners.d());
            } catch (RemoteException e) {
                aj.g(decodeString(199, 240, 4910), e);
            }
            return this;
        }

        @RecentlyNonNull
        public AdLoader.Builder forUnifiedNativeAd(@RecentlyNonNull com.google.android.gms.ads.j0.c_2.c_3 onUnifiedNativeAdLoadedListener) {
            try {
                // forUnifiedNativeAd and the deprecated forNativeAd both feed zzm and differ only
                // in the wrapper used, ef here and ga there.
                this.remoteBuilder.zzm(new ef(onUnifiedNativeAdLoadedListener));
            } catch (RemoteException e) {
                aj.g(decodeString(240, 279, 8053), e);
            }
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public AdLoader.Builder forNativeAd(@RecentlyNonNull com.google.android.gms.ads.formats.g_2.a_2 listener) {
            try {
                this.remoteBuilder.zzm(new ga(listener));
            } catch (RemoteException e) {
                aj.g(decodeString(279, 318, 9912), e);
            }
            return this;
        }

        @RecentlyNonNull
        public AdLoader.Builder withAdListener(@RecentlyNonNull d_2 adListener) {
            try {
                // The listener reaches zzf only wrapped in an e0.
                this.remoteBuilder.zzf(new e0(adListener));
            } catch (RemoteException e) {
                aj.g(decodeString(318, 343, 9115), e);
            }
            return this;
        }

        @RecentlyNonNull
        public AdLoader.Builder withAdManagerAdViewOptions(@RecentlyNonNull AdManagerAdViewOptions versionInfo) {
            try {
                // The options object is handed to zzp as given, with no wrapper.
                this.remoteBuilder.zzp(versionInfo);
            } catch (RemoteException e) {
                aj.g(decodeString(343, 389, 663), e);
            }
            return this;
        }

        @RecentlyNonNull
        @Deprecated
        public AdLoader.Builder withNativeAdOptions(@RecentlyNonNull com.google.android.gms.ads.formats.c_2 options) {
            try {
                // withNativeAdOptions and withVideoOptions both register through zzj with a zzblv,
                // so both feed the same h2 method.
                this.remoteBuilder.zzj(new zzblv(options));
            } catch (RemoteException e) {
                aj.g(decodeString(389, 424, 3409), e);
            }
            return this;
        }

        @RecentlyNonNull
        public AdLoader.Builder withVideoOptions(@RecentlyNonNull com.google.android.gms.ads.j0.e_2 mediaAspectRatio) {
            try {
                h2 session1 = this.remoteBuilder;
                zzblv optionsParcel;
                // The zzblv is filled from mediaAspectRatio's getters, with the constant 4 first
                // and -1 third; c() is wrapped in zzbis only when it is non-null, otherwise null
                // is passed, so the zzbis constructor never receives null here.
                optionsParcel = new zzblv(4, mediaAspectRatio.e(), -1, mediaAspectRatio.d(), mediaAspectRatio.a(), mediaAspectRatio.c() != null ? new zzbis(mediaAspectRatio.c()) : null, mediaAspectRatio.f(), mediaAspectRatio.b());
                session1.zzj(optionsParcel);
            } catch (RemoteException e) {
                aj.g(decodeString(424, 459, 9928), e);
            }
            return this;
        }

        @RecentlyNonNull
        public AdLoader.Builder withAdSizes(@RecentlyNonNull com.google.android.gms.ads.formats.e_2 publisherAdViewLoadedListener, @RecentlyNonNull h_2 ... className) {
            // Sizes are accepted only when the varargs array is non-null and has at least one
            // element; withAdSizes(listener) with no sizes falls through to the
            // IllegalArgumentException below, while a RemoteException from zzk is caught and the
            // builder returned.
            if (className != null) {
                if (className.length > 0) {
                    try {
                        // zzbdl receives the builder's stored context and the whole sizes array.
                        zzbdl sizesParcel = new zzbdl(this.context, className);
                        this.remoteBuilder.zzk(new fa(publisherAdViewLoadedListener), sizesParcel);
                    } catch (RemoteException e) {
                        aj.g(decodeString(47, 97, 4312), e);
                    }
                    return this;
                }
            }
            throw new IllegalArgumentException(decodeString(97, 160, 5108));
        }

        // XOR-decodes a slice of this class's encoded string table
        private static String decodeString(int start, int end, int key) {
            // The result has end - start chars, each being the table entry XORed with key; for
            // example, start 0 and end 22 read entries 0 through 21 and give 22 chars. start
            // greater than end makes array creation throw, and end past the table makes indexing
            // throw.
            char[] result = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                result[i] = (char) (encodedStrings[start + i] ^ key);
            }
            return new String(result);
        }

        /**
         * Messages sit back to back and each caller's start/end pair marks one; the slices 0–22,
         * 22–47, 47–97, 97–160 and on up to 424–459 share boundaries, so changing one message's
         * length shifts the indexes of every later slice.
         */
        private static short[] encodedStrings = {7737, 7733, 7732, 7726, 7743, 7714, 7726, 7802, 7737, 7739, 7732, 7732, 7733, 7726, 7802, 7736, 7743, 7802, 7732, 7727, 7734, 7734, 9796, 9827, 9835, 9838, 9831, 9830, 9762, 9846, 9837, 9762, 9824, 9847, 9835, 9838, 9830, 9762, 9795, 9830, 9806, 9837, 9827, 9830, 9831, 9840, 9772, 4254, 4281, 4273, 4276, 4285, 4284, 4344, 4268, 4279, 4344, 4281, 4284, 4284, 4344, 4255, 4279, 4279, 4287, 4276, 4285, 4344, 4249, 4284, 4344, 4245, 4281, 4278, 4281, 4287, 4285, 4266, 4344, 4282, 4281, 4278, 4278, 4285, 4266, 4344, 4281, 4284, 4344, 4276, 4273, 4267, 4268, 4285, 4278, 4285, 4266, 5024, 5020, 5009, 5076, 4999, 4993, 4996, 4996, 5019, 4998, 4992, 5009, 5008, 5076, 5013, 5008, 5076, 4999, 5021, 5006, 5009, 4999, 5076, 5017, 4993, 4999, 4992, 5076, 5015, 5019, 5018, 4992, 5013, 5021, 5018, 5076, 5013, 4992, 5076, 5016, 5009, 5013, 4999, 4992, 5076, 5019, 5018, 5009, 5076, 4994, 5013, 5016, 5021, 5008, 5076, 5013, 5008, 5076, 4999, 5021, 5006, 5009, 5082, 3936, 3911, 3919, 3914, 3907, 3906, 3846, 3922, 3913, 3846, 3911, 3906, 3906, 3846, 3909, 3923, 3925, 3922, 3913, 3915, 3846, 3904, 3913, 3924, 3915, 3911, 3922, 3846, 3911, 3906, 3846, 3914, 3919, 3925, 3922, 3907, 3912, 3907, 3924, 4968, 4943, 4935, 4930, 4939, 4938, 4878, 4954, 4929, 4878, 4943, 4938, 4938, 4878, 4941, 4955, 4957, 4954, 4929, 4931, 4878, 4954, 4939, 4931, 4958, 4930, 4943, 4954, 4939, 4878, 4943, 4938, 4878, 4930, 4935, 4957, 4954, 4939, 4928, 4939, 4956, 7987, 7956, 7964, 7961, 7952, 7953, 8021, 7937, 7962, 8021, 7956, 7953, 7953, 8021, 7954, 7962, 7962, 7954, 7961, 7952, 8021, 7963, 7956, 7937, 7964, 7939, 7952, 8021, 7956, 7953, 8021, 7961, 7964, 7942, 7937, 7952, 7963, 7952, 7943, 9982, 9945, 9937, 9940, 9949, 9948, 9880, 9932, 9943, 9880, 9945, 9948, 9948, 9880, 9951, 9943, 9943, 9951, 9940, 9949, 9880, 9942, 9945, 9932, 9937, 9934, 9949, 9880, 9945, 9948, 9880, 9940, 9937, 9931, 9932, 9949, 9942, 9949, 9930, 9181, 9210, 9202, 9207, 9214, 9215, 9147, 9199, 9204, 9147, 9192, 9214, 9199, 9147, 9178, 9215, 9175, 9202, 9192, 9199, 9214, 9205, 9214, 9193, 9141, 721, 758, 766, 763, 754, 755, 695, 739, 760, 695, 740, 743, 754, 756, 766, 753, 750, 695, 726, 755, 695, 730, 758, 761, 758, 752, 754, 741, 695, 757, 758, 761, 761, 754, 741, 695, 758, 755, 695, 760, 743, 739, 766, 760, 761, 740, 3351, 3376, 3384, 3389, 3380, 3381, 3441, 3365, 3390, 3441, 3362, 3361, 3380, 3378, 3384, 3383, 3368, 3441, 3391, 3376, 3365, 3384, 3367, 3380, 3441, 3376, 3381, 3441, 3390, 3361, 3365, 3384, 3390, 3391, 3362, 9870, 9897, 9889, 9892, 9901, 9900, 9960, 9916, 9895, 9960, 9915, 9912, 9901, 9899, 9889, 9902, 9905, 9960, 9894, 9897, 9916, 9889, 9918, 9901, 9960, 9897, 9900, 9960, 9895, 9912, 9916, 9889, 9895, 9894, 9915};
    }

    /**
     * Read only by the outer decodeString, through slices 0–18, 18–51 and 51–70 used by
     * sendRequest, isLoading and loadAds; the Builder has its own table with the same name.
     */
    private static short[] encodedStrings = {387, 420, 428, 425, 416, 417, 485, 433, 426, 485, 425, 426, 420, 417, 485, 420, 417, 491, 9693, 9722, 9714, 9719, 9726, 9727, 9659, 9711, 9716, 9659, 9720, 9715, 9726, 9720, 9712, 9659, 9714, 9725, 9659, 9722, 9727, 9659, 9714, 9704, 9659, 9719, 9716, 9722, 9727, 9714, 9717, 9724, 9653, 6347, 6380, 6372, 6369, 6376, 6377, 6317, 6393, 6370, 6317, 6369, 6370, 6380, 6377, 6317, 6380, 6377, 6398, 6307};

    // XOR-decodes a slice of this class's encoded string table
    private static String decodeString(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Package-private, so code outside this package obtains loaders only through Builder.build().
     */
    AdLoader(Context context, e2 loader, m0 converter) {
        this.context = context;
        this.remoteLoader = loader;
        this.converter = converter;
    }

    public boolean isLoading() {
        try {
            // A RemoteException is reported as false, so false means either not loading or that
            // the query failed.
            return this.remoteLoader.zzg();
        } catch (RemoteException e) {
            aj.g(decodeString(18, 51, 9627), e);
            return false;
        }
    }

    /**
     * Both loadAd overloads end in sendRequest; this one takes the g4 from getInternalRequest, and
     * the other reads field n of the a_2 request directly.
     */
    @s0(value = {"android.permission.INTERNET"})
    public void loadAd(@RecentlyNonNull AdRequest request) {
        this.sendRequest(request.getInternalRequest());
    }

    public void loadAd(@RecentlyNonNull com.google.android.gms.ads.c0.a_2 adManagerRequest) {
        this.sendRequest(adManagerRequest.n);
    }

    @s0(value = {"android.permission.INTERNET"})
    public void loadAds(@RecentlyNonNull AdRequest request, int maxAdsToRequest) {
        g4 internalRequest = request.getInternalRequest();
        try {
            // Unlike loadAd, this calls zzi with the converted request and maxAdsToRequest; the
            // count is forwarded unchecked, so zero or negative values reach zzi as given.
            this.remoteLoader.zzi(this.converter.a(this.context, internalRequest), maxAdsToRequest);
        } catch (RemoteException e) {
            aj.d(decodeString(51, 70, 6285), e);
        }
    }

    /**
     * Converts with this loader's context and then calls zze; a RemoteException goes to aj.d and
     * the method returns normally, so loadAd does not throw it.
     */
    private final void sendRequest(g4 adRequest) {
        try {
            this.remoteLoader.zze(this.converter.a(this.context, adRequest));
        } catch (RemoteException e) {
            aj.d(decodeString(0, 18, 453), e);
        }
    }
}
