/*
 * Builds the settings screen: links to ride and app settings, a line-selection button and
 * push-notification switches that are kept in step with the system notification permission.
 * onViewCreated injects the presenters, binds the views and wires the click listeners. A switch
 * tap goes to pushNotificationSettingPresenter, which answers through onNotificationEnabled,
 * onNotificationDisabled or showAppSettings. When the user is sent to the system settings, the
 * request code chosen in showAppSettings lets onActivityResult tell which switch to commit to
 * pushSettingPresenter or turn back off. pushSettingPresenter sets switch states and the loading
 * view through the view callbacks below.
 */
package de.belsanex.busguide.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.app.push.NotificationType;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingPresenter;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;

public class SettingsFragment extends TabFragment implements PushSettingPresenter.PushSettingView, PushNotificationSettingPresenter.View {

  /**
   * Request codes passed to startActivityForResult, one per notification type; they must stay
   * distinct so onActivityResult can map a returning settings screen back to its switch.
   */
  private static final int SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE = 201;
  private static final int HEAG_TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE = 202;
  private static final int HEAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE = 203;
  private static final int EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE = 204;

  /**
   * View fields are package-private and assigned by SettingsFragment_ViewBinding during bind; they
   * are null again once onDestroyView unbinds.
   */
  AppToolbar toolbar;
  View rideSetting;
  View pushLayout;
  SwitchCompat trafficReportSw;
  SwitchCompat trafficDisruptionSw;
  SwitchCompat trafficDisruptionSwEvag;
  SwitchCompat specialTrafficInformationSwitch;
  View specialTrafficInformation;
  View trafficReport;
  View trafficDisruption;
  View trafficDisruptionEvag;
  SwitchCompat fabricSwitch;
  View fabricLayout;
  View selectLineBtn;
  View loading;

  private Unbinder unbinder;

  /**
   * Package-private so SettingsFragment_MembersInjector can assign them; they are filled by the
   * inject call in onViewCreated.
   */
  PushSettingPresenter pushSettingPresenter;
  DefaultErrorPresenter errorPresenter;
  FabricPresenter fabricPresenter;
  PushNotificationSettingPresenter pushNotificationSettingPresenter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override public void onViewCreated(View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseActivity) this.getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);

    // Binding fills the view fields used in the rest of this method and keeps the Unbinder for
    // onDestroyView.
    this.unbinder = ButterKnife.bind(this, view);

    // back button without branding logo
    toolbar.setBackButton(getOnBackClickListener());
    toolbar.hideBrandingLogo();

    // Of the push rows only the special-traffic row is shown; the report, disruption and evag rows
    // stay hidden, as does fabricLayout.
    rideSetting.setVisibility(View.VISIBLE);
    pushLayout.setVisibility(View.VISIBLE);
    fabricLayout.setVisibility(View.GONE);

    specialTrafficInformation.setVisibility(View.VISIBLE);
    trafficReport.setVisibility(View.GONE);
    trafficDisruption.setVisibility(View.GONE);
    trafficDisruptionEvag.setVisibility(View.GONE);

    // The report switch is read at click time, so the filter screen receives whatever that switch
    // shows at that moment.
    selectLineBtn.setOnClickListener((v) -> this.showVehicleFilter(trafficReportSw.isChecked()));

    //Fabric
    fabricSwitch.setChecked(fabricPresenter.isFabricEnable());

    // Changes are written straight through; the setChecked call above runs before this listener is
    // attached, so it does not write the stored value back.
    fabricSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      fabricPresenter.setFabricEnable(isChecked);
    });

    //push
    trafficReportSw.setOnClickListener((v) -> pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.TrafficReport, getContext()));

    trafficDisruptionSw.setOnClickListener((v) -> pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.TrafficDisruption, getContext()));

    specialTrafficInformationSwitch.setOnClickListener((v) -> pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.SpecialTrafficInfo, getContext()));

    // Unlike the other switches, turning the evag switch off skips the permission flow and records
    // the change directly; isChecked already holds the toggled state when the click listener runs.
    trafficDisruptionSwEvag.setOnClickListener((v) -> {
      if (trafficDisruptionSwEvag.isChecked()) {
        pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.TrafficDisruptionEvag, getContext());
      } else {
        pushSettingPresenter.setEvagDisruptionChanged(false);
      }
    });

    // The callback bound here shows each message in an error dialog; showError feeds errors to
    // this same presenter.
    errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

    // Views are attached last, once every field they may touch has been injected and bound.
    pushSettingPresenter.setView(this);
    pushNotificationSettingPresenter.setView(this);
  }

  /**
   * Called by the click listener that SettingsFragment_ViewBinding attaches to the app_setting
   * view; without a tab container the tap is ignored.
   */
  public void onAppSettingClicked() {
    final TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
    if (tabFragmentContainer == null) return;
    tabFragmentContainer.openFragment(AppSettingsFragment.class);
  }

  /**
   * Same pattern for the ride_setting row, opening RideSettingsFragment.
   */
  public void onRideSettingClicked() {
    final TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
    if (tabFragmentContainer == null) return;
    tabFragmentContainer.openFragment(RideSettingsFragment.class);
  }

  private void showVehicleFilter(final boolean reportEnable) {
    final TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
    if (tabFragmentContainer == null) return;

    // The filter fragment reads these two flags; here MAP_FILTER is always false and REPORT_ENABLE
    // carries the report switch state.
    final Bundle arguments = new Bundle();
    arguments.putBoolean("MAP_FILTER", false);
    arguments.putBoolean("REPORT_ENABLE", reportEnable);

    tabFragmentContainer.openFragment(VehicleFilterFragment.class, arguments);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbind nulls the view fields and throws if called twice, so nothing after this point may
    // touch the views.
    unbinder.unbind();
    pushSettingPresenter.destroy();
    errorPresenter.destroy();
  }

  @Override public void setReportPush(boolean isPush) {
    // Any checked-change listener is removed so setChecked cannot feed the stored value back as a
    // user change; tap handling uses click listeners, which setChecked does not fire.
    trafficReportSw.setOnCheckedChangeListener(null);
    trafficReportSw.setChecked(isPush);
  }

  @Override public void setDisruptionPush(boolean isPush) {
    trafficDisruptionSw.setOnCheckedChangeListener(null);
    trafficDisruptionSw.setChecked(isPush);
  }

  @Override public void setEvagDisruptionPush(boolean isPush) {
    trafficDisruptionSwEvag.setChecked(isPush);
  }

  @Override public void setSpecialInfoPush(boolean enabled) {
    specialTrafficInformationSwitch.setOnCheckedChangeListener(null);
    specialTrafficInformationSwitch.setChecked(enabled);
  }

  @Override public void showError(Throwable error) {
    errorPresenter.handleError(error);
  }

  @Override public void showLoading(boolean visible) {
    loading.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Called once permission is available for the tapped type; each case commits that type's change,
   * and for evag the true argument records it as switched on.
   */
  @Override public void onNotificationEnabled(NotificationType type) {
    switch (type) {
      case TrafficDisruption:
        pushSettingPresenter.setDisruptionChanged();
        break;
      case TrafficReport:
        pushSettingPresenter.setReportChanged();
        break;
      case SpecialTrafficInfo:
        pushSettingPresenter.setSpecialTrafficInfoChanged();
        break;
      case TrafficDisruptionEvag:
        pushSettingPresenter.setEvagDisruptionChanged(true);
        break;
    }
  }

  @Override public void onNotificationDisabled(NotificationType type) {
    // The dialog cannot be dismissed by back or outside taps, so the user must answer: yes hands
    // off to openNotificationSettings, no reverts the switch through updateRequestFailed.
    new MaterialDialog.Builder(requireContext())
        .title(R.string.dialog_title_notice)
        .content(R.string.dialog_disabled_notifications)
        .positiveText(R.string.dialog_button_yes)
        .negativeText(R.string.dialog_button_no)
        .cancelable(false)
        .onPositive((dialog, which) ->
                        pushNotificationSettingPresenter.openNotificationSettings(type, getActivity()))
        .onNegative((dialog, which) -> updateRequestFailed(type))
        .show();
  }

  /**
   * Each type maps to its own request code; for example TrafficReport starts the intent with 202,
   * which onActivityResult later matches to trafficReportSw.
   */
  @Override public void showAppSettings(NotificationType type, Intent intent) {
    switch (type){
      case TrafficDisruption:
        startActivityForResult(intent, HEAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE);
        break;
      case TrafficReport:
        startActivityForResult(intent, HEAG_TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE);
        break;
      case SpecialTrafficInfo:
        startActivityForResult(intent, SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE);
        break;
      case TrafficDisruptionEvag:
        startActivityForResult(intent, EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE);
        break;
    }
  }

  /**
   * Puts the switch back off after the user declines to open the system settings, since the tap
   * has already toggled it.
   */
  private void updateRequestFailed(NotificationType notificationType) {
    switch (notificationType) {
      case TrafficDisruption: trafficDisruptionSw.setChecked(false); break;
      case TrafficReport: trafficReportSw.setChecked(false); break;
      case SpecialTrafficInfo: specialTrafficInformationSwitch.setChecked(false); break;
      case TrafficDisruptionEvag: trafficDisruptionSwEvag.setChecked(false); break;
    }
  }

  /**
   * The outcome is judged by querying NotificationManagerCompat again, not by resultCode. Example:
   * returning with 201 while notifications are still off gives areNotificationsEnabled() false, so
   * specialTrafficInformationSwitch is set to false; if they are on, setSpecialTrafficInfoChanged
   * commits the change instead.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    final Context context = this.getContext();
    // A detached fragment has no context; the result is then dropped, but super still runs.
    if (context != null) {
      switch (requestCode) {
        case SPECIAL_TRAFFIC_NOTIFICATION_SETTINGS_CODE:
          if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            pushSettingPresenter.setSpecialTrafficInfoChanged();
          } else {
            specialTrafficInformationSwitch.setChecked(NotificationManagerCompat.from(context).areNotificationsEnabled());
          }
          break;
        case HEAG_TRAFFIC_REPORT_NOTIFICATION_SETTINGS_CODE:
          if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            pushSettingPresenter.setReportChanged();
          } else {
            trafficReportSw.setChecked(NotificationManagerCompat.from(context).areNotificationsEnabled());
          }
          break;
        case HEAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE:
          if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            pushSettingPresenter.setDisruptionChanged();
          } else {
            trafficDisruptionSw.setChecked(NotificationManagerCompat.from(context).areNotificationsEnabled());
          }
          break;
        case EVAG_TRAFFIC_DISRUPTION_NOTIFICATION_SETTINGS_CODE:
          if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            pushSettingPresenter.setEvagDisruptionChanged(true);
          } else {
            trafficDisruptionSwEvag.setChecked(NotificationManagerCompat.from(context).areNotificationsEnabled());
          }
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
