package via.rider.frontend.request;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.a;
import via.rider.frontend.response.SendAppEventResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class s1 extends RiderBaseRequest<SendAppEventResponse, s1> {
    private final String eventType;
    private final u eventData;

    public s1(WhoAmI whoAmI, Long cokeRiderId, a clientInfo, String eventType, u eventData,
            ResponseListener<SendAppEventResponse> responseListener, ErrorListener errorListener) {
        super("app_event", whoAmI, cokeRiderId, clientInfo, responseListener, errorListener);
        this.eventType = eventType;
        this.eventData = eventData;
    }
}
