/*
 * Looks up a warning row's title, text, both images and expandable body in the inflated row view
 * and stores them on the holder. It also routes clicks on the header view to the holder's
 * onTitleClicked. The header view is kept in a field so that unbind can detach its click listener
 * later. Unbind nulls the target first, so it can succeed only once.
 */
package de.belsanex.busguide.routeselection.detail.warning;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PartialRouteWarningAdapter$WarningViewHolder_ViewBinding implements Unbinder {
  private PartialRouteWarningAdapter.WarningViewHolder target;

  private View headerView;

  public PartialRouteWarningAdapter$WarningViewHolder_ViewBinding(
      final PartialRouteWarningAdapter.WarningViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.image, "field 'image'", ImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    View view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.header, "method 'onTitleClicked'");
    headerView = view;
    // Butter Knife's debouncing listener lets only one of several near-simultaneous clicks
    // through, so a fast double tap toggles the body once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartialRouteWarningAdapter.WarningViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.icon = null;
    target.image = null;
    target.expandableLayout = null;

    // Removing the listener also drops the anonymous class's reference to the holder.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
