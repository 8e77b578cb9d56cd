/*
 * Paints a station marker as a colored filled circle over a larger white circle, both centered at
 * (strokeRadius, strokeRadius), and renders it into a square ARGB bitmap bitmapWidth pixels wide.
 * Example: radius 6, strokeRadius 10 and bitmapWidth 20 give a white ring 4 pixels wide around the
 * colored dot, filling the bitmap exactly.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RouteStationMarkerDrawable extends Drawable{
	private final Paint paint = new Paint();
	private final Paint stroke = new Paint();
	private int radius = 0;
	private int strokeRadius = 0;
	private int bitmapWidth;
	
	public RouteStationMarkerDrawable(int color, int radius, int strokeRadius, int bitmapWidth) {
		paint.setAntiAlias(true);
		stroke.setAntiAlias(true);
		stroke.setColor(Color.WHITE);
		
		paint.setColor(color);
		this.radius = radius;
		this.strokeRadius = strokeRadius;
		this.bitmapWidth = bitmapWidth;
	}

	@Override
	public void draw(Canvas canvas) {
		// The white circle is drawn first so the colored one stays on top; the circles ignore the
		// bounds and fit only when bitmapWidth is at least twice strokeRadius.
		canvas.drawCircle(strokeRadius, strokeRadius, strokeRadius, stroke);
		canvas.drawCircle(strokeRadius, strokeRadius, radius, paint);
	}

	public Bitmap getBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		draw(canvas);
		return bitmap;
	}
	
	@Override
	public void setAlpha(int alpha) {
		// Alpha and color filter apply only to the colored circle; the white one stays fully
		// opaque.
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

}
