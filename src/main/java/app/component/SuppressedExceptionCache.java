/*
 * Maps each throwable to a list of suppressed throwables, keyed by Throwable_Wrapper objects
 * registered with a reference queue. Every lookup first purges entries whose keys the queue
 * reports, then returns the existing list or installs a new one.
 */
package app.component;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {
    private final ConcurrentHashMap<Throwable_Wrapper, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressedList(Throwable throwable, boolean createIfAbsent) {
        // Remove the entries whose keys were enqueued in the reference queue.
        while (true) {
            Reference<? extends Throwable> ref = this.referenceQueue.poll();
            if (ref == null) {
                break;
            }
            this.suppressedByThrowable.remove(ref);
        }
        // This lookup key is built without the queue; finding the stored entry depends on
        // Throwable_Wrapper equality.
        List<Throwable> suppressed = this.suppressedByThrowable.get(new Throwable_Wrapper(throwable, null));
        if (suppressed != null) {
            return suppressed;
        }
        suppressed = new Vector<>(2);
        // putIfAbsent settles a race: if another thread inserted first, its list is returned and
        // the new Vector is discarded.
        List<Throwable> prev = this.suppressedByThrowable.putIfAbsent(new Throwable_Wrapper(throwable, this.referenceQueue), suppressed);
        return prev == null ? suppressed : prev;
    }
}
