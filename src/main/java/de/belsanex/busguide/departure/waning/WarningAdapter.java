/*
 * Shows warnings as rows whose title can open and close the warning's text. setList swaps the list
 * and redraws everything. Each ItemView fills the title and text as HTML, hides the arrow and text
 * when the warning has no text, and turns the arrow as its ExpandableLayout opens or closes.
 */
package de.belsanex.busguide.departure.waning;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The warnings of a departure: a title that opens and shuts its text (both may hold HTML).
 */
public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.ItemView> {

    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private List<Warning> list = new ArrayList<>();

    public void setList(List<Warning> list) {
        // The given list itself is kept and not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_departure_warning, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Listens to its own ExpandableLayout so the arrow follows the layout's animation, not just
     * its end state.
     */
    class ItemView extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        TextView title;
        TextView text;
        ImageView icon;
        ExpandableLayout expandableLayout;

        ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, so the rotation works for every warning the holder is
            // later bound to.
            expandableLayout.setOnExpansionUpdateListener(this);
        }

        void onTitleClicked() {
            // Opens a closed layout and closes an open one.
            expandableLayout.toggle();
        }

        /**
         * Rotation is linear in the fraction; halfway through, at 0.5, the arrow stands at 90
         * degrees.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // The arrow turns with the text opening: 0 shut, 180 degrees open.
            icon.setRotation(expansionFraction * 180);
        }

        void bind(Warning warning) {
            // Title and text are both passed as HTML.
            Utils.setHtml(title, warning.getTitle());
            Utils.setHtml(text, warning.getText());
            // Without a text there is nothing to open.
            icon.setVisibility(TextUtils.isEmpty(warning.getText()) ? View.GONE : View.VISIBLE);
            // Both the arrow and the text follow the same empty check, so a row never shows an
            // arrow with nothing to open.
            text.setVisibility(TextUtils.isEmpty(warning.getText()) ? View.GONE : View.VISIBLE);
        }
    }
}
