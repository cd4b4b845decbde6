/*
 * Deletes a session's stored data, but only when its record is in a terminal state. execute()
 * fetches the record through the DAO and asks SessionStates whether its status is terminal. If so,
 * it has the DAO's store delete the data and, for status 5 or 6, also removes the session
 * directory if it is still on disk. A non-terminal session raises SessionStateException carrying
 * the id.
 */
package app.di;

import app.state.SessionStates;

public final class DeleteSessionTask implements SessionTask {
    public final SessionDao sessionDao;
    public final int sessionId;

    public DeleteSessionTask(SessionDao sessionDao, int sessionId) {
        this.sessionDao = sessionDao;
        this.sessionId = sessionId;
    }

    @Override
    public final Object execute() {
        SessionDao sessionDao = this.sessionDao;
        int sessionId = this.sessionId;
        SessionRecord sessionRecord = sessionDao.getSession(sessionId);
        SessionEntry entry = sessionRecord.entry;
        // The state check comes before any deletion, so a non-terminal session is left fully
        // untouched.
        if (SessionStates.isTerminal(entry.status)) {
            sessionDao.store.deleteSessionData(entry.name, sessionRecord.versionCode, entry.timestamp);
            SessionEntry currentEntry = sessionRecord.entry;
            int status = currentEntry.status;
            if (status == 5 || status == 6) {
                SessionStore sessionStore = sessionDao.store;
                String name = currentEntry.name;
                int versionCode = sessionRecord.versionCode;
                long timestamp = currentEntry.timestamp;
                // Checking exists() first skips the recursive delete when the directory is already
                // gone.
                if (sessionStore.sessionDirectory(name, versionCode, timestamp).exists()) {
                    SessionStore.deleteRecursively(sessionStore.sessionDirectory(name, versionCode, timestamp));
                }
                // Both terminal branches return null; the result carries no data.
                return null;
            }
            return null;
        }
        throw new SessionStateException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
    }
}
