package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.web.HtmlCodeWebFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(HtmlCodeWebFragment htmlCodeWebFragment);
}
