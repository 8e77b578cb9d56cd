/*
 * Draws a row of round dots along the view's long axis, which is vertical unless
 * setVertical(false) is called, optionally ending in a destination icon. setColor and setVertical
 * store state and force a redraw. onDraw recomputes the dot count and positions from the measured
 * size and dimension resources on every pass.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import de.belsanex.busguide.R;

public class DashLine extends AppCompatImageView {

    private final Paint paint = new Paint();

    private boolean destination = false;

    private boolean vertical = true;

    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashLine(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // extent is the size across the line and length the size along it, so the same arithmetic
        // serves both orientations; every dot is centred on the cross axis.
        int extent = this.vertical ? this.getMeasuredWidth() : this.getMeasuredHeight();
        int length = this.vertical ? this.getMeasuredHeight() : this.getMeasuredWidth();
        int crossAxisCenter = extent / 2;

        Resources res = getResources();
        int dashSize = res.getDimensionPixelSize(R.dimen.dot_size);

        int DOT_DISTANCE_SIZE = res.getDimensionPixelSize(R.dimen.dot_distance_size);

        int DESTINATION_DOT_SIZE = res.getDimensionPixelSize(R.dimen.destination_dot_size);
        int DESTINATION_PADDING_BOTTOM = res.getDimensionPixelSize(R.dimen.destination_padding_bottom);

        // dashSize is used as the circle radius, so one step along the line is a full dot diameter
        // plus the gap.
        int totalDashSize = dashSize * 2;
        int totalDashAndDistance = totalDashSize + DOT_DISTANCE_SIZE;

        if (destination) {
            // Destination lines give up bottom padding before dots are counted, so fewer dots fit.
            length -= DESTINATION_PADDING_BOTTOM;
        }

        // Counts dot-plus-gap steps while the remaining length still exceeds one diameter; with
        // radius 4, gap 6 and length 50 the steps of 14 leave 36, 22, 8, and 8 is not greater than
        // 8, so count is 3.
        int count = 0;
        while (length > totalDashSize) {
            length -= totalDashSize + DOT_DISTANCE_SIZE;
            count++;
        }

        for (int i = 0; i < count; i++) {
            // A dot's centre lies one radius into its step; radius 4 and step 14 give centres at
            // 4, 18 and 32.
            int position = i * totalDashAndDistance + dashSize;

            if (destination && i == count - 1) {
                // Shifting by (icon radius - dot radius) and then drawing at position minus icon
                // radius puts the icon's leading edge where the plain dot's edge would be;
                // dashSize is reassigned only here, on the last iteration, so earlier dots keep
                // their size.
                position = position + (DESTINATION_DOT_SIZE - dashSize);
                dashSize = DESTINATION_DOT_SIZE * 2;
                // The filter tints the bitmap with the paint's current colour.
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_ATOP));
                canvas.drawBitmap(Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(res, R.drawable.ic_destination_24dp),
                        dashSize, dashSize, false),
                        (vertical ? crossAxisCenter : position) - DESTINATION_DOT_SIZE,
                        (vertical ? position : crossAxisCenter) - DESTINATION_DOT_SIZE, paint);
            } else {
                float x = vertical ? crossAxisCenter : position;
                float y = vertical ? position : crossAxisCenter;
                canvas.drawCircle(x, y, dashSize, paint);
            }
        }
    }

    public void setColor(int color, boolean destination) {
        this.destination = destination;
        // reset also removes the colour filter that a destination draw left on the paint, which is
        // why colour and anti-aliasing are set again afterwards.
        paint.reset();
        paint.setColor(color);
        paint.setAntiAlias(true);
        invalidate();
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        invalidate();
    }
}
