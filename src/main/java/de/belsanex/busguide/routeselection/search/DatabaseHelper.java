package de.belsanex.busguide.routeselection.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import de.belsanex.busguide.routeselection.model.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's own stations: "my destinations" (stations saved under a name of the user's) and the
 * stations used last in searches. Each row keeps the whole station as JSON under a key made from
 * the station's id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "stations.db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_MY_DESTINATION = "my_destination";
    static final String TABLE_USED_STATION = "used_station";

    private static final String COLUMN_KEY = "key";
    private static final String COLUMN_FAVORITE_NAME = "favoriteName";
    private static final String COLUMN_LAST_USED = "lastUsed";
    private static final String COLUMN_STATION = "station";

    /**
     * How many used stations are kept; older ones are dropped.
     */
    static final int MAX_USED_STATIONS = 20;

    private static DatabaseHelper instance;

    private final Gson gson = new Gson();

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MY_DESTINATION + " ("
                + COLUMN_KEY + " TEXT NOT NULL PRIMARY KEY, "
                + COLUMN_FAVORITE_NAME + " TEXT, "
                + COLUMN_STATION + " TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_USED_STATION + " ("
                + COLUMN_KEY + " TEXT NOT NULL PRIMARY KEY, "
                + COLUMN_LAST_USED + " INTEGER NOT NULL, "
                + COLUMN_STATION + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id, or for a station without one its type, name and position.
     */
    private static String key(Station station) {
        if (station.getId() != null) {
            return station.getId();
        }
        return String.format(Locale.US, "%s:%s:%.6f:%.6f", station.getType(), station.getName(),
                station.getLatitude(), station.getLongitude());
    }

    private List<Station> readStations(Cursor cursor, boolean withFavoriteName) {
        List<Station> stations = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Station station = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_STATION)), Station.class);
                station.setFavoriteName(withFavoriteName
                        ? cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FAVORITE_NAME)) : null);
                stations.add(station);
            }
        } finally {
            cursor.close();
        }
        return stations;
    }

    /**
     * My destinations in the order they were saved, each carrying its name.
     */
    public synchronized List<Station> getMyDestinationStations() {
        return readStations(getReadableDatabase().query(TABLE_MY_DESTINATION, null, null, null, null, null, "rowid"), true);
    }

    /**
     * The used stations, newest first, without favourite names.
     */
    public synchronized List<Station> getUsedStations() {
        return readStations(getReadableDatabase().query(TABLE_USED_STATION, null, null, null, null, null,
                COLUMN_LAST_USED + " DESC, rowid DESC"), false);
    }

    /**
     * Saves the station under the name; a station saved before keeps its place and gets the new
     * name.
     */
    public synchronized void insertMyDestination(Station station, String favoriteName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FAVORITE_NAME, favoriteName);
        values.put(COLUMN_STATION, gson.toJson(station));
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(TABLE_MY_DESTINATION, values, COLUMN_KEY + " = ?", new String[]{key(station)}) == 0) {
            values.put(COLUMN_KEY, key(station));
            db.insert(TABLE_MY_DESTINATION, null, values);
        }
    }

    /**
     * Renames a saved destination; nothing happens for a station that is not saved.
     */
    public synchronized void updateMyDestination(Station station, String favoriteName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FAVORITE_NAME, favoriteName);
        getWritableDatabase().update(TABLE_MY_DESTINATION, values, COLUMN_KEY + " = ?", new String[]{key(station)});
    }

    public synchronized void deleteMyDestination(Station station) {
        getWritableDatabase().delete(TABLE_MY_DESTINATION, COLUMN_KEY + " = ?", new String[]{key(station)});
    }

    /**
     * Removes the station from the used stations.
     */
    public synchronized void deleteStation(Station station) {
        getWritableDatabase().delete(TABLE_USED_STATION, COLUMN_KEY + " = ?", new String[]{key(station)});
    }

    /**
     * Marks the station as used now, and keeps only the newest MAX_USED_STATIONS.
     */
    public synchronized void useStation(Station station) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key(station));
        values.put(COLUMN_LAST_USED, System.currentTimeMillis());
        values.put(COLUMN_STATION, gson.toJson(station));
        SQLiteDatabase db = getWritableDatabase();
        db.insertWithOnConflict(TABLE_USED_STATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.execSQL("DELETE FROM " + TABLE_USED_STATION + " WHERE " + COLUMN_KEY + " NOT IN (SELECT " + COLUMN_KEY
                + " FROM " + TABLE_USED_STATION + " ORDER BY " + COLUMN_LAST_USED + " DESC, rowid DESC LIMIT ?)",
                new Object[]{MAX_USED_STATIONS});
    }
}
