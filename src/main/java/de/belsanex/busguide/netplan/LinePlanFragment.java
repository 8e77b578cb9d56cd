/*
 * Shows the list of line plans in a pull-to-refresh RecyclerView and opens a tapped plan's file as
 * a PDF in another app. The presenter drives it through the View callbacks: showLoading toggles
 * the refresh indicator, showLinePlans fills the adapter or reveals the empty view, showLinePlan
 * launches the viewer, and showError routes failures to an error dialog. Injection and view
 * binding happen in onViewCreated, and bindings and presenters are released in onDestroyView, so
 * the bound view fields are only set between those two calls.
 */
package de.belsanex.busguide.netplan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.magiepooh.recycleritemdecoration.ItemDecorations;
import com.github.magiepooh.recycleritemdecoration.VerticalItemDecoration;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class LinePlanFragment extends TabFragment implements LinePlanAdapter.Listener, LinePlanPresenter.View {

  @Inject LinePlanPresenter presenter;
  @Inject FabricPresenter fabric;
  @Inject DefaultErrorPresenter errorPresenter;
  AppToolbar toolbar;
  EmptyView emptyView;
  SwipeRefreshLayout swipeRefreshLayout;
  RecyclerView recyclerView;

  private Unbinder unbinder;
  private LinePlanAdapter adapter;
  SwipeRefreshLayoutExtension refreshLayoutExtension;

  /**
   * Adapter and refresh helper belong to the fragment instance, not its view, so they outlive view
   * recreation; their listener and view wiring is redone on each onViewCreated.
   */
  public LinePlanFragment() {
    adapter = new LinePlanAdapter();
    this.refreshLayoutExtension = new SwipeRefreshLayoutExtension();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_recycler_view_with_refresh, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Bindings are cleared before the presenters are destroyed; the next onViewCreated injects and
    // binds again from scratch.
    unbinder.unbind();
    presenter.destroy();
    errorPresenter.destroy();
  }

  @Override
  public void onLinePlanClicked(LinePlan linePlan) {
    // Only the plan's title is logged; loading the plan itself is delegated to the presenter.
    fabric.logShowLinePlan(linePlan.title());
    presenter.loadLinePlan(linePlan);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Injection below must come before any use of fabric, presenter or errorPresenter; the
    // ViewModule receives this fragment's root view.
    super.onViewCreated(view, savedInstanceState);
    ((BaseActivity) getActivity()).activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);
    fabric.logShowLinePlanList();
    // Binding fills toolbar, emptyView, swipeRefreshLayout and recyclerView, which are null before
    // this call.
    unbinder = ButterKnife.bind(this, view);
    toolbar.setTitle(getString(R.string.title_line_plan));

    // not the main fragment of its tab: show a back button instead of the branding logo
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
      toolbar.hideBrandingLogo();
      toolbar.setBackButton(getOnBackClickListener());
    }

    adapter.setListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    // A second decoration is added on top of the divider, with list_header supplied for the last
    // item.
    VerticalItemDecoration.Builder dividerBuilder = ItemDecorations.vertical(getContext());
    dividerBuilder.last(R.drawable.list_header);
    recyclerView.addItemDecoration(dividerBuilder.create());
    recyclerView.setAdapter(adapter);
    // A pull gesture triggers presenter.reload.
    refreshLayoutExtension.bind(swipeRefreshLayout,
        () -> presenter.reload()
    );
    errorPresenter.bind(
        message -> StyledDialogUtil.displayErrorDialog(getContext(), message)
    );
    // The presenter is attached last, after adapter, refresh and error handling are wired, so a
    // callback it makes right away finds them ready.
    presenter.setView(this);
  }

  @Override
  public void showError(Throwable error) {
    errorPresenter.handleError(error);
  }

  @Override
  public void showLinePlan(File file) {
    try {
      Intent target = new Intent(Intent.ACTION_VIEW);
      // setFlags replaces any earlier flags with NEW_TASK and CLEAR_TOP; NO_HISTORY is then added
      // so the viewer activity is not kept on the back stack once left.
      target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

      // The file is exposed as a content URI through FileProvider under the given authority; a
      // file outside its configured paths makes this throw, which the generic catch below handles.
      Uri uri = FileProvider
          .getUriForFile(getContext(), "de.ivanto.bogestra.provider", file);

      target.setDataAndType(uri, "application/pdf");
      // Without the read grant the receiving app could not open the content URI.
      target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivity(target);
    } catch (ActivityNotFoundException e) {
      // Thrown when no installed app handles application/pdf; the user gets a toast instead of the
      // error dialog.
      e.printStackTrace();
      Toast.makeText(getContext(), R.string.toast_no_pdf_viewer, Toast.LENGTH_LONG).show();
    } catch (Throwable e) {
      // Any other failure, including from getUriForFile, goes through showError to the error
      // dialog.
      e.printStackTrace();
      showError(e);
    }
  }

  @Override
  public void showLinePlans(List<LinePlan> linePlans) {
    // A null or empty list shows the empty view and clears the adapter with null.
    if (app.util.cache.CollectionUtils.isEmpty(linePlans)) {
      emptyView.setVisibility(View.VISIBLE);
      adapter.setList(null);
    } else {
      emptyView.setVisibility(View.GONE);
      adapter.setList(linePlans);
    }
  }

  @Override
  public void showLoading(boolean show) {
    refreshLayoutExtension.showLoading(show);
  }
}
