/*
 * Proposal identifiers read from the server: numeric id, UUID and prescheduled ride id.
 */
package via.rider.frontend.entity.ride;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class RideProposal {
    private Long proposalId;
    /**
     * The explicit key is needed because an underscore naming policy would turn proposalUUID into
     * proposal_u_u_i_d.
     */
    @SerializedName("proposal_uuid")
    private String proposalUUID;
    private Long prescheduledRideId;
}
