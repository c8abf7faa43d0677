/*
 * Asks for the price breakdown of one prescheduled ride. It posts the ride's id as
 * prescheduled_ride_id to prescheduled_ride/price_breakdown, together with the rider fields
 * RiderBaseRequest adds. The result arrives on the main thread as a PriceBreakdownResponse, or as
 * an APIError.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.response.PriceBreakdownResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class PriceBreakdownRequest extends RiderBaseRequest<PriceBreakdownResponse, PriceBreakdownRequest> {
    private final Long prescheduledRideId;

    public PriceBreakdownRequest(WhoAmI whoAmI, Long cokeRiderId, ClientInfo clientInfo, Long prescheduledRideId,
            ResponseListener<PriceBreakdownResponse> responseListener, ErrorListener errorListener) {
        super("prescheduled_ride/price_breakdown", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.prescheduledRideId = prescheduledRideId;
    }
}
