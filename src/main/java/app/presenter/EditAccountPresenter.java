/*
 * Saves edited account data and reports the outcome to an EditAccountView. setView subscribes to
 * the repository's update state, which drives the loading indicator, the error display and the
 * success display. edit takes the current account once, applies the form values and calls
 * updateAccount. The result of an edit reaches the view only through the update state
 * subscription. destroy ends both subscriptions and clears the view.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.Gender;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import java.util.Date;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * Presenter zum Editieren von Account Daten
 */
public class EditAccountPresenter {

    protected EditAccountPresenter.EditAccountView view;

    private Subscription updateSubscription = Subscriptions.unsubscribed();

    private Subscription editSubscription = Subscriptions.unsubscribed();

    private AccountRepository accountRepository;

    private EditAccountPresenter(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public static EditAccountPresenter create(RepositoryComponent component) {
        return new EditAccountPresenter(component.accountRepository());
    }

    private void subscribeUpdateState() {
        this.updateSubscription = this.accountRepository.getUpdateAccountState()
                .subscribe(new RxStateUtils.CompletableStateObserver<Account>() {
                    @Override
                    public void onError(Throwable error, Optional<Account> state) {
                        view.showLoading(false);
                        error.printStackTrace();
                        view.showEditAccountError(error);
                    }

                    @Override
                    public void onIdle(Optional<Account> state) {
                        // Success is reported only for an idle state with data. An idle state
                        // without data just hides the indicator.
                        view.showLoading(false);

                    /*
                    Es ist eigentlich egal welche Daten im State stecken, nachdem das Speichern
                    erfolgreich war ist es egal ...
                     */
                        if (state.isPresent()) {
                            view.showEditAccountSuccess();
                        }
                    }


                    @Override
                    public void onLoading(Optional<Account> state) {
                        view.showLoading(true);
                    }
                });
    }

    public void destroy() {
        this.updateSubscription.unsubscribe();
        this.editSubscription.unsubscribe();

        this.view = null;
    }

    public void edit(Gender gender,
                     String firstName,
                     String lastName,
                     Date birthDate,
                     String callingCode,
                     String telephoneNumber,
                     String streetAndNumber,
                     String postcode,
                     String city,
                     String email,
                     boolean newsletter) {

        // fetchAccount emits one account with data and completes, so each edit call triggers at
        // most one update. The calling code and the local number are joined back into one
        // telephone number, the reverse of the split AccountPresenter does for display. For
        // example, "+49" and "1701234" give "+491701234". newsletter is stored as 1 or 0. The
        // address fields are applied to the account's existing address.
        this.editSubscription = this.fetchAccount()
                .map(account -> account
                        .withGender(gender)
                        .withFirstName(firstName)
                        .withLastName(lastName)
                        .withBirthDate(birthDate)
                        .withGender(gender)
                        .withTelephoneNumber(callingCode + telephoneNumber)
                        .withEmail(email)
                        .withNewsletter(newsletter ? 1 : 0)
                )
                .map(account -> account
                        .withAddress(
                                account
                                        .address()
                                        .withStreetAddress(streetAndNumber)
                                        .withPostcode(postcode)
                                        .withCity(city)
                        )
                )
                .doOnNext(account -> accountRepository.updateAccount(account))
                .subscribe(account -> {
                            /*
                            Das Observable ist nur ein Trigger zum Update, es sind die Entscheidungsdaten
                            bereits vorhanden
                             */
                }, throwable -> {
                    // Failures in this chain, including any thrown synchronously by updateAccount,
                    // are only logged. The view learns of failures only through the update state.
                    timber.log.Timber.e(throwable, "editSubscription");
                    throwable.printStackTrace();
                });
    }

    public void setView(EditAccountView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;

        // The update state is subscribed when a view is attached, so its callbacks find a non-null
        // view until destroy unsubscribes them.
        this.subscribeUpdateState();
    }

    private rx.Observable<Account> fetchAccount() {
        // Skips states without data, takes the first account that has data and then completes.
        return this.accountRepository.getAccount()
                .map(State::data)
                .filter(Optional::isPresent)
                .take(1)
                .map(Optional::get);
    }

    public interface EditAccountView {
        void showLoading(boolean isLoading);

        void showEditAccountError(Throwable throwable);

        void showEditAccountSuccess();

    }
}
