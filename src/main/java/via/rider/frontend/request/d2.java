package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.a;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesDetails;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesRideDetails;
import via.rider.frontend.request.body.y1;
import via.rider.frontend.response.ValidatePrescheduledRideResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class d2 extends RiderBaseRequest<ValidatePrescheduledRideResponse, y1> {
    private final y1 body;

    public d2(WhoAmI whoAmI, Long cokeRiderId, PrescheduledRecurringSeriesRideDetails rideDetails,
            PrescheduledRecurringSeriesDetails seriesDetails, Long scheduleEndTs,
            Long rideScheduleEndTs, a clientInfo, String pickupNotes, String dropoffNotes,
            ResponseListener<ValidatePrescheduledRideResponse> responseListener,
            ErrorListener errorListener) {
        super("prescheduled_ride/validate", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        body = new y1(rideDetails, seriesDetails, scheduleEndTs, rideScheduleEndTs, pickupNotes, dropoffNotes);
    }

    @Override
    protected y1 getBody() {
        return body;
    }
}
