/*
 * Remembers whether the map tab was the last one shown in navigation, kept as a single boolean in
 * a PreferencesRepository.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.domain.PreferencesRepository;

public class NavigationSettingPreferences {

    private static final String LAST_TAB_MAP = "LAST_TAB_MAP";

    private final PreferencesRepository preferencesRepository;

    public NavigationSettingPreferences(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public boolean isLastTabMapFragment() {
        // Defaults to true when nothing was saved, so the map counts as the last tab until the
        // user picks another.
        return preferencesRepository.getBoolean(LAST_TAB_MAP, true);
    }

    public void setMapFragmentLastTab(boolean mapFragmentLastTab) {
        preferencesRepository.putBoolean(LAST_TAB_MAP, mapFragmentLastTab);
    }

}
