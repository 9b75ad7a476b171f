/*
 * Creates threads through the platform default factory and gives each one the same fixed name.
 * Every runnable is wrapped in RunnableWrapper with argument 0 before the delegate sees it.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
  private static short[] encoded = {874, 837, 841, 833, 772, 841, 849, 855, 848, 772, 842, 843, 848, 772, 838, 833, 772, 842, 849, 840, 840};
  
  private final ThreadFactory delegate;
  
  private final String name;
  
  @KeepForSdk
  public NamedThreadFactory(@RecentlyNonNull String name) {
    this.delegate = Executors.defaultThreadFactory();
    // A null name is rejected at construction, so newThread can always pass it to setName.
    Preconditions.checkNotNull(name, decode(0, 21, 804));
    this.name = name;
  }
  
  @Override
  @RecentlyNonNull
  public final Thread newThread(@RecentlyNonNull Runnable runnable) {
    // The default factory decides daemon status, priority and thread group. Only the name is
    // replaced afterwards.
    Thread thread = this.delegate.newThread(new RunnableWrapper(runnable, 0));
    // Every thread from one factory gets this identical name, unlike NumberedThreadFactory, which
    // adds a counter.
    thread.setName(this.name);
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
