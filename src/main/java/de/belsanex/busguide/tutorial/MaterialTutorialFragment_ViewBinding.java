/*
 * Binds a MaterialTutorialFragment's image, title and text fields to views found in a source view,
 * then clears them on unbind. The constructor fails if a required view is missing or of the wrong
 * type, and unbind may be called only once per binding.
 */
package de.belsanex.busguide.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class MaterialTutorialFragment_ViewBinding implements Unbinder {
  private MaterialTutorialFragment target;

  public MaterialTutorialFragment_ViewBinding(MaterialTutorialFragment target, View source) {
    this.target = target;

    // The image is looked up in the app's R, while title and text come from android.support.v4.R
    // ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, android.support.v4.R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialTutorialFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind fail at the check
    // above.
    this.target = null;

    target.image = null;
    target.title = null;
    target.text = null;
  }
}
