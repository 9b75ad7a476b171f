package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.aj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/** Global settings for ad requests.
 *
 * Instances are created with {@link a_2} and can be turned back into a builder with {@link #e()}.
 */
public class y {

  /** The value to pass to any tag setter for which the default value should be used instead. */
  public static final int a = -1;

  /**
   * b and c, and likewise e and d, are the accepted 0 and 1 tag values. a and f are -1.
   */
  public static final int b = 0;

  public static final int c = 1;

  public static final int d = 1;

  public static final int e = 0;

  public static final int f = -1;

  /** Empty ad content rating; the builder stores it as no rating. */
  @RecentlyNonNull public static final String g = "";

  private static short[] $ = {6970, 6966, 1355, 3508, 3491,
          10998, 5907, 1912, 1903, 5809, 6936, 6932};

  @RecentlyNonNull public static String h = $(6, 7, 5972);

  @RecentlyNonNull public static String i = $(7, 9, 1832);

  @RecentlyNonNull public static String j = $(9, 10, 5861);

  @RecentlyNonNull public static String k = $(10, 12, 6997);

  @RecentlyNonNull
  public static final List<String> l = Arrays.asList($(0, 2, 7031), $(2, 3, 1311),
          $(3, 5, 3556), $(5, 6, 10929));

  /**
   * These annotations are kept only in source and leave no trace at run time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface b_2 {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface d_2 {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface c_2 {}

  @Nullable private final String o;
  private final int m;
  private final int n;
  private final List<String> p;

  /** Builder class that can be used to build a {@link y} object. */
  public static class a_2 {
    private static short[] $ = {7012, 6951, 6960, 5026, 1356, 1344, 1535, 1496, 1472, 1495, 1498, 1503, 1490, 1430,
            1472, 1495, 1498, 1475, 1491, 1430, 1478, 1495, 1477, 1477, 1491, 1490, 1430, 1474, 1497, 1430, 1477,
            1491, 1474, 1531, 1495, 1486, 1527, 1490, 1525, 1497, 1496, 1474, 1491, 1496, 1474, 1508, 1495, 1474,
            1503, 1496, 1489, 1420, 1430, 2418, 2389, 2381, 2394, 2391, 2386, 2399, 2331, 2381, 2394, 2391, 2382,
            2398, 2331, 2379, 2394, 2376, 2376, 2398, 2399, 2331, 2383, 2388, 2331, 2376, 2398, 2383, 2415, 2394,
            2396, 2429, 2388, 2377, 2424, 2387, 2386, 2391, 2399, 2431, 2386, 2377, 2398, 2392, 2383, 2398, 2399,
            2415, 2377, 2398, 2394, 2383, 2390, 2398, 2389, 2383, 2305, 2331, 7468, 7435, 7443, 7428, 7433, 7436,
            7425, 7493, 7443, 7428, 7433, 7440, 7424, 7493, 7445, 7428, 7446, 7446, 7424, 7425, 7493, 7441, 7434,
            7493, 7446, 7424, 7441, 7473, 7428, 7426, 7459, 7434, 7447, 7472, 7435, 7425, 7424, 7447, 7460, 7426,
            7424, 7466, 7427, 7462, 7434, 7435, 7446, 7424, 7435, 7441, 7519, 7493};
    /**
     * Both tags start at -1, the value meaning the default is used.
     */
    private int a = y.a;
    private int b = y.a;
    @Nullable private String c = null;
    private final List<String> d = new ArrayList<>();

    public a_2() {}

    /**
     * Creates a {@link y} from the current builder values.
     */
    @RecentlyNonNull
    public y a() {
      // The builder's own list is handed to the new object without a copy. Changing the builder
      // afterwards, for example with e(), also changes that object's list.
      return new y(
          a, b, c, d);
    }

    /**
     * Sets the maximum ad content rating.
     *
     * <p>null or an empty string clears the rating; a value that is not one of the accepted
     * ratings is logged and ignored.
     *
     * @param maxAdContentRating the request configuration's maximum allowed ad content rating.
     */
    @RecentlyNonNull
    public y.a_2 b(@Nullable String maxAdContentRating) {
      // Null and the empty string both clear the rating, which is why a() can never return null.
      if (maxAdContentRating == null || "".equals(maxAdContentRating)) {
        this.c = null;
        return this;
      }
      // Only the four accepted ratings are stored. Any other value keeps the earlier rating and is
      // only logged.
      if ($(0, 1, 6947).equals(maxAdContentRating)
          || $(1, 3, 7031).equals(maxAdContentRating)
          || $(3, 4, 5110).equals(maxAdContentRating)
          || $(4, 6, 1281).equals(maxAdContentRating)) {
        this.c = maxAdContentRating;
      } else {
    	  String message = $(6, 53, 1462);
          // The message is built from the rejected value. That value is never empty at this point,
          // because empty input returned earlier.
          if (maxAdContentRating.length() != 0) {
              message = message.concat(maxAdContentRating);
          } else {
              message = new String(message);
          }
        aj.f(message);
      }
      return this;
    }

    /** Sets the first tag; values other than -1, 0 and 1 are logged and ignored. */
    @RecentlyNonNull
    public a_2 c(int childDirectedTag) {
      // Only -1, 0 and 1 are stored. Any other value keeps the earlier tag and is only logged.
      if (childDirectedTag == y.a
          || childDirectedTag == y.b
          || childDirectedTag == y.c) {
        this.a = childDirectedTag;
      } else {
        aj.f(
            new StringBuilder(68)
                .append($(53, 110, 2363))
                .append(childDirectedTag)
                .toString());
      }
      return this;
    }

    /** Sets the second tag; values other than -1, 0 and 1 are logged and ignored. */
    @RecentlyNonNull
    public a_2 d(int underAgeTag) {
      // This uses the same rule as c(): only -1, 0 and 1 are stored.
      if (underAgeTag == y.a || underAgeTag == y.b || underAgeTag == y.c) {
        this.b = underAgeTag;
      } else {
        aj.f(new StringBuilder(63).append($(110, 162, 7525)).append(underAgeTag).toString());
      }
      return this;
    }

    /** Replaces the list of test device ids; null leaves it empty. */
    @RecentlyNonNull
    public a_2 e(@Nullable List<String> testDeviceIds) {
      // Clearing first means each call replaces the list instead of adding to it.
      d.clear();
      if (testDeviceIds != null) {
        d.addAll(testDeviceIds);
      }
      return this;
    }

    /**
     * Each character is the stored short XORed with mask, taken over the range from start up to,
     * but not including, end.
     */
    private static String $(int start, int end, int mask) {
      char[] result = new char[end - start];
      for (int i = 0; i < end - start; i++) {
        result[i] = (char) ($[start + i] ^ mask);
      }
      return new String(result);
    }
  }

  /** Returns ad rating value, or an empty string if none is set. */
  @RecentlyNonNull
  public String a() {
    // A missing rating comes back as the empty string, matching g.
    return o == null ? "" : o;
  }

  public int b() {
    return m;
  }

  public int c() {
    return n;
  }

  /** Returns a copy of the list of test device ids. */
  @RecentlyNonNull
  public List<String> d() {
    // A fresh copy is returned, so callers cannot change the stored list through it.
    return new ArrayList<>(p);
  }

  /** Returns a builder based on this request configuration object. */
  @RecentlyNonNull
  public a_2 e() {
    // Every value held here is one of the accepted ones, so it passes back through the builder's
    // checks unchanged. A null rating passes as a cleared rating.
    return new y.a_2()
        .c(m)
        .d(n)
        .b(o)
        .e(p);
  }

  private y(
      int m,
      int n,
      String o,
      List<String> p) {
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  private static String $(int start, int end, int mask) {
      char[] result = new char[end - start];
      for (int i = 0; i < end - start; i++){
          result[i] = (char) ($[start + i] ^ mask);
      }
      return new String(result);
  }
}
