package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The barcode content of a purchased ticket, as the server sends it.
 */
public abstract class Barcode {

  public abstract String barcode();

  public static JsonAdapter<Barcode> jsonAdapter(Moshi moshi) {
    return new AutoValue_Barcode.MoshiJsonAdapter(moshi);
  }
}
