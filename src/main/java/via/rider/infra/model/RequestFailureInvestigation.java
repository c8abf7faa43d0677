package via.rider.infra.model;

public class RequestFailureInvestigation {
    private final Class<?> caller;
    private final String action;

    public RequestFailureInvestigation(Class<?> caller, String action) {
        this.caller = caller;
        this.action = action;
    }

    public String getDescription() {
        return caller.getSimpleName() + "." + action;
    }
}
