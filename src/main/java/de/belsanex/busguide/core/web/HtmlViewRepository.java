package de.belsanex.busguide.core.web;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Hands a titled HTML page from the screen that opens it to the HTML page screen.
 */
public interface HtmlViewRepository {

    void save(String title, String html);

    /**
     * The last saved page as (title, html), replayed to each new subscriber.
     */
    Observable<Pair<String, String>> state();
}
