package de.belsanex.busguide.routeselection.search.v3.widget.helper;

/**
 * What an adapter does for DragSwipeHelperCallback: move an item while it is dragged, remove it
 * when it is swiped away, and hear when the gesture ends.
 */
public interface DragSwipeTouchHelperAdapter {

    /**
     * Returns whether the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onMoveFinished();
}
