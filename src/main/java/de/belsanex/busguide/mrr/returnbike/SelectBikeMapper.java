package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.rentalbikes.RentalBike;

import solid.functions.Func1;

/**
 * Marks the bike item holding the given bike as selected and every other bike item as unselected.
 */
public final class SelectBikeMapper implements Func1<ReturnBikeAdapter.Item, ReturnBikeAdapter.Item> {
    private final RentalBike bike;

    public SelectBikeMapper(RentalBike bike) {
        this.bike = bike;
    }

    @Override
    public final ReturnBikeAdapter.Item call(ReturnBikeAdapter.Item item) {
        // Rows without a bike (header, buttons, placeholder) pass through unchanged.
        if (item.bike != null) {
            item.setSelected(item.bike.equals(bike));
        }
        // Returns the same Item, changed in place, not a copy.
        return item;
    }
}
