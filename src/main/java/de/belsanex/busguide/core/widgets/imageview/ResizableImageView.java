/*
 * Image view that fills the width it is offered and derives its height from the drawable's aspect
 * ratio; without a drawable it measures like a normal image view.
 */
package de.belsanex.busguide.core.widgets.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView
{
    public ResizableImageView(final Context context) {
        super(context);
    }

    public ResizableImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ResizableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable d = getDrawable();
        if (d != null) {
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is rounded up: width 1080 with a 400 by 300 drawable gives ceil(1080 * 300 /
            // 400) = 810. The height spec is not consulted here, so the parent's height limit is
            // not applied.
            final int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
