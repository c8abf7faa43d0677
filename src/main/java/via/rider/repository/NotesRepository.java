package via.rider.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class NotesRepository {
    private static final String PICKUP_NOTES = "pickup_notes";
    private static final String DROPOFF_NOTES = "dropoff_notes";
    private final SharedPreferences preferences;

    private NotesRepository(Context context) {
        preferences = context.getSharedPreferences("notes", Context.MODE_PRIVATE);
    }

    public static NotesRepository getInstance(Context context) {
        return new NotesRepository(context);
    }

    public String getPickupNotes() {
        return preferences.getString(PICKUP_NOTES, null);
    }

    public String getDropoffNotes() {
        return preferences.getString(DROPOFF_NOTES, null);
    }
}
