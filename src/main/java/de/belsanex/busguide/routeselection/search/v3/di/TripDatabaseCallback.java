/*
 * Callback for the SQLite open helper of the trip database: a new file gets the trip table, then
 * the station table; opening an existing file changes nothing.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

import de.belsanex.busguide.routeselection.model.StationModel;
import de.belsanex.busguide.routeselection.model.TripModel;

/**
 * Creates the tables of the trip database (@TripDatebase): saved trips and the stations they point
 * at.
 */
public class TripDatabaseCallback extends SupportSQLiteOpenHelper.Callback {

    public static final String DATABASE_NAME = "trip.db";
    public static final int VERSION = 1;

    public TripDatabaseCallback() {
        // The helper compares VERSION with the file's stored version to choose between onCreate
        // and onUpgrade.
        super(VERSION);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(TripModel.CREATE_TABLE);
        db.execSQL(StationModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
