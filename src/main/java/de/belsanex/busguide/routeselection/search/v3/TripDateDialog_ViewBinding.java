package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.date.DateSelectionView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Connects the dialog's segmentedGroup and dateView to R.id.segmentedControl and
 * R.id.dateSelectionView in its custom view.
 */
public class TripDateDialog_ViewBinding implements Unbinder {
  private TripDateDialog target;

  @UiThread
  public TripDateDialog_ViewBinding(TripDateDialog target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedControl, "field 'segmentedGroup'", SegmentedGroup.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateSelectionView, "field 'dateView'", DateSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.dateView = null;
  }
}
