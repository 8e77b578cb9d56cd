/*
 * Draws a vehicle marker as a pill: a white rounded bar holding the line name, with a coloured
 * circle at its left end and the icon bitmap scaled into that circle. getBitmap renders the
 * drawing into a bitmap exactly as wide as the bar and markerWidth tall.
 */
package de.belsanex.busguide.map.livevehicles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class VehicleLiveUpdateDrawable extends Drawable {

    private final Paint rectPaint = new Paint();
    private final Paint paint = new Paint();
    private final Paint bitmapPaint = new Paint();
    private final Paint textPaint = new Paint();

    private final String line;
    private final int markerRadius;
    private final int markerWidth;
    private final Bitmap bitmap;
    private final RectF rectF;
    private final int textPadding = 10;
    private final float textY;

    public VehicleLiveUpdateDrawable(int markerRadius, int markerWidth, Bitmap bitmap, int backgroundColor, String line) {
        this.markerRadius = markerRadius;
        this.markerWidth = markerWidth;
        this.bitmap = bitmap;
        this.line = line;

        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        bitmapPaint.setAntiAlias(true);

        textPaint.setAntiAlias(true);
        // Text size is 75% of the marker height, so a markerWidth of 40 gives size 30.
        textPaint.setTextSize((int) (markerWidth * .75));
        textPaint.setColor(Color.BLACK);

        Rect bounds = new Rect();
        textPaint.getTextBounds(line, 0, line.length(), bounds);

        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.FILL);

        rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.bottom = markerWidth;
        // The bar width leaves room for the circle, padding, text and a rounded end. A radius of
        // 20, width of 40, padding of 10 and text 30 px wide give 100, with the text running from
        // x=50 to 80 and 20 px after it.
        rectF.right = markerRadius + markerWidth + textPadding + bounds.width();

        // Baseline that roughly centres the text vertically, using integer halving. A width of 40
        // and a text height of 22 give 40 - 9 = 31.
        textY = markerWidth - ((markerWidth - bounds.height()) / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rectF, markerRadius, markerRadius, rectPaint);
        canvas.drawText(line, markerWidth + textPadding, textY, textPaint);
        // The circle and icon are drawn after the bar and text so they cover the bar's left end.
        canvas.drawCircle(markerRadius, markerRadius, markerRadius, paint);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, markerRadius * 2, markerRadius * 2), bitmapPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The bitmap is pill-sized with height markerWidth. The circle fits only when 2 * markerRadius
     * <= markerWidth.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap((int) rectF.right, markerWidth, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        this.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        this.draw(canvas);

        return bitmap;
    }


}
