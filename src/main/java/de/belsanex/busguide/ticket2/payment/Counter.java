package de.belsanex.busguide.ticket2.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;

/**
 * Minus and plus buttons for a quantity; each is enabled only while the quantity may go that way.
 */
public class Counter extends LinearLayout {

    public interface Listener {
        void onIncrease();

        void onDecrease();
    }

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_counter, this, true);
    }

    public void setListener(Listener listener) {
        findViewById(R.id.counter_minus).setOnClickListener(v -> listener.onDecrease());
        findViewById(R.id.counter_plus).setOnClickListener(v -> listener.onIncrease());
    }

    /**
     * The quantity shown and its bounds.
     */
    public void setRange(int value, int min, int max) {
        findViewById(R.id.counter_minus).setEnabled(value > min);
        findViewById(R.id.counter_plus).setEnabled(value < max);
    }
}
