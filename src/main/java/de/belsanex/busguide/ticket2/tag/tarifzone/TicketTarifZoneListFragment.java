/*
 * Lets the user pick a tariff zone, either the start zone or, when the SECOND_ZONE argument is
 * true, the second zone. After injection and view binding it hands itself to TarifZonePresenter,
 * which drives it through showLoadingView, showTarifZones and showErrorView. Picking a zone
 * reports it to the presenter, pops this screen and, for a second zone, opens
 * TicketTarifZoneRelationListFragment. onDestroyView releases presenter and error handler before
 * unbinding views.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.os.Bundle;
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
import de.belsanex.lib.newticket.domain.models.TarifZone;

import app.error.ErrorHandler;
import app.presenter.TarifZonePresenter;

import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

/**
 * The zones a ticket can start in, or with argument SECOND_ZONE its second zone; after the second
 * zone the relations between the two are offered.
 */
public class TicketTarifZoneListFragment extends TabFragment implements TarifZonePresenter.TarifZoneView {

    public static final String SECOND_ZONE = "SECOND_ZONE";

    AppToolbar toolbar;
    View loading;
    RecyclerView recyclerView;

    TarifZonePresenter presenter;
    ErrorHandler errorHandler;

    private Unbinder unbinder;
    private TarifZoneListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_tarif_zone_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        // getBoolean returns false for an absent key, so a fragment created without arguments acts
        // as the start-zone picker.
        boolean secondZone = getArguments() != null && getArguments().getBoolean(SECOND_ZONE);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(secondZone ? R.string.ticket_second_zone : R.string.ticket_start_zone));
        // secondZone is captured once here, so every tap in this view uses the mode read at
        // creation.
        adapter = new TarifZoneListAdapter(zone -> select(zone, secondZone));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        // Done last, since the show methods the presenter calls use the adapter, loading view and
        // error handler set up above.
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        errorHandler.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void select(TarifZone zone, boolean secondZone) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (secondZone) {
            presenter.selectSecondZone(zone);
        } else {
            presenter.selectStartZone(zone);
        }
        // The selection reaches the presenter even when no tab container is found; only the
        // navigation is skipped then.
        if (container != null) {
            // Pop first, then open, so the relation list replaces this picker on the stack rather
            // than sitting above it.
            container.popBackStack();
            if (secondZone) {
                container.openFragment(TicketTarifZoneRelationListFragment.class);
            }
        }
    }

    @Override
    public void showLoadingView(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTarifZones(List<TarifZone> tarifZones) {
        adapter.setData(tarifZones);
    }

    @Override
    public void showErrorView(Throwable throwable) {
        errorHandler.handleError(throwable);
    }
}
