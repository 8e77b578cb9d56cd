/*
 * Lets a Moshi instance build JSON adapters for the app's model classes. For an unannotated
 * request whose type exactly equals one of the listed classes, it returns that class's own static
 * jsonAdapter(moshi); for every other request it returns null so Moshi moves on to its remaining
 * factories. The same Moshi is passed into each jsonAdapter call, so a model's adapter can look up
 * adapters for its field types, and those lookups may route back into this factory.
 */
package de.belsanex.busguide.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.carsharing.CarSharing;
import de.belsanex.busguide.core.errorhandling.ErrorResponse;
import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.currentinfo.CurrentInfo;
import de.belsanex.busguide.feedback.FeedbackRequest;
import de.belsanex.busguide.imprint.HtmlContent;
import de.belsanex.busguide.map.availability.AvailabilityResponse;
import de.belsanex.busguide.map.livevehicles.LiveVehicleUpdates;
import de.belsanex.busguide.map.livevehicles.MqttConnectionInfo;
import de.belsanex.busguide.map.mapobjects.GheEvent;
import de.belsanex.busguide.map.mapobjects.GheLocation;
import de.belsanex.busguide.map.mapobjects.MapObject;
import de.belsanex.busguide.map.mapobjects.MapObjectHtml;
import de.belsanex.busguide.map.mapobjects.MapObjectLink;
import de.belsanex.busguide.map.vehiclefilter.MapFilter;
import de.belsanex.busguide.map.vehiclefilter.TransportLines;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilters;
import de.belsanex.busguide.messageoftheday.MessageOfTheDay;
import de.belsanex.busguide.mrr.available.AvailableBike;
import de.belsanex.busguide.mrr.available.AvailableRequest;
import de.belsanex.busguide.mrr.booking.BookingRequest;
import de.belsanex.busguide.mrr.booking.OpenLockRequest;
import de.belsanex.busguide.mrr.booking.ParkingRequest;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.returnbike.ReturnRequest;
import de.belsanex.busguide.mrr.user.MrrLoginCredential;
import de.belsanex.busguide.mrr.user.MrrLoginResponse;
import de.belsanex.busguide.netplan.LinePlan;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.routeselection.a2b.A2bRequest;
import de.belsanex.busguide.setting.app.push.PushRequest;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruption;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReport;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReport;
import de.belsanex.busguide.tutorial.TutorialItem;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class AutoValueMoshi_MoshiAdapterFactory extends MoshiAdapterFactory {

    /**
     * Moshi calls this with each type and qualifier set it needs an adapter for. A returned
     * adapter serves both reading and writing, so request bodies such as BookingRequest and
     * responses such as MrrLoginResponse take the same path.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // A non-empty set means the caller asked for a qualified encoding. None of the branches
        // below handle qualifiers, so the request is declined and another factory can answer it.
        if (!annotations.isEmpty()) {
            return null;
        }

        // Class.equals is identity, so only the exact class matches. A subclass, or a
        // parameterized type such as List<CurrentInfo>, falls through to null; Moshi's built-in
        // collection adapter then asks for the element type, which does match here.
        if (type.equals(CurrentInfo.class)) {
            return CurrentInfo.jsonAdapter(moshi);
        }

        if (type.equals(TutorialItem.class)) {
            return TutorialItem.jsonAdapter(moshi);
        }

        if (type.equals(ErrorResponse.class)) {
            return ErrorResponse.jsonAdapter(moshi);
        }

        if (type.equals(GeoLocation.class)) {
            return GeoLocation.jsonAdapter(moshi);
        }

        if (type.equals(RentalBike.class)) {
            return RentalBike.jsonAdapter(moshi);
        }

        if (type.equals(A2bRequest.class)) {
            return A2bRequest.jsonAdapter(moshi);
        }

        if (type.equals(HeagTrafficReport.class)) {
            return HeagTrafficReport.jsonAdapter(moshi);
        }

        // Nested classes are separate Class objects, so HeagLine needs its own branch; asking for
        // HeagTrafficReport never yields the line adapter.
        if (type.equals(HeagTrafficReport.HeagLine.class)) {
            return HeagTrafficReport.HeagLine.jsonAdapter(moshi);
        }

        if (type.equals(TrafficReport.class)) {
            return TrafficReport.jsonAdapter(moshi);
        }

        if (type.equals(TrafficDisruption.class)) {
            return TrafficDisruption.jsonAdapter(moshi);
        }

        if (type.equals(FeedbackRequest.class)) {
            return FeedbackRequest.jsonAdapter(moshi);
        }

        if (type.equals(MapObjectHtml.class)) {
            return MapObjectHtml.jsonAdapter(moshi);
        }

        if (type.equals(MapObjectLink.class)) {
            return MapObjectLink.jsonAdapter(moshi);
        }

        if (type.equals(GheEvent.class)) {
            return GheEvent.jsonAdapter(moshi);
        }

        // Each class appears in exactly one branch and matching is exact, so reordering the
        // branches does not change which adapter is chosen.
        if (type.equals(MapObject.class)) {
            return MapObject.jsonAdapter(moshi);
        }

        if (type.equals(GheLocation.class)) {
            return GheLocation.jsonAdapter(moshi);
        }

        if (type.equals(AvailabilityResponse.class)) {
            return AvailabilityResponse.jsonAdapter(moshi);
        }

        if (type.equals(LiveVehicleUpdates.class)) {
            return LiveVehicleUpdates.jsonAdapter(moshi);
        }

        // As with HeagLine, LiveVehicleUpdates.Vehicle is resolved by its own branch, whether it
        // is requested on its own or through moshi.
        if (type.equals(LiveVehicleUpdates.Vehicle.class)) {
            return LiveVehicleUpdates.Vehicle.jsonAdapter(moshi);
        }

        if (type.equals(MqttConnectionInfo.class)) {
            return MqttConnectionInfo.jsonAdapter(moshi);
        }

        if (type.equals(TransportLines.class)) {
            return TransportLines.jsonAdapter(moshi);
        }

        if (type.equals(VehicleFilters.class)) {
            return VehicleFilters.jsonAdapter(moshi);
        }

        // VehicleFilters.Group and VehicleFilters.Filter are listed apart from VehicleFilters for
        // the same reason.
        if (type.equals(VehicleFilters.Group.class)) {
            return VehicleFilters.Group.jsonAdapter(moshi);
        }

        if (type.equals(VehicleFilters.Filter.class)) {
            return VehicleFilters.Filter.jsonAdapter(moshi);
        }

        if (type.equals(MapFilter.class)) {
            return MapFilter.jsonAdapter(moshi);
        }

        if (type.equals(MessageOfTheDay.class)) {
            return MessageOfTheDay.jsonAdapter(moshi);
        }

        if (type.equals(LinePlan.class)) {
            return LinePlan.jsonAdapter(moshi);
        }

        if (type.equals(ReturnRequest.class)) {
            return ReturnRequest.jsonAdapter(moshi);
        }

        if (type.equals(AvailableBike.class)) {
            return AvailableBike.jsonAdapter(moshi);
        }

        if (type.equals(AvailableRequest.class)) {
            return AvailableRequest.jsonAdapter(moshi);
        }

        if (type.equals(OpenLockRequest.class)) {
            return OpenLockRequest.jsonAdapter(moshi);
        }

        if (type.equals(BookingRequest.class)) {
            return BookingRequest.jsonAdapter(moshi);
        }

        if (type.equals(ParkingRequest.class)) {
            return ParkingRequest.jsonAdapter(moshi);
        }

        if (type.equals(MrrLoginCredential.class)) {
            return MrrLoginCredential.jsonAdapter(moshi);
        }

        if (type.equals(MrrLoginResponse.class)) {
            return MrrLoginResponse.jsonAdapter(moshi);
        }

        if (type.equals(MyBike.class)) {
            return MyBike.jsonAdapter(moshi);
        }

        if (type.equals(PushRequest.class)) {
            return PushRequest.jsonAdapter(moshi);
        }

        if (type.equals(HtmlContent.class)) {
            return HtmlContent.jsonAdapter(moshi);
        }

        // A new model class can only be reached through this factory once a branch like this one
        // is added for it.
        if (type.equals(CarSharing.class)) {
            return CarSharing.jsonAdapter(moshi);
        }

        // Returning null is the JsonAdapter.Factory signal for "not handled here". Moshi then
        // tries its other factories and fails only if none of them can build an adapter.
        return null;
    }
}
