package de.belsanex.busguide.map.vehiclefilter;

import java.io.Serializable;

/**
 * One line of the line filter, e.g. line "4" in the group "Straßenbahn". Two items are equal when
 * line and group are equal, so a stored selection matches the rows built afresh from the line
 * list. Checking or unchecking a line updates the select-all row of its group.
 */
public class FilterItem implements Serializable {

    private final int icon;
    private final String vehicleType;
    private final String title;
    private final String group;
    private final SelectAllChildListItem parent;
    boolean checked;

    public FilterItem(int icon, String vehicleType, String title, String group, SelectAllChildListItem parent) {
        this.icon = icon;
        this.vehicleType = vehicleType;
        this.title = title;
        this.group = group;
        this.parent = parent;
    }

    public int getIcon() {
        return icon;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * The line name, e.g. "4".
     */
    public String getTitle() {
        return title;
    }

    public String getGroup() {
        return group;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (parent != null) {
            parent.onItemCheckChanged();
        }
    }

    public boolean isSelectAllItem() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterItem)) {
            return false;
        }
        FilterItem that = (FilterItem) o;
        return (title == null ? that.title == null : title.equals(that.title))
                && (group == null ? that.group == null : group.equals(that.group));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= title == null ? 0 : title.hashCode();
        h *= 1000003;
        h ^= group == null ? 0 : group.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FilterItem{title=" + title + ", group=" + group + ", checked=" + checked + "}";
    }
}
