/*
 * Passes each fetched message's url to its view. The subscription to the repository's state starts
 * in setView, and destroy disposes every subscription it holds.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MessageOfTheDayPresenter extends BasePresenter<MessageOfTheDayPresenter.View> {

    /**
     * Collects every subscription made by init, so one dispose in destroy ends them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MessageOfTheDayRepository repository;

    public MessageOfTheDayPresenter(MessageOfTheDayRepository repository) {
        this.repository = repository;
    }

    private void init() {
        // Empty optionals from failed fetches are skipped, so the view is only called with a real
        // url; errors that still reach this point are printed and end the subscription.
        disposables.add(repository.state().subscribe(maybeMOTD -> maybeMOTD.ifPresent(motd -> view.showMessageOfTheDay(motd.url())),
                Throwable::printStackTrace));
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // init runs after super.setView; each further setView adds one more subscription to the
        // same container.
        init();
    }

    @Override
    public void destroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so a setView after
        // destroy leaves no live subscription.
        disposables.dispose();
        super.destroy();
    }

    public interface View extends BaseView {
        void showMessageOfTheDay(String motdUrl);
    }
}
