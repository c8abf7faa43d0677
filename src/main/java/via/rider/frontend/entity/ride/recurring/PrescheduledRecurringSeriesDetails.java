/*
 * Immutable description of a ride series: endpoints, passenger count, RecurringType and day names,
 * plus-ones and a flow type string. Validation and booking requests send it as series_details.
 */
package via.rider.frontend.entity.ride.recurring;

import java.util.List;

import via.rider.frontend.entity.location.EnteredLocation;
import via.rider.frontend.entity.rider.PlusOneType;

public record PrescheduledRecurringSeriesDetails(EnteredLocation origin, EnteredLocation destination,
        Integer passengersCount, RecurringType recurringSeriesType, List<PlusOneType> plusOnes, String flowType,
        List<String> recurringDaysNames) {
}
