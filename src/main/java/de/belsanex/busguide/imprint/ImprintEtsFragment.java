/*
 * Lists the imprint, terms and privacy page titles. A tapped title's page is loaded from
 * HtmlContentRepository, its HTML is stored in HtmlViewRepository under that title, and
 * HtmlCodeWebFragment is opened in the tab container. A loading view shows while a page loads, and
 * errors go to the error presenter, which shows them as a dialog. Only one load runs at a time.
 */
package de.belsanex.busguide.imprint;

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
import de.belsanex.busguide.core.baseclasses.StringListAdapter;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Arrays;

/**
 * Imprint, terms and privacy: a list of the pages; a tapped page is loaded from the backend and
 * shown as an HTML page.
 */
public class ImprintEtsFragment extends TabFragment {
    AppToolbar toolbar;
    RecyclerView recyclerView;
    View loading;

    HtmlContentRepository repository;
    HtmlViewRepository htmlViewRepository;
    DefaultErrorPresenter errorPresenter;

    private Unbinder unbinder;
    /**
     * Starts as an empty disposable, so open and onDestroyView can always call dispose without a
     * null check.
     */
    private Disposable disposable = Disposables.empty();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imprint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);
        // The views and injected fields below are used only after this bind and the injection
        // above.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(getString(R.string.title_imprint));
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // With no container the toolbar keeps its default look; outside the main fragment the
        // branding logo gives way to a back button.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }

        String[] titles = getResources().getStringArray(R.array.imprint_pages);
        String[] pages = getResources().getStringArray(R.array.imprint_page_names);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        // The two arrays are read as parallel lists. With titles {"Imprint", "Terms"} and pages
        // {"imprint", "terms"}, a tap on "Terms" finds index 1 and loads "terms". Both arrays must
        // keep the same order, and with two equal titles the first one's page is used.
        recyclerView.setAdapter(new StringListAdapter(titles, title -> open(title, pages[Arrays.asList(titles).indexOf(title)])));

        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
    }

    private void open(String title, String page) {
        // Drops any earlier load, so a second tap before the first page arrives opens only the
        // second page.
        disposable.dispose();
        disposable = repository.getContent(page).subscribe(state -> {
            // The repository emits loading first and then one idle or error state, so the view
            // stays visible until that second state.
            loading.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
            if (state.isError()) {
                errorPresenter.handleError(state.error().get());
            } else if (state.isIdle() && state.data().isPresent()) {
                // The HTML is stored under its title before the web fragment opens; with no
                // container it is stored but nothing opens.
                htmlViewRepository.save(title, state.data().get());
                TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
                if (tabFragmentContainer != null) {
                    tabFragmentContainer.openFragment(HtmlCodeWebFragment.class);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing before unbinding keeps a late state from reaching the loading view after it is
        // released.
        disposable.dispose();
        errorPresenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
