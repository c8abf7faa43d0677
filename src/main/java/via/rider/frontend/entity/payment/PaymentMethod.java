/*
 * Wraps the payment nonce that BookPrescheduledRideRequest sends as payment_method.
 */
package via.rider.frontend.entity.payment;

public record PaymentMethod(String nonce) {
}
