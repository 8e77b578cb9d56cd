/*
 * Flattens a list of country groups into one row list for a RecyclerView, a header row per group
 * followed by its countries, and answers SectionIndexer queries for the fast scroller. setData
 * rebuilds three parallel structures in one pass: rows, the groups in order, and the row index of
 * each group's header. Taps on a country row go to the Action1 given at construction.
 */
package de.belsanex.busguide.ticket2.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.lib.newticket.domain.models.Country;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The countries with their calling codes, each group of one initial letter under a header. The
 * groups are the sections of the fast scroller.
 */
public class CallingCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Action1<Country.Item> onItemClick;

    /**
     * Country.Group for a header row, Country.Item for a country row.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Section index i is groups.get(i); getSections hands these objects to the section indicator.
     */
    private final List<Country.Group> groups = new ArrayList<>();
    /**
     * groupPositions.get(i) is the row index of group i's header, ascending, and has the same size
     * as groups.
     */
    private final List<Integer> groupPositions = new ArrayList<>();

    public CallingCodeAdapter(Action1<Country.Item> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setData(List<Country.Group> data) {
        rows.clear();
        groups.clear();
        groupPositions.clear();
        for (Country.Group group : data) {
            groups.add(group);
            // Recorded before the header is added, so it is the header's own index. Example:
            // groups of 2 and 3 countries give positions 0 and 3, and 7 rows in all.
            groupPositions.add(rows.size());
            rows.add(group);
            rows.addAll(group.items());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's class decides its type, so no separate type list is kept.
        return rows.get(position) instanceof Country.Group ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.list_item_calling_code_header, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_calling_code, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).text.setText(((Country.Group) rows.get(position)).title());
        } else {
            Country.Item item = (Country.Item) rows.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.code.setText(item.custom1());
            itemHolder.name.setText(item.name());
            itemHolder.itemView.setOnClickListener(v -> onItemClick.call(item));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Object[] getSections() {
        return groups.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A section index outside 0 to groups minus 1 throws from the list.
        return groupPositions.get(sectionIndex);
    }

    /**
     * The group whose header is the last one at or above the position.
     */
    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Linear walk up the header positions. Example with headers at 0 and 3: position 2 gives
        // 0, positions 3 to 6 give 1; with no groups the result is 0.
        while (section + 1 < groupPositions.size() && groupPositions.get(section + 1) <= position) {
            section++;
        }
        return section;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView name;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
