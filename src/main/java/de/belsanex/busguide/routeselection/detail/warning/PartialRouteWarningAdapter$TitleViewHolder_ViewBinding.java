/*
 * Looks up a title row's transport icon and title text in the inflated row view and stores them on
 * the holder, then clears them on unbind. Unbind nulls its own target first, so it can succeed
 * only once.
 */
package de.belsanex.busguide.routeselection.detail.warning;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.misc.TransportTypeImageView;

public class PartialRouteWarningAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private PartialRouteWarningAdapter.TitleViewHolder target;

  public PartialRouteWarningAdapter$TitleViewHolder_ViewBinding(
      PartialRouteWarningAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TransportTypeImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PartialRouteWarningAdapter.TitleViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
