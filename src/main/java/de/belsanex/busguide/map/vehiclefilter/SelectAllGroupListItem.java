package de.belsanex.busguide.map.vehiclefilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The select-all row of the whole line list. Checking it checks every group and line; it is
 * checked exactly when all group select-all rows are.
 */
public class SelectAllGroupListItem extends FilterGroup {

    private final List<SelectAllChildListItem> selectAllItems = new ArrayList<>();
    private boolean checked;

    public SelectAllGroupListItem(String text) {
        super(text, new ArrayList<>());
    }

    public void addItem(SelectAllChildListItem item) {
        selectAllItems.add(item);
    }

    /**
     * Sets the state of this row alone, without touching the groups.
     */
    public void initCheck(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        for (SelectAllChildListItem item : selectAllItems) {
            item.checkAll(checked);
        }
    }

    /**
     * Called when a group's select-all row changed.
     */
    void onItemCheckChanged() {
        boolean allChecked = true;
        for (SelectAllChildListItem item : selectAllItems) {
            allChecked &= item.isChecked();
        }
        this.checked = allChecked;
    }
}
