/*
 * Thin wrapper over Android debug logging, tagged with the owner's simple name; each getLogger
 * call builds a new instance.
 */
package via.rider.infra.logging;

import android.util.Log;

public class ViaLogger {
    private final String tag;

    private ViaLogger(String tag) {
        this.tag = tag;
    }

    public static ViaLogger getLogger(Class<?> owner) {
        return new ViaLogger(owner.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
