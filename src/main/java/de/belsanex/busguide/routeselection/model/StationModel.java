/*
 * Holds the schema and column names of the station table, and the pieces that move its rows
 * between objects and SQLite. To read, a Factory wraps a Creator, and its selectByIdMapper gives a
 * Mapper that turns the cursor's current row into a T through that creator. To write,
 * InsertStation compiles one INSERT OR REPLACE statement once; the caller then calls bind and
 * executeInsert for each row, reusing the compiled statement. The column order of CREATE_TABLE,
 * the Mapper's cursor positions 0 to 7 and the insert's parameters 1 to 8 must stay in step.
 */
package de.belsanex.busguide.routeselection.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Table "station": the stations that saved trips point at, written in the style of SQLDelight's
 * generated model; the statements wrap a compiled SupportSQLiteStatement.
 */
public interface StationModel {
  String TABLE_NAME = "station";

  String ID = "id";

  String TYPE = "type";

  String NAME = "name";

  String LOCALITY = "locality";

  String LATITUDE = "latitude";

  String LONGITUDE = "longitude";

  String FAVORITENAME = "favoriteName";

  String CURRENTLOCATION = "currentLocation";

  /**
   * Because id is the text primary key, inserting a station whose id already exists replaces that
   * row rather than adding a second one; currentLocation holds 0 or 1.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE station (\n"
      + "  id TEXT NOT NULL PRIMARY KEY,\n"
      + "  type TEXT,\n"
      + "  name TEXT,\n"
      + "  locality TEXT,\n"
      + "  latitude REAL NOT NULL,\n"
      + "  longitude REAL NOT NULL,\n"
      + "  favoriteName TEXT,\n"
      + "  currentLocation INTEGER NOT NULL DEFAULT 0\n"
      + ")";

  @NonNull
  String id();

  @Nullable
  String type();

  @Nullable
  String name();

  @Nullable
  String locality();

  double latitude();

  double longitude();

  @Nullable
  String favoriteName();

  boolean currentLocation();

  interface Creator<T extends StationModel> {
    T create(@NonNull String id, @Nullable String type, @Nullable String name,
        @Nullable String locality, double latitude, double longitude,
        @Nullable String favoriteName, boolean currentLocation);
  }

  final class Mapper<T extends StationModel> {
    private final Factory<T> stationModelFactory;

    public Mapper(@NonNull Factory<T> stationModelFactory) {
      this.stationModelFactory = stationModelFactory;
    }

    /**
     * Reads columns by position, so the cursor must give them in table order, as SELECT * does.
     * Only the nullable text columns are checked with isNull; latitude and longitude are NOT NULL
     * and are read directly. currentLocation is true only for exactly 1, so 0 gives false and 2
     * would also give false.
     */
    public T map(@NonNull Cursor cursor) {
      return stationModelFactory.creator.create(
          cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.getDouble(4),
          cursor.getDouble(5),
          cursor.isNull(6) ? null : cursor.getString(6),
          cursor.getInt(7) == 1
      );
    }
  }

  final class Factory<T extends StationModel> {
    public final Creator<T> creator;

    public Factory(@NonNull Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Each call returns a new Mapper that shares this factory's creator.
     */
    @NonNull
    public Mapper<T> selectByIdMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertStation {
    private final SupportSQLiteStatement program;
    public InsertStation(@NonNull SupportSQLiteDatabase database) {
      // Compiled once here and reused by every bind/executeInsert pair on this object.
      program = database.compileStatement(""
              + "INSERT OR REPLACE INTO station (id, type, name, locality, latitude, longitude, favoriteName, currentLocation)\n"
              + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
    }

    /**
     * Parameter indices start at 1 and follow the column list of the INSERT. Each nullable string
     * is bound as SQL NULL when it is null, so bindString is never given null.
     */
    public void bind(@NonNull String id, @Nullable String type, @Nullable String name,
        @Nullable String locality, double latitude, double longitude,
        @Nullable String favoriteName, boolean currentLocation) {
      program.bindString(1, id);
      if (type == null) {
        program.bindNull(2);
      } else {
        program.bindString(2, type);
      }
      if (name == null) {
        program.bindNull(3);
      } else {
        program.bindString(3, name);
      }
      if (locality == null) {
        program.bindNull(4);
      } else {
        program.bindString(4, locality);
      }
      program.bindDouble(5, latitude);
      program.bindDouble(6, longitude);
      if (favoriteName == null) {
        program.bindNull(7);
      } else {
        program.bindString(7, favoriteName);
      }
      // Stores the flag as 1 or 0, which Mapper.map reads back with == 1.
      program.bindLong(8, currentLocation ? 1 : 0);
    }

    /**
     * Runs the bound statement and returns the row id of the written row.
     */
    public long executeInsert() {
      return program.executeInsert();
    }
  }
}
