/*
 * Shows the bike-sharing registration terms, loaded as HTML from HtmlContentRepository, and a
 * register button that hands the work to MrrRegisterPresenter. The presenter reports back through
 * the View methods: the spinner, errors for the error dialog, and one of three outcomes. These are
 * a success notice that leaves the screen, a switch to the ticket view, or a notice followed by
 * the login fragment. Dependencies are injected in onViewCreated and released in onDestroyView.
 */
package de.belsanex.busguide.mrr;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.imprint.HtmlContentRepository;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.disposables.Disposable;

/**
 * Registration at the bike-sharing service with the ticket account's data: the service's terms,
 * and the button that registers. A registered user is logged in at once; a known mobile number
 * leads to the login.
 */
public class MrrRegisterFragment extends TabFragment implements MrrRegisterPresenter.View {

    /**
     * Key of the terms page requested from HtmlContentRepository.
     */
    static final String TERMS_PAGE = "mrr_register_terms";

    /**
     * These three fields are filled by the view component in onViewCreated and are unset before
     * that.
     */
    HtmlContentRepository repository;

    DefaultErrorPresenter errorPresenter;

    MrrRegisterPresenter registerPresenter;

    private TextView terms;
    private View loading;
    private Disposable termsDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mrr_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The back button is shown and the branding logo hidden only when a container exists and
        // reports that it is not on its main fragment. With no container, the toolbar keeps its
        // logo and shows no back button.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.mrr_register_title));
        terms = view.findViewById(R.id.text);
        loading = view.findViewById(R.id.loading);
        view.findViewById(R.id.register).setOnClickListener(v -> registerPresenter.register());

        // Bound before the terms subscription and before the presenter gets its view, so errors
        // from either can already be shown.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        // Error states go to the dialog, and states with data replace the terms text. States with
        // neither, such as loading, change nothing.
        termsDisposable = repository.getContent(TERMS_PAGE).subscribe(state -> {
            if (state.isError()) {
                errorPresenter.handleError(state.error().get());
            } else if (state.data().isPresent()) {
                terms.setText(Html.fromHtml(state.data().get()));
            }
        });
        // The view is attached last, once the views and the error presenter are ready for the
        // presenter's callbacks.
        registerPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // The terms subscription and the presenter are stopped before the error presenter, so no
        // late result reaches a destroyed error presenter.
        termsDisposable.dispose();
        registerPresenter.destroy();
        errorPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean loading) {
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    @Override
    public void showRegisterSucceeded() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.mrr_register_succeeded);
        // Leaves the registration screen through the container's back navigation. Without a
        // container, only the notice appears.
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.onBackPressed();
        }
    }

    @Override
    public void showTicketingLoginView() {
        // Only a MainActivity host can switch to the ticket view; any other host ignores the call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showTicketView();
        }
    }

    @Override
    public void showUserExists() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.mrr_register_user_exists);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.openFragment(MrrLoginFragment.class);
        }
    }
}
