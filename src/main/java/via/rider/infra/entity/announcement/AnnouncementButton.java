/*
 * One announcement button: its label, the action it triggers and the data for that action.
 */
package via.rider.infra.entity.announcement;

import lombok.Getter;

@Getter
public class AnnouncementButton {
    private String label;
    private AnnouncementButtonAction action;
    private AnnouncementButtonActionData actionData;
}
