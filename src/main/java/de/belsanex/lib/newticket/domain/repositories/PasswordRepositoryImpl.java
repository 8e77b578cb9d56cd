/*
 * Wraps the password API calls in loading, idle and error states using the scheduler transformer.
 * After a successful change it also updates the saved credential, or logs out when none is stored.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.ChangePasswordRequest;
import de.belsanex.lib.newticket.domain.models.NewPasswordRequest;
import de.belsanex.lib.newticket.domain.models.State;

import app.schedulers.SchedulerTransformer;
import app.network.service.PasswordApi;

import rx.Observable;

import solid.optional.Optional;

public class PasswordRepositoryImpl implements PasswordRepository {

    private PasswordApi api;
    private SchedulerTransformer schedulers;
    private AuthRepository credentials;

    public PasswordRepositoryImpl(PasswordApi api,
                                  SchedulerTransformer schedulers,
                                  AuthRepository credentials) {
        this.api = api;
        this.schedulers = schedulers;
        this.credentials = credentials;
    }

    @Override
    public Observable<State<Boolean>> changePassword(String oldPass, String newPass) {
        // ChangePasswordRequest.create takes the new password first and the old one second.
        ChangePasswordRequest request = ChangePasswordRequest.create(newPass, oldPass);
        // The credential step runs only after the API call emits. If a saved credential exists, it
        // gets the new password and is saved, giving true. Otherwise false is emitted and
        // credentials.logout() is called. Errors from either step become an error state instead of
        // an onError.
        return api.changePassword(request)
                .flatMap(v -> credentials.getSavedCredential()
                        .filter(Optional::isPresent)
                        .map(Optional::get)
                        .map(cred -> cred.withPassword(newPass))
                        .doOnNext(cred -> credentials.saveUserCredential(cred))
                        .map(cred -> true)
                        .switchIfEmpty(Observable.just(false).doOnNext(b -> credentials.logout())))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    @Override
    public Observable<State<Void>> forgetPassword(String email) {
        // The request object is created when forgetPassword is called, while the API call runs
        // only on subscription through flatMap.
        return Observable.just(NewPasswordRequest.create(email))
                .flatMap(r -> api.forgetPassword(r))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }
}
