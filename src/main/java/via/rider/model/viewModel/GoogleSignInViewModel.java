/*
 * Completes an external sign-in by sending the received code to the server as a WebLoginRequest.
 * On success it hands the reply to onExistingUser with new credential and login-email
 * repositories, logs a Google login and completes the task. On failure it passes the server's
 * Error to onError and fails the task with the APIError. Both branches run on the main thread
 * after startExternalSignIn has returned.
 */
package via.rider.model.viewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import via.rider.activities.al;
import via.rider.frontend.entity.clientinfo.ClientInfo;
import via.rider.frontend.entity.weblogin.WebLoginResponse;
import via.rider.frontend.request.WebLoginRequest;
import via.rider.repository.CredentialsRepository;
import via.rider.repository.LoginEmailRepository;

public class GoogleSignInViewModel extends AbstractBaseExternalSignInViewModel {

    public GoogleSignInViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void startExternalSignIn(Activity activity, String code, @Nullable OnCompleteListener listener) {
        // The task completes once, from whichever callback runs, and the optional listener then
        // receives it.
        TaskCompletionSource<WebLoginResponse> signIn = new TaskCompletionSource<>();
        if (listener != null) {
            signIn.getTask().addOnCompleteListener(listener);
        }
        new WebLoginRequest(new ClientInfo(), code, response -> {
            // The activity must be an al, or this cast throws ClassCastException inside the
            // main-thread callback.
            onExistingUser((al) activity, response, new CredentialsRepository(activity),
                    new LoginEmailRepository(activity));
            // Relies on a non-null whosAsking in the reply; the id is logged as a string, e.g. 42
            // becomes "42".
            logLoginSuccess(false, response.getEmail(), "Google",
                    String.valueOf(response.getWhosAsking().getId()));
            signIn.setResult(response);
        }, error -> {
            // getError() is null for network or parse failures, so onError may receive null.
            onError(error.getError(), (al) activity, null);
            signIn.setException(error);
        }).send();
    }
}
