/*
 * Adds rider identity and device details to the JSON of every rider request. The fields are
 * transient, so the body serialization skips them. toJson then appends who_am_i, coke_rider_id and
 * client_info to whatever object BaseRequest built from getBody(). Subclasses pass their endpoint
 * path and listeners straight through.
 */
package via.rider.frontend.request;

import com.google.gson.JsonObject;

import via.rider.frontend.entity.auth.WhoAmI;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.infra.frontend.BaseRequest;
import via.rider.infra.frontend.listeners.ErrorListener;
import via.rider.infra.frontend.listeners.ResponseListener;

public abstract class RiderBaseRequest<R, B> extends BaseRequest<R, B> {
    private final transient WhoAmI whoAmI;
    private final transient Long cokeRiderId;
    private final transient ClientInfo clientInfo;

    protected RiderBaseRequest(String path, WhoAmI whoAmI, Long cokeRiderId, ClientInfo clientInfo,
            ResponseListener<R> responseListener, ErrorListener errorListener) {
        super(path, responseListener, errorListener);
        this.whoAmI = whoAmI;
        this.cokeRiderId = cokeRiderId;
        this.clientInfo = clientInfo;
    }

    @Override
    protected JsonObject toJson() {
        // For ValidatePrescheduledRideRequest this object comes from the separate body record, so
        // the three keys sit beside that record's fields.
        JsonObject json = super.toJson();
        // JsonObject.add replaces an existing member, so a body field with the same JSON name
        // would be overwritten here.
        json.add("who_am_i", GSON.toJsonTree(whoAmI));
        json.add("coke_rider_id", GSON.toJsonTree(cokeRiderId));
        json.add("client_info", GSON.toJsonTree(clientInfo));
        return json;
    }
}
