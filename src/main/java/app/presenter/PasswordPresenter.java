/*
 * Sends a password change through PasswordRepository and maps the resulting state stream onto a
 * PasswordView. A loading state shows the indicator, an error state hides it and shows the error,
 * and an idle state with a Boolean selects one of two success messages. setView must be called
 * before changePassword, because the callbacks use view without a null check.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * Presenter für Passwörter
 */
public class PasswordPresenter {

    protected PasswordPresenter.PasswordView view;
    PasswordRepository passwordRepository;
    private Subscription subscription = Subscriptions.unsubscribed();

    private PasswordPresenter(PasswordRepository passwordRepository) {
        this.passwordRepository = passwordRepository;
    }

    public static PasswordPresenter create(RepositoryComponent component) {
        return new PasswordPresenter(
                component.passwordRepository()
        );
    }

    /**
     * Versuch das Passwort des Kundenkontos zu ändern
     *
     * @param oldPassword - Altes Passwort
     * @param newPassword - Neues Passwort
     */
    public void changePassword(String oldPassword, String newPassword) {

        // Each call replaces the stored subscription, so destroy cancels only the most recent
        // change.
        this.subscription = this.passwordRepository.changePassword(oldPassword, newPassword).subscribe(new RxStateUtils.CompletableStateObserver<Boolean>() {

            @Override
            public void onError(Throwable error, Optional<Boolean> state) {
                view.showLoading(false);
                error.printStackTrace();

                view.showError(error);
            }

            /**
             * Im Idle Fall, genau dann wenn das PW erfolgreich geändert wurde
             */
            @Override
            public void onIdle(Optional<Boolean> state) {
                view.showLoading(false);

                if (state.isPresent()) {

                    // true shows plain success and false shows success with logout, so both values
                    // mean the change worked. An idle state without a value only hides the
                    // indicator.
                    if (state.get()) {
                        view.showChangePasswordSuccess();
                    } else {
                        view.showChangePasswordSuccessAndLoggedOut();
                    }
                }
            }


            @Override
            public void onLoading(Optional<Boolean> state) {
                view.showLoading(true);
            }
        });
    }

    public void destroy() {
        // Unlike the other presenters here, destroy keeps the view reference.
        this.subscription.unsubscribe();
    }

    public void setView(PasswordView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    public interface PasswordView {

        void showError(Throwable throwable);

        void showChangePasswordSuccess();

        void showChangePasswordSuccessAndLoggedOut();

        void showLoading(boolean isLoading);
    }
}
