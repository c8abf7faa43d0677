/*
 * Server message with a title, body and buttons, found inside a failed request's Error.
 */
package via.rider.infra.entity.announcement;

import lombok.Getter;

import java.util.List;

@Getter
public class Announcement {
    private String title;
    private String body;
    private List<AnnouncementButton> buttons;
}
