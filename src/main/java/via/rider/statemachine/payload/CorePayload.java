/*
 * Holds a ride's origin and destination, each as coordinates, an address and a manually-selected
 * flag. Only getters exist, so values are filled reflectively.
 */
package via.rider.statemachine.payload;

import lombok.Getter;

import via.rider.frontend.entity.location.ViaLatLng;
import via.rider.model.AddressEntity;

@Getter
public class CorePayload {
    private ViaLatLng originLatLng;
    private AddressEntity originAddress;
    private boolean originManuallySelected;
    private ViaLatLng destinationLatLng;
    private AddressEntity destinationAddress;
    private boolean destinationManuallySelected;
}
