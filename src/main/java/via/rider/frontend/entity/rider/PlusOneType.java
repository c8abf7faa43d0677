/*
 * Kinds of extra passenger: ADULT or CHILD.
 */
package via.rider.frontend.entity.rider;

public enum PlusOneType {
    ADULT,
    CHILD
}
