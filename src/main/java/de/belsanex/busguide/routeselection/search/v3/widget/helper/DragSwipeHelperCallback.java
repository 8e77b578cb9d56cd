/*
 * ItemTouchHelper callback that lets rows be dragged up or down and, under a narrow condition,
 * swiped left, passing each move, each dismissal and the end of each gesture to a
 * DragSwipeTouchHelperAdapter. During a swipe it paints a red strip with a delete icon behind the
 * row, and fades and shifts the row itself. View holders that implement ItemTouchHelperViewHolder
 * are told when a gesture selects them and when their view is cleared.
 */
package de.belsanex.busguide.routeselection.search.v3.widget.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder;

public class DragSwipeHelperCallback extends ItemTouchHelper.Callback {

    private static final float ALPHA_FULL = 1.0f;
    /**
     * Fills the strip uncovered behind a swiped row; it is also passed when drawing the icon.
     */
    private final Paint paintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DragSwipeTouchHelperAdapter mAdapter;

    public DragSwipeHelperCallback(DragSwipeTouchHelperAdapter adapter) {
        mAdapter = adapter;
        paintRight.setColor(Color.RED);
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // ItemTouchHelper calls this each time it is done with a row, after a drag or a swipe
        // alike, so the adapter hears of every finished gesture.
        mAdapter.onMoveFinished();

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView,
                                final RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swiping is allowed only at adapter position 1 while the RecyclerView holds exactly three
        // child views; with rows 0, 1 and 2 on screen, only the middle row can be swiped.
        final int swipeFlags = viewHolder.getAdapterPosition() == 1 && recyclerView.getChildCount() == 3 ? ItemTouchHelper.LEFT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView,
                            final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState,
                            final boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final View itemView = viewHolder.itemView;
            // For a left swipe dX is negative, so the rectangle runs from right + dX to the right
            // edge, the area the row has uncovered.
            canvas.drawRect(new RectF(itemView.getRight() + dX, itemView.getTop(), itemView
                            .getRight(), itemView.getBottom()),
                    paintRight);

            final Bitmap iconDelete = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.ic_delete_white_24dp);
            // The icon sits a margin in from the right edge and is centred vertically; a row from
            // 100 to 172 with a 24 px icon puts its top at 124.
            canvas.drawBitmap(
                    iconDelete,
                    ((float) itemView.getRight()) - itemView.getResources()
                            .getDimensionPixelSize(R.dimen.swipe_delete_button_margin_right)
                            - iconDelete.getWidth(),
                    itemView.getTop()
                            + ((float) (itemView.getBottom() - itemView.getTop() - iconDelete
                            .getHeight())) / 2, paintRight);

            // Fade out the view as it is swiped out of the parent's bounds.
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) itemView.getWidth();
            // Halfway out, with dX at -540 on a 1080 px row, the alpha is 0.5. The translation is
            // set here in place of super, which handles only non-swipe states.
            itemView.setAlpha(alpha);
            itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source,
                          final RecyclerView.ViewHolder target) {
        // Positions are read when the move happens; the adapter's boolean tells ItemTouchHelper
        // whether the move was accepted.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // We only want the active item to
        // change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Holders that do not implement the interface get no callback but still pass through
            // super.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                final ItemTouchHelperViewHolder itemViewHolder =
                        (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        // super runs for every state, including idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // The direction is not checked, because getMovementFlags enables only a left swipe.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
