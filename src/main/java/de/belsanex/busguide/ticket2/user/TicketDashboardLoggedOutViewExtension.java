/*
 * Binds the logged-out part of the dashboard to its own fields, sets the welcome text, and opens
 * the login screen in the dashboard's tab container.
 */
package de.belsanex.busguide.ticket2.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;

/**
 * The dashboard's panel while logged out: a welcome text and the button that opens the login.
 */
public class TicketDashboardLoggedOutViewExtension {

    TextView welcome;

    private final TabFragment fragment;
    private final Unbinder unbinder;

    public TicketDashboardLoggedOutViewExtension(TabFragment fragment, View view) {
        this.fragment = fragment;
        // Binding must happen before the setText below, because welcome is null until then; unbind
        // releases this binding when the dashboard's view goes away.
        unbinder = ButterKnife.bind(this, view);
        welcome.setText(R.string.ticket_welcome);
    }

    void onLoginClick() {
        TabFragmentContainer tabFragmentContainer = fragment.getTabFragmentContainer();
        // Without a container the click does nothing.
        if (tabFragmentContainer != null) {
            tabFragmentContainer.openFragment(TicketLoginFragment.class);
        }
    }

    public void unbind() {
        unbinder.unbind();
    }
}
