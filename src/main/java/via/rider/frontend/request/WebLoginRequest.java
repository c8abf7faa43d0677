package via.rider.frontend.request;

import via.rider.frontend.entity.clientinfo.a;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class WebLoginRequest extends RiderBaseRequest<via.rider.frontend.entity.weblogin.a, WebLoginRequest> {
    private final String code;

    public WebLoginRequest(a clientInfo, String code,
            ResponseListener<via.rider.frontend.entity.weblogin.a> responseListener,
            ErrorListener errorListener) {
        super("weblogin", null, null, clientInfo, responseListener, errorListener);
        this.code = code;
    }
}
