package de.belsanex.busguide.core.baseclasses;

import android.support.v4.app.Fragment;
import android.view.View;

import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;

/**
 * Base of every screen that opens inside a tab. The tab's container is the parent fragment; a
 * fragment shown outside a tab has none.
 */
public abstract class TabFragment extends Fragment {

    /**
     * The container of the tab this fragment is shown in, or null outside a tab.
     */
    public TabFragmentContainer getTabFragmentContainer() {
        Fragment parent = getParentFragment();
        return parent instanceof TabFragmentContainer ? (TabFragmentContainer) parent : null;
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
