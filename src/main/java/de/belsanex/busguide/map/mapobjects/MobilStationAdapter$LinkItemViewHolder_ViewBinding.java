/*
 * Attaches the title TextView of a link row holder by looking it up in the row's view, and
 * detaches it again on unbind.
 */
package de.belsanex.busguide.map.mapobjects;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MobilStationAdapter$LinkItemViewHolder_ViewBinding implements Unbinder {
  private MobilStationAdapter.LinkItemViewHolder target;

  public MobilStationAdapter$LinkItemViewHolder_ViewBinding(MobilStationAdapter.LinkItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MobilStationAdapter.LinkItemViewHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
