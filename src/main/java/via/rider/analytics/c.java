package via.rider.analytics;

import android.content.Context;

import com.mparticle.MParticle;

import via.rider.infra.analytics.AnalyticsLogger;

public class c {
    private static final c INSTANCE = new c();

    public static c a(Context context) {
        return INSTANCE;
    }

    public void trackAnalyticsLog(via.rider.analytics.logs.authentication.c log) {
        AnalyticsLogger.logCustomProperty("authentication", MParticle.EventType.Other, log.getAttributes());
    }
}
