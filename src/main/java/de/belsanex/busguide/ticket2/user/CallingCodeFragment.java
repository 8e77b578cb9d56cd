/*
 * Shows countries grouped by initial letter with a fast scroller and a section bubble, fed by
 * CountryPresenter through setData. A caller opens it with pick, which makes the caller its target
 * fragment; tapping a country sends that country's custom1 value to the target through Listener,
 * then goes back through the tab container.
 */
package de.belsanex.busguide.ticket2.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.lib.newticket.domain.models.Country;

import app.presenter.CountryPresenter;

import java.util.List;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

/**
 * Picks a country's calling code for the telephone number of registration and account. The code
 * chosen goes to the screen that opened the picker, then the picker closes.
 */
public class CallingCodeFragment extends TabFragment implements CountryPresenter.CountryView {

    /**
     * A screen that opens the picker receives the chosen code through this.
     */
    interface Listener {
        void onCallingCodeSelected(String callingCode);
    }

    AppToolbar toolbar;
    RecyclerView list;
    VerticalRecyclerViewFastScroller fastScroller;
    CallingCodeGroupIndicator sectionTitleIndicator;

    CountryPresenter presenter;

    private CallingCodeAdapter adapter;
    private Unbinder unbinder;

    /**
     * Stacks the picker on the caller in the caller's tab, as TabFragmentContainer.openFragment
     * does, with the caller as the target of the result.
     */
    static <T extends TabFragment & Listener> void pick(T caller) {
        // A plain new instance with no arguments; everything it needs comes from injection and the
        // target.
        CallingCodeFragment picker = new CallingCodeFragment();
        // select does not read the request code; the result goes by a direct Listener call.
        picker.setTargetFragment(caller, 0);
        // Uses the caller's own fragment manager and the R.id.tabFragmentContent container,
        // replacing the caller's view; the back stack entry lets back navigation restore it.
        caller.getFragmentManager().beginTransaction()
                .replace(R.id.tabFragmentContent, picker)
                .addToBackStack(CallingCodeFragment.class.getName())
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calling_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.calling_code));

        adapter = new CallingCodeAdapter(this::select);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The scroller is linked both ways: it is told the list, and the list forwards its scroll
        // events so the handle follows manual scrolling.
        fastScroller.setRecyclerView(list);
        list.addOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionTitleIndicator);

        // Last, so the adapter exists when the presenter calls setData.
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setData(List<Country.Group> data) {
        adapter.setData(data);
    }

    private void select(Country.Item country) {
        Fragment target = getTargetFragment();
        // A null target or one that is not a Listener fails the check; the code is then dropped
        // but the picker still closes.
        if (target instanceof Listener) {
            ((Listener) target).onCallingCodeSelected(country.custom1());
        }
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            // Closes through the container's back handling rather than a direct pop.
            tabFragmentContainer.onBackPressed();
        }
    }
}
