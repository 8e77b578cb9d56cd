package app.schedulers;

import r.e_2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public interface SchedulerTransformer {
  /**
   * Shared stateless instance. Subscription work runs on the IO scheduler, and operators placed
   * after the transformer run on the main thread.
   */
  SchedulerTransformer DEFAULT = new SchedulerTransformer() {
    @Override
    public <T> e_2.c_2<T, T> applySchedulers() {
      // Subscribe on the IO scheduler, deliver results on the main thread
      return upstream -> upstream.subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread());
    }
  };

  <T> e_2.c_2<T, T> applySchedulers();
}
