package app.stream;

/**
 * Holds the value of a Supplier, asked for once, on the first get().
 */
public final class AdHolder implements Lazy {
    private static final Object UNSET = new Object();
    public final Supplier supplier;
    public volatile Object instance = UNSET;

    public AdHolder(Supplier supplier) {
        this.supplier = supplier;
    }

    public static Lazy lazy(Supplier supplier) {
        return new AdHolder(supplier);
    }

    @Override
    public final Object get() {
        Object result = instance;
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
