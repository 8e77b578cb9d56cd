/*
 * Connects a contact fragment's toolbar field and three tappable views to the fragment, and later
 * undoes this. The constructor finds each view in the given source view, assigns the toolbar to
 * the fragment and wires the other three views to click handlers on the fragment. Unbind reverses
 * this and may run only once per binding.
 */
package de.belsanex.busguide.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class HeagContactFragment_ViewBinding implements Unbinder {
  private HeagContactFragment target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener later. The toolbar needs
   * no field of its own because it is stored on the fragment.
   */
  private View viewPraiseAndCriticism;

  private View viewServiceTel;

  private View viewOtherContact;

  public HeagContactFragment_ViewBinding(final HeagContactFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.praise_and_criticism, "method 'onPraiseAndCriticismClicked'");
    viewPraiseAndCriticism = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPraiseAndCriticismClicked();
      }
    });
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.service_tel, "method 'onServiceTelClicked'");
    viewServiceTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceTelClicked();
      }
    });
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.other_contact, "method 'onOtherContactClicked'");
    viewOtherContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeagContactFragment target = this.target;
    // A second unbind call finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so a surviving
    // view no longer keeps the fragment reachable.
    viewPraiseAndCriticism.setOnClickListener(null);
    viewPraiseAndCriticism = null;
    viewServiceTel.setOnClickListener(null);
    viewServiceTel = null;
    viewOtherContact.setOnClickListener(null);
    viewOtherContact = null;
  }
}
