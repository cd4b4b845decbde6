/*
 * Declares a single mapping from one int index to another.
 */
package app.di;

public interface IndexResolver {
    int resolve(int i);
}
