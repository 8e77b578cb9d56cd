/*
 * Shows filter groups in a list, loads them through the push-setting presenter and writes the
 * adapter's current data back each time the fragment pauses. In onViewCreated the presenters are
 * injected and the views bound, and then the presenter is given this fragment and started. The
 * presenter answers through setData, showLoading and showError, and errors go to the error
 * presenter. Its dialog closes the screen when confirmed. onDestroyView releases both presenters
 * and then clears the bound views.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.magiepooh.recycleritemdecoration.ItemDecorations;
import com.github.magiepooh.recycleritemdecoration.VerticalItemDecoration;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.setting.app.push.PushSettingUpdatePresenter;

import java.util.List;

public class VehicleFilterFragment extends TabFragment implements PushSettingUpdatePresenter.PushUpdateView {
    /**
     * The toolbar.
     */
    FilterToolbar toolbar;

    /**
     * The Recyclerview.
     */
    RecyclerView recyclerView;

    /**
     * The Loading.
     */
    View loading;

    /**
     * The error presenter
     */
    DefaultErrorPresenter errorPresenter;


    /**
     * Adapter for recyclerview
     */
    private VehicleFilterRecyclerViewAdapter adapter = new VehicleFilterRecyclerViewAdapter();

    /**
     * Presenter that loads and saves the filter settings
     */
    PushSettingUpdatePresenter updatePresenter;

    /**
     * View binding
     */
    private Unbinder unbinder;

    /**
     * Close this fragment.
     */
    @Override
    public void close() {
        TabFragmentContainer parent = getTabFragmentContainer();
        // With no container there is nothing to go back through, so close does nothing.
        if (parent == null) {
            return;
        }

        parent.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }


    @Override
    public void onDestroyView() {
        // The presenters are released while the views are still bound; unbind then sets toolbar,
        // recyclerView and loading to null and throws if it is called twice.
        updatePresenter.destroy();
        errorPresenter.destroy();

        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, so the adapter's current selection is saved whenever the
        // screen is left, not only when it is closed.
        updatePresenter.saveSettings(adapter.getData());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        // Binding fills toolbar, recyclerView and loading, so it must come before the setup below;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setBackButton(getOnBackClickListener());
        toolbar.hideDoneButton();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        VerticalItemDecoration.Builder decorationBuilder = ItemDecorations.vertical(getContext());
        decorationBuilder.first(R.drawable.list_header);
        decorationBuilder.last(R.drawable.list_footer);
        recyclerView.addItemDecoration(decorationBuilder.create());

        // If the MAP_FILTER argument is missing, getBoolean returns false, which is passed to
        // init.
        boolean mapFilter = getArguments().getBoolean("MAP_FILTER");
        // setView comes before init, so the presenter already holds this fragment as its view when
        // init runs.
        updatePresenter.setView(this);
        updatePresenter.init(mapFilter);

        // Each handled error opens a dialog, and pressing OK closes this fragment through close().
        errorPresenter.bind(error -> new MaterialDialog.Builder(getContext())
            .title(R.string.dialog_title_error)
            .content(error)
            .positiveText(android.R.string.ok)
            .onPositive((dialog, which) -> close())
            .show());
    }

    @Override
    public void setData(List<FilterGroup> data) {
        adapter.setData(data);
        // The adapter is attached only when data arrives, and each later call attaches the same
        // adapter instance again.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(Throwable error) {
        errorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean visible) {
        // GONE also takes the indicator out of the layout instead of only hiding it.
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
