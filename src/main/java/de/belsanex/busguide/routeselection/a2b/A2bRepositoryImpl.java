/*
 * Turns a partial route into map drawing data and remembers the last selected partial route. The
 * Flowable getPoints takes the stored track points that match the ride settings. If fewer than
 * three are stored, it fetches them through the coordinate getPoints, then builds an outlined
 * polyline, start, end and finish markers, and the bounds. getWalkway fetches points between the
 * route's end stations, stores them on the route in the slot the settings choose, and selects that
 * route. Both stream a loading state first, then an idle state with the result or an error state.
 */
package de.belsanex.busguide.routeselection.a2b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.detail.v2map.RouteStationMarkerDrawable;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.PolylineDecoder;
import de.belsanex.navigation.beans.TrackPoint;

import app.util.cache.CollectionUtils;

import f.a.c.navigation.FinishMarkers;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solid.optional.Optional;

public class A2bRepositoryImpl implements A2bRepository {

    private final Context context;
    private final A2bApi api;
    private final RideSettingController rideSettingController;
    private final SchedulerProvider schedulerProvider;

    private final int polylineWidth;
    private final int polylineStrokeWidth;

    private final int markerRadius;
    private final int markerStrokeRadius;
    private final int bitmapWidth;

    /**
     * The selected partial route. selectPartialRoute and a successful getWalkway set it, and clear
     * resets it to empty.
     */
    private Optional<PartialRoute> partialRoute = Optional.empty();


    public A2bRepositoryImpl(Context context, Resources res, A2bApi api,
                             RideSettingController rideSettingController, SchedulerProvider schedulerProvider) {
        this.context = context;
        this.api = api;
        this.rideSettingController = rideSettingController;
        this.schedulerProvider = schedulerProvider;

        polylineWidth = res.getDimensionPixelSize(R.dimen.polyline_width);
        polylineStrokeWidth = res.getDimensionPixelSize(R.dimen.polyline_stroke_width);

        markerRadius = res.getDimensionPixelSize(R.dimen.station_marker_radius);
        markerStrokeRadius = res.getDimensionPixelSize(R.dimen.station_marker_stroke_radius);
        // The marker bitmap is square, with a side equal to the stroke diameter; a stroke radius
        // of 12 px gives a 24 px bitmap.
        bitmapWidth = 2 * markerStrokeRadius;
    }

    @Override
    public void clear() {
        partialRoute = Optional.empty();
    }

    @Override
    public Single<Optional<PartialRoute>> getPartialRoute() {
        // Emits the selection as it is when this method is called, not when the Single is
        // subscribed.
        return Single.just(partialRoute);
    }


    @Override
    public Flowable<State<Helper>> getPoints(PartialRoute partialRoute, final boolean useBikeSetting) {
        // The settings are read once, when this method is called.
        boolean avoidMainStreet = rideSettingController.isAvoidMainStreet();
        boolean preferBikeway = rideSettingController.isPreferBikeway();

        // With the bike setting, avoid main street wins over prefer bikeway; otherwise the plain
        // track points are used.
        return Single.just(useBikeSetting ? avoidMainStreet ? partialRoute.getTrackPointsForAvoidMainStreet() :
                preferBikeway ? partialRoute.getTrackPointsForPreferBikeway() : partialRoute.getTrackPoints() : partialRoute.getTrackPoints())
                .flatMap(points -> {
                    // Stored lists of zero, one or two points are treated as missing and replaced
                    // by a request between the route's first and last stations.
                    if (CollectionUtils.isNotEmpty(points) && points.size() > 2) {
                        return Single.just(points);
                    }
                    Station startPoint = partialRoute.getFirstStation();
                    Station endPoint = partialRoute.getLastStation();

                    // Without both end stations there is nothing to request, so an empty list
                    // leads to an idle state with no data.
                    if (startPoint == null || endPoint == null) {
                        return Single.just(new ArrayList<TrackPoint>());
                    }

                    return getPoints(startPoint.getLatitude(), startPoint.getLongitude(),
                            endPoint.getLatitude(), endPoint.getLongitude(), partialRoute.isBike());
                })
                .map(points -> {
                    // An empty list, from the station check or an empty response, gives an idle
                    // state without data. This also keeps get(0) and the bounds build below from
                    // running on no points.
                    if (points.size() == 0) {
                        return State.<Helper>idle();
                    }

                    final List<PolylineOptions> polylineOptions = new ArrayList<>();
                    final List<MarkerOptions> markerOptions = new ArrayList<>();
                    final int color = TransportTypeUtils.getColorForPartialRoute(partialRoute.getType(), context);

                    LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                    // The finish marker is placed at the last point. The first and last points
                    // also get round station markers, centered on their positions by the 0.5
                    // anchor.
                    TrackPoint trackPoint = points.get(points.size() - 1);

                    MarkerOptions finishMarker = FinishMarkers.createFinishMarker(context, trackPoint.getLat(), trackPoint.getLon());
                    trackPoint = points.get(0);
                    MarkerOptions firstOptions = new MarkerOptions().position(new LatLng(trackPoint.getLat(), trackPoint.getLon()));
                    firstOptions.anchor(0.5f, 0.5f);
                    trackPoint = points.get(points.size() - 1);
                    MarkerOptions lastOptions = new MarkerOptions().position(new LatLng(trackPoint.getLat(), trackPoint.getLon()));
                    lastOptions.anchor(0.5f, 0.5f);

                    // Each point is added to two lines: a white one of the stroke width and one in
                    // the transport color of the regular width. Together they draw the route with
                    // an outline.
                    PolylineOptions strokePolylineOptions = new PolylineOptions();
                    PolylineOptions inkPolyline = new PolylineOptions();

                    strokePolylineOptions.width(polylineStrokeWidth);
                    strokePolylineOptions.color(Color.WHITE);
                    inkPolyline.width(polylineWidth);
                    inkPolyline.color(color);

                    // Each marker gets its own bitmap in the transport color, sized from the
                    // marker and stroke radii.
                    firstOptions.icon(BitmapDescriptorFactory.fromBitmap(
                            new RouteStationMarkerDrawable(color, markerRadius, markerStrokeRadius, bitmapWidth).getBitmap()));
                    lastOptions.icon(BitmapDescriptorFactory.fromBitmap(
                            new RouteStationMarkerDrawable(color, markerRadius, markerStrokeRadius, bitmapWidth).getBitmap()));

                    //This part is for draw Points on map
                    LatLng to;
                    for (TrackPoint point : points) {
                        to = new LatLng(point.getLat(), point.getLon());

                        inkPolyline.add(to);
                        strokePolylineOptions.add(to);
                        latLngBuilder.include(to);
                    }

                    strokePolylineOptions.zIndex(1f);
                    inkPolyline.zIndex(1f);

                    polylineOptions.add(strokePolylineOptions);
                    polylineOptions.add(inkPolyline);

                    firstOptions.zIndex(1f);
                    lastOptions.zIndex(1f);
                    finishMarker.zIndex(1f);

                    markerOptions.add(firstOptions);
                    markerOptions.add(lastOptions);
                    markerOptions.add(finishMarker);

                    // The builder holds at least one point here, because empty lists returned
                    // earlier.
                    LatLngBounds latLngBounds = latLngBuilder.build();

                    return State.idle(new Helper(polylineOptions, markerOptions, latLngBounds));
                })
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public Flowable<State<PartialRoute>> getWalkway(PartialRoute partialRoute) {
        Station startPoint = partialRoute.getFirstStation();
        Station endPoint = partialRoute.getLastStation();
        // A missing end station is sent with latitude and longitude 0.
        double startLatitude = 0;
        double startLongitude = 0;
        if (startPoint != null) {
            startLatitude = startPoint.getLatitude();
            startLongitude = startPoint.getLongitude();
        }
        double endLatitude = 0;
        double endLongitude = 0;
        if (endPoint != null) {
            endLatitude = endPoint.getLatitude();
            endLongitude = endPoint.getLongitude();
        }
        return getPoints(startLatitude, startLongitude, endLatitude, endLongitude, partialRoute.isBike())
                .map(points -> {
                    // The settings are read when the response arrives. Avoid main street takes
                    // priority over prefer bikeway, the same choice the other getPoints makes for
                    // stored points.
                    boolean avoidMainStreet = rideSettingController.isAvoidMainStreet();
                    boolean preferBikeway = rideSettingController.isPreferBikeway();
                    if (avoidMainStreet) {
                        partialRoute.setWaypointsForAvoidMainStreet(points);
                    } else if (preferBikeway) {
                        partialRoute.setWaypointsForPreferBikeway(points);
                    } else {
                        partialRoute.setWaypoints(points);
                    }
                    return partialRoute;
                })
                .doOnSuccess(this::selectPartialRoute)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public void selectPartialRoute(PartialRoute partialRoute) {
        this.partialRoute = Optional.of(partialRoute);
    }

    @Override
    public Single<List<TrackPoint>> getPoints(double startLatitude, double startLongitude, double endLatitude, double endLongitude, boolean requiredBikeDirections) {
        boolean avoidMainStreet = rideSettingController.isAvoidMainStreet();
        boolean preferBikeway = rideSettingController.isPreferBikeway();
        // All values go into the query as strings; a latitude of 51.5 becomes from_lat=51.5, and
        // the bike flags become true or false.
        Map<String, String> options = new HashMap<>();
        options.put("from_lat", String.valueOf(startLatitude));
        options.put("from_lon", String.valueOf(startLongitude));
        options.put("to_lat", String.valueOf(endLatitude));
        options.put("to_lon", String.valueOf(endLongitude));
        options.put("bikeAm", String.valueOf(avoidMainStreet));
        options.put("bikePB", String.valueOf(preferBikeway));
        // userOptions is sent only when bike directions are required.
        if (requiredBikeDirections)
            options.put("userOptions", "4");

        return api.getPoints(options)
                .map(a2bResponse -> {
                    A2bRequest request = a2bResponse.body();
                    // A response with no parsed body, which Retrofit gives for unsuccessful
                    // statuses, becomes an empty list rather than an error.
                    if (request == null) {
                        return new ArrayList<>();
                    }

                    // PolylineDecoder turns the points string into track points.
                    return PolylineDecoder.decodeOrig(request.points());
                });
    }

    /**
     * Bundles the two polylines, three markers and camera bounds for one partial route, each list
     * in the order its items were added.
     */
    public class Helper {

        List<PolylineOptions> polylineOptions;
        List<MarkerOptions> markerOptions;
        LatLngBounds latLngBounds;

        Helper(List<PolylineOptions> polylineOptions, List<MarkerOptions> markerOptions, LatLngBounds latLngBounds) {
            this.polylineOptions = polylineOptions;
            this.markerOptions = markerOptions;
            this.latLngBounds = latLngBounds;
        }

        public LatLngBounds getLatLngBounds() {
            return latLngBounds;
        }

        public List<MarkerOptions> getMarkerOptions() {
            return markerOptions;
        }

        public List<PolylineOptions> getPolylineOptions() {
            return polylineOptions;
        }
    }

}
