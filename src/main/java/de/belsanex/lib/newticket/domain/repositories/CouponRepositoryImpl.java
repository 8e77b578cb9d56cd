/*
 * Keeps the coupon code in a BehaviorRelay that starts empty, so each subscriber to getCoupon
 * first gets the current value and then every later set or clear.
 */
package de.belsanex.lib.newticket.domain.repositories;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;

import solid.optional.Optional;

public class CouponRepositoryImpl implements CouponRepository {

    private BehaviorRelay<Optional<String>> couponSubject = BehaviorRelay.create(Optional.empty());

    @Override
    public void setCouponCode(String couponCode) {
        couponSubject.call(Optional.of(couponCode));
    }

    @Override
    public Observable<Optional<String>> getCoupon() {
        // Returns the relay itself, so subscribers never complete and see every change.
        return couponSubject;
    }

    @Override
    public void clear() {
        couponSubject.call(Optional.empty());
    }
}
