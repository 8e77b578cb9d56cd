/*
 * Shows the selected ticket's tag groups as swipeable tabs and keeps the presenter's current tag
 * set in step with the visible tab. In onViewCreated it injects dependencies, binds views, reads
 * the selected ticket synchronously from the shop cart and builds one TicketTabListFragment page
 * per TabbedTags entry. The tabs list is shared by the pager adapter, the page listener and the
 * next button, so it must be filled before the adapter is set. The next button passes the
 * presenter's valid tags of the current tab on to TicketTagListFragment.next.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.lib.newticket.domain.models.TabbedTags;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import app.presenter.TicketDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a ticket with several groups of tags (e.g. by zone or by wabes), one tab each;
 * the tab shown is the group the ticket is bought with.
 */
public class TicketTagTabFragment extends TabFragment {

    AppToolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;

    TicketDetailPresenter presenter;
    ShopCart shopCart;

    private Unbinder unbinder;
    private List<TabbedTags> tabs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_tag_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_options));
        // The lambda reads tabs and the current pager item only when tapped, so it sees the list
        // assigned below.
        view.findViewById(R.id.next).setOnClickListener(v ->
                TicketTagListFragment.next(this, presenter, presenter.validTags(tabs.get(viewPager.getCurrentItem()).tags())));

        // toBlocking().first() waits on the calling thread for the first emission and throws if
        // the observable completes without one.
        Ticket ticket = shopCart.getSelectedTicket().toBlocking().first().data().get();
        tabs = ticket.tabbedTags();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TicketTabListFragment.newInstance(tabs.get(position).tags());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).name();
            }
        });
        // Must follow setAdapter: setupWithViewPager builds the tabs from the adapter's count and
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.setTags(tabs.get(position).tags());
            }
        });
        // onPageSelected does not fire for the page shown at start, so the presenter is given the
        // starting tab's tags here; with no tabs, getCurrentItem is 0 and tabs.get(0) throws.
        presenter.setTags(tabs.get(viewPager.getCurrentItem()).tags());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
