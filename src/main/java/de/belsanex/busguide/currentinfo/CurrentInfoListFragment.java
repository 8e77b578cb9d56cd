/*
 * Shows one category of notices in a list, fed by CurrentInfoRepository as a stream of loading,
 * error and idle states. onViewCreated injects dependencies, binds views, wires the refresh
 * gesture and starts the first load. Every later load, from a refresh or a search, goes through
 * show(Flowable), which drops the previous subscription first, so only the newest stream can
 * update the list. Tapping a row stores the notice's HTML in HtmlViewRepository and then opens the
 * web screen, which gets no arguments of its own.
 */
package de.belsanex.busguide.currentinfo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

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
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

/**
 * The published notices of one kind (argument "TYPE", a CurrentInfoType) under the title "TITLE":
 * pull to refresh loads them again, the search button filters the loaded ones by a text, a row
 * opens the notice.
 */
public class CurrentInfoListFragment extends TabFragment implements CurrentInfoAdapter.Listener {
    /**
     * View fields, set by ButterKnife.bind in onViewCreated and valid only until unbind in
     * onDestroyView.
     */
    AppToolbar toolbar;
    EmptyView emptyView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    /**
     * Package-private so the members injector in this package can assign them; the inject call in
     * onViewCreated sets them.
     */
    CurrentInfoRepository repository;
    HtmlViewRepository htmlViewRepository;
    DefaultErrorPresenter errorPresenter;

    private Unbinder unbinder;
    private CurrentInfoType type;
    /**
     * Created once with this fragment as its listener, so row taps come back to
     * onCurrentInfoClicked.
     */
    private final CurrentInfoAdapter adapter = new CurrentInfoAdapter(this);
    private final SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_info_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The inject call that follows must run before any use of repository or errorPresenter
        // below.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        // The category is read once per view, and both the first load and every refresh use it.
        type = (CurrentInfoType) getArguments().getSerializable("TYPE");
        toolbar.setTitle(getArguments().getString("TITLE"));
        toolbar.hideBrandingLogo();
        toolbar.setBackButton(getOnBackClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayoutExtension.bind(swipeRefreshLayout, () -> {
            // A refresh asks the server again instead of taking the cached list.
            repository.clearCache();
            show(repository.getCurrentInfos(type));
        });
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        show(repository.getCurrentInfos(type));
    }

    /**
     * clear, unlike dispose, leaves the container usable, so the new subscription can be added
     * right after. Dropping the old subscription keeps an earlier, slower load or search from
     * overwriting the list after a newer one.
     */
    private void show(Flowable<State<List<CurrentInfo>>> states) {
        disposables.clear();
        disposables.add(states.subscribe(this::show));
    }

    /**
     * A loading state only updates the spinner and leaves the current rows on screen, and an error
     * goes to the error presenter without touching the list. Only an idle state replaces the rows,
     * and an idle state without data counts as an empty list, so the empty view shows.
     */
    private void show(State<List<CurrentInfo>> state) {
        refreshLayoutExtension.showLoading(state.isLoading());
        if (state.isError()) {
            errorPresenter.handleError(state.error().get());
        } else if (state.isIdle()) {
            List<CurrentInfo> list = state.data().or(Collections.emptyList());
            emptyView.setEmptyView(getString(R.string.current_info_empty));
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(list);
        }
    }

    /**
     * Asks for a text and shows the loaded notices whose title or text holds it; an empty text
     * shows them all again.
     */
    public void onSearchClicked() {
        // An empty input, allowed by the true flag, reloads the whole category through
        // getCurrentInfos, which has no clearCache before it here. Any other text, such as "bus",
        // goes to searchCurrentInfo, which takes no category.
        new MaterialDialog.Builder(getContext())
                .title(R.string.current_info_search)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.hint_search), "", true, (dialog, input) ->
                        show(input.length() == 0 ? repository.getCurrentInfos(type) : repository.searchCurrentInfo(input.toString())))
                .positiveText(R.string.hint_search)
                .negativeText(R.string.button_cancel)
                .show();
    }

    @Override
    public void onCurrentInfoClicked(CurrentInfo currentInfo) {
        TabFragmentContainer container = getTabFragmentContainer();
        // Without a tab container there is nowhere to open the notice, so the tap is ignored.
        if (container == null) return;
        // The notice is saved before opening, because HtmlCodeWebFragment is opened by class alone
        // and gets the title and HTML only through htmlViewRepository.
        htmlViewRepository.save(getArguments().getString("TITLE"), CurrentInfoUtilKt.getHtml(currentInfo));
        container.openFragment(HtmlCodeWebFragment.class);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before unbinding, so no late state reaches the released views.
        super.onDestroyView();
        disposables.clear();
        errorPresenter.destroy();
        unbinder.unbind();
    }
}
