/*
 * Callback for the start of a booking, given a flag named withoutOpeningTimeSlots.
 */
package via.rider.repository;

public interface OnBookingStarted {
    void onBookingStarted(boolean withoutOpeningTimeSlots);
}
