// Stand-in for the more-apps feed server that HomeActivity's fixed URLs name: it serves the files
// of this folder by the request's path, also to requests in proxy form
// (GET http://moreapps.example/backpf.xml), so that http.proxyHost=127.0.0.1 and
// http.proxyPort=<its port> point the app's URLs at it. A missing file gets 404.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer implements HttpHandler {
    private final File folder = new File("stubs/feeds/moreapps");
    private final HttpServer server;

    // Listens on a free port of 127.0.0.1.
    public FeedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    // Points the JVM's HTTP proxy setting at this server.
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile() || file.getName().endsWith(".java")) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".xml") ? "text/xml" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
