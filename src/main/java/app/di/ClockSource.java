package app.di;

/**
 * Tells the time to the chat session.
 */
public interface ClockSource {
}
