/*
 * Provider whose target is attached after construction through setDelegate; get forwards to that
 * target.
 */
package app.component;

public final class DelegateFactory<T> implements Factory<T> {
    private Provider<T> delegate;

    /**
     * The first argument must be a DelegateFactory, or the cast fails. A second assignment throws
     * IllegalStateException.
     */
    public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
        Preconditions.requireNonNull(delegate);
        DelegateFactory<T> asDelegateFactory = (DelegateFactory) delegateFactory;
        if (asDelegateFactory.delegate != null) {
            throw new IllegalStateException();
        } else {
            asDelegateFactory.delegate = delegate;
        }
    }

    @Override
    public final T get() {
        Provider<T> delegate = this.delegate;
        if (delegate == null) {
            // Calling get before setDelegate throws here instead of returning null.
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
