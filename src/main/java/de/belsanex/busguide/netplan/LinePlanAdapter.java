/*
 * A RecyclerView adapter for line plans: one row per plan and, after them, a footer with the
 * newest plan date. getItemCount and getItemViewType together put the footer at position size, and
 * only when the list is not empty. A click on a row goes to the listener set through setListener,
 * which is read at click time.
 */
package de.belsanex.busguide.netplan;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The line plans, one row each, and a footer with the date of the newest plan.
 */
public class LinePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public interface Listener {
        void onLinePlanClicked(LinePlan linePlan);
    }

    private List<LinePlan> linePlans = new ArrayList<>();
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null empties the list.
     */
    public void setList(List<LinePlan> linePlans) {
        // The given list is kept by reference, not copied.
        this.linePlans = linePlans != null ? linePlans : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three plans give four items, with rows at positions 0 to 2 and the footer at 3. An empty
        // list gives none, so the footer never calls linePlans.get(0) on an empty list.
        return linePlans.isEmpty() ? 0 : linePlans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == linePlans.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterView(inflater.inflate(R.layout.list_item_version, parent, false));
        }
        return new ItemView(inflater.inflate(R.layout.list_item_line_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemView) {
            ((ItemView) holder).bind(linePlans.get(position));
        } else {
            // Keeps the first date and replaces it only with a strictly later one, so among equal
            // dates the first wins; every plan needs a non-null date here.
            Date newest = linePlans.get(0).date();
            for (LinePlan linePlan : linePlans) {
                if (linePlan.date().after(newest)) {
                    newest = linePlan.date();
                }
            }
            ((FooterView) holder).title.setText(holder.itemView.getContext()
                    .getString(R.string.line_plan_date, DateFormat.getDateInstance(DateFormat.MEDIUM).format(newest)));
        }
    }

    class ItemView extends RecyclerView.ViewHolder {
        TextView title;

        ItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(LinePlan linePlan) {
            title.setText(linePlan.title());
            // listener is read on click, so a listener set after binding still receives the click;
            // with none set, the click does nothing.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLinePlanClicked(linePlan);
                }
            });
        }
    }

    class FooterView extends RecyclerView.ViewHolder {
        TextView title;

        FooterView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
