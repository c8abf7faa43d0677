/*
 * Holds a chosen ride window and its repeat settings: start and end times, RecurringType, day
 * names and the series end date, exposed through getters only.
 */
package via.rider.components.timepicker.timeslots;

import lombok.Getter;

import java.util.Date;
import java.util.List;

import via.rider.frontend.entity.ride.recurring.RecurringType;

@Getter
public class RideSchedule {
    private Date startTime;
    private Date endTime;
    private RecurringType recurringSeriesType;
    private List<String> recurringDaysNames;
    private Date recurringEndDate;
}
