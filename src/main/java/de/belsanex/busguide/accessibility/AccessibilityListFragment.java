/*
 * Lists the accessibility of a station's platforms in a recycler view under a toolbar titled from
 * the arguments. onViewCreated reads "TITLE", "CONTENT" and "INFO" from the arguments, hands the
 * platform list and info text to an AccessibilityAdapter, and wires the back button.
 */
package de.belsanex.busguide.accessibility;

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
import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * The accessibility of a station's platforms (argument "CONTENT", a list of AccessibilityPlatform)
 * under a toolbar titled with the station's name ("TITLE"); the station's general notes ("INFO",
 * if the opener knows them) head the list.
 */
public class AccessibilityListFragment extends TabFragment {

    AppToolbar toolbar;
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accessibility_list, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        toolbar.setTitle(args.getString("TITLE"));
        toolbar.setBackButton(getOnBackClickListener());

        List<AccessibilityPlatform> platforms = (List<AccessibilityPlatform>) args.getSerializable("CONTENT");
        AccessibilityAdapter adapter = new AccessibilityAdapter();
        // A missing list falls back to an empty one and missing info to an empty string, so the
        // adapter never receives null.
        adapter.setData(platforms != null ? platforms : new ArrayList<>(), args.getString("INFO", ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated must have run first; otherwise unbinder is still null here.
        unbinder.unbind();
    }
}
