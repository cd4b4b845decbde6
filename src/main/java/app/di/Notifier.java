package app.di;

/**
 * Tells the user about a session.
 */
public interface Notifier {
}
