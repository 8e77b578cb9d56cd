/*
 * Binds the three password fields and the save button, and sends save clicks to onSavePassword
 * through a debouncing listener, which ignores rapid repeat clicks. The save view is looked up
 * once and serves both as the saveButton field, cast to Button, and as the click source. unbind
 * nulls all four fields, then removes the listener, and throws if called twice.
 */
package de.belsanex.busguide.ticket2.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class TicketChangePasswordFragment_ViewBinding implements Unbinder {
  private TicketChangePasswordFragment target;

  /**
   * Kept privately so unbind can still reach the save view after target.saveButton has been
   * nulled.
   */
  private View saveView;

  public TicketChangePasswordFragment_ViewBinding(final TicketChangePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.new_password2, "field 'newPassword2'", EditText.class);
    view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.save, "field 'saveButton' and method 'onSavePassword'");
    target.saveButton = Utils.castView(view, de.ivanto.bogestra.R.id.save, "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSavePassword();
      }
    });
  }

  @Override
  public void unbind() {
    TicketChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.saveButton = null;

    // Removing the listener keeps a later tap from calling onSavePassword while its input fields
    // are null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
