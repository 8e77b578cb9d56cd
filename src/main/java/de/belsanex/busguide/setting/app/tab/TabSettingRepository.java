package de.belsanex.busguide.setting.app.tab;

import android.text.TextUtils;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.core.domain.PreferencesRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tabs the user chose for the bottom bar, in their order, among Features.CORE.configurableTabs;
 * until the user chooses, Features.CORE.defaultBottomNavigationTabs.
 */
public class TabSettingRepository {

    private static final String TAG_CHOSEN_TABS = "TAG_CHOSEN_TABS";

    private final PreferencesRepository preferencesRepository;

    public TabSettingRepository(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public List<String> chosenTabIds() {
        if (!preferencesRepository.contains(TAG_CHOSEN_TABS)) {
            return new ArrayList<>(Arrays.asList(Features.CORE.defaultBottomNavigationTabs));
        }
        List<String> ids = new ArrayList<>();
        List<String> configurable = Arrays.asList(Features.CORE.configurableTabs);
        for (String id : TextUtils.split(preferencesRepository.getString(TAG_CHOSEN_TABS, ""), ",")) {
            // A tab the build no longer offers is dropped.
            if (configurable.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * The configurable tabs that are not chosen, in the order Features lists them.
     */
    public List<String> otherTabIds() {
        List<String> ids = new ArrayList<>(Arrays.asList(Features.CORE.configurableTabs));
        ids.removeAll(chosenTabIds());
        return ids;
    }

    public void save(List<String> ids) {
        preferencesRepository.putString(TAG_CHOSEN_TABS, TextUtils.join(",", ids));
    }

    public void reset() {
        preferencesRepository.remove(TAG_CHOSEN_TABS);
    }
}
