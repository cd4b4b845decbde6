/*
 * Immutable pair of a SessionEntry and its version code. The entry's status can still change
 * through the entry itself.
 */
package app.di;

/**
 * A session with the version of the data it holds.
 */
public final class SessionRecord {
    public final SessionEntry entry;
    public final int versionCode;

    public SessionRecord(SessionEntry entry, int versionCode) {
        this.entry = entry;
        this.versionCode = versionCode;
    }
}
