/*
 * Custom view that draws one stop of a trip on a vertical line: segments through the horizontal
 * centre and a marker for the Type given to setType. All three constructors run initConfig, which
 * loads the sizes, the colours and a scaled destination bitmap. onDraw reads the current type on
 * each redraw. Departure and intermediate stops get a filled, ringed disc and destination gets the
 * bitmap, with setType choosing the fill colour for each type and requesting a redraw.
 */
package de.belsanex.busguide.routeselection.search.v3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import de.belsanex.busguide.R;

public class TripLine extends View {
    private float radius;
    private float radiusStroke;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Type type = Type.DEPARTURE;
    private Bitmap bitmap;

    public TripLine(final Context context) {
        super(context);
        initConfig();
    }

    public TripLine(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public TripLine(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    private void initConfig() {
        radius = getResources().getDimensionPixelSize(R.dimen.trip_station_radius);
        // For example, a 10 px radius with a 4 px line width gives a ring radius of 8.
        radiusStroke = radius - getResources().getDimension(R.dimen.intermediate_station_line_width) / 2;

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.custom_destination);
        // The cast applies before doubling, so a 10 px radius gives a 20 by 20 bitmap that matches
        // the marker's diameter.
        bitmap = Bitmap.createScaledBitmap(bmp, (int) radius * 2, (int) radius * 2, false);

        paint.setStyle(Paint.Style.FILL);

        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.intermediate_station_line_width));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.route_station_stroke));
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_stroke_line));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shift halves in whole pixels; a width of 41 gives cx 20 and a height of 61 gives cy
        // 30.
        float cx = getMeasuredWidth() >> 1;
        int measuredHeight = getMeasuredHeight();
        float cy = measuredHeight >> 1;

        // The lines are drawn before the markers, so the disc covers the end of the upper segment
        // at the centre.
        if (!Type.DEPARTURE.equals(type)) {
            canvas.drawLine(cx, 0, cx, cy, linePaint);
        }
        if (!Type.DESTINATION.equals(type)) {
            // The lower segment always starts one radius below the centre, leaving the marker area
            // clear, for intermediate stops as well as departure.
            canvas.drawLine(cx, cy + radius, cx, measuredHeight, linePaint);
        }

        if (Type.DESTINATION.equals(type)) {
            int xOffset = (getMeasuredWidth() - bitmap.getWidth()) >> 1;
            int yOffset = (getMeasuredHeight() - bitmap.getHeight()) >> 1;
            canvas.drawBitmap(bitmap, xOffset, yOffset, null);
        } else {
            // Departure and intermediate stops get a filled disc in the colour set by setType.
            canvas.drawCircle(cx, cy, radius, paint);
        }

        if (!Type.DESTINATION.equals(type)) {
            // The ring is drawn after the fill so that it stays visible on top of the disc's edge.
            canvas.drawCircle(cx, cy, radiusStroke, strokePaint);
        }
    }

    public void setType(Type type) {
        this.type = type;
        // The type is stored before the switch, and a null type throws at the switch. Each enum
        // value has its own colour, so default is reached by no value.
        switch (type) {
            case DEPARTURE:
                paint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line_departure));
                break;
            case DESTINATION:
                paint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line_destination));
                break;
            case INTERMEDIATE:
                paint.setColor(ContextCompat.getColor(getContext(), R.color.trip_intermediate_station));
                break;
            default:
                break;
        }

        invalidate();
    }

    public enum Type {
        DEPARTURE, INTERMEDIATE, DESTINATION
    }
}
