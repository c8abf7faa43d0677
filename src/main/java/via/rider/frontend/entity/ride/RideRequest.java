/*
 * Immutable ride request: rider, endpoints, passenger count, pickup time, promo code, note and
 * plus-ones; boxed fields may be null.
 */
package via.rider.frontend.entity.ride;

import java.util.List;

import via.rider.frontend.entity.location.EnteredLocation;
import via.rider.frontend.entity.rider.PlusOneType;

public record RideRequest(long riderId, EnteredLocation origin, EnteredLocation destination,
        Integer passengersCount, Long pickupTs, String promoCode, String riderNote, List<PlusOneType> plusOnes) {
}
