/*
 * Shows the state of a TransportType load in an ImageView: cleared while loading, the type's
 * drawable once idle with data, and R.drawable.ic_ivanto on error or when idle without data.
 */
package de.belsanex.busguide.radar;

import android.widget.ImageView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.models.TransportType;

import solid.optional.Optional;

class ImageLoadSubscriber extends CompletableStateSubscriber<TransportType> {
    final BusRadarFragment fragment;
    final ImageView imageView;

    ImageLoadSubscriber(BusRadarFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }


    @Override
    public void onError(Throwable throwable, Optional<TransportType> data) {
        imageView.setImageResource(R.drawable.ic_ivanto);
    }

    @Override
    public void onIdle(Optional<TransportType> data) {
        if(data.isPresent()) {
            imageView.setImageResource(data.get().getDrawableId());
        } else {
            imageView.setImageResource(R.drawable.ic_ivanto);
        }
    }

    @Override
    public void onLoading(Optional<TransportType> data) {
        // Clearing leaves the view blank until onIdle or onError sets an image.
        imageView.setImageDrawable(null);
    }
}
