/*
 * Labels where a request came from; for caller GoogleSignInViewModel and action "signIn",
 * getDescription gives "GoogleSignInViewModel.signIn".
 */
package via.rider.infra.model;

public record RequestFailureInvestigation(Class<?> caller, String action) {

    public String getDescription() {
        return caller.getSimpleName() + "." + action;
    }
}
