package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured bar of a BarView: a rounded bar in the leg's colour, drawn paler unless the leg is
 * highlighted.
 */
public class BarViewBackgroundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarViewBackgroundView(Context context) {
        super(context);
    }

    public BarViewBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarViewBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * color is a resolved colour value. A highlighted bar is drawn in it as it is, any other at
     * two thirds of its opacity.
     */
    public void setColor(int color, boolean highlight) {
        paint.setColor(highlight ? color : Color.argb(Color.alpha(color) * 2 / 3, Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
