/*
 * Shows a fixed array of strings as RecyclerView rows and reports the tapped string to a listener.
 * Rows are inflated from one layout, their title view is bound in the holder, and each bind sets
 * the text and a click handler for that position's string.
 */
package de.belsanex.busguide.core.baseclasses;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.util.Arrays;
import java.util.List;

import solid.optional.Optional;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

    private final List<String> data;
    private final Optional<Listener> listener;

    public interface Listener {
        void onClicked(@NonNull String item);
    }

    public StringListAdapter(@NonNull String[] informationItems, @NonNull Listener listener) {
        // Arrays.asList is fixed in size, so the item count never changes after construction.
        this.data = Arrays.asList(informationItems);
        // Optional.of requires a listener here, which is why the click handler's isPresent check
        // is always true for adapters built through this constructor.
        this.listener = Optional.of(listener);
        // Stable ids are just the positions, which holds only because the list cannot be reordered
        // or resized.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more_info, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView title;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(@NonNull String title) {
            this.title.setText(title);
            // The listener is set again on every bind, so a recycled holder reports its current
            // title rather than the one it showed first.
            itemView.setOnClickListener(view -> {
               if(listener.isPresent()) {
                   listener.get().onClicked(title);
               }
            });
        }
    }
}
