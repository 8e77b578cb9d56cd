/*
 * Tests FilterRepositoryImpl with a real PreferencesRepositoryImpl and a Moshi that can read
 * TransportLines, so that every load and save goes through real storage. `repository` builds one
 * repository per stored selection: the vehicle filter and the push filter share the same code and
 * preferences but keep separate selections. `checkedLines` turns the loaded groups into the titles
 * of their checked lines. The first test follows one list through load, uncheck, save, reload,
 * re-check and save. The second test shows that a push-filter save leaves the vehicle filter's
 * selection and flag alone.
 */
package de.belsanex.busguide.map.vehiclefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesRepository preferences = new PreferencesRepositoryImpl(context);
    /**
     * The factory answers only for exactly TransportLines and returns null for every other type,
     * so Moshi uses its built-in adapters for those.
     */
    private final Moshi moshi = new Moshi.Builder()
            .add((type, annotations, moshi) -> type.equals(TransportLines.class) ? TransportLines.jsonAdapter(moshi) : null)
            .build();

    private FilterRepositoryImpl repository(String filename) {
        return new FilterRepositoryImpl(context, moshi, filename, preferences);
    }

    /**
     * Select-all rows are skipped, so the result counts only real lines; with the bundled list
     * fully checked it holds 10 titles.
     */
    private static List<String> checkedLines(List<FilterGroup> groups) {
        List<String> lines = new ArrayList<>();
        for (FilterGroup group : groups) {
            for (FilterItem item : group.getChildItemList()) {
                if (!item.isSelectAllItem() && item.isChecked()) {
                    lines.add(item.getTitle());
                }
            }
        }
        return lines;
    }

    @Test
    public void groupsStartFullyCheckedAndAnUncheckedLineIsKept() {
        FilterRepositoryImpl repository = repository(FilterRepository.VEHICLE_FILTER);

        // Nothing stored yet: every line of the bundled list is checked.
        List<FilterGroup> groups = repository.loadGroups().blockingGet();
        // Group 0 is the row that selects the whole list, so it must be cast to reach its own
        // checked state.
        SelectAllGroupListItem all = (SelectAllGroupListItem) groups.get(0);
        assertTrue(all.isChecked());
        FilterGroup trams = groups.get(1);
        assertTrue(trams.getChildItemList().get(0).isSelectAllItem());
        assertEquals(10, checkedLines(groups).size());
        // The first load also writes the line count to FILTER_COUNT, here 10.
        assertEquals(10, preferences.getInt(FilterRepository.FILTER_COUNT, 0));
        assertFalse(repository.isFilterActive());

        // Unchecking one line unchecks its group's and the list's select-all rows.
        FilterItem line2 = trams.getChildItemList().get(2);
        assertEquals("2", line2.getTitle());
        // Setting a line's state updates the select-all rows above it, as the next two asserts
        // show.
        line2.setChecked(false);
        assertFalse(trams.getChildItemList().get(0).isChecked());
        assertFalse(all.isChecked());

        // Saved, only checked lines are stored and the vehicle filter counts as active.
        List<FilterItem> saved = repository.save(groups).blockingGet();
        // 10 lines minus the unchecked line "2" leaves 9 stored items.
        assertEquals(9, saved.size());
        assertFalse(saved.contains(line2));
        assertTrue(repository.isFilterActive());

        // Loaded again, the stored choice is applied to the fresh list.
        List<FilterGroup> again = repository.loadGroups().blockingGet();
        // In the fresh list, line "2" and its group's select-all row are unchecked, while group 2
        // stays fully checked because none of its lines changed.
        assertFalse(again.get(1).getChildItemList().get(2).isChecked());
        assertFalse(again.get(1).getChildItemList().get(0).isChecked());
        assertTrue(again.get(2).getChildItemList().get(0).isChecked());
        assertFalse(((SelectAllGroupListItem) again.get(0)).isChecked());
        // The active filter holds the same 9 lines that were saved.
        assertEquals(9, repository.loadActiveFilter().blockingGet().size());

        // Checking the group's select-all row checks all its lines again.
        again.get(1).getChildItemList().get(0).setChecked(true);
        assertEquals(10, checkedLines(again).size());
        assertTrue(((SelectAllGroupListItem) again.get(0)).isChecked());
        // Saving all lines switches the vehicle filter off.
        repository.save(again).blockingGet();
        // Once all 10 lines are checked again, saving clears the active state instead of storing a
        // filter that excludes nothing.
        assertFalse(repository.isFilterActive());
    }

    @Test
    public void pushFilterSavesLinesWithoutTouchingTheMapFilterFlag() {
        FilterRepositoryImpl push = repository(FilterRepository.PUSH_FILTER);
        List<FilterGroup> groups = push.loadGroups().blockingGet();
        ((SelectAllGroupListItem) groups.get(0)).setChecked(false);
        // Group 2's item 1 becomes the only checked line, because the list-wide select-all was
        // switched off just before.
        groups.get(2).getChildItemList().get(1).setChecked(true);

        List<FilterItem> saved = push.save(groups).blockingGet();
        assertEquals(1, saved.size());
        assertEquals("A", saved.get(0).getTitle());
        assertFalse(push.isVehicleFilter());
        // A push save never writes MAP_FILTER_ACTIVE, so the map's flag key stays absent.
        assertFalse(preferences.contains(FilterRepository.MAP_FILTER_ACTIVE));
        // The vehicle filter keeps its own, separate selection.
        assertEquals(10, repository(FilterRepository.VEHICLE_FILTER).loadActiveFilter().blockingGet().size());
    }
}
