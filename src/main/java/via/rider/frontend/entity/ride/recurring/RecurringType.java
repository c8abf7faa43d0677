package via.rider.frontend.entity.ride.recurring;

/**
 * OT is a one-time ride; WEEKLY repeats on the schedule's days.
 */
public enum RecurringType {
    OT,
    WEEKLY
}
