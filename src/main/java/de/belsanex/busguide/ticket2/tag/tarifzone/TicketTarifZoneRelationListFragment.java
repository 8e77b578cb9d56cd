/*
 * Lists the tariff zone relations supplied by TarifZonePresenter2 and reports the one tapped back
 * to it, then leaves. It shares the layout of the zone list fragment and follows the same
 * lifecycle: inject, bind views, build the adapter, bind the error handler, then register with the
 * presenter; onDestroyView undoes this in reverse.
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
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;

import app.error.ErrorHandler;
import app.presenter.TarifZonePresenter2;

import java.util.List;

/**
 * The relations between the ticket's start and second zone, for its price level; the one tapped
 * is the ticket's.
 */
public class TicketTarifZoneRelationListFragment extends TabFragment implements TarifZonePresenter2.TarifZoneView {

    AppToolbar toolbar;
    View loading;
    RecyclerView recyclerView;

    TarifZonePresenter2 presenter;
    ErrorHandler errorHandler;

    private Unbinder unbinder;
    private TarifZoneRelationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_tarif_zone_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_relation));
        // Method reference, so a tap calls select with the relation of that row.
        adapter = new TarifZoneRelationListAdapter(this::select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        // Registered last because the presenter's callbacks use the adapter, the loading view and
        // the error handler set up above.
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        errorHandler.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void select(TarifZoneRelation relation) {
        // The presenter gets the choice before navigation, and gets it even when no tab container
        // is available.
        presenter.selectZone(relation);
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            // Only a pop here; unlike the zone list, no further screen follows a relation.
            container.popBackStack();
        }
    }

    @Override
    public void showLoadingView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space.
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTarifZones(List<TarifZoneRelation> tarifZones) {
        adapter.setData(tarifZones);
    }

    @Override
    public void showErrorView(Throwable error) {
        errorHandler.handleError(error);
    }
}
