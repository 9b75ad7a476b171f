/*
 * Lazily gets a remote implementation object and caches it. It takes a context from k_2.i, loads
 * the named class through that context's class loader, and creates an instance with the
 * no-argument constructor. The instance is cast to IBinder and handed to the subclass's
 * createFromBinder. The result is kept in remoteInstance, so later calls skip loading entirely.
 * Each loading failure is wrapped in LoaderException with its own message.
 */
package app.dynamic.lifecycle;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.u_2;

@com.google.android.gms.common.annotation.a_2
public abstract class DynamicLoader<T> {
  /**
   * Holds the cached result of createFromBinder and stays null until a load succeeds. If
   * createFromBinder returns null, the next call loads again.
   */
  private T remoteInstance;
  private final String className;
  @com.google.android.gms.common.annotation.a_2
  public static class LoaderException extends Exception {
    @com.google.android.gms.common.annotation.a_2
    public LoaderException(@RecentlyNonNull String message) {
      super(message);
    }
    @com.google.android.gms.common.annotation.a_2
    public LoaderException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
      super(message, cause);
    }
  }
  @com.google.android.gms.common.annotation.a_2
  protected DynamicLoader(@RecentlyNonNull String className) {
    this.className = className;
  }
  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  protected final T getRemoteInstance(@RecentlyNonNull Context context) throws LoaderException {
    if (this.remoteInstance == null) {
      u_2.k(context);
      Context remoteContext = com.google.android.gms.common.k_2.i(context);
      // If there is no remote context, nothing can be loaded. The failure comes out as a checked
      // exception instead of a null result.
      if (remoteContext == null) {
        throw new LoaderException(decodeString(84, 113, 2517));
      }
      ClassLoader classLoader = remoteContext.getClassLoader();
      try {
        Class<?> remoteClass = classLoader.loadClass(className);
        // newInstance needs an accessible no-argument constructor. If the object is not an
        // IBinder, the cast throws ClassCastException, which is not wrapped.
        Object remoteObject = remoteClass.newInstance();
        T remoteInstanceLocal = createFromBinder((IBinder) remoteObject);
        remoteInstance = remoteInstanceLocal;
      } catch (ClassNotFoundException e) {
        // Each catch keeps the original exception as its cause and uses its own slice of
        // encodedChars. The slices are 55 to 83 here, 25 to 54 for instantiation, 0 to 24 for
        // access, and 84 to 112 for the missing context.
        throw new LoaderException(decodeString(55, 84, 9262), e);
      } catch (InstantiationException e) {
        throw new LoaderException(decodeString(25, 55, 6145), e);
      } catch (IllegalAccessException e) {
        throw new LoaderException(decodeString(0, 25, 5163), e);
      }
    }
    return remoteInstance;
  }
  @RecentlyNonNull
  @com.google.android.gms.common.annotation.a_2
  protected abstract T createFromBinder(@RecentlyNonNull IBinder binder);
  private static short[] encodedChars = { 5224, 5188, 5214, 5191, 5199, 5131,
          5189, 5188, 5215, 5131, 5194, 5192, 5192, 5198, 5208, 5208, 5131,
          5192, 5209, 5198, 5194, 5215, 5188, 5209, 5125, 6210, 6254, 6260,
          6253, 6245, 6177, 6255, 6254, 6261, 6177, 6248, 6255, 6258, 6261,
          6240, 6255, 6261, 6248, 6240, 6261, 6244, 6177, 6242, 6259, 6244,
          6240, 6261, 6254, 6259, 6191, 9325, 9281, 9307, 9282, 9290, 9230,
          9280, 9281, 9306, 9230, 9282, 9281, 9295, 9290, 9230, 9293, 9308,
          9291, 9295, 9306, 9281, 9308, 9230, 9293, 9282, 9295, 9309, 9309,
          9216, 2454, 2490, 2464, 2489, 2481, 2549, 2491, 2490, 2465, 2549,
          2482, 2480, 2465, 2549, 2471, 2480, 2488, 2490, 2465, 2480, 2549,
          2486, 2490, 2491, 2465, 2480, 2477, 2465, 2555 };
  // XOR-decodes the entries [i, j) of encodedChars with key k.
  private static String decodeString(int i, int j, int k) {
    char[] chars = new char[j - i];
    for (int l = 0; l < j - i; l++) {
      chars[l] = (char) (encodedChars[i + l] ^ k);
    }
    String s = new String(chars);
    return s;
  }
}
