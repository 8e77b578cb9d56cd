/*
 * Converts MapObject values to and from JSON objects with a Gson TypeAdapter nested in an abstract
 * class whose constructor only forwards its 26 values to its superclass. write emits the 26 keys
 * in one fixed order, and read accepts them in any order, collects them into locals and then
 * builds an AutoValue_MapObject from them. Both directions share per-type adapters that are
 * fetched lazily from the Gson instance and cached in volatile fields, so the first use of each
 * value type triggers a lookup and later uses reuse it. Nested objects and lists are handed to
 * whatever adapters that Gson instance resolves for their types.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state or logic of its own beyond the nested adapter, so the field values live in the
 * superclass chain and this layer only passes them through.
 */
abstract class $$AutoValue_MapObject extends $$$AutoValue_MapObject {
  /**
   * Passes every argument to the superclass in the same order as received; a reordering here would
   * silently swap same-typed values, for example the many String fields, with no compile error.
   */
  $$AutoValue_MapObject(String type, String id, String name, String locality, double latitude, double longitude, Boolean accessible, String imageName, String content, int distance, String externalLink, String externalLinkLabel, String externalFallbackLink, String additionalInfos, String html, String subtitle, VoucherCampaign voucherCampaign, String headline, String logoName, GheLocation gheLocation, String additionalInfoUrl, Integer available, List<MapObjectLink> links, List<MapObjectHtml> htmls, List<MapObject> attachedStations, List<AccessibilityPlatform> accessibilityPlatforms) {
    super(type, id, name, locality, latitude, longitude, accessible, imageName, content, distance, externalLink, externalLinkLabel, externalFallbackLink, additionalInfos, html, subtitle, voucherCampaign, headline, logoName, gheLocation, additionalInfoUrl, available, links, htmls, attachedStations, accessibilityPlatforms);
  }

  /**
   * One instance serves every MapObject written or read through the Gson instance it was built
   * with, and it keeps only the cached adapters between calls, so it holds no per-document state.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MapObject> {
    /**
     * Source of every delegate adapter; adapters obtained from it carry its configuration, such as
     * registered custom adapters and null handling.
     */
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled on first need by either write or read; volatile
     * makes a filled reference visible across threads, and two threads racing on first use only
     * fetch the same adapter twice, which is harmless.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Used only for the primitive distance field.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<VoucherCampaign> voucherCampaignAdapter;
    private volatile TypeAdapter<GheLocation> gheLocationAdapter;
    /**
     * Holds an Integer adapter like intAdapter but serves only the nullable available field; the
     * two fields are filled independently, so each may trigger its own first lookup.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<List<MapObjectLink>> listMapObjectLinkAdapter;
    private volatile TypeAdapter<List<MapObjectHtml>> listMapObjectHtmlAdapter;
    private volatile TypeAdapter<List<MapObject>> listMapObjectAdapter;
    private volatile TypeAdapter<List<AccessibilityPlatform>> listAccessibilityPlatformAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes one JSON object whose keys always appear in the same order, type first and
     * accessibilityPlatforms last; null references become JSON null through the writer, and
     * whether such a pair appears in the output depends on the writer's serializeNulls setting.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, MapObject object) throws IOException {
      // A null MapObject yields a bare JSON null rather than an empty object, which read turns
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The name is always written before the value check, so for a null field the writer decides
      // whether the deferred name is emitted together with the null or dropped.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cached field once into a local so the null check and the later write use the
        // same reference even if another thread fills the field in between.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("locality");
      if (object.locality() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.locality());
      }
      // Latitude and longitude are primitives, so they have no null branch and are always written;
      // the double is boxed before being passed to the Double adapter.
      jsonWriter.name("latitude");
      TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
      if (doubleTypeAdapter == null) {
        this.doubleAdapter = doubleTypeAdapter = this.gson.getAdapter(Double.class);
      }
      doubleTypeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      TypeAdapter<Double> doubleTypeAdapter1 = this.doubleAdapter;
      if (doubleTypeAdapter1 == null) {
        this.doubleAdapter = doubleTypeAdapter1 = this.gson.getAdapter(Double.class);
      }
      doubleTypeAdapter1.write(jsonWriter, object.longitude());
      jsonWriter.name("accessible");
      // accessible is a Boolean that may be null, so here the output can hold true, false or null,
      // unlike the primitive fields above.
      if (object.accessible() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          this.booleanAdapter = booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
        }
        booleanTypeAdapter.write(jsonWriter, object.accessible());
      }
      jsonWriter.name("imageName");
      if (object.imageName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.imageName());
      }
      jsonWriter.name("content");
      if (object.content() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.content());
      }
      // distance is a primitive int and is always written, with 0 written as 0 rather than
      // omitted.
      jsonWriter.name("distance");
      TypeAdapter<Integer> intTypeAdapter = this.intAdapter;
      if (intTypeAdapter == null) {
        this.intAdapter = intTypeAdapter = this.gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.distance());
      jsonWriter.name("externalLink");
      if (object.externalLink() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.externalLink());
      }
      jsonWriter.name("externalLinkLabel");
      if (object.externalLinkLabel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.externalLinkLabel());
      }
      jsonWriter.name("externalFallbackLink");
      if (object.externalFallbackLink() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.externalFallbackLink());
      }
      jsonWriter.name("additionalInfos");
      if (object.additionalInfos() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.additionalInfos());
      }
      jsonWriter.name("html");
      if (object.html() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.html());
      }
      jsonWriter.name("subtitle");
      if (object.subtitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.subtitle());
      }
      // The campaign is written as a nested JSON value by the adapter Gson resolves for
      // VoucherCampaign, so its shape depends on that adapter.
      jsonWriter.name("voucherCampaign");
      if (object.voucherCampaign() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<VoucherCampaign> voucherCampaignTypeAdapter = this.voucherCampaignAdapter;
        if (voucherCampaignTypeAdapter == null) {
          this.voucherCampaignAdapter = voucherCampaignTypeAdapter = this.gson.getAdapter(VoucherCampaign.class);
        }
        voucherCampaignTypeAdapter.write(jsonWriter, object.voucherCampaign());
      }
      jsonWriter.name("headline");
      if (object.headline() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.headline());
      }
      jsonWriter.name("logoName");
      if (object.logoName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.logoName());
      }
      // The location is likewise delegated to whatever adapter Gson resolves for GheLocation.
      jsonWriter.name("gheLocation");
      if (object.gheLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<GheLocation> gheLocationTypeAdapter = this.gheLocationAdapter;
        if (gheLocationTypeAdapter == null) {
          this.gheLocationAdapter = gheLocationTypeAdapter = this.gson.getAdapter(GheLocation.class);
        }
        gheLocationTypeAdapter.write(jsonWriter, object.gheLocation());
      }
      jsonWriter.name("additionalInfoUrl");
      if (object.additionalInfoUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.additionalInfoUrl());
      }
      // available is boxed and nullable, so null and 0 stay distinct in the output.
      jsonWriter.name("available");
      if (object.available() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
        if (integerTypeAdapter == null) {
          this.integerAdapter = integerTypeAdapter = this.gson.getAdapter(Integer.class);
        }
        integerTypeAdapter.write(jsonWriter, object.available());
      }
      // getAdapter on a parameterized TypeToken is typed with a wildcard, so the cast to the
      // concrete list adapter is unchecked, which is why the method suppresses that warning.
      jsonWriter.name("links");
      if (object.links() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<MapObjectLink>> listMapObjectLinkTypeAdapter = this.listMapObjectLinkAdapter;
        if (listMapObjectLinkTypeAdapter == null) {
          this.listMapObjectLinkAdapter = listMapObjectLinkTypeAdapter = (TypeAdapter<List<MapObjectLink>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObjectLink.class));
        }
        listMapObjectLinkTypeAdapter.write(jsonWriter, object.links());
      }
      jsonWriter.name("htmls");
      if (object.htmls() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<MapObjectHtml>> listMapObjectHtmlTypeAdapter = this.listMapObjectHtmlAdapter;
        if (listMapObjectHtmlTypeAdapter == null) {
          this.listMapObjectHtmlAdapter = listMapObjectHtmlTypeAdapter = (TypeAdapter<List<MapObjectHtml>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObjectHtml.class));
        }
        listMapObjectHtmlTypeAdapter.write(jsonWriter, object.htmls());
      }
      // Each element is a MapObject again, so the list adapter resolves element adapters through
      // Gson, and nested stations are written as deeply as the object graph goes; a cycle in that
      // graph would not end.
      jsonWriter.name("attachedStations");
      if (object.attachedStations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<MapObject>> listMapObjectTypeAdapter = this.listMapObjectAdapter;
        if (listMapObjectTypeAdapter == null) {
          this.listMapObjectAdapter = listMapObjectTypeAdapter = (TypeAdapter<List<MapObject>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObject.class));
        }
        listMapObjectTypeAdapter.write(jsonWriter, object.attachedStations());
      }
      jsonWriter.name("accessibilityPlatforms");
      if (object.accessibilityPlatforms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AccessibilityPlatform>> listAccessibilityPlatformTypeAdapter = this.listAccessibilityPlatformAdapter;
        if (listAccessibilityPlatformTypeAdapter == null) {
          this.listAccessibilityPlatformAdapter = listAccessibilityPlatformTypeAdapter = (TypeAdapter<List<AccessibilityPlatform>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AccessibilityPlatform.class));
        }
        listAccessibilityPlatformTypeAdapter.write(jsonWriter, object.accessibilityPlatforms());
      }
      // Closes the object begun above; every branch above writes exactly one value after its name,
      // keeping names and values paired.
      jsonWriter.endObject();
    }

    /**
     * Rebuilds a MapObject from one JSON object, accepting keys in any order, ignoring unknown
     * keys and treating a JSON null value like a missing key.
     */
    @Override
    @SuppressWarnings("unchecked")
    public MapObject read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null MapObject, so the reader stays
      // positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than an object start or null makes beginObject fail, so arrays or bare
      // strings are rejected here.
      jsonReader.beginObject();
      String type = null;
      String id = null;
      String name = null;
      String locality = null;
      // Missing latitude and longitude keys leave these at 0, so an absent coordinate cannot be
      // told apart from a real 0.0 value.
      double latitude = 0;
      double longitude = 0;
      // Boxed locals stay null when their key is missing or null; for example an object with only
      // an id yields null for accessible and available.
      Boolean accessible = null;
      String imageName = null;
      String content = null;
      // A missing distance key likewise leaves 0.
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
      // Each pass consumes one name and one value; a repeated key simply overwrites the earlier
      // value, for example {"id":"a","id":"b"} yields id "b".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped before the switch, so the local keeps its prior
        // value: {"name":"x","name":null} yields name "x", not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is on the exact, case-sensitive key text, so "Name" falls to the default branch
        // and is skipped.
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            type = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            id = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            name = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "locality": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            locality = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "latitude": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              this.doubleAdapter = doubleTypeAdapter = this.gson.getAdapter(Double.class);
            }
            // The Double adapter returns null only for JSON null, which the check above has
            // already consumed, so unboxing into the primitive does not meet a null here.
            latitude = doubleTypeAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              this.doubleAdapter = doubleTypeAdapter = this.gson.getAdapter(Double.class);
            }
            longitude = doubleTypeAdapter.read(jsonReader);
            continue;
          }
          case "accessible": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
            }
            accessible = booleanTypeAdapter.read(jsonReader);
            continue;
          }
          case "imageName": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            imageName = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "content": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            content = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "distance": {
            TypeAdapter<Integer> intTypeAdapter = this.intAdapter;
            if (intTypeAdapter == null) {
              this.intAdapter = intTypeAdapter = this.gson.getAdapter(Integer.class);
            }
            // A number that does not fit an int, or one with a fractional part, makes the Integer
            // adapter fail instead of being rounded.
            distance = intTypeAdapter.read(jsonReader);
            continue;
          }
          case "externalLink": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            externalLink = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "externalLinkLabel": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            externalLinkLabel = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "externalFallbackLink": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            externalFallbackLink = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "additionalInfos": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            additionalInfos = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "html": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            html = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "subtitle": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            subtitle = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "voucherCampaign": {
            TypeAdapter<VoucherCampaign> voucherCampaignTypeAdapter = this.voucherCampaignAdapter;
            if (voucherCampaignTypeAdapter == null) {
              this.voucherCampaignAdapter = voucherCampaignTypeAdapter = this.gson.getAdapter(VoucherCampaign.class);
            }
            voucherCampaign = voucherCampaignTypeAdapter.read(jsonReader);
            continue;
          }
          case "headline": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            headline = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "logoName": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            logoName = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "gheLocation": {
            TypeAdapter<GheLocation> gheLocationTypeAdapter = this.gheLocationAdapter;
            if (gheLocationTypeAdapter == null) {
              this.gheLocationAdapter = gheLocationTypeAdapter = this.gson.getAdapter(GheLocation.class);
            }
            gheLocation = gheLocationTypeAdapter.read(jsonReader);
            continue;
          }
          case "additionalInfoUrl": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = this.gson.getAdapter(String.class);
            }
            additionalInfoUrl = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "available": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
              this.integerAdapter = integerTypeAdapter = this.gson.getAdapter(Integer.class);
            }
            available = integerTypeAdapter.read(jsonReader);
            continue;
          }
          case "links": {
            TypeAdapter<List<MapObjectLink>> listMapObjectLinkTypeAdapter = this.listMapObjectLinkAdapter;
            if (listMapObjectLinkTypeAdapter == null) {
              this.listMapObjectLinkAdapter = listMapObjectLinkTypeAdapter = (TypeAdapter<List<MapObjectLink>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObjectLink.class));
            }
            links = listMapObjectLinkTypeAdapter.read(jsonReader);
            continue;
          }
          case "htmls": {
            TypeAdapter<List<MapObjectHtml>> listMapObjectHtmlTypeAdapter = this.listMapObjectHtmlAdapter;
            if (listMapObjectHtmlTypeAdapter == null) {
              this.listMapObjectHtmlAdapter = listMapObjectHtmlTypeAdapter = (TypeAdapter<List<MapObjectHtml>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObjectHtml.class));
            }
            htmls = listMapObjectHtmlTypeAdapter.read(jsonReader);
            continue;
          }
          // Nested stations go through the MapObject adapter Gson resolves, so their own null and
          // unknown-key rules are those of that adapter.
          case "attachedStations": {
            TypeAdapter<List<MapObject>> listMapObjectTypeAdapter = this.listMapObjectAdapter;
            if (listMapObjectTypeAdapter == null) {
              this.listMapObjectAdapter = listMapObjectTypeAdapter = (TypeAdapter<List<MapObject>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MapObject.class));
            }
            attachedStations = listMapObjectTypeAdapter.read(jsonReader);
            continue;
          }
          case "accessibilityPlatforms": {
            TypeAdapter<List<AccessibilityPlatform>> listAccessibilityPlatformTypeAdapter = this.listAccessibilityPlatformAdapter;
            if (listAccessibilityPlatformTypeAdapter == null) {
              this.listAccessibilityPlatformAdapter = listAccessibilityPlatformTypeAdapter = (TypeAdapter<List<AccessibilityPlatform>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AccessibilityPlatform.class));
            }
            accessibilityPlatforms = listAccessibilityPlatformTypeAdapter.read(jsonReader);
            continue;
          }
          // skipValue consumes the whole value of an unknown key, including nested objects or
          // arrays, so the next nextName finds a name; without it the reader would fall out of
          // step.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Fails if tokens remain in the object, which cannot happen once hasNext has returned false
      // after the loop.
      jsonReader.endObject();
      // Arguments must keep the constructor's order; locals never matched by a key keep their
      // initial null or 0, so the result is built even from an empty object.
      return new AutoValue_MapObject(type, id, name, locality, latitude, longitude, accessible, imageName, content, distance, externalLink, externalLinkLabel, externalFallbackLink, additionalInfos, html, subtitle, voucherCampaign, headline, logoName, gheLocation, additionalInfoUrl, available, links, htmls, attachedStations, accessibilityPlatforms);
    }
  }

}
