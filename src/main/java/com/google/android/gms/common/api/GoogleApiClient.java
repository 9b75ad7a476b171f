/*
 * Declares the deprecated client type for Google Play services APIs and its Builder, which gathers
 * APIs, options, scopes, listeners and a looper, then assembles them in build(). build() turns
 * each added API into a client through that API's client builder and checks the sign-in rules
 * across all of them. It then wraps everything in a single v0 instance and adds that instance to
 * the static weak set sAllClients. dumpAll and getAllClients read that set under its own monitor,
 * the same lock build() takes when adding. Most non-abstract instance methods here throw
 * UnsupportedOperationException, so a subtype must override each one it needs.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.d3;
import com.google.android.gms.common.api.internal.l3;
import com.google.android.gms.common.api.internal.t2;
import com.google.android.gms.common.api.internal.v0;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

/**
 * Client for Google Play services APIs. Instances are created with {@link Builder}.
 */
@Deprecated
@KeepForSdk
public abstract class GoogleApiClient {

  /**
   * Encoded character table for the outer class, read only through the static $(start, end, key)
   * method below; each caller picks a slice by index range and supplies the key for it.
   */
  private static short[] $ = {212, 212, 6138, 6098, 6098, 6106, 6097, 6104, 6140, 6093, 6100, 6142, 6097, 6100, 6104,
      6099, 6089, 6046, 7869, 7869, 7909, 7908, 7911, 7904, 7924, 7917, 7925, 7841, 7904, 7906, 7906, 7918, 7924,
      7919, 7925, 7871, 7871};

  public static final int SIGN_IN_MODE_REQUIRED = 1;

  public static final int SIGN_IN_MODE_OPTIONAL = 2;

  /**
   * Decoded once during class initialization from entries 18 through 36 of the outer table;
   * because the field is public and not final, any code can reassign it afterwards.
   */
  @RecentlyNonNull
  @KeepForSdk
  public static String a = $(18, 37, 7809);

  /** Every client created by {@link Builder#build()}; weakly held. */
  @GuardedBy("sAllClients")
  private static final Set<GoogleApiClient> sAllClients = Collections.newSetFromMap(new WeakHashMap());

  /**
   * Writes one numbered header line per registered client and then that client's own dump output,
   * holding the set's monitor the whole time so build() cannot add to the set mid-iteration.
   */
  public static void dumpAll(@RecentlyNonNull String prefix, @RecentlyNonNull FileDescriptor fd, @RecentlyNonNull PrintWriter writer, @RecentlyNonNull String[] args) {
    Set<GoogleApiClient> set = sAllClients;
    synchronized(set) {
      // Each client's dump receives the caller's prefix lengthened by a short decoded suffix, so
      // its lines are indented under the header line this loop writes for it.
      String embiggened = String.valueOf(prefix).concat($(0, 2, 244));
      int total = 0;

      GoogleApiClient client;
      // The update clause runs after the loop body, so for each client the header line from the
      // body comes first and that client's dump output follows it.
      for(Iterator dump = sAllClients.iterator(); dump.hasNext(); client.dump(embiggened, fd, writer, args)) {
        client = (GoogleApiClient)dump.next();
        // Post-increment numbers headers from zero, so with two registered clients the headers end
        // in 0 and then 1.
        writer.append(prefix).append($(2, 18, 6077)).println(total++);
      }

    }
  }

  /**
   * Returns the set of all known clients.
   */
  @RecentlyNonNull
  @KeepForSdk
  public static Set<GoogleApiClient> getAllClients() {
    // Synchronizing here covers only the return; the live backing set itself is handed out, so a
    // caller that iterates it should hold its monitor, as dumpAll does.
    Set<GoogleApiClient> set = sAllClients;
    synchronized(set) {
      return sAllClients;
    }
  }

  /**
   * Wraps the given listener in a {@link ListenerHolder}.
   *
   * @throws UnsupportedOperationException unless overridden.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <L> ListenerHolder<L> D(@RecentlyNonNull L listener) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  public void I(t2 callbacks) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  public void J(t2 callbacks) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  public void g(int mode) {
    throw new UnsupportedOperationException();
  }

  /**
   * Hands an API call to the client.
   *
   * @throws UnsupportedOperationException unless overridden.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.b_2, R extends t, T extends com.google.android.gms.common.api.internal.e_2.a_2<R, A>> T k(@RecentlyNonNull T apiCall) {
    throw new UnsupportedOperationException();
  }

  /**
   * Hands an API call to the client.
   *
   * @throws UnsupportedOperationException unless overridden.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.b_2, T extends com.google.android.gms.common.api.internal.e_2.a_2<? extends t, A>> T l(@RecentlyNonNull T apiCall) {
    throw new UnsupportedOperationException();
  }

  /**
   * Looks up the client registered under the given key.
   *
   * @throws UnsupportedOperationException unless overridden.
   */
  @NonNull
  @KeepForSdk
  public <C extends Api.f_2> C n(@RecentlyNonNull Api.c_2<C> clientKey) {
    throw new UnsupportedOperationException();
  }

  /**
   * The instance that Builder.build() returns must supply these connection lifecycle members,
   * since they have no body here.
   */
  @RecentlyNonNull
  public abstract ConnectionResult blockingConnect();

  @RecentlyNonNull
  public abstract ConnectionResult blockingConnect(long timeout, @RecentlyNonNull TimeUnit unit);

  public abstract void connect();

  public abstract void disconnect();

  /**
   * dumpAll calls this once per registered client, passing its own prefix extended by the decoded
   * suffix.
   */
  public abstract void dump(@RecentlyNonNull String prefix, @RecentlyNonNull FileDescriptor fd,
      @RecentlyNonNull PrintWriter writer, @RecentlyNonNull String[] args);

  public abstract void reconnect();

  public abstract void stopAutoManage(@RecentlyNonNull FragmentActivity supportActivity);

  @RecentlyNonNull
  public abstract PendingResult<Status> e();

  public abstract boolean isConnected();

  public abstract boolean isConnecting();

  @NonNull
  public abstract ConnectionResult getConnectionResult(@RecentlyNonNull Api<?> api);

  public abstract boolean t(@RecentlyNonNull Api<?> api);

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Context p() {
    throw new UnsupportedOperationException();
  }

  /**
   * @return The {@link Looper} instance associated with this client.
   * @throws UnsupportedOperationException unless overridden.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Looper getLooper() {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  @KeepForSdk
  public boolean s(@RecentlyNonNull Api<?> api) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  @KeepForSdk
  public boolean y(@RecentlyNonNull com.google.android.gms.common.api.internal.w listener) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException unless overridden.
   */
  @KeepForSdk
  public void z() {
    throw new UnsupportedOperationException();
  }

  public abstract void registerConnectionCallbacks(@RecentlyNonNull ConnectionCallbacks listener);

  public abstract boolean isConnectionCallbacksRegistered(@RecentlyNonNull ConnectionCallbacks listener);

  public abstract void unregisterConnectionCallbacks(@RecentlyNonNull ConnectionCallbacks listener);

  public abstract void registerConnectionFailedListener(@RecentlyNonNull OnConnectionFailedListener listener);

  public abstract void unregisterConnectionFailedListener(@RecentlyNonNull OnConnectionFailedListener listener);

  public abstract boolean isConnectionFailedListenerRegistered(@RecentlyNonNull OnConnectionFailedListener listener);

  // XOR-decodes a slice of the table above with the given key.
  private static String $(int start, int end, int key) {
    // end is exclusive, so $(0, 2, 244) reads entries 0 and 1 and yields a two-character string;
    // if end is below start, the array allocation throws NegativeArraySizeException.
    char[] carr = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      carr[index] = (char) ($[start + index] ^ key);
    }
    return new String(carr);
  }

  /**
   * Builder for {@link GoogleApiClient} instances.
   */
  @Deprecated
  @KeepForSdk
  public static final class Builder {
    /**
     * Builder declares its own $ field and $ method, which hide the outer ones, so every $(...)
     * call inside Builder indexes this table rather than the outer one.
     */
    private static short[] $ = {7801, 7745, 7751, 7744, 7700, 7748, 7750, 7771, 7746, 7773, 7760, 7761, 7700, 7765,
        7700, 7767, 7771, 7770, 7770, 7761, 7767, 7744, 7761, 7760, 7700, 7768, 7773, 7751, 7744, 7761, 7770,
        7761, 7750, 6125, 6101, 6099, 6100, 6016, 6096, 6098, 6095, 6102, 6089, 6084, 6085, 6016, 6081, 6016,
        6083, 6095, 6094, 6094, 6085, 6083, 6100, 6089, 6095, 6094, 6016, 6086, 6081, 6089, 6092, 6085, 6084,
        6016, 6092, 6089, 6099, 6100, 6085, 6094, 6085, 6098, 8823, 8788, 8774, 8784, 8725, 8790, 8793, 8796,
        8784, 8795, 8769, 8725, 8791, 8768, 8796, 8793, 8785, 8784, 8775, 8725, 8792, 8768, 8774, 8769, 8725,
        8795, 8794, 8769, 8725, 8791, 8784, 8725, 8795, 8768, 8793, 8793, 5589, 5604, 5629, 5556, 5625, 5601,
        5607, 5600, 5556, 5626, 5627, 5600, 5556, 5622, 5617, 5556, 5626, 5601, 5624, 5624, 7097, 7066, 7048,
        7070, 7131, 7064, 7063, 7058, 7070, 7061, 7055, 7131, 7065, 7054, 7058, 7063, 7071, 7070, 7049, 7131,
        7062, 7054, 7048, 7055, 7131, 7061, 7060, 7055, 7131, 7065, 7070, 7131, 7061, 7054, 7063, 7063, 3347,
        3362, 3387, 3442, 3391, 3367, 3361, 3366, 3442, 3388, 3389, 3366, 3442, 3376, 3383, 3442, 3388, 3367,
        3390, 3390, 1067, 1040, 1033, 1033, 1093, 1034, 1045, 1041, 1036, 1034, 1035, 1046, 1093, 1028, 1047,
        1024, 1093, 1035, 1034, 1041, 1093, 1045, 1024, 1047, 1032, 1036, 1041, 1041, 1024, 1025, 1093, 1027,
        1034, 1047, 1093, 1041, 1037, 1036, 1046, 1093, 1060, 1045, 1036, 7884, 7919, 7933, 7915, 7854, 7917,
        7906, 7911, 7915, 7904, 7930, 7854, 7916, 7931, 7911, 7906, 7914, 7915, 7932, 7854, 7907, 7931, 7933,
        7930, 7854, 7904, 7905, 7930, 7854, 7916, 7915, 7854, 7904, 7931, 7906, 7906, 9786, 9739, 9746, 9819,
        9750, 9742, 9736, 9743, 9819, 9749, 9748, 9743, 9819, 9753, 9758, 9819, 9749, 9742, 9751, 9751, 3788,
        3831, 3822, 3822, 3746, 3821, 3826, 3830, 3819, 3821, 3820, 3825, 3746, 3811, 3824, 3815, 3746, 3820,
        3821, 3830, 3746, 3826, 3815, 3824, 3823, 3819, 3830, 3830, 3815, 3814, 3746, 3812, 3821, 3824, 3746,
        3830, 3818, 3819, 3825, 3746, 3779, 3826, 3819, 9156, 9205, 9196, 9125, 9192, 9200, 9206, 9201, 9125,
        9195, 9194, 9201, 9125, 9191, 9184, 9125, 9195, 9200, 9193, 9193, 393, 428, 438, 433, 416, 427, 416,
        439, 485, 424, 432, 438, 433, 485, 427, 426, 433, 485, 423, 416, 485, 427, 432, 425, 425, 4168, 4205,
        4215, 4208, 4193, 4202, 4193, 4214, 4132, 4201, 4209, 4215, 4208, 4132, 4202, 4203, 4208, 4132, 4198,
        4193, 4132, 4202, 4209, 4200, 4200, 4223, 4175, 4163, 4188, 4169, 4108, 4161, 4185, 4191, 4184, 4108,
        4162, 4163, 4184, 4108, 4174, 4169, 4108, 4162, 4185, 4160, 4160, 8991, 8967, 8961, 8966, 9042, 8977,
        8979, 8990, 8990, 9042, 8979, 8982, 8982, 9011, 8962, 8987, 9050, 9051, 9042, 8966, 8989, 9042, 8979,
        8982, 8982, 9042, 8979, 8966, 9042, 8990, 8983, 8979, 8961, 8966, 9042, 8989, 8988, 8983, 9042, 9011,
        8994, 9019, 6308, 6375, 6373, 6378, 6378, 6379, 6384, 6308, 6374, 6369, 6308, 6385, 6391, 6369, 6368,
        6308, 6387, 6381, 6384, 6380, 6308, 6014, 5958, 5952, 5959, 5907, 5981, 5980, 5959, 5907, 5952, 5974,
        5959, 5907, 5970, 5981, 5907, 5970, 5968, 5968, 5980, 5958, 5981, 5959, 5907, 5978, 5981, 5907, 6004,
        5980, 5980, 5972, 5983, 5974, 6002, 5955, 5978, 6000, 5983, 5978, 5974, 5981, 5959, 5917, 6001, 5958,
        5978, 5983, 5975, 5974, 5953, 5907, 5956, 5979, 5974, 5981, 5907, 5958, 5952, 5978, 5981, 5972, 5907,
        5910, 5952, 5917, 5907, 5984, 5974, 5959, 5907, 5970, 5968, 5968, 5980, 5958, 5981, 5959, 5907, 5978,
        5981, 5907, 6004, 5980, 5980, 5972, 5983, 5974, 5984, 5978, 5972, 5981, 6010, 5981, 6012, 5955, 5959,
        5978, 5980, 5981, 5952, 5917, 6001, 5958, 5978, 5983, 5975, 5974, 5953, 5907, 5978, 5981, 5952, 5959,
        5974, 5970, 5975, 2897, 2921, 2927, 2920, 2876, 2930, 2931, 2920, 2876, 2927, 2937, 2920, 2876, 2927,
        2943, 2931, 2924, 2937, 2927, 2876, 2933, 2930, 2876, 2907, 2931, 2931, 2939, 2928, 2937, 2909, 2924,
        2933, 2911, 2928, 2933, 2937, 2930, 2920, 2866, 2910, 2921, 2933, 2928, 2936, 2937, 2926, 2876, 2923,
        2932, 2937, 2930, 2876, 2921, 2927, 2933, 2930, 2939, 2876, 2873, 2927, 2866, 2876, 2895, 2937, 2920,
        2876, 2941, 2943, 2943, 2931, 2921, 2930, 2920, 2876, 2933, 2930, 2876, 2907, 2931, 2931, 2939, 2928,
        2937, 2895, 2933, 2939, 2930, 2901, 2930, 2899, 2924, 2920, 2933, 2931, 2930, 2927, 2866, 2910, 2921,
        2933, 2928, 2936, 2937, 2926, 2876, 2933, 2930, 2927, 2920, 2937, 2941, 2936, 2866, 6882, 6876, 6849,
        6877, 6805, 6848, 6854, 6876, 6875, 6866, 6805, 2065, 2077, 2170, 2140, 2128, 2136, 2126, 2162, 2125,
        2121, 2132, 2130, 2131, 2126, 2077, 2142, 2140, 2131, 2077, 2130, 2131, 2129, 2116, 2077, 2143, 2136,
        2077, 2126, 2125, 2136, 2142, 2132, 2139, 2132, 2136, 2137, 2077, 2122, 2132, 2121, 2133, 2132, 2131,
        2077, 2170, 2130, 2130, 2138, 2129, 2136, 2158, 2132, 2138, 2131, 2164, 2131, 2162, 2125, 2121, 2132,
        2130, 2131, 2126, 2067, 2175, 2120, 2132, 2129, 2137, 2136, 2127, 2470, 2473, 2476, 2464, 2475, 2481,
        2444, 2465, 2533, 2472, 2480, 2486, 2481, 2533, 2471, 2464, 2533, 2475, 2474, 2475, 2536, 2475, 2464,
        2466, 2468, 2481, 2476, 2483, 2464, 8106, 8102, 8100, 8167, 8110, 8102, 8102, 8110, 8101, 8108, 6928,
        6969, 6966, 6972, 6964, 6973, 6954, 7032, 6965, 6957, 6955, 6956, 7032, 6966, 6967, 6956, 7032, 6970,
        6973, 7032, 6966, 6957, 6964, 6964, 6687, 6688, 6700, 6718, 6761, 6692, 6716, 6714, 6717, 6761, 6695,
        6694, 6717, 6761, 6699, 6700, 6761, 6695, 6716, 6693, 6693, 6481, 6481, 6409, 6408, 6411, 6412, 6424,
        6401, 6425, 6477, 6412, 6414, 6414, 6402, 6424, 6403, 6425, 6483, 6483};
    // account set through setAccountName, or null
    @Nullable
    private Account a;
    // value set through setGravityForPopups
    private int d_4;
    // view set through setViewForPopups
    private View e;
    // activity wrapper used for automatic management
    private com.google.android.gms.common.api.internal.l_2 l;
    // failure listener passed to enableAutoManage
    @Nullable
    private OnConnectionFailedListener n;
    // all requested scopes
    private final Set<Scope> b = new HashSet<>();
    // scopes implied by the added APIs
    private final Set<Scope> c = new HashSet<>();
    // per-API scope settings collected by r
    private final Map<Api<?>, ClientSettings.b_2> h = new a.d.a_2<>();
    private boolean i = false;
    // added APIs and their options
    private final Map<Api<?>, Api.ApiOptions> k = new a.d.a_2<>();
    /**
     * Context given to the constructor, passed to each API's client builder and to the built
     * client.
     */
    private final Context j;
    /**
     * Starts as the context's main looper; setHandler replaces it with the handler's looper, and
     * build() passes it to every client.
     */
    private Looper o;
    // package name of the calling context
    private String f;
    // class name of the calling context
    private String g;
    // client id for automatic management, negative when unused
    private int m = -1;
    /**
     * Taken from GoogleApiAvailability.getInstance() in the constructor and handed unchanged to
     * the built client.
     */
    private GoogleApiAvailability p;
    /**
     * Assigned only in the constructor within this class and passed unchanged to the built client
     * in build().
     */
    private Api.AbstractClientBuilder<? extends d.d.b.c.i.f_2, d.d.b.c.i.a_2> q;
    /**
     * Connection callbacks in the order they were added; being a list, the same listener added
     * twice is kept twice.
     */
    private final ArrayList<ConnectionCallbacks> r;
    /**
     * Connection-failure listeners, kept with duplicates in the same way as r.
     */
    private final ArrayList<OnConnectionFailedListener> s;

    /**
     * Captures the context, its main looper, its package name and its runtime class name;
     * buildClientSettings later places the names in ClientSettings.
     */
    @KeepForSdk
    public Builder(@RecentlyNonNull Context context) {
      this.p = GoogleApiAvailability.getInstance();
      this.q = d.d.b.c.i.c_2.c;
      this.r = new ArrayList<>();
      this.s = new ArrayList<>();
      this.j = context;
      this.o = context.getMainLooper();
      this.f = context.getPackageName();
      // getClass() yields the concrete runtime class, so a subclass of an Activity is recorded
      // under its own name rather than the declared Context type.
      this.g = context.getClass().getName();
    }

    /**
     * Runs the one-argument constructor first, then adds one listener of each kind; a null
     * argument makes the matching checkNotNull fail with its decoded message.
     */
    @KeepForSdk
    public Builder(@RecentlyNonNull Context context, @RecentlyNonNull ConnectionCallbacks connectionCallbacks, @RecentlyNonNull OnConnectionFailedListener connectionFailedListener) {
      this(context);
      Preconditions.checkNotNull(connectionCallbacks, $(0, 33, 7732));
      this.r.add(connectionCallbacks);
      Preconditions.checkNotNull(connectionFailedListener, $(33, 74, 6048));
      this.s.add(connectionFailedListener);
    }

    /**
     * Adding the same API again replaces its map entry. Unlike c and d, this overload leaves h
     * untouched, so the API gets no per-API scope entry from this call.
     */
    @RecentlyNonNull
    public final GoogleApiClient.Builder addApi(@RecentlyNonNull Api<? extends Api.ApiOptions.e_2> api) {
      Preconditions.checkNotNull(api, $(110, 130, 5524));
      this.k.put(api, null);
      // Throws through checkNotNull with a decoded message when the API returns no base client
      // builder; only otherwise are the implied scopes fetched, here with null options.
      List impliedScopes = Preconditions.checkNotNull(api.a(), $(130, 166, 7163)).getImpliedScopes(null);
      // Implied scopes go into both b and c, so APIs alone keep b equal to c. build() requires
      // that equality when a client provides sign-in.
      this.c.addAll(impliedScopes);
      this.b.addAll(impliedScopes);
      return this;
    }

    /**
     * Same as the overload above, except that the options are stored with the API and passed to
     * getImpliedScopes, so the implied scopes may depend on them.
     */
    @RecentlyNonNull
    public final <O extends Api.ApiOptions.c_2> GoogleApiClient.Builder addApi(@RecentlyNonNull Api<O> api, @RecentlyNonNull O options) {
      Preconditions.checkNotNull(api, $(166, 186, 3410));
      Preconditions.checkNotNull(options, $(186, 229, 1125));
      this.k.put(api, options);
      List impliedScopes = Preconditions.checkNotNull(api.a(), $(229, 265, 7822)).getImpliedScopes(options);
      this.c.addAll(impliedScopes);
      this.b.addAll(impliedScopes);
      return this;
    }

    /**
     * Adds an API with its options and extra scopes.
     */
    @RecentlyNonNull
    public final <O extends Api.ApiOptions.c_2> GoogleApiClient.Builder c(@RecentlyNonNull Api<O> api, @RecentlyNonNull O options, @RecentlyNonNull Scope... scopes) {
      Preconditions.checkNotNull(api, $(265, 285, 9851));
      Preconditions.checkNotNull(options, $(285, 328, 3714));
      // Unlike addApi, the implied scopes do not go into b or c here; r records them in h only, so
      // APIs added this way never affect the b-equals-c check in build().
      this.k.put(api, options);
      this.<O>r(api, options, scopes);
      return this;
    }

    /**
     * Adds an API without options, with extra scopes.
     */
    @RecentlyNonNull
    public final <T extends Api.ApiOptions.e_2> GoogleApiClient.Builder d(@RecentlyNonNull Api<? extends Api.ApiOptions.e_2> api, @RecentlyNonNull Scope... scopes) {
      // Stores the API with null options, as addApi does, and then records its scopes through r
      // with null options as well.
      Preconditions.checkNotNull(api, $(328, 348, 9093));
      this.k.put(api, null);
      this.r(api, null, scopes);
      return this;
    }

    /**
     * Records the scopes implied by the API together with the given scopes.
     */
    private final <O extends Api.ApiOptions> void r(Api<O> api, @Nullable O options, Scope... scopes) {
      // Builds one set from the implied scopes plus the extra ones; the HashSet drops repeats, so
      // implied {A} with extras {A, B} stores {A, B}. A later put for the same API replaces the
      // earlier entry.
      Api.e_2 baseBuilder = Preconditions.checkNotNull(api.a(), $(74, 110, 8757));
      Set set = new HashSet<>(baseBuilder.getImpliedScopes(options));
      for (Scope scope : scopes) {
        set.add(scope);
      }
      this.h.put(api, new ClientSettings.b_2(set));
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder addConnectionCallbacks(@RecentlyNonNull ConnectionCallbacks connectionCallbacks) {
      // A null listener fails checkNotNull with its decoded message before anything is added.
      Preconditions.checkNotNull(connectionCallbacks, $(348, 373, 453));
      this.r.add(connectionCallbacks);
      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder addOnConnectionFailedListener(@RecentlyNonNull OnConnectionFailedListener connectionFailedListener) {
      Preconditions.checkNotNull(connectionFailedListener, $(373, 398, 4100));
      this.s.add(connectionFailedListener);
      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder addScope(@RecentlyNonNull Scope scope) {
      // A null scope fails checkNotNull with its decoded message.
      Preconditions.checkNotNull(scope, $(398, 420, 4140));
      // Only b grows here. With a client that provides sign-in, any scope added this way that no
      // API implies makes build() throw.
      this.b.add(scope);
      return this;
    }

    /**
     * Adds a scope for each of the given names.
     */
    @KeepForSdk
    @RecentlyNonNull
    public final GoogleApiClient.Builder h(@RecentlyNonNull String[] scopeNames) {
      // Like addScope, this grows only b, so with a client that provides sign-in any name here
      // that no API implies makes build() fail; an empty array adds nothing.
      for (int index = 0; index < scopeNames.length; index++) {
        this.b.add(new Scope(scopeNames[index]));
      }

      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient build() {
      // Fails with a decoded message unless at least one API was added through addApi, c or d.
      Preconditions.b(!this.k.isEmpty(), $(420, 462, 9074));
      // The settings are built once here and shared by every client created in the loop below.
      ClientSettings clientSettings = this.buildClientSettings();
      Map apiScopeInfoMap = clientSettings.k();
      a.d.a_2 apis = new a.d.a_2();
      a.d.a_2 clients = new a.d.a_2();
      ArrayList<l3> callbackList = new ArrayList<>();
      Api<?> hasSignInService = null;
      boolean signInService = false;

      // For each API: read its stored options, derive inUse from whether the settings map has an
      // entry for it, and create one l3 with that flag. That l3 is passed twice to the API's
      // client builder, and the resulting client is stored under api.c().
      for (Api<?> api : this.k.keySet()) {
        Object apiOptions = this.k.get(api);
        boolean inUse = apiScopeInfoMap.get(api) != null;
        apis.put(api, inUse);
        l3 apiListener = new l3(api, inUse);
        callbackList.add(apiListener);
        Api.AbstractClientBuilder builder = Preconditions.checkNotNull(api.b());
        Api.f_2 client = builder.c(this.j, this.o, clientSettings, apiOptions, apiListener, apiListener);
        clients.put(api.c(), client);
        // Each API whose builder reports priority 1 overwrites this flag, so when several do, the
        // one visited last in the map's iteration order decides it.
        if (builder.getPriority() == 1) {
          signInService = apiOptions != null;
        }

        // At most one added API may have a client that provides sign-in. A second one throws,
        // naming both APIs.
        if (client.providesSignIn()) {
          if (hasSignInService != null) {
            String apiName = api.getName();
            String otherName = hasSignInService.getName();
            // The capacity is only a sizing hint for the builder: 21 for the fixed text plus the
            // lengths of both API names.
            StringBuilder stringBuilder = new StringBuilder(21 + String.valueOf(apiName).length() + String.valueOf(otherName).length());
            stringBuilder.append(apiName).append($(462, 483, 6276));
            throw new IllegalStateException(stringBuilder.append(otherName).toString());
          }

          hasSignInService = api;
        }
      }

      if (hasSignInService != null) {
        // When a client provides sign-in, the priority-1 API must have been added without options.
        if (signInService) {
          // The message names the API whose client provides sign-in, not necessarily the
          // priority-1 API that set the flag.
          String name = hasSignInService.getName();
          StringBuilder stringBuilder = new StringBuilder(82 + String.valueOf(name).length());
          stringBuilder.append($(712, 723, 6837)).append(name).append($(723, 794, 2109));
          throw new IllegalStateException(stringBuilder.toString());
        }

        // A client that provides sign-in may not be combined with setAccountName.
        Preconditions.checkState(this.a == null, $(483, 599, 5939), hasSignInService.getName());
        // Holds only when every requested scope is implied by an API. Example: addApi implying {X}
        // followed by addScope(Y) gives b = {X, Y} and c = {X}, so the check fails and names the
        // sign-in API.
        Preconditions.checkState(this.b.equals(this.c), $(599, 712, 2844), hasSignInService.getName());
      }

      int clientSize = v0.K(clients.values(), true);
      // Each built client gets its own new ReentrantLock, together with all state gathered above,
      // including the auto-manage id m, which stays -1 unless enableAutoManage ran.
      v0 apiClient = new v0(this.j, new ReentrantLock(), this.o, clientSettings, this.p, this.q, apis, this.r, this.s, clients, this.m, clientSize, callbackList);

      // Uses the same monitor as dumpAll and getAllClients; the set holds clients weakly, so a
      // client nothing else references can leave it without an explicit removal.
      synchronized(GoogleApiClient.sAllClients) {
        GoogleApiClient.sAllClients.add(apiClient);
      }

      // m is non-negative only after enableAutoManage, which also sets l, so l is non-null
      // whenever this branch runs.
      if (this.m >= 0) {
        d3.r(this.l).t(this.m, apiClient, this.n);
      }

      return apiClient;
    }

    @KeepForSdk
    @RecentlyNonNull
    @com.google.android.gms.common.util.d0
    public final ClientSettings buildClientSettings() {
      // Starts from the default options d.d.b.c.i.a_2.a and switches to the options stored for
      // d.d.b.c.i.c_2.g, but only when that API was added to k.
      d.d.b.c.i.a_2 signInOptions = d.d.b.c.i.a_2.a;
      Map options = this.k;
      Api<d.d.b.c.i.a_2> signInApi = d.d.b.c.i.c_2.g;
      signInOptions = options.containsKey(signInApi) ? (d.d.b.c.i.a_2) this.k.get(signInApi) : signInOptions;
      // The account, the requested scopes b, the per-API scopes h, the popup gravity and view, and
      // the package and class names all come from this builder; the last argument is always false
      // here.
      return new ClientSettings(this.a, this.b, this.h, this.d_4, this.e, this.f, this.g, signInOptions, false);
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder enableAutoManage(@RecentlyNonNull FragmentActivity fragmentActivity, int clientId, @Nullable OnConnectionFailedListener connectionFailedListener) {
      // The activity is wrapped before the id check, so a negative id still constructs the wrapper
      // before the precondition fails.
      com.google.android.gms.common.api.internal.l_2 lifecycleActivity = new com.google.android.gms.common.api.internal.l_2(fragmentActivity);
      boolean validId = true;
      if (clientId < 0) {
        validId = false;
      }

      // Ids must be at least zero; zero is accepted, and it is the id the two-argument overload
      // uses.
      Preconditions.b(validId, $(794, 823, 2501));
      this.m = clientId;
      this.n = connectionFailedListener;
      this.l = lifecycleActivity;
      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder enableAutoManage(@RecentlyNonNull FragmentActivity fragmentActivity, @Nullable OnConnectionFailedListener connectionFailedListener) {
      // Always uses client id 0.
      return this.enableAutoManage(fragmentActivity, 0, connectionFailedListener);
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder setAccountName(@RecentlyNonNull String accountName) {
      // A null name clears any account set earlier; otherwise a new Account is built with a fixed
      // decoded type. build() rejects any account when a client provides sign-in.
      if (accountName == null) {
        this.a = null;
      } else {
        this.a = new Account(accountName, $(823, 833, 8137));
      }

      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder setGravityForPopups(int gravityForPopups) {
      // Stored without validation; if this is never called, the int field keeps its default of 0.
      this.d_4 = gravityForPopups;
      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder setHandler(@RecentlyNonNull Handler handler) {
      Preconditions.checkNotNull(handler, $(833, 857, 7000));
      // Only the handler's looper is kept; the handler itself is not stored, so later callbacks
      // depend only on that looper.
      this.o = handler.getLooper();
      return this;
    }

    @RecentlyNonNull
    public final GoogleApiClient.Builder setViewForPopups(@RecentlyNonNull View view) {
      Preconditions.checkNotNull(view, $(857, 878, 6729));
      this.e = view;
      return this;
    }

    /**
     * Sets a predefined account name.
     */
    @RecentlyNonNull
    public final GoogleApiClient.Builder q() {
      // Delegates to setAccountName, so it replaces any account set earlier, and build() rejects
      // it when a client provides sign-in.
      return this.setAccountName($(878, 897, 6509));
    }

    // XOR-decodes a slice of the table above with the given key.
    private static String $(int start, int end, int key) {
       // end is exclusive, so a call over entries 0 to 33 yields 33 characters, each being one
       // table entry XOR the key.
       char[] carr = new char[end - start];
       for(int index = 0 ; index < end - start; index++){
         carr[index] = (char)($[start + index] ^ key);
       }
       return new String(carr);
    }
  }

  /**
   * Callbacks added through {@link Builder#addConnectionCallbacks(ConnectionCallbacks)}.
   */
  @Deprecated
  public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.f_2 {
    int V = 1;

    int W = 2;
  }

  /**
   * Listeners added through {@link Builder#addOnConnectionFailedListener(OnConnectionFailedListener)}.
   */
  @Deprecated
  public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.q {
  }
}
