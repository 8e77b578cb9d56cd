package de.belsanex.busguide.map.vehiclefilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The select-all row of one line group. Checking it checks every line of the group; it is checked
 * exactly when all lines of the group are. Changes are passed on to the select-all row of the
 * whole list.
 */
public class SelectAllChildListItem extends FilterItem {

    private List<FilterItem> items = new ArrayList<>();
    private SelectAllGroupListItem filterItemListener;

    public SelectAllChildListItem(int icon, String text, String group) {
        super(icon, null, text, group, null);
    }

    /**
     * Sets the state of this row alone, without touching the lines or the list's select-all row.
     */
    public void initCheck(boolean checked) {
        this.checked = checked;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public void setFilterItemListener(SelectAllGroupListItem filterItemListener) {
        this.filterItemListener = filterItemListener;
    }

    @Override
    public void setChecked(boolean checked) {
        checkAll(checked);
        if (filterItemListener != null) {
            filterItemListener.onItemCheckChanged();
        }
    }

    /**
     * Sets this row and all its lines, without notifying the list's select-all row.
     */
    void checkAll(boolean checked) {
        this.checked = checked;
        for (FilterItem item : items) {
            item.checked = checked;
        }
    }

    /**
     * Called when one of the lines changed.
     */
    void onItemCheckChanged() {
        boolean allChecked = true;
        for (FilterItem item : items) {
            allChecked &= item.isChecked();
        }
        this.checked = allChecked;
        if (filterItemListener != null) {
            filterItemListener.onItemCheckChanged();
        }
    }

    @Override
    public boolean isSelectAllItem() {
        return true;
    }
}
