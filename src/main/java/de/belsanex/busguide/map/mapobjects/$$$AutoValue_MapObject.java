/*
 * Stores the values of a MapObject in 26 final fields and implements its accessors, equality,
 * hashing and text form over them. The constructor takes every value once, rejects a null type or
 * id, and accepts null for every other reference. equals and hashCode walk the same 26 fields in
 * the same order, so two instances of this class that compare equal also share a hash code.
 * toString prints the fields in that order too, and each accessor hands back its stored value
 * unchanged.
 */
package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.tierscooter.domain.model.VoucherCampaign;

import java.util.List;

/**
 * Abstract and package-private, so instances exist only through a subclass in this package.
 * Because the fields are private and final, that subclass cannot change them after construction.
 */
abstract class $$$AutoValue_MapObject extends MapObject {

    /**
     * type and id are the only fields guaranteed non-null after construction. equals and hashCode
     * call methods on them with no null check, so they depend on this guarantee.
     */
    private final String type;
    private final String id;
    private final String name;
    private final String locality;
    /**
     * Primitive doubles cannot be null, and equals compares them by bit pattern rather than with
     * ==.
     */
    private final double latitude;
    private final double longitude;
    /**
     * Boxed Boolean, so null is a third state beside true and false; equals treats two nulls as a
     * match.
     */
    private final Boolean accessible;
    private final String imageName;
    private final String content;
    /**
     * Primitive int, so unlike the boxed available field it can never be null and always takes
     * part in equality and hashing as a number.
     */
    private final int distance;
    private final String externalLink;
    private final String externalLinkLabel;
    private final String externalFallbackLink;
    private final String additionalInfos;
    private final String html;
    private final String subtitle;
    private final VoucherCampaign voucherCampaign;
    private final String headline;
    private final String logoName;
    private final GheLocation gheLocation;
    private final String additionalInfoUrl;
    /**
     * Boxed Integer, so equals keeps null distinct from 0. hashCode gives null the value 0, which
     * is also Integer 0's hash; this does no harm because equals still tells them apart.
     */
    private final Integer available;
    /**
     * Lists are kept as the very references passed in. If a caller later changes one, this
     * object's equals, hashCode and toString change with it.
     */
    private final List<MapObjectLink> links;
    private final List<MapObjectHtml> htmls;
    /**
     * Holds further MapObject values, so equality, hashing and printing recurse into each attached
     * station through the List's own methods.
     */
    private final List<MapObject> attachedStations;
    private final List<AccessibilityPlatform> accessibilityPlatforms;

    $$$AutoValue_MapObject(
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
        // Only type and id are checked, and each fails fast with a NullPointerException that names
        // the field. equals and hashCode dereference both without null guards, so a null let
        // through here would make them throw later.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // From here on every value is stored as given without checks, so nulls, empty lists and
        // out-of-range coordinates all pass unchanged.
        this.name = name;
        this.locality = locality;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accessible = accessible;
        this.imageName = imageName;
        this.content = content;
        this.distance = distance;
        this.externalLink = externalLink;
        this.externalLinkLabel = externalLinkLabel;
        this.externalFallbackLink = externalFallbackLink;
        this.additionalInfos = additionalInfos;
        this.html = html;
        this.subtitle = subtitle;
        this.voucherCampaign = voucherCampaign;
        this.headline = headline;
        this.logoName = logoName;
        this.gheLocation = gheLocation;
        this.additionalInfoUrl = additionalInfoUrl;
        this.available = available;
        this.links = links;
        this.htmls = htmls;
        this.attachedStations = attachedStations;
        this.accessibilityPlatforms = accessibilityPlatforms;
    }

    /**
     * Accessors are listed alphabetically, not in field order. Each returns its field directly, so
     * a returned list is the same object the constructor received.
     */
    @Override
    public List<AccessibilityPlatform> accessibilityPlatforms() {
        return accessibilityPlatforms;
    }

    @Override
    public Boolean accessible() {
        return accessible;
    }

    @Override
    public String additionalInfoUrl() {
        return additionalInfoUrl;
    }

    @Override
    public String additionalInfos() {
        return additionalInfos;
    }

    @Override
    public List<MapObject> attachedStations() {
        return attachedStations;
    }

    @Override
    public Integer available() {
        return available;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public int distance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once and skips the field walk.
        if (o == this) {
            return true;
        }
        // Accepts any MapObject and reads the other side only through its accessors, so another
        // subclass with matching values compares equal. A null argument fails instanceof.
        if (o instanceof MapObject) {
            MapObject that = (MapObject) o;
            // type and id are compared directly because the constructor guarantees them non-null.
            // Every other reference uses a null-safe test in which null matches only null.
            // latitude and longitude compare their doubleToLongBits values, so NaN matches NaN
            // while 0.0 and -0.0 do not, the same distinction hashCode makes.
            return this.type.equals(that.type())
                    && this.id.equals(that.id())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.locality == null ? that.locality() == null : this.locality.equals(that.locality()))
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
                    && (this.accessible == null ? that.accessible() == null : this.accessible.equals(that.accessible()))
                    && (this.imageName == null ? that.imageName() == null : this.imageName.equals(that.imageName()))
                    && (this.content == null ? that.content() == null : this.content.equals(that.content()))
                    && this.distance == that.distance()
                    && (this.externalLink == null ? that.externalLink() == null : this.externalLink.equals(that.externalLink()))
                    && (this.externalLinkLabel == null ? that.externalLinkLabel() == null : this.externalLinkLabel.equals(that.externalLinkLabel()))
                    && (this.externalFallbackLink == null ? that.externalFallbackLink() == null : this.externalFallbackLink.equals(that.externalFallbackLink()))
                    && (this.additionalInfos == null ? that.additionalInfos() == null : this.additionalInfos.equals(that.additionalInfos()))
                    && (this.html == null ? that.html() == null : this.html.equals(that.html()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.voucherCampaign == null ? that.voucherCampaign() == null : this.voucherCampaign.equals(that.voucherCampaign()))
                    && (this.headline == null ? that.headline() == null : this.headline.equals(that.headline()))
                    && (this.logoName == null ? that.logoName() == null : this.logoName.equals(that.logoName()))
                    && (this.gheLocation == null ? that.gheLocation() == null : this.gheLocation.equals(that.gheLocation()))
                    && (this.additionalInfoUrl == null ? that.additionalInfoUrl() == null : this.additionalInfoUrl.equals(that.additionalInfoUrl()))
                    && (this.available == null ? that.available() == null : this.available.equals(that.available()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()))
                    && (this.htmls == null ? that.htmls() == null : this.htmls.equals(that.htmls()))
                    && (this.attachedStations == null ? that.attachedStations() == null : this.attachedStations.equals(that.attachedStations()))
                    && (this.accessibilityPlatforms == null ? that.accessibilityPlatforms() == null : this.accessibilityPlatforms.equals(that.accessibilityPlatforms()));
        }
        // Reached for null and for any argument that is not a MapObject.
        return false;
    }

    @Override
    public String externalFallbackLink() {
        return externalFallbackLink;
    }

    @Override
    public String externalLink() {
        return externalLink;
    }

    @Override
    public String externalLinkLabel() {
        return externalLinkLabel;
    }

    @Override
    public GheLocation gheLocation() {
        return gheLocation;
    }

    @Override
    public int hashCode() {
        // Starts from 1. For each field in declaration order, it multiplies the running value by
        // 1000003 and XORs in that field's hash, letting int overflow wrap; null references add 0.
        // Tracing the first field: 1 times 1000003 is 1000003, and if type hashes to 5 the XOR
        // gives 1000006, which the next line multiplies again before id is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (this.name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (this.locality == null) ? 0 : this.locality.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, the same way
        // Double.hashCode does. Equal bit patterns therefore hash alike, consistent with equals.
        h$ ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
        h$ *= 1000003;
        h$ ^= (this.accessible == null) ? 0 : this.accessible.hashCode();
        h$ *= 1000003;
        h$ ^= (this.imageName == null) ? 0 : this.imageName.hashCode();
        h$ *= 1000003;
        h$ ^= (this.content == null) ? 0 : this.content.hashCode();
        h$ *= 1000003;
        // The int distance is XORed in as its own hash, so a distance of 3 flips only the two
        // lowest bits of the running value.
        h$ ^= this.distance;
        h$ *= 1000003;
        h$ ^= (this.externalLink == null) ? 0 : this.externalLink.hashCode();
        h$ *= 1000003;
        h$ ^= (this.externalLinkLabel == null) ? 0 : this.externalLinkLabel.hashCode();
        h$ *= 1000003;
        h$ ^= (this.externalFallbackLink == null) ? 0 : this.externalFallbackLink.hashCode();
        h$ *= 1000003;
        h$ ^= (this.additionalInfos == null) ? 0 : this.additionalInfos.hashCode();
        h$ *= 1000003;
        h$ ^= (this.html == null) ? 0 : this.html.hashCode();
        h$ *= 1000003;
        h$ ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.voucherCampaign == null) ? 0 : this.voucherCampaign.hashCode();
        h$ *= 1000003;
        h$ ^= (this.headline == null) ? 0 : this.headline.hashCode();
        h$ *= 1000003;
        h$ ^= (this.logoName == null) ? 0 : this.logoName.hashCode();
        h$ *= 1000003;
        h$ ^= (this.gheLocation == null) ? 0 : this.gheLocation.hashCode();
        h$ *= 1000003;
        h$ ^= (this.additionalInfoUrl == null) ? 0 : this.additionalInfoUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.available == null) ? 0 : this.available.hashCode();
        h$ *= 1000003;
        h$ ^= (this.links == null) ? 0 : this.links.hashCode();
        h$ *= 1000003;
        h$ ^= (this.htmls == null) ? 0 : this.htmls.hashCode();
        h$ *= 1000003;
        h$ ^= (this.attachedStations == null) ? 0 : this.attachedStations.hashCode();
        h$ *= 1000003;
        h$ ^= (this.accessibilityPlatforms == null) ? 0 : this.accessibilityPlatforms.hashCode();
        return h$;
    }

    @Override
    public String headline() {
        return headline;
    }

    @Override
    public String html() {
        return html;
    }

    @Override
    public List<MapObjectHtml> htmls() {
        return htmls;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String imageName() {
        return imageName;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public List<MapObjectLink> links() {
        return links;
    }

    @Override
    public String locality() {
        return locality;
    }

    @Override
    public String logoName() {
        return logoName;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String subtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order. Null fields appear as the text null, and lists
        // use their own toString, so attached stations print recursively inside the outer text.
        return "MapObject{"
                + "type=" + type + ", "
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "locality=" + locality + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "accessible=" + accessible + ", "
                + "imageName=" + imageName + ", "
                + "content=" + content + ", "
                + "distance=" + distance + ", "
                + "externalLink=" + externalLink + ", "
                + "externalLinkLabel=" + externalLinkLabel + ", "
                + "externalFallbackLink=" + externalFallbackLink + ", "
                + "additionalInfos=" + additionalInfos + ", "
                + "html=" + html + ", "
                + "subtitle=" + subtitle + ", "
                + "voucherCampaign=" + voucherCampaign + ", "
                + "headline=" + headline + ", "
                + "logoName=" + logoName + ", "
                + "gheLocation=" + gheLocation + ", "
                + "additionalInfoUrl=" + additionalInfoUrl + ", "
                + "available=" + available + ", "
                + "links=" + links + ", "
                + "htmls=" + htmls + ", "
                + "attachedStations=" + attachedStations + ", "
                + "accessibilityPlatforms=" + accessibilityPlatforms
                + "}";
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public VoucherCampaign voucherCampaign() {
        return voucherCampaign;
    }

}
