// Stand-in for the tournament data server: serves data.json, which lives beside this file, on
// loopback at any path, for the tests and the example.
package dataserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class DataServer {

    /** Starts the server on a free loopback port and returns the URL of the data file. */
    public static String start() throws IOException {
        byte[] data = DataServer.class.getResourceAsStream("data.json").readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, data.length);
            exchange.getResponseBody().write(data);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/data.json";
    }
}
