/*
 * Defines the customer_tag table, its row shape, and the queries and statements over it. A Factory
 * holds the Creator that turns a row into a value. Its select methods return queries over one half
 * of the table, split by fromAnonymous, and the matching Mapper reads each cursor row into that
 * Creator. InsertTag and Remove_all must be bound before each run, while RemoveAllNonAnonymous
 * runs without arguments. Each statement class compiles its SQL once in its constructor and reuses
 * it on every run.
 */
package de.belsanex.lib.newticket.domain.models;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.internal.TableSet;

/**
 * The table customer_tag: the remaining rides of multi-tickets, by sku, of the anonymous and of the logged-in customer.
 *
 * <p>Written in the form SQLDelight 0.7 generates from a .sq file, with one difference: the
 * statements hold their compiled SupportSQLiteStatement instead of extending the runtime's
 * SqlDelightStatement, whose close() does not fit the SupportSQLite 1.1 interfaces.
 */
public interface CustomerTagsModel {
  String TABLE_NAME = "customer_tag";

  /**
   * Rows are keyed by id and fromAnonymous together, so the same id can exist once for the
   * anonymous customer and once for the logged-in customer. value is the only nullable column, and
   * fromAnonymous holds 0 or 1.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE customer_tag (\n"
      + "  id TEXT NOT NULL,\n"
      + "  name TEXT NOT NULL,\n"
      + "  value TEXT,\n"
      + "  fromAnonymous INTEGER NOT NULL DEFAULT 0,\n"
      + "  PRIMARY KEY (id, fromAnonymous)\n"
      + ")";

  @NonNull
  String id();

  @NonNull
  String name();

  @Nullable
  String value();

  boolean fromAnonymous();

  interface Creator<T extends CustomerTagsModel> {
    T create(@NonNull String id, @NonNull String name, @Nullable String value, boolean fromAnonymous);
  }

  final class Mapper<T extends CustomerTagsModel> implements RowMapper<T> {
    private final Factory<T> customerTagsModelFactory;

    public Mapper(@NonNull Factory<T> customerTagsModelFactory) {
      this.customerTagsModelFactory = customerTagsModelFactory;
    }

    @Override
    @NonNull
    public T map(@NonNull Cursor cursor) {
      // The indexes follow the column order of CREATE_TABLE, which SELECT * returns: id, name,
      // value, fromAnonymous. Any stored value other than 1 reads as false.
      return customerTagsModelFactory.creator.create(
          cursor.getString(0),
          cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.getInt(3) == 1
      );
    }
  }

  final class Factory<T extends CustomerTagsModel> {
    public final Creator<T> creator;

    public Factory(@NonNull Creator<T> creator) {
      this.creator = creator;
    }

    @NonNull
    public SqlDelightQuery select_all_normal() {
      // The TableSet names customer_tag as the table this query reads.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM customer_tag\n"
          + "WHERE fromAnonymous = 0"
          , new TableSet("customer_tag"));
    }

    @NonNull
    public Mapper<T> select_all_normalMapper() {
      // Both mapper methods return a new Mapper over this factory, because the rows of both
      // queries share one layout.
      return new Mapper<T>(this);
    }

    @NonNull
    public SqlDelightQuery select_all_anonymous() {
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM customer_tag\n"
          + "WHERE fromAnonymous = 1"
          , new TableSet("customer_tag"));
    }

    @NonNull
    public Mapper<T> select_all_anonymousMapper() {
      return new Mapper<T>(this);
    }
  }

  final class Remove_all {
    private final SupportSQLiteStatement program;
    public Remove_all(@NonNull SupportSQLiteDatabase database) {
      this.program = database.compileStatement(""
          + "DELETE FROM customer_tag\n"
          + "WHERE fromAnonymous = ?"
          );
    }

    /**
     * true deletes the anonymous customer's tags and false deletes those of the logged-in
     * customer. A binding stays on the compiled statement until it is rebound, so each run should
     * set it.
     */
    public void bind(boolean fromAnonymous) {
      program.bindLong(1, fromAnonymous ? 1 : 0);
    }

    public int executeUpdateDelete() {
      // Returns the number of deleted rows.
      return program.executeUpdateDelete();
    }
  }

  final class InsertTag {
    private final SupportSQLiteStatement program;
    public InsertTag(@NonNull SupportSQLiteDatabase database) {
      // INSERT OR REPLACE overwrites a row with the same id and fromAnonymous instead of failing
      // on the key, so storing a tag again replaces its name and value.
      this.program = database.compileStatement(""
          + "INSERT OR REPLACE INTO customer_tag (id, name, value, fromAnonymous)\n"
          + "VALUES (?, ?, ?, ?)"
          );
    }

    public void bind(@NonNull String id, @NonNull String name, @Nullable String value, boolean fromAnonymous) {
      program.bindString(1, id);
      program.bindString(2, name);
      // A null value is bound as SQL NULL, which the nullable value column accepts.
      if (value == null) {
        program.bindNull(3);
      } else {
        program.bindString(3, value);
      }
      // Booleans are stored as 1 or 0, the form that the Mapper's == 1 test reads back.
      program.bindLong(4, fromAnonymous ? 1 : 0);
    }

    public long executeInsert() {
      // Returns the row id of the inserted row, or -1 if the insert failed.
      return program.executeInsert();
    }
  }

  final class RemoveAllNonAnonymous {
    private final SupportSQLiteStatement program;
    public RemoveAllNonAnonymous(@NonNull SupportSQLiteDatabase database) {
      this.program = database.compileStatement(""
          + "DELETE FROM customer_tag\n"
          + "WHERE fromAnonymous = 0"
          );
    }

    public void execute() {
      program.execute();
    }
  }
}
