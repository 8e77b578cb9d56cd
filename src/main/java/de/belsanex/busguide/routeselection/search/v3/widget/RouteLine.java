/*
 * Custom view that draws one station's slot on a vertical route line: line segments through the
 * horizontal centre, plus a marker for the Type given to setType. All three constructors call
 * initConfig, which loads the sizes, the colours and a scaled destination bitmap. onDraw reads the
 * current type on every redraw, and setType updates the fill colour and requests that redraw.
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

public class RouteLine extends View {
    private float radius;
    private float radiusStroke;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Until setType is called the view draws as a departure, with a fill paint whose colour this
     * class has not set.
     */
    private Type type = Type.DEPARTURE;
    private Bitmap bitmap;


    public RouteLine(final Context context) {
        super(context);
        initConfig();
    }

    public RouteLine(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public RouteLine(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    private void initConfig() {
        radius = getResources().getDimensionPixelSize(R.dimen.route_station_radius);
        // The ring radius is the marker radius less half the line width, so a 12 px radius and a 4
        // px line give 10.
        radiusStroke = radius - getResources().getDimension(R.dimen.intermediate_station_line_width) / 2;

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.custom_destination);
        // The cast applies to radius before doubling, so a 12 px radius gives a 24 by 24 bitmap,
        // the marker's full diameter.
        bitmap = Bitmap.createScaledBitmap(bmp, (int) radius * 2, (int) radius * 2, false);

        paint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.route_station_stroke));
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_stroke_line));

        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.intermediate_station_line_width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shift halves in whole pixels, so a width of 41 puts cx at 20.
        float cx = getMeasuredWidth() >> 1;
        int measuredHeight = getMeasuredHeight();
        float cy = measuredHeight >> 1;


        // Every type except departure gets the upper half, from the top edge down to the centre.
        if (!Type.DEPARTURE.equals(type)) {
            canvas.drawLine(cx, 0, cx, cy, linePaint);
        }
        if (!Type.DESTINATION.equals(type)) {
            // The lower segment starts below the marker at cy + radius, or at cy for an
            // intermediate station, which has no marker. A destination has none below it.
            float lineStart = Type.INTERMEDIATE.equals(type) ? cy : cy + radius;
            canvas.drawLine(cx, lineStart, cx, measuredHeight, linePaint);
        }

        if (Type.DEPARTURE.equals(type)) {
            // The ring at radiusStroke is drawn first, then the full-radius disc in the colour
            // chosen by setType is drawn over it.
            canvas.drawCircle(cx, cy, radiusStroke, strokePaint);
            canvas.drawCircle(cx, cy, radius, paint);
        }

        if (Type.DESTINATION.equals(type)) {
            // Centres the bitmap in the view; a view 60 px high with a 24 px bitmap gives an 18 px
            // vertical offset.
            int xOffset = (getMeasuredWidth() - bitmap.getWidth()) >> 1;
            int yOffset = (getMeasuredHeight() - bitmap.getHeight()) >> 1;
            canvas.drawBitmap(bitmap, xOffset, yOffset, null);
        }
    }

    /**
     * Only departure and destination change the fill colour; intermediate keeps the old one, which
     * onDraw never uses for that type.
     */
    public void setType(Type type) {
        this.type = type;

        if (Type.DEPARTURE.equals(type)) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line_departure));
        } else if (Type.DESTINATION.equals(type)) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.search_route_line_destination));
        }

        invalidate();
    }

    public enum Type {
        DEPARTURE, INTERMEDIATE, DESTINATION
    }
}
