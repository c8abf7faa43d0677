/*
 * Robolectric tests for ProposalsRepository and GoogleSignInViewModel, each run against a fresh
 * RiderServer. The success and error listeners of each request write into one shared answer slot.
 * await polls that slot while settle runs the main looper, and assertAnswered checks the answer's
 * type and the JSON the server last received. Payloads and schedules are built from lenient Gson
 * JSON, so tests vary them by appending fields. Tests set shared singletons such as
 * PassengersManager and RepositoriesContainer directly, just before the call that reads them.
 */
package via.rider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.atomic.*;

import via.rider.activities.al;
import via.rider.components.timepicker.timeslots.RideSchedule;
import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.ride.Error;
import via.rider.frontend.request.*;
import via.rider.frontend.response.*;
import via.rider.infra.frontend.BaseRequest;
import via.rider.infra.frontend.error.APIError;
import via.rider.managers.PassengersManager;
import via.rider.model.SerializableUserHelpInfo;
import via.rider.model.viewModel.GoogleSignInViewModel;
import via.rider.repository.*;
import via.rider.repository.repository.RepositoriesContainer;
import via.rider.statemachine.payload.PrescheduleStatePayload;
import via.rider.statemachine.states.proposal.ProposalState;
import via.rider.statemachine.states.proposal.preschedule.*;
import via.rider.stub.RiderServer;

@RunWith(RobolectricTestRunner.class)
public class RiderTest {
    /**
     * Gson's fromJson(String) reads leniently, so the fixtures below can use unquoted keys and
     * single-quoted strings.
     */
    static final Gson GSON = new Gson();
    /**
     * RiderServer derives a rider id from a sign-in code with this same formula; this is the id it
     * gives for the code abc.
     */
    static final long RIDER_ID = Math.abs((long) "abc".hashCode());
    RiderServer server;
    /**
     * Each test gets a new repository, but its sSentRequests registry is static and so shared
     * between instances.
     */
    final ProposalsRepository repository = new ProposalsRepository();
    /**
     * A rider with only id 7 set; RiderServer refuses any non-login request that lacks who_am_i.
     */
    final WhoAmI rider = GSON.fromJson("{id:7}", WhoAmI.class);
    final ClientInfo client = new ClientInfo();
    /**
     * Shared by success and error listeners. Null means no answer yet, so tests clear it after
     * each read.
     */
    final AtomicReference<Object> answer = new AtomicReference<>();
    al activity;
    GoogleSignInViewModel viewModel;

    @Before
    public void start() throws Exception {
        // A new server on a free loopback port for each test, so no test sees the bodies another
        // test sent.
        server = new RiderServer();
        // Set before any request in the test is sent, so every request goes to this server.
        BaseRequest.setServerUrl(server.getUrl());
        // Makes Robolectric's Log.isLoggable answer true for the mParticle tag at DEBUG level and
        // above.
        ShadowLog.setLoggable("mParticle", Log.DEBUG);
        // Drives the activity through create, start and resume, so it can host dialogs and provide
        // SharedPreferences.
        activity = Robolectric.buildActivity(al.class).setup().get();
        // Created with the activity's application through the factory; no ViewModelStore holds it.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(GoogleSignInViewModel.class);
    }

    @After
    public void stopServer() {
        // Releases the port; stop(0) does not wait for exchanges that are still in progress.
        server.stop();
    }

    /**
     * Fixed payload: origin at 1,2 named Home, Hm and Home stop, an empty destination, nonce
     * 'nonce', proposal 11 from TAXI, and an announcement whose second button carries the terms
     * action. Extra fields are spliced in before the closing brace and must start with a comma. A
     * repeated key such as corePayload replaces the earlier value, because Gson sets fields in the
     * order it reads them.
     */
    static PrescheduleStatePayload payload(String fields) {
        return GSON.fromJson("{corePayload:{originLatLng:{lat:1,lng:2},originAddress:{defaultAddress:'Home',"
                + "shortName:'Hm',proposalAddress:'Home stop'},destinationAddress:{}},nonceDetails:'nonce',"
                + "selectedProposalContainer:{proposal:{proposalId:11,proposal_uuid:'uuid'},rideSupplier:'TAXI',"
                + "announcement:{buttons:[{},{action:'ACCEPT_TERMS_AND_CONDITIONS',actionData:{id:'terms'}}]}}"
                + fields + "}", PrescheduleStatePayload.class);
    }

    /**
     * Starts at 01:00:00.500 on the epoch day and repeats every Monday. Any non-null endDate adds
     * the fixed end 00:01:30.500, which is 90.5 seconds after the epoch; the tests expect it sent
     * as 90. A null endDate leaves the end date out. The type goes in unquoted, and lenient Gson
     * reads it as a string.
     */
    static String schedule(String type, String endDate) {
        return "{startTime:'1970-01-01T01:00:00.500Z',recurringSeriesType:" + type + ",recurringDaysNames:[MO]"
                + (endDate == null ? "}" : ",recurringEndDate:'1970-01-01T00:01:30.500Z'}");
    }

    /**
     * Polls up to 250 times with settle(20), so it gives up after at least five seconds of sleep
     * and returns null.
     */
    static <T> T await(AtomicReference<T> reference) throws InterruptedException {
        for (int i = 0; i < 250 && reference.get() == null; i++) {
            settle(20);
        }
        return reference.get();
    }

    static void settle(long millis) throws InterruptedException {
        // The sleep lets HTTP work on other threads make progress; idling then runs whatever that
        // work posted to the main looper, which Robolectric holds until told to run it.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer is of the type and the path's last body holds the JSON, in single quotes. */
    void assertAnswered(Class<?> type, String path, String json) throws InterruptedException {
        assertEquals(type, await(answer).getClass());
        // Cleared so the next await in the same test waits for a new answer instead of returning
        // this one.
        answer.set(null);
        // Searches the whole JSON text of the last body sent to that path. An empty json matches
        // any body, so then only the type is checked.
        assertTrue(server.received(path).toString().contains(json.replace('\'', '"')));
    }

    /**
     * Sends a validate request whose payload carries the schedule and the timeslot method, then
     * checks the answer and the body that reached prescheduled_ride/validate.
     */
    void validate(String schedule, String method, String json) throws InterruptedException {
        repository.requestPrescheduleProposal(rider, client, 5L, List.of(), "flow", new RequestingValidatePrescheduledRideState(
                payload(",rideSchedule:" + schedule + ",selectedTimeslotMethod:" + method)), answer::set, answer::set);
        assertAnswered(ValidatePrescheduledRideResponse.class, "prescheduled_ride/validate", json);
    }

    void requestProposals(String fields) {
        repository.requestProposals(rider, client, 5L, new ProposalState<>(payload(fields)), List.of(), Map.of(),
                answer::set, answer::set);
    }

    boolean signIn(String code) throws InterruptedException {
        // Uses its own slot instead of answer, because this callback receives the Task itself
        // rather than a result.
        AtomicReference<Task<?>> task = new AtomicReference<>();
        viewModel.startExternalSignIn(activity, code, task::set);
        // isSuccessful is false when RiderServer refuses the sign-in, as it does for an empty
        // code.
        return await(task).isSuccessful();
    }

    static boolean logged(String text) {
        // Searches every message Robolectric has captured so far, whatever its tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    static String dismissDialog() throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the positive button runs the dialog's listener, and settle then runs whatever
        // that listener posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(0);
        // Title and message are read from the shadow after dismissal; an untitled dialog yields an
        // empty title, which is why the tests expect "|...".
        return shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    /**
     * The passenger count is set on the shared PassengersManager first, so the body carries 2. The
     * request sits in sSentRequests right after the call, before any answer arrives. It is removed
     * both when the answer comes and when RiderServer refuses the second request, whose replaced
     * corePayload has no origin.
     */
    @Test
    public void requestProposalsIsRegisteredUntilItsAnswerOrError() throws Exception {
        PassengersManager.getInstance().getPassengersCount().setValue(2);
        requestProposals("");
        assertTrue(ProposalsRepository.sSentRequests.containsKey(ProposalRequest.class));
        assertAnswered(ProposalResponse.class, "proposals", "'Home stop','full_address':'Home','manually_selected':false},"
                + "'passengers_count':2");
        assertTrue(ProposalsRepository.sSentRequests.isEmpty());
        requestProposals(",corePayload:{originAddress:{},destinationAddress:{}}");
        assertEquals("The ride has no origin", ((APIError) await(answer)).getError().getAnnouncement().getBody());
        assertTrue(ProposalsRepository.sSentRequests.isEmpty());
    }

    /**
     * The prescheduled ride id 31 is expected as prescheduled_ride_id at the start of the body.
     */
    @Test
    public void requestPricingBreakdown() throws Exception {
        repository.requestPricingBreakdown(rider, client, 5L, 31L, answer::set, answer::set);
        assertAnswered(PriceBreakdownResponse.class, "prescheduled_ride/price_breakdown", "{'prescheduled_ride_id':31,'who");
    }

    /**
     * Makes four validate calls. The first checks that the origin's short name Hm is sent as name.
     * A WEEKLY series sends its days, empty plus-ones and both end timestamps as 90 for the
     * 90.5-second end. An OT series sends only schedule_end_ts and no days. Once the method "open"
     * is in the allowed empty-end-date set, a WEEKLY series without an end date sends no end
     * timestamp.
     */
    @Test
    public void requestPrescheduleProposalSendsEndDatesInSeconds() throws Exception {
        validate(schedule("WEEKLY", "end"), "slot", "'name':'Hm'");
        validate(schedule("WEEKLY", "end"), "slot", "'WEEKLY','plus_ones':[],'flow_type':'flow','recurring_days_names':['MO']},"
                + "'schedule_end_ts':90,'ride_schedule_end_ts':90,");
        validate(schedule("OT", "end"), "slot", "'flow'},'schedule_end_ts':90,'who");
        PreschedulingTimeslotsRepository.getInstance().setAllowEmptyEndDateMethods(Set.of("open"));
        validate(schedule("WEEKLY", null), "open", "['MO']},'who");
    }

    /**
     * Schedule, travel reason and passenger count come from the shared singletons, not the
     * payload, so the body shows OT, flow_type 'work' and 3 passengers. started is checked right
     * after the call, so the callback must run before the method returns. With no end date in the
     * schedule, schedule_end_ts must begin with the current time in tens of seconds: at 123,456 ms
     * that prefix is 12, which matches 123 seconds.
     */
    @Test
    public void bookPreScheduledRecurringSeriesRideSendsWhatTheRepositoriesHold() throws Exception {
        RepositoriesContainer container = RepositoriesContainer.getInstance();
        container.getRideScheduleRepository().setRideSchedule(GSON.fromJson(schedule("OT", null), RideSchedule.class));
        container.getTravelReasonRepository().setLastTravelReason("work");
        PassengersManager.getInstance().getPassengersCount().setValue(3);
        AtomicBoolean started = new AtomicBoolean();
        long tensOfSeconds = System.currentTimeMillis() / 10000;
        repository.bookPreScheduledRecurringSeriesRide(rider, client, 5L,
                new RequestingAcceptPrescheduleProposalState(payload("")), answer::set, answer::set, started::set);
        assertTrue(started.get());
        assertEquals(3, container.getConcessionPlusOneResponseManager().getPassengers().getPassengerCount());
        assertAnswered(PrescheduledRecurringRideResponse.class, "prescheduled_ride/book", "'Home stop','full_address':'Home',"
                + "'manually_selected':false},'passengers_count':3,'recurring_series_type':'OT','flow_type':'work'},"
                + "'schedule_end_ts':" + tensOfSeconds);
    }

    /**
     * The default payload's second button carries the terms action, and its id 'terms' is sent as
     * terms_id. A payload whose only button is empty sends nothing, so no listener fires within
     * 300 ms.
     */
    @Test
    public void acceptTermsSendsOnlyWithATermsButton() throws Exception {
        repository.executeAcceptTermsAndConditionsAppEvent(rider, client, 5L, new ProposalState<>(payload("")),
                answer::set, answer::set);
        assertAnswered(SendAppEventResponse.class, "app_event", "'TERMS_AND_CONDITION_APPROVAL','event_data':{'terms_id':'terms'}");
        repository.executeAcceptTermsAndConditionsAppEvent(rider, client, 5L,
                new ProposalState<>(payload(",selectedProposalContainer:{announcement:{buttons:[{}]}}")), answer::set, answer::set);
        settle(300);
        assertNull(answer.get());
    }

    /**
     * The TAXI supplier is expected as 'taxi', the value in StateMachineRideSupplierSerializer's
     * map, and nonceDetails is expected as nonce.
     */
    @Test
    public void executeAcceptProposal() throws Exception {
        repository.executeAcceptProposal(rider, client, 5L, new ProposalState<>(payload("")), answer::set, answer::set);
        assertAnswered(AcceptProposalResponse.class, "proposal/accept", "{'proposal_id':11,'ride_supplier':'taxi','nonce':'nonce'");
    }

    /**
     * Cancelling a type that has nothing in flight leaves the proposal request registered. After
     * ProposalRequest is cancelled, validate must receive a ValidatePrescheduledRideResponse, and
     * a late proposal answer would fail its type check. cancelAllProposalRelatedRequests then
     * empties the registry, and a second of settling brings no answer.
     */
    @Test
    public void cancelledRequestsCallNoListener() throws Exception {
        requestProposals("");
        repository.cancelRequestByType(ValidatePrescheduledRideRequest.class);
        assertTrue(ProposalsRepository.sSentRequests.containsKey(ProposalRequest.class));
        repository.cancelRequestByType(ProposalRequest.class);
        validate(schedule("OT", null), "slot", "");
        repository.requestPrescheduleProposal(rider, client, 5L, List.of(), "flow",
                new RequestingValidatePrescheduledRideState(payload("")), answer::set, answer::set);
        repository.cancelAllProposalRelatedRequests();
        assertTrue(ProposalsRepository.sSentRequests.isEmpty());
        settle(1000);
        assertNull(answer.get());
    }

    /**
     * Signing in with abc stores the token and rider id that RiderServer returns and flags an IDM
     * login. It also creates help info with the waive-surcharge flag unset and logs the login with
     * the email, the sso method, the user id, Google and new_user 0.
     */
    @Test
    public void startExternalSignInStoresTheRiderAndLogsTheLogin() throws Exception {
        assertTrue(signIn("abc"));
        assertEquals("{auth_token=token-abc, rider_id=" + RIDER_ID + "}",
                activity.getSharedPreferences("credentials", 0).getAll().toString());
        assertTrue(activity.getSharedPreferences("login_email", 0).getBoolean("is_idm_login", false));
        try (UserHelpInfoRepository helpInfo = new UserHelpInfoRepository(activity)) {
            assertFalse(helpInfo.getUserHelpInfoById(RIDER_ID).isWaiveSurchargeThresholdShown());
        }
        assertTrue(logged("email:abc@rider.test\nmethod:sso\nuser_id:" + RIDER_ID));
        assertTrue(logged("3rd_party_name:Google\nnew_user:0"));
    }

    /**
     * A help-info record stored with the flag set before sign-in still has it afterwards; the
     * repository stays open across the sign-in.
     */
    @Test
    public void aLaterSignInKeepsTheStoredHelpInfo() throws Exception {
        try (UserHelpInfoRepository helpInfo = new UserHelpInfoRepository(activity)) {
            SerializableUserHelpInfo shown = new SerializableUserHelpInfo(RIDER_ID);
            shown.setWaiveSurchargeThresholdShown(true);
            helpInfo.add(shown);
            assertTrue(signIn("abc"));
            assertTrue(helpInfo.getUserHelpInfoById(RIDER_ID).isWaiveSurchargeThresholdShown());
        }
    }

    /**
     * Each callback adds 1 for null and 9 otherwise, so a total of 2 proves that both calls passed
     * null. An error with an announcement shows that announcement's title and body, while a null
     * error shows an untitled generic message.
     */
    @Test
    public void onErrorShowsTheAnnouncementOrTheServerErrorAndCallsBackWithNull() throws Exception {
        AtomicInteger nulls = new AtomicInteger();
        Error error = GSON.fromJson("{announcement:{title:'T',body:'B',buttons:[{label:'OK'},{}]}}", Error.class);
        viewModel.onError(error, activity, value -> nulls.addAndGet(value == null ? 1 : 9));
        assertEquals("T|B", dismissDialog());
        viewModel.onError(null, activity, value -> nulls.addAndGet(value == null ? 1 : 9));
        assertEquals("|Something went wrong. Please try again.", dismissDialog());
        assertEquals(2, nulls.get());
    }

    /**
     * RiderServer refuses an empty code with a Request refused announcement, which appears as a
     * dialog, and no credentials are written.
     */
    @Test
    public void anEmptyCodeShowsTheAnnouncementAndStoresNothing() throws Exception {
        assertFalse(signIn(""));
        assertEquals("Request refused|The sign-in code is missing", dismissDialog());
        assertTrue(activity.getSharedPreferences("credentials", 0).getAll().isEmpty());
    }
}
