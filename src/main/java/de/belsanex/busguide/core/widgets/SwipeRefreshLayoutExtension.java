/*
 * Holds an optional SwipeRefreshLayout and drives its spinner; until bind is called, showLoading
 * and stopRefreshing do nothing.
 */
package de.belsanex.busguide.core.widgets;

import android.support.v4.widget.SwipeRefreshLayout;

import de.belsanex.busguide.R;

import solid.optional.Optional;

public class SwipeRefreshLayoutExtension {

  private Optional<SwipeRefreshLayout> layoutOptional = Optional.empty();

  public void bind(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
    layoutOptional = Optional.of(layout);

    layout.setColorSchemeResources(R.color.main_color);

    // Turns the spinner on before handing control to the caller's listener, so the caller only has
    // to call stopRefreshing when done.
    layout.setOnRefreshListener(() -> {
      showLoading(true);
      listener.onRefresh();
    });
  }

  public void showLoading(boolean show) {
    if (layoutOptional.isPresent()) {
      if (show)
        layoutOptional.get().setRefreshing(true);
      else
        layoutOptional.get().setRefreshing(false);
    }
  }

  public void stopRefreshing() {
    showLoading(false);
  }
}
