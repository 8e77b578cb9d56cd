/*
 * Adapts a list of TabConfiguration entries into RecyclerView rows and adds one footer row at the
 * end that shows a version string. Positions 0 to size-1 map to the entries and position size is
 * the footer. Each item holder captures the click listener when it is created, so
 * setOnMoreInfoClickListener has to run before the list is laid out. setData swaps the whole list
 * and refreshes every row.
 */
package de.belsanex.busguide.core.appnavigation;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.utils.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for more info tab entries
 */
public class MoreInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Starts empty, so before setData the adapter shows only the footer (count 1).
     */
    private List<TabConfiguration> infos = new ArrayList<>();

    private OnMoreInfoClickListener onMoreInfoClickListener;

    public interface OnMoreInfoClickListener {
        void onClicked(TabConfiguration info);
    }

    /* default */ class MoreInfoItemViewHolder extends RecyclerView.ViewHolder {
        final TextView infoTv;
        /**
         * Reassigned on every bind, so a recycled holder reports the entry it shows now.
         */
        TabConfiguration info;

        /*package*/ MoreInfoItemViewHolder(View view, final OnMoreInfoClickListener infoClickListener) {
            super(view);

            infoTv = view.findViewById(R.id.tv_info);
            // The lambda reads info at click time, not when the holder is built. The listener is
            // captured once here, so later listener changes reach only holders created afterwards.
            view.setOnClickListener(v -> infoClickListener.onClicked(info));
        }

        void setInfo(TabConfiguration info) {
            this.info = info;

            infoTv.setText(info.getTitleId());

            Context context = itemView.getContext();
            Resources resources = itemView.getResources();
            // Tinted entry icon on the left, grey arrow on the right, nothing above or below.
            infoTv.setCompoundDrawablesWithIntrinsicBounds(ColorUtil.colorFilteredDrawable(context, info.getDrawableId()), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_gray_24dp), null);

            // Converted to whole pixels, with the fraction dropped.
            int padding = resources.getDimensionPixelOffset(R.dimen.info_button_padding_left);
            infoTv.setCompoundDrawablePadding(padding);
        }
    }

    /*package*/ class MoreInfoFooterViewHolder extends RecyclerView.ViewHolder {

        /*package*/ MoreInfoFooterViewHolder(View itemView) {
            super(itemView);

            ((TextView) itemView.findViewById(R.id.title)).setText(itemView.getContext().getString(R.string.text_version_format, "3.1.107"));
        }
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void setData(List<TabConfiguration> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    /*package*/ void setOnMoreInfoClickListener(OnMoreInfoClickListener listener) {
        onMoreInfoClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer. With 3 entries this gives 4 rows and the footer sits at
        // position 3.
        return infos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 4 rows, position 3 gives 3 + 1 == 4.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding because its text is set in its constructor.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((MoreInfoItemViewHolder) holder).setInfo(infos.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_FOOTER is built as an item row.
        if (viewType == TYPE_FOOTER) {
            return new MoreInfoFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_version, parent, false));
        } else {
            return new MoreInfoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more_info, parent, false), onMoreInfoClickListener);
        }
    }
}
