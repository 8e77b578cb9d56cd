/*
 * Searches the disruptions that the list screen loaded and opens the chosen one. Once the view
 * exists, each text change in the search bar starts a repository search. switchMap drops the
 * search still running for the previous text, so only results for the latest text reach show. show
 * sets the loading view from each state and, for idle states, fills the list and the empty view.
 * Tapping a row stores its HTML and opens HtmlCodeWebFragment.
 */
package de.belsanex.busguide.trafficinfo.disruption;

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
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.belsanex.busguide.utils.KeyboardUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

/**
 * Searches the disruptions the list loaded last, as the text in the top bar changes.
 */
public class TrafficDisruptionSearchListFragment extends TabFragment implements TrafficDisruptionAdapter.Listener {
    /**
     * ButterKnife.bind sets these view fields in onViewCreated and unbind clears them in
     * onDestroyView.
     */
    SearchTopBar searchTopBar;
    EmptyView emptyView;
    RecyclerView recyclerView;
    View loading;

    /**
     * Injected in onViewCreated; with TrafficDisruptionRepositoryImpl, searches see only lists
     * loaded through the same repository instance.
     */
    TrafficDisruptionRepository repository;
    HtmlViewRepository htmlViewRepository;

    private Unbinder unbinder;
    private final TrafficDisruptionAdapter adapter = new TrafficDisruptionAdapter(this);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traffic_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        // Cancel in the search bar acts as back.
        searchTopBar.setOnSearchTopCancelListener(getOnBackClickListener());
        searchTopBar.showKeyboard();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        // Until a list has been loaded through the repository, a search emits only its loading
        // state. Typing quickly never shows results for older text, because each new text replaces
        // the previous search.
        disposables.add(searchTopBar.onTextChanged()
                .switchMap(repository::searchTrafficDisruptions)
                .subscribe(this::show));
    }

    private void show(State<List<TrafficDisruption>> state) {
        // An error state hides the loading view and leaves the list as it was.
        loading.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        if (state.isIdle()) {
            List<TrafficDisruption> list = state.data().or(Collections.emptyList());
            // The no-result text is set on every idle state, so a search that finds nothing shows
            // it.
            emptyView.setEmptyView(getString(R.string.traffic_info_no_result));
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(list);
        }
    }

    @Override
    public void onTrafficDisruptionClicked(TrafficDisruption disruption) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;
        // The HTML is saved before the web fragment is opened.
        htmlViewRepository.save(getString(R.string.title_traffic_disruption), TrafficDisruptionUtilKt.getHtml(disruption));
        container.openFragment(HtmlCodeWebFragment.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard, opened by showKeyboard in onViewCreated, when the screen leaves the
        // foreground.
        KeyboardUtil.hide(getContext(), getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind keeps a search that is still running from reaching views that
        // unbind clears.
        disposables.clear();
        unbinder.unbind();
    }
}
