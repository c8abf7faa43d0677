/*
 * Failure passed to ErrorListener. Its Error is filled only for non-2xx replies and is null for
 * network or parse failures.
 */
package via.rider.infra.frontend.error;

import lombok.Getter;

import via.rider.frontend.entity.ride.Error;

@Getter
public class APIError extends Exception {
    private final Error error;

    public APIError(String message) {
        this(message, null);
    }

    public APIError(String message, Error error) {
        super(message);
        this.error = error;
    }
}
