/*
 * Reuses RiderTest's fixture, so each run gets a fresh RiderServer and activity. The calls run in
 * sequence, and each one is waited for through the shared answer slot before the next one starts.
 */
package via.rider;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import via.rider.infra.frontend.error.APIError;
import via.rider.statemachine.states.proposal.ProposalState;
import via.rider.statemachine.states.proposal.preschedule.*;

/**
 * The README's start: each job once, printing the log, what was sent and what came back.
 */
public class RiderExample extends RiderTest {

    /**
     * Waits for the shared answer and clears it so the next wait starts afresh. An APIError is
     * printed as its announcement body, and any other answer as its class name.
     */
    void show(String path) throws InterruptedException {
        Object came = await(answer);
        answer.set(null);
        System.out.println(path + " received " + server.received(path) + "\n  came back: " + (came instanceof APIError
                ? ((APIError) came).getError().getAnnouncement().getBody() : came.getClass().getSimpleName()));
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log lines to standard output as they are written, so the
        // sign-in logging appears between the prints.
        ShadowLog.stream = System.out;
        // Signs in twice with the same code and then with an empty one, which RiderServer refuses;
        // the stored credentials are printed after each attempt.
        for (String code : new String[]{"abc", "abc", ""}) {
            viewModel.startExternalSignIn(activity, code,
                    task -> answer.set(task.isSuccessful() ? task.getResult() : task.getException()));
            show("weblogin");
            System.out.println("  stored " + activity.getSharedPreferences("credentials", 0).getAll());
        }
        // Empty extra fields send the default payload from RiderTest.payload.
        requestProposals("");
        show("proposals");
        repository.requestPricingBreakdown(rider, client, 5L, 31L, answer::set, answer::set);
        show("prescheduled_ride/price_breakdown");
        repository.requestPrescheduleProposal(rider, client, 5L, List.of(), "flow", new RequestingValidatePrescheduledRideState(
                payload(",rideSchedule:" + schedule("WEEKLY", "end"))), answer::set, answer::set);
        show("prescheduled_ride/validate");
        repository.bookPreScheduledRecurringSeriesRide(rider, client, 5L, new RequestingAcceptPrescheduleProposalState(
                payload("")), answer::set, answer::set, started -> System.out.println("booking started"));
        show("prescheduled_ride/book");
        repository.executeAcceptTermsAndConditionsAppEvent(rider, client, 5L, new ProposalState<>(payload("")),
                answer::set, answer::set);
        show("app_event");
        repository.executeAcceptProposal(rider, client, 5L, new ProposalState<>(payload("")), answer::set, answer::set);
        show("proposal/accept");
        requestProposals("");
        // The last show cleared the answer slot, so any value printed after "came back" arrived
        // after cancellation. The in-flight registry and the slot are printed after a second of
        // settling.
        repository.cancelAllProposalRelatedRequests();
        settle(1000);
        System.out.println("cancelled; in flight " + via.rider.repository.ProposalsRepository.sSentRequests + ", came back " + answer.get());
    }
}
