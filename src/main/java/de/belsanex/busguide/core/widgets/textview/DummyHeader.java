/*
 * Blank list header view sized to two fifths of the screen height, with a fixed background and
 * content description.
 */
package de.belsanex.busguide.core.widgets.textview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import de.belsanex.busguide.R;

public class DummyHeader extends View {

    public DummyHeader(Context context) {
        super(context);
        initConfig(context);
    }

    public static int getViewHeight(Context context) {
        // Multiplies before dividing so integer rounding happens once: 1920 pixels gives 3840 / 5
        // = 768.
        return context.getResources().getDisplayMetrics().heightPixels * 2 / 5;
    }

    private void initConfig(Context context) {
        // AbsListView layout params let the view be added directly as a list header.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getViewHeight(context)));
        setBackgroundResource(R.drawable.dummy_header_bg);
        setContentDescription("Karte");
    }

}
