/*
 * Fills one row of a route's section list from a PartialRoute. setPartialRoute switches between
 * the route and interchange layouts, picks the type label, and fills departure and arrival through
 * setStationInfo. It then sets delays, distance, icons, a message and accessibility, and last
 * builds a content description from the texts it has just set. Most optional parts have their
 * visibility set in both branches, so a recycled row does not keep the previous section's
 * visibility.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.core.widgets.DelayInfoTextView;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.model.VehicleAccessibility;
import de.belsanex.busguide.routeselection.model.VehicleAccessibilityKt;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.utils.DateUtilKt;
import de.belsanex.busguide.utils.DistanceUtil;

import app.util.cache.CollectionUtils;

import java.util.Locale;

/**
 * Ist das {@code View} für einen Bestandteil einer durchführbaren Route
 * Der eigentliche Bestandteil der Routen ist an dieser stelle Definiert,
 *
 * <ul>
 *     <li>Zugverbingung, "Taxi" oder "Rufbus"</li>
 *     <li>Die Abfahrtzeit von der Abfahrtstation</li>
 *     <il>Der Abfahrtsgleis der Station</il>
 *     <il>Den Namen von der Abfahrtstation</il>
 *     <br />
 *     <il>Die Ankunftzeit von der Ankunftstation</il>
 *     <il>Der Ankunftsgleis der Station</il>
 *     <il>Den Namen von der Ankunftstation</il>
 *     <br />
 *     <il>Der Grauen Lininie von der Abfahrtstation bis zur Ankunftsstation</il>
 * </ul>
 */
public class PartialRouteInfoView extends LinearLayout {

	/**
	 * Both constructors end in initConfig, which must run before setPartialRoute because every
	 * lookup searches the inflated children.
	 */
	public PartialRouteInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initConfig(context);
	}

	/**
	 * Returns the first {@link TextView} matching the given {@code id}.
	 *
	 * @param id The int id of the view to find
	 * @return The first {@link TextView} matching the given {@code id},
	 * if one could be found.
	 */
	private TextView findTextViewById(int id) {
		// The generic findViewById infers TextView here, so a view of another type under this id
		// throws ClassCastException. An id that is not found yields null.
		return findViewById(id);
	}

	/**
	 * This passes null attributes to the superclass directly instead of chaining to the
	 * two-argument constructor; initConfig still runs.
	 */
	public PartialRouteInfoView(Context context) {
		super(context, null);
		initConfig(context);
	}

	/**
	 * konfiguriert entsprechene Faktore der Originalansicht
	 *
	 * @param context
	 */
	private void initConfig(Context context) {
		// Inflating with this view as the parent makes the layout's ids reachable through this
		// view's findViewById.
		inflate(context, R.layout.layout_partial_route_detail, this);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.list_color_selector);
	}

	/**
	 * Befüllt Zeit, Gleis und Namen einer Station in den angegebenen Views
	 *
	 * @param station       keine Primitive Daten, aber entsprechen die Station gefüllt hat
	 * @param isWalkWay     Primitive Daten, ob es sich um einen Fußweg oder eine Fahrradstrecke handelt
	 * @param dateViewId    Primitive Daten, welches ID dem Xml entsprechet
	 * @param stationViewId Primitive Daten, welches ID dem Xml entsprechet
	 */
	private void setStationInfo(Station station,
	                            boolean isWalkWay,
	                            int dateViewId,
	                            int stationViewId,
	                            int delayViewId,
	                            int platformViewId) {
		// A null station leaves the date, platform and name views untouched, so they keep whatever
		// an earlier bind set.
		if (station != null) {
			TextView dateView = findTextViewById(dateViewId);
			DelayInfoTextView delayInfoTextView = (DelayInfoTextView) findTextViewById(delayViewId);
			// This delay view is always hidden. The delay text that is shown goes into the
			// separate delayDepartureInfo and delayArrivalInfo views in setPartialRoute.
			delayInfoTextView.setVisibility(GONE);
			dateView.setText(TripDateUtils.getTimeFormat(station.getRealTime()));

			TextView platformView = findTextViewById(platformViewId);
			// A null or empty platform clears and hides the view, so the content description later
			// reads an empty platform.
			if (!TextUtils.isEmpty(station.getPlatform())) {
				platformView.setVisibility(VISIBLE);
				findTextViewById(platformViewId).setText(station.getPlatform());
			} else {
				platformView.setText("");
				platformView.setVisibility(GONE);
			}

			TextView stationView = findTextViewById(stationViewId);
			StringBuilder builder = new StringBuilder();
			// Only for walking or bike sections is a current-location station shown with the
			// title_here string instead of its full name.
			if (isWalkWay && station.isCurrentLocation()) {
				builder.append(getContext().getString(R.string.title_here));
			} else {
				builder.append(station.getFullName());
			}
			stationView.setText(builder.toString());
		}

	}

	public void setPartialRoute(final PartialRoute partialRoute, boolean isLast) {
		int transportType = partialRoute.getType();

		// An interchange hides the route layout and shows the interchange layout with its walk
		// duration and walking types; any other section does the reverse. The shared fields below
		// are filled in both cases.
		boolean isInterchange = partialRoute.isInterchange();
		if (isInterchange) {
			findViewById(R.id.route_layout).setVisibility(View.GONE);
			findViewById(R.id.interchange_layout).setVisibility(View.VISIBLE);

			Integer duration = partialRoute.getWalkDuration();
			TextView durationView = findTextViewById(R.id.interchange_duration);
			if (duration != null) {
				durationView.setVisibility(View.VISIBLE);
				// Locale.GERMANY fixes the number formatting; a duration of 4 gives "ca. 4 min".
				durationView.setText(String.format(Locale.GERMANY, "ca. %d min", duration));
			} else {
				durationView.setVisibility(View.GONE);
			}
			WalkingTypeView interchangeType = findViewById(R.id.interchange_type);
			interchangeType.setTypes(partialRoute.getWalkingTypes());
		} else {
			findViewById(R.id.route_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.interchange_layout).setVisibility(View.GONE);
		}

		boolean isWalkWay = partialRoute.isWalkwayOrInterchange();
		boolean isBike = partialRoute.isBike();
		boolean isCarSharing = partialRoute.isCarSharing();
		boolean isTaxi = partialRoute.isTaxi();
		boolean isBusOnDemand = partialRoute.isBusOnDemand();

		// The icon is set from the raw type value, independent of which label is chosen below.
		TransportTypeImageView imageView = findViewById(de.ivanto.bogestra.R.id.image);
		imageView.setType(partialRoute.getType());

		int color = TransportTypeUtils.getColorForPartialRoute(transportType, getContext());

		DashLine dashLine = findViewById(R.id.dashLine);
		// The dash line gets the section's transport color, and the isLast flag passed in from the
		// adapter.
		dashLine.setColor(color, isLast);

		TextView typeView = findTextViewById(R.id.lineNumberInfoTextView);
		// Label precedence: walking or interchange first, then bike and rental bike by type value,
		// then car sharing, taxi and bus on demand, and only otherwise the line name and
		// direction.
		if (isWalkWay || isInterchange) {
			typeView.setText(R.string.title_walkway);
		} else {
			if (transportType == TransportType.Bike.getValue()) {
				typeView.setText(R.string.title_setting_transport_bike);
			} else if (transportType == TransportType.RentalBike.getValue()) {
				typeView.setText(R.string.title_setting_transport_rental_bike);
			} else {
				if (isCarSharing) {
					typeView.setText(R.string.transport_type_car_sharing);
				} else if (isTaxi) {
					typeView.setText(R.string.transport_type_taxi);
				} else if (isBusOnDemand) {
					typeView.setText(R.string.transport_type_bus_on_demand);
				} else {
					String text = getContext().getString(R.string.title_line_direction_format,
					                                     partialRoute.getLineName(),
					                                     partialRoute.getLineDirection());
					typeView.setText(text);
				}
			}

		}

		Station departure = partialRoute.getFirstStation();
		// Passing isWalkWay || isBike lets bike sections name the current location as "here" too.
		setStationInfo(departure, isWalkWay || isBike, R.id.departureDate, R.id.departureStation, R.id.departureDelayInfo, R.id.departurePlatform);

		TextView departureDelayTextView = findTextViewById(R.id.delayDepartureInfo);
		TextView arrivalDelayTextView = findTextViewById(R.id.delayArrivalInfo);

		// A delay line appears only when the station exists and has an expected date. getDelayDate
		// receives the planned date and the expected date.
		if (departure != null && departure.getExpectedDate() != null) {
			departureDelayTextView.setVisibility(VISIBLE);
			departureDelayTextView.setText(DateUtilKt.getDelayDate(getResources(), departure.getDate(), departure.getExpectedDate()));
		} else {
			departureDelayTextView.setVisibility(GONE);
		}

		Station arrival = partialRoute.getLastStation();
		// The arrival side repeats the departure steps with the arrival view ids.
		setStationInfo(arrival, isWalkWay || isBike, R.id.arrivalDate, R.id.arrivalStation, R.id.arrivalDelayInfo, R.id.arrivalPlatform);
		if (arrival != null && arrival.getExpectedDate() != null) {
			arrivalDelayTextView.setVisibility(VISIBLE);
			arrivalDelayTextView.setText(DateUtilKt.getDelayDate(getResources(), arrival.getDate(), arrival.getExpectedDate()));
		} else {
			arrivalDelayTextView.setVisibility(GONE);
		}

		TextView distanceView = findTextViewById(de.ivanto.bogestra.R.id.distance);
		// Walking, bike, car sharing and taxi share this branch: walking uses the walkway format,
		// the other three the car format. Bus on demand has its own format, and any other section
		// hides the distance.
		if (isWalkWay || isBike || isCarSharing || isTaxi) {
			distanceView.setVisibility(VISIBLE);
			distanceView.setText(getContext().getString(isWalkWay ? R.string.title_distance_format_walkway : R.string.title_distance_format_car, DistanceUtil.getFormat(partialRoute.getDistance())));
		} else if (isBusOnDemand) {
			distanceView.setVisibility(VISIBLE);
			distanceView.setText(getContext().getString(R.string.title_distance_format_swcar, DistanceUtil.getFormat(partialRoute.getDistance())));
		} else {
			distanceView.setVisibility(GONE);
		}

		// The link, traffic report and warning icons each appear only when their list is
		// non-empty.
		findViewById(R.id.link).setVisibility(CollectionUtils.isNotEmpty(partialRoute.getLinks())
				                                      ? View.VISIBLE
				                                      : View.GONE);
		findViewById(R.id.traffic_report).setVisibility(CollectionUtils.isNotEmpty(partialRoute.getInfosNew())
				                                                ? View.VISIBLE
				                                                : View.GONE);
		findViewById(R.id.warning).setVisibility(CollectionUtils.isNotEmpty(partialRoute.getWarningsNew())
				                                         ? View.VISIBLE
				                                         : View.GONE);

		// Walking sections describe type, both stations and distance. Other sections describe
		// type, both times with the delay views' descriptions, and both platforms and stations.
		// Both variants read texts set above, so this step must come after them.
		if (isWalkWay) {
			setContentDescription(String.format(getContext().getString(R.string.cd_partialroute_from),
			                                    typeView.getText(),
			                                    findTextViewById(R.id.departureStation).getText(),
			                                    findTextViewById(R.id.arrivalStation).getText(),
			                                    distanceView.getText()));
		} else {
			setContentDescription(String.format(getContext().getString(R.string.cd_partialroute_from_to),
			                                    typeView.getText(),
			                                    findTextViewById(R.id.departureDate).getText(),
			                                    findTextViewById(R.id.departureDelayInfo).getContentDescription(),
			                                    findTextViewById(R.id.arrivalDate).getText(),
			                                    findTextViewById(R.id.arrivalDelayInfo).getContentDescription(),
			                                    findTextViewById(R.id.departurePlatform).getText(),
			                                    findTextViewById(R.id.departureStation).getText(),
			                                    findTextViewById(R.id.arrivalPlatform).getText(),
			                                    findTextViewById(R.id.arrivalStation).getText()));
		}

		TextView titleView = findTextViewById(R.id.lineChangeMessage);
		// A null or empty message hides the line-change text.
		if (TextUtils.isEmpty(partialRoute.getMessage())) {
			titleView.setVisibility(GONE);
		} else {
			titleView.setVisibility(VISIBLE);
			titleView.setText(partialRoute.getMessage());
		}

		View accessibilityLayout = findViewById(R.id.accessibilityLayout);
		VehicleAccessibility vehicleAccessibility = partialRoute.getVehicleAccessibility();
		// component1 is the first property of the accessibility value, and it supplies both the
		// icon type and the notice. Without accessibility data the whole block is hidden.
		if (vehicleAccessibility != null) {
			accessibilityLayout.setVisibility(View.VISIBLE);
			ImageView accessibilityView = findViewById(R.id.accessibilityIcon);
			accessibilityView.setImageResource(VehicleAccessibilityKt.drawableId(vehicleAccessibility.component1().getIconType()));
			TextView accessibilityInfo = findViewById(R.id.accessibilityInfo);
			accessibilityInfo.setText(vehicleAccessibility.component1().getNotice());
		} else {
			accessibilityLayout.setVisibility(View.GONE);
		}

	}
}
