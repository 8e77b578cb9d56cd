package de.belsanex.busguide.core.appnavigation;

/**
 * One entry of the app's navigation: shown as a bottom tab (tab title and icon) or as a row of the
 * "more" list (title and icon), and opening either a tab fragment or an activity.
 */
public class TabConfiguration {

    public enum Type {
        Activity,
        Fragment
    }

    private final String id;
    private final int tabTitleId;
    private final int tabDrawableId;
    private final int titleId;
    private final int drawableId;
    private final Class<?> configClass;
    private final Type type;

    public TabConfiguration(String id, int tabTitleId, int tabDrawableId, int titleId, int drawableId,
            Class<?> configClass, Type type) {
        this.id = id;
        this.tabTitleId = tabTitleId;
        this.tabDrawableId = tabDrawableId;
        this.titleId = titleId;
        this.drawableId = drawableId;
        this.configClass = configClass;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getTabTitleId() {
        return tabTitleId;
    }

    public int getTabDrawableId() {
        return tabDrawableId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Class getConfigClass() {
        return configClass;
    }

    public Type getType() {
        return type;
    }
}
