/*
 * Defines the push request value type, implemented by $AutoValue_PushRequest and
 * AutoValue_PushRequest, whose builder and Moshi adapter are obtained through builder() and
 * jsonAdapter. The accessors and build are package-private, so only code in this package can read
 * the fields or finish a build.
 */
package de.belsanex.busguide.setting.app.push;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class PushRequest {
  abstract String androidToken();

  abstract String tenant();

  abstract String appVersion();

  abstract Boolean meldungenActive();

  abstract Boolean stoerungenActive();

  abstract String meldungenLines();

  public static PushRequest.Builder builder() {
    return new $AutoValue_PushRequest.Builder();
  }

  public abstract static class Builder {
    public abstract Builder androidToken(String newValue);

    public abstract Builder tenant(String newValue);

    public abstract Builder appVersion(String newValue);

    public abstract Builder meldungenActive(Boolean newValue);

    public abstract Builder stoerungenActive(Boolean newValue);

    public abstract Builder meldungenLines(String newValue);

    abstract PushRequest build();
  }

  public static JsonAdapter<PushRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_PushRequest.MoshiJsonAdapter(moshi);
  }
}
