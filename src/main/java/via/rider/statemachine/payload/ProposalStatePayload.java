/*
 * Carries what a proposal state needs: the route, passenger count, chosen proposal, a nonce and an
 * expense entry.
 */
package via.rider.statemachine.payload;

import lombok.Getter;

import via.rider.frontend.entity.location.ViaLatLng;
import via.rider.model.AddressEntity;

/**
 * Filled by the state machine's serialization.
 */
@Getter
public class ProposalStatePayload {
    private CorePayload corePayload;
    private Integer passengersCount;
    private SelectedProposalContainer selectedProposalContainer;
    private String nonceDetails;
    private ExpenseCodeEntryPayload expenseCodeEntryPayload;

    /**
     * These four getters delegate to corePayload, so each throws NullPointerException when
     * corePayload was never filled.
     */
    public ViaLatLng getOriginLatLng() {
        return corePayload.getOriginLatLng();
    }

    public AddressEntity getOriginAddress() {
        return corePayload.getOriginAddress();
    }

    public ViaLatLng getDestinationLatLng() {
        return corePayload.getDestinationLatLng();
    }

    public AddressEntity getDestinationAddress() {
        return corePayload.getDestinationAddress();
    }
}
