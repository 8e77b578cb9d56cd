/*
 * Turns a route into Google Maps drawing data: polylines, station markers and the coordinates they
 * cover. drawRoute asks createDrawHelper for one DrawHelper per partial route. It then merges
 * their polylines, markers and coordinates into a single DrawHelper and appends a finish marker
 * for the last station of the final partial route. Pixel sizes are read once from dimension
 * resources at construction. Bike segments choose their track from the ride settings at the moment
 * each partial route is mapped, and both Single results pass through the schedulers from
 * SchedulerProvider.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.content.Context
import android.content.res.Resources
import android.graphics.Color

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import de.belsanex.busguide.R
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.navigation.beans.TrackPoint

import f.a.c.navigation.FinishMarkers

import io.reactivex.Flowable
import io.reactivex.Single

class DrawHelperProvider(val context: Context, resources: Resources, val rideSettingController: RideSettingController, val schedulerProvider: SchedulerProvider) {
    private val polylineWidth : Int
    private val markerRadius : Int
    private val markerStrokeRadius : Int // converted from dp to pixel
    private val polylineStrokeWidth : Int
    private val transferMarkerRadius : Int
    private val transferMarkerStrokeRadius : Int
    private val bitmapWidth : Int
    private val transferBitmapWidth : Int

    init {
        polylineWidth = resources.getDimensionPixelSize(R.dimen.polyline_width)
        markerRadius = resources.getDimensionPixelSize(R.dimen.station_marker_radius)
        markerStrokeRadius = resources.getDimensionPixelSize(R.dimen.station_marker_stroke_radius)
        polylineStrokeWidth = resources.getDimensionPixelSize(R.dimen.polyline_stroke_width)
        transferMarkerRadius = resources.getDimensionPixelSize(R.dimen.transfer_marker_radius)
        transferMarkerStrokeRadius = resources.getDimensionPixelSize(R.dimen.transfer_marker_stroke_radius)
        // The bitmap spans the full diameter of the outer stroked circle, so a stroke radius of 12
        // px gives a width of 24 px; transferBitmapWidth follows the same rule.
        bitmapWidth = markerStrokeRadius * 2
        transferBitmapWidth = transferMarkerStrokeRadius * 2
    }

    fun drawRoute(route: Route): Single<DrawHelper> {

        // Each partial route becomes its own DrawHelper, and the collected helpers are flattened
        // field by field into one combined helper.
        return Flowable.fromIterable(route.getPartialRoutes())
            .flatMapSingle { partialRoute -> createDrawHelper(partialRoute) }
            .toList()
            .map { mapDrawerHelpers -> DrawHelper(
                Flowable.fromIterable(mapDrawerHelpers).flatMapIterable { helper -> helper.polylineOptions }.toList().blockingGet(),
                Flowable.fromIterable(mapDrawerHelpers).flatMapIterable { helper -> helper.markerOptions }.toList().blockingGet(),
                Flowable.fromIterable(mapDrawerHelpers).flatMapIterable { helper -> helper.latLngs }.toList().blockingGet()
            )
            }
            .map { helper -> createDestination(helper, route) }
            .compose(schedulerProvider.applySchedulers())
    }

    /**
     * Builds a two-layer line and station markers for one partial route; polygonElements gathers
     * every track point and every placed station position.
     */
    fun createDrawHelper(partialRoute: PartialRoute): Single<DrawHelper> {
        return Single.just(partialRoute)
            .map { partialRoute ->
                val polygonElements: MutableList<LatLng> = ArrayList()
                val polylineOptionsList: MutableList<PolylineOptions> = ArrayList()
                val markerOptionsList: MutableList<MarkerOptions> = ArrayList()
                val colorForPartialRoute = TransportTypeUtils.getColorForPartialRoute(partialRoute.type, context)

                // The white border line uses polylineStrokeWidth and gets the same points as the
                // coloured line. It is put into the list first, ahead of the coloured line.
                val borderPolyline = PolylineOptions()
                val polyline = PolylineOptions()

                borderPolyline.width(polylineStrokeWidth.toFloat())
                borderPolyline.color(Color.WHITE)
                polyline.width(polylineWidth.toFloat())
                polyline.color(colorForPartialRoute)

                val trackPoints: List<TrackPoint>?

                if (partialRoute.isBike) {
                    // If both bike settings are on, avoid-main-street wins, because it is checked
                    // first; with neither on, the default track is used.
                    trackPoints =
                        if (rideSettingController.isAvoidMainStreet) {
                            partialRoute.trackPointsForAvoidMainStreet
                        } else if (rideSettingController.isPreferBikeway) {
                            partialRoute.trackPointsForPreferBikeway
                        } else {
                            partialRoute.trackPoints
                        }
                } else {
                    trackPoints = partialRoute.trackPoints
                }

                // If the selected track list is null, !! throws a NullPointerException and the
                // Single fails with it.
                for(trackPoint in trackPoints!!) {
                    val latLng = LatLng(trackPoint.getLat(), trackPoint.getLon())
                    polyline.add(latLng)
                    borderPolyline.add(latLng)
                    polygonElements.add(latLng)
                }

                polylineOptionsList.add(borderPolyline)
                polylineOptionsList.add(polyline)

                val stations = partialRoute.stations
                val count = stations.size
                for (i in stations.indices) {
                    val station: Station = stations[i]
                    // A station whose latitude or longitude is exactly 0.0 is skipped entirely: it
                    // gets no marker and adds nothing to polygonElements.
                    if (station.latitude != 0.0 && station.longitude != 0.0) {
                        val latLng = LatLng(station.latitude, station.longitude)
                        polygonElements.add(latLng)
                        val markerOption = MarkerOptions()
                            .position(latLng)
                        markerOption.title(station.fullName)
                        markerOption.anchor(0.5f, 0.5f)

                        // first or last station gets the larger transfer marker
                        if (i == count - 1 || i == 0) {
                            val markerDrawable = RouteStationMarkerDrawable(
                                colorForPartialRoute,
                                transferMarkerRadius,
                                transferMarkerStrokeRadius,
                                transferBitmapWidth
                            )
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(markerDrawable.bitmap))
                            markerOptionsList.add(markerOption)
                        } else {
                            val markerDrawable = RouteStationMarkerDrawable(
                                colorForPartialRoute,
                                markerRadius,
                                markerStrokeRadius, bitmapWidth
                            )
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(markerDrawable.bitmap))
                            markerOptionsList.add(markerOption)
                        }
                    }
                }
                DrawHelper(
                    polylineOptionsList,
                    markerOptionsList,
                    polygonElements
                )
            }
            .compose(schedulerProvider.applySchedulers())
    }


    /**
     * Appends a finish marker for this partial route's last station to the helper's own marker
     * list and returns that same helper; nothing is added when lastStation is null.
     */
    fun createDestination(helper: DrawHelper, partialRoute: PartialRoute): DrawHelper {
        val lastStation = partialRoute.lastStation
        if (lastStation != null) {
            helper.markerOptions.add(createDestination(lastStation))
        }
        return helper
    }

    fun createDestination(helper: DrawHelper, route: Route): DrawHelper {
        val partialRoutes = route.partialRoutes
        val count = partialRoutes.size

        // A route with no partial routes gets no finish marker, and the helper is returned
        // unchanged.
        if (count >= 1) {
            val lastRoute: PartialRoute = partialRoutes[count - 1]
            val lastStation = lastRoute.lastStation
            if (lastStation != null) helper.markerOptions.add(createDestination(lastStation))
        }

        return helper
    }

    /**
     * The finish marker is placed at the station's raw coordinates, with no zero-coordinate check
     * like the one applied to station markers.
     */
    private fun createDestination(station: Station): MarkerOptions {
        return FinishMarkers.createFinishMarker(context, station.latitude, station.longitude)
    }


}
