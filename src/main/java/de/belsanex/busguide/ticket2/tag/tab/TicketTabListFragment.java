/*
 * One page of the tabbed ticket options: it shows the option rows of one group of tags.
 * newInstance stores the tag names in the arguments, and onViewCreated turns them back into tags
 * and registers a TicketTagList for them with the presenter. The list navigates and reads its
 * strings through the parent fragment, and each page destroys the presenter when its view goes.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.ticket2.tag.TicketTagList;
import de.belsanex.lib.newticket.domain.models.Ticket;

import app.presenter.TicketDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of TicketTagTabFragment: the options of one group of tags (argument TAGS, their names).
 */
public class TicketTabListFragment extends TabFragment {

    /**
     * Argument key for the group's tag names, stored as strings.
     */
    static final String TAGS = "TAGS";

    RecyclerView list;
    View loading;

    TicketDetailPresenter presenter;

    private Unbinder unbinder;

    /**
     * Tags go into the Bundle as their enum names, which onViewCreated reads back with valueOf, so
     * both sides must use the same names.
     */
    static TicketTabListFragment newInstance(List<Ticket.Tag> tags) {
        ArrayList<String> names = new ArrayList<>();
        for (Ticket.Tag tag : tags) {
            names.add(tag.name());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(TAGS, names);
        TicketTabListFragment fragment = new TicketTabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_tab_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        List<Ticket.Tag> tags = new ArrayList<>();
        // valueOf throws for a name that no longer matches a Tag constant.
        for (String name : getArguments().getStringArrayList(TAGS)) {
            tags.add(Ticket.Tag.valueOf(name));
        }
        // The parent must be a TabFragment, or the cast fails. Passing the parent makes taps that
        // open screens use the parent's tab container, and the tags tell the presenter which rows
        // this page shows.
        presenter.setDetailView(new TicketTagList((TabFragment) getParentFragment(), list, loading, presenter), tags);
    }

    @Override
    public void onDestroyView() {
        // Each page destroys the presenter when its own view is destroyed.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
