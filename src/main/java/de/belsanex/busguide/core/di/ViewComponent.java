package de.belsanex.busguide.core.di;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
}
