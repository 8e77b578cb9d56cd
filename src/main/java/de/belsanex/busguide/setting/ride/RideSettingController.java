package de.belsanex.busguide.setting.ride;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.core.domain.PreferencesRepository;

/**
 * The user's routing settings: which fare (adult or child) prices are shown, how bike legs are
 * planned, which means of transport besides public transport the planner offers, the walking speed
 * and whether only step-free stops are used. Stored in the preferences, so they hold across app
 * starts.
 */
public class RideSettingController {

  /**
   * Stored preference keys. Renaming one drops the saved choice.
   */
  private static final String ADULT_TICKET = "RIDE_SETTING_ADULT_TICKET";
  private static final String AVOID_MAIN_STREET = "RIDE_SETTING_AVOID_MAIN_STREET";
  private static final String PREFER_BIKEWAY = "RIDE_SETTING_PREFER_BIKEWAY";
  private static final String WALK_FAST = "RIDE_SETTING_WALK_FAST";
  private static final String ACCESSIBLE_ONLY = "RIDE_SETTING_ACCESSIBLE_ONLY";

  /**
   * Means of transport besides public transport; each name is also the query key the routing
   * server reads.
   */
  public static final String TRANSPORT_WALK = "walk";
  public static final String TRANSPORT_BIKE = "bike";
  public static final String TRANSPORT_RENTAL_BIKE = "rentalBike";
  public static final String TRANSPORT_TAXI = "taxi";

  private final PreferencesRepository preferencesRepository;

  public RideSettingController(PreferencesRepository preferencesRepository) {
    this.preferencesRepository = preferencesRepository;
  }

  /**
   * Adult prices until the user picks child fares.
   */
  public boolean isAdultTicket() {
    return preferencesRepository.getBoolean(ADULT_TICKET, true);
  }

  public boolean isAvoidMainStreet() {
    return preferencesRepository.getBoolean(AVOID_MAIN_STREET, false);
  }

  public boolean isPreferBikeway() {
    return preferencesRepository.getBoolean(PREFER_BIKEWAY, false);
  }

  /**
   * Both bike flags are written together; both false means the shortest way.
   */
  public void setBikeOption(boolean avoidMainStreet, boolean preferBikeway) {
    preferencesRepository.putBoolean(AVOID_MAIN_STREET, avoidMainStreet);
    preferencesRepository.putBoolean(PREFER_BIKEWAY, preferBikeway);
  }

  public void setAdultTicket(boolean adultTicket) {
    preferencesRepository.putBoolean(ADULT_TICKET, adultTicket);
  }

  public boolean isWalkFast() {
    return preferencesRepository.getBoolean(WALK_FAST, Features.ROUTE_SETTINGS.WALK_SPEED.defaultFast);
  }

  public void setWalkFast(boolean walkFast) {
    preferencesRepository.putBoolean(WALK_FAST, walkFast);
  }

  public boolean isAccessibleOnly() {
    return preferencesRepository.getBoolean(ACCESSIBLE_ONLY, Features.ROUTE_SETTINGS.OPTIONS.defaultEnable);
  }

  public void setAccessibleOnly(boolean accessibleOnly) {
    preferencesRepository.putBoolean(ACCESSIBLE_ONLY, accessibleOnly);
  }

  /**
   * Whether the planner offers journeys by one of the TRANSPORT_ means; bike and rental bike start
   * as the features set them, walking on and taxi off.
   */
  public boolean isTransport(String transport) {
    boolean defaultValue = TRANSPORT_WALK.equals(transport)
        || TRANSPORT_BIKE.equals(transport) && Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isBikeDefaultEnable
        || TRANSPORT_RENTAL_BIKE.equals(transport) && Features.ROUTE_SETTINGS.TRANSPORT_OPTION.isRentalBikeDefaultEnable;
    return preferencesRepository.getBoolean("RIDE_SETTING_TRANSPORT_" + transport, defaultValue);
  }

  public void setTransport(String transport, boolean enabled) {
    preferencesRepository.putBoolean("RIDE_SETTING_TRANSPORT_" + transport, enabled);
  }
}
