package de.belsanex.busguide.tierscooter.domain.model;

import java.io.Serializable;

/**
 * The e-scooter voucher campaign a map object may carry. The app only asks whether one is present
 * (to offer the voucher action), so no field of it is read. Serializable because MapObject is.
 */
public class VoucherCampaign implements Serializable {

    /** A value, as the map object holding it: the same object loaded again is equal to the one on the map. */
    @Override
    public boolean equals(Object o) {
        return o instanceof VoucherCampaign;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
