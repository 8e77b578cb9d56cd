package app.schedulers;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public interface SchedulerTransformer {
  /**
   * Shared stateless instance. Subscription work runs on the IO scheduler, and operators placed
   * after the transformer run on the main thread.
   */
  SchedulerTransformer DEFAULT = new SchedulerTransformer() {
    @Override
    public <T> Observable.Transformer<T, T> applySchedulers() {
      // Subscribe on the IO scheduler, deliver results on the main thread
      return upstream -> upstream.subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread());
    }
  };

  <T> Observable.Transformer<T, T> applySchedulers();
}
