package de.belsanex.busguide.core.web;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;

/**
 * Holds the last saved page; nothing is emitted before the first save.
 */
public class HtmlViewRepositoryImpl implements HtmlViewRepository {

    private final BehaviorSubject<Pair<String, String>> state = BehaviorSubject.create();

    public HtmlViewRepositoryImpl() {
    }

    @Override
    public void save(String title, String html) {
        state.onNext(new Pair<>(title, html));
    }

    @Override
    public Observable<Pair<String, String>> state() {
        return state.hide();
    }
}
