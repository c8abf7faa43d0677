/*
 * Carries out every server call. A subclass supplies a path and listeners, and send() serializes
 * getBody() with the shared Gson. A new thread then does the HTTP POST, and the parsed reply or an
 * APIError is posted back to the main looper. R is found by reflection on the subclass's generic
 * superclass, so each concrete request must directly extend a parameterized base whose first
 * argument is R. The server address is static state set at app start.
 */
package via.rider.infra.frontend;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import via.rider.frontend.entity.ride.Error;
import via.rider.infra.frontend.error.APIError;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;
import via.rider.infra.logging.ViaLogger;
import via.rider.infra.model.RequestFailureInvestigation;

/**
 * Posts the body's JSON to the server; the answer (R) or failure reaches its listener on the main
 * looper after send() returns, unless cancelled.
 */
public abstract class BaseRequest<R, B> {
    /**
     * Shared by all requests. Field names map to underscore keys both ways, so prescheduledRideId
     * is written and read as prescheduled_ride_id.
     */
    protected static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final ViaLogger LOGGER = ViaLogger.getLogger(BaseRequest.class);
    /**
     * One address for the process; send() joins it to the path with no separator added, so it must
     * end with whatever the paths need.
     */
    private static String sServerUrl;

    /**
     * Transient fields stay out of the JSON when getBody() returns the request itself.
     */
    private final transient String path;
    private final transient ResponseListener<R> responseListener;
    private final transient ErrorListener errorListener;
    private transient RequestFailureInvestigation failureInvestigation;
    /**
     * Volatile because cancel() and the main-looper delivery check can run on different threads.
     */
    private transient volatile boolean cancelled;

    protected BaseRequest(String path, ResponseListener<R> responseListener, ErrorListener errorListener) {
        this.path = path;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
    }

    @SuppressWarnings("unchecked")
    protected B getBody() {
        return (B) this;
    }

    protected JsonObject toJson() {
        // getAsJsonObject throws IllegalStateException if the body does not serialize to a JSON
        // object.
        return GSON.toJsonTree(getBody()).getAsJsonObject();
    }

    /**
     * Only changes the label in the failure log line; returns this for chaining.
     */
    public BaseRequest<R, B> setFailureInvestigation(RequestFailureInvestigation failureInvestigation) {
        this.failureInvestigation = failureInvestigation;
        return this;
    }

    public void send() {
        // The URL and JSON are built on the caller's thread, so field changes after send() are not
        // sent.
        String url = sServerUrl + path;
        String json = GSON.toJson(toJson());
        // Each call starts its own thread, so two calls post twice and deliver twice.
        new Thread(() -> execute(url, json)).start();
    }

    public void cancel() {
        // Does not stop the HTTP call; it only suppresses results whose main-thread task has not
        // run yet.
        cancelled = true;
    }

    private void execute(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes HttpURLConnection use POST instead of GET.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 204 / 100 == 2 counts as success, while
            // 302 and 404 give 3 and 4 and go to the error path.
            if (status / 100 == 2) {
                // The first type argument of the direct generic superclass gives the reply type.
                // For AcceptProposalRequest that is AcceptProposalResponse. An empty body reads as
                // "", for which Gson returns null, so onResponse may receive null.
                R response = GSON.fromJson(read(connection.getInputStream()),
                        ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                deliver(() -> responseListener.onResponse(response));
            } else {
                // Same empty-body rule: a missing error stream reads as "", so the APIError holds
                // a null Error.
                fail(new APIError("Server answered " + status,
                        GSON.fromJson(read(connection.getErrorStream()), Error.class)));
            }
        } catch (IOException | JsonParseException e) {
            // Network failures and malformed JSON both end here, with the exception text as the
            // message and no Error.
            fail(new APIError(e.toString()));
        }
    }

    private static String read(InputStream stream) throws IOException {
        // A null stream becomes an empty string instead of throwing.
        return stream == null ? "" : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    private void fail(APIError error) {
        // The log names the investigation's Class.action label if one was set, otherwise the
        // request class's simple name.
        LOGGER.debug("Request failed in " + (failureInvestigation == null ? getClass().getSimpleName()
                : failureInvestigation.getDescription()) + ": " + error.getMessage());
        deliver(() -> errorListener.onErrorResponse(error));
    }

    private void deliver(Runnable delivery) {
        // Listeners therefore always run on the UI thread; the cancel flag is checked there, just
        // before delivery.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) {
                delivery.run();
            }
        });
    }
}
