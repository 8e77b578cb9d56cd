/*
 * Lets a user change their password. The view is inflated with a toolbar, dependencies are
 * injected and fields bound in onViewCreated, and input is checked locally before the old and new
 * password go to the presenter. The presenter answers through the PasswordView callbacks, which
 * switch a blocking progress dialog, show notices or errors, or go back on success. Because
 * onViewCreated sets the presenter's view and binds the fields, it must run before any callback,
 * and onDestroyView tears these down again.
 */
package de.belsanex.busguide.ticket2.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import app.presenter.PasswordPresenter;

public class TicketChangePasswordFragment extends TabFragment implements PasswordPresenter.PasswordView {

    /**
     * With 10, a new password of 9 characters such as "abcdefghi" is rejected and "abcdefghij"
     * passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 10;

    /**
     * Set by the view binding in onViewCreated and nulled on unbind, so these fields are usable
     * only between onViewCreated and onDestroyView.
     */
    EditText currentPassword;
    EditText newPassword;
    EditText newPassword2;

    Button saveButton;

    PasswordPresenter changePasswordPresenter;
    ErrorHandler defaultErrorPresenter;

    /**
     * The latest progress dialog from showLoading; showNotice, showLoading(false) and
     * onDestroyView dismiss it.
     */
    private MaterialDialog dialog;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ticket_2_change_password, container, false);

        AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The back button is shown only when a container exists and this fragment is not its main
        // fragment.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.setBackButton(getOnBackClickListener());
        }

        toolbar.setTitle(getString(R.string.change_pin));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes the keyboard and any dialog first. The presenters are destroyed before unbind
        // nulls the fields that their callbacks use.
        KeyboardUtil.hide(getContext(), getView());
        if (dialog != null)
            dialog.dismiss();
        changePasswordPresenter.destroy();
        defaultErrorPresenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Runs when save is clicked. The checks run in order and the first one that fails shows a
     * single notice and returns. For example, "abcdefghij" with a repeat of "abcdefghik" gives the
     * repeat notice, not the length notice.
     */
    void onSavePassword() {

        String oldPasswordText = currentPassword.getText().toString();
        String newPasswordText = newPassword.getText().toString();
        String newPasswordText2 = newPassword2.getText().toString();

        if (oldPasswordText.isEmpty()) {
            showNotice(getString(R.string.enter_password));
            return;
        } else if (newPasswordText.isEmpty()) {
            showNotice(getString(R.string.enter_new_password));
            return;
        } else if (!newPasswordText.equals(newPasswordText2)) {
            showNotice(getString(R.string.enter_password_again));
            return;
        } else if (newPasswordText.length() < MIN_PASSWORD_LENGTH) {
            showNotice(getString(R.string.password_too_short));
            return;
        }

        changePasswordPresenter.changePassword(oldPasswordText, newPasswordText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        defaultErrorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        changePasswordPresenter.setView(this);
    }

    private void showNotice(String message) {
        if(dialog != null)
            dialog.dismiss();
        StyledDialogUtil.displayNoticeDialog(
                getContext(),
                message
        );
    }

    @Override
    public void showChangePasswordSuccess() {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // Without a container there is nothing to go back in, so the success result is ignored.
        if (tabFragmentContainer == null) {
            return;
        }
        tabFragmentContainer.onBackPressed();
    }

    @Override
    public void showChangePasswordSuccessAndLoggedOut() {
        showNotice(getString(R.string.password_changed_login));
    }

    @Override
    public void showError(Throwable error) {
        defaultErrorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean isLoading) {
        saveButton.setEnabled(!isLoading);
        // Disables save while a request runs. The progress dialog does not close when touched
        // outside. It stays until loading ends, showNotice dismisses it or the view is destroyed.
        if (isLoading)
            dialog = new MaterialDialog.Builder(getContext())
                    .content(getString(R.string.title_loading))
                    .canceledOnTouchOutside(false)
                    .progress(true, 0).show();
        else if (dialog != null)
            dialog.dismiss();
    }

}
