package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.UnixTimeAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A product of the ticket shop's catalogue.
 */
public abstract class Ticket {

  /**
   * Product type of a multi-ticket (several rides, devalued one by one); purchased multi-tickets
   * carry the same type.
   */
  public static final int TYPE_MULTI_TICKET = 5;

  /**
   * The input a product asks for before it can be put into the cart.
   */
  public enum Tag {
    START_STOP, START_ZONE, SECOND_ZONE, START_WABE, ZIEL_WABE, DAY, START_DAY, MONTH, REGION, BOX, DURATION;

    /**
     * The tag of that name, in any case; null for a name that is no tag.
     */
    public static Tag fromName(String name) {
      if (name == null) {
        return null;
      }
      try {
        return valueOf(name.trim().toUpperCase(Locale.US));
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
  }

  /**
   * A tag as it is written in JSON.
   */
  public abstract static class TagJson {

    public abstract String name();

    public static Builder builder() {
      return new $AutoValue_Ticket_TagJson.Builder();
    }

    public abstract static class Builder {

      public abstract TagJson build();

      public abstract Builder name(String name);

    }

    public static JsonAdapter<TagJson> jsonAdapter(Moshi moshi) {
      return new AutoValue_Ticket_TagJson.MoshiJsonAdapter(moshi);
    }
  }

  public abstract String sku();

  public abstract String name();

  public abstract int type();

  public abstract double price();

  public abstract String custom1();

  public abstract String custom3();

  public abstract int productId();

  public abstract List<Tag> tags();

  public abstract List<TicketOption> options();

  public abstract List<Integer> relatedProductIds();

  public abstract String passengerType();

  public abstract String description();

  public abstract List<TicketAttr> attrs();

  public abstract List<TicketNotification> notifications();

  public abstract String efaPS();

  public abstract String tarifDescription();

  public abstract boolean mnoAllowed();

  public abstract List<TabbedTags> tabbedTags();

  public abstract boolean manyTabs();

  public abstract String manufacturerName();

  @UnixTimeAdapter.UnixTime
  public abstract Date dateAvailable();

  @UnixTimeAdapter.UnixTime
  public abstract Date expiryDate();

  public abstract Integer custom1Dec();

  public abstract Date dateBuyable();

  public abstract Integer sortOrder();

  public abstract String additionalDescription();

  public abstract Ticket withCustom3(String custom3);

  public abstract Ticket withPrice(double price);

  public abstract Ticket withDateBuyable(Date dateBuyable);

  /**
   * True for a product whose attribute "zeittarif" is "true": its price depends on the relation
   * between two wabes.
   */
  public boolean isZeittarif() {
    return attrs() != null && hasAttr("zeittarif");
  }

  /**
   * True for a product whose attribute "bartarif" is "true": it is sold at the cash fare.
   */
  public boolean isBartarif() {
    return attrs() != null && hasAttr("bartarif");
  }

  public boolean isMultiTicket() {
    return type() == TYPE_MULTI_TICKET;
  }

  /**
   * True for the ticket of a bike box: the product asks for a box.
   */
  public boolean isBikeBoxTicket() {
    return tags() != null && tags().contains(Tag.BOX);
  }

  /**
   * The price rounded to whole cents.
   */
  public double roundedPrice() {
    return Math.round(price() * 100d) / 100d;
  }

  private boolean hasAttr(String name) {
    for (TicketAttr attr : attrs()) {
      if (name.equalsIgnoreCase(attr.name()) && "true".equalsIgnoreCase(attr.value())) {
        return true;
      }
    }
    return false;
  }

  public static JsonAdapter<Ticket> jsonAdapter(Moshi moshi) {
    return new AutoValue_Ticket.MoshiJsonAdapter(moshi);
  }
}
