/*
 * Stand-in for the rider server, on the JDK's HttpServer on a loopback port. A request without its
 * code, rider or origin gets an Error with an announcement. Keeps the last body sent to each path.
 */
package via.rider.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RiderServer {
    private final HttpServer server;
    private final Map<String, JsonObject> received = new ConcurrentHashMap<>();

    public RiderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public JsonObject received(String path) {
        return received.get(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes())).getAsJsonObject();
        received.put(path, body);
        String code = body.has("code") ? body.get("code").getAsString() : null;
        JsonObject ride = body.has("ride_request") ? body.getAsJsonObject("ride_request") : body.getAsJsonObject("series_details");
        String problem = path.equals("weblogin") ? (code.isEmpty() ? "The sign-in code is missing" : null)
                : !body.has("who_am_i") ? "No rider is signed in"
                : ride != null && !ride.has("origin") ? "The ride has no origin" : null;
        String answer = problem != null ? "{\"announcement\":{\"title\":\"Request refused\",\"body\":\"" + problem
                + "\",\"buttons\":[{\"label\":\"OK\"}]}}"
                : code != null ? "{\"whos_asking\":{\"id\":" + Math.abs((long) code.hashCode()) + ",\"auth_token\":"
                + new JsonPrimitive("token-" + code) + "},\"email\":" + new JsonPrimitive(code + "@rider.test") + "}"
                : "{\"request_id\":" + body.hashCode() + "}";
        byte[] bytes = answer.getBytes();
        exchange.sendResponseHeaders(problem == null ? 200 : 400, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
