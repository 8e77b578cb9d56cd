package de.belsanex.busguide.map.vehiclefilter;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of filter rows, e.g. all tram lines. The first row of a line group is its
 * select-all row.
 */
public class FilterGroup implements Serializable {

    private final String title;
    private final List<FilterItem> items;

    public FilterGroup(String title, List<FilterItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterItem> getChildItemList() {
        return items;
    }
}
