/*
 * Connects a LoginView to the session and password repositories. setView stores the view and
 * subscribes to the login and registration states. The login, register and logout calls only start
 * repository work; their outcomes reach the view through those observers, and forgetPassword
 * subscribes to its own request. register leaves a credential that the registration observer uses
 * once that state turns idle. destroy ends all three subscriptions and drops the view, so setView
 * has to come before any call whose state should reach the view.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.utils.Empty;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * Presenter der Anmeldung: Login, Registrierung, Passwort vergessen und Logout
 * <p>
 * Results of login and logout arrive through the login state of the session, not through the
 * calls themselves. A registration that succeeds logs in with the registered e-mail and password.
 */
public class LoginPresenter {

    protected LoginPresenter.LoginView view;

    private AuthRepository sessionRepository;

    private PasswordRepository passwordRepository;

    /**
     * Each subscription starts out unsubscribed, so destroy can unsubscribe all three even when
     * setView or forgetPassword never ran.
     */
    private Subscription loggedInSubscription = Subscriptions.unsubscribed();

    private Subscription registeredSubscription = Subscriptions.unsubscribed();

    private Subscription passwordSubscription = Subscriptions.unsubscribed();

    /**
     * The credential of the registration that runs; it logs in once the registration succeeded.
     */
    private LoginCredential registeredCredential;

    /**
     * The constructor is private, so create is the only way to build the presenter from a
     * RepositoryComponent.
     */
    private LoginPresenter(AuthRepository sessionRepository, PasswordRepository passwordRepository) {
        this.sessionRepository = sessionRepository;
        this.passwordRepository = passwordRepository;
    }

    public static LoginPresenter create(RepositoryComponent component) {
        return new LoginPresenter(
                component.userSessionRepository(),
                component.passwordRepository()
        );
    }

    /**
     * The login state replays its current value, so the view learns at once whether it is logged
     * in. An error is shown once: the state is reset to idle right after.
     */
    private void subscribeLoggedInState() {
        this.loggedInSubscription = sessionRepository.getLoggedInState()
                .subscribe(new RxStateUtils.StateObserver<Boolean>() {
                    @Override
                    public void onError(Throwable error, Optional<Boolean> loggedIn) {
                        view.showLoading(false);
                        view.showError(error);
                        sessionRepository.resetError();
                    }

                    @Override
                    public void onIdle(Optional<Boolean> loggedIn) {
                        view.showLoading(false);
                        // An absent value counts as logged out, so an empty replayed state shows
                        // the logged-out view.
                        if (loggedIn.or(false)) {
                            view.showLoggedIn();
                        } else {
                            view.showLoggedOut();
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> loggedIn) {
                        view.showLoading(true);
                    }
                });

        this.registeredSubscription = sessionRepository.getRegisteredState()
                .subscribe(new RxStateUtils.StateObserver<Empty>() {
                    @Override
                    public void onError(Throwable error, Optional<Empty> data) {
                        // Unlike the login state, this error is not reset here, and
                        // registeredCredential is left as it was.
                        view.showLoading(false);
                        view.showError(error);
                    }

                    @Override
                    public void onIdle(Optional<Empty> data) {
                        // The field is null unless register ran, so an idle state replayed on
                        // subscription logs in nothing. Clearing it afterwards makes exactly one
                        // login per stored credential.
                        if (registeredCredential != null) {
                            sessionRepository.login(registeredCredential);
                            registeredCredential = null;
                        }
                    }

                    @Override
                    public void onLoading(Optional<Empty> data) {
                        view.showLoading(true);
                    }
                });
    }

    public void login(String email, String password, boolean keepLoggedIn) {
        sessionRepository.login(LoginCredential.create(email, password, keepLoggedIn));
    }

    public void register(RegistrationRequest request) {
        // The login that follows a registration always keeps the user logged in, whatever the
        // login screen would choose.
        registeredCredential = LoginCredential.create(request.email(), request.password(), true);
        sessionRepository.register(request);
    }

    /**
     * Asks the shop to send a new password to the e-mail address.
     */
    public void forgetPassword(String email) {
        // The observer ends the loading on both idle and error, so the view's spinner stops
        // whatever the request's outcome.
        this.passwordSubscription = passwordRepository.forgetPassword(email)
                .subscribe(new RxStateUtils.CompletableStateObserver<Void>() {
                    @Override
                    public void onError(Throwable error, Optional<Void> data) {
                        view.showLoading(false);
                        view.showError(error);
                    }

                    @Override
                    public void onIdle(Optional<Void> data) {
                        view.showLoading(false);
                        view.showPasswordSent();
                    }

                    @Override
                    public void onLoading(Optional<Void> data) {
                        view.showLoading(true);
                    }
                });
    }

    public void logout() {
        sessionRepository.logout();
    }

    public void destroy() {
        // The subscriptions end before the view is cleared, because the observers call view
        // without a null check.
        this.loggedInSubscription.unsubscribe();
        this.registeredSubscription.unsubscribe();
        this.passwordSubscription.unsubscribe();

        this.view = null;
    }

    public void setView(LoginView view) {
        // A null view is rejected because every observer would call it; use destroy to detach the
        // view instead.
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
        // Subscribing here lets the replayed login state show logged in or out as soon as the view
        // is attached.
        subscribeLoggedInState();
    }

    /**
     * Every method is called from the subscription observers, with showLoading(true) on loading
     * and showLoading(false) on idle or error.
     */
    public interface LoginView {
        void showLoading(boolean isLoading);

        void showError(Throwable throwable);

        void showLoggedIn();

        void showLoggedOut();

        void showPasswordSent();
    }
}
