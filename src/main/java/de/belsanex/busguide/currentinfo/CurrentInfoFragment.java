/*
 * Screen listing the kinds of current information, where each button opens a list screen in the
 * surrounding tab container. The static show methods build the arguments for
 * CurrentInfoListFragment, with "TYPE" holding a CurrentInfoType and "TITLE" a title string from
 * resources, so they work without an instance of this fragment. The view fields are set by
 * ButterKnife.bind in onViewCreated and cleared in onDestroyView, so they are usable only between
 * those two calls.
 */
package de.belsanex.busguide.currentinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;

public class CurrentInfoFragment extends TabFragment {

  AppToolbar toolbar;

  View shortTermChange;

  View planChange;

  View liftDisruption;

  View trafficInfo;


  /**
   * Returned by ButterKnife.bind and used in onDestroyView to release the bound views and
   * listeners.
   */
  private Unbinder unbinder;


  public static void showLiftDisruptionInfo(TabFragmentContainer container) {
    // With no container there is nowhere to open the list, so the call does nothing.
    if (container == null) return;

    Bundle args = new Bundle();
    // The enum is stored as a Serializable and the title is resolved here through the container,
    // so the list receives a ready string.
    args.putSerializable("TYPE", CurrentInfoType.ACCESSIBLE);
    args.putString("TITLE", container.getString(R.string.title_lift_disruption));
    container.openFragment(CurrentInfoListFragment.class, args);
  }

  public static void showPlanChangeInfo(TabFragmentContainer container) {
    if (container == null) return;

    Bundle args = new Bundle();
    args.putSerializable("TYPE", CurrentInfoType.PLANNED);
    args.putString("TITLE", container.getString(R.string.title_plan_change));
    container.openFragment(CurrentInfoListFragment.class, args);
  }

  public static void showShortTermChangeInfo(TabFragmentContainer container) {
    if (container == null) return;

    Bundle args = new Bundle();
    args.putSerializable("TYPE", CurrentInfoType.SHORT_TERM);
    args.putString("TITLE", container.getString(R.string.title_short_term_change));
    container.openFragment(CurrentInfoListFragment.class, args);
  }

  public static void showSpecialInfo(TabFragmentContainer container) {
    if (container == null) return;

    Bundle args = new Bundle();
    args.putSerializable("TYPE", CurrentInfoType.SPECIAL);
    args.putString("TITLE", container.getString(R.string.special_traffic_information));
    container.openFragment(CurrentInfoListFragment.class, args);
  }

  /**
   * Opens the report list without arguments, unlike the other show methods.
   */
  public static void showTrafficReportListFragment(TabFragmentContainer container) {
    if (container == null) return;
    container.openFragment(TrafficReportListFragment.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_current_infos, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    TabFragmentContainer tabContainer = getTabFragmentContainer();
    // The toolbar drops its logo and gains a back button only inside a container that is not the
    // main fragment; a null container leaves the toolbar unchanged.
    if (tabContainer != null && !tabContainer.isMainFragment()) {
      toolbar.hideBrandingLogo();
      toolbar.setBackButton(getOnBackClickListener());
    }

    // Three buttons are hidden each time the view is created, leaving traffic info visible; their
    // click listeners stay attached, and the special information button is not touched.
    shortTermChange.setVisibility(View.GONE);
    planChange.setVisibility(View.GONE);
    liftDisruption.setVisibility(View.GONE);
    trafficInfo.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Relies on the unbinder set in onViewCreated; unbind itself throws if it is called twice.
    unbinder.unbind();
  }


  public void onShortTermChangeInfoClick() {
    // The container is looked up on each click rather than stored, and a null container ends the
    // click.
    TabFragmentContainer container = getTabFragmentContainer();
    if (container == null) return;

    showShortTermChangeInfo(container);
  }

  public void onPlanChangeInfoClick() {
    TabFragmentContainer container = getTabFragmentContainer();
    if (container == null) return;

    showPlanChangeInfo(container);
  }

  public void onLiftDisruptionInfoClick() {
    TabFragmentContainer container = getTabFragmentContainer();
    if (container == null) return;

    showLiftDisruptionInfo(container);
  }

  public void onTrafficInfoClick() {
    TabFragmentContainer container = getTabFragmentContainer();
    if (container == null) return;

    // Same effect as showTrafficReportListFragment.
    container.openFragment(TrafficReportListFragment.class);
  }

  public void onSpecialTrafficInformationClick() {
    TabFragmentContainer container = getTabFragmentContainer();
    if (container == null) return;

    showSpecialInfo(container);
  }
}
