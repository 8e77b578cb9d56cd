/*
 * Shows and edits the logged-in customer's personal data on a tab screen. onViewCreated injects
 * the dependencies, builds the PersonalDataForm and attaches this fragment as the view of the
 * account, edit and login presenters. The account presenter's results arrive in showAccount and
 * showCallingCode, which fill the form and the callingCode field. The save button validates the
 * form and passes its values to the edit presenter; a successful save shows a notice and closes
 * the screen, and a logout reported through showLoggedOut also closes it. onDestroyView detaches
 * the presenters and the error handler and dismisses the loading dialog, undoing the setup in
 * onViewCreated.
 */
package de.belsanex.busguide.ticket2.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.Account;

import app.error.ErrorHandler;
import app.presenter.AccountPresenter;
import app.presenter.EditAccountPresenter;
import app.presenter.LoginPresenter;
import app.presenter.PersonalDataValidator;

/**
 * The logged-in customer's account: shows the personal data as the shop has it, saves changes
 * after the checks of PersonalDataValidator, and logs out. Saving or logging out closes the screen.
 */
public class TicketAccountFragment extends TabFragment implements AccountPresenter.AccountView,
        EditAccountPresenter.EditAccountView, LoginPresenter.LoginView, CallingCodeFragment.Listener {

    /**
     * These five fields are package-private because TicketAccountFragment_MembersInjector assigns
     * them directly; they stay null until inject runs in onViewCreated.
     */
    AccountPresenter accountPresenter;
    EditAccountPresenter editAccountPresenter;
    LoginPresenter loginPresenter;
    PersonalDataValidator personalDataValidator;
    ErrorHandler defaultErrorPresenter;

    private PersonalDataForm form;
    /**
     * Kept as a field, so it outlives the view: the picker or showCallingCode sets it, and
     * onViewCreated writes it back into the form each time it runs; a null value shows an empty
     * field.
     */
    private String callingCode;
    /**
     * The account is loaded once; back from the calling code picker the fields keep what was typed.
     */
    private boolean accountLoaded;
    /**
     * The loading dialog, kept so that showLoading can reuse or dismiss it and onDestroyView can
     * close it together with the view.
     */
    private MaterialDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_account, container, false);

        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_account));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        form = new PersonalDataForm(view);
        // onCallingCodeSelected only stores the chosen code, so the code reaches the field here
        // when the view is created again.
        form.callingCode.setText(callingCode);
        form.callingCode.setOnClickListener(v -> CallingCodeFragment.pick(this));
        view.findViewById(R.id.save).setOnClickListener(v -> onSave());
        view.findViewById(R.id.logout).setOnClickListener(v -> loginPresenter.logout());

        // The bound callback turns messages into an error dialog; it is bound before any presenter
        // is attached, so no early error finds it missing.
        defaultErrorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        // The views are attached only after the form exists, because showAccount and
        // showCallingCode write into it.
        accountPresenter.setView(this);
        editAccountPresenter.setView(this);
        loginPresenter.setView(this);
        // Only the first view creation loads the account. showAccount sets the flag, so if loading
        // never succeeds, the next view creation tries again.
        if (!accountLoaded) {
            accountPresenter.loadOnlineAccount();
        }
    }

    @Override
    public void onDestroyView() {
        KeyboardUtil.hide(getContext(), getView());
        // Releases what onViewCreated attached, so that the next view creation can set new views
        // and a new error callback.
        accountPresenter.destroy();
        editAccountPresenter.destroy();
        loginPresenter.destroy();
        defaultErrorPresenter.destroy();
        if (dialog != null)
            dialog.dismiss();
        super.onDestroyView();
    }

    void onSave() {
        // The two true values stand where registration passes the terms and privacy checkboxes, so
        // on this screen those two checks count as accepted. A failed check returns before
        // anything is sent.
        if (!form.validate(personalDataValidator, true, true)) {
            return;
        }
        // The calling code is passed as a separate argument here, whereas registration joins it to
        // the telephone number.
        editAccountPresenter.edit(form.gender(),
                PersonalDataForm.text(form.firstName),
                PersonalDataForm.text(form.lastName),
                form.birthDate(),
                callingCode,
                PersonalDataForm.text(form.telephone),
                PersonalDataForm.text(form.street),
                PersonalDataForm.text(form.postcode),
                PersonalDataForm.text(form.city),
                PersonalDataForm.text(form.email),
                form.newsletter.isChecked());
    }

    /**
     * Leaves the screen through the container's back handling; without a container the screen
     * stays open.
     */
    private void close() {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.onBackPressed();
        }
    }

    @Override
    public void onCallingCodeSelected(String callingCode) {
        this.callingCode = callingCode;
    }

    @Override
    public void showAccount(Account account) {
        accountLoaded = true;
        form.show(account);
    }

    @Override
    public void showCallingCode(String callingCode) {
        // Unlike onCallingCodeSelected, this runs while the view exists, so the field is updated
        // at once.
        this.callingCode = callingCode;
        form.callingCode.setText(callingCode);
    }

    @Override
    public void showEditAccountSuccess() {
        StyledDialogUtil.displayNoticeDialog(getContext(), getString(R.string.ticket_account_saved));
        close();
    }

    @Override
    public void showEditAccountError(Throwable throwable) {
        defaultErrorPresenter.handleError(throwable);
    }

    @Override
    public void showLoggedIn() {
        // the account belongs to the session
    }

    @Override
    public void showLoggedOut() {
        close();
    }

    @Override
    public void showPasswordSent() {
        // no password is requested here
    }

    @Override
    public void showError(Throwable error) {
        defaultErrorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // A new dialog is built only when none is showing, so overlapping loads from the three
        // presenters share one dialog; false dismisses whatever dialog is stored.
        if (isLoading && (dialog == null || !dialog.isShowing()))
            dialog = new MaterialDialog.Builder(getContext())
                    .content(getString(R.string.title_loading))
                    .canceledOnTouchOutside(false)
                    .progress(true, 0).show();
        else if (!isLoading && dialog != null)
            dialog.dismiss();
    }
}
