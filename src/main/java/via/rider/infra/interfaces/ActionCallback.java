/*
 * Generic callback that takes one value and returns nothing.
 */
package via.rider.infra.interfaces;

public interface ActionCallback<T> {
    void call(T value);
}
