/*
 * Draws one station marker in a route list: a circle centred in the view with vertical connector
 * lines above and below it. The connector above is left out for the departure station and the one
 * below for the destination. setColor sets the colour, the two end flags and filled versus
 * outlined style, then redraws. Stroke width and anti-aliasing are set once in both constructors.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import de.belsanex.busguide.R;

public class IntermediateStationLine extends View {

    protected final Paint paint = new Paint();

    protected boolean departure = false;
    protected boolean destination = false;

    public IntermediateStationLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public IntermediateStationLine(Context context) {
        super(context);
        initConfig();
    }

    private void initConfig() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.intermediate_station_line_width));
    }

    protected void drawLine(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division happens before the float conversion: a width of 31 gives cx 15 and
        // radius 5, and a width of 30 gives 15 and 5 as well.
        float cx = width / 2;
        float radius = width / 6;
        float cy = height / 2;
        canvas.drawCircle(cx, cy, radius, paint);
        if (!departure) {
            // The segments extend 5 px beyond the top and bottom view edges and stop at the
            // circle's outline.
            canvas.drawLine(cx, -5, cx, cy - radius, paint);
        }
        if (!destination) {
            canvas.drawLine(cx, cy + radius, cx, height + 5, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    public void setColor(int color, boolean departure, boolean destination, boolean fill) {
        this.departure = departure;
        this.destination = destination;
        paint.setColor(color);
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        invalidate();
    }
}
