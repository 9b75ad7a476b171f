/*
 * Wraps a platform PowerManager wake lock with its own bookkeeping. acquire() and release() keep a
 * per-tag count in heldCounts plus a referenceCount, and call d_2 only when a tag's count starts
 * or ends; after that bookkeeping they acquire or release the platform lock. The full constructor
 * builds the tag, the platform lock and its work source, and creates the shared executor if none
 * exists. A positive timeout in acquire() schedules a ReleaseTask, which calls releaseIfHeld()
 * without touching the counts, and the next acquire() clears any counts left stale. The instance
 * itself serves as the bookkeeping lock.
 */
package wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.y;
import com.google.android.gms.common.util.b0;
import com.google.android.gms.common.util.e0;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

@com.google.android.gms.common.annotation.a_2
@y
@ThreadSafe
public class CountedWakeLock {
    /**
     * Shared by every instance. It is created by the first constructor that finds it null and is
     * used only to schedule timeout releases.
     */
    private static ScheduledExecutorService executor;
    /**
     * Each count lives in a one-element Integer array, so acquire and release change it in place
     * without putting it back into the map.
     */
    private final Map<String, Integer[]> heldCounts;
    /**
     * Used only in log messages and d_2 calls; the platform lock is created with the raw name
     * instead.
     */
    private final String wakeLockTag;
    private final String secondaryTag;
    private final String defaultTag;
    private final int wakeLockLevel;
    private final Context appContext;
    private final PowerManager.WakeLock wakeLock;
    private WorkSource workSource;
    /**
     * In counted mode this is the number of tags with a live count. Otherwise it stays at 0 or 1,
     * so d_2 is called once per acquire/release pair.
     */
    private int referenceCount;
    private boolean referenceCounted;
    /**
     * Set to this, so outside code that synchronizes on the instance contends with acquire and
     * release.
     */
    private final Object lock;
    private final Set<Future<?>> pendingFutures;
    /**
     * Holds the number of acquire() calls minus release() calls. release() logs when it drops
     * below zero, but the release continues.
     */
    private AtomicInteger pendingCount;
    private static volatile Listener defaultListener;
    private static short[] ENCODED_CHARS = new short[]{7777, 7767, 7773, 7763, 7802, 7769, 7765, 7773, 7692, 7702, 7765, 7769, 7768, 7746, 7763, 7758, 7746, 7702, 7771, 7747, 7749, 7746, 7702, 7768, 7769, 7746, 7702, 7764, 7763, 7702, 7768, 7747, 7770, 7770, 1973, 1923, 1929, 1927, 1966, 1933, 1921, 1929, 2008, 1986, 1941, 1923, 1929, 1927, 1966, 1933, 1921, 1929, 1964, 1923, 1935, 1927, 1986, 1935, 1943, 1937, 1942, 1986, 1932, 1933, 1942, 1986, 1920, 1927, 1986, 1927, 1935, 1938, 1942, 1947, 8691, 8703, 8701, 8638, 8695, 8703, 8703, 8695, 8700, 8693, 8638, 8689, 8702, 8692, 8674, 8703, 8697, 8692, 8638, 8695, 8701, 8675, 2753, 2700, 2696, 2692, 2713, 2702, 2753, 2769, 629, 618, 626, 608, 631, 8004, 8050, 8056, 8054, 8031, 8060, 8048, 8056, 9847, 9760, 9782, 9764, 9847, 9782, 9787, 9765, 9778, 9782, 9779, 9774, 9847, 9765, 9778, 9787, 9778, 9782, 9764, 9778, 9779, 9846, 8233, 8223, 8213, 8219, 8242, 8209, 8221, 8213, 3301, 3283, 3289, 3287, 3326, 3293, 3281, 3289, 1271, 1189, 1202, 1211, 1202, 1206, 1188, 1202, 1271, 1184, 1214, 1187, 1215, 1208, 1186, 1187, 1271, 1206, 1271, 1210, 1206, 1187, 1204, 1215, 1202, 1203, 1271, 1206, 1204, 1190, 1186, 1214, 1189, 1202, 1270};

    static {
        CountedWakeLock.defaultListener = new NoOpListener();
    }

    @com.google.android.gms.common.annotation.a_2
    public CountedWakeLock(@NonNull final Context context, final int wakeLockLevel, @NonNull final String wakeLockTag) {
        // A null context gives a null package name here instead of throwing. Otherwise the
        // caller's own package becomes the work-source package.
        this(context, wakeLockLevel, wakeLockTag, null, (context == null) ? null : context.getPackageName());
    }

    /**
     * acquire and release always pass null, so this returns defaultTag, which the constructor sets
     * to null. heldCounts therefore keys on null, which HashMap allows.
     */
    private String resolveTag(final String s) {
        return (this.referenceCounted && !TextUtils.isEmpty(s)) ? s : this.defaultTag;
    }

    private final List<String> getWorkSourceNames() {
        return e0.c(this.workSource);
    }

    final void releaseIfHeld(int superExplicit) {
        // The check comes first because releasing an unheld platform wake lock throws. Both a
        // ReleaseTask and a later release() can reach this point for the same hold.
        final boolean held = this.wakeLock.isHeld();
        if (held) {
            try {
                this.wakeLock.release();
            }
            catch (RuntimeException ex) {
                // Only a plain RuntimeException is logged; subclasses are rethrown.
                if (!ex.getClass().equals(RuntimeException.class)) {
                    throw ex;
                }
                final String wakeLockTag = this.wakeLockTag;
                final String concat = String.valueOf(wakeLockTag).concat(decodeString(117, 139, 9815));
                Log.e(decodeString(139, 147, 8318), concat, ex);
            }
            this.wakeLock.isHeld();
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public void acquire(final long timeoutMillis) {
        this.pendingCount.incrementAndGet();
        final String resolveTag = this.resolveTag(null);
        synchronized (this.lock) {
            // Drop stale counts when the underlying wake lock is no longer held.
            if ((!this.heldCounts.isEmpty() || this.referenceCount > 0) && !this.wakeLock.isHeld()) {
                this.heldCounts.clear();
                this.referenceCount = 0;
            }
            if (this.referenceCounted) {
                // Example: two acquires in a row leave the count at {2}. Only the first finds no
                // array, calls d_2 and raises referenceCount to 1.
                final Integer[] array = this.heldCounts.get(resolveTag);
                boolean b = false;
                if (array == null) {
                    b = true;
                    this.heldCounts.put(resolveTag, new Integer[] { 1 });
                }
                else {
                    array[0] = array[0] + 1;
                }
                if (b) {
                    com.google.android.gms.common.stats.d_2.a().e(this.appContext, com.google.android.gms.common.stats.c_2.b(this.wakeLock, resolveTag), 7, this.wakeLockTag, resolveTag, null, this.wakeLockLevel, this.getWorkSourceNames(), timeoutMillis);
                    ++this.referenceCount;
                }
            }
            else if (!this.referenceCounted && this.referenceCount == 0) {
                com.google.android.gms.common.stats.d_2.a().e(this.appContext, com.google.android.gms.common.stats.c_2.b(this.wakeLock, resolveTag), 7, this.wakeLockTag, resolveTag, null, this.wakeLockLevel, this.getWorkSourceNames(), timeoutMillis);
                ++this.referenceCount;
            }
        }
        // The platform lock is taken outside the lock and without a platform timeout. Any timeout
        // is enforced only by the scheduled ReleaseTask, and a timeoutMillis of 0 or less
        // schedules nothing.
        this.wakeLock.acquire();
        if (timeoutMillis > 0L) {
            CountedWakeLock.executor.schedule(new ReleaseTask(this), timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public boolean isHeld() {
        return this.wakeLock.isHeld();
    }

    @com.google.android.gms.common.annotation.a_2
    public void release() {
        if (this.pendingCount.decrementAndGet() < 0) {
            Log.e(decodeString(147, 155, 3250), String.valueOf(this.wakeLockTag).concat(decodeString(155, 190, 1239)));
        }
        final String resolveTag = this.resolveTag(null);
        synchronized (this.lock) {
            if (this.referenceCounted) {
                // Continuing the acquire example: the first release lowers {2} to {1} without
                // calling d_2. The next release removes the entry, calls d_2 and returns
                // referenceCount to 0. A missing entry changes nothing.
                final Integer[] array = this.heldCounts.get(resolveTag);
                boolean b = false;
                if (array != null) {
                    if (array[0] == 1) {
                        this.heldCounts.remove(resolveTag);
                        b = true;
                    }
                    else {
                        array[0] = array[0] - 1;
                    }
                }
                if (b) {
                    com.google.android.gms.common.stats.d_2.a().d(this.appContext, com.google.android.gms.common.stats.c_2.b(this.wakeLock, resolveTag), 8, this.wakeLockTag, resolveTag, null, this.wakeLockLevel, this.getWorkSourceNames());
                    --this.referenceCount;
                }
            }
            else if (!this.referenceCounted && this.referenceCount == 1) {
                com.google.android.gms.common.stats.d_2.a().d(this.appContext, com.google.android.gms.common.stats.c_2.b(this.wakeLock, resolveTag), 8, this.wakeLockTag, resolveTag, null, this.wakeLockLevel, this.getWorkSourceNames());
                --this.referenceCount;
            }
        }
        // Runs even when no count changed, so each release() drops one hold on the platform lock
        // if that lock is held.
        this.releaseIfHeld(0);
    }

    @com.google.android.gms.common.annotation.a_2
    public void setReferenceCounted(final boolean referenceCounted) {
        // Both flags are set together because release() adjusts the counts and releases the
        // platform lock in the same call.
        this.wakeLock.setReferenceCounted(referenceCounted);
        this.referenceCounted = referenceCounted;
    }

    private CountedWakeLock(@NonNull final Context context, final int wakeLockLevel, @NonNull final String name, @Nullable final String optionalTag, @NonNull final String workSourcePackage) {
        // Delegates with optionalTag and optionalName both passed as null.
        this(context, wakeLockLevel, name, null, workSourcePackage, null);
    }

    @SuppressLint({ "UnwrappedWakeLock" })
    private CountedWakeLock(@NonNull final Context context, final int wakeLockLevel, @NonNull final String name, @Nullable final String optionalTag, @NonNull final String workSourcePackage, @Nullable final String optionalName) {
        this.lock = this;
        // Defaults: reference counting on, an empty count map and a zero acquire/release balance.
        this.referenceCounted = true;
        this.heldCounts = new HashMap<String, Integer[]>();
        this.pendingFutures = Collections.synchronizedSet(new HashSet<Future<?>>());
        this.pendingCount = new AtomicInteger(0);
        u_2.l(context, decodeString(0, 34, 7734));
        u_2.h(name, decodeString(34, 74, 2018));
        this.wakeLockLevel = wakeLockLevel;
        this.defaultTag = null;
        this.secondaryTag = null;
        this.appContext = context.getApplicationContext();
        final String packageName = context.getPackageName();
        // The name gets a fixed prefix unless the context's package equals a fixed package name.
        // An empty name yields a copy of the prefix alone.
        if (!decodeString(74, 96, 8592).equals(packageName)) {
            final String prefix = decodeString(96, 104, 2795);
            final String value = String.valueOf(name);
            String concat;
            if (value.length() != 0) {
                concat = prefix.concat(value);
            }
            else {
                concat = new String(prefix);
            }
            this.wakeLockTag = concat;
        }
        else {
            this.wakeLockTag = name;
        }
        this.wakeLock = ((PowerManager)context.getSystemService(decodeString(104, 109, 517))).newWakeLock(wakeLockLevel, name);
        if (e0.d(context)) {
            // Built only when e0.d(context) holds. It uses workSourcePackage, or the context's own
            // package when b0.b(workSourcePackage) is true.
            WorkSource workSource = e0.a(context, b0.b(workSourcePackage) ? context.getPackageName() : workSourcePackage);
            this.workSource = workSource;
            if (workSource != null && e0.d(this.appContext)) {
                WorkSource workSource2 = this.workSource;
                if (workSource2 != null) {
                    workSource2.add(workSource);
                }
                else {
                    this.workSource = workSource;
                }
                // If setWorkSource throws, the exception is logged with Log.wtf and construction
                // continues.
                try {
                    this.wakeLock.setWorkSource(this.workSource);
                }
                catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
                    Log.wtf(decodeString(109, 117, 7955), ex.toString());
                }
            }
        }
        if (CountedWakeLock.executor == null) {
            CountedWakeLock.executor = com.google.android.gms.common.v.a_2.a().a();
        }
    }

    /**
     * Returns end - start characters, each being ENCODED_CHARS[start + i] XORed with key and
     * narrowed to char. For example, decodeString(104, 109, 517) yields 5 characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (ENCODED_CHARS[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Has no methods. NoOpListener is its only implementation here, and the static block installs
     * it as defaultListener.
     */
    public interface Listener {
    }
}
