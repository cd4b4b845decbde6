package app.di;

/**
 * Holds the chat's settings.
 */
public interface SettingsStore {
}
