/*
 * Data for a button action, holding a single id.
 */
package via.rider.infra.entity.announcement;

import lombok.Getter;

@Getter
public class AnnouncementButtonActionData {
    private String id;
}
