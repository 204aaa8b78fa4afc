// Stand-in for the ad-configuration server the splash screen asks (the app's getApi call), which
// cannot be reached from here. A small local HTTP server: it answers getApi with its settings in
// the JSON shape ApiResponseCallback reads, and user_ip is the address the request came from.
// Point the app at it with the system property api.host (host:port).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigServer {
    public static final String PATH = "/index.php/Home/Index/getApi";

    /** What getApi answers besides user_ip; a key removed here is missing from the answer. */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    private final HttpServer server;

    /** Binds 127.0.0.1 at the port given, or at a free one for 0. */
    public ConfigServer(int port) throws IOException {
        settings.put("show_ad", 1);
        settings.put("ad_video", 1);
        settings.put("ad_banner", 1);
        settings.put("ad_interstitial", 1);
        settings.put("ad_native", 1);
        settings.put("proportion", "100");
        settings.put("show", List.of());
        settings.put("screen", List.of());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's api.host property. */
    public String hostAndPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body;
        int status;
        if (PATH.equals(exchange.getRequestURI().getPath())) {
            StringBuilder json = new StringBuilder("{");
            for (Map.Entry<String, Object> setting : settings.entrySet()) {
                json.append(quote(setting.getKey())).append(':').append(toJson(setting.getValue())).append(',');
            }
            json.append(quote("user_ip")).append(':')
                .append(quote(exchange.getRemoteAddress().getAddress().getHostAddress())).append('}');
            body = json.toString().getBytes(StandardCharsets.UTF_8);
            status = 200;
        } else {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String toJson(Object value) {
        if (value instanceof List) {
            StringBuilder json = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                json.append(json.length() > 1 ? "," : "").append(toJson(item));
            }
            return json.append(']').toString();
        }
        return value instanceof String ? quote((String) value) : String.valueOf(value);
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** Runs the server alone: java configserver.ConfigServer [port]. */
    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("config server: -Dapi.host=" + server.hostAndPort());
    }
}
