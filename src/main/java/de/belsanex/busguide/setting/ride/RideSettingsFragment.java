/*
 * Builds the settings screen from fragment_ride_settings in onViewCreated: the controller is
 * injected first, then each section and switch is shown or hidden by its feature flag. Each switch
 * is set from the controller before a listener is attached that writes changes back. Injection
 * must come before the first bind call, because bind reads the current value from the controller.
 * Two static helpers do the work: show() sets visibility, and bind() sets the value and the
 * listener. bindTransport adds the rental bike registration hook on top of these. The two bike
 * options stay exclusive because each one's listener also resets the other switch.
 */
package de.belsanex.busguide.setting.ride;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.MrrRegisterDialogController;

/**
 * The planner's settings (means of transport, walking speed, bike route, step-free stops, fares),
 * each a switch that writes through RideSettingController at once, so the next search asks with
 * it. A section or switch shows only where Features.ROUTE_SETTINGS offers it. Opened in the
 * settings tab and, from the planner, in RideSettingActivity.
 */
public class RideSettingsFragment extends TabFragment {

  /**
   * Package-private so RideSettingsFragment_MembersInjector can assign it; it stays null until the
   * inject call in onViewCreated.
   */
  RideSettingController rideSettingController;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ride_settings, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);

    AppToolbar toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.title_ride_settings));
    toolbar.setBackButton(getOnBackClickListener());

    boolean transport = Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isEnabled;
    show(view, R.id.sectionTransport, transport);
    // Each transport switch is shown by its own flag, separately from the flag of its section.
    bindTransport(view, R.id.switchWalk, RideSettingController.TRANSPORT_WALK, Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isWalkwayEnabled);
    bindTransport(view, R.id.switchBike, RideSettingController.TRANSPORT_BIKE, Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isBikeEnabled);
    bindTransport(view, R.id.switchRentalBike, RideSettingController.TRANSPORT_RENTAL_BIKE,
        Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isRentalBikeEnabled);
    bindTransport(view, R.id.switchTaxi, RideSettingController.TRANSPORT_TAXI, Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isTaxiEnabled);

    show(view, R.id.sectionWalkSpeed, Features.ROUTE_SETTINGS.WALK_SPEED.isEnabled);
    bind(view, R.id.switchWalkFast, rideSettingController.isWalkFast(), checked -> rideSettingController.setWalkFast(checked));

    // Avoiding main streets and preferring bikeways exclude each other; both off is the shortest
    // way.
    show(view, R.id.sectionBikeOption, Features.ROUTE_SETTINGS.BIKE_OPTION.isEnabled);
    show(view, R.id.switchAvoidMainStreet, Features.ROUTE_SETTINGS.BIKE_OPTION.isAvoidMainStreetEnabled);
    show(view, R.id.switchPreferBikeway, Features.ROUTE_SETTINGS.BIKE_OPTION.isPreferBikewayEnabled);
    // Looked up before binding so that each bike listener can set the other switch.
    SwitchCompat avoidMainStreet = view.findViewById(R.id.switchAvoidMainStreet);
    SwitchCompat preferBikeway = view.findViewById(R.id.switchPreferBikeway);
    // Turning avoid on stores (true, false) and unchecks prefer bikeway. setChecked runs prefer's
    // listener only if its state really changed; that listener calls setBikeOption again with
    // prefer off and the avoid value read from the controller. Avoid is already checked, so the
    // echo stops there. Turning avoid off stores false together with the current prefer value.
    bind(view, R.id.switchAvoidMainStreet, rideSettingController.isAvoidMainStreet(), checked -> {
      rideSettingController.setBikeOption(checked, !checked && rideSettingController.isPreferBikeway());
      preferBikeway.setChecked(rideSettingController.isPreferBikeway());
    });
    // Mirror of the avoid listener: turning prefer on stores (false, true) and unchecks avoid.
    bind(view, R.id.switchPreferBikeway, rideSettingController.isPreferBikeway(), checked -> {
      rideSettingController.setBikeOption(!checked && rideSettingController.isAvoidMainStreet(), checked);
      avoidMainStreet.setChecked(rideSettingController.isAvoidMainStreet());
    });

    show(view, R.id.sectionOptions, Features.ROUTE_SETTINGS.OPTIONS.isEnabled);
    bind(view, R.id.switchAccessible, rideSettingController.isAccessibleOnly(), checked -> rideSettingController.setAccessibleOnly(checked));

    show(view, R.id.sectionTicket, Features.ROUTE_SETTINGS.TICKET_OPTION.isEnabled);
    bind(view, R.id.switchAdultTicket, rideSettingController.isAdultTicket(), checked -> rideSettingController.setAdultTicket(checked));
  }

  /**
   * Turning the rental bike on in the planner's own settings screen may lead to the rental bike
   * registration, which the planner opens when this screen ends with result 325.
   */
  private void bindTransport(View view, int id, String transport, boolean offered) {
    show(view, id, offered);
    bind(view, id, rideSettingController.isTransport(transport), checked -> {
      rideSettingController.setTransport(transport, checked);
      // The registration check runs only when the rental bike is turned on while
      // RideSettingActivity hosts the screen; in the settings tab the switch only stores the
      // value.
      if (checked && RideSettingController.TRANSPORT_RENTAL_BIKE.equals(transport) && getActivity() instanceof RideSettingActivity) {
        // showIfNeeded receives the activity's showMrrRentalBikeView as the action to run, and it
        // decides whether anything appears.
        MrrRegisterDialogController.showIfNeeded(getContext(), ((RideSettingActivity) getActivity())::showMrrRentalBikeView);
      }
    });
  }

  private static void show(View view, int id, boolean visible) {
    // GONE rather than INVISIBLE, so a hidden section leaves no gap; the id must exist in the
    // inflated layout.
    view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private static void bind(View view, int id, boolean checked, OnChecked onChecked) {
    SwitchCompat switchView = view.findViewById(id);
    // The value is set before the listener is attached, so opening the screen writes nothing back.
    // A listener set later on the same switch replaces this one.
    switchView.setChecked(checked);
    switchView.setOnCheckedChangeListener((button, isChecked) -> onChecked.onChecked(isChecked));
  }

  /**
   * Lets the binders pass lambdas that take only the new state, leaving out the button argument of
   * the platform listener.
   */
  private interface OnChecked {
    void onChecked(boolean checked);
  }
}
