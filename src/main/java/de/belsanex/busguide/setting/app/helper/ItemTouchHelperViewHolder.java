package de.belsanex.busguide.setting.app.helper;

/**
 * A view holder that shows when an ItemTouchHelper drag or swipe picks it up and lets it go.
 */
public interface ItemTouchHelperViewHolder {

  /**
   * Called when the item is picked up for a drag or swipe.
   */
  void onItemSelected();

  /**
   * Called when the drag or swipe has ended and the item is released.
   */
  void onItemClear();
}
