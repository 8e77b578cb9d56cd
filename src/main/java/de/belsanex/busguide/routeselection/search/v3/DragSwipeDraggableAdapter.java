/*
 * RecyclerView adapter for the route's stop list, which has either two slots (departure,
 * destination) or three (departure, via station, destination), each an Optional<Station>. A row's
 * role comes from its position and from whether a third slot exists, not from the station it
 * holds. Taps, add/remove buttons and the dwell-time label are forwarded to the optional
 * SearchRouteAdapter.Listener. An ItemTouchHelper, started from each row's handle, lets rows be
 * dragged or swiped; onMoveFinished then reports the reordered list.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.widget.RouteLine;
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeHelperCallback;
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeTouchHelperAdapter;
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder;
import de.belsanex.busguide.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solid.optional.Optional;

public class DragSwipeDraggableAdapter extends RecyclerView.Adapter<DragSwipeDraggableAdapter.ViewHolder>
        implements DragSwipeTouchHelperAdapter {

    private Optional<SearchRouteAdapter.Listener> listener = Optional.empty();
    /**
     * Always starts with two empty slots; index 0 is the departure and the last index is the
     * destination.
     */
    private List<Optional<Station>> list = new ArrayList<>();
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Used only by rows bound in the via role; an empty value is shown as 0.
     */
    private Optional<Integer> dwellTime = Optional.empty();

    public DragSwipeDraggableAdapter() {
        list.add(Optional.empty());
        list.add(Optional.empty());
        mItemTouchHelper = new ItemTouchHelper(new DragSwipeHelperCallback(this));
    }

    /**
     * Only acts when there are exactly two slots, so repeated calls never add a second via slot.
     * It inserts at index 1, which moves the destination from 1 to 2; that is why the whole list
     * is refreshed.
     */
    private void addIntermediateStation(){
        if(getItemCount()==2) {
            list.add(1, Optional.empty());
            notifyDataSetChanged();
        }
    }

    private void deleteIntermediateStation(){
        if(hasIntermediateStation()) {
            list.remove(1);
            notifyDataSetChanged();
        }
    }

    /**
     * Three slots is the only case that counts as having a via station.
     */
    private boolean hasIntermediateStation(){
        return getItemCount()==3;
    }

    /**
     * Must be called before dragging can work, since startDrag in ViewHolder.onTouch needs the
     * helper attached to this RecyclerView.
     */
    public void attachToRecyclerView(RecyclerView recyclerView){
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public DragSwipeDraggableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_route_list_item_station, parent, false));
    }

    @Override
    public void onItemDismiss(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        if(listener.isPresent()) listener.get().deleteIntermediateStation();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping exchanges the stations between slots, while the slot roles stay tied to
        // positions. For example, dragging from 0 to 1 makes the old departure the new via or
        // destination.
        try {
            Collections.swap(list, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Returns true even when the swap threw an exception.
        return true;
    }

    @Override
    public void onMoveFinished() {
        if(listener.isPresent()){
            // Passes the adapter's own list object, not a copy, so the listener sees any later
            // changes to it.
            listener.get().onStationListReordered(list);
        }
    }

    public void setDepartureStation(Optional<Station> station){
        list.set(0, station);
        notifyItemChanged(0);
    }

    public void setDestinationStation(Optional<Station> station){
        // With a via slot the destination is at index 2, otherwise at index 1.
        int index = hasIntermediateStation() ? 2 : 1;
        list.set(index, station);
        notifyItemChanged(index);
    }

    public void setDwellTime(Optional<Integer> dwellTime) {
        this.dwellTime = dwellTime;
        // The value is stored in every case but only redrawn when a via row exists; a via row
        // added later picks it up when it is bound.
        if(hasIntermediateStation()) notifyItemChanged(1);
    }

    public void setIntermediateStation(Optional<Station> station){
        if(hasIntermediateStation()){
            list.set(1,station);
            notifyItemChanged(1);
        }else{
            // Without a via slot, the station is inserted at index 1 and the destination moves to
            // index 2.
            list.add(1,station);
            notifyDataSetChanged();
        }
    }

    public void setListener(Optional<SearchRouteAdapter.Listener> listener) {
        this.listener = listener;
    }

    public void showIntermediateStation(boolean show){
        if(show){
            addIntermediateStation();
        }else{
            deleteIntermediateStation();
        }
    }

    private boolean isViaStationEnable(){
        return true;
    }

    /**
     * Row holder that is reused across roles. Each bind method therefore resets click handlers,
     * button type and visibility, line type and labels, so nothing carries over from a previous
     * role.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnTouchListener {

        @BindView(R.id.line) RouteLine line;
        @BindView(android.support.v4.R.id.title) TextView title;
        @BindView(R.id.handle) View handleView;
        @BindView(R.id.add) EditIntermediateButton button;
        @BindView(R.id.dwellTime) TextView setDwellTime;
        @BindView(R.id.divider) View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            handleView.setOnTouchListener(this);
        }

        private void bindDeparture(Optional<Station> station){
            itemView.setOnClickListener(v -> {
                if(listener.isPresent()) listener.get().onSelectDepartureStation();
            });

            if(isViaStationEnable()){
                button.setOnClickListener(view -> {
                    if(listener.isPresent()) listener.get().addIntermediateStation();
                });
                // The add button is hidden once a via station exists, which allows at most one via
                // station.
                button.setVisibility(hasIntermediateStation() ? View.GONE : View.VISIBLE);
                button.setType(EditIntermediateButton.Type.DEPARTURE);
            }else{
                button.setVisibility(View.GONE);
            }

            line.setType(RouteLine.Type.DEPARTURE);

            if(station.isPresent()){
                title.setText(station.get().getFullName());
            }else{
                title.setText("Start wählen");
            }

            // The departure row shows the divider below it and never shows the dwell-time label.
            divider.setVisibility(View.VISIBLE);
            setDwellTime.setVisibility(View.GONE);
        }

        private void bindDestination(Optional<Station> station){
            itemView.setOnClickListener(v -> {
                if(listener.isPresent()) listener.get().onSelectDestinationStation();
            });

            if(isViaStationEnable()){
                button.setOnClickListener(view -> {
                    if(listener.isPresent()) listener.get().addIntermediateStation();
                });
                button.setVisibility(hasIntermediateStation() ? View.GONE : View.VISIBLE);
                button.setType(EditIntermediateButton.Type.DESTINATION);
            }else{
                button.setVisibility(View.GONE);
            }

            line.setType(RouteLine.Type.DESTINATION);

            if(station.isPresent()){
                title.setText(station.get().getFullName());
            }else{
                title.setText("Ziel wählen");
            }

            // The destination row is the last row, so it has no divider.
            divider.setVisibility(View.GONE);
            setDwellTime.setVisibility(View.GONE);
        }

        private void bindIntermediate(Optional<Station> station){
            itemView.setOnClickListener(v -> {
                if(listener.isPresent()) listener.get().onSelectIntermediateStation();
            });

            // In the via role the same button deletes instead of adds, matching the minus shape
            // that EditIntermediateButton draws for INTERMEDIATE.
            button.setOnClickListener(view -> {
                if(listener.isPresent()) listener.get().deleteIntermediateStation();
            });
            button.setVisibility(View.VISIBLE);
            button.setType(EditIntermediateButton.Type.INTERMEDIATE);

            line.setType(RouteLine.Type.INTERMEDIATE);

            if(station.isPresent()){
                title.setText(station.get().getFullName());
            }else{
                title.setText(R.string.select_via_station);
            }

            divider.setVisibility(View.VISIBLE);
            setDwellTime.setVisibility(View.VISIBLE);
            // Zero shows a fixed word instead of minutes, and 15 shows "15 min". The value is
            // captured here and passed to the dwell-time dialog on tap.
            int time = dwellTime.or(0);
            String text =  time == 0? "ohne" : time + " min";
            String html = String.format("Aufenthaltszeit <font color=#1b4b9d>%s</font>", text);
            Utils.setHtml(setDwellTime, html);
            setDwellTime.setOnClickListener(v -> {
                if(listener.isPresent()) listener.get().showDwellTimeDialog(time);
            });
        }

        private int getTextColor(Context context, boolean active){
            return ContextCompat.getColor(context, active ? R.color.trip_station_active : R.color.trip_station_inactive);
        }

        /**
         * The title is colored active only when the slot holds a station. Position 2 is bound only
         * when three slots exist.
         */
        public void bind(Optional<Station> station, int position) {

            this.title.setTextColor(getTextColor(itemView.getContext(), station.isPresent()));

            if(position == 0){
                bindDeparture(station);
            }else if(position == 1){
                if(hasIntermediateStation()){
                    bindIntermediate(station);
                }else{
                    bindDestination(station);
                }
            }else if(position == 2){
                if(hasIntermediateStation()) bindDestination(station);
            }
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_DOWN on the handle starts a drag. Returning false leaves the event
            // unconsumed.
            if(event.getAction() ==  MotionEvent.ACTION_DOWN){
                mItemTouchHelper.startDrag(this);
            }

            return false;
        }
    }
}
