/*
 * Converts Ticket values to and from JSON with Moshi. The abstract class only forwards its 26
 * constructor arguments to $$AutoValue_Ticket, and the nested MoshiJsonAdapter holds one delegate
 * adapter per property, fetched once in its constructor. fromJson reads keys in any order into
 * locals seeded with defaults and then constructs an AutoValue_Ticket. toJson writes the
 * properties in a fixed order. Several JSON keys differ from the Java property names, so NAMES,
 * the switch cases and the names passed to writer.name must change together.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
abstract class $AutoValue_Ticket extends $$AutoValue_Ticket {

  $AutoValue_Ticket(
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
    super(sku,name,type,price,custom1,custom3,productId,tags,options,relatedProductIds,passengerType,description,attrs,notifications,efaPS,tarifDescription,mnoAllowed,tabbedTags,manyTabs,manufacturerName,dateAvailable,expiryDate,custom1Dec,dateBuyable,sortOrder,additionalDescription);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Ticket> {

    /**
     * Index in this array is the case number in fromJson. Keys that differ from their property:
     * priceIncTax holds price, id holds productId, opts holds options, customAttrArray holds
     * attrs, contents holds notifications, and custom1Int holds sortOrder.
     */
    private static final String[] NAMES = new String[] {"sku","name","type","priceIncTax","custom1","custom3","id","tags","opts","relatedProductIds","passengerType","description","customAttrArray","contents","efaPS","tarifDescription","mnoAllowed","tabbedTags","manyTabs","manufacturerName","dateAvailable","expiryDate","custom1Dec","dateBuyable","custom1Int","additionalDescription",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> skuAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<Integer> typeAdapter;
    private final JsonAdapter<Double> priceAdapter;
    private final JsonAdapter<String> custom1Adapter;
    private final JsonAdapter<String> custom3Adapter;
    private final JsonAdapter<Integer> productIdAdapter;
    private final JsonAdapter<List<Tag>> tagsAdapter;
    private final JsonAdapter<List<TicketOption>> optionsAdapter;
    private final JsonAdapter<List<Integer>> relatedProductIdsAdapter;
    private final JsonAdapter<String> passengerTypeAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<List<TicketAttr>> attrsAdapter;
    private final JsonAdapter<List<TicketNotification>> notificationsAdapter;
    private final JsonAdapter<String> efaPSAdapter;
    private final JsonAdapter<String> tarifDescriptionAdapter;
    private final JsonAdapter<Boolean> mnoAllowedAdapter;
    private final JsonAdapter<List<TabbedTags>> tabbedTagsAdapter;
    private final JsonAdapter<Boolean> manyTabsAdapter;
    private final JsonAdapter<String> manufacturerNameAdapter;
    private final JsonAdapter<Date> dateAvailableAdapter;
    private final JsonAdapter<Date> expiryDateAdapter;
    private final JsonAdapter<Integer> custom1DecAdapter;
    private final JsonAdapter<Date> dateBuyableAdapter;
    private final JsonAdapter<Integer> sortOrderAdapter;
    private final JsonAdapter<String> additionalDescriptionAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.skuAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class);
      // The int, double and boolean delegates get no nullSafe wrapper, and fromJson unboxes their
      // results into primitive locals. A null result for type, priceIncTax, id, mnoAllowed or
      // manyTabs would therefore throw on unboxing.
      this.typeAdapter = adapter(moshi, int.class);
      this.priceAdapter = adapter(moshi, double.class);
      this.custom1Adapter = adapter(moshi, String.class).nullSafe();
      this.custom3Adapter = adapter(moshi, String.class).nullSafe();
      this.productIdAdapter = adapter(moshi, int.class);
      // Types.newParameterizedType builds List<Tag> so Moshi picks an adapter for the element
      // type, not a raw List adapter.
      this.tagsAdapter = adapter(moshi, Types.newParameterizedType(List.class, Tag.class));
      this.optionsAdapter = adapter(moshi, Types.newParameterizedType(List.class, TicketOption.class)).nullSafe();
      this.relatedProductIdsAdapter = adapter(moshi, Types.newParameterizedType(List.class, Integer.class)).nullSafe();
      this.passengerTypeAdapter = adapter(moshi, String.class).nullSafe();
      this.descriptionAdapter = adapter(moshi, String.class);
      this.attrsAdapter = adapter(moshi, Types.newParameterizedType(List.class, TicketAttr.class)).nullSafe();
      this.notificationsAdapter = adapter(moshi, Types.newParameterizedType(List.class, TicketNotification.class)).nullSafe();
      this.efaPSAdapter = adapter(moshi, String.class).nullSafe();
      this.tarifDescriptionAdapter = adapter(moshi, String.class).nullSafe();
      this.mnoAllowedAdapter = adapter(moshi, boolean.class);
      this.tabbedTagsAdapter = adapter(moshi, Types.newParameterizedType(List.class, TabbedTags.class)).nullSafe();
      this.manyTabsAdapter = adapter(moshi, boolean.class);
      this.manufacturerNameAdapter = adapter(moshi, String.class).nullSafe();
      // dateAvailable and expiryDate go through adapterWithQualifier and so pick up any
      // JsonQualifier annotations on Ticket's accessors, while dateBuyable uses a plain Date
      // lookup. With no qualifier found, the lookup is just the accessor's return type.
      this.dateAvailableAdapter = adapterWithQualifier(moshi, "dateAvailable", null).nullSafe();
      this.expiryDateAdapter = adapterWithQualifier(moshi, "expiryDate", null).nullSafe();
      this.custom1DecAdapter = adapter(moshi, Integer.class).nullSafe();
      this.dateBuyableAdapter = adapter(moshi, Date.class).nullSafe();
      this.sortOrderAdapter = adapter(moshi, Integer.class).nullSafe();
      this.additionalDescriptionAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Resolves an adapter from a Ticket accessor's declared return type plus its qualifier
     * annotations. getMethod finds only public methods, so the named accessor must be public,
     * possibly inherited. Otherwise the constructor fails with a RuntimeException wrapping
     * NoSuchMethodException.
     */
    private JsonAdapter adapterWithQualifier(Moshi moshi, String memberName, Type typeArg) {
      try {
        Method method = Ticket.class.getMethod(memberName);
        Set<Annotation> annotations = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          // Keeps only annotations whose own type is marked @JsonQualifier, since Moshi uses those
          // to choose a qualified adapter; others, such as @Json, are dropped.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            annotations.add(annotation);
          }
        }
        Type type = method.getGenericReturnType();
        // When typeArg is given and the return type is generic, its type argument is replaced; for
        // example, List<X> with typeArg Y becomes List<Y>. Both callers pass null, so the return
        // type is used unchanged.
        if (typeArg != null) {
          if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            type = Types.newParameterizedType(rawType, typeArg);
          }
        }
        return moshi.adapter(type, annotations);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("No method named " + memberName, e);
      }
    }

    @Override
    public Ticket fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String sku = null;
      String name = null;
      // Primitives start at 0, 0.0 and false and every reference at null, so an absent key yields
      // that default in the built Ticket.
      int type = 0;
      double price = 0.0d;
      String custom1 = null;
      String custom3 = null;
      int productId = 0;
      List<Tag> tags = null;
      List<TicketOption> options = null;
      List<Integer> relatedProductIds = null;
      String passengerType = null;
      String description = null;
      List<TicketAttr> attrs = null;
      List<TicketNotification> notifications = null;
      String efaPS = null;
      String tarifDescription = null;
      boolean mnoAllowed = false;
      List<TabbedTags> tabbedTags = null;
      boolean manyTabs = false;
      String manufacturerName = null;
      Date dateAvailable = null;
      Date expiryDate = null;
      Integer custom1Dec = null;
      Date dateBuyable = null;
      Integer sortOrder = null;
      String additionalDescription = null;
      // A repeated key overwrites the earlier value for that property.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            sku = skuAdapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case 2:
            type = typeAdapter.fromJson(reader);
            break;
          case 3:
            price = priceAdapter.fromJson(reader);
            break;
          case 4:
            custom1 = custom1Adapter.fromJson(reader);
            break;
          case 5:
            custom3 = custom3Adapter.fromJson(reader);
            break;
          case 6:
            productId = productIdAdapter.fromJson(reader);
            break;
          case 7:
            tags = tagsAdapter.fromJson(reader);
            break;
          case 8:
            options = optionsAdapter.fromJson(reader);
            break;
          case 9:
            relatedProductIds = relatedProductIdsAdapter.fromJson(reader);
            break;
          case 10:
            passengerType = passengerTypeAdapter.fromJson(reader);
            break;
          case 11:
            description = descriptionAdapter.fromJson(reader);
            break;
          case 12:
            attrs = attrsAdapter.fromJson(reader);
            break;
          case 13:
            notifications = notificationsAdapter.fromJson(reader);
            break;
          case 14:
            efaPS = efaPSAdapter.fromJson(reader);
            break;
          case 15:
            tarifDescription = tarifDescriptionAdapter.fromJson(reader);
            break;
          case 16:
            mnoAllowed = mnoAllowedAdapter.fromJson(reader);
            break;
          case 17:
            tabbedTags = tabbedTagsAdapter.fromJson(reader);
            break;
          case 18:
            manyTabs = manyTabsAdapter.fromJson(reader);
            break;
          case 19:
            manufacturerName = manufacturerNameAdapter.fromJson(reader);
            break;
          case 20:
            dateAvailable = dateAvailableAdapter.fromJson(reader);
            break;
          case 21:
            expiryDate = expiryDateAdapter.fromJson(reader);
            break;
          case 22:
            custom1Dec = custom1DecAdapter.fromJson(reader);
            break;
          case 23:
            dateBuyable = dateBuyableAdapter.fromJson(reader);
            break;
          case 24:
            sortOrder = sortOrderAdapter.fromJson(reader);
            break;
          case 25:
            additionalDescription = additionalDescriptionAdapter.fromJson(reader);
            break;
          // selectName leaves an unmatched key unread, so nextName consumes it before skipValue
          // discards its value, nested arrays or objects included.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two String fields, would still compile but put values in the wrong properties.
      return new AutoValue_Ticket(
          sku,
          name,
          type,
          price,
          custom1,
          custom3,
          productId,
          tags,
          options,
          relatedProductIds,
          passengerType,
          description,
          attrs,
          notifications,
          efaPS,
          tarifDescription,
          mnoAllowed,
          tabbedTags,
          manyTabs,
          manufacturerName,
          dateAvailable,
          expiryDate,
          custom1Dec,
          dateBuyable,
          sortOrder,
          additionalDescription);
    }

    @Override
    public void toJson(JsonWriter writer, Ticket object) throws IOException {
      writer.beginObject();
      // sku, name, type, priceIncTax, id, tags, description, mnoAllowed and manyTabs are written
      // on every call. Each other key appears only when its value is non-null, so a round trip
      // turns an explicit JSON null into an absent key.
      writer.name("sku");
      skuAdapter.toJson(writer, object.sku());
      writer.name("name");
      nameAdapter.toJson(writer, object.name());
      writer.name("type");
      typeAdapter.toJson(writer, object.type());
      writer.name("priceIncTax");
      priceAdapter.toJson(writer, object.price());
      String custom1 = object.custom1();
      if (custom1 != null) {
        writer.name("custom1");
        custom1Adapter.toJson(writer, custom1);
      }
      String custom3 = object.custom3();
      if (custom3 != null) {
        writer.name("custom3");
        custom3Adapter.toJson(writer, custom3);
      }
      writer.name("id");
      productIdAdapter.toJson(writer, object.productId());
      writer.name("tags");
      tagsAdapter.toJson(writer, object.tags());
      List<TicketOption> options = object.options();
      if (options != null) {
        writer.name("opts");
        optionsAdapter.toJson(writer, options);
      }
      List<Integer> relatedProductIds = object.relatedProductIds();
      if (relatedProductIds != null) {
        writer.name("relatedProductIds");
        relatedProductIdsAdapter.toJson(writer, relatedProductIds);
      }
      String passengerType = object.passengerType();
      if (passengerType != null) {
        writer.name("passengerType");
        passengerTypeAdapter.toJson(writer, passengerType);
      }
      writer.name("description");
      descriptionAdapter.toJson(writer, object.description());
      List<TicketAttr> attrs = object.attrs();
      if (attrs != null) {
        writer.name("customAttrArray");
        attrsAdapter.toJson(writer, attrs);
      }
      List<TicketNotification> notifications = object.notifications();
      if (notifications != null) {
        writer.name("contents");
        notificationsAdapter.toJson(writer, notifications);
      }
      String efaPS = object.efaPS();
      if (efaPS != null) {
        writer.name("efaPS");
        efaPSAdapter.toJson(writer, efaPS);
      }
      String tarifDescription = object.tarifDescription();
      if (tarifDescription != null) {
        writer.name("tarifDescription");
        tarifDescriptionAdapter.toJson(writer, tarifDescription);
      }
      writer.name("mnoAllowed");
      mnoAllowedAdapter.toJson(writer, object.mnoAllowed());
      List<TabbedTags> tabbedTags = object.tabbedTags();
      if (tabbedTags != null) {
        writer.name("tabbedTags");
        tabbedTagsAdapter.toJson(writer, tabbedTags);
      }
      writer.name("manyTabs");
      manyTabsAdapter.toJson(writer, object.manyTabs());
      String manufacturerName = object.manufacturerName();
      if (manufacturerName != null) {
        writer.name("manufacturerName");
        manufacturerNameAdapter.toJson(writer, manufacturerName);
      }
      Date dateAvailable = object.dateAvailable();
      if (dateAvailable != null) {
        writer.name("dateAvailable");
        dateAvailableAdapter.toJson(writer, dateAvailable);
      }
      Date expiryDate = object.expiryDate();
      if (expiryDate != null) {
        writer.name("expiryDate");
        expiryDateAdapter.toJson(writer, expiryDate);
      }
      Integer custom1Dec = object.custom1Dec();
      if (custom1Dec != null) {
        writer.name("custom1Dec");
        custom1DecAdapter.toJson(writer, custom1Dec);
      }
      Date dateBuyable = object.dateBuyable();
      if (dateBuyable != null) {
        writer.name("dateBuyable");
        dateBuyableAdapter.toJson(writer, dateBuyable);
      }
      Integer sortOrder = object.sortOrder();
      if (sortOrder != null) {
        // sortOrder goes out under custom1Int, the same key fromJson maps back to sortOrder.
        writer.name("custom1Int");
        sortOrderAdapter.toJson(writer, sortOrder);
      }
      String additionalDescription = object.additionalDescription();
      if (additionalDescription != null) {
        writer.name("additionalDescription");
        additionalDescriptionAdapter.toJson(writer, additionalDescription);
      }
      writer.endObject();
    }

  }

}
