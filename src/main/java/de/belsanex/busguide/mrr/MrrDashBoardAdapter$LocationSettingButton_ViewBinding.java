/*
 * Attaches the Button of a LocationSettingButton row to the holder so its bind method can set the
 * label, and detaches it on unbind.
 */
package de.belsanex.busguide.mrr;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class MrrDashBoardAdapter$LocationSettingButton_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.LocationSettingButton target;

  public MrrDashBoardAdapter$LocationSettingButton_ViewBinding(
      MrrDashBoardAdapter.LocationSettingButton target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.LocationSettingButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above rather than touching
    // the holder again.
    this.target = null;

    target.button = null;
  }
}
