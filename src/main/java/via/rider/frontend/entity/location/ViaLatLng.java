/*
 * Immutable latitude and longitude pair, written by Gson as lat and lng.
 */
package via.rider.frontend.entity.location;

public record ViaLatLng(double lat, double lng) {
}
