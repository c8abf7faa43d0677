package via.rider.frontend.entity.payment;

public record a(String nonce) {
}
