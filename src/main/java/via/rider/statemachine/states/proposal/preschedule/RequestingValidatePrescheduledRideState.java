/*
 * Proposal state for validating a prescheduled ride, typed to PrescheduleStatePayload so the
 * schedule and timeslot method travel with it.
 */
package via.rider.statemachine.states.proposal.preschedule;

import via.rider.statemachine.payload.PrescheduleStatePayload;
import via.rider.statemachine.states.proposal.ProposalState;

public class RequestingValidatePrescheduledRideState extends ProposalState<PrescheduleStatePayload> {

    public RequestingValidatePrescheduledRideState(PrescheduleStatePayload payload) {
        super(payload);
    }
}
