/*
 * Connects SettingsFragment to its layout: the constructor finds each required view in the source
 * root, writes it to the matching fragment field and attaches click handlers that call
 * onRideSettingClicked and onAppSettingClicked. unbind reverses this, clearing every field and
 * both listeners, and may run only once. The two clickable views are also kept in this class so
 * their listeners can be removed, even though app_setting has no field on the fragment.
 */
package de.belsanex.busguide.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class SettingsFragment_ViewBinding implements Unbinder {

  private SettingsFragment target;

  /**
   * Holds the ride_setting view solely so unbind can detach its click listener.
   */
  private View view2131296788;

  /**
   * Same for the app_setting view, which the fragment itself never stores.
   */
  private View view2131296314;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view has
    // another type; the quoted text names the field or method in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    View view;
    // One view serves both as the rideSetting field and as the source of ride-setting clicks.
    target.rideSetting = view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.ride_setting, "field 'rideSetting' and method 'onRideSettingClicked'");
    this.view2131296788 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap does not call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRideSettingClicked();
      }
    });
    target.pushLayout = Utils.findRequiredView(source, de.belsanex.busguide.R.id.pushLayout, "field 'pushLayout'");
    target.trafficReportSw = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.sw_push_traffic_report, "field 'trafficReportSw'", SwitchCompat.class);
    target.trafficDisruptionSw = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.sw_push_traffic_disruption, "field 'trafficDisruptionSw'", SwitchCompat.class);
    target.trafficDisruptionSwEvag = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.sw_push_traffic_disruption_evag, "field 'trafficDisruptionSwEvag'", SwitchCompat.class);
    target.specialTrafficInformationSwitch = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.specialTrafficInformationSwitch, "field 'specialTrafficInformationSwitch'", SwitchCompat.class);
    target.specialTrafficInformation = Utils.findRequiredView(source, de.belsanex.busguide.R.id.specialTrafficInformation, "field 'specialTrafficInformation'");
    target.trafficReport = Utils.findRequiredView(source, de.belsanex.busguide.R.id.trafficReport, "field 'trafficReport'");
    target.trafficDisruption = Utils.findRequiredView(source, de.belsanex.busguide.R.id.trafficDisruption, "field 'trafficDisruption'");
    target.trafficDisruptionEvag = Utils.findRequiredView(source, de.belsanex.busguide.R.id.trafficDisruptionEvag, "field 'trafficDisruptionEvag'");
    target.fabricSwitch = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.fabricSwitch, "field 'fabricSwitch'", SwitchCompat.class);
    target.fabricLayout = Utils.findRequiredView(source, de.belsanex.busguide.R.id.fabricLayout, "field 'fabricLayout'");
    target.selectLineBtn = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_select_lines, "field 'selectLineBtn'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    this.view2131296314 = view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.app_setting, "method 'onAppSettingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAppSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Calling unbind a second time throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rideSetting = null;
    target.pushLayout = null;
    target.trafficReportSw = null;
    target.trafficDisruptionSw = null;
    target.trafficDisruptionSwEvag = null;
    target.specialTrafficInformationSwitch = null;
    target.specialTrafficInformation = null;
    target.trafficReport = null;
    target.trafficDisruption = null;
    target.trafficDisruptionEvag = null;
    target.fabricSwitch = null;
    target.fabricLayout = null;
    target.selectLineBtn = null;
    target.loading = null;

    // Listeners are removed after the fields are cleared, using the references kept in this
    // object.
    this.view2131296788.setOnClickListener(null);
    this.view2131296788 = null;
    this.view2131296314.setOnClickListener(null);
    this.view2131296314 = null;
  }
}
