/*
 * Per-rider help state that can be passed as Serializable. The rider id is fixed at construction,
 * while waiveSurchargeThresholdShown can change. UserHelpInfoRepository stores and loads it.
 */
package via.rider.model;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
public class SerializableUserHelpInfo implements Serializable {
    private final long riderId;
    @Setter
    private boolean waiveSurchargeThresholdShown;

    public SerializableUserHelpInfo(long riderId) {
        this.riderId = riderId;
    }
}
