package de.belsanex.busguide.messageoftheday;

import io.reactivex.Flowable;

import s.c.a_2;

/**
 * state() delivers one result per load requested through loadIfNeeded().
 */
public interface MessageOfTheDayRepository {
    Flowable<a_2<MessageOfTheDay>> state();

    void loadIfNeeded();
}
