// Stand-in for the status server, which can't be had here: serves a status file that it is given
// at /steam/steamDB.txt on this machine, reading the file again at each request, and answers 404
// while the file is missing. serve() points the JVM's HTTP proxy setting at it, so Reader's fixed
// address reaches it unchanged; after stop() that setting points at a closed port.
package statusserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class StatusServer {

    private final HttpServer server;

    private StatusServer(final Path file) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/steam/steamDB.txt", exchange -> {
            if (!Files.exists(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static StatusServer serve(Path file) throws IOException {
        StatusServer status = new StatusServer(file);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(status.server.getAddress().getPort()));
        return status;
    }

    public void stop() {
        server.stop(0);
    }
}
