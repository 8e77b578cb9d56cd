/*
 * Shows a list of warnings. onViewCreated binds the views, titles the toolbar from argument
 * "TITLE", wires the back button, and gives a WarningAdapter the list stored in argument "DATA".
 * onDestroyView releases the ButterKnife bindings.
 */
package de.belsanex.busguide.departure.waning;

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

import java.util.List;

/**
 * Lists warnings (argument "DATA", a list of Warning) under a toolbar titled with argument
 * "TITLE".
 */
public class WarningsFragment extends TabFragment {

    AppToolbar toolbar;
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_departure_warnings, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        // Assumes arguments were set, as both "TITLE" and "DATA" are read from them.
        toolbar.setTitle(getArguments().getString("TITLE"));
        toolbar.setBackButton(getOnBackClickListener());

        WarningAdapter adapter = new WarningAdapter();
        // The unchecked cast relies on "DATA" holding a serializable List of Warning.
        adapter.setList((List<Warning>) getArguments().getSerializable("DATA"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's onDestroyView and clears the bound view fields.
        unbinder.unbind();
    }
}
