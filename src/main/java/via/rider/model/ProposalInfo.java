/*
 * Immutable proposal summary of endpoints, passenger count and display names, with bean-style
 * getters beside the record accessors.
 */
package via.rider.model;

import via.rider.frontend.entity.location.EnteredLocation;

public record ProposalInfo(EnteredLocation origin, EnteredLocation destination, Integer passengersCount,
        String originName, String destinationName) {

    public EnteredLocation getOrigin() {
        return origin;
    }

    public EnteredLocation getDestination() {
        return destination;
    }
}
