/*
 * Draws a one-drawable separator between neighbouring items of a RecyclerView driven by a
 * LinearLayoutManager, vertical or horizontal. getItemOffsets reserves a gap the size of the
 * divider before every item but the first, and onDrawOver then paints the divider over each
 * attached child except the first at its leading edge. Both paths ask getOrientation on every
 * call, so the current layout manager is always the one checked. Both do nothing when the divider
 * drawable is null.
 */
package de.belsanex.busguide.core.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;

/**
 * Adds divider to RecyclerView. Only works for Vertical and Horizontal Linear Layout.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    /**
     * Throws IllegalStateException for any layout manager that is not a LinearLayoutManager, so
     * using this decoration with another manager fails at the first layout or draw pass.
     */
    private int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDivider == null) {
            return;
        }
        // Position 0 gets no gap, and a view with a negative layout position is skipped too.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }
        // Vertical lists push the item down by the divider height, and horizontal lists push it
        // right by the divider width.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider.getIntrinsicHeight();
        } else {
            outRect.left = mDivider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // The divider spans the list's width between its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // Starts at child index 1, so the first attached child draws no divider, whatever
            // adapter position it shows after scrolling.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int size = mDivider.getIntrinsicHeight();
                // Example: divider height 2, child top 100 and top margin 8 give bounds from 92 to
                // 94.
                final int top = child.getTop() - params.topMargin;
                final int bottom = top + size;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            // Same scheme across the other axis: full height inside the padding, with the width
            // taken from the divider.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int size = mDivider.getIntrinsicWidth();
                final int left = child.getLeft() - params.leftMargin;
                final int right = left + size;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
