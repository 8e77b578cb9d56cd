package de.belsanex.busguide.core.di;

/**
 * Subcomponent of one activity; its view components live as long as a fragment's view.
 */
public interface ActivityComponent {
    ViewComponent viewComponent(ViewModule viewModule);
}
