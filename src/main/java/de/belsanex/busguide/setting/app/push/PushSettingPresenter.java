/*
 * Drives the push settings screen. setView triggers init, which loads three stored flags from
 * PushSettingRepository and the push flag from SubscriptionRepository. It maps each State stream's
 * loading, idle and error callbacks onto the view. The set...Changed methods ask the repository to
 * toggle one flag, then show whatever value the resulting state carries. On failure this is the
 * previous value, so the switch snaps back. Every subscription is held in one CompositeDisposable
 * that destroy clears, and the callbacks write to the view set through setView.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;

import io.reactivex.disposables.CompositeDisposable;

import solid.optional.Optional;

public class PushSettingPresenter extends BasePresenter<PushSettingPresenter.PushSettingView> {
    private final PushSettingRepository pushSettingRepository;
    private final SubscriptionRepository subscriptionRepository;
    /**
     * Holds every repository subscription made by this presenter. clear in destroy disposes them
     * but leaves the container usable, so a later setView can add new ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PushSettingPresenter(PushSettingRepository pushSettingRepository, SubscriptionRepository subscriptionRepository) {
        this.pushSettingRepository = pushSettingRepository;
        this.subscriptionRepository = subscriptionRepository;
    }

    /**
     * Starts four independent loads with no ordering between them. The three repository streams
     * share one loading indicator, so each idle or error hides it even while another stream is
     * still loading.
     */
    private void init() {

        compositeDisposable.add(pushSettingRepository
                .isTrafficReportPushEnable()
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {

                    @Override
                    public void onError(Throwable throwable, Optional<Boolean> data) {
                        throwable.printStackTrace();
                        view.showLoading(false);
                        view.showError(throwable);
                    }

                    @Override
                    public void onIdle(Optional<Boolean> data) {
                        view.showLoading(false);
                        // The switch is only touched when the state actually carries a value; an
                        // empty Optional leaves the view as it was.
                        if (data.isPresent()) {
                            view.setReportPush(data.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> data) {
                        view.showLoading(true);
                    }
                }));

        compositeDisposable.add(pushSettingRepository
                        .isTrafficDisruptionPushEnable()
                        .subscribeWith(new CompletableStateSubscriber<Boolean>() {

                            @Override
                            public void onError(Throwable throwable, Optional<Boolean> data) {
                                throwable.printStackTrace();
                                view.showLoading(false);
                                view.showError(throwable);
                            }

                            @Override
                            public void onIdle(Optional<Boolean> data) {
                                view.showLoading(false);
                                if (data.isPresent()) {
                                    view.setDisruptionPush(data.get());
                                }
                            }

                            @Override
                            public void onLoading(Optional<Boolean> data) {
                                view.showLoading(true);
                            }
                        })
        );

        compositeDisposable.add(pushSettingRepository
                        .isSpecialTrafficInfoPushEnable()
                        .subscribeWith(new CompletableStateSubscriber<Boolean>() {

                            @Override
                            public void onError(Throwable throwable, Optional<Boolean> data) {
                                throwable.printStackTrace();
                                view.showLoading(false);
                                view.showError(throwable);
                            }

                            @Override
                            public void onIdle(Optional<Boolean> data) {
                                view.showLoading(false);
                                if (data.isPresent()) {
                                    view.setSpecialInfoPush(data.get());
                                }
                            }

                            @Override
                            public void onLoading(Optional<Boolean> data) {
                                view.showLoading(true);
                            }
                        })
        );

        // The subscription push flag goes straight to the view with no loading or error handling,
        // unlike the three flags above.
        compositeDisposable.add(subscriptionRepository
                .isPushEnable()
                .subscribe(b -> view.setEvagDisruptionPush(b))
        );
    }

    @Override
    public void destroy() {
        // Disposes pending loads and sends so that no callback writes to the view after
        // destruction.
        super.destroy();
        compositeDisposable.clear();
    }

    /**
     * The repository flips the stored disruption flag and sends it to the server. On success the
     * idle state carries the new value. On failure the error state carries the old value, which is
     * shown again. For example, stored false means the request sends true; if it fails, the error
     * holds false and the switch returns to off.
     */
    public void setDisruptionChanged() {
        compositeDisposable.add(pushSettingRepository
                .setTrafficDisruptionPushChanged()
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable, Optional<Boolean> data) {
                        throwable.printStackTrace();
                        view.showLoading(false);
                        view.showError(throwable);
                        // Restores the switch to the value the repository reports after a failed
                        // send, undoing the user's toggle on screen.
                        if(data.isPresent()){
                            view.setDisruptionPush(data.get());
                        }
                    }

                    @Override
                    public void onIdle(Optional<Boolean> data) {
                        view.showLoading(false);
                        if(data.isPresent()){
                            view.setDisruptionPush(data.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> data) {
                        view.showLoading(true);
                    }
                }));
    }

    /**
     * Delegates directly to SubscriptionRepository without showing loading or error states and
     * without adding anything to compositeDisposable.
     */
    public void setEvagDisruptionChanged(boolean isActive) {
        subscriptionRepository.setPush(isActive);
    }

    /**
     * Same flow as setDisruptionChanged, but the repository also sends the titles of the active
     * filter items as the line list.
     */
    public void setReportChanged() {
        compositeDisposable.add(pushSettingRepository
                .setTrafficReportPushChanged()
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable, Optional<Boolean> data) {
                        throwable.printStackTrace();
                        view.showLoading(false);
                        view.showError(throwable);
                        if(data.isPresent()){
                            view.setReportPush(data.get());
                        }
                    }

                    @Override
                    public void onIdle(Optional<Boolean> data) {
                        view.showLoading(false);
                        if(data.isPresent()){
                            view.setReportPush(data.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> data) {
                        view.showLoading(true);
                    }
                }));
    }

    /**
     * Same toggle-and-revert flow for the special traffic info flag, which the repository sends to
     * the server through the stoerungen flag.
     */
    public void setSpecialTrafficInfoChanged() {
        compositeDisposable.add(pushSettingRepository
                .setSpecialTrafficInfoPushChanged()
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable, Optional<Boolean> data) {
                        throwable.printStackTrace();
                        view.showLoading(false);
                        view.showError(throwable);
                        if(data.isPresent()){
                            view.setSpecialInfoPush(data.get());
                        }
                    }

                    @Override
                    public void onIdle(Optional<Boolean> data) {
                        view.showLoading(false);
                        if(data.isPresent()){
                            view.setSpecialInfoPush(data.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Boolean> data) {
                        view.showLoading(true);
                    }
                }));
    }

    /**
     * Each call runs init again and adds a fresh set of load subscriptions, so the view is filled
     * from current stored values every time it is attached.
     */
    @Override
    public void setView(PushSettingView view) {
        super.setView(view);
        init();
    }

    /**
     * Callbacks the presenter uses to reflect loading, errors and the four push switches on
     * screen.
     */
    public interface PushSettingView extends BasePresenter.BaseView {
        void showLoading(boolean isLoading);

        void showError(Throwable error);

        void setReportPush(boolean isEnable);

        void setDisruptionPush(boolean isEnable);

        void setEvagDisruptionPush(boolean isEnable);

        void setSpecialInfoPush(boolean isEnable);
    }
}
