/*
 * Holds the schema, column names and SQL of the trip table. To read, a Factory pairs a Creator
 * with a Codec for lastUsed; selectAll gives the query text, and selectAllMapper gives a Mapper
 * that turns each row into a T, decoding lastUsed through the codec. To write, InsertTrip and
 * DeleteTrip each compile one statement when they are constructed; the caller calls bind and then
 * the execute method for each row. The Mapper's cursor positions 0 to 6 and the insert's
 * parameters 1 to 7 follow the column order of CREATE_TABLE.
 */
package de.belsanex.busguide.routeselection.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.codec.Codec;
import app.codec.SqlQuery;
import app.codec.sets.StringSet;

import java.util.Date;

/**
 * Table "trip": saved searches (favourites and recent ones), pointing at rows of "station" by id;
 * written in the style of SQLDelight's generated model, with the query and column-adapter classes
 * of app.codec; the statements wrap a compiled SupportSQLiteStatement.
 */
public interface TripModel {
  String TABLE_NAME = "trip";

  String ID = "id";

  String DWELLTIME = "dwellTime";

  String FAVORITE = "favorite";

  String DEPARTUREID = "departureId";

  String INTERMEDIATEID = "intermediateId";

  String DESTINATIONID = "destinationId";

  String LASTUSED = "lastUsed";

  /**
   * With AUTOINCREMENT, an insert that binds a NULL id gets a new id larger than any used before,
   * while a given id replaces that row. lastUsed holds whatever the codec encodes, as an INTEGER.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE trip (\n"
      + "  id INTEGER PRIMARY KEY AUTOINCREMENT,\n"
      + "  dwellTime INTEGER,\n"
      + "  favorite INTEGER NOT NULL DEFAULT 0,\n"
      + "  departureId TEXT,\n"
      + "  intermediateId TEXT,\n"
      + "  destinationId TEXT,\n"
      + "  lastUsed INTEGER NOT NULL\n"
      + ")";

  @Nullable
  Long id();

  @Nullable
  Integer dwellTime();

  boolean favorite();

  @Nullable
  String departureId();

  @Nullable
  String intermediateId();

  @Nullable
  String destinationId();

  @NonNull
  Date lastUsed();

  interface Creator<T extends TripModel> {
    T create(@Nullable Long id, @Nullable Integer dwellTime, boolean favorite,
        @Nullable String departureId, @Nullable String intermediateId,
        @Nullable String destinationId, @NonNull Date lastUsed);
  }

  final class Mapper<T extends TripModel> {
    private final Factory<T> tripModelFactory;

    public Mapper(@NonNull Factory<T> tripModelFactory) {
      this.tripModelFactory = tripModelFactory;
    }

    /**
     * Reads by position, relying on SELECT * giving the columns in table order. favorite is true
     * only for exactly 1. lastUsed is read as a long and passed through the factory's codec; with
     * Trip's adapter, 1500000000000 becomes a Date of that many milliseconds.
     */
    public T map(@NonNull Cursor cursor) {
      return tripModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.isNull(1) ? null : cursor.getInt(1),
          cursor.getInt(2) == 1,
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : cursor.getString(5),
          tripModelFactory.lastUsedAdapter.decode(cursor.getLong(6))
      );
    }
  }

  final class Factory<T extends TripModel> {
    public final Creator<T> creator;

    public final Codec<Date, Long> lastUsedAdapter;

    public Factory(@NonNull Creator<T> creator, @NonNull Codec<Date, Long> lastUsedAdapter) {
      this.creator = creator;
      this.lastUsedAdapter = lastUsedAdapter;
    }

    @NonNull
    public SqlQuery selectAll() {
      // The SQL is paired with a StringSet holding only the table name trip.
      return new SqlQuery(""
          + "SELECT *\n"
          + "FROM trip",
          new StringSet("trip"));
    }

    @NonNull
    public Mapper<T> selectAllMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertTrip {
    private final SupportSQLiteStatement program;
    /**
     * The factory is kept only for its lastUsedAdapter, so a write encodes lastUsed with the same
     * codec that the Mapper uses to decode it.
     */
    private final Factory<? extends TripModel> tripModelFactory;

    public InsertTrip(@NonNull SupportSQLiteDatabase database,
        Factory<? extends TripModel> tripModelFactory) {
      program = database.compileStatement(""
              + "INSERT OR REPLACE INTO trip (id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed)\n"
              + "VALUES (?, ?, ?, ?, ?, ?, ?)");
      this.tripModelFactory = tripModelFactory;
    }

    public void bind(@Nullable Long id, @Nullable Integer dwellTime, boolean favorite,
        @Nullable String departureId, @Nullable String intermediateId,
        @Nullable String destinationId, @NonNull Date lastUsed) {
      // A null id binds NULL, so the table assigns a new id; a non-null id makes INSERT OR REPLACE
      // overwrite the row with that id.
      if (id == null) {
        program.bindNull(1);
      } else {
        program.bindLong(1, id);
      }
      if (dwellTime == null) {
        program.bindNull(2);
      } else {
        // The Integer is widened to long for bindLong; null stays SQL NULL.
        program.bindLong(2, dwellTime);
      }
      program.bindLong(3, favorite ? 1 : 0);
      if (departureId == null) {
        program.bindNull(4);
      } else {
        program.bindString(4, departureId);
      }
      if (intermediateId == null) {
        program.bindNull(5);
      } else {
        program.bindString(5, intermediateId);
      }
      if (destinationId == null) {
        program.bindNull(6);
      } else {
        program.bindString(6, destinationId);
      }
      // lastUsed must be non-null, since it is encoded through the adapter and bound as a long.
      program.bindLong(7, tripModelFactory.lastUsedAdapter.encode(lastUsed));
    }

    /**
     * Runs the bound statement and returns the row id of the written row.
     */
    public long executeInsert() {
      return program.executeInsert();
    }
  }

  final class DeleteTrip {
    private final SupportSQLiteStatement program;
    public DeleteTrip(@NonNull SupportSQLiteDatabase database) {
      // Compiled once and reused; each delete needs bind and then execute.
      program = database.compileStatement(""
              + "DELETE FROM trip\n"
              + "WHERE id = ?");
    }

    /**
     * Binding NULL makes the WHERE clause id = NULL, which matches no row in SQL, so nothing is
     * deleted.
     */
    public void bind(@Nullable Long id) {
      if (id == null) {
        program.bindNull(1);
      } else {
        program.bindLong(1, id);
      }
    }

    /**
     * Runs with the values from the last bind call, so bind must come first.
     */
    public void execute() {
      program.execute();
    }
  }
}
