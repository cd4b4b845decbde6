/*
 * Memoises a Supplier with double-checked locking, so concurrent first calls run the supplier only
 * once.
 */
package app.stream;

/**
 * Holds the value of a Supplier, asked for once, on the first get().
 */
public final class DoubleCheck implements Lazy {
    private static final Object UNSET = new Object();
    public final Supplier supplier;
    /**
     * volatile makes a value written inside the lock visible to readers that skip the lock.
     */
    public volatile Object instance = UNSET;

    public DoubleCheck(Supplier supplier) {
        this.supplier = supplier;
    }

    public static Lazy lazy(Supplier supplier) {
        return new DoubleCheck(supplier);
    }

    @Override
    public final Object get() {
        Object result = instance;
        // UNSET, not null, marks the empty state, so a null result is cached too. If the supplier
        // throws, instance stays UNSET and the next get() tries again.
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = supplier.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
