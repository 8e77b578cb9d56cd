/*
 * Shows a login form for a mobile number and PIN inside a tab and hands the input to
 * MrrUserSessionPresenter. The presenter drives the form back through the View callbacks: it
 * toggles a spinner, prefills the number, reports errors and closes the screen after a successful
 * login. Dependencies are injected and views bound in onViewCreated, and all of them are released
 * in onDestroyView.
 */
package de.belsanex.busguide.mrr.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

public class MrrLoginFragment extends TabFragment implements MrrUserSessionPresenter.View {

    @Inject MrrUserSessionPresenter presenter;
    @Inject DefaultErrorPresenter errorPresenter;

    @BindView(R.id.toolbar) AppToolbar toolbar;
    @BindView(R.id.tel) EditText tel;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.loading) View loading;

    private Unbinder unbinder;


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mrr_login, container,false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);
        // Injection and binding must both finish before presenter.setView below, because setView
        // subscribes at once and may call showMobileNumber or showLoading on these bound views.
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // A back button is added only when the fragment sits in a container and is not that
        // container's main fragment; with no container there is none.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.mrr_account));

        presenter.setView(this);

        // Any error passed to showError ends up in a styled error dialog through this binding.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
    }

    @Override
    public void onDestroyView() {
        // Both presenters are torn down before unbind, so no subscription can call back into views
        // that unbind sets to null.
        errorPresenter.destroy();
        presenter.destroy();
        unbinder.unbind();
        // getView() still returns the view here because super.onDestroyView runs last.
        if(getContext() != null)
            KeyboardUtil.hide(getContext(), getView());
        super.onDestroyView();
    }

    @OnClick(R.id.login)
    public void onLoginClicked(){
        // The number is checked first, then the PIN, so one click shows at most one notice dialog.
        // Login starts only when both fields are non-empty, and whitespace-only input counts as
        // non-empty.
        if(TextUtils.isEmpty(tel.getText().toString())){
            StyledDialogUtil.displayNoticeDialog(getContext(), getString(R.string.enter_tel));
        } else if (TextUtils.isEmpty(password.getText().toString())){
            StyledDialogUtil.displayNoticeDialog(getContext(), getString(R.string.enter_password));
        } else {
            presenter.login(tel.getText().toString(), password.getText().toString());
        }
    }

    @Override
    public void close() {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // Without a container there is nothing to go back to, so a successful login leaves the
        // form open.
        if (tabFragmentContainer == null) {
            return;
        }
        tabFragmentContainer.onBackPressed();
    }

    @Override
    public void showError(Throwable error) {
        errorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean loading) {
        // The boolean parameter shadows the field of the same name, so the spinner view is reached
        // through this.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        tel.setText(mobileNumber);
        // Focus moves to the PIN field because the number is already filled in.
        password.requestFocus();
    }
}
