/*
 * Reads and stores line filter selections for one selection file. Line definitions come from a
 * JSON asset read through Moshi, and checked lines are persisted through SerializableUtil under
 * filename. loadActiveFilter returns the saved checked items, first writing an all-checked default
 * if none exist. loadGroups combines the asset lines with that list into groups with select-all
 * entries, and save flattens groups back to checked items and writes them. Only the repository
 * whose filename equals VEHICLE_FILTER updates MAP_FILTER_ACTIVE.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.utils.SerializableUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class FilterRepositoryImpl implements FilterRepository {

    private final Context context;
    /**
     * Name of the serialized file; it also decides whether this instance acts as the vehicle
     * filter.
     */
    private final String filename;
    private final JsonAdapter<List<TransportLines>> adapter;
    private final PreferencesRepository preferencesRepository;

    public FilterRepositoryImpl(Context context, Moshi moshi, String filename, PreferencesRepository preferencesRepository) {
        this.context = context;
        this.filename = filename;
        // Adapter for the whole asset array, a List of TransportLines, built once per repository.
        adapter = moshi.adapter(Types.newParameterizedType(List.class, TransportLines.class));
        this.preferencesRepository = preferencesRepository;
    }

    private List<TransportLines> getLinesFromAssets() throws IOException {
        // Blocking asset read; callers wrap it in Single.fromCallable so the work runs only when
        // subscribed.
        BufferedSource buffer = Okio.buffer(Okio.source(context.getAssets().open("heag-linien.json")));
        List<TransportLines> transportLines = adapter.fromJson(buffer);
        buffer.close();
        return transportLines;
    }

    private Single<List<TransportLines>> loadLines() {
        // An IOException is printed and then replaced by a RuntimeException, so subscribers get
        // onError with that message instead of an empty list.
        return Single.fromCallable(() -> {
            try {
                return getLinesFromAssets();
            } catch (IOException e) {
                e.printStackTrace();
            }

            throw new RuntimeException("Error while trying to deserialize heag-linien.json from assets");
        });
    }

    // The map filter counts as active when not all known lines are selected
    private void setFilter(int selectedCount) {
        // Example: with FILTER_COUNT 12, saving 12 selected lines gives false and saving 9 gives
        // true. Before loadGroups has stored FILTER_COUNT, the default 0 is used, so any nonzero
        // selection counts as active.
        preferencesRepository.putBoolean(MAP_FILTER_ACTIVE, selectedCount != preferencesRepository.getInt(FILTER_COUNT, 0));
    }

    @Override
    public boolean isFilterActive() {
        // Returns false until loadGroups has written FILTER_COUNT, whatever MAP_FILTER_ACTIVE
        // holds.
        return preferencesRepository.contains(FILTER_COUNT) && preferencesRepository.getBoolean(MAP_FILTER_ACTIVE, false);
    }

    @Override
    public boolean isVehicleFilter() {
        return filename.equals(VEHICLE_FILTER);
    }

    @Override
    public Single<List<FilterItem>> loadActiveFilter() {
        return Single.fromCallable(() -> {
            // Reads the previously saved checked items; a null result triggers building and saving
            // a default in which every line is checked.
            List<FilterItem> itemList = (List<FilterItem>) SerializableUtil.deserialization(context, filename);
            if (itemList == null) {
                try {
                    List<TransportLines> linesList = getLinesFromAssets();

                    List<FilterGroup> groups = new ArrayList<>();
                    SelectAllGroupListItem filterAll = new SelectAllGroupListItem(context.getString(R.string.btn_select_all));
                    groups.add(filterAll);

                    for (TransportLines lines : linesList) {
                        String group = lines.title();
                        List<String> linesObjects = lines.objects();
                        // A fresh list per group, so each FilterGroup keeps its own items.
                        itemList = new ArrayList<>();
                        int icon = TransportTypeUtils.getIconForPartialRoute(lines.type());
                        String vehicleType = TransportType.getString(context, lines.type());

                        SelectAllChildListItem selectAllItem =
                            new SelectAllChildListItem(icon, context.getString(R.string.btn_select_all), group);
                        for (String line : linesObjects) {
                            FilterItem filterItem = new FilterItem(icon, vehicleType, line, group, selectAllItem);
                            filterItem.setChecked(true);
                            itemList.add(filterItem);
                        }

                        selectAllItem.initCheck(true);
                        // The select-all child gets a copy made before it is inserted at index 0,
                        // so it tracks only the real line items and not itself.
                        selectAllItem.setItems(new ArrayList<>(itemList));
                        selectAllItem.setFilterItemListener(filterAll);
                        itemList.add(0, selectAllItem);
                        filterAll.addItem(selectAllItem);

                        groups.add(new FilterGroup(group, itemList));
                    }

                    filterAll.initCheck(true);
                    // The list is reused to collect checked line items across all groups, skipping
                    // select-all entries; since every line was checked, this holds all lines.
                    itemList = new ArrayList<>();
                    for (FilterGroup filterGroup : groups) {
                        for (FilterItem item : filterGroup.getChildItemList())
                            if (!item.isSelectAllItem() && item.isChecked())
                                itemList.add(item);
                    }

                    // Every line is selected in the default, so the vehicle map filter is marked
                    // inactive.
                    if (isVehicleFilter())
                        preferencesRepository.putBoolean(MAP_FILTER_ACTIVE, false);

                    SerializableUtil.serialization(context, filename, itemList);
                } catch (Throwable throwable) {
                    // Exceptions.propagate rethrows runtime exceptions and errors unchanged and
                    // wraps checked ones in a RuntimeException, ending the Single with an error.
                    throw Exceptions.propagate(throwable);
                }
            }

            return itemList;
        });
    }

    @Override
    public Single<List<FilterGroup>> loadGroups() {
        // Each source is a Single, so combineLatest emits once after both succeed, and
        // singleOrError turns that one emission into a Single. An error in either source fails the
        // result.
        return Flowable.combineLatest(
            loadLines().toFlowable(),
            loadActiveFilter().toFlowable(),
            (linesList, filterList) -> {
                int allItem = 0;
                // An empty saved list starts the overall select-all unchecked; the loop below can
                // only clear this flag further, never set it.
                boolean filterAllCheckState = filterList == null || filterList.size() != 0;
                List<FilterItem> itemList;

                List<FilterGroup> groups = new ArrayList<>();
                SelectAllGroupListItem filterAll = new SelectAllGroupListItem(context.getString(R.string.btn_select_all));
                groups.add(filterAll);

                for (TransportLines lines : linesList) {
                    // Counts every line across all groups; this total becomes FILTER_COUNT for
                    // setFilter and isFilterActive.
                    allItem += lines.objects().size();

                    String group = lines.title();
                    List<String> linesObjects = lines.objects();
                    itemList = new ArrayList<>();
                    boolean groupCheckState = true;

                    int icon = TransportTypeUtils.getIconForPartialRoute(lines.type());
                    String vehicleType = TransportType.getString(context, lines.type());

                    SelectAllChildListItem childItem =
                        new SelectAllChildListItem(icon, context.getString(R.string.btn_select_all), group);
                    for (String line : linesObjects) {
                        FilterItem filterItem = new FilterItem(icon, vehicleType, line, group, childItem);
                        if (filterList == null) {
                            filterItem.setChecked(true);
                        } else {
                            // A line is checked only if the saved list contains an equal item, and
                            // the group's select-all stays checked only if all its lines are.
                            // Example: a group of three lines with two of them saved ends with
                            // groupCheckState false.
                            boolean containsPreviousState = filterList.contains(filterItem);
                            filterItem.setChecked(containsPreviousState);
                            groupCheckState &= containsPreviousState;
                        }
                        itemList.add(filterItem);
                    }

                    childItem.initCheck(groupCheckState);
                    childItem.setItems(new ArrayList<>(itemList));
                    childItem.setFilterItemListener(filterAll);
                    itemList.add(0, childItem);
                    filterAll.addItem(childItem);

                    groups.add(new FilterGroup(group, itemList));
                    // The overall select-all is checked only when every group is fully checked.
                    filterAllCheckState &= groupCheckState;
                }

                // Written on every load, so the count follows the current asset contents.
                preferencesRepository.putInt(FILTER_COUNT, allItem);
                filterAll.initCheck(filterAllCheckState);

                return groups;
            }
        ).singleOrError();
    }

    @Override
    public Single<List<FilterItem>> save(List<FilterGroup> filterGroupList) {
        // Flattens the children of all groups and keeps only checked line items; select-all
        // entries are never saved.
        return Flowable.fromIterable(filterGroupList)
            .map(FilterGroup::getChildItemList)
            .flatMap(Flowable::fromIterable)
            .filter(filterItem -> !filterItem.isSelectAllItem() && filterItem.isChecked())
            .toList()
            .doOnSuccess(itemList -> SerializableUtil.serialization(context, filename, itemList))
            .doOnSuccess(itemList -> {
                // Runs after the file write in the previous doOnSuccess; only the vehicle filter
                // repository updates MAP_FILTER_ACTIVE, using the saved count.
                if (isVehicleFilter())
                    setFilter(itemList.size());
            });
    }

}
