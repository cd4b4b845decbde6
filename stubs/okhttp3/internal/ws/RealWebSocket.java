// Stand-in for OkHttp's RealWebSocket, shadowing the real class for its writer step writeQueuedFrames(..), which the real class does not expose; no web socket is opened in this app.
package okhttp3.internal.ws;

public final class RealWebSocket {

    /** The writer step: writes queued frames; this stand-in never holds any. */
    public static void writeQueuedFrames(RealWebSocket webSocket) {
    }
}
