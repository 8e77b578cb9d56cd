/*
 * Binds ReturnBikeDialog's text field and label from its custom layout and fails on a missing view
 * or wrong type. unbind clears both fields and throws if called a second time.
 */
package de.belsanex.busguide.mrr;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class ReturnBikeDialog_ViewBinding implements Unbinder {
  private ReturnBikeDialog target;

  public ReturnBikeDialog_ViewBinding(ReturnBikeDialog target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The label is looked up under the support library's title id rather than an app id, so the
    // shared layout must give the label that id.
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnBikeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call throw at the check above.
    this.target = null;

    target.editText = null;
    target.title = null;
  }
}
