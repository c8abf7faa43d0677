/*
 * Receives the parsed reply on the main thread; the value may be null if the body was empty.
 */
package via.rider.infra.frontend.listeners;

public interface ResponseListener<R> {
    void onResponse(R response);
}
