// Stand-in for the game's web service (the server is not rebuilt here). It answers the two
// endpoints of webservice.WebService on this machine: get_ads with the house ads of a JSON file,
// send_error_in_app by keeping each report. Address: the app's setting webservice.url (see
// ApiClient.baseUrl); it always binds to the loopback interface.
package server;

import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WebServiceStandIn {
    // The house ads file; the setting webservice.ads_file overrides the path.
    public static final String ADS_FILE = "stubs/server/house_ads.json";
    // Each report received: its query string, a tab, then its text.
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = URI.create(ApiClient.baseUrl()).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port < 0 ? 80 : port), 0);
        server.createContext("/get_ads", WebServiceStandIn::getAds);
        server.createContext("/send_error_in_app", WebServiceStandIn::sendError);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void getAds(HttpExchange exchange) throws IOException {
        byte[] ads;
        try {
            ads = Files.readAllBytes(Paths.get(System.getProperty("webservice.ads_file", ADS_FILE)));
        } catch (IOException e) {
            answer(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        answer(exchange, 200, ads);
    }

    private static void sendError(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, new byte[0]);
            return;
        }
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        REPORTS.add(exchange.getRequestURI().getRawQuery() + "\t" + text);
        System.out.println("send_error_in_app: " + text);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        answer(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("web service stand-in at " + ApiClient.baseUrl() + " (Ctrl-C stops it)");
    }
}
