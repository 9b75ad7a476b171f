/*
 * Creates threads through the platform default factory and names each one with the base name, then
 * a per-factory counter placed between two decoded one-character separators. The AtomicInteger
 * lets several threads create threads at once without any two getting the same number.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public class NumberedThreadFactory implements ThreadFactory {
  private static short[] encoded = {3511, 3480, 3476, 3484, 3545, 3476, 3468, 3466, 3469, 3545, 3479, 3478, 3469, 3545, 3483, 3484, 3545, 3479, 3468, 3477, 3477, -2447, -4438};
  
  private final ThreadFactory delegate;
  
  private final String name;
  
  /**
   * Starts at 0, so getAndIncrement gives the first thread 0 and the second 1. Past
   * Integer.MAX_VALUE the count wraps to negative values.
   */
  private final AtomicInteger threadCount = new AtomicInteger();
  
  @KeepForSdk
  public NumberedThreadFactory(@RecentlyNonNull String name) {
    this.delegate = Executors.defaultThreadFactory();
    Preconditions.checkNotNull(name, decode(0, 21, 3577));
    this.name = name;
  }
  
  @Override
  @RecentlyNonNull
  public final Thread newThread(@RecentlyNonNull Runnable runnable) {
    Thread thread = this.delegate.newThread(new RunnableWrapper(runnable, 0));
    String str = this.name;
    int i = this.threadCount.getAndIncrement();
    // Both separators are decoded again on each call, and each is one character long.
    String str1 = decode(21, 22, -2518);
    String str2 = decode(22, 23, -4361);
    // The capacity is the name length plus 13: two separator characters and up to eleven for an
    // int, which covers -2147483648 with its sign. Example: a four-character name gives a capacity
    // of 17.
    StringBuilder stringBuilder = new StringBuilder(str.length() + 13);
    stringBuilder.append(str);
    stringBuilder.append(str1);
    stringBuilder.append(i);
    stringBuilder.append(str2);
    thread.setName(stringBuilder.toString());
    return thread;
  }
  
  // Decodes a slice of the XOR-encoded character table.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++)
      chars[i] = (char)(encoded[start + i] ^ key); 
    return new String(chars);
  }
}
