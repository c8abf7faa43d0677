/*
 * Holds the last travel reason string in memory; it is null until set.
 */
package via.rider.repository;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TravelReasonRepository {
    private String lastTravelReason;
}
