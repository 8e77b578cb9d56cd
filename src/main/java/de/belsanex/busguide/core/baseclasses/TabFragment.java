package de.belsanex.busguide.core.baseclasses;

import android.support.v4.app.Fragment;
import android.view.View;

import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;

/**
 * Base of every screen that opens inside a tab. The tab's container is the parent fragment; a
 * fragment shown outside a tab has none.
 */
public abstract class TabFragment extends Fragment {

    private TabFragmentContainer tabFragmentContainer;

    /**
     * The container of the tab this fragment is shown in, or null outside a tab. A screen shown
     * inside another screen of the tab (a pager's page) has that screen's container.
     */
    public TabFragmentContainer getTabFragmentContainer() {
        Fragment parent = getParentFragment();
        if (parent instanceof TabFragmentContainer) {
            return (TabFragmentContainer) parent;
        }
        if (tabFragmentContainer == null && parent instanceof TabFragment) {
            return ((TabFragment) parent).getTabFragmentContainer();
        }
        return tabFragmentContainer;
    }

    /**
     * Names the tab's container for a screen that is shown inside another screen of the tab.
     */
    public void setTabFragmentContainer(TabFragmentContainer tabFragmentContainer) {
        this.tabFragmentContainer = tabFragmentContainer;
    }

    /**
     * A toolbar's back button acts like the device's back button.
     */
    public View.OnClickListener getOnBackClickListener() {
        return v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };
    }
}
