/*
 * Immutable place the rider entered: coordinates, place id, names and a manual-selection flag.
 */
package via.rider.frontend.entity.location;

public record EnteredLocation(ViaLatLng latLng, String placeId, String name, String fullAddress,
        boolean manuallySelected) {
}
