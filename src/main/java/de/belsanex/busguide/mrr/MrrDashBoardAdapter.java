/*
 * Turns rental bikes, the user's own bikes, a location state and a login flag into one flat list
 * of typed rows for a RecyclerView. setData builds the Item list, getItemViewType reads each row's
 * type tag, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * the three row kinds that carry data. logout rewrites the current list into its logged-out shape
 * without new data. Click handlers in the holders call the one optional Listener.
 */
package de.belsanex.busguide.mrr;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

public class MrrDashBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants double as RecyclerView view types; each is distinct and has a case in
     * onCreateViewHolder, which throws for any other value.
     */
    private static final int TYPE_BIKE_HEADER = 5;
    private static final int TYPE_BIKE_ITEM = 6;
    private static final int TYPE_BIKE_EMPTY = 7;
    private static final int TYPE_SHOW_ALL_BUTTON = 8;
    private static final int TYPE_ACCOUNT_HEADER = 9;
    private static final int TYPE_LOGIN = 10;
    private static final int TYPE_LOGOUT = 11;
    private static final int TYPE_LOCATION_SETTING = 12;

    private static final int TYPE_ENTER_NUMBER_BUTTON = 1;

    private static final int TYPE_MY_BIKE_HEADER = 2;
    private static final int TYPE_MY_BIKE_ITEM = 3;

    private static final int TYPE_MY_BIKE_EMPTY = 4;

    /**
     * Replaced as a whole by setData and logout, never edited in place, and each replacement is
     * followed by notifyDataSetChanged.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * Starts as Optional.empty(). Every click handler checks isPresent before get, so taps before
     * setListener do nothing.
     */
    private Optional<Listener> listener = Optional.empty();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The tag stored on the Item decides which holder each position gets, so row order comes
        // entirely from setData or logout.
        return items.get(position).type;
    }

    /**
     * Removes the account header, logout, enter-number and every my-bike row, keeps the rest in
     * order, then appends a new account header and a login row. Example: [enter number, my-bike
     * header, 1 bike, bike header, 3 bikes, show all, account header, logout] becomes [bike
     * header, 3 bikes, show all, account header, login].
     */
    public void logout() {
        items = Stream.stream(items).filter(item -> 
                item.type != TYPE_LOGOUT &&
                        item.type != TYPE_ACCOUNT_HEADER &&
                        item.type != TYPE_ENTER_NUMBER_BUTTON &&
                        item.type != TYPE_MY_BIKE_HEADER &&
                        item.type != TYPE_MY_BIKE_ITEM &&
                        item.type != TYPE_MY_BIKE_EMPTY)
                .merge(Stream.of(
                    new Item(TYPE_ACCOUNT_HEADER),
                    new Item(TYPE_LOGIN)))
                .collect(ToList.toList());
        // The whole list object changed, so every visible row is rebound against it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only bike, my-bike and location-setting rows carry per-item data; headers, buttons and
        // empty rows get all their content in their constructors. The casts hold because
        // onCreateViewHolder creates exactly that holder class for these types.
        int viewType = getItemViewType(position);

        if (TYPE_BIKE_ITEM == viewType) {
            ListItem listItem = (ListItem) holder;
            listItem.bind(items.get(position).rentalBike);
        } else if (TYPE_MY_BIKE_ITEM == viewType) {
            MyBikeItem listItem = (MyBikeItem) holder;
            listItem.bind(items.get(position).myBike);
        } else if (TYPE_LOCATION_SETTING == viewType) {
            LocationSettingButton locationSettingButton = (LocationSettingButton) holder;
            locationSettingButton.bind(items.get(position).locationState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types and AccountHeader share list_item_mrr_header, and ShowAllButton and
        // LocationSettingButton share list_item_mrr_button; the holder class, not the layout, sets
        // their text. Passing false leaves attaching to RecyclerView.
        switch (viewType) {
            case TYPE_ENTER_NUMBER_BUTTON:
                return new EnterNumberButton(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_button_with_header, parent, false));
            case TYPE_MY_BIKE_HEADER:
                return new MyBikeHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_header, parent, false));
            case TYPE_MY_BIKE_ITEM:
                return new MyBikeItem(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_my_bike, parent, false));
            // Both empty types share one holder with no fields, binding or clicks.
            case TYPE_MY_BIKE_EMPTY:
            case TYPE_BIKE_EMPTY:
                return new EmptyView(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_empty, parent, false));
            case TYPE_BIKE_HEADER:
                return new ListHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_header, parent, false));
            case TYPE_BIKE_ITEM:
                return new ListItem(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_rental_bikes, parent, false));
            case TYPE_SHOW_ALL_BUTTON:
                return new ShowAllButton(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_button, parent, false));
            case TYPE_ACCOUNT_HEADER:
                return new AccountHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_header, parent, false));
            case TYPE_LOGIN:
                return new LoginView(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_login, parent, false));
            case TYPE_LOGOUT:
                return new LogoutView(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_logout, parent, false));
            case TYPE_LOCATION_SETTING:
                return new LocationSettingButton(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_mrr_button, parent, false));
            default:
                throw new IllegalStateException("Unknown viewType " + viewType);
        }
    }

    /**
     * isLoggedIn gates the enter-number, my-bike header and my-bike rows; the location state gates
     * the rental-bike rows and picks between the location-setting row and the show-all button;
     * login or logout follows the account header.
     */
    public void setData(List<RentalBike> rentalBikes, app.location.state.LocationState locationState, List<MyBike> myBikes, boolean isLoggedIn) {
        // The isLoggedIn filter sits after the my-bike merges, so it drops that whole leading
        // block. The bike header lies outside the isIdle filter and is always added; at most three
        // bikes follow, and the empty row appears only when the full rentalBikes list is empty.
        // Example: logged in, 2 own bikes, 5 rental bikes, idle gives 11 rows: enter number,
        // my-bike header, 2 bikes, bike header, 3 bikes, show all, account header, logout. Logged
        // out and not idle gives bike header, location setting, account header, login.
        items = Stream.of(
                new Item(TYPE_ENTER_NUMBER_BUTTON),
                new Item(TYPE_MY_BIKE_HEADER))
                .merge(Stream.stream(myBikes)
                        .map(myBike -> new Item(myBike)))
                .merge(Stream.of(new Item(TYPE_MY_BIKE_EMPTY))
                        .filter(item -> myBikes.size() == 0))
                .filter(item -> isLoggedIn)
                
                .merge(Stream.of(new Item(TYPE_BIKE_HEADER))
                        .merge(Stream.stream(rentalBikes)
                                .take(3)
                                .map(rentalBike -> new Item(rentalBike))
                                .merge(Stream.of(new Item(TYPE_BIKE_EMPTY))
                                        .filter(item -> rentalBikes.size() == 0))
                                .filter(item -> locationState.isIdle())))

                .merge(Stream.of(new Item(TYPE_LOCATION_SETTING, locationState))
                        .filter(item -> !locationState.isIdle()))
                .merge(Stream.of(new Item(TYPE_SHOW_ALL_BUTTON))
                        .filter(item -> locationState.isIdle()))
                .merge(Stream.of(new Item(TYPE_ACCOUNT_HEADER)))
                .merge(Stream.of(new Item(TYPE_LOGIN))
                        .filter(item -> !isLoggedIn))
                .merge(Stream.of(new Item(TYPE_LOGOUT))
                        .filter(item -> isLoggedIn))
                .collect(ToList.toList());
        // Needed after replacing items, since RecyclerView would otherwise keep the old count and
        // types.
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; the click lambdas read this field at click time, so rows
     * already on screen use the new one.
     */
    public void setListener(Listener listener) {
        this.listener = Optional.of(listener);
    }

    /**
     * One row: type selects the holder, and at most one payload field is set, the one matching
     * that type; the others stay null.
     */
    class Item {

        app.location.state.LocationState locationState;
        int type;
        RentalBike rentalBike;
        MyBike myBike;

        public Item(int type) {
            this.type = type;
        }

        /**
         * Used only for the location-setting row, whose holder reads the state to pick its label
         * and click action.
         */
        public Item(int type, app.location.state.LocationState locationState) {
            this.type = type;
            this.locationState = locationState;
        }

        public Item(RentalBike rentalBike) {
            this.type = TYPE_BIKE_ITEM;
            this.rentalBike = rentalBike;
        }

        public Item(MyBike myBike) {
            this.type = TYPE_MY_BIKE_ITEM;
            this.myBike = myBike;
        }

    }

    /**
     * Header above the rental bikes; its text is set once here, and onBindViewHolder does nothing
     * for this type.
     */
    class ListHeader extends RecyclerView.ViewHolder {

        TextView title;

        public ListHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);

            title.setText(R.string.around_location);
        }
    }

    class MyBikeHeader extends RecyclerView.ViewHolder {

        TextView title;

        public MyBikeHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);

            title.setText(R.string.my_bikes);
        }
    }

    /**
     * Label and click handler are set once at creation; the handler sits on the row's root view.
     */
    class EnterNumberButton extends RecyclerView.ViewHolder {

        Button button;

        public EnterNumberButton(View view) {
            super(view);
            ButterKnife.bind(this, view);

            button.setText(R.string.enter_number);
            view.setOnClickListener(v -> {
                if (listener.isPresent()) {
                    listener.get().onEnterNumberClicked();
                }
            });
        }
        
    }

    /**
     * Has no fields or binding; the inflated layout is all it shows.
     */
    class EmptyView extends RecyclerView.ViewHolder {

        public EmptyView(View view) {
            super(view);
        }
    }

    class ListItem extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView subtitle;
        TextView distance;

        public ListItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The listener is set on every bind because the holder is reused for other bikes and the
         * lambda captures this item.
         */
        public void bind(RentalBike item) {
            itemView.setOnClickListener(view -> {
                if (listener.isPresent()) {
                    listener.get().onRentalBikeClicked(item);
                }
            });

            title.setText(item.name());

            // A null count hides the subtitle; 1 uses the singular string, and any other count, 0
            // included, fills the plural string. Example: 4 is formatted into availability_bikes.
            // VISIBLE is set again because a reused holder may have hidden it.
            Integer available = item.available();
            if (available == null) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                if (available == 1) {
                    subtitle.setText(itemView.getResources().getString(R.string.availability_bike));
                } else {
                    subtitle.setText(itemView.getResources().getString(R.string.availability_bikes, available));
                }
            }
            distance.setVisibility(View.VISIBLE);
            distance.setText(DistanceUtil.getFormat(item.distance()));
            icon.setImageResource(R.drawable.marker_metropolrad_ruhr);
        }
    }

    class MyBikeItem extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;

        public MyBikeItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Title is the bike type group name and subtitle the bike number inside bike_number; the
         * listener is reset each bind for the same reuse reason as ListItem.
         */
        public void bind(MyBike myBike) {
            title.setText(myBike.bikeTypeGroupName());
            subtitle.setText(itemView.getResources().getString(R.string.bike_number, myBike.bike()));
            itemView.setOnClickListener(view -> {
                if (listener.isPresent()) {
                    listener.get().onMyBikeClicked(myBike);
                }
            });
        }

    }

    class LocationSettingButton extends RecyclerView.ViewHolder {

        Button button;

        public LocationSettingButton(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Disabled location takes precedence over denied permission. If the state is neither, no
         * branch runs, so the holder keeps any label and listener from an earlier bind, or none on
         * its first bind.
         */
        public void bind(app.location.state.LocationState locationState) {
            if (locationState.isDisabled()) {
                button.setText(R.string.title_enable_gps);
                itemView.setOnClickListener(view -> {
                    if (listener.isPresent()) {
                        listener.get().onLocationSettingClicked();
                    }
                });

            } else if (locationState.isPermissionDenied()) {
                button.setText(R.string.title_enable_location_permission);
                itemView.setOnClickListener(view -> {
                    if (listener.isPresent()) {
                        listener.get().onPermissionDeniedClicked();
                    }
                });
            }
        }
    }

    class ShowAllButton extends RecyclerView.ViewHolder {

        Button button;

        public ShowAllButton(View view) {
            super(view);
            ButterKnife.bind(this, view);

            button.setText(R.string.show_all);
            view.setOnClickListener(v -> {
                if (listener.isPresent()) {
                    listener.get().onShowAllClicked();
                }
            });
        }
        
    }

    class AccountHeader extends RecyclerView.ViewHolder {

        TextView title;

        public AccountHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);

            title.setText(R.string.mrr_account);
        }
    }

    /**
     * Its login, register and registerEvag methods are called from the click listeners its binding
     * attaches during ButterKnife.bind; registerEvag holds that view so the constructor can hide
     * it.
     */
    class LoginView extends RecyclerView.ViewHolder {

        View registerEvag;

        public LoginView(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The extra registration button is not shown.
            registerEvag.setVisibility(View.GONE);
        }

        public void login() {
            if (listener.isPresent()) {
                listener.get().onLoginClicked();
            }
        }

        public void register() {
            if (listener.isPresent()) {
                listener.get().onRegisterClicked();
            }
        }

        public void registerEvag() {
            if (listener.isPresent()) {
                listener.get().onRegisterEvagUserClicked();
            }
        }
    }

    /**
     * Carries only a logout action, wired by its binding to the row's logout view.
     */
    class LogoutView extends RecyclerView.ViewHolder {

        public LogoutView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void logout() {
            if (listener.isPresent()) {
                listener.get().onLogoutClicked();
            }
        }
    }

    /**
     * Callbacks for every clickable row; the RentalBike and MyBike callbacks receive the item the
     * row was last bound to.
     */
    public interface Listener {

        void onRentalBikeClicked(RentalBike item);

        void onMyBikeClicked(MyBike item);

        void onShowAllClicked();

        void onLocationSettingClicked();

        void onPermissionDeniedClicked();

        void onLoginClicked();

        void onRegisterClicked();

        void onRegisterEvagUserClicked();

        void onLogoutClicked();

        void onEnterNumberClicked();

    }

}
