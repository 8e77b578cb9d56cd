/*
 * Holds what is known about one bus: line, destination, next stop, which request services it
 * offers and when each became available, protocol data, course, signal strength and a hardware id.
 * A Bus can be built empty and filled through setters, copied from another Bus, or sent between
 * Android components as a Parcelable. For that, writeToParcel and the private Parcel constructor
 * must handle the fields in exactly the same order. Equality and hash code rest on the id alone,
 * so two Bus objects with equal ids count as the same bus whatever their other fields hold.
 */
package de.belsanex.busaccess.api.scanner.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Bus implements Parcelable {
    /**
     * Android finds this factory by its name, so it must stay public, static and called CREATOR;
     * it rebuilds a Bus through the private Parcel constructor.
     */
    public static final Parcelable.Creator<Bus> CREATOR = new Parcelable.Creator<Bus>() {
        public Bus createFromParcel(Parcel in) {
            return new Bus(in);
        }

        public Bus[] newArray(int size) {
            return new Bus[size];
        }
    };
    /**
     * The only field used by equals and hashCode; changing it while the bus is held in a
     * hash-based set or used as a map key makes it unreachable there.
     */
    private String id;
    private String shortLineNumber;
    private String destination;
    private String nextStop;
    /**
     * The boolean flags go into a parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean nextStopSupported;
    private boolean stopRequestServiceAvailable;
    private boolean boardingHelpRequestServiceAvailable;
    private boolean doorSignalRequestServiceAvailable;
    /**
     * In a parcel a null date is stored as -1 and read back as null.
     */
    private Date firstSeenDate;
    private Date stopRequestAvailableDate;
    private Date serviceRequestAvailableDate;
    private Date doorSignalRequestAvailableDate;
    private int protocolVersion;
    private String protocolName;
    private String destinationId;
    private String shortLineId;
    /**
     * These boxed values may be null in memory, but writeToParcel unboxes them with writeInt, so
     * each must be set before the bus is parcelled or a NullPointerException is thrown.
     */
    private Integer course;
    private Integer rssi;
    private Integer hardwareId;

    /**
     * Creates a new bus with the given bus.
     *
     * @param bus Origin bus. Must not be null.
     */
    public Bus(Bus bus) {
        // The id is read directly and the rest through getters, which return the fields unchanged.
        this.id = bus.id;
        this.shortLineNumber = bus.getShortLineNumber();
        this.destination = bus.getDestination();
        this.nextStop = bus.getNextStop();
        this.stopRequestServiceAvailable = bus.isStopRequestServiceAvailable();
        this.boardingHelpRequestServiceAvailable = bus.isBoardingHelpRequestServiceAvailable();
        this.doorSignalRequestServiceAvailable = bus.isDoorSignalRequestServiceAvailable();
        // The Date objects are shared with the origin bus, not duplicated.
        this.firstSeenDate = bus.getFirstSeenDate();
        this.stopRequestAvailableDate = bus.getStopRequestAvailableDate();
        this.serviceRequestAvailableDate = bus.getServiceRequestAvailableDate();
        this.doorSignalRequestAvailableDate = bus.getDoorSignalRequestAvailableDate();
        this.protocolVersion = bus.getProtocolVersion();
        this.protocolName = bus.getProtocolName();
        this.destinationId = bus.getDestinationId();
        this.shortLineId = bus.getShortLineId();
        this.nextStopSupported = bus.isNextStopSupported();
        this.course = bus.getCourse();
        this.rssi = bus.getRssi();
        this.hardwareId = bus.getHardwareId();
    }

    /**
     * Leaves every reference null, every flag false and protocolVersion 0 until the setters fill
     * them in.
     */
    public Bus() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel; adding, dropping or
     * reordering a field on one side only shifts every later value.
     */
    private Bus(Parcel in) {
        this.id = in.readString();
        this.shortLineNumber = in.readString();
        this.destination = in.readString();
        this.nextStop = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        this.stopRequestServiceAvailable = in.readByte() != 0;
        this.boardingHelpRequestServiceAvailable = in.readByte() != 0;
        this.doorSignalRequestServiceAvailable = in.readByte() != 0;
        long firstSeenDateLong = in.readLong();
        // A stored value of exactly -1 always decodes as null, including a real date whose time is
        // -1 ms.
        this.firstSeenDate = firstSeenDateLong == -1 ? null : new Date(firstSeenDateLong);
        long stopRequestAvailableDateLong = in.readLong();
        this.stopRequestAvailableDate = stopRequestAvailableDateLong == -1 ? null : new Date(stopRequestAvailableDateLong);
        long serviceRequestAvailableDateLong = in.readLong();
        this.serviceRequestAvailableDate = serviceRequestAvailableDateLong == -1 ? null : new Date(serviceRequestAvailableDateLong);
        long doorSignalRequestAvailableDateLong = in.readLong();
        this.doorSignalRequestAvailableDate = doorSignalRequestAvailableDateLong == -1 ? null : new Date(doorSignalRequestAvailableDateLong);
        this.protocolVersion = in.readInt();
        this.protocolName = in.readString();
        this.destinationId = in.readString();
        this.shortLineId = in.readString();
        this.nextStopSupported = in.readByte() != 0;
        // readInt boxes the value, so after a parcel round trip course, rssi and hardwareId are
        // never null.
        this.course = in.readInt();
        this.rssi = in.readInt();
        this.hardwareId = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Bus.class != o.getClass()) {
            return false;
        }

        Bus bus = (Bus) o;

        // Two buses with null ids are equal; a null id never equals a non-null one.
        return this.id != null ? this.id.equals(bus.id) : bus.id == null;

    }

    public Integer getCourse() {
        return course;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public Date getDoorSignalRequestAvailableDate() {
        return doorSignalRequestAvailableDate;
    }

    public Date getFirstSeenDate() {
        return firstSeenDate;
    }

    public Integer getHardwareId() {
        return hardwareId;
    }

    public String getId() {
        return id;
    }

    public String getNextStop() {
        return nextStop;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public Integer getRssi() {
        return rssi;
    }

    public Date getServiceRequestAvailableDate() {
        return serviceRequestAvailableDate;
    }

    public String getShortLineId() {
        return shortLineId;
    }

    public String getShortLineNumber() {
        return shortLineNumber;
    }

    public Date getStopRequestAvailableDate() {
        return stopRequestAvailableDate;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which keeps hashCode consistent with equals.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public boolean isBoardingHelpRequestServiceAvailable() {
        return boardingHelpRequestServiceAvailable;
    }

    public boolean isDoorSignalRequestServiceAvailable() {
        return doorSignalRequestServiceAvailable;
    }

    public boolean isNextStopSupported() {
        return nextStopSupported;
    }

    public boolean isStopRequestServiceAvailable() {
        return stopRequestServiceAvailable;
    }

    public void setBoardingHelpRequestServiceAvailable(boolean boardingHelpRequestServiceAvailable) {
        this.boardingHelpRequestServiceAvailable = boardingHelpRequestServiceAvailable;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setDoorSignalRequestAvailableDate(Date doorSignalRequestAvailableDate) {
        this.doorSignalRequestAvailableDate = doorSignalRequestAvailableDate;
    }

    public void setDoorSignalRequestServiceAvailable(boolean doorSignalRequestServiceAvailable) {
        this.doorSignalRequestServiceAvailable = doorSignalRequestServiceAvailable;
    }

    public void setFirstSeenDate(Date firstSeenDate) {
        this.firstSeenDate = firstSeenDate;
    }

    public void setHardwareId(Integer hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextStop(String nextStop) {
        this.nextStop = nextStop;
    }

    public void setNextStopSupported(boolean nextStopSupported) {
        this.nextStopSupported = nextStopSupported;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setServiceRequestAvailableDate(Date serviceRequestAvailableDate) {
        this.serviceRequestAvailableDate = serviceRequestAvailableDate;
    }

    public void setShortLineId(String shortLineId) {
        this.shortLineId = shortLineId;
    }

    public void setShortLineNumber(String shortLineNumber) {
        this.shortLineNumber = shortLineNumber;
    }

    public void setStopRequestAvailableDate(Date stopRequestAvailableDate) {
        this.stopRequestAvailableDate = stopRequestAvailableDate;
    }

    public void setStopRequestServiceAvailable(boolean stopRequestServiceAvailable) {
        this.stopRequestServiceAvailable = stopRequestServiceAvailable;
    }

    @Override
    public String toString() {
        return "Bus{" +
                "id='" + id + '\'' +
                ", shortLineNumber='" + shortLineNumber + '\'' +
                ", destination='" + destination + '\'' +
                ", nextStop='" + nextStop + '\'' +
                ", stopRequestServiceAvailable=" + stopRequestServiceAvailable +
                ", boardingHelpRequestServiceAvailable=" + boardingHelpRequestServiceAvailable +
                ", doorSignalRequestServiceAvailable=" + doorSignalRequestServiceAvailable +
                ", firstSeenDate=" + firstSeenDate +
                ", stopRequestAvailableDate=" + stopRequestAvailableDate +
                ", serviceRequestAvailableDate=" + serviceRequestAvailableDate +
                ", doorSignalRequestAvailableDate=" + doorSignalRequestAvailableDate +
                ", protocolVersion=" + protocolVersion +
                ", protocolName='" + protocolName + '\'' +
                ", destinationId='" + destinationId + '\'' +
                ", shortLineId='" + shortLineId + '\'' +
                ", isNextStopSupported='" + nextStopSupported + '\'' +
                ", course='" + course + '\'' +
                ", rssi='" + rssi + '\'' +
                ", hardwareId='" + hardwareId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format read back by the private Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.shortLineNumber);
        dest.writeString(this.destination);
        dest.writeString(this.nextStop);
        dest.writeByte(this.stopRequestServiceAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.boardingHelpRequestServiceAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.doorSignalRequestServiceAvailable ? (byte) 1 : (byte) 0);
        // A null date is written as -1, which the constructor reads back as null.
        dest.writeLong(this.firstSeenDate != null ? this.firstSeenDate.getTime() : -1);
        dest.writeLong(this.stopRequestAvailableDate != null ? this.stopRequestAvailableDate.getTime() : -1);
        dest.writeLong(this.serviceRequestAvailableDate != null ? this.serviceRequestAvailableDate.getTime() : -1);
        dest.writeLong(this.doorSignalRequestAvailableDate != null ? this.doorSignalRequestAvailableDate.getTime() : -1);
        dest.writeInt(this.protocolVersion);
        dest.writeString(this.protocolName);
        dest.writeString(this.destinationId);
        dest.writeString(this.shortLineId);
        dest.writeByte(this.nextStopSupported ? (byte) 1 : (byte) 0);
        // Unboxes course, rssi and hardwareId; a null value in any of them throws here.
        dest.writeInt(this.course);
        dest.writeInt(this.rssi);
        dest.writeInt(this.hardwareId);
    }
}
