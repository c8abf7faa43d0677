/*
 * Recurrence kinds a series can have: OT or WEEKLY.
 */
package via.rider.frontend.entity.ride.recurring;

public enum RecurringType {
    OT,
    WEEKLY
}
