/*
 * Builds and shows one-button alert dialogs at once; the given listener runs when the positive
 * button is pressed.
 */
package via.rider.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtils {

    public static void showDialog(Activity activity, String title, String message, String buttonText,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener).show();
    }

    /**
     * Leaves out the title and labels the button with the platform's OK string; a null listener
     * still gives a button that only dismisses the dialog.
     */
    public static void showErrorDialog(Activity activity, String message,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).show();
    }
}
