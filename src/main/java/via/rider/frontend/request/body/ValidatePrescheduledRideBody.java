/*
 * Immutable body of a validation request. It holds the ride and series details, two end
 * timestamps, and the pickup and dropoff notes, which Gson writes under underscore names.
 */
package via.rider.frontend.request.body;

import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesDetails;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesRideDetails;

public record ValidatePrescheduledRideBody(PrescheduledRecurringSeriesRideDetails rideDetails, PrescheduledRecurringSeriesDetails seriesDetails,
        Long scheduleEndTs, Long rideScheduleEndTs, String pickupNotes, String dropoffNotes) {
}
