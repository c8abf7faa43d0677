/*
 * Server reply to a web login: the rider's identity and email.
 */
package via.rider.frontend.entity.weblogin;

import lombok.Getter;

import via.rider.frontend.entity.auth.WhoAmI;

@Getter
public class WebLoginResponse {
    private WhoAmI whosAsking;
    private String email;
}
