// Stand-in for the app's servers (config, quiz, wallpapers, images): serves the files of its data folder by request path, 404 otherwise.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AppServer {

    /** The port the data's links point at. */
    public static final int PORT = 8089;

    /**
     * Serves dataDir on the loopback interface. A request whose query names a package (pckg=X) is
     * answered from dataDir/X/path, any other from dataDir/path.
     */
    public static HttpServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String pckg = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("pckg=")) {
                    pckg = pair.substring(5);
                }
            }
            File file = new File(new File(dataDir, pckg), exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        start(dataDir, port);
        System.out.println("Serving " + dataDir + " on http://localhost:" + port);
    }
}
