/*
 * Exchanges a web login code for the rider's identity by posting code to weblogin. It passes a
 * null identity and a null rider id to RiderBaseRequest, so only the code and client_info carry
 * data.
 */
package via.rider.frontend.request;

import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.weblogin.WebLoginResponse;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public class WebLoginRequest extends RiderBaseRequest<WebLoginResponse, WebLoginRequest> {
    private final String code;

    public WebLoginRequest(ClientInfo clientInfo, String code,
            ResponseListener<WebLoginResponse> responseListener,
            ErrorListener errorListener) {
        super("weblogin", null, null, clientInfo, responseListener, errorListener);
        this.code = code;
    }
}
