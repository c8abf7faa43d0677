/*
 * Holds a mutable passenger count inside a nested Passengers object that is created once and never
 * replaced. A list of plus-one types starts null, and the outer class exposes getters only.
 */
package via.rider.managers;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

import via.rider.frontend.entity.rider.PlusOneType;

@Getter
public class ConcessionPlusOneResponseManager {
    private final Passengers passengers = new Passengers();
    private List<PlusOneType> plusOnes;

    @Getter
    @Setter
    public static class Passengers {
        private int passengerCount;
    }
}
