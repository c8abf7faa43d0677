/*
 * Exposes the infra ObjectUtils under this package without adding any members.
 */
package via.statemachine.utils;

public class ObjectUtils extends via.rider.infra.utils.ObjectUtils {
}
