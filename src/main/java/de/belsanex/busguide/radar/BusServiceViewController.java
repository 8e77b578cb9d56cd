package de.belsanex.busguide.radar;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;

import java.util.Date;

import solid.optional.Optional;

/**
 * Drives the stop, boarding and door-signal buttons of a BusServiceView for the selected bus. A
 * button is enabled when the bus offers the service and its next request is allowed; until then
 * the seconds left are counted down beside it.
 */
public class BusServiceViewController {

    private static final long TICK_MS = 1000;

    private final BusServiceView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::update;
    private Optional<Bus> selectedBus = Optional.empty();

    public BusServiceViewController(BusServiceView view) {
        this.view = view;
    }

    public Optional<Bus> getSelectedBus() {
        return selectedBus;
    }

    public void onBusSelected(Bus bus) {
        selectedBus = Optional.of(bus);
        update();
    }

    /**
     * Forgets the selected bus; the buttons keep their state until the next update.
     */
    public void reset() {
        selectedBus = Optional.empty();
    }

    /**
     * Disables all three buttons and clears their countdowns.
     */
    public void resetButton() {
        handler.removeCallbacks(tick);
        show(view.stopButton, view.stopTextView, false, 0);
        show(view.boardingButton, view.boardingTextView, false, 0);
        show(view.doorSignalButton, view.doorSignalTextView, false, 0);
    }

    /**
     * Shows the selected bus's services again, e.g. after a failed request.
     */
    public void resetAndEnable() {
        update();
    }

    /**
     * Disables the boarding button while its request is sent.
     */
    public void resetBoardingButton() {
        view.boardingButton.setEnabled(false);
    }

    public void resetStopButton() {
        view.stopButton.setEnabled(false);
    }

    public void resetDoorSignalButton() {
        view.doorSignalButton.setEnabled(false);
    }

    /**
     * After a sent request the bus carries the time of its next allowed request.
     */
    public void resetServiceTimer(Bus bus) {
        onRequestSent(bus);
    }

    public void resetStopTimer(Bus bus) {
        onRequestSent(bus);
    }

    public void resetDoorSignalTimer(Bus bus) {
        onRequestSent(bus);
    }

    private void onRequestSent(Bus bus) {
        if (bus != null && (!selectedBus.isPresent() || selectedBus.get().equals(bus))) {
            selectedBus = Optional.of(bus);
        }
        update();
    }

    private void update() {
        handler.removeCallbacks(tick);
        if (!selectedBus.isPresent()) {
            resetButton();
            return;
        }
        Bus bus = selectedBus.get();
        long now = System.currentTimeMillis();
        long stopLeft = secondsLeft(bus.getStopRequestAvailableDate(), now);
        long boardingLeft = secondsLeft(bus.getServiceRequestAvailableDate(), now);
        long doorSignalLeft = secondsLeft(bus.getDoorSignalRequestAvailableDate(), now);
        show(view.stopButton, view.stopTextView, bus.isStopRequestServiceAvailable(), stopLeft);
        show(view.boardingButton, view.boardingTextView, bus.isBoardingHelpRequestServiceAvailable(), boardingLeft);
        show(view.doorSignalButton, view.doorSignalTextView, bus.isDoorSignalRequestServiceAvailable(), doorSignalLeft);
        if ((bus.isStopRequestServiceAvailable() && stopLeft > 0)
                || (bus.isBoardingHelpRequestServiceAvailable() && boardingLeft > 0)
                || (bus.isDoorSignalRequestServiceAvailable() && doorSignalLeft > 0)) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private static long secondsLeft(Date availableDate, long now) {
        if (availableDate == null || availableDate.getTime() <= now) {
            return 0;
        }
        return (availableDate.getTime() - now + 999) / 1000;
    }

    private void show(ImageView button, TextView timer, boolean offered, long secondsLeft) {
        button.setEnabled(offered && secondsLeft == 0);
        timer.setText(offered && secondsLeft > 0
                ? view.getResources().getString(R.string.bus_service_timer_format, secondsLeft)
                : "");
    }
}
