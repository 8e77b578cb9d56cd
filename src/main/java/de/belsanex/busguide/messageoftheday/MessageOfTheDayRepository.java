/*
 * Contract: state streams optional messages, and loadIfNeeded requests a fetch whose result
 * appears there.
 */
package de.belsanex.busguide.messageoftheday;

import io.reactivex.Flowable;

import solid.optional.Optional;

public interface MessageOfTheDayRepository {
    Flowable<Optional<MessageOfTheDay>> state();

    void loadIfNeeded();
}
