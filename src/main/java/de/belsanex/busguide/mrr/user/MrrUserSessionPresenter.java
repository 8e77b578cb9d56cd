/*
 * Connects the login screen to the session and account repositories. setView starts two
 * subscriptions: one prefills the mobile number from the first stored account, the other turns the
 * logged-in state into spinner changes, error display and closing the screen. login only forwards
 * to the repository, and its outcome returns through the second subscription. destroy clears both
 * subscriptions but leaves the container usable, so a later setView can start them again.
 */
package de.belsanex.busguide.mrr.user;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;

import solid.optional.Optional;

public class MrrUserSessionPresenter extends BasePresenter<MrrUserSessionPresenter.View> {

    public interface View extends BasePresenter.BaseView {
        void showError(Throwable error);
        void showLoading(boolean loading);
        void showMobileNumber(String mobileNumber);
        void close();
    }

    private final MrrUserSessionRepository userSessionRepository;
    private final AccountRepository accountRepository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public MrrUserSessionPresenter(MrrUserSessionRepository userSessionRepository, AccountRepository accountRepository) {
        this.userSessionRepository = userSessionRepository;
        this.accountRepository = accountRepository;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Each setView adds a new pair of subscriptions, so calling it twice without destroy in
        // between doubles every callback.
        init();
    }

    private void init() {
        // Errors on the account stream are only printed, which leaves the number field empty.
        disposables.add(RxJavaInterop.toV2Flowable(accountRepository.getAccount())
                .map(State::data)
                .filter(Optional::isPresent)
                .take(1) // only the first available account is needed
                .map(Optional::get)
                .subscribe(account -> {
                    view.showMobileNumber(account.telephoneNumber());
                }, Throwable::printStackTrace)
        );

        disposables.add(userSessionRepository.getLoggedInState()
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable error, Optional<Boolean> oldValue) {
                        error.printStackTrace();
                        view.showLoading(false);
                        view.showError(error);
                    }

                    @Override
                    public void onIdle(Optional<Boolean> value) {
                        // An empty value changes nothing. A present value hides the spinner, and
                        // only true closes the screen, so false keeps the form open.
                        if(value.isPresent()){
                            view.showLoading(false);
                            if(value.get()){
                                view.close();
                            }
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> oldValue) {
                        view.showLoading(true);
                    }
                }));

    }

    @Override
    public void destroy() {
        super.destroy();

        disposables.clear();
    }

    public void login(String mobileNumber, String pin) {
        userSessionRepository.login(mobileNumber, pin);
    }
}
