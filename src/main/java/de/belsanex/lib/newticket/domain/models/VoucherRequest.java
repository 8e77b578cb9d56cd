/*
 * The body of the voucher check, holding just the code the customer entered. It is serialised with
 * Moshi.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Body of the voucher check.
 */
public abstract class VoucherRequest {

  /**
   * Passes the code on as given, without trimming or checking it.
   */
  public static VoucherRequest create(String voucherCode) {
    return new AutoValue_VoucherRequest(voucherCode);
  }

  public abstract String voucherCode();

  public static JsonAdapter<VoucherRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_VoucherRequest.MoshiJsonAdapter(moshi);
  }
}
