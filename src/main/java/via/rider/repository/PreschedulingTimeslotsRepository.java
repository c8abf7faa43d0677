/*
 * Single shared store of time-slot settings: the selected method and the set of methods that allow
 * an empty end-date timestamp.
 */
package via.rider.repository;

import lombok.Getter;

import java.util.HashSet;
import java.util.Set;

public class PreschedulingTimeslotsRepository {
    @Getter
    private static final PreschedulingTimeslotsRepository instance = new PreschedulingTimeslotsRepository();
    @Getter
    private String selectedTimeslotMethod;
    private Set<String> allowEmptyEndDateMethods = new HashSet<>();

    public boolean isAllowEmptyEndDateTimestamp(String timeslotMethod) {
        // The set starts empty, so every method gives false until setAllowEmptyEndDateMethods is
        // called.
        return allowEmptyEndDateMethods.contains(timeslotMethod);
    }

    public void setAllowEmptyEndDateMethods(Set<String> allowEmptyEndDateMethods) {
        // Copies the set so later changes to the caller's set have no effect here; a null argument
        // throws NullPointerException.
        this.allowEmptyEndDateMethods = new HashSet<>(allowEmptyEndDateMethods);
    }
}
