/*
 * Holds the six values of a push request as an immutable value object: three required strings
 * (token, tenant, app version) that are never null, and three optional fields that may be.
 * Equality and hash code use all six fields, treating two nulls in an optional field as equal. The
 * nested builder collects fields through chained setters, and build checks that every required one
 * was set before creating the concrete AutoValue_PushRequest.
 */
package de.belsanex.busguide.setting.app.push;

abstract class $AutoValue_PushRequest extends PushRequest {

  private final String androidToken;

  private final String tenant;

  private final String appVersion;

  private final Boolean meldungenActive;

  private final Boolean stoerungenActive;

  private final String meldungenLines;

  /**
   * Required fields are checked here in declaration order, so with several nulls the exception
   * names the first one, androidToken before tenant before appVersion.
   */
  $AutoValue_PushRequest(
      String androidToken,
      String tenant,
      String appVersion,
      Boolean meldungenActive,
      Boolean stoerungenActive,
      String meldungenLines) {
    if (androidToken == null) {
      throw new NullPointerException("Null androidToken");
    }
    this.androidToken = androidToken;
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    // Optional fields are stored without a check; null here means the value was not given.
    this.meldungenActive = meldungenActive;
    this.stoerungenActive = stoerungenActive;
    this.meldungenLines = meldungenLines;
  }

  @Override
  String androidToken() {
    return androidToken;
  }

  @Override
  String tenant() {
    return tenant;
  }

  @Override
  String appVersion() {
    return appVersion;
  }

  @Override
  Boolean meldungenActive() {
    return meldungenActive;
  }

  @Override
  Boolean stoerungenActive() {
    return stoerungenActive;
  }

  @Override
  String meldungenLines() {
    return meldungenLines;
  }

  @Override
  public String toString() {
    return "PushRequest{"
        + "androidToken=" + androidToken + ", "
        + "tenant=" + tenant + ", "
        + "appVersion=" + appVersion + ", "
        + "meldungenActive=" + meldungenActive + ", "
        + "stoerungenActive=" + stoerungenActive + ", "
        + "meldungenLines=" + meldungenLines
        + "}";
  }

  /**
   * Any PushRequest can be equal to this one, not only this class, because the other side is read
   * through its accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PushRequest) {
      PushRequest that = (PushRequest) o;
      // Required fields are compared directly since the constructor guarantees they are non-null;
      // optional fields use a null-aware comparison.
      return (this.androidToken.equals(that.androidToken()))
           && (this.tenant.equals(that.tenant()))
           && (this.appVersion.equals(that.appVersion()))
           && ((this.meldungenActive == null) ? (that.meldungenActive() == null) : this.meldungenActive.equals(that.meldungenActive()))
           && ((this.stoerungenActive == null) ? (that.stoerungenActive() == null) : this.stoerungenActive.equals(that.stoerungenActive()))
           && ((this.meldungenLines == null) ? (that.meldungenLines() == null) : this.meldungenLines.equals(that.meldungenLines()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before each field is mixed in, the running value is multiplied by 1000003, so the same
    // values in a different field order give a different hash; a null optional field contributes
    // 0, and overflow just wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.androidToken.hashCode();
    h *= 1000003;
    h ^= this.tenant.hashCode();
    h *= 1000003;
    h ^= this.appVersion.hashCode();
    h *= 1000003;
    h ^= (meldungenActive == null) ? 0 : this.meldungenActive.hashCode();
    h *= 1000003;
    h ^= (stoerungenActive == null) ? 0 : this.stoerungenActive.hashCode();
    h *= 1000003;
    h ^= (meldungenLines == null) ? 0 : this.meldungenLines.hashCode();
    return h;
  }

  /**
   * Builder fields all start null; the required setters reject null at once, while build catches
   * required fields that were never set at all.
   */
  static final class Builder extends PushRequest.Builder {
    private String androidToken;
    private String tenant;
    private String appVersion;
    private Boolean meldungenActive;
    private Boolean stoerungenActive;
    private String meldungenLines;
    Builder() {
    }
    @Override
    public PushRequest.Builder androidToken(String androidToken) {
      if (androidToken == null) {
        throw new NullPointerException("Null androidToken");
      }
      this.androidToken = androidToken;
      return this;
    }
    @Override
    public PushRequest.Builder tenant(String tenant) {
      if (tenant == null) {
        throw new NullPointerException("Null tenant");
      }
      this.tenant = tenant;
      return this;
    }
    @Override
    public PushRequest.Builder appVersion(String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }
    @Override
    public PushRequest.Builder meldungenActive(Boolean meldungenActive) {
      this.meldungenActive = meldungenActive;
      return this;
    }
    @Override
    public PushRequest.Builder stoerungenActive(Boolean stoerungenActive) {
      this.stoerungenActive = stoerungenActive;
      return this;
    }
    @Override
    public PushRequest.Builder meldungenLines(String meldungenLines) {
      this.meldungenLines = meldungenLines;
      return this;
    }
    @Override
    PushRequest build() {
      // Collects the names of all missing required properties so one exception reports every gap,
      // e.g. a builder with only tenant set fails with "Missing required properties: androidToken
      // appVersion".
      String missing = "";
      if (this.androidToken == null) {
        missing += " androidToken";
      }
      if (this.tenant == null) {
        missing += " tenant";
      }
      if (this.appVersion == null) {
        missing += " appVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The subclass constructor repeats the null checks, which cannot fail here after the checks
      // above.
      return new AutoValue_PushRequest(
          this.androidToken,
          this.tenant,
          this.appVersion,
          this.meldungenActive,
          this.stoerungenActive,
          this.meldungenLines);
    }
  }

}
