package via.rider.managers;

import dubai.rta.R;

import via.rider.ViaRiderApplication;

/**
 * Features that a setting turns on: c gives AppsFlyer the rider's id.
 */
public enum FeatureToggle {
    c(R.bool.appsflyer_customer_id_enabled);

    private final int settingId;

    FeatureToggle(int settingId) {
        this.settingId = settingId;
    }

    public boolean isEnabled() {
        return ViaRiderApplication.getInstance().getResources().getBoolean(settingId);
    }
}
