/*
 * Custom view that draws the circular button beside a stop row. It shows a plus on an add-colored
 * circle for departure and destination, and a minus on a delete-colored circle for the via
 * station. setType chooses the circle's color and its vertical position, then requests a redraw.
 * onDraw places the circle and strokes using the measured size and dimension resources.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import de.belsanex.busguide.R;

public class EditIntermediateButton extends View {

    public enum Type{
        DEPARTURE,
        INTERMEDIATE,
        DESTINATION
    }

    /**
     * The default type has no fill color until setType is called, because only setType colors
     * bgPaint.
     */
    private Type type = Type.DESTINATION;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EditIntermediateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    public EditIntermediateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    private void initConfig(Context context){
        bgPaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // The white paint's stroke width sets how thick the plus and minus strokes are.
        textPaint.setStrokeWidth((float)context.getResources().getDimensionPixelSize(R.dimen.add_button_stroke));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float PADDING = (float)(getResources().getDimensionPixelSize(R.dimen.padding_5));
        // Integer division happens before the float conversion, so an odd width loses its half
        // pixel: 45 / 2 = 22.
        final float cx = getMeasuredWidth()/2;
        final float radius = (float) (getResources().getDimensionPixelSize(R.dimen.route_station_radius));
        // Keeps 0 for DESTINATION, so the circle's center sits on the top edge. DEPARTURE puts it
        // on the bottom edge, and INTERMEDIATE in the middle, so the circles meet the adjacent
        // rows.
        float cy = 0;

        switch (type){
            case DEPARTURE:
                cy = getMeasuredHeight();
                break;
            case INTERMEDIATE:
                cy = getMeasuredHeight()/2;
                break;
        }

        canvas.drawCircle(cx, cy, radius, bgPaint);
        // Horizontal stroke, 2 × padding_5 long and centered on the circle.
        canvas.drawLine(cx-PADDING, cy, cx+PADDING, cy, textPaint);

        // vertical stroke turns the minus into a plus for the add buttons
        if(Type.INTERMEDIATE != type){
            canvas.drawLine(cx, cy-PADDING, cx, cy+PADDING, textPaint);
        }
    }

    /**
     * Must be called for the color to match the role.
     */
    public void setType(Type type){
        this.type = type;
        bgPaint.setColor(ContextCompat.getColor(getContext(), Type.INTERMEDIATE == type ? R.color.delete_button_normal : R.color.add_intermediate_button));
        invalidate();
    }
}
