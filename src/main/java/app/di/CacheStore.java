package app.di;

/**
 * Caches what a chat session has loaded.
 */
public interface CacheStore {
}
