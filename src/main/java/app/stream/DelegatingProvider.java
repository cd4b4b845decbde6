/*
 * A Supplier whose delegate is set after construction; get forwards to it and throws
 * IllegalStateException while it is still null.
 */
package app.stream;

public final class DelegatingProvider implements Supplier {
    public Supplier delegate;

    @Override
    public final Object get() {
        Supplier delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }

        return delegate.get();
    }
}
