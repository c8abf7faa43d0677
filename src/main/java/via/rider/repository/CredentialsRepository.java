/*
 * Persists the rider id and auth token in the private "credentials" preferences; apply() writes in
 * the background, and each save overwrites the last one.
 */
package via.rider.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class CredentialsRepository {
    private final SharedPreferences preferences;

    public CredentialsRepository(Context context) {
        preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
    }

    public void saveCredentials(long riderId, String authToken) {
        preferences.edit().putLong("rider_id", riderId).putString("auth_token", authToken).apply();
    }
}
