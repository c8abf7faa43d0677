/*
 * Holds one authentication event as a string map under the keys user_id, email and method, ready
 * to pass to mParticle as custom attributes.
 */
package via.rider.analytics.logs.authentication;

import lombok.Getter;

import java.util.HashMap;
import java.util.Map;

@Getter
public class AuthenticationLog {
    private final Map<String, String> attributes = new HashMap<>();

    public AuthenticationLog(String userId, String email, String method) {
        attributes.put("user_id", userId);
        attributes.put("email", email);
        attributes.put("method", method);
    }
}
