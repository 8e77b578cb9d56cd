/*
 * Paints a map marker. It draws a white rounded bar of height markerWidth, a coloured circle at
 * the left with the vehicle bitmap scaled into it, and the line text after the circle. The
 * constructor measures the text once and fixes the bar size and the text baseline. draw only
 * reuses those values, and getBitmap renders into a bitmap of exactly that size. setAlpha and
 * setColorFilter change only the circle's paint.
 */
package de.belsanex.busguide.map.livevehicles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import de.belsanex.busguide.font.FontUtilKt;

public class LiveVehicleDrawable extends Drawable {

  private final int markerRadius;
  private final int markerWidth;
  private final int textPadding = 10;
  private final Bitmap bitmap;
  private final Paint rectPaint = new Paint();
  private final Paint paint = new Paint();
  private final Paint bitmapPaint = new Paint();
  private final Paint textPaint = new Paint();
  private final String line;


  private final RectF rectF;
  private final float y;


  public LiveVehicleDrawable(Context context, int markerRadius, int markerWidth,
                             Bitmap bitmap, int color, String line) {

    super();
    this.markerRadius = markerRadius;
    this.markerWidth = markerWidth;
    this.bitmap = bitmap;
    this.line = line;

    this.paint.setAntiAlias(true);
    this.paint.setColor(color);


    bitmapPaint.setAntiAlias(true);

    textPaint.setAntiAlias(true);
    // Text is three quarters of the marker height. For example, markerWidth 40 gives size 30.
    textPaint.setTextSize((int) (markerWidth * 0.75));
    textPaint.setColor(Color.BLACK);
    textPaint.setTypeface(FontUtilKt.getTypeface(context, ""));

    Rect textBounds = new Rect();
    // line must be non-null because its length is read, and only the measured width and height are
    // used later.
    textPaint.getTextBounds(line, 0, line.length(), textBounds);

    rectPaint.setAntiAlias(true);
    rectPaint.setColor(Color.WHITE);
    rectPaint.setStyle(Paint.Style.FILL);

    rectF = new RectF();
    rectF.left = 0;
    rectF.top = 0;
    rectF.bottom = markerWidth;
    // The width is the marker height plus the corner radius, the text width and the padding.
    // Example: markerWidth 40, markerRadius 20 and text 30 wide give 40 + 20 + 30 + 10 = 100.
    rectF.right = markerWidth + markerRadius + textBounds.width() + textPadding;

    // aTop is the gap left above the text when it is centred vertically, and the baseline y sits
    // that same gap above the bottom. Example: markerWidth 40 and text height 22 give aTop 9 and y
    // 31.
    int aTop = (markerWidth - textBounds.height()) / 2;
    y = markerWidth - aTop;


  }

  @Override
  public void draw(Canvas canvas) {

    canvas.drawRoundRect(rectF, markerRadius, markerRadius, rectPaint);

    canvas.drawText(line, markerWidth + textPadding, y, textPaint);

    // The circle stays inside the marker height only while 2 * markerRadius <= markerWidth.
    canvas.drawCircle(markerRadius, markerRadius, markerRadius, paint);

    // The bitmap is scaled into the square that holds the circle. It is drawn after the circle, so
    // it sits on top.
    canvas.drawBitmap(bitmap, null, new Rect(0, 0, markerRadius * 2, markerRadius * 2), bitmapPaint);

  }


  public Bitmap getBitmap() {
    // The size comes from rectF and markerWidth. draw ignores the bounds set here.
    Bitmap markerBitmap = Bitmap.createBitmap((int) rectF.right, markerWidth, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(markerBitmap);
    setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    draw(canvas);
    return markerBitmap;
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



}
