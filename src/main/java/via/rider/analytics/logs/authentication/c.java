package via.rider.analytics.logs.authentication;

import java.util.HashMap;
import java.util.Map;

public class c {
    private final Map<String, String> attributes = new HashMap<>();

    public c(String userId, String email, String method) {
        attributes.put("user_id", userId);
        attributes.put("email", email);
        attributes.put("method", method);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
