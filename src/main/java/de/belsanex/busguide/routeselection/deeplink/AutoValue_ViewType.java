/*
 * Holds a deep link's view type together with optional params, position, sku and station id as an
 * immutable, serializable value. The Builder collects the properties in any order. build() checks
 * that viewType was set before it calls the private constructor, so every instance has a non-null
 * viewType while the other four may be null. equals and hashCode cover all five properties, so two
 * values built from the same inputs are equal and hash alike.
 */
package de.belsanex.busguide.routeselection.deeplink;

/**
 * The final value class of ViewType: viewType is required, the other properties may be null.
 */
final class AutoValue_ViewType extends ViewType {

  /**
   * Serialization compares this id when reading, so changing it makes instances written earlier
   * unreadable.
   */
  private static final long serialVersionUID = 1L;

  private final DeepLinkParams params;
  private final String viewType;
  private final Integer position;
  private final String sku;
  private final String stationID;

  private AutoValue_ViewType(
      DeepLinkParams params,
      String viewType,
      Integer position,
      String sku,
      String stationID) {
    this.params = params;
    this.viewType = viewType;
    this.position = position;
    this.sku = sku;
    this.stationID = stationID;
  }

  @Override
  public DeepLinkParams params() {
    return params;
  }

  @Override
  String viewType() {
    return viewType;
  }

  @Override
  Integer position() {
    return position;
  }

  @Override
  String sku() {
    return sku;
  }

  @Override
  String stationID() {
    return stationID;
  }

  @Override
  public String toString() {
    return "ViewType{"
        + "params=" + params + ", "
        + "viewType=" + viewType + ", "
        + "position=" + position + ", "
        + "sku=" + sku + ", "
        + "stationID=" + stationID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewType) {
      ViewType that = (ViewType) o;
      // This accepts any ViewType and compares it through its accessors. viewType uses plain
      // equals because build() never lets it be null; the other four use the null-aware form.
      return ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
          && (this.viewType.equals(that.viewType()))
          && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
          && ((this.sku == null) ? (that.sku() == null) : this.sku.equals(that.sku()))
          && ((this.stationID == null) ? (that.stationID() == null) : this.stationID.equals(that.stationID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then xors in one field's hash, with null counting as 0.
    // For example, with params null the value is 1000003 after the first field.
    int h = 1;
    h *= 1000003;
    h ^= (params == null) ? 0 : params.hashCode();
    h *= 1000003;
    h ^= viewType.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : sku.hashCode();
    h *= 1000003;
    h ^= (stationID == null) ? 0 : stationID.hashCode();
    return h;
  }

  /**
   * Each setter returns the builder for chaining. All of them except viewType accept null.
   */
  static final class Builder extends ViewType.Builder {
    private DeepLinkParams params;
    private String viewType;
    private Integer position;
    private String sku;
    private String stationID;

    Builder() {
    }

    @Override
    public ViewType.Builder params(DeepLinkParams params) {
      this.params = params;
      return this;
    }

    @Override
    public ViewType.Builder viewType(String viewType) {
      // A null is rejected here at once, so the exception points at the caller that passed it and
      // not at build().
      if (viewType == null) {
        throw new NullPointerException("Null viewType");
      }
      this.viewType = viewType;
      return this;
    }

    @Override
    public ViewType.Builder position(Integer position) {
      this.position = position;
      return this;
    }

    @Override
    public ViewType.Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    @Override
    public ViewType.Builder stationID(String stationID) {
      this.stationID = stationID;
      return this;
    }

    @Override
    public ViewType build() {
      // This collects the names of unset required properties. viewType is the only one, so the
      // message is "Missing required properties: viewType".
      String missing = "";
      if (this.viewType == null) {
        missing += " viewType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ViewType(
          this.params,
          this.viewType,
          this.position,
          this.sku,
          this.stationID);
    }
  }
}
