/*
 * Lists the two ride suppliers, VIA and TAXI.
 */
package via.rider.frontend.entity.ride;

public enum RideSupplier {
    VIA,
    TAXI
}
