/*
 * Validates a prescheduled ride at prescheduled_ride/validate. Unlike the other requests, it
 * serializes a separate ValidatePrescheduledRideBody record instead of itself. The constructor
 * packs the details into that record, getBody() returns it, and RiderBaseRequest adds the rider
 * fields to its JSON.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesDetails;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesRideDetails;
import via.rider.frontend.request.body.ValidatePrescheduledRideBody;
import via.rider.frontend.response.ValidatePrescheduledRideResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class ValidatePrescheduledRideRequest extends RiderBaseRequest<ValidatePrescheduledRideResponse, ValidatePrescheduledRideBody> {
    private final ValidatePrescheduledRideBody body;

    public ValidatePrescheduledRideRequest(WhoAmI whoAmI, Long cokeRiderId, PrescheduledRecurringSeriesRideDetails rideDetails,
            PrescheduledRecurringSeriesDetails seriesDetails, Long scheduleEndTs,
            Long rideScheduleEndTs, ClientInfo clientInfo, String pickupNotes, String dropoffNotes,
            ResponseListener<ValidatePrescheduledRideResponse> responseListener,
            ErrorListener errorListener) {
        super("prescheduled_ride/validate", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        // Built once; its components become ride_details, series_details, schedule_end_ts,
        // ride_schedule_end_ts, pickup_notes and dropoff_notes.
        body = new ValidatePrescheduledRideBody(rideDetails, seriesDetails, scheduleEndTs, rideScheduleEndTs, pickupNotes, dropoffNotes);
    }

    /**
     * This override is required because the default getBody() casts this to B, and here B is the
     * record type; only the record's contents are sent.
     */
    @Override
    protected ValidatePrescheduledRideBody getBody() {
        return body;
    }
}
