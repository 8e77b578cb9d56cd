/*
 * Shows the report feed in a list that reloads on pull-to-refresh, opens the search screen, and
 * opens a tapped report's text as HTML in a web screen. onViewCreated injects dependencies, binds
 * views and starts the first load. load subscribes to the repository's state stream, and show
 * applies each state to the refresh spinner, an error dialog or the adapter. A tap comes back
 * through the adapter's Listener, and onDestroyView ends the subscription before the views are
 * unbound.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

/**
 * The report feed: pull to refresh, the search button opens the search over the loaded list,
 * a row opens its text.
 */
public class HeagTrafficReportListFragment extends TabFragment implements HeagTrafficReportAdapter.Listener {
    AppToolbar toolbar;
    EmptyView emptyView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    HeagTrafficReportRepository repository;
    HtmlViewRepository htmlViewRepository;
    DefaultErrorPresenter errorPresenter;
    FabricPresenter fabric;

    private Unbinder unbinder;
    /**
     * Created with the fragment, not the view, so it outlives a view rebuild; onViewCreated
     * attaches it to each new RecyclerView.
     */
    private final HeagTrafficReportAdapter adapter = new HeagTrafficReportAdapter(this);
    private final SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    /**
     * Cleared, not disposed, in load and onDestroyView, so it still accepts new subscriptions
     * after a refresh or a view rebuild.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traffic_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Injection and binding must both happen before any line below uses the injected fields or
        // the views.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(getString(R.string.title_traffic_report));
        TabFragmentContainer container = getTabFragmentContainer();
        // Opened from another screen (the "more" list), the toolbar leads back.
        if (container != null && !container.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // Hands load to the refresh extension as the action to run again.
        refreshLayoutExtension.bind(swipeRefreshLayout, this::load);
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        fabric.logShowReportList();
        load();
    }

    private void load() {
        // Drops a running load first, so only one stream feeds show at a time.
        disposables.clear();
        disposables.add(repository.getTrafficReports().subscribe(this::show));
    }

    private void show(State<List<HeagTrafficReport>> state) {
        refreshLayoutExtension.showLoading(state.isLoading());
        if (state.isError()) {
            // An error leaves the adapter's list as it was, so rows from an earlier load stay
            // visible.
            errorPresenter.handleError(state.error().get());
        } else if (state.isIdle()) {
            // Idle without data shows the empty view and no rows.
            List<HeagTrafficReport> list = state.data().or(Collections.emptyList());
            emptyView.setEmptyView(getString(R.string.traffic_info_empty));
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(list);
        }
    }

    public void onSearchClicked() {
        TabFragmentContainer container = getTabFragmentContainer();
        // Without a container there is nowhere to open the search, so the click does nothing.
        if (container == null) return;
        container.openFragment(HeagTrafficReportSearchListFragment.class);
    }

    @Override
    public void onTrafficReportClicked(HeagTrafficReport report) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;
        fabric.logShowReport(report.title());
        // The HTML is saved before the web fragment is opened. The title is the fixed screen
        // title, not the report's own title.
        htmlViewRepository.save(getString(R.string.title_traffic_report), HeagTrafficReportUtilKt.getHtml(report));
        container.openFragment(HtmlCodeWebFragment.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription so show cannot reach views that unbind is about to release.
        disposables.clear();
        errorPresenter.destroy();
        unbinder.unbind();
    }
}
