/*
 * Inflates the shared recycler layout, binds the toolbar and list with ButterKnife, wires the
 * toolbar's back button to the tab's back handler and gives the list a vertical layout manager.
 */
package de.belsanex.busguide.serviceinfo;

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
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

/**
 * Service information: a toolbar over a list. Nothing in this build opens it and no list model exists for it,
 * so the list stays empty.
 */
public class ServiceInfoListFragment extends TabFragment {
    AppToolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Kept from onViewCreated so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before toolbar and recyclerView are used below.
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears the view down, so the fragment keeps no references
        // to the old views.
        unbinder.unbind();
        super.onDestroyView();
    }
}
