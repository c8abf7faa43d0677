package via.rider.repository;

public interface OnBookingStarted {
    /**
     * Called once a booking is sent, before its answer.
     */
    void onBookingStarted(boolean withoutOpeningTimeSlots);
}
