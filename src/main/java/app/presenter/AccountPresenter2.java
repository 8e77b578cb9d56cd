/*
 * Binds an account screen to the auth repository: once a view is set, it follows the login state
 * and change-password requests and forwards each to the view, and on demand it shows a shortened
 * anonymous id while logged out. Each stream lives in its own Subscription field. Each field
 * starts as an already-unsubscribed placeholder, so it can be unsubscribed before being replaced
 * and again in destroy. setView must come before showAnonymousId, since every callback calls the
 * view directly; destroy clears the view and stops all three streams.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import app.di2.RepositoryComponent;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

import timber.log.Timber;

public class AccountPresenter2 {

    private AuthRepository sessionRepository;
    protected AccountView view;

    /**
     * Starts as an unsubscribed placeholder, so the unsubscribe before the first reassignment does
     * nothing and needs no null check.
     */
    private Subscription loggedInSubscription = Subscriptions.unsubscribed();

    private Subscription anonymousIdSubscription = Subscriptions.unsubscribed();
    private Subscription changePasswordSubscription = Subscriptions.unsubscribed();

    /**
     * Runs on each setView; unsubscribing first keeps a second setView from leaving two listeners
     * writing to the screen.
     */
    private void subscribeLoggedInState() {
        loggedInSubscription.unsubscribe();
        // Unwraps each loaded state to its boolean and picks the logged-in or logged-out layout
        // for every emission.
        this.loggedInSubscription = sessionRepository.getLoggedInState()
                .map(State::data)
                .map(Optional::get)
                .subscribe(
                        loggedIn -> {
                            if (loggedIn){
                                view.showLoggedIn();
                            } else {
                                view.showLoggedOut();
                            }
                        },
                        throwable -> {
                            Timber.e(throwable, "getLoggedInState");
                            throwable.printStackTrace();
                        });

        changePasswordSubscription.unsubscribe();
        // Each emission opens the change-password view and then resets the request in the
        // repository, acknowledging it once it has been shown.
        this.changePasswordSubscription =  sessionRepository.changePassword()
                .subscribe(empty -> {
                    view.showChangePasswordView();
                    sessionRepository.resetChangePassword();
                }, throwable -> {
                    Timber.e(throwable, "getSavedCredential");
                    throwable.printStackTrace();
                });
    }



    /**
     * Private; instances come from create, which takes the session repository from the component.
     */
    private AccountPresenter2(AuthRepository userSessionRepository) {
        this.sessionRepository = userSessionRepository;

    }

    public static AccountPresenter2 create(RepositoryComponent repositoryComponent) {
        return new AccountPresenter2(repositoryComponent.userSessionRepository());
    }

    public void destroy() {
        loggedInSubscription.unsubscribe();
        anonymousIdSubscription.unsubscribe();
        changePasswordSubscription.unsubscribe();

        view = null;
    }

    /**
     * A null view is rejected up front because the subscriptions started right after call the view
     * directly.
     */
    public void setView(AccountView accountView) {
        if (accountView == null)
            throw new IllegalArgumentException("You can't set a null view");
        this.view = accountView;
        subscribeLoggedInState();
    }

    public void showAnonymousId() {
        anonymousIdSubscription.unsubscribe();
        // Only logged-out emissions pass; the anonymous email is fetched on each of them and null
        // results are dropped before the view sees them.
        this.anonymousIdSubscription = sessionRepository.getLoggedInState()
                .map(State::data)
                .map(Optional::get)
                .filter(loggedIn -> !loggedIn)
                .map(loggedIn -> sessionRepository.getAnonymousEmail())
                .filter(anonymousEmail -> anonymousEmail != null)
                .subscribe(anonymousEmail -> {
                        // Shows at most the first ten characters: a 25-character email shows
                        // characters 0 to 9, while a 10-character one is shown whole.
                        if (anonymousEmail.length() <= 10) {
                            view.showAnonymousId(anonymousEmail);
                        } else {
                            view.showAnonymousId(anonymousEmail.substring(0, 10));
                        }
                }, error -> {
                    Timber.e(error, "showAnonymousId");
                    error.printStackTrace();
                });

    }

    public interface AccountView {
        void showLoggedIn();

        void showLoggedOut();

        void showAnonymousId(String anonymousId);

        void showChangePasswordView();
    }

}
