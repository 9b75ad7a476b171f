/*
 * Uses reflection to reach an optional provider class named by a decoded string. The static
 * initializer loads the class, creates an instance and resolves four public one-argument methods
 * taking Context. Any failure there is logged and leaves the remaining fields null. Each getter
 * invokes its method on the shared instance and returns the String result. It returns null if the
 * instance or method is missing, the call throws, or the result is null.
 */
package app.oaid.support;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OaidReflector {

  private static short[] ENCODED = {3218, 3230, 3228, 3295, 3216, 3231, 3221, 3203, 3230, 3224, 3221, 3295, 3224,
      3221, 3295, 3224, 3228, 3201, 3229, 3295, 3256, 3221, 3233, 3203, 3230, 3207, 3224, 3221, 3220, 3203, 3256,
      3228, 3201, 3229, 7110, 7108, 7125, 7156, 7141, 7144, 7141, 6023, 6021, 6036, 6063, 6049, 6057, 6052, 1446,
      1444, 1461, 1431, 1408, 1416, 1413, 2810, 2808, 2793, 2780, 2780, 2772, 2777, 1347, 1390, 1391, 1380, 1406,
      1379, 1388, 1379, 1391, 1400, 1351, 1387, 1380, 1387, 1389, 1391, 1400, 10408, 10431, 10428, 10422, 10431,
      10425, 10414, 10490, 10431, 10402, 10425, 10431, 10410, 10414, 10419, 10421, 10420, 10491, 9394, 9375, 9374,
      9365, 9359, 9362, 9373, 9362, 9374, 9353, 9398, 9370, 9365, 9370, 9372, 9374, 9353, 500, 499, 491, 498, 502,
      504, 445, 504, 485, 510, 504, 493, 489, 500, 498, 499, 444, 6326, 6299, 6298, 6289, 6283, 6294, 6297, 6294,
      6298, 6285, 6322, 6302, 6289, 6302, 6296, 6298, 6285};

  /**
   * Decoded from slice 131..148; the Log.e calls below decode their own tags from other slices.
   */
  private static final String LOG_TAG = decode(131, 148, 6399);

  private static Class<?> providerClass;
  private static Object providerInstance;

  private static Method getIdMethod;
  private static Method getVaidMethod;
  private static Method getAaidMethod;
  private static Method getUdidMethod;

  static {
    // A single try covers all steps, so a failure at any step leaves every later field null while
    // earlier ones stay set.
    try {
      // 找到类，创建实例
      providerClass = Class.forName(decode(0, 34, 3313));
      // Needs an accessible no-argument constructor; if it throws, no method is resolved.
      providerInstance = providerClass.newInstance();
      getIdMethod = providerClass.getMethod(decode(34, 41, 7073), Context.class);
      getVaidMethod = providerClass.getMethod(decode(41, 48, 6112), Context.class);
      getAaidMethod = providerClass.getMethod(decode(48, 55, 1473), Context.class);
      getUdidMethod = providerClass.getMethod(decode(55, 62, 2717), Context.class);
    } catch (Exception e) {
      Log.e(decode(62, 79, 1290), decode(79, 97, 10458), e);
    }
  }

  /**
   * 是否可用
   */
  public static boolean isAvailable() {
    // Checks only the class and instance, so it can be true while a method lookup failed; that
    // getter then returns null.
    return providerClass != null && providerInstance != null;
  }

  public static String getId(Context context) {
    return invokeStringMethod(context, getIdMethod);
  }

  public static String getVaid(Context context) {
    return invokeStringMethod(context, getVaidMethod);
  }

  public static String getAaid(Context context) {
    return invokeStringMethod(context, getAaidMethod);
  }

  public static String getUdid(Context context) {
    return invokeStringMethod(context, getUdidMethod);
  }

  private static String invokeStringMethod(Context context, Method method) {
    // A missing instance or method skips the call and falls through to null.
    if (providerInstance != null && method != null) {
      try {
        Object result = method.invoke(providerInstance, context);
        if (result != null) {
          // A non-String result throws ClassCastException, which the catch below logs before null
          // is returned.
          return (String) result;
        } else {
          return null;
        }
      } catch (Exception e) {
        Log.e(decode(97, 114, 9467), decode(114, 131, 413), e);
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
