/*
 * Holds one RideSchedule through a getter and setter; it is null until set.
 */
package via.rider.repository;

import lombok.Getter;
import lombok.Setter;

import via.rider.components.timepicker.timeslots.RideSchedule;

@Getter
@Setter
public class RideScheduleRepository {
    private RideSchedule rideSchedule;
}
