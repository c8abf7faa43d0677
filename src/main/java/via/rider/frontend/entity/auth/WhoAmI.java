/*
 * Identifies the signed-in rider by numeric id and auth token; RiderBaseRequest sends it as
 * who_am_i.
 */
package via.rider.frontend.entity.auth;

import lombok.Getter;

@Getter
public class WhoAmI {
    private long id;
    private String authToken;
}
