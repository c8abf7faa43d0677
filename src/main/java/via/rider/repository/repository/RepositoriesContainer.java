/*
 * Gives one process-wide access point to several repositories and a manager. Three of them are
 * created once, with the eagerly built singleton, and every caller shares them. The notes and
 * prescheduling-timeslot repositories are looked up from their own singletons on each call
 * instead. Lombok writes the getters, including the static getInstance().
 */
package via.rider.repository.repository;

import lombok.Getter;

import via.rider.ViaRiderApplication;
import via.rider.managers.ConcessionPlusOneResponseManager;
import via.rider.repository.NotesRepository;
import via.rider.repository.PreschedulingTimeslotsRepository;
import via.rider.repository.RideScheduleRepository;
import via.rider.repository.TravelReasonRepository;

@Getter
public class RepositoriesContainer {
    @Getter
    private static final RepositoriesContainer instance = new RepositoriesContainer();
    private final RideScheduleRepository rideScheduleRepository = new RideScheduleRepository();
    private final TravelReasonRepository travelReasonRepository = new TravelReasonRepository();
    private final ConcessionPlusOneResponseManager concessionPlusOneResponseManager =
            new ConcessionPlusOneResponseManager();

    public NotesRepository getNotesRepository() {
        return NotesRepository.getInstance(ViaRiderApplication.getInstance());
    }

    public PreschedulingTimeslotsRepository getPreschedulingTimeslotsRepository() {
        return PreschedulingTimeslotsRepository.getInstance();
    }
}
