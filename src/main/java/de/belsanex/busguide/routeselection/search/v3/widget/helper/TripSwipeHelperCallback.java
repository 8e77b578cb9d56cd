/*
 * Trip-list variant of the drag-and-swipe callback: dragging is off and moves are refused, while
 * the swipe drawing, the dismissal and the end-of-gesture call to the adapter are inherited
 * unchanged.
 */
package de.belsanex.busguide.routeselection.search.v3.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import de.belsanex.busguide.routeselection.search.v3.TripAdapter;

public class TripSwipeHelperCallback extends DragSwipeHelperCallback {


    public TripSwipeHelperCallback(DragSwipeTouchHelperAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView,
                                final RecyclerView.ViewHolder viewHolder) {
        // A zero drag mask means a user gesture never starts a drag, so onMove is not reached that
        // way.
        final int dragFlags = 0;
        // only favorite and last used trips can be swiped away
        final int swipeFlags =  viewHolder.getItemViewType() == TripAdapter.TYPE_FAVORITE ||
                viewHolder.getItemViewType() == TripAdapter.TYPE_LAST_USED ? ItemTouchHelper.LEFT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source,
                          final RecyclerView.ViewHolder target) {
        // Returning false reports that no move took place, so no positions change.
        return false;
    }
}
