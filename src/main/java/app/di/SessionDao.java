/*
 * Keeps session records in an in-memory HashMap keyed by session id. getSession returns null for
 * an id that was never put.
 */
package app.di;

import java.util.HashMap;

/**
 * The sessions by id, and the store that holds their files.
 */
public final class SessionDao {
    public final SessionStore store;
    public final HashMap<Integer, SessionRecord> sessions = new HashMap<>();

    public SessionDao(SessionStore store) {
        this.store = store;
    }

    public final SessionRecord getSession(int sessionId) {
        return sessions.get(sessionId);
    }
}
