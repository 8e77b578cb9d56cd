/*
 * Shows a screen with a toolbar and a list of route warnings. A factory method stores the
 * warnings, partial routes and title in plain fields. onViewCreated then binds the views, sets the
 * toolbar title and back button, and hands the stored lists to a new PartialRouteWarningAdapter.
 * Because nothing is read from arguments, the setters must have run before the view is created.
 */
package de.belsanex.busguide.routeselection.detail.warning;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.model.PartialRoute;

import java.util.ArrayList;
import java.util.List;

public class PartialRouteWarningFragment extends TabFragment {

    private List<PartialRoute> partialRoutes;
    private List<Warning> warnings;
    private String title;
    PartialRouteWarningAdapter adapter;
    AppToolbar toolbar;
    RecyclerView recyclerView;

    private Unbinder unbinder;

    public static PartialRouteWarningFragment instance(List<Warning> warnings, List<PartialRoute> partialRoutes, String title) {
        PartialRouteWarningFragment fragment = new PartialRouteWarningFragment();
        fragment.setWarnings(warnings);
        fragment.setPartialRoutes(partialRoutes);
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * Passes an empty warnings list, so only route rows appear. If partialRoutes is null as well,
     * the adapter receives an empty list and shows no rows.
     */
    public static PartialRouteWarningFragment instance(List<PartialRoute> partialRoutes, String title) {
        PartialRouteWarningFragment fragment = new PartialRouteWarningFragment();
        fragment.setPartialRoutes(partialRoutes);
        fragment.setWarnings(new ArrayList<>());
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wanings, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is gone. unbinder is assigned only in
        // onViewCreated, so this relies on that method having run.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(title);
        toolbar.setBackButton(getOnBackClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        adapter = new PartialRouteWarningAdapter();
        // A new adapter is created each time the view is created, and it is filled before being
        // attached to the RecyclerView.
        adapter.setList(warnings, partialRoutes);
        recyclerView.setAdapter(adapter);

    }

    public void setPartialRoutes(List<PartialRoute> partialRoutes) {
        this.partialRoutes = partialRoutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

}
