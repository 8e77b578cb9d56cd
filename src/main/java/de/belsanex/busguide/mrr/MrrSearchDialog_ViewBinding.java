/*
 * Finds the dialog's EditText by id in the custom view and fails if it is missing or of another
 * type. unbind clears the field, and a second call throws.
 */
package de.belsanex.busguide.mrr;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class MrrSearchDialog_ViewBinding implements Unbinder {
  private MrrSearchDialog target;

  public MrrSearchDialog_ViewBinding(MrrSearchDialog target, View source) {
    this.target = target;

    // The quoted name is used only in the message of the exception thrown when the lookup fails.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    MrrSearchDialog target = this.target;
    // target is set to null before the field is cleared, so every later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
