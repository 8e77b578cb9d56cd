/*
 * Holds the sixteen fields of a ticket purchase request and converts them to and from JSON with
 * Moshi. The constructor passes every value to its superclass. MoshiJsonAdapter builds one
 * delegate adapter per field when it is constructed. Its fromJson collects fields by key into
 * locals and then builds an AutoValue_BuyRequest. Its toJson always writes paymentMethodEnum and
 * buys, and writes each other field only when it is non-null. The position of each key in NAMES
 * must line up with the matching case number in fromJson.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds no state of its own; it forwards all sixteen constructor values unchanged and in the same
 * order to the superclass, so that argument order must match the superclass constructor exactly.
 */
abstract class $AutoValue_BuyRequest extends $$AutoValue_BuyRequest {

  $AutoValue_BuyRequest(
      PaymentMethod paymentMethodEnum,
      List<Buy> buys,
      String startZone,
      String startStationId,
      String startStationName,
      String wabenNr,
      String date,
      Double totalPrice,
      String voucher,
      String boxId,
      String bikeBoxLocation,
      String durationId,
      String bookingPeriodType,
      Boolean reorder,
      Integer orderId,
      String unitId) {
    super(
      paymentMethodEnum,
      buys,
      startZone,
      startStationId,
      startStationName,
      wabenNr,
      date,
      totalPrice,
      voucher,
      boxId,
      bikeBoxLocation,
      durationId,
      bookingPeriodType,
      reorder,
      orderId,
      unitId);
  }

  /**
   * Needs a Moshi instance to resolve the per-field delegate adapters, so it is created with one
   * rather than looked up as a singleton.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<BuyRequest> {
    /**
     * The index of each name is the case number used in fromJson (0 is paymentMethodEnum, 15 is
     * unitId); inserting or reordering a name without renumbering the switch sends values into the
     * wrong fields.
     */
    private static final String[] NAMES = {"paymentMethodEnum", "buys", "startZone", "startStationId", "startStationName", "wabenNr", "date", "totalPrice", "voucher", "boxId", "bikeBoxLocation", "durationId", "bookingPeriodType", "reorder", "orderId", "unitId",};
    /**
     * Pre-encodes the names once so reader.selectName can match a key and return its index in
     * NAMES, or -1 when the key is unknown.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PaymentMethod> paymentMethodEnumAdapter;
    private final JsonAdapter<List<Buy>> buysAdapter;
    private final JsonAdapter<String> startZoneAdapter;
    private final JsonAdapter<String> startStationIdAdapter;
    private final JsonAdapter<String> startStationNameAdapter;
    private final JsonAdapter<String> wabenNrAdapter;
    private final JsonAdapter<String> dateAdapter;
    private final JsonAdapter<Double> totalPriceAdapter;
    private final JsonAdapter<String> voucherAdapter;
    private final JsonAdapter<String> boxIdAdapter;
    private final JsonAdapter<String> bikeBoxLocationAdapter;
    private final JsonAdapter<String> durationIdAdapter;
    private final JsonAdapter<String> bookingPeriodTypeAdapter;
    private final JsonAdapter<Boolean> reorderAdapter;
    private final JsonAdapter<Integer> orderIdAdapter;
    private final JsonAdapter<String> unitIdAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Passing null as the type makes the helper use the declared return type of the
      // paymentMethodEnum accessor, plus any JSON qualifier annotations found on that accessor.
      this.paymentMethodEnumAdapter = adapterWithQualifier(moshi, "paymentMethodEnum", null);
      // Built for the parameterized type List<Buy> and, like the paymentMethodEnum adapter, not
      // wrapped in nullSafe, unlike every adapter below it.
      this.buysAdapter = adapter(moshi, Types.newParameterizedType(List.class, Buy.class));
      // With nullSafe, a JSON null is read back as a Java null instead of reaching the String
      // adapter itself.
      this.startZoneAdapter = adapter(moshi, String.class).nullSafe();
      this.startStationIdAdapter = adapter(moshi, String.class).nullSafe();
      this.startStationNameAdapter = adapter(moshi, String.class).nullSafe();
      this.wabenNrAdapter = adapter(moshi, String.class).nullSafe();
      this.dateAdapter = adapter(moshi, String.class).nullSafe();
      this.totalPriceAdapter = adapter(moshi, Double.class).nullSafe();
      this.voucherAdapter = adapter(moshi, String.class).nullSafe();
      this.boxIdAdapter = adapter(moshi, String.class).nullSafe();
      this.bikeBoxLocationAdapter = adapter(moshi, String.class).nullSafe();
      this.durationIdAdapter = adapter(moshi, String.class).nullSafe();
      this.bookingPeriodTypeAdapter = adapter(moshi, String.class).nullSafe();
      this.reorderAdapter = adapter(moshi, Boolean.class).nullSafe();
      this.orderIdAdapter = adapter(moshi, Integer.class).nullSafe();
      this.unitIdAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Finds the public no-argument accessor named methodName on BuyRequest by reflection and asks
     * Moshi for an adapter for its type, restricted by that accessor's qualifier annotations. This
     * lets an annotation on the accessor select a custom adapter.
     */
    private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
      try {
        Method method = BuyRequest.class.getMethod(methodName);
        Set<Annotation> qualifiers = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          // Keeps only annotations whose own annotation type carries @JsonQualifier, because Moshi
          // looks adapters up by type plus qualifier set and would not match other annotations.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }
        Type returnType = method.getGenericReturnType();
        Type resultType = type;
        // If a type argument is given, a parameterized return type is rebuilt around it. A
        // type-variable return type keeps the given type, and any other return type is used as is.
        // With a null type, the return type is always used.
        if (type != null) {
          if (returnType instanceof ParameterizedType) {
            resultType = Types.newParameterizedType(((ParameterizedType) returnType).getRawType(), type);
          } else if (!(returnType instanceof TypeVariable)) {
            resultType = returnType;
          }
        } else {
          resultType = returnType;
        }
        return moshi.adapter(resultType, qualifiers);
      } catch (NoSuchMethodException e) {
        // A missing accessor becomes an unchecked exception, so it surfaces as soon as the adapter
        // is constructed rather than during parsing.
        throw new RuntimeException("No method named " + methodName, e);
      }
    }

    @Override
    public BuyRequest fromJson(JsonReader reader) throws IOException {
      // Consumes one JSON object; every field starts as null, so a key absent from the input
      // yields a null field.
      reader.beginObject();
      PaymentMethod paymentMethodEnum = null;
      List<Buy> buys = null;
      String startZone = null;
      String startStationId = null;
      String startStationName = null;
      String wabenNr = null;
      String date = null;
      Double totalPrice = null;
      String voucher = null;
      String boxId = null;
      String bikeBoxLocation = null;
      String durationId = null;
      String bookingPeriodType = null;
      Boolean reorder = null;
      Integer orderId = null;
      String unitId = null;
      // Keys may appear in any order; if a key appears twice, the later value overwrites the
      // earlier one.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            // The unknown key has not been consumed yet, so its name and then its value are
            // skipped to keep the reader positioned on the next key.
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            paymentMethodEnum = paymentMethodEnumAdapter.fromJson(reader);
            break;
          case 1:
            buys = buysAdapter.fromJson(reader);
            break;
          case 2:
            startZone = startZoneAdapter.fromJson(reader);
            break;
          case 3:
            startStationId = startStationIdAdapter.fromJson(reader);
            break;
          case 4:
            startStationName = startStationNameAdapter.fromJson(reader);
            break;
          case 5:
            wabenNr = wabenNrAdapter.fromJson(reader);
            break;
          case 6:
            date = dateAdapter.fromJson(reader);
            break;
          case 7:
            totalPrice = totalPriceAdapter.fromJson(reader);
            break;
          case 8:
            voucher = voucherAdapter.fromJson(reader);
            break;
          case 9:
            boxId = boxIdAdapter.fromJson(reader);
            break;
          case 10:
            bikeBoxLocation = bikeBoxLocationAdapter.fromJson(reader);
            break;
          case 11:
            durationId = durationIdAdapter.fromJson(reader);
            break;
          case 12:
            bookingPeriodType = bookingPeriodTypeAdapter.fromJson(reader);
            break;
          case 13:
            reorder = reorderAdapter.fromJson(reader);
            break;
          case 14:
            orderId = orderIdAdapter.fromJson(reader);
            break;
          case 15:
            unitId = unitIdAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      // Closes the object before building the result, so malformed trailing input raises an
      // exception before any BuyRequest is returned.
      reader.endObject();
      return new AutoValue_BuyRequest(
          paymentMethodEnum,
          buys,
          startZone,
          startStationId,
          startStationName,
          wabenNr,
          date,
          totalPrice,
          voucher,
          boxId,
          bikeBoxLocation,
          durationId,
          bookingPeriodType,
          reorder,
          orderId,
          unitId);
    }

    @Override
    public void toJson(JsonWriter writer, BuyRequest object) throws IOException {
      // Field order in the output follows this method, not the order of the input that was read.
      writer.beginObject();
      writer.name("paymentMethodEnum");
      // paymentMethodEnum and buys are written unconditionally, even when null, so their keys are
      // always present in the output.
      paymentMethodEnumAdapter.toJson(writer, object.paymentMethodEnum());
      writer.name("buys");
      buysAdapter.toJson(writer, object.buys());
      // From here on, a null field is omitted entirely rather than written as a JSON null; reading
      // that output back still gives null, because a missing key leaves the local at null.
      String startZone = object.startZone();
      if (startZone != null) {
        writer.name("startZone");
        startZoneAdapter.toJson(writer, startZone);
      }
      String startStationId = object.startStationId();
      if (startStationId != null) {
        writer.name("startStationId");
        startStationIdAdapter.toJson(writer, startStationId);
      }
      String startStationName = object.startStationName();
      if (startStationName != null) {
        writer.name("startStationName");
        startStationNameAdapter.toJson(writer, startStationName);
      }
      String wabenNr = object.wabenNr();
      if (wabenNr != null) {
        writer.name("wabenNr");
        wabenNrAdapter.toJson(writer, wabenNr);
      }
      String date = object.date();
      if (date != null) {
        writer.name("date");
        dateAdapter.toJson(writer, date);
      }
      Double totalPrice = object.totalPrice();
      if (totalPrice != null) {
        writer.name("totalPrice");
        totalPriceAdapter.toJson(writer, totalPrice);
      }
      String voucher = object.voucher();
      if (voucher != null) {
        writer.name("voucher");
        voucherAdapter.toJson(writer, voucher);
      }
      String boxId = object.boxId();
      if (boxId != null) {
        writer.name("boxId");
        boxIdAdapter.toJson(writer, boxId);
      }
      String bikeBoxLocation = object.bikeBoxLocation();
      if (bikeBoxLocation != null) {
        writer.name("bikeBoxLocation");
        bikeBoxLocationAdapter.toJson(writer, bikeBoxLocation);
      }
      String durationId = object.durationId();
      if (durationId != null) {
        writer.name("durationId");
        durationIdAdapter.toJson(writer, durationId);
      }
      String bookingPeriodType = object.bookingPeriodType();
      if (bookingPeriodType != null) {
        writer.name("bookingPeriodType");
        bookingPeriodTypeAdapter.toJson(writer, bookingPeriodType);
      }
      Boolean reorder = object.reorder();
      if (reorder != null) {
        writer.name("reorder");
        reorderAdapter.toJson(writer, reorder);
      }
      Integer orderId = object.orderId();
      if (orderId != null) {
        writer.name("orderId");
        orderIdAdapter.toJson(writer, orderId);
      }
      String unitId = object.unitId();
      if (unitId != null) {
        writer.name("unitId");
        unitIdAdapter.toJson(writer, unitId);
      }
      writer.endObject();
    }
  }
}
