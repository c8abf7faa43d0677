/*
 * Reports an app event by posting event_type and event_data to app_event. event_data is a
 * TermsEventData, written as an object holding terms_id. RiderBaseRequest adds the rider fields,
 * and the reply goes to the listeners on the main thread.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.response.SendAppEventResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class SendAppEventRequest extends RiderBaseRequest<SendAppEventResponse, SendAppEventRequest> {
    private final String eventType;
    private final TermsEventData eventData;

    public SendAppEventRequest(WhoAmI whoAmI, Long cokeRiderId, ClientInfo clientInfo, String eventType, TermsEventData eventData,
            ResponseListener<SendAppEventResponse> responseListener, ErrorListener errorListener) {
        super("app_event", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.eventType = eventType;
        this.eventData = eventData;
    }
}
