package de.belsanex.busguide.core.baseclasses;

/**
 * Base of the presenters: holds the attached view until destroy.
 */
public abstract class BasePresenter<V extends BasePresenter.BaseView> {

    protected V view;

    public void setView(V view) {
        this.view = view;
    }

    /**
     * Detaches the view; subclasses release their subscriptions before calling this.
     */
    public void destroy() {
        this.view = null;
    }

    /**
     * Marker for the views a presenter drives.
     */
    public interface BaseView {
    }
}
