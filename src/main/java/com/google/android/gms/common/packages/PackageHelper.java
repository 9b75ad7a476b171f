/*
 * Thin layer over one Context that answers package and permission questions through
 * PackageManager, AppOpsManager and Binder. Most methods pass straight through and rethrow
 * NameNotFoundException for unknown packages. isCallerInstantApp and isPackageOfUid combine the
 * calling uid with platform version checks to choose between newer calls and older fallbacks.
 * Instances normally come from PackageHelperProvider, which supplies the application context.
 */
package com.google.android.gms.common.packages;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;

@KeepForSdk
public class PackageHelper {
  private static short[] encoded = {15, 30, 30, 1, 30, 29, 7776, 7788, 7789, 7799, 7782, 7803, 7799, 7725, 7780, 7782, 7799, 7760, 7802, 7792, 7799, 7782, 7790, 7760, 7782, 7793, 7797, 7786, 7776, 7782, 7723, 7744, 7788, 7789, 7799, 7782, 7803, 7799, 7725, 7746, 7763, 7763, 7772, 7756, 7763, 7760, 7772, 7760, 7750, 7761, 7765, 7754, 7744, 7750, 7722, 7715, 7786, 7792, 7715, 7789, 7798, 7791, 7791};
  
  @RecentlyNonNull
  protected final Context context;
  
  @KeepForSdk
  public int checkCallingOrSelfPermission(@RecentlyNonNull String permission) {
    // The result depends on the calling thread: inside a binder call the IPC caller is checked,
    // otherwise this process.
    return this.context.checkCallingOrSelfPermission(permission);
  }
  
  @KeepForSdk
  public int checkPackagePermission(@RecentlyNonNull String permission, @RecentlyNonNull String packageName) {
    return this.context.getPackageManager().checkPermission(permission, packageName);
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getApplicationInfo(packageName, flags);
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public CharSequence getApplicationLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
    // Looks up ApplicationInfo with no flags before resolving the label, so an unknown package
    // throws before any label is read.
    return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
    // One ApplicationInfo lookup serves both the label and the icon.
    ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
    return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
  }
  
  @RecentlyNonNull
  @KeepForSdk
  public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getPackageInfo(packageName, flags);
  }
  
  @KeepForSdk
  public boolean isCallerInstantApp() {
    // A caller in this same process uses the cached check on the own context. Other callers can be
    // answered only on O and above.
    if (Binder.getCallingUid() == android.os.Process.myUid())
      return InstantAppChecker.isInstantApp(this.context); 
    if (PlatformVersion.isAtLeastO()) {
      // A uid with no package name yields null here, and that case returns false, as do all pre-O
      // platforms.
      String str = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (str != null)
        return this.context.getPackageManager().isInstantApp(str); 
    } 
    return false;
  }
  
  @TargetApi(19)
  public final boolean isPackageOfUid(int uid, @RecentlyNonNull String packageName) {
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        // On KitKat and above, checkPackage throws SecurityException when the package does not
        // belong to uid, which maps to false, and returning normally means it does. A missing
        // service raises NullPointerException, which this catch does not handle.
        AppOpsManager appOpsManager = (AppOpsManager)this.context.getSystemService(decode(0, 6, 110));
        if (appOpsManager != null) {
          appOpsManager.checkPackage(uid, packageName);
          return true;
        } 
        throw new NullPointerException(decode(6, 63, 7683));
      } catch (SecurityException securityException) {
        return false;
      } 
    } 
    // Before KitKat, scans the packages sharing the uid, and a null name or null list gives false.
    // Example: for a uid shared by packages a and b, name b matches on the second pass.
    String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
    if (packageName != null && packages != null)
      for (int i = 0; i < packages.length; i++) {
        if (packageName.equals(packages[i]))
          return true; 
      }  
    return false;
  }
  
  // Decodes a slice of the XOR-encoded character table.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++)
      chars[i] = (char)(encoded[start + i] ^ key); 
    return new String(chars);
  }
  
  /**
   * Stores the context as given. Conversion to the application context happens in
   * PackageHelperProvider, not here.
   */
  public PackageHelper(@RecentlyNonNull Context context) {
    this.context = context;
  }
}
