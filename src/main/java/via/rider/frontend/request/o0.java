package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.a;
import via.rider.frontend.response.PriceBreakdownResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class o0 extends RiderBaseRequest<PriceBreakdownResponse, o0> {
    private final Long prescheduledRideId;

    public o0(WhoAmI whoAmI, Long cokeRiderId, a clientInfo, Long prescheduledRideId,
            ResponseListener<PriceBreakdownResponse> responseListener, ErrorListener errorListener) {
        super("prescheduled_ride/price_breakdown", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.prescheduledRideId = prescheduledRideId;
    }
}
