/*
 * Vertical header view with three controls, stop, boarding and door signal, each made of a text
 * view and a tinted image button. Every constructor inflates the same layout into this view and
 * wires the buttons, and clicks go to the single listener set through
 * setOnBusServiceViewClickListener. The buttons start disabled, so they react only after other
 * code enables them, and the listener must be set by then.
 */
package de.belsanex.busguide.radar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;

public class BusServiceView extends LinearLayout {

    private OnBusServiceViewClickListener listener;

    /**
     * Public so that other code can update the texts and enable the buttons directly.
     */
    public TextView boardingTextView;
    public ImageView boardingButton;
    public TextView stopTextView;
    public ImageView stopButton;
    public TextView doorSignalTextView;
    public ImageView doorSignalButton;

    public interface OnBusServiceViewClickListener {

        void onBusStopClicked();

        void onBusServiceClicked();

        void onDoorSignalClicked();

    }

    public BusServiceView(Context context) {
        super(context);
        initConfig(context);
    }

    public BusServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public BusServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    private void initConfig(Context context) {
        // Inflates with this view as parent, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can find them.
        inflate(context, R.layout.layout_header_bus_function, this);
        setOrientation(VERTICAL);
        stopTextView = findViewById(R.id.timer_stop);
        boardingTextView = findViewById(R.id.timer_service);
        doorSignalTextView = findViewById(R.id.timer_door_signal);
        stopButton = findViewById(R.id.button_stop);
        // Each handler reads listener at click time, so a listener set or replaced later still
        // takes effect.
        stopButton.setOnClickListener(view -> {
            listener.onBusStopClicked();
        });
        boardingButton = findViewById(R.id.button_service);
        boardingButton.setOnClickListener(view -> {
            listener.onBusServiceClicked();
        });
        doorSignalButton = findViewById(R.id.button_door_signal);
        doorSignalButton.setOnClickListener(view -> {
            listener.onDoorSignalClicked();
        });

        // Selector color lists make each tint follow its button's state, for example enabled
        // versus disabled.
        ImageViewCompat.setImageTintList(stopButton, ContextCompat.getColorStateList(context, R.color.bus_stop_btn_selector));
        ImageViewCompat.setImageTintList(boardingButton, ContextCompat.getColorStateList(context, R.color.bus_service_btn_selector));
        ImageViewCompat.setImageTintList(doorSignalButton, ContextCompat.getColorStateList(context, R.color.bus_door_signal_btn_selector));

        stopButton.setEnabled(false);
        boardingButton.setEnabled(false);
        doorSignalButton.setEnabled(false);
    }

    public void setOnBusServiceViewClickListener(OnBusServiceViewClickListener listener) {
        this.listener = listener;
    }

}
