package de.belsanex.busguide.core.appnavigation;

import de.belsanex.busguide.core.baseclasses.TabFragment;

/**
 * Holds the fragment stack of one tab, made on first use with the tab's main fragment, and tells
 * the activity when the tab is clicked.
 */
public class NavigationTabListener {

    public interface OnNavigationTabClickListener {
        void onNavigationTabClicked(TabFragmentContainer tab);
    }

    private final Class<? extends TabFragment> mainFragment;
    private TabFragmentContainer fragmentContainer;
    private OnNavigationTabClickListener onNavigationTabClickListener;

    public NavigationTabListener(Class<? extends TabFragment> mainFragment) {
        this.mainFragment = mainFragment;
    }

    public void setOnNavigationTabClickListener(OnNavigationTabClickListener onNavigationTabClickListener) {
        this.onNavigationTabClickListener = onNavigationTabClickListener;
    }

    public TabFragmentContainer getFragmentContainer() {
        if (fragmentContainer == null) {
            fragmentContainer = TabFragmentContainer.newInstance(mainFragment);
        }
        return fragmentContainer;
    }

    void onClicked() {
        if (onNavigationTabClickListener != null) {
            onNavigationTabClickListener.onNavigationTabClicked(getFragmentContainer());
        }
    }
}
