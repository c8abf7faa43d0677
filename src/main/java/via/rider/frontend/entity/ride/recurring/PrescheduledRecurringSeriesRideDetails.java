/*
 * Immutable timing and display data for one ride of a series: start and end timestamps, time-slot
 * title, subtitle and notes, and the opening and closing time-slot timestamps.
 */
package via.rider.frontend.entity.ride.recurring;

public record PrescheduledRecurringSeriesRideDetails(Long rideScheduleStartTs, Long rideScheduleEndTs,
        String timeSlotTitle, String timeSlotSubtitle, String timeSlotPickupRiderNotes,
        String timeSlotDropoffRiderNotes, Long openingTimeSlotsTs, Long closingTimeSlotsTs) {

    /**
     * Bean-style twin of the record accessor openingTimeSlotsTs(); both return the same component.
     */
    public Long getOpeningTimeSlotsTs() {
        return openingTimeSlotsTs;
    }
}
