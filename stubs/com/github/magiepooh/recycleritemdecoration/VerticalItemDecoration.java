/*
 * A small working replacement of RecyclerItemDecoration's VerticalItemDecoration (stubs/, see README): draws one
 * drawable above the first item of a vertical list and one below the last, each as tall as the drawable's
 * intrinsic height, the width of the list less its padding.
 */
package com.github.magiepooh.recycleritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reserves space above the list's first item and below its last, as tall as each drawable's
 * intrinsic height (a negative height counts as zero). onDraw paints the drawables into that
 * space, outside the item's margins, and shifts them by the item's vertical translation so they
 * follow item animations.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable first;
    private final Drawable last;

    VerticalItemDecoration(Drawable first, Drawable last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        if (first != null && position == 0) outRect.top = height(first);
        if (last != null && position == state.getItemCount() - 1) outRect.bottom = height(last);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int translation = Math.round(child.getTranslationY());
            if (first != null && position == 0) {
                int bottom = child.getTop() - params.topMargin + translation;
                first.setBounds(left, bottom - height(first), right, bottom);
                first.draw(c);
            }
            if (last != null && position == state.getItemCount() - 1) {
                int top = child.getBottom() + params.bottomMargin + translation;
                last.setBounds(left, top, right, top + height(last));
                last.draw(c);
            }
        }
    }

    private static int height(Drawable drawable) {
        return Math.max(0, drawable.getIntrinsicHeight());
    }

    public static class Builder {

        private final Context context;
        private Drawable first;
        private Drawable last;

        Builder(Context context) {
            this.context = context;
        }

        public Builder first(@DrawableRes int drawable) {
            first = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        public Builder last(@DrawableRes int drawable) {
            last = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        public VerticalItemDecoration create() {
            return new VerticalItemDecoration(first, last);
        }
    }
}
