/*
 * Builds the single scrolling list of a ticket's option rows and acts as the presenter's view for
 * it. Each show call puts the rows of one section into a sorted map keyed by the section constants
 * below, then flattens every section in key order into the adapter, so the screen order never
 * depends on the order of the calls. Row renderers report taps back here through the listener
 * interfaces. Picks that need another screen open it through the fragment's tab container, and all
 * other taps go straight to the presenter.
 */
package de.belsanex.busguide.ticket2.tag;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneListFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;

import app.presenter.TicketDetailPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import de.belsanex.lib.bikebox.domain.places.BookPeriod;

/**
 * The rows of a ticket's options, as TicketDetailPresenter shows them, in one list: the ticket,
 * then each input in a fixed order. Shared by the plain option screen and the pages of a ticket
 * with tabs; each row's taps go back to the presenter or open the screen that picks the value.
 */
public class TicketTagList implements TicketDetailPresenter.TicketDetailView, TicketTagListener,
        TicketTagBikeBoxItemRenderer.Listener, TicketTagBikeBoxCheckBoxRenderer.Listener {

    /**
     * Section keys: the rows map is a TreeMap, so these numbers alone set the top-to-bottom order
     * on screen. A new section slots in by its number, whenever it is shown.
     */
    private static final int HEADER = 0;
    private static final int START_STOP = 1;
    private static final int START_ZONE = 2;
    private static final int SECOND_ZONE = 3;
    private static final int RELATION = 4;
    private static final int REGION = 5;
    private static final int START_WABE = 6;
    private static final int DESTINATION_WABE = 7;
    private static final int DAY = 8;
    private static final int START_DAY = 9;
    private static final int MONTH = 10;
    private static final int OPTIONS = 11;
    private static final int BIKE_BOX_PLACE = 12;
    private static final int BIKE_BOXES = 13;
    private static final int BOOK_PERIODS = 14;
    private static final int TERMS = 15;
    private static final int DESCRIPTION = 16;

    private final TabFragment fragment;
    private final TicketDetailPresenter presenter;
    private final View loading;
    private final RendererAdapter adapter = new RendererAdapter();
    /**
     * Rows per section key. A section with no rows is removed rather than kept empty, so the flat
     * list holds only rows that are present.
     */
    private final TreeMap<Integer, List<RendererAdapter.Item>> rows = new TreeMap<>();

    /**
     * One factory per row type, each registered with the adapter in the constructor. The header
     * factory also builds the persons, relation and region titles, the bike box place row and the
     * description row. The choice factory is shared by persons, zone relations and booking
     * periods; onChoiceClick tells their taps apart by the type of the value.
     */
    private final RendererAdapter.RendererItemFactory<Pair<String, String>> header;
    private final RendererAdapter.RendererItemFactory<State<TarifStation>> startStation;
    private final RendererAdapter.RendererItemFactory<State<TarifZone>> startZone;
    private final RendererAdapter.RendererItemFactory<State<TarifZone>> secondZone;
    private final RendererAdapter.RendererItemFactory<State<TarifStation>> startWabe;
    private final RendererAdapter.RendererItemFactory<State<TarifStation>> destinationWabe;
    private final RendererAdapter.RendererItemFactory<State<Date>> day;
    private final RendererAdapter.RendererItemFactory<State<Date>> startDay;
    private final RendererAdapter.RendererItemFactory<State<Date>> month;
    private final RendererAdapter.RendererItemFactory<Region> region;
    private final RendererAdapter.RendererItemFactory<TicketTagChoiceRenderer.Choice> choice;
    private final RendererAdapter.RendererItemFactory<TicketDetailPresenter.BikeBoxItem> bikeBox;
    private final RendererAdapter.RendererItemFactory<TicketDetailPresenter.BikeBoxCheckState> terms;

    /**
     * Registers every renderer with the adapter before the adapter is attached, and gives
     * renderers that report taps this object as their listener. The RecyclerView is only set up
     * here and is not kept.
     */
    public TicketTagList(TabFragment fragment, RecyclerView list, View loading, TicketDetailPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
        this.loading = loading;
        header = adapter.addRenderer(TicketTagHeaderRenderer::new);
        startStation = adapter.addRenderer(() -> new TicketTagStartStationRenderer(this));
        startZone = adapter.addRenderer(() -> new TicketTagStartZoneRenderer(this));
        secondZone = adapter.addRenderer(() -> new TicketTagSecondZoneRenderer(this));
        startWabe = adapter.addRenderer(() -> new TicketTagStartWabeRenderer(this));
        destinationWabe = adapter.addRenderer(() -> new TicketTagDestinationWabeRenderer(this));
        day = adapter.addRenderer(TicketTagDayRenderer::new);
        startDay = adapter.addRenderer(() -> new TicketTagStartDayRenderer(this));
        month = adapter.addRenderer(() -> new TicketTagMonthRenderer(this));
        region = adapter.addRenderer(() -> new TicketTagRegionRenderer(this));
        choice = adapter.addRenderer(() -> new TicketTagChoiceRenderer(this));
        bikeBox = adapter.addRenderer(() -> new TicketTagBikeBoxItemRenderer(this));
        terms = adapter.addRenderer(() -> new TicketTagBikeBoxCheckBoxRenderer(this));
        list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Package-private entry used by the fragments to fill the HEADER section with the ticket's
     * name and description.
     */
    void showTicket(Ticket ticket) {
        set(HEADER, header.create(new Pair<>(ticket.name(), ticket.description())));
    }

    /**
     * A null item clears the section, because it becomes an empty list and the list overload
     * removes empty sections.
     */
    private void set(int section, RendererAdapter.Item item) {
        set(section, item == null ? Collections.emptyList() : Collections.singletonList(item));
    }

    /**
     * Rebuilds the full flat list on every call. For example, with HEADER holding 1 row and
     * OPTIONS holding 3 (its title plus 2 choices), the adapter gets 4 items: the header first,
     * then the options block.
     */
    private void set(int section, List<RendererAdapter.Item> items) {
        if (items.isEmpty()) {
            rows.remove(section);
        } else {
            rows.put(section, items);
        }
        List<RendererAdapter.Item> all = new ArrayList<>();
        for (List<RendererAdapter.Item> sectionRows : rows.values()) {
            all.addAll(sectionRows);
        }
        adapter.setData(all);
    }

    /**
     * Resolves string resources through the fragment, so the fragment must be attached when a
     * row's text is built.
     */
    private String text(int id) {
        return fragment.getString(id);
    }

    @Override
    public void showStartZone(State<TarifZone> zoneState) {
        set(START_ZONE, startZone.create(zoneState));
    }

    @Override
    public void showStartStation(State<TarifStation> stationState) {
        set(START_STOP, startStation.create(stationState));
    }

    @Override
    public void showDestinationWabe(State<TarifStation> wabeState) {
        set(DESTINATION_WABE, destinationWabe.create(wabeState));
    }

    @Override
    public void showStartDay(State<Date> startDayState) {
        set(START_DAY, startDay.create(startDayState));
    }

    @Override
    public void showDay(State<Date> dayState) {
        set(DAY, day.create(dayState));
    }

    @Override
    public void showStartWabe(State<TarifStation> wabeState) {
        set(START_WABE, startWabe.create(wabeState));
    }

    @Override
    public void showSecondZone(State<TarifZone> secondZoneState) {
        set(SECOND_ZONE, secondZone.create(secondZoneState));
    }

    @Override
    public void showMonth(State<Date> monthState) {
        set(MONTH, month.create(monthState));
    }

    @Override
    public void showOptionsView(List<TicketDetailPresenter.TicketOptionItem> items) {
        // The options section is a "persons" title row followed by one choice row per option.
        List<RendererAdapter.Item> options = new ArrayList<>();
        options.add(header.create(new Pair<>(text(R.string.ticket_persons), null)));
        for (TicketDetailPresenter.TicketOptionItem item : items) {
            // Formats with the German locale, so a price of 2.5 shows as "(2,50 €)", with a
            // decimal comma and two places.
            options.add(choice.create(new TicketTagChoiceRenderer.Choice(String.format(Locale.GERMANY, "%s (%.2f €)",
                    item.option.value(), item.option.price()), item.selected, item.option)));
        }
        set(OPTIONS, options);
    }

    @Override
    public void showTarifZoneRelationError() {
        // Errors go out as dialogs and leave the rows as they are.
        StyledDialogUtil.displayErrorDialog(fragment.getContext(), R.string.ticket_relation_error);
    }

    @Override
    public void showLoadingView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space.
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showZoneRelation(List<TicketDetailPresenter.ZoneRelationItem> zoneRelations) {
        // A null or empty list leaves this empty, so set removes the RELATION section, title
        // included.
        List<RendererAdapter.Item> relations = new ArrayList<>();
        if (zoneRelations != null && !zoneRelations.isEmpty()) {
            relations.add(header.create(new Pair<>(text(R.string.ticket_relation), null)));
            for (TicketDetailPresenter.ZoneRelationItem item : zoneRelations) {
                relations.add(choice.create(new TicketTagChoiceRenderer.Choice(item.relation.viaText(), item.selected, item.relation)));
            }
        }
        set(RELATION, relations);
    }

    @Override
    public void showRegion(List<Region> regions) {
        List<RendererAdapter.Item> items = new ArrayList<>();
        // The title is added only when there is at least one region, so an empty list removes the
        // whole section.
        if (!regions.isEmpty()) {
            items.add(header.create(new Pair<>(text(R.string.ticket_region), null)));
        }
        for (Region item : regions) {
            items.add(region.create(item));
        }
        set(REGION, items);
    }

    @Override
    public void showRegionError() {
        StyledDialogUtil.displayErrorDialog(fragment.getContext(), R.string.ticket_region_error);
    }

    /**
     * The cast picks the single-item overload; a bare null would match both overloads and not
     * compile. The null then clears the section.
     */
    @Override
    public void removeZoneRelation() {
        set(RELATION, (RendererAdapter.Item) null);
    }

    @Override
    public void removeRegion() {
        set(REGION, (RendererAdapter.Item) null);
    }

    @Override
    public void showRelationZoneError() {
        StyledDialogUtil.displayErrorDialog(fragment.getContext(), R.string.ticket_wabe_relation_error);
    }

    @Override
    public void showBikeBoxSpace(BikeBoxPlace place) {
        set(BIKE_BOX_PLACE, header.create(new Pair<>(text(R.string.ticket_bike_box_place), place.getName())));
    }

    @Override
    public void showSelectStartDayDialog(Date startDay, Integer customDec) {
        // Opens the picker on the presenter's current start day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDay);
        // The picked day goes back as noon of that day in the device's default time zone.
        DatePickerDialog dialog = new DatePickerDialog(fragment.getContext(), (picker, year, monthOfYear, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, monthOfYear, dayOfMonth, 12, 0, 0);
            presenter.setStartDay(chosen.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long today = System.currentTimeMillis();
        // The minimum is one second before now, so today is the earliest day offered.
        dialog.getDatePicker().setMinDate(today - 1000);
        // With no limit given, any later day can be picked.
        if (customDec != null) {
            // 24L makes the product a long. For example, 3 days adds 259,200,000 ms, and with int
            // arithmetic 25 days or more would overflow.
            dialog.getDatePicker().setMaxDate(today + customDec * 24L * 3600 * 1000);
        }
        dialog.show();
    }

    @Override
    public void showBikeBoxes(boolean typeBox, BikeBoxPlace place, List<TicketDetailPresenter.BikeBoxItem> bikeBoxes) {
        // Each bike box becomes one row, and an empty list removes the section.
        List<RendererAdapter.Item> items = new ArrayList<>();
        for (TicketDetailPresenter.BikeBoxItem item : bikeBoxes) {
            items.add(bikeBox.create(item));
        }
        set(BIKE_BOXES, items);
    }

    @Override
    public void showBookPeriods(List<TicketDetailPresenter.BookPeriodItem> periods) {
        List<RendererAdapter.Item> items = new ArrayList<>();
        for (TicketDetailPresenter.BookPeriodItem item : periods) {
            // Uses the same German price format as the options; a period without a price shows as
            // "(0,00 €)".
            items.add(choice.create(new TicketTagChoiceRenderer.Choice(String.format(Locale.GERMANY, "%s (%.2f €)",
                    item.period.getBookingPeriodType().title(fragment.getContext()), item.price == null ? 0.0 : item.price),
                    item.selected, item.period)));
        }
        set(BOOK_PERIODS, items);
    }

    @Override
    public void showCheckBox(TicketDetailPresenter.BikeBoxCheckState state) {
        set(TERMS, terms.create(state));
    }

    @Override
    public void showTarifDescription(String description) {
        set(DESCRIPTION, header.create(new Pair<>(text(R.string.ticket_tarif_description), description)));
    }

    /**
     * The key says which station slot the search fills; the renderers pass START_STATION,
     * START_WABE or DESTINATION_WABE.
     */
    @Override
    public void onStationClick(String key) {
        TicketStationSearch.open(fragment, key);
    }

    @Override
    public void onZoneClick(boolean secondZone) {
        // With no tab container nothing opens. The flag tells the zone list whether it picks the
        // second zone or the start zone.
        TabFragmentContainer container = fragment.getTabFragmentContainer();
        if (container != null) {
            Bundle args = new Bundle();
            args.putBoolean(TicketTarifZoneListFragment.SECOND_ZONE, secondZone);
            container.openFragment(TicketTarifZoneListFragment.class, args);
        }
    }

    @Override
    public void onStartDayClick() {
        // The date dialog is not opened here: the presenter is asked, and it answers through
        // showSelectStartDayDialog.
        presenter.onSelectStartDayClick();
    }

    @Override
    public void onMonthClick(Date month) {
        presenter.setMonth(month);
    }

    /**
     * Dispatches on the runtime type of the value carried by a choice or region row; values of any
     * other type are ignored.
     */
    @Override
    public void onChoiceClick(Object value) {
        if (value instanceof TicketOption) {
            presenter.updateTicketOption((TicketOption) value);
        } else if (value instanceof TarifZoneRelation) {
            presenter.setTarifZoneRelation((TarifZoneRelation) value);
        } else if (value instanceof Region) {
            presenter.updateRegion((Region) value);
        } else if (value instanceof BookPeriod) {
            presenter.selectPeriod((BookPeriod) value);
        }
    }

    @Override
    public void onSelectClick(TicketDetailPresenter.BikeBoxItem item) {
        // Only the box of the row goes to the presenter.
        presenter.selectBikeBox(item.box);
    }

    @Override
    public void onCheckClick(boolean checked) {
        // The row reports the new state; the presenter takes the one shown before and turns it over.
        presenter.checkBikeBoxTerm(!checked);
    }
}
