/*
 * Books a prescheduled ride by posting to prescheduled_ride/book. The body holds this class's
 * non-null fields under underscore names (proposal_uuid, prescheduled_ride_id, ride_details,
 * series_details, schedule_end_ts, ride_schedule_end_ts, pickup_notes, dropoff_notes,
 * payment_method), plus who_am_i, coke_rider_id and client_info from RiderBaseRequest. It takes
 * the same ride and series details, end timestamps and notes as ValidatePrescheduledRideRequest,
 * and adds the proposal identifiers and the payment method. After send(), the reply arrives on the
 * main thread as a PrescheduledRecurringRideResponse, or as an APIError.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.payment.PaymentMethod;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesDetails;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesRideDetails;
import via.rider.frontend.response.PrescheduledRecurringRideResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class BookPrescheduledRideRequest extends RiderBaseRequest<PrescheduledRecurringRideResponse, BookPrescheduledRideRequest> {
    private final String proposalUuid;
    private final Long prescheduledRideId;
    /**
     * Nested objects use the same naming, so rideScheduleStartTs inside becomes
     * ride_schedule_start_ts under ride_details.
     */
    private final PrescheduledRecurringSeriesRideDetails rideDetails;
    private final PrescheduledRecurringSeriesDetails seriesDetails;
    private final Long scheduleEndTs;
    private final Long rideScheduleEndTs;
    private final String pickupNotes;
    private final String dropoffNotes;
    /**
     * Serialized as a nested object whose only key is nonce.
     */
    private final PaymentMethod paymentMethod;

    public BookPrescheduledRideRequest(WhoAmI whoAmI, Long cokeRiderId, String proposalUuid, Long prescheduledRideId,
            PrescheduledRecurringSeriesRideDetails rideDetails,
            PrescheduledRecurringSeriesDetails seriesDetails, Long scheduleEndTs,
            Long rideScheduleEndTs, ClientInfo clientInfo, String pickupNotes, String dropoffNotes,
            PaymentMethod paymentMethod,
            ResponseListener<PrescheduledRecurringRideResponse> responseListener,
            ErrorListener errorListener) {
        super("prescheduled_ride/book", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.proposalUuid = proposalUuid;
        this.prescheduledRideId = prescheduledRideId;
        this.rideDetails = rideDetails;
        this.seriesDetails = seriesDetails;
        this.scheduleEndTs = scheduleEndTs;
        this.rideScheduleEndTs = rideScheduleEndTs;
        this.pickupNotes = pickupNotes;
        this.dropoffNotes = dropoffNotes;
        this.paymentMethod = paymentMethod;
    }
}
