/*
 * Holds a context and a BaseActivity; openFeedback asks that activity, cast to MainActivity, to
 * show the feedback view when an activity was given.
 */
package de.belsanex.busguide.rater;

import android.content.Context;

import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity;

public class RatingPresenter {

  private final Context context;
  private final BaseActivity activity;

  public RatingPresenter(final Context context, final BaseActivity activity) {
    this.context = context;
    this.activity = activity;
  }

  public void showRatingDialogIfNeeded() {
  }

  private void openFeedback() {
    if (activity != null) {
      ((MainActivity) activity).showFeedbackView();
    }
  }
}
