/*
 * Holds the SessionStore it manages and defines no operations of its own.
 */
package app.di;

/**
 * Manages sessions kept in one store.
 */
public final class SessionManager {
    public final SessionStore store;

    public SessionManager(SessionStore store) {
        this.store = store;
    }
}
