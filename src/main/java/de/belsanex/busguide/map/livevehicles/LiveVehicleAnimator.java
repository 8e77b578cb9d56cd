package de.belsanex.busguide.map.livevehicles;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.GeoUtils;

import java.util.List;

/**
 * Moves the live vehicles along their track points. An update that follows the previous one in
 * time (continuous) is played over its duration at an even speed along the track; the first update
 * and one after a gap put every vehicle straight onto its last track point. A new update ends the
 * running animation.
 */
public class LiveVehicleAnimator {

    /**
     * Receives each vehicle's position, on the thread the animation runs on (the main thread).
     */
    public interface AnimationUpdateListener {
        void onVehicleAnimationUpdate(LiveVehicleUpdates.Vehicle vehicle, GeoLocation position);
    }

    private AnimationUpdateListener listener;
    private ValueAnimator animator;

    public LiveVehicleAnimator() {
    }

    public void setListener(AnimationUpdateListener listener) {
        this.listener = listener;
    }

    public void stopAnimating() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void updateVehicles(LiveVehicleUpdates updates, boolean continuous, boolean initial) {
        stopAnimating();
        if (initial || !continuous || updates.duration() <= 0) {
            showPositions(updates, 1f);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(updates.duration());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> showPositions(updates, animation.getAnimatedFraction()));
        animator.start();
    }

    private void showPositions(LiveVehicleUpdates updates, float fraction) {
        if (listener == null) {
            return;
        }
        for (LiveVehicleUpdates.Vehicle vehicle : updates.vehicles()) {
            GeoLocation position = positionOnTrack(vehicle.trackPoints(), fraction);
            if (position != null) {
                listener.onVehicleAnimationUpdate(vehicle, position);
            }
        }
    }

    /**
     * The point the given fraction of the track's length from its start, e.g. 0.5 on a track of
     * two 100 m legs is the second point. Null for an empty track.
     */
    static GeoLocation positionOnTrack(List<GeoLocation> track, float fraction) {
        if (track == null || track.isEmpty()) {
            return null;
        }
        if (track.size() == 1 || fraction <= 0f) {
            return fraction <= 0f ? track.get(0) : track.get(track.size() - 1);
        }
        double length = 0;
        for (int i = 1; i < track.size(); i++) {
            length += GeoUtils.distanceBetween(track.get(i - 1), track.get(i));
        }
        if (fraction >= 1f || length <= 0) {
            return track.get(track.size() - 1);
        }
        double remaining = length * fraction;
        for (int i = 1; i < track.size(); i++) {
            GeoLocation start = track.get(i - 1);
            GeoLocation target = track.get(i);
            double leg = GeoUtils.distanceBetween(start, target);
            if (remaining <= leg) {
                return leg <= 0 ? target : GeoUtils.linearInterpolate((float) (remaining / leg), start, target);
            }
            remaining -= leg;
        }
        return track.get(track.size() - 1);
    }
}
