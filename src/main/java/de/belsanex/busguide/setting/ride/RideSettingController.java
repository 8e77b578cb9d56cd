package de.belsanex.busguide.setting.ride;

import de.belsanex.busguide.core.domain.PreferencesRepository;

/**
 * The user's routing settings: which fare (adult or child) prices are shown, and how bike legs are
 * planned. Stored in the preferences, so they hold across app starts.
 */
public class RideSettingController {

  /**
   * Stored preference keys. Renaming one drops the saved choice.
   */
  private static final String ADULT_TICKET = "RIDE_SETTING_ADULT_TICKET";
  private static final String AVOID_MAIN_STREET = "RIDE_SETTING_AVOID_MAIN_STREET";
  private static final String PREFER_BIKEWAY = "RIDE_SETTING_PREFER_BIKEWAY";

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
}
