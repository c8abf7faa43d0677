package via.rider.frontend.entity.weblogin;

import lombok.Getter;

import via.rider.frontend.entity.auth.WhoAmI;

@Getter
public class a {
    private WhoAmI whosAsking;
    private String email;
}
