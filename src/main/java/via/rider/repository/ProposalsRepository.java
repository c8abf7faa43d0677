/*
 * Builds ride-proposal requests from state-machine payloads and repository singletons, sends them,
 * and passes each result to the caller's listeners. It covers on-demand proposals, preschedule
 * validation, recurring-series booking, price breakdowns, the terms-acceptance app event and
 * proposal acceptance. Proposal and preschedule-validation requests are recorded in a static map
 * keyed by request class, shared by every instance, so the cancel methods can stop them while in
 * flight; their callbacks drop their own entry before forwarding. Dates are sent as whole seconds
 * since the epoch, found by integer division of milliseconds by 1000.
 */
package via.rider.repository;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import via.rider.ViaRiderApplication;
import via.rider.components.timepicker.timeslots.RideSchedule;
import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.location.EnteredLocation;
import via.rider.frontend.entity.location.ViaLatLng;
import via.rider.frontend.entity.ride.RideProposal;
import via.rider.frontend.entity.ride.RideRequest;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesDetails;
import via.rider.frontend.entity.ride.recurring.PrescheduledRecurringSeriesRideDetails;
import via.rider.frontend.entity.ride.recurring.RecurringType;
import via.rider.frontend.entity.rider.PlusOneType;
import via.rider.frontend.request.RiderBaseRequest;
import via.rider.frontend.request.body.ValidatePrescheduledRideBody;
import via.rider.frontend.request.BookPrescheduledRideRequest;
import via.rider.frontend.request.PriceBreakdownRequest;
import via.rider.frontend.request.ProposalRequest;
import via.rider.frontend.request.SendAppEventRequest;
import via.rider.frontend.request.TermsEventData;
import via.rider.frontend.request.ValidatePrescheduledRideRequest;
import via.rider.frontend.response.AcceptProposalResponse;
import via.rider.frontend.response.PrescheduledRecurringRideResponse;
import via.rider.frontend.response.PriceBreakdownResponse;
import via.rider.frontend.response.ProposalResponse;
import via.rider.frontend.response.SendAppEventResponse;
import via.rider.frontend.response.ValidatePrescheduledRideResponse;
import via.rider.infra.entity.announcement.AnnouncementButton;
import via.rider.infra.entity.announcement.AnnouncementButtonAction;
import via.rider.infra.frontend.BaseRequest;
import via.rider.infra.frontend.error.APIError;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;
import via.rider.infra.model.RequestFailureInvestigation;
import via.rider.managers.PassengersManager;
import via.rider.model.AddressEntity;
import via.rider.model.ProposalInfo;
import via.rider.repository.repository.RepositoriesContainer;
import via.rider.statemachine.payload.CorePayload;
import via.rider.statemachine.payload.PrescheduleStatePayload;
import via.rider.statemachine.payload.ProposalStatePayload;
import via.rider.statemachine.serialization.serializer.StateMachineRideSupplierSerializer;
import via.rider.statemachine.states.proposal.ProposalState;
import via.rider.statemachine.states.proposal.preschedule.RequestingAcceptPrescheduleProposalState;
import via.rider.statemachine.states.proposal.preschedule.RequestingValidatePrescheduledRideState;
import via.statemachine.utils.ObjectUtils;

/**
 * Repository implementation for requesting proposals from the server
 * Responsible also for cancellation of all related proposal requests.
 */
public class ProposalsRepository {

    /**
     * Sent requests registrar
     */
    public static HashMap<Class<? extends RiderBaseRequest>, RiderBaseRequest> sSentRequests =
            new HashMap<>();

    /**
     * A null position yields a null location instead of an EnteredLocation with no coordinates.
     * The second constructor argument is always null here.
     */
    private EnteredLocation locationFrom(ViaLatLng location, String locationName, String fullAddress,
                                         boolean manuallySelected) {
        if (location == null){
            return null;
        }
        return new EnteredLocation(location, null,
                locationName, fullAddress, manuallySelected);
    }

    /**
     * Send a request for a proposal from the server
     * @param whoAmI represents the user
     * @param proposalState - The proposal state
     */
    public void requestProposals(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId,
                                 ProposalState proposalState,
                                 List<PlusOneType> passengerList,
                                 Map<String, String> flowTypeDetails,
                                 ResponseListener<ProposalResponse> replyListener,
                                 ErrorListener errorListener) {
        // Extract locations from proposal's data
        final ProposalInfo proposalInfo = getProposalInfo(proposalState);

        // The rider id comes from whoAmI, endpoints from the proposal payload, and the passenger
        // count from PassengersManager, not from the payload count that getProposalInfo also
        // reads.
        final RideRequest rideRequest = new RideRequest(
                whoAmI.getId(),
                proposalInfo.getOrigin(),
                proposalInfo.getDestination(),
                PassengersManager.getInstance().getPassengersCount().getValue(),
                null,
                null,
                null,
                passengerList
        );

        // Both callbacks drop this request's own entry from sSentRequests before forwarding, so a
        // later cancel never targets a finished request and still reaches a newer one.
        final RiderBaseRequest[] sent = new RiderBaseRequest[1];
        BaseRequest request =
                new ProposalRequest(whoAmI, cokeRiderId, rideRequest,
                        null, clientInfo, true, true, flowTypeDetails, true, true, true, true, true, true, response -> {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // exact request, so a newer proposal request that replaced it stays registered
                    // and cancellable.
                    sSentRequests.remove(ProposalRequest.class, sent[0]); // Remove from 'in-process' requests
                    replyListener.onResponse(response);
                }, e -> {
                    sSentRequests.remove(ProposalRequest.class, sent[0]); // Remove from 'in-process' requests
                    errorListener.onErrorResponse(e);
                });

        // The failure investigation tags failures of this request with this class and the label
        // "sendProposalRequest".
        request
                .setFailureInvestigation(
                        new RequestFailureInvestigation(this.getClass(), "sendProposalRequest")
                ).send();
        // sSentRequests holds at most one request per class, shared by all instances. A second
        // proposal request sent before the first completes replaces the first entry. Registration
        // happens after send(), and the entry stays until a callback or a cancel removes it.
        sent[0] = (RiderBaseRequest) request;
        sSentRequests.put(ProposalRequest.class, sent[0]); // Add as 'in-process' request
    }

    /**
     * Sent without registration in sSentRequests, so neither cancel method reaches a
     * price-breakdown request.
     */
    public void requestPricingBreakdown( WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId, Long prescheduledRideId,
                                                ResponseListener<PriceBreakdownResponse> onResponse,
                                                ErrorListener onError) {
        new PriceBreakdownRequest(whoAmI,  cokeRiderId,clientInfo, prescheduledRideId, onResponse, onError).send();
    }

    /**
     * Unpacks the core payload, ride schedule and selected timeslot method from the state's
     * payload and passes them to the full overload.
     */
    public void requestPrescheduleProposal(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId,
                                           List<PlusOneType> passengerList,
                                           String flowType,
                                           RequestingValidatePrescheduledRideState requestingValidatePrescheduledRideState,
                                           ResponseListener<ValidatePrescheduledRideResponse> successEventListener,
                                           ErrorListener failureEventListener) {
        CorePayload corePayload = requestingValidatePrescheduledRideState.getPayload().getCorePayload();
        RideSchedule  rideSchedule = requestingValidatePrescheduledRideState.getPayload().getRideSchedule();
        String selectedTimeslotMethod = requestingValidatePrescheduledRideState.getPayload().getSelectedTimeslotMethod();

        requestPrescheduleProposal(whoAmI, clientInfo, cokeRiderId,
                corePayload,passengerList,flowType,rideSchedule,selectedTimeslotMethod,  successEventListener, failureEventListener);

    }

    /**
     * Computes two end timestamps: scheduleEndTs, sent for any schedule, and rideScheduleEndTs,
     * sent only for recurring series together with the day names. Without a rideSchedule, both
     * stay null and the series type stays OT.
     */
    public void requestPrescheduleProposal(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId, CorePayload corePayload, List<PlusOneType> entities, @Nullable String flowType,
                                           @Nullable RideSchedule rideSchedule, String selectedTimeSlotMethod,
                                           ResponseListener<ValidatePrescheduledRideResponse> responseListener, ErrorListener errorListener){
        Long scheduleEndTs = null;
        Long rideScheduleEndTs = null;
        List<String> recurringDaysNames = null;
        RecurringType recurringSeriesType = RecurringType.OT;
        if(rideSchedule != null){
            // OT is the fallback type when the schedule gives none.
            recurringSeriesType = via.rider.infra.utils.ObjectUtils.resolveOrElse(() -> rideSchedule.getRecurringSeriesType(), RecurringType.OT);
            // The selected timeslot method decides whether a missing end date may stay empty.
            final boolean isRecurringEndDateNonMandatory = PreschedulingTimeslotsRepository.getInstance().isAllowEmptyEndDateTimestamp(selectedTimeSlotMethod);

            // End date choice: the schedule's own date if set; otherwise null when an empty end is
            // allowed, else the current time.
            Date recurringEndDate;
            if(rideSchedule.getRecurringEndDate() != null){
                recurringEndDate = rideSchedule.getRecurringEndDate();
            } else {
                if(isRecurringEndDateNonMandatory){
                    recurringEndDate = null;
                } else {
                    recurringEndDate = new Date();
                }
            }
            // Milliseconds become whole seconds by truncating division; for example 90500 ms
            // becomes 90.
            scheduleEndTs = recurringEndDate != null ? Long.valueOf(recurringEndDate.getTime() / 1000) : null;

            if(RecurringType.OT != recurringSeriesType) {
                // For a non-OT series, a mandatory but missing end reports a local APIError
                // through errorListener and returns before any request is built or sent.
                if(!isRecurringEndDateNonMandatory && scheduleEndTs == null) {
                    errorListener.onErrorResponse(new APIError(
                            "End date is required for recurring rides. Not an API Error"));
                    return;
                }

                // Only recurring series get these two values; an OT ride leaves them null while
                // scheduleEndTs may still be set.
                rideScheduleEndTs = scheduleEndTs;
                recurringDaysNames = rideSchedule.getRecurringDaysNames();
            }
        }

        // Pickup and dropoff notes from this repository go into the validation request.
        NotesRepository notesRepository = NotesRepository
                .getInstance(ViaRiderApplication.getInstance());

        // Built from the schedule's start and end times; when rideSchedule is null, its timestamps
        // and title are null.
        final PrescheduledRecurringSeriesRideDetails rideDetails = createPrescheduledRecurringSeriesRideDetails(selectedTimeSlotMethod, rideSchedule);
        // Create ride details

        PrescheduledRecurringSeriesDetails prescheduledRecurringSeriesDetails =
                new PrescheduledRecurringSeriesDetails(locationFrom(corePayload.getOriginLatLng(),
                        getShortNameFromEntity(corePayload.getOriginAddress()), getFullAddressFromEntity(corePayload.getOriginAddress()),
                        corePayload.isOriginManuallySelected()), locationFrom(corePayload.getDestinationLatLng(),
                        getShortNameFromEntity(corePayload.getDestinationAddress()), getFullAddressFromEntity(corePayload.getDestinationAddress()),
                        corePayload.isDestinationManuallySelected()),
                        PassengersManager.getInstance().getPassengersCount().getValue(), recurringSeriesType, entities, flowType, recurringDaysNames);


        // Registered by its class like the proposal request. Each callback removes its own entry
        // before forwarding.
        final RiderBaseRequest[] sent = new RiderBaseRequest[1];
        // Both endpoints use the address short name as their label, where the proposal flow uses
        // the proposal address; each name falls back to the default address.
        BaseRequest<ValidatePrescheduledRideResponse, ValidatePrescheduledRideBody> request = new ValidatePrescheduledRideRequest(whoAmI, cokeRiderId,
                rideDetails,
                prescheduledRecurringSeriesDetails,
                scheduleEndTs,
                rideScheduleEndTs,
                clientInfo,
                notesRepository.getPickupNotes(), notesRepository.getDropoffNotes(),
                response -> {
                    sSentRequests.remove(ValidatePrescheduledRideRequest.class, sent[0]);
                    responseListener.onResponse(response);
                },
                e -> {
                    sSentRequests.remove(ValidatePrescheduledRideRequest.class, sent[0]);
                    errorListener.onErrorResponse(e);
                });
        // The request is registered only after send() returns, the same order as the proposal
        // request.
        request.send();
        sent[0] = (RiderBaseRequest) request;
        sSentRequests.put(ValidatePrescheduledRideRequest.class, sent[0]);
    }

    /**
     * Unlike validation, the schedule and timeslot method come from repository singletons, not
     * from the state payload; only the core payload, selected proposal and nonce details are read
     * from the state.
     */
    public void bookPreScheduledRecurringSeriesRide(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId,
                                          RequestingAcceptPrescheduleProposalState requestingAcceptPrescheduleProposalState,
                                          ResponseListener<PrescheduledRecurringRideResponse> responseListener,
                                          ErrorListener errorListener,
                                          OnBookingStarted onBookingStarted) {

        final RepositoriesContainer repositoriesContainer = RepositoriesContainer.getInstance();
        NotesRepository notesRepository = repositoriesContainer.getNotesRepository();

        PrescheduleStatePayload payload = requestingAcceptPrescheduleProposalState.getPayload();

        CorePayload corePayload = payload.getCorePayload();

        RideSchedule rideSchedule = repositoriesContainer.getRideScheduleRepository().getRideSchedule();

        String selectedTimeslotMethod = repositoriesContainer.getPreschedulingTimeslotsRepository().getSelectedTimeslotMethod();
        PrescheduledRecurringSeriesRideDetails rideDetails = createPrescheduledRecurringSeriesRideDetails(selectedTimeslotMethod, rideSchedule);
        // A missing selected proposal or proposal leaves both proposalUUID and prescheduleRideId
        // null in the booking.
        RideProposal proposal = via.rider.infra.utils.ObjectUtils.resolveOrNull(() -> payload.getSelectedProposalContainer().getProposal());
        String proposalUUID = null;
        Long prescheduleRideId = null;
        if (proposal != null) {
            proposalUUID = proposal.getProposalUUID();
            prescheduleRideId = proposal.getPrescheduledRideId();
        }

        RecurringType recurringSeriesType = via.rider.infra.utils.ObjectUtils.resolveOrElse(() -> rideSchedule.getRecurringSeriesType(), RecurringType.OT);
        // A null rideSchedule gives the current time; a schedule whose end date is null gives
        // null, which the next step resolves.
        Date recurringEndDate = rideSchedule != null ? rideSchedule.getRecurringEndDate() : new Date();

        final boolean isRecurringEndDateNonMandatory = PreschedulingTimeslotsRepository.getInstance().isAllowEmptyEndDateTimestamp(selectedTimeslotMethod);
        // With a date, 5999 ms becomes 5 s. With no date, the result is null if an empty end is
        // allowed, otherwise the current time in seconds.
        Long scheduleEndDate = recurringEndDate != null ? Long.valueOf(recurringEndDate.getTime() / 1000) :
                ((isRecurringEndDateNonMandatory) ? null : new Date().getTime()/1000);
        List<String> recurringDaysNames = null;
        Long rideScheduleEndTs = null;
        // Same rule as validation: only non-OT series need an end and carry day names and
        // rideScheduleEndTs.
        if(RecurringType.OT != recurringSeriesType) {
            if(!isRecurringEndDateNonMandatory && scheduleEndDate == null) {
                errorListener.onErrorResponse(new APIError(
                        "End date is required for recurring rides. Not an API Error"));
                return;
            }

            recurringDaysNames = via.rider.infra.utils.ObjectUtils.resolveOrNull(() -> rideSchedule.getRecurringDaysNames());
            rideScheduleEndTs = scheduleEndDate;
        }

        // Defaults to 1 when the count cannot be resolved. It is written to the concession manager
        // before the series details are built, and the same count goes into the details.
        int passengersCount =  ObjectUtils.resolveOrElse(
                    () -> PassengersManager.getInstance().getPassengersCount().getValue(), 1);
        repositoriesContainer.getConcessionPlusOneResponseManager()
                .getPassengers().setPassengerCount(passengersCount);

        // Create ride details
        PrescheduledRecurringSeriesDetails prescheduledRecurringSeriesDetails =
                new PrescheduledRecurringSeriesDetails(locationFrom(corePayload.getOriginLatLng(),
                        getAddressFromEntity(corePayload.getOriginAddress()), getFullAddressFromEntity(corePayload.getOriginAddress()),
                        corePayload.isOriginManuallySelected()), locationFrom(corePayload.getDestinationLatLng(),
                        getAddressFromEntity(corePayload.getDestinationAddress()), getFullAddressFromEntity(corePayload.getDestinationAddress()),
                        corePayload.isDestinationManuallySelected()),
                        passengersCount, recurringSeriesType,
                        repositoriesContainer.getConcessionPlusOneResponseManager().getPlusOnes(),
                        repositoriesContainer.getTravelReasonRepository().getLastTravelReason(),
                        recurringDaysNames);


        // Plus-ones from the concession manager, the last travel reason and a PaymentMethod built
        // from the nonce details go into the booking. This request is not registered in
        // sSentRequests, so cancel methods do not reach it.
        new BookPrescheduledRideRequest(whoAmI, cokeRiderId, proposalUUID, prescheduleRideId, rideDetails,
                prescheduledRecurringSeriesDetails,
                scheduleEndDate,
                rideScheduleEndTs,
                clientInfo,
                notesRepository.getPickupNotes(), notesRepository.getDropoffNotes(),
                new via.rider.frontend.entity.payment.PaymentMethod(payload.getNonceDetails()),
                responseListener,
                errorListener).send();
        // Called right after send(), not on the response. The flag is true when the ride details
        // hold no opening time-slot timestamp.
        onBookingStarted.onBookingStarted(rideDetails.getOpeningTimeSlotsTs() == null);
    }

    @NotNull
    private PrescheduledRecurringSeriesRideDetails createPrescheduledRecurringSeriesRideDetails(String preferredTimeSlotsMethod, @Nullable RideSchedule rideSchedule) {
        Long rideScheduleStartTs;
        Long rideScheduleEndTs;
        String timeSlotTitle;
        String timeSlotPickupRiderNotes;
        String timeSlotDropoffRiderNotes;

        rideScheduleStartTs = ObjectUtils.resolveOrNull(() -> rideSchedule.getStartTime().getTime() / 1000);
        rideScheduleEndTs = ObjectUtils.resolveOrNull(() -> rideSchedule.getEndTime().getTime() / 1000);

        // The timeslot method becomes the title only when a start time exists; with no start the
        // title is null.
        timeSlotTitle = rideScheduleStartTs == null ? null : preferredTimeSlotsMethod;
        timeSlotPickupRiderNotes = null;
        timeSlotDropoffRiderNotes = null;

        return new PrescheduledRecurringSeriesRideDetails(
                    rideScheduleStartTs,
                    rideScheduleEndTs,
                    timeSlotTitle,
                    null,
                    timeSlotPickupRiderNotes,
                    timeSlotDropoffRiderNotes,
                    null,null
            );
    }

    /**
     * Uses the full address, with the default address as fallback.
     */
    private String getFullAddressFromEntity(AddressEntity addressEntity) {
        return ObjectUtils.resolveOrElse(() -> addressEntity.getFullAddress(), addressEntity.getDefaultAddress());
    }

    /**
     * Uses the proposal address, with the default address as fallback. This is the label used in
     * on-demand proposals and bookings.
     */
    private String getAddressFromEntity(AddressEntity addressEntity) {
        return ObjectUtils.resolveOrElse(() -> addressEntity.getProposalAddress(), addressEntity.getDefaultAddress());
    }
    /**
     * Uses the short name, with the default address as fallback. Only preschedule validation uses
     * it.
     */
    private String getShortNameFromEntity(AddressEntity addressEntity) {
        return ObjectUtils.resolveOrElse(() -> addressEntity.getShortName(),addressEntity.getDefaultAddress());
    }
    /**
     * Origin and destination come from the proposal payload's coordinates and addresses, and
     * manual-selection flags from its core payload. The passenger count and both proposal-address
     * strings are passed through as well.
     */
    private ProposalInfo getProposalInfo(ProposalState proposalState) {
        final ProposalStatePayload payload = proposalState.getStatePayload();

        final AddressEntity originAddress = payload.getOriginAddress();
        final AddressEntity destinationAddress = payload.getDestinationAddress();

        final CorePayload corePayload = payload.getCorePayload();

        return new ProposalInfo(
                locationFrom(payload.getOriginLatLng(),
                        getAddressFromEntity(originAddress),
                        getFullAddressFromEntity(originAddress),
                        corePayload.isOriginManuallySelected()
                ),
                locationFrom(payload.getDestinationLatLng(),
                        getAddressFromEntity(destinationAddress),
                        getFullAddressFromEntity(destinationAddress),
                        corePayload.isDestinationManuallySelected()
                ),
                payload.getPassengersCount(),
                getAddressFromEntity(payload.getOriginAddress()),
                getAddressFromEntity(payload.getDestinationAddress())
        );
    }

    /**
     * Scans the selected proposal's announcement buttons in order and sends one app event for the
     * first ACCEPT_TERMS_AND_CONDITIONS button, then returns. With no such button, nothing is sent
     * and neither listener is called.
     */
    public void executeAcceptTermsAndConditionsAppEvent(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId,
                                                        ProposalState proposalState,
                                                        ResponseListener<SendAppEventResponse> responseListener,
                                                        ErrorListener errorListener) {

        for (AnnouncementButton button : proposalState.getPayload().getSelectedProposalContainer()
                .getAnnouncement().getButtons()) {

            if (AnnouncementButtonAction.ACCEPT_TERMS_AND_CONDITIONS.equals(button.getAction())) {
                // termsId is null when the button has no action data, and the event is still sent.
                String termsId = via.rider.infra.utils.ObjectUtils.resolveOrNull(() -> button.getActionData().getId());

                new SendAppEventRequest(whoAmI, cokeRiderId, clientInfo ,"TERMS_AND_CONDITION_APPROVAL",
                        new TermsEventData(termsId),responseListener,errorListener).send();

                return;
            }
        }

    }

    /**
     * Execute accept proposal request
     * @param whoAmI represents the user
     * @param proposalState state of the proposal (selected one)
     * @param replyListener listens to a response from the server
     * @param errorListener listens to an error from the server
     */
    public void executeAcceptProposal(WhoAmI whoAmI, ClientInfo clientInfo, Long cokeRiderId,
                                      final ProposalState proposalState,
                                      ResponseListener<AcceptProposalResponse> replyListener,
                                      ErrorListener errorListener){

        // The ride supplier is mapped to its wire value through the serializer's map. The expense
        // code and note are null when the payload has no expense-code entry. Failures are tagged
        // "confirmAcceptProposal".
        new via.rider.frontend.request.AcceptProposalRequest(whoAmI, cokeRiderId,
                proposalState.getPayload().getSelectedProposalContainer().getProposal().getProposalId(),
                StateMachineRideSupplierSerializer.getRideSupplierValuesMapper()
                        .get(proposalState.getPayload().getSelectedProposalContainer().getRideSupplier()),
                clientInfo,
                proposalState.getPayload().getNonceDetails(),
                ObjectUtils.resolveOrNull(
                        () -> proposalState.getPayload().getExpenseCodeEntryPayload().getExpenseCode()
                ),
                ObjectUtils.resolveOrNull(
                        () -> proposalState.getPayload().getExpenseCodeEntryPayload().getExpenseNote()
                ),
                replyListener, errorListener)
        .setFailureInvestigation(
                new RequestFailureInvestigation(this.getClass(),"confirmAcceptProposal")
        ).send();
    }

    /**
     * Cancel all previously sent but not served requests
     */
    public void cancelAllProposalRelatedRequests() {
        // Cancels every registered request, then empties the map, so callbacks that arrive later
        // find nothing of theirs to remove.
        if (sSentRequests != null) {
            for (RiderBaseRequest request : sSentRequests.values()) {
                // Cancel request immediately
                request.cancel();
            }
            sSentRequests.clear();
        }
    }

    /**
     * Matches and cancel request to a given request type
     * @param classname represents the instance type to be canceled
     */
    public void cancelRequestByType(Class<? extends RiderBaseRequest> classname) {
        // Cancels the request registered under this class, if any. Unlike the callbacks, the key
        // is then removed whatever request it maps to.
        RiderBaseRequest request = sSentRequests.get(classname);
        if (request == null) {
            return;
        }
        // Cancel matching request
        request.cancel();
        sSentRequests.remove(classname);
    }
}
