/*
 * Builds a registration request from the shared PersonalDataForm, the two password fields and the
 * calling code, and sends it through the LoginPresenter. onRegister runs the form checks with the
 * terms and privacy checkboxes, then the local password checks, and stops with a notice at the
 * first failure; only a request that passes every check is sent. The presenter reports through
 * showLoading, showLoggedIn and showError, and a login closes the screen through the tab
 * container. onDestroyView detaches the presenter and the error handler and dismisses the loading
 * dialog.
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
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;

import app.error.ErrorHandler;
import app.presenter.LoginPresenter;
import app.presenter.PersonalDataValidator;

/**
 * Registration of a customer: personal data, password, terms and privacy statement. The checks of
 * PersonalDataValidator and the password rules of the password change run before the request. A
 * registered customer is logged in, and this screen and the login below it close.
 */
public class TicketRegistrationFragment extends TabFragment implements LoginPresenter.LoginView, CallingCodeFragment.Listener {

    /**
     * New passwords shorter than this are refused, as in TicketChangePasswordFragment.
     */
    private static final int MIN_PASSWORD_LENGTH = 10;

    /**
     * Package-private like the injected fields below; they are found by id in onViewCreated.
     */
    EditText password;
    EditText password2;
    CheckBox terms;
    CheckBox privacy;

    LoginPresenter loginPresenter;
    PersonalDataValidator personalDataValidator;
    ErrorHandler defaultErrorPresenter;

    private PersonalDataForm form;
    /**
     * Kept as a field across view recreation and null until a code is picked; the request then
     * uses an empty prefix. For example, the code "+49" with the number "1701234" is sent as
     * "+491701234".
     */
    private String callingCode;
    private MaterialDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_registration, container, false);

        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_register));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        form = new PersonalDataForm(view);
        password = view.findViewById(R.id.password);
        password2 = view.findViewById(R.id.password2);
        terms = view.findViewById(R.id.terms);
        privacy = view.findViewById(R.id.privacy);
        // Writes back a code chosen in the picker, because onCallingCodeSelected only stores it.
        form.callingCode.setText(callingCode);
        form.callingCode.setOnClickListener(v -> CallingCodeFragment.pick(this));
        view.findViewById(R.id.register).setOnClickListener(v -> onRegister());

        defaultErrorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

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

    void onRegister() {
        // Here the checkbox states decide the terms and privacy checks, whereas the account screen
        // passes true for both; a failed check ends the method before any password check.
        if (!form.validate(personalDataValidator, terms.isChecked(), privacy.isChecked())) {
            return;
        }
        // Not trimmed, so leading or trailing spaces count toward both the length and the match.
        String passwordText = password.getText().toString();

        if (passwordText.isEmpty()) {
            showNotice(getString(R.string.enter_password));
            return;
        } else if (!passwordText.equals(password2.getText().toString())) {
            showNotice(getString(R.string.enter_password_again));
            return;
        } else if (passwordText.length() < MIN_PASSWORD_LENGTH) {
            showNotice(getString(R.string.password_too_short));
            return;
        }

        // The number is sent with the calling code in front, as the account stores it.
        loginPresenter.register(RegistrationRequest.builder()
                .gender(form.gender())
                .firstName(PersonalDataForm.text(form.firstName))
                .lastName(PersonalDataForm.text(form.lastName))
                .birthDate(form.birthDate())
                .telephoneNumber((callingCode != null ? callingCode : "") + PersonalDataForm.text(form.telephone))
                .streetAddress(PersonalDataForm.text(form.street))
                .postcode(PersonalDataForm.text(form.postcode))
                .city(PersonalDataForm.text(form.city))
                .email(PersonalDataForm.text(form.email))
                .password(passwordText)
                .newsletter(form.newsletter.isChecked() ? 1 : 0)
                .build());
    }

    @Override
    public void onCallingCodeSelected(String callingCode) {
        this.callingCode = callingCode;
    }

    private void showNotice(String message) {
        // Any loading dialog is dismissed before the notice, so the two do not overlap.
        if (dialog != null)
            dialog.dismiss();
        StyledDialogUtil.displayNoticeDialog(getContext(), message);
    }

    @Override
    public void showLoggedIn() {
        // Leaves this screen through the container's back handling; without a container the screen
        // stays open.
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
            return;
        }
        tabFragmentContainer.onBackPressed();
    }

    @Override
    public void showLoggedOut() {
        // the screen waits for the registration
    }

    @Override
    public void showPasswordSent() {
        // no password is requested here
    }

    @Override
    public void showError(Throwable error) {
        // Errors from the registration, or from the login after it, reach the error dialog bound
        // in onViewCreated.
        defaultErrorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Registration and the login after it each report loading: one dialog serves both.
        if (isLoading && (dialog == null || !dialog.isShowing()))
            dialog = new MaterialDialog.Builder(getContext())
                    .content(getString(R.string.title_loading))
                    .canceledOnTouchOutside(false)
                    .progress(true, 0).show();
        else if (!isLoading && dialog != null)
            dialog.dismiss();
    }
}
