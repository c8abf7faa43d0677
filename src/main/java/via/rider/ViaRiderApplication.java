package via.rider;

import android.app.Application;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;

import dubai.rta.R;

import via.rider.infra.frontend.BaseRequest;

public class ViaRiderApplication extends Application {
    private static ViaRiderApplication sInstance;

    public static ViaRiderApplication w() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BaseRequest.setServerUrl(getString(R.string.server_url));
        MParticle.start(MParticleOptions.builder(this)
                .credentials(getString(R.string.mparticle_key), getString(R.string.mparticle_secret))
                .build());
    }
}
