/*
 * Binds a month renderer that has a title and three radio buttons for the current, next and
 * after-next month. Each button is found once, cast to RadioButton for its field, and given a
 * debounced listener that calls its own handler on the renderer. The button views are also kept
 * here, so unbind can remove the listeners after the renderer's fields are cleared. unbind must
 * run at most once.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagMonthRenderer_ViewBinding implements Unbinder {
  private TicketTagMonthRenderer target;

  /**
   * Holds the current-month button for listener removal. The next two fields hold the next-month
   * and after-next-month buttons in the same way.
   */
  private View view2131296451;

  private View view2131296716;

  private View view2131296303;

  public TicketTagMonthRenderer_ViewBinding(final TicketTagMonthRenderer target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id or a view that is not a RadioButton throws here, so the buttons after it are
    // never bound.
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.current_month, "field 'currentMonthButton' and method 'onCurrentMonthClicked'");
    target.currentMonthButton = Utils.castView(view, de.belsanex.busguide.R.id.current_month, "field 'currentMonthButton'", RadioButton.class);
    view2131296451 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable task, posted by
    // the previous accepted click, has run. A fast double tap therefore calls
    // onCurrentMonthClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentMonthClicked();
      }
    });
    // Reuses the local view variable. The stored field keeps the next-month button for unbind.
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.next_month, "field 'nextMonthButton' and method 'onNextMonthClicked'");
    target.nextMonthButton = Utils.castView(view, de.belsanex.busguide.R.id.next_month, "field 'nextMonthButton'", RadioButton.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.after_next_month, "field 'afterNextMonthButton' and method 'onAfterNextMonthClicked'");
    target.afterNextMonthButton = Utils.castView(view, de.belsanex.busguide.R.id.after_next_month, "field 'afterNextMonthButton'", RadioButton.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterNextMonthClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTagMonthRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.currentMonthButton = null;
    target.nextMonthButton = null;
    target.afterNextMonthButton = null;

    // Listeners are removed through the stored views, because the renderer's button fields are
    // already null at this point.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
