/*
 * Contract for holding a single optional coupon code that callers can set, observe and clear.
 */
package de.belsanex.lib.newticket.domain.repositories;

import rx.Observable;

import solid.optional.Optional;

public interface CouponRepository {
    void setCouponCode(String couponCode);
    Observable<Optional<String>> getCoupon();
    void clear();
}
