package via.rider.managers;

import androidx.lifecycle.MutableLiveData;

public class n {
    private static final n INSTANCE = new n();
    private final MutableLiveData<Integer> passengersCount = new MutableLiveData<>();

    public static n t() {
        return INSTANCE;
    }

    public MutableLiveData<Integer> v() {
        return passengersCount;
    }
}
