/*
 * Sends authentication logs to mParticle as an event named "authentication" of type Other, with
 * the log's attributes as custom attributes.
 */
package via.rider.analytics;

import android.content.Context;

import com.mparticle.MParticle;

import via.rider.analytics.logs.authentication.AuthenticationLog;
import via.rider.infra.analytics.AnalyticsLogger;

public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * The context is not used; every call returns the same single instance.
     */
    public static AnalyticsTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void trackAnalyticsLog(AuthenticationLog log) {
        AnalyticsLogger.logCustomProperty("authentication", MParticle.EventType.Other, log.getAttributes());
    }
}
