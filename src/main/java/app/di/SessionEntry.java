/*
 * Value holder whose name and timestamp are fixed while status stays mutable, so a session's
 * status can change in place.
 */
package app.di;

/**
 * A session's name, creation time and current status.
 */
public final class SessionEntry {
    public int status;
    public final String name;
    public final long timestamp;

    public SessionEntry(int status, String name, long timestamp) {
        this.status = status;
        this.name = name;
        this.timestamp = timestamp;
    }
}
