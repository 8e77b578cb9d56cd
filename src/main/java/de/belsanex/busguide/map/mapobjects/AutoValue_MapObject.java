/*
 * Provides the concrete MapObject value class and a Moshi adapter that converts it to and from a
 * JSON object. The constructor only hands all 26 properties on to $AutoValue_MapObject. The
 * adapter asks Moshi for one delegate adapter per property, once, when it is constructed. fromJson
 * walks the object's keys, matches each against a prepared name table, lets the matching delegate
 * read the value into a local, and then builds the instance from those locals. toJson writes the
 * properties back in the same key order. It always writes type, id, the two coordinates and
 * distance, and leaves out any other property that is null.
 */
package de.belsanex.busguide.map.mapobjects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Concrete value class that the adapter below instantiates; it adds nothing to
 * $AutoValue_MapObject except the constructor.
 */
final class AutoValue_MapObject extends $AutoValue_MapObject {
  AutoValue_MapObject(
      String type,
      String id,
      String name,
      String locality,
      double latitude,
      double longitude,
      Boolean accessible,
      String imageName,
      String content,
      int distance,
      String externalLink,
      String externalLinkLabel,
      String externalFallbackLink,
      String additionalInfos,
      String html,
      String subtitle,
      VoucherCampaign voucherCampaign,
      String headline,
      String logoName,
      GheLocation gheLocation,
      String additionalInfoUrl,
      Integer available,
      List<MapObjectLink> links,
      List<MapObjectHtml> htmls,
      List<MapObject> attachedStations,
      List<AccessibilityPlatform> accessibilityPlatforms) {
    // Forwards every argument by position; since most of them are Strings, a change of order here
    // or in the superclass would still compile, so the order has to be kept matching by hand.
    super(type, id, name, locality, latitude, longitude, accessible, imageName, content, distance, externalLink, externalLinkLabel, externalFallbackLink, additionalInfos, html, subtitle, voucherCampaign, headline, logoName, gheLocation, additionalInfoUrl, available, links, htmls, attachedStations, accessibilityPlatforms);
  }

  /**
   * Reads and writes MapObject as a JSON object keyed by the accessor names. Only type and id are
   * required; every other reference value may be absent or null, and absent numbers read as 0.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MapObject> {
    /**
     * The switch in fromJson relies on this order.
     */
    private static final String[] NAMES = {"type", "id", "name", "locality", "latitude", "longitude", "accessible", "imageName", "content", "distance", "externalLink", "externalLinkLabel", "externalFallbackLink", "additionalInfos", "html", "subtitle", "voucherCampaign", "headline", "logoName", "gheLocation", "additionalInfoUrl", "available", "links", "htmls", "attachedStations", "accessibilityPlatforms"};

    /**
     * Prepares the names once, so selectName can match a key against the table and return its
     * index into NAMES, or -1 for any other key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * One delegate per property, all resolved in the constructor so that every read and write
     * reuses them; several are the same kind of String adapter and differ only in whether nullSafe
     * wraps them.
     */
    private final JsonAdapter<String> typeAdapter;
    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> localityAdapter;
    /**
     * Built for primitive double, so fromJson yields a Double that is unboxed into the local
     * latitude; unlike the reference properties, no nullSafe wrapper handles a JSON null here.
     */
    private final JsonAdapter<Double> latitudeAdapter;
    private final JsonAdapter<Double> longitudeAdapter;
    private final JsonAdapter<Boolean> accessibleAdapter;
    private final JsonAdapter<String> imageNameAdapter;
    private final JsonAdapter<String> contentAdapter;
    private final JsonAdapter<Integer> distanceAdapter;
    private final JsonAdapter<String> externalLinkAdapter;
    private final JsonAdapter<String> externalLinkLabelAdapter;
    private final JsonAdapter<String> externalFallbackLinkAdapter;
    private final JsonAdapter<String> additionalInfosAdapter;
    private final JsonAdapter<String> htmlAdapter;
    private final JsonAdapter<String> subtitleAdapter;
    private final JsonAdapter<VoucherCampaign> voucherCampaignAdapter;
    private final JsonAdapter<String> headlineAdapter;
    private final JsonAdapter<String> logoNameAdapter;
    private final JsonAdapter<GheLocation> gheLocationAdapter;
    private final JsonAdapter<String> additionalInfoUrlAdapter;
    private final JsonAdapter<Integer> availableAdapter;
    private final JsonAdapter<List<MapObjectLink>> linksAdapter;
    private final JsonAdapter<List<MapObjectHtml>> htmlsAdapter;
    private final JsonAdapter<List<MapObject>> attachedStationsAdapter;
    private final JsonAdapter<List<AccessibilityPlatform>> accessibilityPlatformsAdapter;

    /**
     * Five delegates, for type, id, latitude, longitude and distance, are used as Moshi returns
     * them; every other one is wrapped in nullSafe, which reads a JSON null as null and writes a
     * null value as JSON null.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.typeAdapter = adapter(moshi, String.class);
      this.idAdapter = adapter(moshi, String.class);
      this.nameAdapter = adapter(moshi, String.class).nullSafe();
      this.localityAdapter = adapter(moshi, String.class).nullSafe();
      this.latitudeAdapter = adapter(moshi, double.class);
      this.longitudeAdapter = adapter(moshi, double.class);
      this.accessibleAdapter = adapter(moshi, Boolean.class).nullSafe();
      this.imageNameAdapter = adapter(moshi, String.class).nullSafe();
      this.contentAdapter = adapter(moshi, String.class).nullSafe();
      this.distanceAdapter = adapter(moshi, int.class);
      this.externalLinkAdapter = adapter(moshi, String.class).nullSafe();
      this.externalLinkLabelAdapter = adapter(moshi, String.class).nullSafe();
      this.externalFallbackLinkAdapter = adapter(moshi, String.class).nullSafe();
      this.additionalInfosAdapter = adapter(moshi, String.class).nullSafe();
      this.htmlAdapter = adapter(moshi, String.class).nullSafe();
      this.subtitleAdapter = adapter(moshi, String.class).nullSafe();
      this.voucherCampaignAdapter = adapter(moshi, VoucherCampaign.class).nullSafe();
      this.headlineAdapter = adapter(moshi, String.class).nullSafe();
      this.logoNameAdapter = adapter(moshi, String.class).nullSafe();
      this.gheLocationAdapter = adapter(moshi, GheLocation.class).nullSafe();
      this.additionalInfoUrlAdapter = adapter(moshi, String.class).nullSafe();
      this.availableAdapter = adapter(moshi, Integer.class).nullSafe();
      // List properties need a parameterized Type, because List.class alone would lose the element
      // type and Moshi could not pick the element adapter.
      this.linksAdapter = adapter(moshi, Types.newParameterizedType(List.class, MapObjectLink.class)).nullSafe();
      this.htmlsAdapter = adapter(moshi, Types.newParameterizedType(List.class, MapObjectHtml.class)).nullSafe();
      // Nested map objects are read through whatever adapter Moshi supplies for MapObject, so an
      // attached station is itself a full map object that can carry its own attachedStations.
      this.attachedStationsAdapter = adapter(moshi, Types.newParameterizedType(List.class, MapObject.class)).nullSafe();
      this.accessibilityPlatformsAdapter = adapter(moshi, Types.newParameterizedType(List.class, AccessibilityPlatform.class)).nullSafe();
    }

    /**
     * Returns the raw JsonAdapter type, so each result can be assigned to a field of any
     * parameterized adapter type without a cast; the compiler treats those assignments as
     * unchecked.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MapObject fromJson(JsonReader reader) throws IOException {
      // Expects the reader to be at the start of a JSON object; any other token makes beginObject
      // throw.
      reader.beginObject();
      // Every property starts at its default, so for {"type":"stop","id":"7"} the loop sets only
      // type and id, and the result has latitude 0.0, distance 0 and name null.
      String type = null;
      String id = null;
      String name = null;
      String locality = null;
      double latitude = 0.0d;
      double longitude = 0.0d;
      Boolean accessible = null;
      String imageName = null;
      String content = null;
      int distance = 0;
      String externalLink = null;
      String externalLinkLabel = null;
      String externalFallbackLink = null;
      String additionalInfos = null;
      String html = null;
      String subtitle = null;
      VoucherCampaign voucherCampaign = null;
      String headline = null;
      String logoName = null;
      GheLocation gheLocation = null;
      String additionalInfoUrl = null;
      Integer available = null;
      List<MapObjectLink> links = null;
      List<MapObjectHtml> htmls = null;
      List<MapObject> attachedStations = null;
      List<AccessibilityPlatform> accessibilityPlatforms = null;
      // Keys may come in any order; if a key appears twice, the later value overwrites the earlier
      // one, because each case simply assigns.
      while (reader.hasNext()) {
        // selectName consumes a matched name and returns its index in NAMES, so the case numbers
        // below are positions in that array; for a key such as "foo" it returns -1 and leaves the
        // name unread.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 1:
            id = this.idAdapter.fromJson(reader);
            break;
          case 2:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 3:
            locality = this.localityAdapter.fromJson(reader);
            break;
          case 4:
            latitude = this.latitudeAdapter.fromJson(reader);
            break;
          case 5:
            longitude = this.longitudeAdapter.fromJson(reader);
            break;
          case 6:
            accessible = this.accessibleAdapter.fromJson(reader);
            break;
          case 7:
            imageName = this.imageNameAdapter.fromJson(reader);
            break;
          case 8:
            content = this.contentAdapter.fromJson(reader);
            break;
          case 9:
            distance = this.distanceAdapter.fromJson(reader);
            break;
          case 10:
            externalLink = this.externalLinkAdapter.fromJson(reader);
            break;
          case 11:
            externalLinkLabel = this.externalLinkLabelAdapter.fromJson(reader);
            break;
          case 12:
            externalFallbackLink = this.externalFallbackLinkAdapter.fromJson(reader);
            break;
          case 13:
            additionalInfos = this.additionalInfosAdapter.fromJson(reader);
            break;
          case 14:
            html = this.htmlAdapter.fromJson(reader);
            break;
          case 15:
            subtitle = this.subtitleAdapter.fromJson(reader);
            break;
          case 16:
            voucherCampaign = this.voucherCampaignAdapter.fromJson(reader);
            break;
          case 17:
            headline = this.headlineAdapter.fromJson(reader);
            break;
          case 18:
            logoName = this.logoNameAdapter.fromJson(reader);
            break;
          case 19:
            gheLocation = this.gheLocationAdapter.fromJson(reader);
            break;
          case 20:
            additionalInfoUrl = this.additionalInfoUrlAdapter.fromJson(reader);
            break;
          case 21:
            available = this.availableAdapter.fromJson(reader);
            break;
          case 22:
            links = this.linksAdapter.fromJson(reader);
            break;
          case 23:
            htmls = this.htmlsAdapter.fromJson(reader);
            break;
          case 24:
            attachedStations = this.attachedStationsAdapter.fromJson(reader);
            break;
          case 25:
            accessibilityPlatforms = this.accessibilityPlatformsAdapter.fromJson(reader);
            break;
          default:
            // Unknown keys are skipped together with their values.
            reader.nextName();
            reader.skipValue();
        }
      }
      // Consumes the closing brace and leaves the reader after this object, which matters when the
      // object is an element of an enclosing list such as attachedStations.
      reader.endObject();
      // Any value absent from the JSON is passed on as its default; this method itself rejects
      // none of them.
      return new AutoValue_MapObject(type, id, name, locality, latitude, longitude, accessible, imageName, content, distance, externalLink, externalLinkLabel, externalFallbackLink, additionalInfos, html, subtitle, voucherCampaign, headline, logoName, gheLocation, additionalInfoUrl, available, links, htmls, attachedStations, accessibilityPlatforms);
    }

    @Override
    public void toJson(JsonWriter writer, MapObject object) throws IOException {
      // Writes one JSON object whose keys follow the order of NAMES.
      writer.beginObject();
      // type, id, latitude, longitude and distance are written unconditionally; every other
      // property is guarded by a null check.
      writer.name("type");
      this.typeAdapter.toJson(writer, object.type());
      writer.name("id");
      this.idAdapter.toJson(writer, object.id());
      // A null property gets no key at all rather than a JSON null; reading the output back
      // through fromJson still yields null for it, since absent keys keep their null default.
      String name = object.name();
      if (name != null) {
        writer.name("name");
        this.nameAdapter.toJson(writer, name);
      }
      String locality = object.locality();
      if (locality != null) {
        writer.name("locality");
        this.localityAdapter.toJson(writer, locality);
      }
      writer.name("latitude");
      // latitude() returns a primitive that is autoboxed for the Double adapter, so a value is
      // always written, 0.0 included.
      this.latitudeAdapter.toJson(writer, object.latitude());
      writer.name("longitude");
      this.longitudeAdapter.toJson(writer, object.longitude());
      Boolean accessible = object.accessible();
      if (accessible != null) {
        writer.name("accessible");
        this.accessibleAdapter.toJson(writer, accessible);
      }
      String imageName = object.imageName();
      if (imageName != null) {
        writer.name("imageName");
        this.imageNameAdapter.toJson(writer, imageName);
      }
      String content = object.content();
      if (content != null) {
        writer.name("content");
        this.contentAdapter.toJson(writer, content);
      }
      writer.name("distance");
      this.distanceAdapter.toJson(writer, object.distance());
      String externalLink = object.externalLink();
      if (externalLink != null) {
        writer.name("externalLink");
        this.externalLinkAdapter.toJson(writer, externalLink);
      }
      String externalLinkLabel = object.externalLinkLabel();
      if (externalLinkLabel != null) {
        writer.name("externalLinkLabel");
        this.externalLinkLabelAdapter.toJson(writer, externalLinkLabel);
      }
      String externalFallbackLink = object.externalFallbackLink();
      if (externalFallbackLink != null) {
        writer.name("externalFallbackLink");
        this.externalFallbackLinkAdapter.toJson(writer, externalFallbackLink);
      }
      String additionalInfos = object.additionalInfos();
      if (additionalInfos != null) {
        writer.name("additionalInfos");
        this.additionalInfosAdapter.toJson(writer, additionalInfos);
      }
      String html = object.html();
      if (html != null) {
        writer.name("html");
        this.htmlAdapter.toJson(writer, html);
      }
      String subtitle = object.subtitle();
      if (subtitle != null) {
        writer.name("subtitle");
        this.subtitleAdapter.toJson(writer, subtitle);
      }
      VoucherCampaign voucherCampaign = object.voucherCampaign();
      if (voucherCampaign != null) {
        writer.name("voucherCampaign");
        this.voucherCampaignAdapter.toJson(writer, voucherCampaign);
      }
      String headline = object.headline();
      if (headline != null) {
        writer.name("headline");
        this.headlineAdapter.toJson(writer, headline);
      }
      String logoName = object.logoName();
      if (logoName != null) {
        writer.name("logoName");
        this.logoNameAdapter.toJson(writer, logoName);
      }
      GheLocation gheLocation = object.gheLocation();
      if (gheLocation != null) {
        writer.name("gheLocation");
        this.gheLocationAdapter.toJson(writer, gheLocation);
      }
      String additionalInfoUrl = object.additionalInfoUrl();
      if (additionalInfoUrl != null) {
        writer.name("additionalInfoUrl");
        this.additionalInfoUrlAdapter.toJson(writer, additionalInfoUrl);
      }
      Integer available = object.available();
      if (available != null) {
        writer.name("available");
        this.availableAdapter.toJson(writer, available);
      }
      List<MapObjectLink> links = object.links();
      if (links != null) {
        writer.name("links");
        this.linksAdapter.toJson(writer, links);
      }
      List<MapObjectHtml> htmls = object.htmls();
      if (htmls != null) {
        writer.name("htmls");
        this.htmlsAdapter.toJson(writer, htmls);
      }
      // Each attached station is written by Moshi's MapObject adapter, so the nesting goes as deep
      // as the objects do.
      List<MapObject> attachedStations = object.attachedStations();
      if (attachedStations != null) {
        writer.name("attachedStations");
        this.attachedStationsAdapter.toJson(writer, attachedStations);
      }
      List<AccessibilityPlatform> accessibilityPlatforms = object.accessibilityPlatforms();
      if (accessibilityPlatforms != null) {
        writer.name("accessibilityPlatforms");
        this.accessibilityPlatformsAdapter.toJson(writer, accessibilityPlatforms);
      }
      // Closes the object; the writer needs each beginObject paired with an endObject to emit
      // valid JSON.
      writer.endObject();
    }
  }
}
