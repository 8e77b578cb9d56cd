package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.rentalbikes.RentalBike;

import solid.functions.Func1;

/**
 * Marks the bike item holding the given bike as selected and every other bike item as unselected.
 */
public final class SelectBikeMapper implements Func1 {
    private final RentalBike bike;

    public SelectBikeMapper(RentalBike bike) {
        this.bike = bike;
    }

    @Override
    public final Object call(Object o) {
        RentalBike bike = this.bike;
        ReturnBikeAdapter.Item item = (ReturnBikeAdapter.Item) o;
        // Rows without a bike (header, buttons, placeholder) pass through unchanged.
        if (item.bike != null) {
            item.setSelected(item.bike.equals(bike));
        }
        // Returns the same Item, changed in place, not a copy.
        return item;
    }
}
