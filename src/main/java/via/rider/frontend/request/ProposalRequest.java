/*
 * Requests ride proposals by posting to proposals. The body nests the RideRequest under
 * ride_request and carries a top-level promo_code, the flow_type_details map and a set of
 * supports_* booleans, such as supportsPlusOnes written as supports_plus_ones. RiderBaseRequest
 * adds the rider fields, and after send() a ProposalResponse or an APIError reaches the listeners
 * on the main thread.
 */
package via.rider.frontend.request;

import java.util.Map;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.ride.RideRequest;
import via.rider.frontend.response.ProposalResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class ProposalRequest extends RiderBaseRequest<ProposalResponse, ProposalRequest> {
    private final RideRequest rideRequest;
    /**
     * Sent as its own key beside rideRequest's promoCode; this class does not reconcile the two
     * values.
     */
    private final String promoCode;
    private final boolean supportsMultipleProposals;
    private final boolean supportsRideSuppliers;
    /**
     * Written as a JSON object of string pairs; a null map is left out.
     */
    private final Map<String, String> flowTypeDetails;
    /**
     * The flags are primitives, so every one is sent, including false values, unlike null object
     * fields, which are dropped.
     */
    private final boolean supportsPrescheduling;
    private final boolean supportsRecurringRides;
    private final boolean supportsTimeslots;
    private final boolean supportsPlusOnes;
    private final boolean supportsExpenseCodes;
    private final boolean supportsAnnouncements;

    public ProposalRequest(WhoAmI whoAmI, Long cokeRiderId, RideRequest rideRequest, String promoCode, ClientInfo clientInfo,
            boolean supportsMultipleProposals, boolean supportsRideSuppliers,
            Map<String, String> flowTypeDetails, boolean supportsPrescheduling,
            boolean supportsRecurringRides, boolean supportsTimeslots, boolean supportsPlusOnes,
            boolean supportsExpenseCodes, boolean supportsAnnouncements,
            ResponseListener<ProposalResponse> responseListener, ErrorListener errorListener) {
        super("proposals", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.rideRequest = rideRequest;
        this.promoCode = promoCode;
        this.supportsMultipleProposals = supportsMultipleProposals;
        this.supportsRideSuppliers = supportsRideSuppliers;
        this.flowTypeDetails = flowTypeDetails;
        this.supportsPrescheduling = supportsPrescheduling;
        this.supportsRecurringRides = supportsRecurringRides;
        this.supportsTimeslots = supportsTimeslots;
        this.supportsPlusOnes = supportsPlusOnes;
        this.supportsExpenseCodes = supportsExpenseCodes;
        this.supportsAnnouncements = supportsAnnouncements;
    }
}
