/*
 * Declares the mobile and PIN value sent as the login request body. create builds the AutoValue
 * subclass, whose constructor throws NullPointerException for a null argument. jsonAdapter
 * supplies the Moshi adapter that serializes it.
 */
package de.belsanex.busguide.mrr.user;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/** Login credentials consisting of mobile number and PIN. */
@AutoValue
public abstract class MrrLoginCredential {

  /** Create MrrLoginCredential instance. */
  public static MrrLoginCredential create(String mobile, String pin) {
    return new AutoValue_MrrLoginCredential(mobile, pin);
  }

  public abstract String mobile();
  public abstract String pin();

  public static JsonAdapter<MrrLoginCredential> jsonAdapter(Moshi moshi) {
    return new AutoValue_MrrLoginCredential.MoshiJsonAdapter(moshi);
  }
}
