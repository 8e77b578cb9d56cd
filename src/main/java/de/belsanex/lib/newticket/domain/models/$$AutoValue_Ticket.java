/*
 * Holds one ticket product as an immutable value with twenty-six properties. Of these, sku, name,
 * tags and description must be non-null; the others may be null or are primitives. The constructor
 * checks those four and stores every argument as passed, and the accessors return the fields. Some
 * accessors carry Moshi @Json key names: price comes from "priceIncTax" and productId from "id".
 * Two Date accessors carry UnixTimeAdapter's UnixTime annotation. equals, hashCode and toString
 * cover all fields in the same order, so equal tickets always have equal hashes.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import de.belsanex.lib.newticket.utils.UnixTimeAdapter;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_Ticket extends Ticket {

  private final String sku;

  private final String name;

  private final int type;

  /**
   * Compared and hashed by its bit pattern rather than with ==, which affects NaN and signed zero.
   */
  private final double price;

  private final String custom1;

  private final String custom3;

  private final int productId;

  /**
   * Required. The list reference is kept as given, so later changes to the caller's list show up
   * in this ticket and alter its equals and hashCode.
   */
  private final List<Tag> tags;

  private final List<TicketOption> options;

  private final List<Integer> relatedProductIds;

  private final String passengerType;

  private final String description;

  private final List<TicketAttr> attrs;

  private final List<TicketNotification> notifications;

  private final String efaPS;

  private final String tarifDescription;

  private final boolean mnoAllowed;

  private final List<TabbedTags> tabbedTags;

  private final boolean manyTabs;

  private final String manufacturerName;

  /**
   * Date is mutable and is stored by reference, so changing the passed Date later changes this
   * ticket's equality and hash.
   */
  private final Date dateAvailable;

  private final Date expiryDate;

  private final Integer custom1Dec;

  /**
   * Unlike dateAvailable and expiryDate, this Date has no UnixTime annotation on its accessor.
   */
  private final Date dateBuyable;

  private final Integer sortOrder;

  private final String additionalDescription;

  /**
   * Only sku, name, tags and description are checked, in that order, so the first null among them
   * sets the exception message. The primitive parameters type, price, productId, mnoAllowed and
   * manyTabs cannot be null and need no check.
   */
  $$AutoValue_Ticket(
      String sku,
      String name,
      int type,
      double price,
      String custom1,
      String custom3,
      int productId,
      List<Tag> tags,
      List<TicketOption> options,
      List<Integer> relatedProductIds,
      String passengerType,
      String description,
      List<TicketAttr> attrs,
      List<TicketNotification> notifications,
      String efaPS,
      String tarifDescription,
      boolean mnoAllowed,
      List<TabbedTags> tabbedTags,
      boolean manyTabs,
      String manufacturerName,
      Date dateAvailable,
      Date expiryDate,
      Integer custom1Dec,
      Date dateBuyable,
      Integer sortOrder,
      String additionalDescription) {
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.type = type;
    this.price = price;
    this.custom1 = custom1;
    this.custom3 = custom3;
    this.productId = productId;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    this.options = options;
    this.relatedProductIds = relatedProductIds;
    this.passengerType = passengerType;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.attrs = attrs;
    this.notifications = notifications;
    this.efaPS = efaPS;
    this.tarifDescription = tarifDescription;
    this.mnoAllowed = mnoAllowed;
    this.tabbedTags = tabbedTags;
    this.manyTabs = manyTabs;
    this.manufacturerName = manufacturerName;
    this.dateAvailable = dateAvailable;
    this.expiryDate = expiryDate;
    this.custom1Dec = custom1Dec;
    this.dateBuyable = dateBuyable;
    this.sortOrder = sortOrder;
    this.additionalDescription = additionalDescription;
  }

  @Override
  public String sku() {
    return sku;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  @Json(name = "priceIncTax")
  public double price() {
    return price;
  }

  @Override
  @Json(name = "custom1")
  public String custom1() {
    return custom1;
  }

  @Override
  @Json(name = "custom3")
  public String custom3() {
    return custom3;
  }

  /**
   * productId is read from and written to the JSON key "id".
   */
  @Override
  @Json(name = "id")
  public int productId() {
    return productId;
  }

  @Override
  public List<Tag> tags() {
    return tags;
  }

  @Override
  @Json(name = "opts")
  public List<TicketOption> options() {
    return options;
  }

  @Override
  public List<Integer> relatedProductIds() {
    return relatedProductIds;
  }

  @Override
  public String passengerType() {
    return passengerType;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  @Json(name = "customAttrArray")
  public List<TicketAttr> attrs() {
    return attrs;
  }

  @Override
  @Json(name = "contents")
  public List<TicketNotification> notifications() {
    return notifications;
  }

  @Override
  public String efaPS() {
    return efaPS;
  }

  @Override
  public String tarifDescription() {
    return tarifDescription;
  }

  @Override
  public boolean mnoAllowed() {
    return mnoAllowed;
  }

  @Override
  public List<TabbedTags> tabbedTags() {
    return tabbedTags;
  }

  @Override
  public boolean manyTabs() {
    return manyTabs;
  }

  @Override
  public String manufacturerName() {
    return manufacturerName;
  }

  /**
   * This accessor and expiryDate both carry UnixTimeAdapter's UnixTime annotation; dateBuyable
   * does not.
   */
  @Override
  @UnixTimeAdapter.UnixTime
  public Date dateAvailable() {
    return dateAvailable;
  }

  @Override
  @UnixTimeAdapter.UnixTime
  public Date expiryDate() {
    return expiryDate;
  }

  @Override
  public Integer custom1Dec() {
    return custom1Dec;
  }

  @Override
  public Date dateBuyable() {
    return dateBuyable;
  }

  /**
   * sortOrder uses the JSON key "custom1Int", whereas custom1Dec keeps its own name as its key.
   */
  @Override
  @Json(name = "custom1Int")
  public Integer sortOrder() {
    return sortOrder;
  }

  @Override
  public String additionalDescription() {
    return additionalDescription;
  }

  @Override
  public String toString() {
    // Prints every field, and nested lists print through their own toString, so the output grows
    // with the size of tags, options and the other lists.
    return "Ticket{"
         + "sku=" + sku + ", "
         + "name=" + name + ", "
         + "type=" + type + ", "
         + "price=" + price + ", "
         + "custom1=" + custom1 + ", "
         + "custom3=" + custom3 + ", "
         + "productId=" + productId + ", "
         + "tags=" + tags + ", "
         + "options=" + options + ", "
         + "relatedProductIds=" + relatedProductIds + ", "
         + "passengerType=" + passengerType + ", "
         + "description=" + description + ", "
         + "attrs=" + attrs + ", "
         + "notifications=" + notifications + ", "
         + "efaPS=" + efaPS + ", "
         + "tarifDescription=" + tarifDescription + ", "
         + "mnoAllowed=" + mnoAllowed + ", "
         + "tabbedTags=" + tabbedTags + ", "
         + "manyTabs=" + manyTabs + ", "
         + "manufacturerName=" + manufacturerName + ", "
         + "dateAvailable=" + dateAvailable + ", "
         + "expiryDate=" + expiryDate + ", "
         + "custom1Dec=" + custom1Dec + ", "
         + "dateBuyable=" + dateBuyable + ", "
         + "sortOrder=" + sortOrder + ", "
         + "additionalDescription=" + additionalDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ticket) {
      Ticket that = (Ticket) o;
      // Reference fields use equals, and a nullable one matches only when both sides are null or
      // both are equal. The int and boolean fields use ==. price uses doubleToLongBits, so two NaN
      // prices are equal while 0.0 and -0.0 are not. Lists compare element by element, in order.
      return (this.sku.equals(that.sku()))
           && (this.name.equals(that.name()))
           && (this.type == that.type())
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()))
           && ((this.custom1 == null) ? (that.custom1() == null) : this.custom1.equals(that.custom1()))
           && ((this.custom3 == null) ? (that.custom3() == null) : this.custom3.equals(that.custom3()))
           && (this.productId == that.productId())
           && (this.tags.equals(that.tags()))
           && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
           && ((this.relatedProductIds == null) ? (that.relatedProductIds() == null) : this.relatedProductIds.equals(that.relatedProductIds()))
           && ((this.passengerType == null) ? (that.passengerType() == null) : this.passengerType.equals(that.passengerType()))
           && (this.description.equals(that.description()))
           && ((this.attrs == null) ? (that.attrs() == null) : this.attrs.equals(that.attrs()))
           && ((this.notifications == null) ? (that.notifications() == null) : this.notifications.equals(that.notifications()))
           && ((this.efaPS == null) ? (that.efaPS() == null) : this.efaPS.equals(that.efaPS()))
           && ((this.tarifDescription == null) ? (that.tarifDescription() == null) : this.tarifDescription.equals(that.tarifDescription()))
           && (this.mnoAllowed == that.mnoAllowed())
           && ((this.tabbedTags == null) ? (that.tabbedTags() == null) : this.tabbedTags.equals(that.tabbedTags()))
           && (this.manyTabs == that.manyTabs())
           && ((this.manufacturerName == null) ? (that.manufacturerName() == null) : this.manufacturerName.equals(that.manufacturerName()))
           && ((this.dateAvailable == null) ? (that.dateAvailable() == null) : this.dateAvailable.equals(that.dateAvailable()))
           && ((this.expiryDate == null) ? (that.expiryDate() == null) : this.expiryDate.equals(that.expiryDate()))
           && ((this.custom1Dec == null) ? (that.custom1Dec() == null) : this.custom1Dec.equals(that.custom1Dec()))
           && ((this.dateBuyable == null) ? (that.dateBuyable() == null) : this.dateBuyable.equals(that.dateBuyable()))
           && ((this.sortOrder == null) ? (that.sortOrder() == null) : this.sortOrder.equals(that.sortOrder()))
           && ((this.additionalDescription == null) ? (that.additionalDescription() == null) : this.additionalDescription.equals(that.additionalDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all twenty-six fields. The int fields
    // type and productId are XORed in directly, and nulls add 0.
    int h = 1;
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // Folds the 64-bit pattern of price into an int, as Double.hashCode does. For a price of 2.5
    // the bits are 0x4004000000000000: the high half 0x40040000 XOR the low half 0 gives
    // 0x40040000.
    h ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    h *= 1000003;
    h ^= (custom1 == null) ? 0 : custom1.hashCode();
    h *= 1000003;
    h ^= (custom3 == null) ? 0 : custom3.hashCode();
    h *= 1000003;
    h ^= productId;
    h *= 1000003;
    h ^= tags.hashCode();
    h *= 1000003;
    h ^= (options == null) ? 0 : options.hashCode();
    h *= 1000003;
    h ^= (relatedProductIds == null) ? 0 : relatedProductIds.hashCode();
    h *= 1000003;
    h ^= (passengerType == null) ? 0 : passengerType.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (attrs == null) ? 0 : attrs.hashCode();
    h *= 1000003;
    h ^= (notifications == null) ? 0 : notifications.hashCode();
    h *= 1000003;
    h ^= (efaPS == null) ? 0 : efaPS.hashCode();
    h *= 1000003;
    h ^= (tarifDescription == null) ? 0 : tarifDescription.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
    h ^= mnoAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= (tabbedTags == null) ? 0 : tabbedTags.hashCode();
    h *= 1000003;
    h ^= manyTabs ? 1231 : 1237;
    h *= 1000003;
    h ^= (manufacturerName == null) ? 0 : manufacturerName.hashCode();
    h *= 1000003;
    h ^= (dateAvailable == null) ? 0 : dateAvailable.hashCode();
    h *= 1000003;
    h ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
    h *= 1000003;
    h ^= (custom1Dec == null) ? 0 : custom1Dec.hashCode();
    h *= 1000003;
    h ^= (dateBuyable == null) ? 0 : dateBuyable.hashCode();
    h *= 1000003;
    h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
    h *= 1000003;
    h ^= (additionalDescription == null) ? 0 : additionalDescription.hashCode();
    return h;
  }

}
