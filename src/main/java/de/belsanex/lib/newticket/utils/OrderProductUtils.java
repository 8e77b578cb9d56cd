package de.belsanex.lib.newticket.utils;

import de.belsanex.lib.newticket.domain.models.OrderProduct;

import java.util.Date;

/**
 * Rules about purchased tickets.
 */
public final class OrderProductUtils {

    private OrderProductUtils() {
    }

    /**
     * A ticket has expired when its validity ended before the given time. A ticket without an end
     * of validity never expires.
     */
    public static boolean isExpired(OrderProduct product, Date date) {
        return product.validTo() != null && product.validTo().before(date);
    }
}
