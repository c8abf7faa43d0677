/*
 * Base Android view model for web-page sign-in flows, where subclasses supply how sign-in starts
 * and share the success, existing-user and error handling. On success it reports analytics. For a
 * returning rider it stores the rider's state and credentials. On failure it shows a dialog whose
 * dismissal calls back the caller with a null argument.
 */
package via.rider.model.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnCompleteListener;
import com.leanplum.Leanplum;
import com.mparticle.MParticle;

import dubai.rta.R;

import java.util.HashMap;

import via.rider.activities.al;
import via.rider.analytics.logs.authentication.AuthenticationLog;
import via.rider.frontend.entity.weblogin.WebLoginResponse;
import via.rider.infra.analytics.AnalyticsLogger;
import via.rider.infra.entity.announcement.Announcement;
import via.rider.infra.interfaces.ActionCallback;
import via.rider.infra.logging.ViaLogger;
import via.rider.managers.FeatureToggle;
import via.rider.model.SerializableUserHelpInfo;
import via.rider.repository.CredentialsRepository;
import via.rider.repository.LoginEmailRepository;
import via.rider.repository.UserHelpInfoRepository;
import via.rider.util.DialogUtils;

public abstract class AbstractBaseExternalSignInViewModel extends AndroidViewModel {
    protected static final ViaLogger LOGGER = ViaLogger.getLogger(GoogleSignInViewModel.class);

    public AbstractBaseExternalSignInViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends two analytics records: a custom Transaction event named webpage_login_success carrying
     * the site name and a new-user flag, then an AuthenticationLog for this user id and email with
     * the method "sso".
     */
    public void logLoginSuccess(boolean isNewUser, String email, String nameOfExternalWebSite, String userId) {
        AnalyticsLogger.logCustomProperty("webpage_login_success",
                MParticle.EventType.Transaction, new HashMap<String, String>() {{
                    put("3rd_party_name", nameOfExternalWebSite);
                    // The flag goes out as a string, so isNewUser true is sent as "1" and false as
                    // "0".
                    put("new_user", isNewUser ? "1" : "0");
                }}
        );
        via.rider.analytics.AnalyticsTracker.getInstance(getApplication())
                .trackAnalyticsLog(new AuthenticationLog(userId, email, "sso"));
    }

    /**
     * Subclasses begin sign-in for the given activity and code; the listener may be null.
     */
    public abstract void startExternalSignIn(Activity activity, String code, @Nullable OnCompleteListener listener);

    /**
     * Order matters: the rider id is read from the response first and then keys the attribution
     * id, the help-info record and the saved credentials, before content refresh and the
     * login-type flag.
     */
    public void onExistingUser(@NonNull al activity, WebLoginResponse response,
                               CredentialsRepository credentialsRepository,
                               LoginEmailRepository loginEmailRepository){
        LOGGER.debug("SignInViewModel: onExistingUser");
        long riderId = response.getWhosAsking().getId();
        // The AppsFlyer customer user id is set only while this toggle is enabled.
        if(FeatureToggle.c.isEnabled()) {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(riderId));
        }

        // Try-with-resources closes the help-info repository as soon as the lookup and optional
        // insert finish.
        try (UserHelpInfoRepository userHelpRepository = new UserHelpInfoRepository(activity)) {
            final SerializableUserHelpInfo userHelpInfoFromRequest =
                    userHelpRepository.getUserHelpInfoById(riderId);

            // A record is created only when none exists for this rider, so flags already stored
            // for a returning rider are kept; a new record starts with the
            // waive-surcharge-threshold notice marked as not shown.
            if (userHelpInfoFromRequest == null) {
                final SerializableUserHelpInfo infoToStore = new SerializableUserHelpInfo(riderId);
                infoToStore.setWaiveSurchargeThresholdShown(false);
                userHelpRepository.add(infoToStore);
            }
        }

        // Save credentials
        credentialsRepository.saveCredentials(riderId,
                response.getWhosAsking().getAuthToken());

        // Ask Leanplum for fresh content
        Leanplum.forceContentUpdate();

        loginEmailRepository.setIsIdmLogin(true);
    }

    /**
     * With an announcement, its title, body and first button label drive the dialog; otherwise a
     * generic server-error dialog is shown. Both paths call the callback on dismissal.
     */
    public void onError(@Nullable via.rider.frontend.entity.ride.Error error, al activity, ActionCallback callback) {
        final String buttonText;
        final String title;
        final String message;
        DialogInterface.OnClickListener onDismissListener;
        if(error != null && error.getAnnouncement() != null) {
            Announcement announcement = error.getAnnouncement();
            message = announcement.getBody();
            LOGGER.debug("WebLogin: onError = " + message);
            title = announcement.getTitle();
            // Needs at least one announcement button; an empty list throws
            // IndexOutOfBoundsException here, before any dialog is shown.
            buttonText = announcement.getButtons().get(0).getLabel();
            onDismissListener = (dialogInterface, i) -> {
               onAnnouncementDismissed(callback, dialogInterface, i);
            };
            DialogUtils.showDialog(activity, title, message,
                    buttonText, onDismissListener);
        }
        else {
            // Reached when error is null or carries no announcement.
            DialogUtils.showErrorDialog(activity, activity.getString(R.string.error_server), (dialogInterface, i) -> {
                onErrorDismissed(callback, dialogInterface, i);
            });
        }
    }

    /**
     * Ignores the dialog and button index; a null callback is skipped, otherwise it is called with
     * null.
     */
    private static void onErrorDismissed(ActionCallback callback, DialogInterface dialogInterface,
                                         int i) {
        if(callback != null) {
            callback.call(null);
        }
    }

    /**
     * Same behaviour as onErrorDismissed: only the callback runs, with a null argument, when it is
     * non-null.
     */
    private static void onAnnouncementDismissed(ActionCallback callback, DialogInterface dialogInterface,
                                                int i) {
        if(callback != null) {
            callback.call(null);
        }
    }
}
