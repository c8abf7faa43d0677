package via.rider.frontend.request;

public record u(String termsId) {
}
