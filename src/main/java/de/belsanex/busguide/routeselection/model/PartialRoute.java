/*
 * Models one leg of a route: its ordered stations, line identity, transport type, encoded geometry
 * paths and attached links, warnings and availability. Gson fills it from JSON, as the
 * SerializedName keys show. Getters derive values from that data: a duration from the waiting time
 * or station times, neighbouring stations, and track points decoded from the encoded polylines.
 * Identity in equals and hashCode rests only on type, line names, direction and stations.
 * setArrived(false) also clears the arrival and departure flags of every station.
 */
package de.belsanex.busguide.routeselection.model;

import com.google.gson.annotations.SerializedName;

import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.rentalbikes.availability.Availability;
import de.belsanex.busguide.utils.PolylineDecoder;
import de.belsanex.navigation.beans.TrackPoint;

import app.util.cache.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartialRoute implements Serializable {

  /**
   * Fixed so that serialized legs stay readable across recompiles as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = 5558312733545163633L;

  /**
   * Order matters: the first element is the boarding station and the last is the alighting station
   * for the first/last, next/previous and duration lookups.
   */
  private List<Station> stations = new ArrayList<>();

  private boolean arrived;

  private String lineDirection;
  private String lineName;
  private String shortName;

  private int type;

  private String destinationID;

  private double distance;
  /**
   * Zero means "no waiting time", so getDuration falls back to the station times.
   */
  private float waitingTime = 0;
  private String clazz;

  private Integer dateType;

  /**
   * When non-null, overrides waypoints: getTrackPoints decodes it on every call.
   */
  private String encodedPath;

  private ArrayList<TrackPoint> waypoints = new ArrayList<>();

  private Integer walkDuration;
  private List<Link> links;
  private String message;
  private List<WalkingType> walkingTypes;
  private List<Availability> availability;
  private List<Warning> warningsNew;
  private List<Warning> infosNew;
  private VehicleAccessibility vehicleType;

  private ArrayList<TrackPoint> trackPointsForAvoidMainStreet = new ArrayList<>();

  @SerializedName("encodedPathAm")
  private String encodedPathForAvoidMainStreet;

  private ArrayList<TrackPoint> trackPointsForPreferBikeway = new ArrayList<>();

  @SerializedName("encodedPathPB")
  private String encodedPathForPreferBikeway;

  /**
   * Requires the exact PartialRoute class and ignores every field other than type, line name,
   * short name, direction and stations. Two legs with different paths or warnings therefore count
   * as equal, and hashCode uses the same fields to stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || PartialRoute.class != o.getClass()) {
      return false;
    }

    PartialRoute that = (PartialRoute) o;

    if (type != that.type) {
      return false;
    }
    if (lineName != null ? !lineName.equals(that.lineName) : that.lineName != null) {
      return false;
    }
    if (shortName != null ? !shortName.equals(that.shortName) : that.shortName != null) {
      return false;
    }
    if (lineDirection != null ? !lineDirection.equals(that.lineDirection) : that.lineDirection != null) {
      return false;
    }
    return !(stations != null ? !stations.equals(that.stations) : that.stations != null);
  }

  public List<Availability> getAvailability() {
    return availability;
  }

  public Integer getDateType() {
    return dateType;
  }

  public String getDestinationID() {
    return destinationID;
  }

  public double getDistance() {
    return distance;
  }

  /**
   * Returns waitingTime when it is non-zero. Otherwise it returns the milliseconds between the
   * first and last station, preferring each station's expected date over its scheduled date.
   * Example: a start expected at 10:00 and an end at 10:15 gives 900000. It returns 1 when there
   * are fewer than two stations or either date is missing.
   */
  public float getDuration() {
    if (waitingTime != 0) {
      return waitingTime;
    } else {
      if (stations != null && stations.size() > 1) {
        Station start = stations.get(0);
        Date startDate = start.getExpectedDate();
        if (startDate == null) {
          startDate = start.getDate();
        }

        Station stop = stations.get(stations.size() - 1);
        Date endDate = stop.getExpectedDate();
        if (endDate == null) {
          endDate = stop.getDate();
        }

        if (startDate != null && endDate != null) {
          return endDate.getTime() - startDate.getTime(); // in milliseconds
        }
      }
      return 1;
    }
  }

  /**
   * Returns null both when the list is empty or null and when its first element is null, so
   * callers must check for null.
   */
  public Station getFirstStation() {
    if (CollectionUtils.isNotEmpty(stations)) {
      Station station = stations.get(0);
      if (station != null) {
        return station;
      }
    }
    return null;
  }

  public List<Warning> getInfosNew() {
    return infosNew;
  }

  public Station getLastStation() {
    if (CollectionUtils.isNotEmpty(stations)) {
      Station station = stations.get(stations.size() - 1);
      if (station != null) {
        return station;
      }
    }
    return null;
  }

  /**
   * Returns 0 when there is no last station, so a result of 0 cannot be told apart from a station
   * actually at latitude 0.
   */
  public double getLastStationLatitude() {
    Station lastStation = getLastStation();
    if (lastStation == null) {
      return 0;
    }
    return lastStation.getLatitude();
  }

  public double getLastStationLongitude() {
    Station lastStation = getLastStation();
    if (lastStation == null) {
      return 0;
    }
    return lastStation.getLongitude();
  }

  public String getLineDirection() {
    return lineDirection;
  }

  public String getLineName() {
    return lineName;
  }

  public List<Link> getLinks() {
    return links;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Finds the station by equals. indexOf gives -1 when the station is absent, so the next index
   * being 0 marks "not found". Example: with three stations and start at index 2, the next index
   * is 3, which exceeds size - 1 = 2, so the result is null.
   */
  public Station getNextStation(Station start) {
    int indexOfStart = stations.indexOf(start);
    int indexOfNextStart = indexOfStart + 1;
    if (indexOfNextStart == 0) {
      // The given station is not part of this route.
      return null;
    }

    if (stations.size() - 1 >= indexOfNextStart) {
      return stations.get(indexOfNextStart);
    }
    return null;
  }

  /**
   * An absent station gives -1 - 1 = -2, and the first station gives -1; both fail the check and
   * return null.
   */
  public Station getPreviousStation(Station end) {
    int previousIndex = stations.indexOf(end) - 1;
    if (previousIndex >= 0) {
      return stations.get(previousIndex);
    }
    return null;
  }

  public String getShortName() {
    return shortName;
  }

  public List<Station> getStations() {
    return stations;
  }

  /**
   * Decodes encodedPath again on every call while it is non-null, replacing any list set through
   * setWaypoints. When encodedPath is null it returns the stored waypoints unchanged, which may be
   * null.
   */
  public ArrayList<TrackPoint> getTrackPoints() {
    if (waypoints == null || encodedPath != null) {
      if (encodedPath != null) {
        waypoints = PolylineDecoder.decodeOrig(encodedPath);
      }
    }
    return waypoints;
  }

  /**
   * Same rule as getTrackPoints for the avoid-main-street path: the decoded result replaces the
   * stored list whenever the encoded string is present.
   */
  public ArrayList<TrackPoint> getTrackPointsForAvoidMainStreet() {
    if (encodedPathForAvoidMainStreet != null) {
      trackPointsForAvoidMainStreet = PolylineDecoder.decodeOrig(encodedPathForAvoidMainStreet);
    }
    return trackPointsForAvoidMainStreet;
  }

  public ArrayList<TrackPoint> getTrackPointsForPreferBikeway() {
    if (encodedPathForPreferBikeway != null) {
      trackPointsForPreferBikeway = PolylineDecoder.decodeOrig(encodedPathForPreferBikeway);
    }
    return trackPointsForPreferBikeway;
  }

  public int getType() {
    return type;
  }

  public VehicleAccessibility getVehicleAccessibility() {
    return vehicleType;
  }

  public float getWaitingTime() {
    return waitingTime;
  }

  public Integer getWalkDuration() {
    return walkDuration;
  }

  public List<WalkingType> getWalkingTypes() {
    return walkingTypes;
  }

  public List<Warning> getWarningsNew() {
    return warningsNew;
  }

  @Override
  public int hashCode() {
    int result = lineName != null ? lineName.hashCode() : 0;
    result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
    result = 31 * result + (lineDirection != null ? lineDirection.hashCode() : 0);
    result = 31 * result + (stations != null ? stations.hashCode() : 0);
    result = 31 * result + type;
    return result;
  }

  public boolean isArrived() {
    return arrived;
  }

  /**
   * Treats both own and rental bikes as a bike leg.
   */
  public boolean isBike() {
    return type == TransportType.Bike.getValue() || type == TransportType.RentalBike.getValue();
  }

  public boolean isBusOnDemand() {
    return type == TransportType.BusOnDemand.getValue();
  }

  public boolean isCarSharing() {
    return type == TransportType.CarSharing.getValue();
  }

  public boolean isInterchange() {
    return type == TransportType.InterchangeWalkway.getValue();
  }

  public boolean isTaxi() {
    return type == TransportType.Taxi.getValue();
  }

  public boolean isWalkway() {
    return type == TransportType.Walkway.getValue();
  }

  /**
   * Combines the walkway and interchange checks, so transfer walks are treated like ordinary
   * walking legs.
   */
  public boolean isWalkwayOrInterchange() {
    return type == TransportType.Walkway.getValue() || type == TransportType.InterchangeWalkway.getValue();
  }

  /**
   * Setting true leaves the stations untouched. Setting false resets each station's arrived and
   * left flags, which assumes stations is non-null at that point.
   */
  public void setArrived(boolean arrived) {
    this.arrived = arrived;
    if (!this.arrived) {
      for (Station station : stations) {
        station.setArrived(false);
        station.setLeft(false);
      }
    }
  }

  public void setClazz(String clazz) {
    this.clazz = clazz;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setEncodedPath(String encodedPath) {
    this.encodedPath = encodedPath;
  }

  public void setLineDirection(String lineDirection) {
    this.lineDirection = lineDirection;
  }

  public void setLineName(String lineName) {
    this.lineName = lineName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public void setStations(List<Station> stations) {
    this.stations = stations;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setVehicleType(VehicleAccessibility vehicleType) {
    this.vehicleType = vehicleType;
  }

  public void setWaitingTime(float waitingTime) {
    this.waitingTime = waitingTime;
  }

  public void setWarningsNew(List<Warning> warningsNew) {
    this.warningsNew = warningsNew;
  }

  /**
   * Copies the given list into a new ArrayList, so later changes to the caller's list do not reach
   * this leg.
   */
  public void setWaypoints(List<TrackPoint> waypoints) {
    this.waypoints = new ArrayList<>(waypoints);
  }

  public void setWaypointsForAvoidMainStreet(List<TrackPoint> waypoints) {
    this.trackPointsForAvoidMainStreet = new ArrayList<>(waypoints);
  }

  public void setWaypointsForPreferBikeway(List<TrackPoint> waypoints) {
    this.trackPointsForPreferBikeway = new ArrayList<>(waypoints);
  }

  /**
   * Shows only short name and direction, and prints "null" for either one that is unset.
   */
  @Override
  public String toString() {
    return shortName + " - " + lineDirection;
  }
}
