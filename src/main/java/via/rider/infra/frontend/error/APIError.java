package via.rider.infra.frontend.error;

import via.rider.frontend.entity.ride.Error;

public class APIError extends Exception {
    private final Error error;

    public APIError(String message) {
        this(message, null);
    }

    public APIError(String message, Error error) {
        super(message);
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
