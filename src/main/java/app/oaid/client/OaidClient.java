/*
 * Binds to an external service component and asks it for identifiers. It caches the service binder
 * plus this app's package name and signing-certificate digest across calls. lookupId holds the
 * instance monitor for the whole bind-and-query sequence. ServiceConnection callbacks arrive on
 * the main thread and signal lock, so lookupId refuses to run there: it may wait up to 3000 ms for
 * that signal. isInstalled separately checks that a given package is present with a version code
 * of at least 1.
 */
package app.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OaidClient {
  /**
   * Masked table split into slices: 0..17 and 17..50 form the component, 50..90 the action,
   * 90..114 the main-thread error message, 114..131 the package checked by isInstalled, and
   * 131..135 the digest algorithm.
   */
  private static short[] ENCODED = {6844, 6832, 6834, 6897, 6839, 6842, 6822, 6827, 6846, 6831, 6897, 6832, 6831,
      6842, 6833, 6838, 6843, 2903, 2907, 2905, 2842, 2908, 2897, 2893, 2880, 2901, 2884, 2842, 2907, 2884, 2897,
      2906, 2909, 2896, 2842, 2941, 2896, 2897, 2906, 2880, 2909, 2898, 2893, 2919, 2897, 2886, 2882, 2909, 2903,
      2897, 3294, 3292, 3275, 3286, 3280, 3281, 3217, 3292, 3280, 3282, 3217, 3287, 3290, 3270, 3275, 3294, 3279,
      3217, 3280, 3279, 3290, 3281, 3286, 3291, 3217, 3312, 3311, 3322, 3313, 3296, 3318, 3323, 3296, 3308, 3322,
      3309, 3305, 3318, 3324, 3322, 4287, 4253, 4242, 4242, 4243, 4232, 4316, 4238, 4233, 4242, 4316, 4243, 4242,
      4316, 4273, 4253, 4245, 4242, 4264, 4244, 4238, 4249, 4253, 4248, 7720, 7716, 7718, 7781, 7715, 7726, 7730,
      7743, 7722, 7739, 7781, 7716, 7739, 7726, 7717, 7714, 7727, 8869, 8894, 8887, 8903};

  /**
   * Written by the connection callbacks and read by lookupId; null means no usable binding.
   */
  public IOaidService service = null;

  public String packageName = null;
  public String signatureHash = null;

  /**
   * Used only for the wait/notify handshake between lookupId and onServiceConnected.
   */
  public final Object lock = new Object();

  /**
   * The builder argument is ignored; Holder passes null.
   */
  public OaidClient(OaidClientBuilder builder) { }

  /**
   * Holder's static field is created on first access to Holder, under the JVM's
   * class-initialization guarantee.
   */
  public static class Holder {
    public static final OaidClient INSTANCE = new OaidClient(null);
  }

  public ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder srv) {
      service = IOaidService.Stub.asInterface(srv);
      synchronized (lock) {
        // Wakes a lookupId blocked in lock.wait so it can query at once instead of waiting out the
        // timeout.
        lock.notify();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the binder makes the next lookupId bind again.
      service = null;
    }
  };

  public String lookupId(Context context, String key) {
    synchronized (this) {
      // The connection callback is delivered on the main thread, so waiting here on that thread
      // would always run out the full timeout.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException(decode(90, 114, 4348));
      }

      // Reuses the cached binder; a RemoteException is only logged, and the call falls through to
      // the empty-string result without rebinding.
      if (service != null) {
        try {
          return queryId(context, key);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else {
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(decode(0, 17, 6879), decode(17, 50, 2868)));
        intent.setAction(decode(50, 90, 3263));
        // False means the bind request was not accepted, so the method skips waiting and, with
        // service still null, returns an empty string.
        boolean bindLocked = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (bindLocked) {
          synchronized (lock) {
            try {
              // Returns on notify or after 3000 ms, whichever comes first; after a timeout,
              // service is still null and the result is empty.
              lock.wait(3000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }

        if (service != null) {
          try {
            return queryId(context, key);
          } catch (RemoteException e) {
            e.printStackTrace();
          }
        }
      }
    }

    // Shared fallback for main paths that fail: a query error, a bind refusal or a timeout.
    return "";
  }

  public boolean isInstalled(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(decode(114, 131, 7755), 0);
      // API 28 and later read getLongVersionCode; older releases read the int versionCode field.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
      } else {
        return packageInfo != null && packageInfo.versionCode >= 1;
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return false;
  }

  public final String queryId(Context context, String key) throws RemoteException {
    // Looked up once and then reused, since the calling package does not change.
    if (TextUtils.isEmpty(packageName)) {
      packageName = context.getPackageName();
    }

    if (TextUtils.isEmpty(signatureHash)) {
      // computeSignatureHash can return null; TextUtils.isEmpty(null) is true, so the next call
      // tries again.
      signatureHash = computeSignatureHash(context, packageName);
    }

    String id = ((IOaidService.Stub.Proxy) service).queryIdentifier(packageName, signatureHash, key);

    // A null or empty reply becomes an empty string, so callers never receive null.
    return TextUtils.isEmpty(id) ? "" : id;
  }

  /**
   * Digests only the first signing certificate and returns lowercase hex, or null if package info,
   * signatures or the algorithm is unavailable.
   */
  private String computeSignatureHash(Context context, String packageName) {
    Signature[] signature = null;
    try {
      signature = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if (signature != null && signature.length > 0) {
      Signature sign = signature[0];
      String algorithm = decode(131, 135, 8950);
      byte[] signByte = sign.toByteArray();
      try {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        if (digest != null) {
          byte[] digestBytes = digest.digest(signByte);
          StringBuilder hexBuilder = new StringBuilder();
          for (byte digestByte : digestBytes) {
            // Setting bit 0x100 forces three hex digits, then characters 1..3 are kept. Byte -1
            // gives 0x1FF, "1ff", then "ff". Byte 0x0A gives 0x10A, "10a", then "0a". Every byte
            // therefore gives exactly two digits, with its leading zero kept.
            hexBuilder.append(Integer.toHexString(0xFF & digestByte | 0x100).substring(1, 3));
          }
          return hexBuilder.toString();
        }
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) (ENCODED[start + i] ^ key);
    }
    return new String(chars);
  }
}
