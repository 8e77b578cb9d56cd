package de.belsanex.busguide.imprint;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * Loads the HTML pages the routing backend serves by name: imprint and terms pages, the bike box's
 * disclaimer, the bike-sharing terms.
 */
public class HtmlContentRepository {

    private final HtmlContentApi api;
    private final SchedulerProvider schedulerProvider;

    public HtmlContentRepository(Retrofit retrofit, SchedulerProvider schedulerProvider) {
        this.api = retrofit.create(HtmlContentApi.class);
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Loading first, then the page's HTML, or the error that kept it from loading. Each call asks
     * the server again.
     */
    public Flowable<State<String>> getContent(String page) {
        return api.getContent(page)
                .map(HtmlContent::content)
                .toFlowable()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.<State<String>>applySchedulers())
                .startWith(State.<String>loading());
    }
}
