/*
 * Extends the proposal payload with a ride schedule and the chosen timeslot method for
 * prescheduled rides.
 */
package via.rider.statemachine.payload;

import lombok.Getter;

import via.rider.components.timepicker.timeslots.RideSchedule;

@Getter
public class PrescheduleStatePayload extends ProposalStatePayload {
    private RideSchedule rideSchedule;
    private String selectedTimeslotMethod;
}
