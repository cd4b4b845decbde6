/*
 * Untyped factory interface; DoubleCheck caches its first result.
 */
package app.stream;

/**
 * Supplies one untyped value on each call to get().
 */
public interface Supplier {
    Object get();
}
