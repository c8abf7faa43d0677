/*
 * Actions an announcement button can trigger; accepting terms and conditions is the only one
 * defined.
 */
package via.rider.infra.entity.announcement;

public enum AnnouncementButtonAction {
    ACCEPT_TERMS_AND_CONDITIONS
}
