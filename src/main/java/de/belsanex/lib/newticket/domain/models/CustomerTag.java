/*
 * Binds the customer_tag table to immutable values. FACTORY passes the value constructor to the
 * table's row creator, so its mappers return CustomerTag objects. Each static helper compiles a
 * new statement on the given database.
 */
package de.belsanex.lib.newticket.domain.models;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The remaining rides of a multi-ticket: name is the sku of the multi-ticket, value the number
 * of rides left.
 */
public abstract class CustomerTag implements CustomerTagsModel {

  /**
   * The constructor takes id, name, value and fromAnonymous in the order that Creator.create and
   * the Mapper use.
   */
  public static final Factory<CustomerTag> FACTORY = new Factory<>(AutoValue_CustomerTag::new);

  public static InsertTag insertTag(SupportSQLiteDatabase database) {
    return new InsertTag(database);
  }

  public static Remove_all removeAll(SupportSQLiteDatabase database) {
    return new Remove_all(database);
  }

  public static RemoveAllNonAnonymous removeAllNonAnonymous(SupportSQLiteDatabase database) {
    return new RemoveAllNonAnonymous(database);
  }

  public abstract String id();

  public abstract String name();

  public abstract String value();

  public abstract boolean fromAnonymous();

  public static JsonAdapter<CustomerTag> jsonAdapter(Moshi moshi) {
    return new AutoValue_CustomerTag.MoshiJsonAdapter(moshi);
  }
}
