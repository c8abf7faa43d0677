/*
 * Stores the is_idm_login flag in the private "login_email" preferences; apply() writes in the
 * background, and each call overwrites the last value.
 */
package via.rider.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginEmailRepository {
    private final SharedPreferences preferences;

    public LoginEmailRepository(Context context) {
        preferences = context.getSharedPreferences("login_email", Context.MODE_PRIVATE);
    }

    public void setIsIdmLogin(boolean isIdmLogin) {
        preferences.edit().putBoolean("is_idm_login", isIdmLogin).apply();
    }
}
