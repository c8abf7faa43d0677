/*
 * Error payload that BaseRequest parses from the body of a non-2xx reply; it holds only an
 * announcement.
 */
package via.rider.frontend.entity.ride;

import lombok.Getter;

import via.rider.infra.entity.announcement.Announcement;

@Getter
public class Error {
    private Announcement announcement;
}
