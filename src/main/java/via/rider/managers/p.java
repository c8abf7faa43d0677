package via.rider.managers;

import dubai.rta.R;

import via.rider.ViaRiderApplication;

/**
 * Features that a setting turns on: c gives AppsFlyer the rider's id.
 */
public enum p {
    c(R.bool.appsflyer_customer_id_enabled);

    private final int settingId;

    p(int settingId) {
        this.settingId = settingId;
    }

    public boolean a() {
        return ViaRiderApplication.w().getResources().getBoolean(settingId);
    }
}
