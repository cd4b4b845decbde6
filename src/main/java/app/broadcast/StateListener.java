/*
 * Declares one no-argument callback, run; the type parameter T appears in no signature.
 */
package app.broadcast;

public interface StateListener<T> {
    void run();
}
