// Stand-in for OkHttp's RealWebSocket, shadowing the real class for its obfuscated writer step a(..); no web socket is opened in this app.
package okhttp3.internal.ws;

public final class RealWebSocket {

    /** The writer step: writes queued frames; this stand-in never holds any. */
    public static void a(RealWebSocket webSocket) {
    }
}
