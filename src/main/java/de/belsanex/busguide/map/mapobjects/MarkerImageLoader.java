/*
 * Fetches map-marker images through Glide from a file endpoint. Both loading paths build the same
 * URL, which names the image and adds the bundle identifier and app version from ConfigRepository.
 * load hands a decoded Bitmap to a Listener, while loadImage returns a Drawable request for the
 * caller to finish.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import de.belsanex.busguide.core.domain.ConfigRepository;

import timber.log.Timber;

public class MarkerImageLoader {
    private final RequestManager requestManager;
    private final ConfigRepository configRepository;


    public interface Listener {
        void onLoaded(MapObject mapObject, Bitmap bitmap);

        void onError(Throwable throwable);
    }

    public MarkerImageLoader(Context appContext, ConfigRepository configRepository) {
        // Binding Glide to the application context ties these requests to the app's lifetime
        // rather than to one screen.
        requestManager = Glide.with(appContext.getApplicationContext());
        this.configRepository = configRepository;
    }

    /**
     * Uri.Builder encodes the query values, so image names with spaces or symbols still produce a
     * valid URL.
     */
    private String buildUrl(String imageName) {
        return Uri.parse("https://routing.transit.example/v4/files")
                .buildUpon()
                .appendQueryParameter("filename", imageName)
                .appendQueryParameter("bundleIdentifier", configRepository.bundleIdentifier())
                .appendQueryParameter("appVersion", configRepository.appVersion())
                .build()
                .toString();
    }

    public void load(MapObject mapObject, Listener listener) {
        // Objects without an image name are logged and skipped; the listener is not called, so
        // callers get neither a bitmap nor an error.
        if (mapObject.imageName() == null) {
            Timber.e("%s has null filename", mapObject.name());
            return;
        }

        final String url = buildUrl(mapObject.imageName());
        requestManager.asBitmap().load(buildUrl(mapObject.imageName()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        listener.onLoaded(mapObject, bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Timber.e("onLoadFailed %s", url);
                        // Failures reach the listener as a Throwable carrying the requested URL.
                        listener.onError(new Throwable("onLoadFailed " + url));
                    }
                });
    }

    public RequestBuilder<Drawable> loadImage(String imageName) {
        return requestManager.load(buildUrl(imageName));
    }
}
