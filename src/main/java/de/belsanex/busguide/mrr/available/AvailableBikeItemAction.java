/*
 * Adapts one bike into a list item: call casts the argument to AvailableBikeAdapter.Item, passes
 * the held bike and that item to AvailableBikeAdapter.access$5000, then returns the same item.
 */
package de.belsanex.busguide.mrr.available;

import solid.functions.Func1;

public final class AvailableBikeItemAction implements Func1 {
    private final AvailableBike bike;

    public AvailableBikeItemAction(AvailableBike availableBike) {
        this.bike = availableBike;
    }

    @Override
    public final Object call(Object obj) {
        AvailableBike availableBike = this.bike;
        AvailableBikeAdapter.Item item = (AvailableBikeAdapter.Item) obj;
        AvailableBikeAdapter.access$5000(availableBike, item);
        return item;
    }
}
