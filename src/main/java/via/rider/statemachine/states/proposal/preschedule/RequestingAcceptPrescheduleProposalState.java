/*
 * Proposal state for accepting a prescheduled ride; it only narrows the payload type to
 * PrescheduleStatePayload, so the schedule data is reachable.
 */
package via.rider.statemachine.states.proposal.preschedule;

import via.rider.statemachine.payload.PrescheduleStatePayload;
import via.rider.statemachine.states.proposal.ProposalState;

public class RequestingAcceptPrescheduleProposalState extends ProposalState<PrescheduleStatePayload> {

    public RequestingAcceptPrescheduleProposalState(PrescheduleStatePayload payload) {
        super(payload);
    }
}
