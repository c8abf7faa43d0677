package via.rider.frontend.response;

/**
 * Field-less result type of the proposals call; parsing it reads no values from the reply.
 */
public class ProposalResponse {
}
