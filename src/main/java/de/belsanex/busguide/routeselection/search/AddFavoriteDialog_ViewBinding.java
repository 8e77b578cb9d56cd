package de.belsanex.busguide.routeselection.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

/**
 * Connects the dialog's favoriteEdit to R.id.favoriteEdit in its custom view.
 */
public class AddFavoriteDialog_ViewBinding implements Unbinder {
  private AddFavoriteDialog target;

  @UiThread
  public AddFavoriteDialog_ViewBinding(AddFavoriteDialog target, View source) {
    this.target = target;

    // Throws if the view has no R.id.favoriteEdit or it is not an EditText.
    target.favoriteEdit = Utils.findRequiredViewAsType(source, R.id.favoriteEdit, "field 'favoriteEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavoriteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteEdit = null;
  }
}
