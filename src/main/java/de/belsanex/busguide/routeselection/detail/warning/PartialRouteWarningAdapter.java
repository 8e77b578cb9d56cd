/*
 * Feeds a RecyclerView with a flat list of rows built from top-level warnings and from partial
 * routes, each route followed by its own warnings and infos. setList builds the Item list and
 * refreshes the view. getItemViewType picks a row type from whichever Item field is set,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Warnings and
 * infos share one layout and holder and differ only in icon and tint. A row's body expands and
 * collapses when its header is clicked.
 */
package de.belsanex.busguide.routeselection.detail.warning;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import solid.collectors.ToList;
import solid.stream.Stream;

public class PartialRouteWarningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Item> list = new ArrayList<>();

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_WARNING = 1;
    private static final int TYPE_INFO = 2;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in field order, so an Item with partialRoute set is a title even if
        // another field is set. An Item with no field set throws.
        Item item = list.get(position);
        if (item.partialRoute != null) {
            return TYPE_TITLE;
        } else if (item.warning != null) {
            return TYPE_WARNING;
        } else if (item.info != null) {
            return TYPE_INFO;
        } else {
            throw new IllegalStateException("Unknown type on position " + position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, which RecyclerView took from getItemViewType.
        // Warning and info rows share WarningViewHolder and differ only in the isWarning flag
        // passed to bind.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                ((TitleViewHolder) holder).bind(list.get(position).partialRoute);
                break;
            case TYPE_WARNING:
                ((WarningViewHolder) holder).bind(list.get(position).warning, true);
                break;
            case TYPE_INFO:
                ((WarningViewHolder) holder).bind(list.get(position).info, false);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Warning and info types both map to WarningViewHolder with the same layout.
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_partial_route_warning_title, parent, false));
        } else if (TYPE_WARNING == viewType || TYPE_INFO == viewType) {
            return new WarningViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_warnig, parent, false));
        } else {
            throw new IllegalStateException("Unknown view type " + viewType);
        }
    }

    /**
     * Builds the rows with the top-level warnings first, then for each route its title row, its
     * warnings and then its infos. For example, warnings [W1] and one route R1 with warnings [A]
     * and infos [B] give W1, R1, A, B. A null list or null sublist is skipped. Empty lists still
     * replace the old rows with an empty list.
     */
    public void setList(List<Warning> warnings, List<PartialRoute> partialRoutes) {

        Stream<Item> nextStream = null;
        if (warnings != null) {
            nextStream = Stream.stream(warnings)
                    .map(warning -> new Item(warning, null));
        }

        if (partialRoutes != null) {
            // each partial route is followed by its own warnings and infos
            Stream<Item> itemStream = Stream.stream(partialRoutes)
                    .flatMap(partialRoute -> {
                        Stream<Item> items = Stream.of(new Item(partialRoute));
                        if (partialRoute.getWarningsNew() != null) {
                            items = items.merge(Stream.stream(partialRoute.getWarningsNew())
                                    .map(warning -> new Item(warning, null)));
                        }
                        if (partialRoute.getInfosNew() != null) {
                            items = items.merge(Stream.stream(partialRoute.getInfosNew())
                                    .map(info -> new Item(null, info)));
                        }
                        return items;
                    });

            if (nextStream != null) {
                nextStream = nextStream.merge(itemStream);
            } else {
                nextStream = itemStream;
            }
        }

        // nextStream stays null only when both inputs are null; then the old rows and display are
        // kept unchanged.
        if (nextStream != null) {
            list = nextStream.collect(ToList.toList());
            notifyDataSetChanged();
        }
    }

    /**
     * A single row. getItemViewType decides its type by which field is non-null, and infos use the
     * same Warning type as warnings.
     */
    class Item {
        PartialRoute partialRoute;
        Warning warning;
        Warning info;

        public Item(PartialRoute partialRoute) {
            this.partialRoute = partialRoute;
        }


        public Item(Warning warning, Warning info) {
            this.warning = warning;
            this.info = info;
        }
    }

    /**
     * Listens to its own expandable layout so that the arrow icon turns as the body opens or
     * closes.
     */
    class WarningViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

        ExpandableLayout expandableLayout;
        TextView title;
        TextView text;
        ImageView icon;
        ImageView image;

        public WarningViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, because expandableLayout is null until then.
            expandableLayout.setOnExpansionUpdateListener(this);
        }

        public void onTitleClicked() {
            expandableLayout.toggle();
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // The arrow angle follows the expansion: 0 when collapsed, 90 degrees at fraction 0.5,
            // and 180 when fully open.
            icon.setRotation(expansionFraction * 180);
        }

        void bind(Warning warning, boolean isWarning) {
            Utils.setHtml(title, warning.getTitle());
            Utils.setHtml(text, warning.getText());
            // When the text is empty, both the body and the expand arrow are hidden, leaving only
            // the title visible.
            icon.setVisibility(TextUtils.isEmpty(warning.getText()) ? View.GONE : View.VISIBLE);
            text.setVisibility(TextUtils.isEmpty(warning.getText()) ? View.GONE : View.VISIBLE);
            // Warnings get the warning icon tinted warning_red, and infos get the info icon tinted
            // main_color. ImageViewCompat applies the tint on older platform versions too.
            image.setImageResource(isWarning ? R.drawable.ic_warning_24dp : R.drawable.round_info_white_24);
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), isWarning ? R.color.warning_red : R.color.main_color)));

        }

    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TransportTypeImageView icon;
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(PartialRoute partialRoute) {
            icon.setType(partialRoute.getType());
            // Bus-on-demand routes show a fixed string instead of the line name and direction.
            if (partialRoute.isBusOnDemand()) {
                title.setText(itemView.getContext().getString(R.string.sw_car));
            } else {
                title.setText(itemView.getContext().getString(R.string.title_line_direction_format, partialRoute.getLineName(), partialRoute.getLineDirection()));
            }
        }

    }

}
