/*
 * Single shared holder of the passenger count as LiveData; it has no value until set, and
 * observers see each update.
 */
package via.rider.managers;

import androidx.lifecycle.MutableLiveData;

import lombok.Getter;

public class PassengersManager {
    @Getter
    private static final PassengersManager instance = new PassengersManager();
    @Getter
    private final MutableLiveData<Integer> passengersCount = new MutableLiveData<>();
}
