/*
 * Static entry points for sign-in: building the intent that opens SignInHubActivity, reading that
 * activity's result, silent sign-in, and two paths that clear the stored sign-in. Methods a and b
 * reuse c, which packs a SignInConfiguration carrying the app's package name into an extra; a and
 * b only replace the action. Method e first tries the account cached in q and falls back to a
 * remote j_2 operation. Methods f and g reset local state through h before optionally issuing the
 * n or l_2 remote call. Every public method except d logs a fixed message through the shared
 * logger.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public final class p {
    private static short[] $ = {6766, 6726, 6726, 6734, 6725, 6732, 6778, 6720, 6734, 6727, 6752, 6727, 6762, 6726,
            6724, 6724, 6726, 6727, 3206, 3204, 3221, 3239, 3200, 3213, 3213, 3203, 3200, 3202, 3210, 3250, 3208, 3206,
            3215, 3240, 3215, 3240, 3215, 3221, 3204, 3215, 3221, 3273, 3272, 60, 48, 50, 113, 56, 48, 48, 56, 51, 58,
            113, 62, 49, 59, 45, 48, 54, 59, 113, 56, 50, 44, 113, 62, 42, 43, 55, 113, 30, 15, 15, 30, 10, 11, 23, 0,
            12, 22, 24, 17, 0, 22, 17, 5529, 5531, 5514, 5552, 5521, 5559, 5523, 5518, 5522, 5531, 5523, 5531, 5520,
            5514, 5535, 5514, 5527, 5521, 5520, 5549, 5527, 5529, 5520, 5559, 5520, 5559, 5520, 5514, 5531, 5520, 5514,
            5590, 5591, 919, 923, 921, 986, 915, 923, 923, 915, 920, 913, 986, 917, 922, 912, 902, 923, 925, 912, 986,
            915, 921, 903, 986, 917, 897, 896, 924, 986, 954, 955, 939, 957, 953, 932, 952, 4793, 4795, 4778, 4749,
            4791, 4793, 4784, 4759, 4784, 4759, 4784, 4778, 4795, 4784, 4778, 4854, 4855, 4265, 4261, 4263, 4324, 4269,
            4261, 4261, 4269, 4262, 4271, 4324, 4267, 4260, 4270, 4280, 4261, 4259, 4270, 4324, 4269, 4263, 4281, 4324,
            4267, 4287, 4286, 4258, 4324, 4237, 4229, 4229, 4237, 4230, 4239, 4245, 4249, 4227, 4237, 4228, 4245, 4227,
            4228, 8432, 8444, 8445, 8437, 8442, 8436, 5188, 5196, 5196, 5188, 5199, 5190, 5232, 5194, 5188, 5197, 5226,
            5197, 5232, 5207, 5186, 5207, 5206, 5200, 5456, 5464, 5464, 5456, 5467, 5458, 5476, 5470, 5456, 5465, 5502,
            5465, 5494, 5460, 5460, 5464, 5442, 5465, 5443, 3275, 3281, 3284, 3293, 3286, 3276, 3307, 3281, 3295, 3286,
            3313, 3286, 3216, 3217, 4710, 4708, 4725, 4676, 4717, 4712, 4710, 4712, 4707, 4717, 4708, 4690, 4704, 4727,
            4708, 4709, 4690, 4712, 4710, 4719, 4680, 4719, 4691, 4708, 4722, 4724, 4717, 4725, 4649, 4648, 2644, 2685,
            2680, 2678, 2680, 2675, 2685, 2676, 2609, 2658, 2672, 2663, 2676, 2677, 2609, 2658, 2680, 2678, 2687, 2609,
            2680, 2687, 2609, 2659, 2676, 2658, 2660, 2685, 2661, 2609, 2679, 2686, 2660, 2687, 2677, 3273, 3279, 3268,
            3310, 3284, 3281, 3288, 3283, 3273, 3310, 3284, 3290, 3283, 3316, 3283, 3221, 3220, 4255, 4264, 4283, 4258,
            4262, 4260, 4259, 4266, 4333, 4268, 4270, 4270, 4264, 4286, 4286, 7242, 7280, 7294, 7287, 7280, 7287, 7294,
            7225, 7286, 7276, 7277};
    /**
     * Shared logger created with a tag from the table and an empty string array. Each builder and
     * call logs through its b method.
     */
    private static final com.google.android.gms.common.u.a_2 a = new com.google.android.gms.common.u.a_2($(0, 18, 6697), new String[0]);

    public static Intent a(Context context, GoogleSignInOptions googleSignInOptions) {
        a.b($(18, 43, 3297), new Object[0]);
        Intent intent = c(context, googleSignInOptions);
        // The Intent constructor in c already set an action, and this line replaces it, so the
        // three builders differ only in action.
        intent.setAction($(43, 86, 95));
        return intent;
    }

    public static Intent b(Context context, GoogleSignInOptions googleSignInOptions) {
        a.b($(86, 119, 5630), new Object[0]);
        Intent intent = c(context, googleSignInOptions);
        intent.setAction($(119, 154, 1012));
        return intent;
    }

    public static Intent c(Context context, GoogleSignInOptions googleSignInOptions) {
        a.b($(154, 171, 4830), new Object[0]);
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        Intent intent = new Intent($(171, 213, 4298));
        // Setting both package and class makes this an explicit intent aimed at SignInHubActivity
        // inside the calling app.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        // The configuration is nested: it goes into a Bundle under this key, and that Bundle is
        // stored as an extra under the same key, so readers must unwrap two levels.
        bundle.putParcelable($(213, 219, 8339), signInConfiguration);
        intent.putExtra($(213, 219, 8339), bundle);
        return intent;
    }

    @Nullable
    public static com.google.android.gms.auth.api.signin.e_2 d(@Nullable Intent intent) {
        // A null intent becomes a result with no account and the status Status.c.
        if (intent == null) {
            return new com.google.android.gms.auth.api.signin.e_2(null, Status.c);
        }
        Status status = (Status) intent.getParcelableExtra($(219, 237, 5155));
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra($(237, 256, 5431));
        // The status extra is consulted only when no account is present, and a missing status then
        // falls back to Status.c.
        if (googleSignInAccount == null) {
            if (status == null) {
                status = Status.c;
            }
            return new com.google.android.gms.auth.api.signin.e_2(null, status);
        }
        // A present account wins: the stored status is ignored and Status.a is reported.
        return new com.google.android.gms.auth.api.signin.e_2(googleSignInAccount, Status.a);
    }

    public static com.google.android.gms.common.api.m_2<com.google.android.gms.auth.api.signin.e_2> e(com.google.android.gms.common.api.k_2 apiClient, Context context, GoogleSignInOptions googleSignInOptions, boolean skipRemote) {
        a.b($(256, 270, 3256), new Object[0]);
        a.b($(270, 300, 4609), new Object[0]);
        com.google.android.gms.common.internal.u_2.k(googleSignInOptions);
        com.google.android.gms.auth.api.signin.e_2 result = null;
        // Options cached in q. When this is null nothing is stored, and control goes straight to
        // the skipRemote or remote branch.
        GoogleSignInOptions options = q.c(context).b();
        if (options != null) {
            Account storedAccount = options.j();
            Account account = googleSignInOptions.j();
            // The cached account is reused only when the stored options cover the requested ones.
            if ((storedAccount == null ? account == null : storedAccount.equals(account))
                    && !googleSignInOptions.r2()
                    && (!googleSignInOptions.q2() || options.q2() && com.google.android.gms.common.internal.s.b(googleSignInOptions.o2(), options.o2()))
                    && new HashSet<>(options.n2()).containsAll(new HashSet<>(googleSignInOptions.n2()))) {
                // Reached only when several conditions hold. The accounts must match, with both
                // null counting as a match. The request's r2 flag must be off. Any q2 request must
                // be met by stored options that also have q2, with s.b agreeing on o2. The stored
                // scopes must include every requested one. For example, stored {A, B} serves a
                // request for {A} but not one for {A, C}.
                GoogleSignInAccount account2 = q.c(context).a();
                // A cached account for which w2 is true is not reused, so result stays null.
                if (account2 != null && !account2.w2()) {
                    result = new com.google.android.gms.auth.api.signin.e_2(account2, Status.a);
                }
            }
        }
        if (result != null) {
            a.b($(300, 335, 2577), new Object[0]);
            // A cache hit completes at once without contacting the service.
            return com.google.android.gms.common.api.o.e(result, apiClient);
        } else if (skipRemote) {
            // With skipRemote and no usable cache, no call is made, and the result has no account
            // and status code 4.
            return com.google.android.gms.common.api.o.e(new com.google.android.gms.auth.api.signin.e_2(null, new Status(4)), apiClient);
        } else {
            a.b($(335, 352, 3261), new Object[0]);
            // Otherwise j_2 runs remotely through the client, and its i_2 callback refreshes the q
            // cache when an account comes back.
            com.google.android.gms.common.api.internal.e_2.a_2 pendingCall = apiClient.k(new j_2(apiClient, context, googleSignInOptions));
            return new com.google.android.gms.common.api.internal.r<>(pendingCall);
        }
    }

    public static com.google.android.gms.common.api.n<Status> f(com.google.android.gms.common.api.k_2 apiClient, Context context, boolean skipRemote) {
        a.b($(352, 367, 4301), new Object[0]);
        // This value is read before h runs, because h calls q's d(), which calls b_2's a().
        // Keeping this order preserves the value for e_2.a when skipRemote is set.
        String idToken = b_2.b(context).e();
        h(context);
        // Local state is reset whether or not skipRemote is set; only the remote n call is
        // optional.
        return skipRemote ? e_2.a(idToken) : apiClient.l(new n(apiClient));
    }

    public static com.google.android.gms.common.api.n<Status> g(com.google.android.gms.common.api.k_2 apiClient, Context context, boolean skipRemote) {
        a.b($(367, 378, 7193), new Object[0]);
        h(context);
        // As in f, h always runs first. skipRemote only swaps the remote l_2 call for an
        // already-completed Status.a result.
        return skipRemote ? com.google.android.gms.common.api.o.g(Status.a, apiClient) : apiClient.l(new l_2(apiClient));
    }

    private static void h(Context context) {
        // Drops the account and options held in q, and through it calls b_2's a(). It then calls z
        // on each client returned by k_2.m() and finally the internal i_2's static a, so
        // everything is reset before f or g issue any remote call.
        q.c(context).d();
        for (com.google.android.gms.common.api.k_2 client : com.google.android.gms.common.api.k_2.m()) {
            client.z();
        }
        com.google.android.gms.common.api.internal.i_2.a();
    }

    // Decodes the XOR-masked slice [start, end) of the table.
    private static String $(int start, int end, int key) {
        // Each char is the table entry XORed with key. The result has end minus start chars; for
        // example, slice 352 to 367 gives 15.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }
}
