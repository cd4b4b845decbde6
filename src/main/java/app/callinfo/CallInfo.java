package app.callinfo;

/**
 * What the chat service is told about the current call.
 */
public interface CallInfo {
}
