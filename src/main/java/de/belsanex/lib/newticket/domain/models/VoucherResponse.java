package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Answer of the voucher check; status 1 means the voucher is valid.
 */
public abstract class VoucherResponse {

  public abstract int status();

  public static JsonAdapter<VoucherResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_VoucherResponse.MoshiJsonAdapter(moshi);
  }
}
