package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.baseclasses.ForegroundTrigger;

/**
 * Asks for the message of the day each time the app comes to the foreground. The activities'
 * presenters have subscribed in onCreate by then.
 */
public class MessageOfTheDayTrigger extends ForegroundTrigger {

    private final MessageOfTheDayRepository repository;

    public MessageOfTheDayTrigger(MessageOfTheDayRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onForeground() {
        repository.loadIfNeeded();
    }
}
