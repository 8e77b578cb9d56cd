/*
 * Shows the tab settings as two rows of an outer list. Row 0 holds a nested RecyclerView whose
 * TabAdapter lists the chosen tabs, and row 1 holds a TabSettingFooter built from the other tabs.
 * Both inner views read this adapter's fields, so setData plus a rebind refreshes them. A drag,
 * run by an ItemTouchHelper with DragCallback, reorders the chosen list in place and reports the
 * whole order when the row is let go.
 */
package de.belsanex.busguide.setting.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabConfiguration;
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder;
import de.belsanex.busguide.setting.app.tab.TabSettingFooter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app settings: first the tabs of the bottom bar (drag to reorder, remove), then the footer with
 * the tabs that can be added and the reset.
 */
public class AppSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every user change; the adapter saves nothing itself and changes its list order only
     * during a drag.
     */
    public interface Listener {
        void onTabsMoved(List<TabConfiguration> tabs);

        void onTabRemoved(TabConfiguration tab);

        void onTabAdded(TabConfiguration tab);

        void onResetClicked();
    }

    private static final int TYPE_LIST = 0;
    private static final int TYPE_FOOTER = 1;

    private final Listener listener;
    /**
     * Final because the nested TabAdapter and DragCallback read and swap this same list, so
     * setData refills it instead of replacing it.
     */
    private final List<TabConfiguration> chosen = new ArrayList<>();
    private List<TabConfiguration> others = new ArrayList<>();
    /**
     * Whether the bar has room for another tab; it sets the footer header and whether the add
     * buttons show.
     */
    private boolean canAdd;

    public AppSettingAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Rebinding both rows rebuilds the footer and refreshes the nested list.
     */
    public void setData(List<TabConfiguration> chosen, List<TabConfiguration> others, boolean canAdd) {
        this.chosen.clear();
        this.chosen.addAll(chosen);
        this.others = others;
        this.canAdd = canAdd;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always two rows, the chosen-tab list and the footer, whatever the list sizes; an empty
        // chosen list still gives a list row with no entries.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LIST : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LIST) {
            return new ListView(inflater.inflate(R.layout.list_item_app_setting_tabs, parent, false));
        }
        return new FooterView(inflater.inflate(R.layout.list_item_app_setting_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list row only refreshes its inner adapter, which already reads chosen; the footer
        // rebuilds all of its child views.
        if (holder instanceof ListView) {
            ((ListView) holder).recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            ((FooterView) holder).footer.setTabs(others, canAdd, listener);
        }
    }

    class ListView extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ListView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inner list gets its adapter and drag helper once, when the holder is created,
            // not on each bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(new TabAdapter());
            new ItemTouchHelper(new DragCallback()).attachToRecyclerView(recyclerView);
        }
    }

    class FooterView extends RecyclerView.ViewHolder {
        TabSettingFooter footer;

        FooterView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class TabAdapter extends RecyclerView.Adapter<TabView> {
        @Override
        public TabView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TabView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_setting_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(TabView holder, int position) {
            TabConfiguration tab = chosen.get(position);
            // The click captures the tab itself rather than its position, so it still names the
            // right tab after a drag has moved the row.
            holder.bind(tab, R.string.app_setting_remove, v -> listener.onTabRemoved(tab));
        }

        @Override
        public int getItemCount() {
            return chosen.size();
        }
    }

    /**
     * A row of a tab: its icon, its name and one action (remove, or add in the footer).
     */
    public static class TabView extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public TabView(View view) {
            super(view);
        }

        /**
         * Shared by the chosen rows and the footer rows; actionText is a string resource id, and
         * the views are looked up on every bind.
         */
        public void bind(TabConfiguration tab, int actionText, View.OnClickListener action) {
            ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(tab.getTabDrawableId());
            ((TextView) itemView.findViewById(R.id.title)).setText(tab.getTabTitleId());
            Button button = itemView.findViewById(R.id.button);
            button.setText(actionText);
            button.setOnClickListener(action);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.6f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
        }
    }

    /**
     * Dragging a tab row moves it; when it is let go, the new order is handed on.
     */
    private class DragCallback extends ItemTouchHelper.SimpleCallback {

        DragCallback() {
            // Drag is limited to up and down; swipe directions 0 turn swiping off, so onSwiped is
            // never called.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // Example: with chosen [A, B, C], dragging A one slot down swaps it to [B, A, C], and
            // the inner list moves row 0 to 1. Nothing is saved at this point.
            Collections.swap(chosen, from.getAdapterPosition(), to.getAdapterPosition());
            recyclerView.getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper passes null when a drag ends, which the instanceof test skips; the
            // row is restored in clearView.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
            // Runs after every release, whether or not the row moved; a copy is handed on, so the
            // listener's list does not share storage with chosen.
            listener.onTabsMoved(new ArrayList<>(chosen));
        }
    }
}
