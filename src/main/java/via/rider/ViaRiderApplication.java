/*
 * Sets up process-wide state when the app starts. It records itself as the shared instance, gives
 * every request its server address from resources, and starts mParticle with the key and secret
 * from resources.
 */
package via.rider;

import android.app.Application;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;

import dubai.rta.R;

import lombok.Getter;

import via.rider.infra.frontend.BaseRequest;

public class ViaRiderApplication extends Application {
    @Getter
    private static ViaRiderApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any request is sent, since send() builds each URL as this address plus
        // the request's path.
        BaseRequest.setServerUrl(getString(R.string.server_url));
        MParticle.start(MParticleOptions.builder(this)
                .credentials(getString(R.string.mparticle_key), getString(R.string.mparticle_secret))
                .build());
    }
}
