/*
 * Logs a named mParticle event of the given type with string custom attributes, through the
 * instance that MParticle.start created at launch.
 */
package via.rider.infra.analytics;

import com.mparticle.MPEvent;
import com.mparticle.MParticle;

import java.util.Map;

public class AnalyticsLogger {

    public static void logCustomProperty(String eventName, MParticle.EventType eventType,
            Map<String, String> attributes) {
        MParticle.getInstance().logEvent(new MPEvent.Builder(eventName, eventType)
                .customAttributes(attributes).build());
    }
}
