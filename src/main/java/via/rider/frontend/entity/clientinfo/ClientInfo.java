/*
 * Describes the device to the server as os "android" plus the Android release, written as os and
 * os_version.
 */
package via.rider.frontend.entity.clientinfo;

import android.os.Build;

public class ClientInfo {
    private final String os = "android";
    private final String osVersion = Build.VERSION.RELEASE;
}
