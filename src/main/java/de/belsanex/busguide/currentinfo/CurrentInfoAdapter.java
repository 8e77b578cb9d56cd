/*
 * RecyclerView adapter that shows a list of CurrentInfo items, one row per item, and reports the
 * tapped row's item to a Listener. setList swaps the backing list and redraws every row. Each
 * holder keeps the item it last bound, so the click handler reports what is on screen.
 */
package de.belsanex.busguide.currentinfo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the current-information list: publication date, title and subtitle; a tap opens the
 * notice.
 */
public class CurrentInfoAdapter extends RecyclerView.Adapter<CurrentInfoAdapter.ItemView> {

    public interface Listener {
        void onCurrentInfoClicked(CurrentInfo currentInfo);
    }

    private final Listener listener;
    /**
     * Starts empty, so getItemCount returns 0 before the first setList.
     */
    private List<CurrentInfo> list = new ArrayList<>();

    public CurrentInfoAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<CurrentInfo> list) {
        // The caller's list is kept, not copied. Changing it later without calling setList again
        // leaves the rows out of step with it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_current_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.setCurrentInfo(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemView extends RecyclerView.ViewHolder {
        TextView title;
        TextView subTitle;
        TextView date;
        private CurrentInfo currentInfo;

        ItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The lambda reads currentInfo at tap time, so a recycled holder reports its newly
            // bound item, not the one it was created for.
            view.setOnClickListener(v -> listener.onCurrentInfoClicked(currentInfo));
        }

        void setCurrentInfo(CurrentInfo currentInfo) {
            this.currentInfo = currentInfo;
            title.setText(currentInfo.title());
            subTitle.setText(currentInfo.subTitle());
            date.setText(currentInfo.dateString());
        }
    }
}
