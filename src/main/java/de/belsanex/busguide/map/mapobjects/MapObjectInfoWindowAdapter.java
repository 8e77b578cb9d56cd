/*
 * Builds info-window contents for markers that have a MapObject, filling in title, snippet,
 * headline, logo and an availability count. Logos and availability load asynchronously, and
 * results are cached in two maps. The marker's window is then re-shown so that getInfoContents
 * runs again and reads the cache. Pending availability requests are held in a CompositeDisposable
 * that is cleared when the host view detaches. Stop markers override the layout with an
 * accessibility icon and their title as headline.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import de.belsanex.busguide.R;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.availability.AvailabilityResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class MapObjectInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View view;
    private final Resources resources;
    private final AvailabilityRepository availabilityRepository;
    private final MarkerImageLoader markerImageLoader;
    private final MapObjectExtension mapObjectExtension;
    /**
     * Keys are logo names. A failed load stores null, which the lookup treats like a missing
     * entry, so that logo is requested again on the next open.
     */
    private HashMap<String, Drawable> logoMap = new HashMap<>();
    /**
     * Keyed by marker. An entry is set on success and removed on error.
     */
    private HashMap<Marker, AvailabilityResponse> availabilityMap = new HashMap<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    public MapObjectInfoWindowAdapter(View view,
                                      Resources resources,
                                      AvailabilityRepository availabilityRepository,
                                      MarkerImageLoader markerImageLoader,
                                      MapObjectExtension mapObjectExtension) {
        this.view = view;
        this.resources = resources;
        this.availabilityRepository = availabilityRepository;
        this.markerImageLoader = markerImageLoader;
        this.mapObjectExtension = mapObjectExtension;
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drop pending availability loads; the next open fetches again.
                disposables.clear();
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here makes the map keep its default frame and ask getInfoContents for the
        // inner view.
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        final MapObject mapObject = mapObjectExtension.getMapObject(marker);
        if (mapObject == null) {
            // Markers with no MapObject get null, which leaves them with the map's default
            // contents.
            return null;
        }
        String text = marker.getTitle();
        String snippet = marker.getSnippet();
        // inflate the layout
        View view = LayoutInflater.from(this.view.getContext()).inflate(R.layout.layout_info_window, null);

        TextView txtTitle = view.findViewById(android.support.v4.R.id.title);
        // Title and snippet are hidden when empty. Availability or the stop layout may change them
        // below.
        txtTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        txtTitle.setText(text);
        TextView txtSubtitle = view.findViewById(R.id.snippet);
        txtSubtitle.setVisibility(TextUtils.isEmpty(snippet) ? View.GONE : View.VISIBLE);
        txtSubtitle.setText(snippet);

        TextView headlineTextView = view.findViewById(de.ivanto.bogestra.R.id.headline);
        if (TextUtils.isEmpty(mapObject.headline())) {
            headlineTextView.setVisibility(View.GONE);
        } else {
            headlineTextView.setText(mapObject.headline());
            headlineTextView.setVisibility(View.VISIBLE);
        }

        final String logoName = mapObject.logoName();
        ImageView imageView = view.findViewById(android.support.v4.R.id.icon);
        // Three cases: no logo name hides the image, a cached non-null drawable is shown directly,
        // and otherwise the image stays hidden while a load starts.
        if (TextUtils.isEmpty(logoName)) {
            imageView.setVisibility(View.GONE);
        } else if (logoMap.containsKey(logoName) && logoMap.get(logoName) != null) {
            // Use cached resource
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(logoMap.get(logoName));
        } else {
            // No existing image for logo - show nothing
            imageView.setVisibility(View.GONE);

            // Load logo image
            final RequestBuilder<Drawable> request = markerImageLoader.loadImage(logoName);
            // Both callbacks return false, so Glide still handles the target itself.
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    logoMap.put(logoName, null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    // The map draws the info window as a static image, so the logo only appears
                    // after it is cached and showInfoWindow rebuilds the contents.
                    logoMap.put(logoName, drawable);
                    // Reload new info window
                    marker.showInfoWindow();
                    return false;
                }

            });
            request.into(imageView);
        }
        // availability info
        if (availabilityMap.containsKey(marker) && availabilityMap.get(marker) != null) {
            // Use cached value
            // show availability
            txtSubtitle.setVisibility(View.VISIBLE);
            AvailabilityResponse availabilityResponse = availabilityMap.get(marker);
            // A count of 1 uses the singular string. Any other value, including 0, uses the plural
            // format, so 3 gives availability_cars with 3.
            int availability = availabilityResponse.availability();
            txtSubtitle.setText(availability == 1 ? resources.getString(R.string.availability_car) : resources.getString(R.string.availability_cars,
                    availability));
        } else if (!TextUtils.isEmpty(mapObject.additionalInfoUrl())) {
            // load additional info
            disposables.add(availabilityRepository.getAvailability(mapObject)
                    .subscribe(availabilityResponse -> {
                        // save data in map
                        availabilityMap.put(marker, availabilityResponse);
                        // Reload new info window
                        marker.showInfoWindow();
                    }, e -> {
                        e.printStackTrace();
                        availabilityMap.remove(marker);
                    }));
        }
        // Dynamic logo / image for station object
        if ("stop".equals(mapObject.type())) {
            Boolean isAccessible = mapObject.accessible();
            int resource = isAccessible != null && isAccessible ? R.drawable.haltestelle_accessible : R.drawable.ic_map_station;
            imageView.setImageResource(resource);
            imageView.setVisibility(View.VISIBLE);
            headlineTextView.setText(text);
            headlineTextView.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
            txtSubtitle.setVisibility(View.GONE);
        }
        return view;
    }
}
