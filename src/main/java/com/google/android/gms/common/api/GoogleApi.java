package com.google.android.gms.common.api;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.AttributionTagSetter;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.DirectClientBridge;
import com.google.android.gms.common.api.internal.ExceptionMapper;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.LifecycleCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.ListenerRegistrationAndUnregistration;
import com.google.android.gms.common.api.internal.RegisterMethod;
import com.google.android.gms.common.api.internal.SignInHelper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.UnregisterMethod;
import com.google.android.gms.common.internal.AttributionTagClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VersionUtils;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Base class for wrappers around Google APIs.
 *
 * @param <O> the options passed to the API.
 */
@KeepForSdk
public class GoogleApi<O extends Api.ApiOptions> implements HasApiKey<O> {
  /**
   * Each message is a run of chars XORed with one key and read back by decryptString with its own
   * start index, end index and key, so inserting or removing entries shifts every later range.
   */
  private static short[] encodedStrings = {7376, 7403, 7410, 7410, 7358, 7423, 7421, 7402, 7415, 7400, 7415, 7402, 7399, 7358, 7415, 7405, 7358, 7408, 7409, 7402, 7358, 7406, 7419, 7404, 7411, 7415, 7402, 7402, 7419, 7418, 7344, 8847, 8894, 8871, 8942, 8867, 8891, 8893, 8890, 8942, 8864, 8865, 8890, 8942, 8876, 8875, 8942, 8864, 8891, 8866, 8866, 8928, 4889, 4911, 4926, 4926, 4899, 4900, 4909, 4921, 4970, 4903, 4927, 4921, 4926, 4970, 4900, 4901, 4926, 4970, 4904, 4911, 4970, 4900, 4927, 4902, 4902, 4977, 4970, 4927, 4921, 4911, 4970, 4889, 4911, 4926, 4926, 4899, 4900, 4909, 4921, 4964, 4878, 4879, 4876, 4875, 4895, 4870, 4894, 4885, 4889, 4879, 4894, 4894, 4867, 4868, 4877, 4889, 4970, 4899, 4900, 4921, 4926, 4911, 4907, 4910, 4964, 3208, 3251, 3242, 3242, 3302, 3237, 3241, 3240, 3250, 3235, 3262, 3250, 3302, 3247, 3253, 3302, 3240, 3241, 3250, 3302, 3254, 3235, 3252, 3243, 3247, 3250, 3250, 3235, 3234, 3304, 8095, 8110, 8119, 8190, 8115, 8107, 8109, 8106, 8190, 8112, 8113, 8106, 8190, 8124, 8123, 8190, 8112, 8107, 8114, 8114, 8176, 3265, 3319, 3302, 3302, 3323, 3324, 3317, 3297, 3250, 3327, 3303, 3297, 3302, 3250, 3324, 3325, 3302, 3250, 3312, 3319, 3250, 3324, 3303, 3326, 3326, 3241, 3250, 3303, 3297, 3319, 3250, 3265, 3319, 3302, 3302, 3323, 3324, 3317, 3297, 3260, 3286, 3287, 3284, 3283, 3271, 3294, 3270, 3277, 3265, 3287, 3270, 3270, 3291, 3292, 3285, 3265, 3250, 3323, 3324, 3297, 3302, 3319, 3315, 3318, 3260, 8293, 8295, 8310, 8259, 8310, 8310, 8304, 8299, 8288, 8311, 8310, 8299, 8301, 8300, 8278, 8291, 8293, 8250, 8223, 8197, 8194, 8211, 8216, 8211, 8196, 8278, 8222, 8215, 8197, 8278, 8215, 8218, 8196, 8211, 8215, 8210, 8207, 8278, 8212, 8211, 8211, 8216, 8278, 8196, 8211, 8218, 8211, 8215, 8197, 8211, 8210, 8280, 2511, 2538, 2544, 2551, 2534, 2541, 2534, 2545, 2467, 2545, 2534, 2532, 2538, 2544, 2551, 2545, 2530, 2551, 2538, 2540, 2541, 2467, 2530, 2541, 2535, 2467, 2550, 2541, 2545, 2534, 2532, 2538, 2544, 2551, 2545, 2530, 2551, 2538, 2540, 2541, 2467, 2542, 2534, 2551, 2539, 2540, 2535, 2544, 2467, 2542, 2550, 2544, 2551, 2467, 2529, 2534, 2467, 2528, 2540, 2541, 2544, 2551, 2545, 2550, 2528, 2551, 2534, 2535, 2467, 2548, 2538, 2551, 2539, 2467, 2551, 2539, 2534, 2467, 2544, 2530, 2542, 2534, 2467, 2511, 2538, 2544, 2551, 2534, 2541, 2534, 2545, 2507, 2540, 2543, 2535, 2534, 2545, 2477, 6295, 6322, 6312, 6319, 6334, 6325, 6334, 6313, 6395, 6323, 6330, 6312, 6395, 6330, 6327, 6313, 6334, 6330, 6335, 6306, 6395, 6329, 6334, 6334, 6325, 6395, 6313, 6334, 6327, 6334, 6330, 6312, 6334, 6335, 6389, 1274, 1247, 1221, 1218, 1235, 1240, 1235, 1220, 1174, 1245, 1235, 1231, 1174, 1237, 1239, 1240, 1240, 1241, 1218, 1174, 1236, 1235, 1174, 1240, 1219, 1242, 1242, 1176};
  private final Context clientContext;
  @Nullable
  private final String attributionTag;
  private final Api<O> api;
  private final O options;
  private final Looper looper;
  private final ApiKey<O> apiKey;
  @NotOnlyInitialized private final ClientBridge clientBridge;
  private final GoogleApiManager manager;
  private final int clientId;
  private final ExceptionMapper exceptionMapper;

  /**
   * The set of options for a {@link GoogleApi} instance.
   */
  @KeepForSdk
  public static class Settings {
    /**
     * The default instance of the settings.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static final Settings DEFAULT = new OptionsBuilder().build();
    /**
     * The exception mapper used by this API.
     */
    @RecentlyNonNull
    public final ExceptionMapper exceptionMapper;
    /**
     * The looper which should be used to process callbacks.
     */
    @RecentlyNonNull
    public final Looper looper;

    /**
     * Creates settings from the given exception mapper and looper; the account is ignored.
     */
    @KeepForSdk
    private Settings(final ExceptionMapper exceptionMapper, final Account ignored,
                    final Looper looper) {
      this.exceptionMapper = exceptionMapper;
      this.looper = looper;
    }

    /**
     * Builder for settings.
     */
    @KeepForSdk
    public static class OptionsBuilder {
      private static short[] encodedStrings = {7300, 7335, 7335, 7352, 7341, 7354, 7400, 7333, 7357, 7355, 7356, 7400, 7334, 7335, 7356, 7400, 7338, 7341, 7400, 7334, 7357, 7332, 7332, 7398, 3723, 3756, 3769, 3756, 3757, 3755, 3741, 3744, 3771, 3773, 3752, 3756, 3761, 3767, 3766, 3733, 3769, 3752, 3752, 3773, 3754, 3832, 3765, 3757, 3755, 3756, 3832, 3766, 3767, 3756, 3832, 3770, 3773, 3832, 3766, 3757, 3764, 3764, 3830};
      private ExceptionMapper exceptionMapper;
      private Looper looper;

      /**
       * Creates a new builder, initialized with null for all objects.
       */
      @KeepForSdk
      public OptionsBuilder() {
      }

      /**
       * Sets the {@link ExceptionMapper} instance to be used.
       */
      @RecentlyNonNull
      @KeepForSdk
      public OptionsBuilder setExceptionMapper(@RecentlyNonNull ExceptionMapper exceptionMapper) {
        Preconditions.checkNotNull(exceptionMapper, decryptString(24, 63, 3800));
        this.exceptionMapper = exceptionMapper;
        return this;
      }

      /**
       * Sets the looper to use for callbacks.
       */
      @RecentlyNonNull
      @KeepForSdk
      public OptionsBuilder setLooper(@RecentlyNonNull Looper looper) {
        Preconditions.checkNotNull(looper, decryptString(0, 24, 7368));
        this.looper = looper;
        return this;
      }

      /**
       * Builds the settings, using an {@link ApiExceptionMapper} and the main looper where
       * none was set.
       */
      @RecentlyNonNull
      @KeepForSdk
      public Settings build() {
        // Fill in defaults only at build time, so a setter call in any order still wins over the
        // default.
        if (this.exceptionMapper == null) {
          this.exceptionMapper = new ApiExceptionMapper();
        }
        if (looper == null) {
          looper = Looper.getMainLooper();
        }
        // The account slot is always passed as null, and Settings discards it anyway.
        return new Settings(exceptionMapper, /*account=*/null, looper);
      }

      /**
       * Returns the chars from start inclusive to end exclusive, each XORed with key; a start of 0
       * and an end of 24 yields a 24-char string, and an empty range yields an empty string.
       */
      private static String decryptString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for(int i = 0; i < (end - start); i++) {
          chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
      }
    }
  }

  /**
   * Creates a {@link GoogleApi} with the given looper and exception mapper.
   */
  @Deprecated
  @KeepForSdk
  public GoogleApi(@RecentlyNonNull Context context, @RecentlyNonNull Api<O> api, @RecentlyNonNull O options,
      @RecentlyNonNull Looper looper, @RecentlyNonNull ExceptionMapper exceptionMapper) {
    // Uses the builder so a null looper or mapper fails the builder's checks before any manager
    // state is touched.
    this(context, api, options, new Settings.OptionsBuilder()
        .setLooper(looper)
        .setExceptionMapper(exceptionMapper)
        .build());
  }

  /**
   * Creates a {@link GoogleApi} bound to the given activity.
   *
   * @param activity the activity the API is used from.
   * @param api      is specified to determine which service to connect to.
   * @param options  for the API being used.
   * @param settings the looper and exception mapper to use.
   * @see Settings
   */
  @MainThread
  @KeepForSdk
  public GoogleApi(@RecentlyNonNull Activity activity,
                   @RecentlyNonNull Api<O> api,
                   @RecentlyNonNull O options,
                   @RecentlyNonNull Settings settings) {
    // Options are not null-checked here, unlike activity, api and settings.
    Preconditions.checkNotNull(activity, decryptString(0, 31, 7326));
    Preconditions.checkNotNull(api, decryptString(31, 52, 8910));
    Preconditions.checkNotNull(settings, decryptString(52, 117, 4938));
    // Holds the application context rather than the activity, so this object does not keep the
    // activity alive past its lifecycle.
    clientContext = activity.getApplicationContext();
    attributionTag = attributionTagOf(activity);
    this.api = api;
    this.options = options;
    this.looper = settings.looper;
    // The key combines api, options and attribution tag, so two instances differing only in tag
    // get different keys.
    this.apiKey = ApiKey.create(api, options, attributionTag);
    // The bridge is handed a partly built this; the fields it might read are already assigned
    // above.
    this.clientBridge = new DirectClientBridge<>(this);
    this.manager = GoogleApiManager.getInstance(clientContext);
    // The client id comes from the shared per-context manager, so ids are unique across instances
    // using that manager.
    this.clientId = this.manager.getId();
    this.exceptionMapper = settings.exceptionMapper;
    // Tie to the activity's lifecycle, except for GoogleApiActivity or off the main thread.
    if (!(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
      LifecycleCallbacks.register(activity, this.manager, this.apiKey);
    }
    // Registration comes last so the manager sees a fully initialized instance.
    this.manager.register(this);
  }

  /**
   * Creates a {@link GoogleApi} for the given context.
   *
   * @param context  for the API.
   * @param api      for the API that will called.
   * @param options  for the API being called.
   * @param settings the looper and exception mapper to use.
   * @see Settings
   */
  @KeepForSdk
  public GoogleApi(@RecentlyNonNull Context context, @RecentlyNonNull Api<O> api,
      @RecentlyNonNull O options, @RecentlyNonNull Settings settings) {
    Preconditions.checkNotNull(context, decryptString(117, 147, 3270));
    Preconditions.checkNotNull(api, decryptString(147, 168, 8158));
    Preconditions.checkNotNull(settings, decryptString(168, 233, 3218));
    // Same order as the Activity constructor but with no lifecycle binding; keep the two in step
    // when adding fields.
    clientContext = context.getApplicationContext();
    attributionTag = attributionTagOf(context);
    this.api = api;
    this.options = options;
    this.looper = settings.looper;
    apiKey = ApiKey.create(api, options, attributionTag);
    clientBridge = new DirectClientBridge<>(this);
    manager = GoogleApiManager.getInstance(clientContext);
    clientId = manager.getId();
    this.exceptionMapper = settings.exceptionMapper;
    manager.register(this);
  }

  /**
   * Creates a {@link GoogleApi} with the given exception mapper, using the activity's main
   * looper for callbacks.
   */
  @Deprecated
  @KeepForSdk
  public GoogleApi(@RecentlyNonNull Activity activity, @RecentlyNonNull Api<O> api,
                   @RecentlyNonNull O options, @RecentlyNonNull ExceptionMapper exceptionMapper) {
    // Settings the looper after the mapper is harmless because build applies defaults only to
    // unset fields.
    this(activity, api, options, new Settings.OptionsBuilder()
        .setExceptionMapper(exceptionMapper)
        // Ensure callbacks are called on the main thread.
        .setLooper(activity.getMainLooper())
        .build());
  }

  /**
   * Creates a {@link GoogleApi} with the given exception mapper.
   */
  @Deprecated
  @KeepForSdk
  public GoogleApi(@RecentlyNonNull Context context, @RecentlyNonNull Api<O> api,
      @RecentlyNonNull O options, @RecentlyNonNull ExceptionMapper exceptionMapper) {
    // With no looper set, build falls back to the main looper.
    this(context, api, options, new Settings.OptionsBuilder()
        .setExceptionMapper(exceptionMapper)
        .build());
  }

  private final <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T submitApiMethod(int method,
      @NonNull T apiMethod) {
    // Must be prepared before enqueueing, since the manager may run it right away on another
    // thread.
    apiMethod.prepareForSubmit();
    manager.enqueueApiMethod(this, method, apiMethod);
    return apiMethod;
  }

  private final <TResult, A extends Api.ClientBase> Task<TResult> submitTask(int method,
      @NonNull TaskApiCall<A, TResult> taskApiCall) {
    TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
    // The mapper travels with the task so failures become exceptions in the returned Task.
    manager.enqueueTask(this, method, taskApiCall, taskCompletionSource, exceptionMapper);
    return taskCompletionSource.getTask();
  }

  /**
   * Provides access to the {@link Looper} that should be used for callbacks.
   *
   * @return Looper object to be used for callbacks.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Looper getLooper() {
    return looper;
  }

  /**
   * Creates a listener holder with this API's {@link Looper}, the given {@code listener} and
   * {@code listenerType}.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <L> ListenerHolder<L> createListenerHolder(@RecentlyNonNull L listener, @RecentlyNonNull String listenerType) {
    return ListenerHolders.createListenerHolder(listener, looper, listenerType);
  }

  /**
   * Gets the client ID assigned by the manager.
   */
  public final int getClientId() {
    return clientId;
  }

  /**
   * Creates a client based on the given looper and callbacks.
   *
   * @param looper the looper to use for callbacks.
   * @param manager the callbacks passed to the new client.
   */
  @VisibleForTesting
  public final Api.AnyClient createClient(Looper looper, GoogleApiManager.ClientCallbacks<O> manager) {
    ClientSettings settings = createClientSettings().build();
    // checkNotNull throws if the api has no client builder; the manager is passed as both
    // connection and failure callbacks.
    Api.AnyClient client = Preconditions.checkNotNull(this.api.getClientBuilder())
        .createClient(this.clientContext, looper, settings, this.options, manager, manager);
    String attributionTag = getAttributionTag();
    // A client may implement both tag interfaces; each is set on its own, and neither when the tag
    // is null.
    if (attributionTag != null && client instanceof AttributionTagClient) {
      ((AttributionTagClient) client).setAttributionTag(attributionTag);
    }
    if (attributionTag != null && client instanceof AttributionTagSetter) {
      ((AttributionTagSetter) client).setAttributionTag(attributionTag);
    }
    return client;
  }

  /**
   * Creates a {@link SignInHelper} for this client.
   */
  public final SignInHelper createSignInHelper(Context context, Handler handler) {
    return new SignInHelper(context, handler, createClientSettings().build());
  }

  @Override
  @RecentlyNonNull
  public ApiKey<O> getApiKey() {
    return apiKey;
  }

  @RecentlyNonNull
  @KeepForSdk
  public ClientBridge getClientBridge() {
    return clientBridge;
  }

  /**
   * Creates the {@link ClientSettings.Builder} used to build the {@link ClientSettings} for a
   * new client, from the options and context given to the {@link GoogleApi} constructor.
   */
  @RecentlyNonNull
  @KeepForSdk
  protected ClientSettings.Builder createClientSettings() {
    ClientSettings.Builder builder = new ClientSettings.Builder();
    Account account = null;
    Set<Scope> scopes = Collections.emptySet();
    GoogleSignInAccount signInAccount;
    // A non-null sign-in account takes priority; account options are used only when options lack
    // sign-in options or return no account.
    if (options instanceof Api.ApiOptions.HasGoogleSignInOptions
        && (signInAccount = ((Api.ApiOptions.HasGoogleSignInOptions) options).getGoogleSignInAccount()) != null) {
      account = signInAccount.getAccount();
    } else if (options instanceof Api.ApiOptions.HasAccountOptions) {
      account = ((Api.ApiOptions.HasAccountOptions) options).getAccount();
    }
    GoogleSignInAccount scopesAccount;
    // Scopes stay empty unless a sign-in account is present, even when an account came from
    // account options.
    if (options instanceof Api.ApiOptions.HasGoogleSignInOptions
        && (scopesAccount = ((Api.ApiOptions.HasGoogleSignInOptions) options).getGoogleSignInAccount()) != null) {
      scopes = scopesAccount.getRequestedScopes();
    }
    return builder
        .setAccount(account)
        .setScopes(scopes)
        .setRealClientClassName(clientContext.getClass().getName())
        .setRealClientPackageName(clientContext.getPackageName());
  }

  @RecentlyNonNull
  @KeepForSdk
  protected Task<Boolean> isAvailable() {
    return manager.checkAvailability(this);
  }

  /**
   * Submits the given API method with call type 2.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T doWrite(@RecentlyNonNull T anApiMethod) {
    return submitApiMethod(2, anApiMethod);
  }

  /**
   * Submits the given task call with call type 2.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <TResult, A extends Api.ClientBase>
  Task<TResult> doWrite(
      @RecentlyNonNull TaskApiCall<A, TResult> taskApiCall) {
    return submitTask(2, taskApiCall);
  }

  /**
   * Submits the given API method with call type 0.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T doRead(@RecentlyNonNull T anApiMethod) {
    return submitApiMethod(0, anApiMethod);
  }

  /**
   * Submits the given task call with call type 0.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <TResult, A extends Api.ClientBase>
  Task<TResult> doRead(
      @RecentlyNonNull TaskApiCall<A, TResult> taskApiCall) {
    return submitTask(0, taskApiCall);
  }

  /**
   * Registers a listener through the given register and unregister methods, which must share
   * the same listener key.
   */
  @Deprecated
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.ClientBase, T extends RegisterMethod<A, ?>, U extends UnregisterMethod<A, ?>>
  Task<Void> registerListener(@RecentlyNonNull T registerMethodContainer, @RecentlyNonNull U unregisterMethodContainer) {
    Preconditions.checkNotNull(registerMethodContainer);
    Preconditions.checkNotNull(unregisterMethodContainer);
    // Both keys must be non-null and equal so the manager can later find and unregister by one
    // key.
    ListenerHolder.ListenerKey listenerKey = registerMethodContainer.getListenerKey();
    String message = decryptString(250, 285, 8310);
    Preconditions.checkNotNull(listenerKey, message);
    Preconditions.checkNotNull(unregisterMethodContainer.getListenerKey(), message);
    Preconditions.checkArgument(Objects.equal(registerMethodContainer.getListenerKey(), unregisterMethodContainer.getListenerKey()),
        decryptString(285, 383, 2435));
    return manager.registerListener(
        this, registerMethodContainer, unregisterMethodContainer, NoOpRunnable.INSTANCE);
  }

  /**
   * Hands the register and unregister methods of the given container to the manager.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.ClientBase>
  Task<Void> unregisterListener(@RecentlyNonNull ListenerRegistrationAndUnregistration<A, ?> registration) {
    Preconditions.checkNotNull(registration);
    // Despite the name, this registers: it passes the container's register, unregister and
    // runnable to the manager.
    ListenerHolder.ListenerKey<?> key = registration.registerMethod.getListenerKey();
    String message = decryptString(383, 418, 6363);
    Preconditions.checkNotNull(key, message);
    Preconditions.checkNotNull(registration.unregisterMethod.getListenerKey(), message);
    // The raw casts widen the generic client type only; the methods themselves are passed
    // unchanged.
    return manager.registerListener(
        this,
        (RegisterMethod<Api.ClientBase, ?>) (RegisterMethod) registration.registerMethod,
        (UnregisterMethod<Api.ClientBase, ?>) (UnregisterMethod) registration.unregisterMethod,
        registration.runnable);
  }

  /**
   * Removes the listener with the given key.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Task<Boolean> removeListener(
      @RecentlyNonNull ListenerHolder.ListenerKey<?> listenerKey) {
    // Zero is the default clear event type.
    return removeListener(listenerKey, 0);
  }

  /**
   * Removes the listener with the given key, passing {@code clearEventType} to the manager.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Task<Boolean> removeListener(@RecentlyNonNull ListenerHolder.ListenerKey<?> listenerKey, int clearEventType) {
    Preconditions.checkNotNull(listenerKey, decryptString(418, 446, 1206));
    return manager.removeListener(this, listenerKey, clearEventType);
  }

  /**
   * Submits the given API method with call type 1.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T doTransact(@RecentlyNonNull T anApiMethod) {
    return submitApiMethod(1, anApiMethod);
  }

  /**
   * Submits the given task call with call type 1.
   */
  @RecentlyNonNull
  @KeepForSdk
  public <TResult, A extends Api.ClientBase>
  Task<TResult> doTransact(
      @RecentlyNonNull TaskApiCall<A, TResult> taskApiCall) {
    return submitTask(1, taskApiCall);
  }

  /**
   * Gets the {@link Api} options that were given when this API was created.
   */
  @RecentlyNonNull
  @KeepForSdk
  public O getOptions() {
    return options;
  }

  @RecentlyNonNull
  @KeepForSdk
  public Context getContext() {
    return clientContext;
  }

  @RecentlyNullable
  @KeepForSdk
  protected String getAttributionTag() {
    return attributionTag;
  }

  @Deprecated
  @RecentlyNullable
  @KeepForSdk
  protected String getAttributionTagLegacy() {
    return attributionTag;
  }

  @Nullable
  private static String attributionTagOf(Object context) {
    // Before Android R this always returns null, and any reflection failure also yields null
    // rather than throwing.
    if (VersionUtils.isAtLeastR()) {
      try {
        Method getAttributionSource =
            Context.class.getMethod(decryptString(233, 250, 8194));
        // Invoked on the given object, which must be a Context for the call to succeed.
        return (String) getAttributionSource.invoke(context);
      } catch (NoSuchMethodException
          | IllegalAccessException
          | InvocationTargetException ignored) {
        return null;
      }
    }
    return null;
  }

  /**
   * Same scheme as the builder's copy, but reads this class's own table.
   */
  private static String decryptString(int start, int end, int key) {
    char[] chars = new char[end - start];
    for(int i = 0; i < (end - start); i++) {
      chars[i] = (char) (encodedStrings[start + i] ^ key);
    }
    return new String(chars);
  }
}
