/*
 * Declares al as an Activity subclass with no members of its own; GoogleSignInViewModel casts the
 * sign-in activity to it.
 */
package via.rider.activities;

import android.app.Activity;

public class al extends Activity {
}
