/*
 * Fills the logo image, title and availability views of a station row holder from its row view,
 * failing if any required view is absent, and clears them again on unbind.
 */
package de.belsanex.busguide.map.mapobjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class MobilStationAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private MobilStationAdapter.ListItemViewHolder target;

  public MobilStationAdapter$ListItemViewHolder_ViewBinding(
      MobilStationAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // The three ids come from three different R classes; a missing view makes the lookup throw
    // with a message naming the field.
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.availability = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.availability,
        "field 'availability'", TextView.class);
  }

  @Override
  public void unbind() {
    MobilStationAdapter.ListItemViewHolder target = this.target;
    // A second unbind throws because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.availability = null;
  }
}
