/*
 * Accepts a ride proposal by posting to proposal/accept. Besides the rider fields that
 * RiderBaseRequest adds, the body carries proposal_id, ride_supplier, nonce, expense_code and
 * expense_note, which Gson's underscore policy derives from the field names. After send(), an
 * AcceptProposalResponse or an APIError reaches the listeners on the main thread.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.response.AcceptProposalResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class AcceptProposalRequest extends RiderBaseRequest<AcceptProposalResponse, AcceptProposalRequest> {
    /**
     * Gson leaves null fields out of the JSON by default, so a missing expense code or note sends
     * no key at all.
     */
    private final Long proposalId;
    private final String rideSupplier;
    private final String nonce;
    private final String expenseCode;
    private final String expenseNote;

    public AcceptProposalRequest(WhoAmI whoAmI, Long cokeRiderId, Long proposalId, String rideSupplier,
            ClientInfo clientInfo, String nonce, String expenseCode,
            String expenseNote, ResponseListener<AcceptProposalResponse> responseListener,
            ErrorListener errorListener) {
        super("proposal/accept", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.proposalId = proposalId;
        this.rideSupplier = rideSupplier;
        this.nonce = nonce;
        this.expenseCode = expenseCode;
        this.expenseNote = expenseNote;
    }
}
