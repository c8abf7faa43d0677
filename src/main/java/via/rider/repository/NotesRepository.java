/*
 * Reads the saved pickup and dropoff notes from the private "notes" preferences, returning null
 * when nothing is stored. getInstance builds a new wrapper on each call.
 */
package via.rider.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class NotesRepository {
    private final SharedPreferences preferences;

    private NotesRepository(Context context) {
        preferences = context.getSharedPreferences("notes", Context.MODE_PRIVATE);
    }

    public static NotesRepository getInstance(Context context) {
        return new NotesRepository(context);
    }

    public String getPickupNotes() {
        return preferences.getString("pickup_notes", null);
    }

    public String getDropoffNotes() {
        return preferences.getString("dropoff_notes", null);
    }
}
