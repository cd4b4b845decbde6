/*
 * Unchecked exception carrying the id of the session whose status refused the request, so handlers
 * can read it.
 */
package app.di;

/**
 * A session was asked for something its status does not allow.
 */
public final class SessionStateException extends RuntimeException {
    public final int sessionId;

    public SessionStateException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
