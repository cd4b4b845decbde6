/*
 * Interface for a value produced once and handed back unchanged afterwards.
 */
package app.stream;

/**
 * A value computed on the first get() and kept for every later one.
 */
public interface Lazy {
    Object get();
}
