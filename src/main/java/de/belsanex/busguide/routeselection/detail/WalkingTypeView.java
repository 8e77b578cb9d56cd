/*
 * Shows a horizontal row of icons for a list of walking steps such as stairs, escalators,
 * elevators and ramps, with one square icon for each type that has a drawable. setTypes rebuilds
 * the row from scratch and hides the whole view when there is nothing to show.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.WalkingType;

import app.util.cache.CollectionUtils;

import java.util.List;

import timber.log.Timber;

public class WalkingTypeView extends LinearLayout {

    public WalkingTypeView(Context context) {
        super(context);
        init();
    }

    public WalkingTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalkingTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Returns a boxed id so that null can mark a type with no icon; such types are logged here and
     * skipped by setTypes.
     */
    Integer getDrawableId(WalkingType type) {
        switch (type) {
            case STAIRS_UP:
                return R.drawable.ic_stair_up;
            case STAIRS_DOWN:
                return R.drawable.ic_stair_down;
            case ESCALATOR_UP:
                return R.drawable.ic_escalator_up;
            case ESCALATOR_DOWN:
                return R.drawable.ic_escalator_down;
            case ELEVATOR_UP:
                return R.drawable.ic_elevator_up;
            case ELEVATOR_DOWN:
                return R.drawable.ic_elevator_down;
            case RAMP_UP:
                return R.drawable.ic_ramp_up;
            case RAMP_DOWN:
                return R.drawable.ic_ramp_down;
            default:
                Timber.e("Unknown interchange type %s", type);
                return null;
        }
    }

    public void setTypes(List<WalkingType> types) {
        // Clearing first stops repeated calls from stacking icons left over from earlier lists.
        removeAllViews();
        // An empty list hides the view so it takes no space in the layout.
        if (CollectionUtils.isEmpty(types)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Every icon uses the same square size in pixels, read once per call.
            int size = getResources().getDimensionPixelSize(R.dimen.interchange_icon_size);
            for (WalkingType type : types) {
                Integer drawableId = getDrawableId(type);
                // Types without an icon add nothing, so a list of three types where one has no
                // icon yields two icons with no gap between them.
                if (drawableId == null) {
                    continue;
                }
                ImageView imageView = new ImageView(getContext());
                LayoutParams params = new LayoutParams(size, size);
                imageView.setLayoutParams(params);
                imageView.setImageResource(drawableId);
                addView(imageView);
            }
        }
    }
}
