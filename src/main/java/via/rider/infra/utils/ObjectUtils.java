/*
 * Reads a value through a supplier, such as a chain of getters, and substitutes a fallback for
 * null; resolveOrNull is the variant whose fallback is null.
 */
package via.rider.infra.utils;

import java.util.function.Supplier;

public class ObjectUtils {

    public static <T> T resolveOrNull(Supplier<T> supplier) {
        return resolveOrElse(supplier, null);
    }

    /**
     * The fallback when the supplier gives null or meets one.
     */
    public static <T> T resolveOrElse(Supplier<T> supplier, T fallback) {
        try {
            T value = supplier.get();
            return value != null ? value : fallback;
        } catch (NullPointerException e) {
            return fallback;
        }
    }
}
