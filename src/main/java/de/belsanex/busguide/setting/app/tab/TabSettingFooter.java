/*
 * Rebuilds all of its rows on each setTabs call: a header whose text says whether the bar has
 * room, one row per addable tab bound through AppSettingAdapter.TabView, and a reset row last.
 * Clicks go straight to the adapter's Listener.
 */
package de.belsanex.busguide.setting.app.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabConfiguration;
import de.belsanex.busguide.setting.app.AppSettingAdapter;

import java.util.List;

/**
 * Below the bar's tabs: the tabs that can be added (while there is room) and the button that
 * brings back the default tabs.
 */
public class TabSettingFooter extends LinearLayout {

    /**
     * The two-argument constructor is the one used when the view is inflated from layout XML.
     */
    public TabSettingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTabs(List<TabConfiguration> tabs, boolean canAdd, AppSettingAdapter.Listener listener) {
        // Clears the old rows first, since the adapter calls this on every bind.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        TextView header = (TextView) inflater.inflate(R.layout.list_item_app_setting_header, this, false);
        header.setText(canAdd ? R.string.app_setting_other_tabs : R.string.app_setting_bar_full);
        addView(header);

        for (TabConfiguration tab : tabs) {
            View row = inflater.inflate(R.layout.list_item_app_setting_tab, this, false);
            new AppSettingAdapter.TabView(row).bind(tab, R.string.app_setting_add, v -> listener.onTabAdded(tab));
            // When the bar is full, the tabs are still listed but their add buttons are hidden.
            row.findViewById(R.id.button).setVisibility(canAdd ? VISIBLE : GONE);
            addView(row);
        }

        View reset = inflater.inflate(R.layout.list_item_app_setting_reset, this, false);
        reset.setOnClickListener(v -> listener.onResetClicked());
        addView(reset);
    }
}
