/*
 * Gives the fixed wire names for ride suppliers, VIA to "via" and TAXI to "taxi". The immutable
 * map returns null for any other supplier.
 */
package via.rider.statemachine.serialization.serializer;

import java.util.Map;

import via.rider.frontend.entity.ride.RideSupplier;

public class StateMachineRideSupplierSerializer {
    private static final Map<RideSupplier, String> RIDE_SUPPLIER_VALUES =
            Map.of(RideSupplier.VIA, "via", RideSupplier.TAXI, "taxi");

    public static Map<RideSupplier, String> getRideSupplierValuesMapper() {
        return RIDE_SUPPLIER_VALUES;
    }
}
