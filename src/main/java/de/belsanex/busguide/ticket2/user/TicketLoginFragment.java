/*
 * Collects an e-mail address and a password, checks locally that neither is empty, and passes them
 * with the keep-logged-in choice to the LoginPresenter; the forgot-password button needs only the
 * e-mail address. The presenter answers through showLoading, showLoggedIn, showPasswordSent and
 * showError. Loading shows a progress dialog, a login leaves the screen through the tab container,
 * a sent password and the local checks show a notice, and errors go to the bound error handler.
 * onDestroyView detaches the presenter and the handler and dismisses the dialog.
 */
package de.belsanex.busguide.ticket2.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.error.ErrorHandler;
import app.presenter.LoginPresenter;

/**
 * Login to the ticket shop with e-mail and password. From here a new customer registers, and a
 * customer who forgot the password has a new one sent to the e-mail address typed. The screen
 * closes once the session is logged in.
 */
public class TicketLoginFragment extends TabFragment implements LoginPresenter.LoginView {

    /**
     * These three fields are found by id in onViewCreated and are null before it.
     */
    EditText email;
    EditText password;
    CheckBox keepLoggedIn;

    /**
     * Package-private so that TicketLoginFragment_MembersInjector can assign them.
     */
    LoginPresenter loginPresenter;
    ErrorHandler defaultErrorPresenter;

    /**
     * The one tracked loading dialog; showLoading, showNotice and onDestroyView dismiss it.
     */
    private MaterialDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_login, container, false);

        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_login));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        email = view.findViewById(R.id.email);
        password = view.findViewById(R.id.password);
        keepLoggedIn = view.findViewById(R.id.keep_logged_in);
        view.findViewById(R.id.login).setOnClickListener(v -> onLogin());
        view.findViewById(R.id.forgot_password).setOnClickListener(v -> onForgotPassword());
        // Registration is opened on top of this screen in the same container; without a container
        // the click does nothing.
        view.findViewById(R.id.register).setOnClickListener(v -> {
            TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
            if (tabFragmentContainer != null) {
                tabFragmentContainer.openFragment(TicketRegistrationFragment.class);
            }
        });

        defaultErrorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        // Attached last, so that a result reported during setView finds the fields and the error
        // callback in place.
        loginPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        KeyboardUtil.hide(getContext(), getView());
        loginPresenter.destroy();
        defaultErrorPresenter.destroy();
        if (dialog != null)
            dialog.dismiss();
        super.onDestroyView();
    }

    void onLogin() {
        // The e-mail address is trimmed but the password is not, so spaces typed in a password are
        // sent as they are. An e-mail made only of spaces counts as empty.
        String emailText = email.getText().toString().trim();
        String passwordText = password.getText().toString();

        // The e-mail is checked before the password, so when both are empty only the e-mail notice
        // appears.
        if (emailText.isEmpty()) {
            showNotice(getString(R.string.enter_email));
        } else if (passwordText.isEmpty()) {
            showNotice(getString(R.string.enter_password));
        } else {
            loginPresenter.login(emailText, passwordText, keepLoggedIn.isChecked());
        }
    }

    void onForgotPassword() {
        String emailText = email.getText().toString().trim();

        if (emailText.isEmpty()) {
            showNotice(getString(R.string.enter_email));
        } else {
            loginPresenter.forgetPassword(emailText);
        }
    }

    private void showNotice(String message) {
        // A notice first dismisses any loading dialog still showing, so the two are not stacked.
        if (dialog != null)
            dialog.dismiss();
        StyledDialogUtil.displayNoticeDialog(getContext(), message);
    }

    @Override
    public void showLoggedIn() {
        // Leaves the screen through the container's back handling; without a container nothing
        // happens.
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
            return;
        }
        tabFragmentContainer.onBackPressed();
    }

    @Override
    public void showLoggedOut() {
        // the screen waits for the login
    }

    @Override
    public void showPasswordSent() {
        showNotice(getString(R.string.password_sent));
    }

    @Override
    public void showError(Throwable error) {
        defaultErrorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Any stored dialog is dismissed before a new one is built, so a second true does not
        // leave an earlier dialog open; false dismisses the stored dialog, if there is one.
        if (isLoading) {
            if (dialog != null)
                dialog.dismiss();
            dialog = new MaterialDialog.Builder(getContext())
                    .content(getString(R.string.title_loading))
                    .canceledOnTouchOutside(false)
                    .progress(true, 0).show();
        } else if (dialog != null)
            dialog.dismiss();
    }
}
