package app.stream;

/**
 * The name the factories use for Provider.
 */
public interface Supplier extends Provider {
}
