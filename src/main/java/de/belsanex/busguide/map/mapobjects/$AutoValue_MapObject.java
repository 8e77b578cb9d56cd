/*
 * Adds one operation on top of $$AutoValue_MapObject. The constructor forwards all 26 values to it
 * unchanged and in the same order. withAvailable builds a new AutoValue_MapObject from the current
 * accessor values with only available replaced, so it returns a new object rather than modifying
 * the one it is called on.
 */
package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign;

import java.util.List;

abstract class $AutoValue_MapObject extends $$AutoValue_MapObject {

 $AutoValue_MapObject(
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
    // The argument order must match the superclass constructor exactly, because many neighbouring
    // parameters share the type String and a swap would still compile.
    super(
    type,
    id,
    name,
    locality,
    latitude,
    longitude,
    accessible,
    imageName,
    content,
    distance,
    externalLink,
    externalLinkLabel,
    externalFallbackLink,
    additionalInfos,
    html,
    subtitle,
    voucherCampaign,
    headline,
    logoName,
    gheLocation,
    additionalInfoUrl,
    available,
    links,
    htmls,
    attachedStations,
    accessibilityPlatforms);
  }

  /**
   * Final, so no subclass can change how the copy is made; a null available is passed through
   * unchanged.
   */
  @Override
  public final MapObject withAvailable(Integer available) {
    return new AutoValue_MapObject(type(), id(), name(), locality(), latitude(), longitude(), accessible(), imageName(), content(), distance(), externalLink(), externalLinkLabel(), externalFallbackLink(), additionalInfos(), html(), subtitle(), voucherCampaign(), headline(), logoName(), gheLocation(), additionalInfoUrl(), available, links(), htmls(), attachedStations(), accessibilityPlatforms());
  }

}
