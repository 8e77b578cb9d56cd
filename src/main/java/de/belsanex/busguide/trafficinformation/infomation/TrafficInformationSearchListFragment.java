/*
 * Shows the current disruptions in a list that the search bar narrows. The fragment is the
 * presenter's view: setView makes the presenter load, and each text change in the search bar is
 * passed to the presenter's search. The presenter then calls showLoading, showData or showError.
 * Errors go to the error presenter, which shows them as styled dialogs. Tapping a row logs it
 * through the FabricPresenter and shows the disruption's HTML in a web view inside a dialog.
 */
package de.belsanex.busguide.trafficinformation.infomation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformation;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.utils.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The current disruptions of the SRS server, narrowed by the text in the search bar; a row shows
 * its text in a dialog.
 */
public class TrafficInformationSearchListFragment extends TabFragment implements TrafficInformationPresenter.View {
    /**
     * Views of the inflated layout, bound in onViewCreated and released in onDestroyView.
     */
    SearchTopBar searchTopBar;
    EmptyView emptyView;
    RecyclerView recyclerView;
    View loading;

    /**
     * Package-private so the inject call in onViewCreated can set them; used only after it.
     */
    TrafficInformationPresenter presenter;
    DefaultErrorPresenter errorPresenter;
    FabricPresenter fabric;

    private Unbinder unbinder;
    /**
     * The search bar subscription; disposed in onDestroyView before the presenter is destroyed.
     */
    private Disposable search;
    private final Adapter adapter = new Adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traffic_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        searchTopBar.setOnSearchTopCancelListener(getOnBackClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // Binding comes before setView, since setView starts a load whose error is handed on to
        // this presenter.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        fabric.logShowDisruptionList();
        presenter.setView(this);
        // Every text change calls search. The presenter drops the previous stream itself, so no
        // switchMap is needed here.
        search = searchTopBar.onTextChanged().subscribe(presenter::search);
    }

    @Override
    public void showData(List<TrafficInformation> list) {
        emptyView.setEmptyView(getString(R.string.traffic_info_no_result));
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setList(list);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    @Override
    public void showLoading(boolean loading) {
        // The field shadows the parameter name, so this.loading is the view.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void showDetail(TrafficInformation information) {
        fabric.logShowDisruption(information.getTitle());
        WebView webView = new WebView(getContext());
        // The asset folder as base URL lets relative links in the page load from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", TrafficInformationUtilKt.getHtml(information),
                "text/html", "UTF-8", null);
        new MaterialDialog.Builder(getContext())
                .title(information.getTitle())
                .customView(webView, true)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hide(getContext(), getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order: stop the search input, then the presenter, then the error presenter, and unbind
        // views last, so no callback touches a released view.
        search.dispose();
        presenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
    }

    /**
     * Holds the list it is given without copying; setList redraws every row.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TrafficInformation> list = new ArrayList<>();

        void setList(List<TrafficInformation> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; rows are
            // filled in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_traffic_info, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The date is shown as day.month.year in Germany's time zone, whatever the device
            // zone.
            TrafficInformation information = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(information.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.date))
                    .setText(DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(information.getCreationDate()));
            // The listener is set on each bind, so a reused row opens the item it now shows.
            holder.itemView.setOnClickListener(v -> showDetail(information));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
