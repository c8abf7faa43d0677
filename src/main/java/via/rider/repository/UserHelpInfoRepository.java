/*
 * Keeps each rider's help flags in a local SQLite table keyed by rider id, with the boolean stored
 * as 0 or 1. getUserHelpInfoById reads one row back into a SerializableUserHelpInfo, and add
 * inserts a new row. SQLiteOpenHelper creates the database at version 1 on first access.
 */
package via.rider.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import via.rider.model.SerializableUserHelpInfo;

public class UserHelpInfoRepository extends SQLiteOpenHelper {

    public UserHelpInfoRepository(Context context) {
        super(context, "user_help_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // rider_id as INTEGER PRIMARY KEY becomes the row id, so each rider has at most one row.
        db.execSQL("CREATE TABLE user_help_info (rider_id INTEGER PRIMARY KEY, "
                + "waive_surcharge_threshold_shown INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public SerializableUserHelpInfo getUserHelpInfoById(long riderId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT waive_surcharge_threshold_shown "
                + "FROM user_help_info WHERE rider_id = ?", new String[]{String.valueOf(riderId)})) {
            if (!cursor.moveToFirst()) {
                // A rider with no stored row yields null, not a default object.
                return null;
            }
            SerializableUserHelpInfo info = new SerializableUserHelpInfo(riderId);
            // Any non-zero stored value reads as true.
            info.setWaiveSurchargeThresholdShown(cursor.getInt(0) != 0);
            return info;
        }
    }

    public void add(SerializableUserHelpInfo info) {
        // A plain INSERT with values in column order, so adding a rider that already has a row
        // breaks the primary key and execSQL throws an SQLException.
        getWritableDatabase().execSQL("INSERT INTO user_help_info VALUES (?, ?)",
                new Object[]{info.getRiderId(), info.isWaiveSurchargeThresholdShown() ? 1 : 0});
    }
}
