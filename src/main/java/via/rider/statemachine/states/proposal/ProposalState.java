/*
 * Wraps a final payload reference for a proposal step; getPayload and getStatePayload return the
 * same object.
 */
package via.rider.statemachine.states.proposal;

import lombok.Getter;

import via.rider.statemachine.payload.ProposalStatePayload;

public class ProposalState<P extends ProposalStatePayload> {
    @Getter
    private final P payload;

    public ProposalState(P payload) {
        this.payload = payload;
    }

    public P getStatePayload() {
        return payload;
    }
}
