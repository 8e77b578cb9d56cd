/*
 * Parses incoming deep-link Intents into separate optional slots: a custom destination station, a
 * screen to open, a pending navigation lookup and route parameters, plus a purchased-ticket
 * position set from outside. Plain getters hand these slots back. saveData picks the slot by
 * scheme: google.navigation builds a Maybe that either carries coordinates directly or geocodes
 * free text and searches stations, https picks by path, and otherwise a select-destination host
 * yields a custom station. The navigation Maybe is only assembled here, so no geocoding or station
 * search runs until it is subscribed.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.text.TextUtils;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.search.StationRepository;

import app.util.cache.CollectionUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import solid.optional.Optional;

import timber.log.Timber;

/**
 * Each saveData overwrites only the field its link type sets, so values from earlier links remain
 * until clear.
 */
public class DeepLinkRepositoryImpl implements DeepLinkRepository {
	/**
	 * Each slot is empty until saveData or setAmazonPayTicket fills it, and it returns to empty
	 * only through clear.
	 */
	private Optional<Station> station = Optional.empty();
	private Optional<ViewType> viewType = Optional.empty();
	private Optional<Maybe<Station>> navigation = Optional.empty();
	private Optional<Integer> amazonPayTicket = Optional.empty();
	private Optional<DeepLinkParams> deepLinkParams = Optional.empty();

	private final Context context;
	private final StationRepository stationRepository;

	public DeepLinkRepositoryImpl(Context context, StationRepository stationRepository) {
		this.context = context;
		this.stationRepository = stationRepository;
	}

	@Override
	public void clear() {
		station = Optional.empty();
		viewType = Optional.empty();
		navigation = Optional.empty();
		amazonPayTicket = Optional.empty();
		deepLinkParams = Optional.empty();
	}

	@Override
	public Optional<ViewType> getViewType() {
		return viewType;
	}

	@Override
	public Optional<Station> getDestination() {
		return station;
	}

	@Override
	public Optional<Maybe<Station>> getNavigation() {
		return navigation;
	}

	@Override
	public Optional<Integer> amazonPayTicket() {
		return amazonPayTicket;
	}

	@Override
	public Optional<DeepLinkParams> deepLinkParams() {
		return deepLinkParams;
	}

	@Override
	public void setAmazonPayTicket(int position) {
		amazonPayTicket = Optional.of(position);
	}

	@Override
	public void saveData(Intent intent) {
		// An Intent without data or without an action is ignored entirely, and every slot keeps
		// its previous value.
		if (intent == null) return;
		Uri uri = intent.getData();
		if (uri == null) return;
		String action = intent.getAction();
		if (action == null) return;
		Timber.d("Deep link title %s", uri);
		String scheme = intent.getScheme();
		Timber.d("scheme %s", scheme);
		if (scheme != null && scheme.equals("google.navigation")) {
			Timber.d("navigation: %s", uri);
			navigation = Optional.of(handleNavigationUri(uri));
		} else if (scheme != null && scheme.equals("https")) {
			String pathSegment = uri.getPath();
			Timber.d("path %s", pathSegment);
			ViewType.Builder dataBuilder = ViewType.builder()
					.viewType(pathSegment.replace("/", ""));
			// For /departures and /tickets the URI fragment carries the station id or the sku, so
			// a link ending in /departures#123 gives stationID 123. Any unmatched path sets no
			// slot.
			if ("/departures".equals(pathSegment)) {
				viewType = Optional.of(
						dataBuilder.stationID(uri.getFragment()).build());
			} else if ("/tickets".equals(pathSegment)) {
				viewType = Optional.of(dataBuilder.sku(uri.getFragment()).build());
			} else if ("/verkehrshinweise".equals(pathSegment)) {
				viewType = Optional.of(dataBuilder.viewType("verkehrshinweise").build());
			} else if ("/map".equals(pathSegment) || "/bikeStations".equals(pathSegment)) {
				viewType = Optional.of(dataBuilder.build());
			} else if ("/startDestination".equals(pathSegment)) {
				// Coordinates that are missing or unparseable become null instead of failing, and
				// parseDate yields null when there is no date parameter.
				deepLinkParams = Optional.of(new DeepLinkParams(uri.getQueryParameter("startTitle"),
						getDouble(uri.getQueryParameter("startLatitude")),
						getDouble(uri.getQueryParameter("startLongitude")),
						uri.getQueryParameter("destinationTitle"),
						getDouble(uri.getQueryParameter("destinationLatitude")),
						getDouble(uri.getQueryParameter("destinationLongitude")),
						parseDate(uri)));
				Timber.d("deepLinkParams %s", deepLinkParams);
			}
			Timber.d("view type %s", viewType);
		} else if ("select-destination".equals(uri.getHost())) {
			String name = uri.getQueryParameter("title");
			Double latitude = getDouble(uri.getQueryParameter("latitude"));
			Double longitude = getDouble(uri.getQueryParameter("longitude"));
			if (!TextUtils.isEmpty(name) && latitude != null && longitude != null) {
				station = Optional.of(Station.createCustomStation(name, latitude, longitude));
				Timber.d("select destination %s", station);
			}
		}
	}

	/**
	 * Returns null for a null or unparseable value instead of throwing, so callers test the result
	 * for null.
	 */
	private Double getDouble(String value) {
		if (value == null) return null;
		try {
			return Double.parseDouble(value);
		} catch (Throwable ignore) {
			return null;
		}
	}

	/**
	 * Same null-on-failure contract as getDouble, for integers.
	 */
	private Integer getInteger(String value) {
		if (value == null) return null;
		try {
			return Integer.parseInt(value);
		} catch (Throwable ignore) {
			return null;
		}
	}

	/**
	 * Reads the date parameter as an ISO date-time without milliseconds. A dateType of arrival,
	 * matched ignoring case, marks an arrival time, and any other or missing value marks a
	 * departure. A missing date, or one that fails to parse, gives null, and the parse failure is
	 * logged.
	 */
	private TripDate parseDate(Uri uri) {
		String dateParam = uri.getQueryParameter("date");
		if (dateParam == null) return null;
		try {
			DateTimeFormatter formatter = ISODateTimeFormat.dateTimeNoMillis();
			Date date = formatter.parseDateTime(dateParam).toDate();
			String type = uri.getQueryParameter("dateType");
			return new TripDate(new org.joda.time.DateTime(date), StringsKt.equals(type, "arrival", true) ? TripDate.Type.Arrival : TripDate.Type.Departure);
		} catch (Throwable t) {
			Timber.e(t);
			return null;
		}
	}

	private Maybe<Station> handleNavigationUri(Uri uri) {
		// For google.navigation:q=48.1,11.5&mode=d the scheme-specific part is q=48.1,11.5&mode=d,
		// which is split on & into key=value pairs. The greedy pattern splits each pair at its
		// last equals sign, and a later duplicate key overwrites an earlier one.
		String query = uri.getSchemeSpecificPart();
		String[] params = query.split("&");
		Pattern pattern = Pattern.compile("(.*)=(.*)");
		Map<String, String> keyValuePairs = new HashMap<>();
		for (String param : params) {
			Matcher matcher = pattern.matcher(param);
			if (matcher.matches()) {
				keyValuePairs.put(matcher.group(1), matcher.group(2));
			}
		}
		Timber.d("navigation params %s ", keyValuePairs);
		// ll takes precedence over q, and when neither key is present the Maybe fails.
		String coordinates = keyValuePairs.get("ll");
		if (coordinates == null) coordinates = keyValuePairs.get("q");
		if (coordinates != null) {
			// Accepts two optionally signed decimals separated by a comma, such as -33.8,151 or
			// 48.137,11.575. Anything else is treated as a place name.
			if (coordinates.matches("^[+-]{0,1}\\d+(|\\.\\d*),[+-]{0,1}\\d+(|\\.\\d*)$")) {
				Station station = new Station();
				String[] coords = coordinates.split(",");
				if (coords.length == 2) {
					try {
						double latitude = getDouble(coords[0]);
						double longitude = getDouble(coords[1]);
						station.setLatitude(latitude);
						station.setLongitude(longitude);
						station.setType(StationType.Coordinate.getValue());
						// The q value becomes the name, so an ll link that also has a q label
						// shows that label. Without a q value the raw coordinate string serves as
						// the name.
						station.setName(keyValuePairs.get("q"));
						if (TextUtils.isEmpty(station.getName())) {
							station.setName(coordinates);
						}
					} catch (NumberFormatException e) {
						return Maybe.error(new Exception());
					}
				}

				return Maybe.just(station);
			} else {
				// resolve the free-text query via the geocoder, then search for a matching station
				Timber.d("getFromLocationName %s", coordinates);
				// Takes the first geocoder address and its first address line, then runs a station
				// search with that line. The first idle search state holding a non-empty result
				// supplies the station. No geocoder hit, or a search stream ending without such a
				// state, completes the Maybe empty, and a geocoder exception makes it fail.
				return Single.just(coordinates)
						.map(locationName -> new Geocoder(context, Locale.getDefault()).getFromLocationName(locationName, 1))
						.filter(CollectionUtils::isNotEmpty)
						.map(addresses -> addresses.get(0))
						.map(address -> address.getAddressLine(0))
						.flatMapPublisher(destination -> this.stationRepository
								.search(destination, false, false))
						.filter(state -> state.isIdle() && state.data().isPresent()
								&& CollectionUtils.isNotEmpty(state.data().get()))
						.map(state -> state.data().get().get(0))
						.firstElement();
			}
		}
		return Maybe.error(new Exception());
	}
}
