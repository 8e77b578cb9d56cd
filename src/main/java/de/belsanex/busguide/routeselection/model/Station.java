package de.belsanex.busguide.routeselection.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.map.mapobjects.MapObject;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A place: a stop, a street, an address, a point of interest or a coordinate. The server sends it
 * as JSON (read with Gson); saved trips keep the columns of StationModel in the table "station".
 * Equality uses id, type, name, locality and position, and ignores times, platform and the
 * navigation flags.
 */
public class Station implements Serializable, StationModel {

  private static final long serialVersionUID = 1L;

  /**
   * Id of the station that stands for the device's position.
   */
  public static final String CURRENT_LOCATION_ID = "currentLocation";

  public static final Factory<Station> FACTORY = new Factory<>(Station::new);

  private String id;
  private String name;
  private String type;
  private String locality;
  private double latitude;
  private double longitude;

  private String wabe;
  private String zone;
  private String layer;

  private String platform;
  private Date date;
  private Date expectedDate;
  private boolean accessible;
  private boolean canceled;
  private int distance;
  private int matchQuality;
  private List<AccessibilityPlatform> accessibilityPlatforms;
  private String generalAccessibilityInfo;
  /** Reported defects at this station (lifts, escalators); the defect screens list them. */
  private List<de.belsanex.busguide.defects.domain.Defect> defects;

  private String favoriteName;
  private boolean currentLocation;

  private boolean arrived;
  private boolean left;

  public Station() {
  }

  private Station(String id, String type, String name, String locality, double latitude,
      double longitude, String favoriteName, boolean currentLocation) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.locality = locality;
    this.latitude = latitude;
    this.longitude = longitude;
    this.favoriteName = favoriteName;
    this.currentLocation = currentLocation;
  }

  public static InsertStation insert(SupportSQLiteDatabase database) {
    return new InsertStation(database);
  }

  /**
   * A place of the app's own making (deep link, chosen on the map). Its id is built from the name
   * and position, so the same place gets the same id again.
   */
  public static Station createCustomStation(String name, double latitude, double longitude) {
    Station station = new Station();
    station.id = String.format(Locale.US, "custom:%s:%.6f:%.6f", name, latitude, longitude);
    station.type = StationType.Custom.getValue();
    station.name = name;
    station.latitude = latitude;
    station.longitude = longitude;
    return station;
  }

  /**
   * A place for an object of the map: it takes the object's id, name, locality, position,
   * accessibility and platforms. The type is Custom; callers set another where they need it.
   */
  public static Station createCustomStation(MapObject mapObject) {
    Station station = createCustomStation(mapObject.name(), mapObject.latitude(), mapObject.longitude());
    if (!TextUtils.isEmpty(mapObject.id())) {
      station.id = mapObject.id();
    }
    station.locality = mapObject.locality();
    station.accessible = Boolean.TRUE.equals(mapObject.accessible());
    station.accessibilityPlatforms = mapObject.accessibilityPlatforms();
    return station;
  }

  /**
   * The device's position; its coordinates are filled in from a location fix when routes load.
   */
  public static Station createFromCurrentLocation(Resources resources) {
    Station station = new Station();
    station.id = CURRENT_LOCATION_ID;
    station.type = StationType.Coordinate.getValue();
    station.name = resources.getString(R.string.current_location);
    station.currentLocation = true;
    return station;
  }

  /**
   * The start of a footpath that navigation puts before the first stop: the device's position,
   * now.
   */
  public static Station createWalkwayStartStation(Resources resources) {
    Station station = createFromCurrentLocation(resources);
    station.date = new Date();
    return station;
  }

  // --- columns of the table "station"

  @Override
  public String id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String locality() {
    return locality;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String favoriteName() {
    return favoriteName;
  }

  @Override
  public boolean currentLocation() {
    return currentLocation;
  }

  // --- bean accessors

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The name to show: the favourite name if one is set, otherwise the locality and the name ("Bochum,
   * Hauptbahnhof"); the locality is left out when it is empty or already part of the name.
   */
  public String getFullName() {
    if (!TextUtils.isEmpty(favoriteName)) {
      return favoriteName;
    }
    if (TextUtils.isEmpty(locality) || currentLocation) {
      return name;
    }
    if (TextUtils.isEmpty(name)) {
      return locality;
    }
    if (name.contains(locality)) {
      return name;
    }
    return locality + ", " + name;
  }

  /**
   * One of the values of StationType.
   */
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getLocality() {
    return locality;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  /**
   * The position as a Location, for distances.
   */
  public Location getLocation() {
    Location location = new Location("station");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getWabe() {
    return wabe;
  }

  public String getZone() {
    return zone;
  }

  public String getLayer() {
    return layer;
  }

  public String getPlatform() {
    return platform;
  }

  /**
   * Planned time at this station.
   */
  public Date getDate() {
    return date;
  }

  /**
   * Time expected from real-time data, or null when there is none.
   */
  public Date getExpectedDate() {
    return expectedDate;
  }

  /**
   * The expected time when known, else the planned time.
   */
  public Date getRealTime() {
    return expectedDate != null ? expectedDate : date;
  }

  public boolean isAccessible() {
    return accessible;
  }

  public boolean isCanceled() {
    return canceled;
  }

  /**
   * Distance in metres from the position a nearby search was made for.
   */
  public int getDistance() {
    return distance;
  }

  /**
   * How well a name search matched; higher is better.
   */
  public int getMatchQuality() {
    return matchQuality;
  }

  public List<AccessibilityPlatform> getAccessibilityPlatforms() {
    return accessibilityPlatforms;
  }

  public String getGeneralAccessibilityInfo() {
    return generalAccessibilityInfo;
  }

  public List<de.belsanex.busguide.defects.domain.Defect> getDefects() {
    return defects;
  }

  public String getFavoriteName() {
    return favoriteName;
  }

  public void setFavoriteName(String favoriteName) {
    this.favoriteName = favoriteName;
  }

  /**
   * A station saved under a favourite name ("my destinations").
   */
  public boolean isMyDestination() {
    return !TextUtils.isEmpty(favoriteName);
  }

  public boolean isCurrentLocation() {
    return currentLocation;
  }

  public boolean isArrived() {
    return arrived;
  }

  public void setArrived(boolean arrived) {
    this.arrived = arrived;
  }

  public boolean isLeft() {
    return left;
  }

  public void setLeft(boolean left) {
    this.left = left;
  }

  /**
   * Spoken description: the kind of place and its name, e.g. "Haltestelle Bochum, Hauptbahnhof".
   */
  public String getContentDescription(Resources resources) {
    String fullName = getFullName();
    if (currentLocation) {
      return fullName;
    }
    if (StationType.Stop.getValue().equals(type)) {
      return resources.getString(R.string.cd_station_stop, fullName);
    } else if (StationType.Street.getValue().equals(type)) {
      return resources.getString(R.string.cd_station_street, fullName);
    } else if (StationType.SingleHouse.getValue().equals(type)) {
      return resources.getString(R.string.cd_station_single_house, fullName);
    } else if (StationType.Poi.getValue().equals(type)) {
      return resources.getString(R.string.cd_station_poi, fullName);
    }
    return fullName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Station that = (Station) o;
    return Double.compare(that.latitude, latitude) == 0
        && Double.compare(that.longitude, longitude) == 0
        && TextUtils.equals(id, that.id)
        && TextUtils.equals(type, that.type)
        && TextUtils.equals(name, that.name)
        && TextUtils.equals(locality, that.locality);
  }

  @Override
  public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (locality != null ? locality.hashCode() : 0);
    long bits = Double.doubleToLongBits(latitude);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(longitude);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return getFullName();
  }
}
