/*
 * Defines the order_product table, the shape of one stored ticket row, and the queries and
 * statements over it. A Factory pairs the Creator that builds a value with column adapters for the
 * five date columns and the payment code. Mapper uses those adapters to decode a cursor row, and
 * InsertProduct uses the same Factory's adapters to encode values when binding, so both directions
 * convert the same way. The select queries return either the anonymous or the logged-in customer's
 * rows, newest purchase first. UpdateProduct and RemoveAllNonAnonymous change stored rows without
 * a Factory.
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

import java.util.Date;

/**
 * The table order_product: the purchased tickets of the anonymous and of the logged-in customer.
 *
 * <p>Written in the form SQLDelight 0.7 generates from a .sq file, with one difference: the
 * statements hold their compiled SupportSQLiteStatement instead of extending the runtime's
 * SqlDelightStatement, whose close() does not fit the SupportSQLite 1.1 interfaces.
 */
public interface OrderProductModel {
  String TABLE_NAME = "order_product";

  /**
   * Unlike customer_tag, id alone is the primary key here, so a ticket id can appear only once
   * whatever its fromAnonymous value. Besides id, only status and fromAnonymous are NOT NULL. Date
   * columns are INTEGER and hold whatever the Factory's adapters encode, while paymentModuleCode
   * is TEXT.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE order_product (\n"
      + "  id TEXT NOT NULL PRIMARY KEY,\n"
      + "  productId INTEGER,\n"
      + "  parentId INTEGER,\n"
      + "  orderId INTEGER,\n"
      + "  sku TEXT,\n"
      + "  name TEXT,\n"
      + "  quantity INTEGER,\n"
      + "  finalPriceIncTax REAL,\n"
      + "  type INTEGER,\n"
      + "  validInRaw TEXT,\n"
      + "  validFrom INTEGER,\n"
      + "  validTo INTEGER,\n"
      + "  datePurchased INTEGER,\n"
      + "  ticketInfoRaw TEXT,\n"
      + "  buyerInfoRaw TEXT,\n"
      + "  birthday INTEGER,\n"
      + "  passengerType TEXT,\n"
      + "  barcode TEXT,\n"
      + "  status INTEGER NOT NULL,\n"
      + "  anonymousEmail TEXT,\n"
      + "  fromAnonymous INTEGER NOT NULL DEFAULT 0,\n"
      + "  validText TEXT,\n"
      + "  codeWord TEXT,\n"
      + "  controlText TEXT,\n"
      + "  description TEXT,\n"
      + "  paymentModuleCode TEXT,\n"
      + "  optionText TEXT,\n"
      + "  manufacturerName TEXT,\n"
      + "  checksum TEXT,\n"
      + "  bookingNumber TEXT,\n"
      + "  boxId TEXT,\n"
      + "  renewal INTEGER\n"
      + ")";

  /**
   * The accessors follow the table's columns in order and keep each column's nullability.
   */
  @NonNull
  String id();

  @Nullable
  Integer productId();

  @Nullable
  Integer parentId();

  @Nullable
  Integer orderId();

  @Nullable
  String sku();

  @Nullable
  String name();

  @Nullable
  Integer quantity();

  @Nullable
  Double finalPriceIncTax();

  @Nullable
  Integer type();

  @Nullable
  String validInRaw();

  @Nullable
  Date validFrom();

  @Nullable
  Date validTo();

  @Nullable
  Date datePurchased();

  @Nullable
  String ticketInfoRaw();

  @Nullable
  String buyerInfoRaw();

  @Nullable
  Date birthday();

  @Nullable
  String passengerType();

  @Nullable
  String barcode();

  /**
   * status is a primitive because its column is NOT NULL, so every row has one.
   */
  int status();

  @Nullable
  String anonymousEmail();

  /**
   * Stored as 1 or 0.
   */
  boolean fromAnonymous();

  @Nullable
  String validText();

  @Nullable
  String codeWord();

  @Nullable
  String controlText();

  @Nullable
  String description();

  /**
   * Stored as the TEXT that paymentModuleCodeAdapter produces.
   */
  @Nullable
  PaymentMethod paymentModuleCode();

  @Nullable
  String optionText();

  @Nullable
  String manufacturerName();

  @Nullable
  String checksum();

  @Nullable
  String bookingNumber();

  @Nullable
  String boxId();

  @Nullable
  Date renewal();

  interface Creator<T extends OrderProductModel> {
    /**
     * Parameters come in column order, the same order in which the Mapper passes cursor values.
     * Many neighbouring parameters share a type, so an implementation that swaps two of them still
     * compiles but stores values in the wrong fields.
     */
    T create(@NonNull String id, @Nullable Integer productId, @Nullable Integer parentId, @Nullable Integer orderId, @Nullable String sku, @Nullable String name, @Nullable Integer quantity, @Nullable Double finalPriceIncTax, @Nullable Integer type, @Nullable String validInRaw, @Nullable Date validFrom, @Nullable Date validTo, @Nullable Date datePurchased, @Nullable String ticketInfoRaw, @Nullable String buyerInfoRaw, @Nullable Date birthday, @Nullable String passengerType, @Nullable String barcode, int status, @Nullable String anonymousEmail, boolean fromAnonymous, @Nullable String validText, @Nullable String codeWord, @Nullable String controlText, @Nullable String description, @Nullable PaymentMethod paymentModuleCode, @Nullable String optionText, @Nullable String manufacturerName, @Nullable String checksum, @Nullable String bookingNumber, @Nullable String boxId, @Nullable Date renewal);
  }

  final class Mapper<T extends OrderProductModel> implements RowMapper<T> {
    private final Factory<T> orderProductModelFactory;

    public Mapper(@NonNull Factory<T> orderProductModelFactory) {
      this.orderProductModelFactory = orderProductModelFactory;
    }

    @Override
    @NonNull
    public T map(@NonNull Cursor cursor) {
      // Each index is the column's position in CREATE_TABLE, which SELECT * returns. Nullable
      // columns are tested with isNull first, because the primitive getters cannot express NULL.
      // For example, a row with NULL productId gives null here, while status at index 18 is read
      // directly. Date columns are read as long and passed through the factory's adapter, and the
      // payment code at index 25 is decoded from its string. fromAnonymous at index 20 is true
      // only when it holds 1.
      return orderProductModelFactory.creator.create(
          cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getInt(1),
          cursor.isNull(2) ? null : cursor.getInt(2),
          cursor.isNull(3) ? null : cursor.getInt(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : cursor.getString(5),
          cursor.isNull(6) ? null : cursor.getInt(6),
          cursor.isNull(7) ? null : cursor.getDouble(7),
          cursor.isNull(8) ? null : cursor.getInt(8),
          cursor.isNull(9) ? null : cursor.getString(9),
          cursor.isNull(10) ? null : orderProductModelFactory.validFromAdapter.decode(cursor.getLong(10)),
          cursor.isNull(11) ? null : orderProductModelFactory.validToAdapter.decode(cursor.getLong(11)),
          cursor.isNull(12) ? null : orderProductModelFactory.datePurchasedAdapter.decode(cursor.getLong(12)),
          cursor.isNull(13) ? null : cursor.getString(13),
          cursor.isNull(14) ? null : cursor.getString(14),
          cursor.isNull(15) ? null : orderProductModelFactory.birthdayAdapter.decode(cursor.getLong(15)),
          cursor.isNull(16) ? null : cursor.getString(16),
          cursor.isNull(17) ? null : cursor.getString(17),
          cursor.getInt(18),
          cursor.isNull(19) ? null : cursor.getString(19),
          cursor.getInt(20) == 1,
          cursor.isNull(21) ? null : cursor.getString(21),
          cursor.isNull(22) ? null : cursor.getString(22),
          cursor.isNull(23) ? null : cursor.getString(23),
          cursor.isNull(24) ? null : cursor.getString(24),
          cursor.isNull(25) ? null : orderProductModelFactory.paymentModuleCodeAdapter.decode(cursor.getString(25)),
          cursor.isNull(26) ? null : cursor.getString(26),
          cursor.isNull(27) ? null : cursor.getString(27),
          cursor.isNull(28) ? null : cursor.getString(28),
          cursor.isNull(29) ? null : cursor.getString(29),
          cursor.isNull(30) ? null : cursor.getString(30),
          cursor.isNull(31) ? null : orderProductModelFactory.renewalAdapter.decode(cursor.getLong(31))
      );
    }
  }

  final class Factory<T extends OrderProductModel> {
    public final Creator<T> creator;
    /**
     * Each adapter converts one column between its Java type and its stored form: the Mapper calls
     * decode and InsertProduct calls encode.
     */
    public final ColumnAdapter<Date, Long> validFromAdapter;
    public final ColumnAdapter<Date, Long> validToAdapter;
    public final ColumnAdapter<Date, Long> datePurchasedAdapter;
    public final ColumnAdapter<Date, Long> birthdayAdapter;
    public final ColumnAdapter<PaymentMethod, String> paymentModuleCodeAdapter;
    public final ColumnAdapter<Date, Long> renewalAdapter;

    /**
     * The adapters given here decide how stored numbers and strings are read back. Adapters that
     * differ from those used when the rows were written would misread the existing rows.
     */
    public Factory(@NonNull Creator<T> creator, @NonNull ColumnAdapter<Date, Long> validFromAdapter, @NonNull ColumnAdapter<Date, Long> validToAdapter, @NonNull ColumnAdapter<Date, Long> datePurchasedAdapter, @NonNull ColumnAdapter<Date, Long> birthdayAdapter, @NonNull ColumnAdapter<PaymentMethod, String> paymentModuleCodeAdapter, @NonNull ColumnAdapter<Date, Long> renewalAdapter) {
      this.creator = creator;
      this.validFromAdapter = validFromAdapter;
      this.validToAdapter = validToAdapter;
      this.datePurchasedAdapter = datePurchasedAdapter;
      this.birthdayAdapter = birthdayAdapter;
      this.paymentModuleCodeAdapter = paymentModuleCodeAdapter;
      this.renewalAdapter = renewalAdapter;
    }

    @NonNull
    public SqlDelightQuery select_all_normal() {
      // Returns the logged-in customer's tickets, latest purchase first. SQLite sorts NULL as
      // smaller than any value, so rows with no datePurchased come last in DESC order.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM order_product\n"
          + "WHERE fromAnonymous = 0\n"
          + "ORDER BY datePurchased DESC"
          , new TableSet("order_product"));
    }

    @NonNull
    public Mapper<T> select_all_normalMapper() {
      // Both mapper methods return a new Mapper over this factory, because both queries select the
      // same columns.
      return new Mapper<T>(this);
    }

    @NonNull
    public SqlDelightQuery select_all_anonymous() {
      // Returns the anonymous customer's tickets, in the same order as select_all_normal.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM order_product\n"
          + "WHERE fromAnonymous = 1\n"
          + "ORDER BY datePurchased DESC"
          , new TableSet("order_product"));
    }

    @NonNull
    public Mapper<T> select_all_anonymousMapper() {
      return new Mapper<T>(this);
    }
  }

  final class InsertProduct {
    private final SupportSQLiteStatement program;
    /**
     * The factory is used only for its column adapters; InsertProduct never calls its creator.
     */
    private final Factory<? extends OrderProductModel> orderProductModelFactory;

    public InsertProduct(@NonNull SupportSQLiteDatabase database, Factory<? extends OrderProductModel> orderProductModelFactory) {
      // The 32 placeholders match the column list one for one. Because id is the whole key, INSERT
      // OR REPLACE replaces an existing row with that id entirely, including its fromAnonymous
      // flag.
      this.program = database.compileStatement(""
          + "INSERT OR REPLACE INTO order_product (id, productId, parentId, orderId, sku, name, quantity, finalPriceIncTax, type, validInRaw, validFrom, validTo, datePurchased, ticketInfoRaw, buyerInfoRaw, birthday, passengerType, barcode, status, anonymousEmail, fromAnonymous, validText, codeWord, controlText, description, paymentModuleCode, optionText, manufacturerName, checksum, bookingNumber, boxId, renewal)\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
          );
      this.orderProductModelFactory = orderProductModelFactory;
    }

    /**
     * Each argument goes to the placeholder at its column position. Nullable values are bound as
     * NULL or converted first, so the same call shape works for every row.
     */
    public void bind(@NonNull String id, @Nullable Integer productId, @Nullable Integer parentId, @Nullable Integer orderId, @Nullable String sku, @Nullable String name, @Nullable Integer quantity, @Nullable Double finalPriceIncTax, @Nullable Integer type, @Nullable String validInRaw, @Nullable Date validFrom, @Nullable Date validTo, @Nullable Date datePurchased, @Nullable String ticketInfoRaw, @Nullable String buyerInfoRaw, @Nullable Date birthday, @Nullable String passengerType, @Nullable String barcode, int status, @Nullable String anonymousEmail, boolean fromAnonymous, @Nullable String validText, @Nullable String codeWord, @Nullable String controlText, @Nullable String description, @Nullable PaymentMethod paymentModuleCode, @Nullable String optionText, @Nullable String manufacturerName, @Nullable String checksum, @Nullable String bookingNumber, @Nullable String boxId, @Nullable Date renewal) {
      // id is bound without a null check; the column is NOT NULL.
      program.bindString(1, id);
      // Integer values are bound as NULL when absent; otherwise they are unboxed and widened to
      // long for bindLong.
      if (productId == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, productId);
      }
      if (parentId == null) {
        program.bindNull(3);
      } else {
        program.bindLong(3, parentId);
      }
      if (orderId == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, orderId);
      }
      if (sku == null) {
        program.bindNull(5);
      } else {
        program.bindString(5, sku);
      }
      if (name == null) {
        program.bindNull(6);
      } else {
        program.bindString(6, name);
      }
      if (quantity == null) {
        program.bindNull(7);
      } else {
        program.bindLong(7, quantity);
      }
      if (finalPriceIncTax == null) {
        program.bindNull(8);
      } else {
        // The price is the only REAL column and is bound with bindDouble.
        program.bindDouble(8, finalPriceIncTax);
      }
      if (type == null) {
        program.bindNull(9);
      } else {
        program.bindLong(9, type);
      }
      if (validInRaw == null) {
        program.bindNull(10);
      } else {
        program.bindString(10, validInRaw);
      }
      if (validFrom == null) {
        program.bindNull(11);
      } else {
        // Dates pass through the factory's adapter before binding. With OrderProduct's
        // DATE_ADAPTER, which returns getTime(), a date one second after the epoch is stored as
        // 1000.
        program.bindLong(11, orderProductModelFactory.validFromAdapter.encode(validFrom));
      }
      if (validTo == null) {
        program.bindNull(12);
      } else {
        program.bindLong(12, orderProductModelFactory.validToAdapter.encode(validTo));
      }
      if (datePurchased == null) {
        program.bindNull(13);
      } else {
        program.bindLong(13, orderProductModelFactory.datePurchasedAdapter.encode(datePurchased));
      }
      if (ticketInfoRaw == null) {
        program.bindNull(14);
      } else {
        program.bindString(14, ticketInfoRaw);
      }
      if (buyerInfoRaw == null) {
        program.bindNull(15);
      } else {
        program.bindString(15, buyerInfoRaw);
      }
      if (birthday == null) {
        program.bindNull(16);
      } else {
        // The birthday is encoded with its own adapter, so it can be stored differently from the
        // other dates if the factory is built that way.
        program.bindLong(16, orderProductModelFactory.birthdayAdapter.encode(birthday));
      }
      if (passengerType == null) {
        program.bindNull(17);
      } else {
        program.bindString(17, passengerType);
      }
      if (barcode == null) {
        program.bindNull(18);
      } else {
        program.bindString(18, barcode);
      }
      // status is a primitive int, so it is always bound as a value.
      program.bindLong(19, status);
      if (anonymousEmail == null) {
        program.bindNull(20);
      } else {
        program.bindString(20, anonymousEmail);
      }
      // true is bound as 1 and false as 0, matching the Mapper's == 1 test.
      program.bindLong(21, fromAnonymous ? 1 : 0);
      if (validText == null) {
        program.bindNull(22);
      } else {
        program.bindString(22, validText);
      }
      if (codeWord == null) {
        program.bindNull(23);
      } else {
        program.bindString(23, codeWord);
      }
      if (controlText == null) {
        program.bindNull(24);
      } else {
        program.bindString(24, controlText);
      }
      if (description == null) {
        program.bindNull(25);
      } else {
        program.bindString(25, description);
      }
      if (paymentModuleCode == null) {
        program.bindNull(26);
      } else {
        // The payment method is stored as the string its adapter produces, and the Mapper decodes
        // it with the same adapter.
        program.bindString(26, orderProductModelFactory.paymentModuleCodeAdapter.encode(paymentModuleCode));
      }
      if (optionText == null) {
        program.bindNull(27);
      } else {
        program.bindString(27, optionText);
      }
      if (manufacturerName == null) {
        program.bindNull(28);
      } else {
        program.bindString(28, manufacturerName);
      }
      if (checksum == null) {
        program.bindNull(29);
      } else {
        program.bindString(29, checksum);
      }
      if (bookingNumber == null) {
        program.bindNull(30);
      } else {
        program.bindString(30, bookingNumber);
      }
      if (boxId == null) {
        program.bindNull(31);
      } else {
        program.bindString(31, boxId);
      }
      if (renewal == null) {
        program.bindNull(32);
      } else {
        // renewal is the last column, at placeholder 32.
        program.bindLong(32, orderProductModelFactory.renewalAdapter.encode(renewal));
      }
    }

    public long executeInsert() {
      // Returns the row id of the inserted row, or -1 if the insert failed.
      return program.executeInsert();
    }
  }

  final class UpdateProduct {
    private final SupportSQLiteStatement program;
    public UpdateProduct(@NonNull SupportSQLiteDatabase database) {
      // Sets checksum and codeWord on every row of one order at once, because orderId is not
      // unique. A NULL orderId matches no rows, since "= NULL" is never true in SQL.
      this.program = database.compileStatement(""
          + "UPDATE order_product\n"
          + "SET checksum = ?, codeWord = ?\n"
          + "WHERE orderId = ?"
          );
    }

    /**
     * verificationCode is written into the codeWord column through the second placeholder.
     */
    public void bind(@Nullable String checksum, @Nullable String verificationCode, @Nullable Integer orderId) {
      if (checksum == null) {
        program.bindNull(1);
      } else {
        program.bindString(1, checksum);
      }
      if (verificationCode == null) {
        program.bindNull(2);
      } else {
        program.bindString(2, verificationCode);
      }
      if (orderId == null) {
        program.bindNull(3);
      } else {
        program.bindLong(3, orderId);
      }
    }

    public int executeUpdateDelete() {
      // Returns the number of rows changed; for example, an order with three products gives 3.
      return program.executeUpdateDelete();
    }
  }

  final class RemoveAllNonAnonymous {
    private final SupportSQLiteStatement program;
    public RemoveAllNonAnonymous(@NonNull SupportSQLiteDatabase database) {
      // Deletes the logged-in customer's tickets and keeps the anonymous ones, so the statement
      // needs no binding.
      this.program = database.compileStatement(""
          + "DELETE FROM order_product\n"
          + "WHERE fromAnonymous = 0"
          );
    }

    public void execute() {
      // Runs the DELETE without reporting how many rows it removed.
      program.execute();
    }
  }
}
