/*
 * Groups the proposal the rider picked with its supplier and the announcement that came with it,
 * exposed through getters only.
 */
package via.rider.statemachine.payload;

import lombok.Getter;

import via.rider.frontend.entity.ride.RideProposal;
import via.rider.frontend.entity.ride.RideSupplier;
import via.rider.infra.entity.announcement.Announcement;

@Getter
public class SelectedProposalContainer {
    private RideProposal proposal;
    private RideSupplier rideSupplier;
    private Announcement announcement;
}
