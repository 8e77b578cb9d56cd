/*
 * Turns the scanner's bus lists into sorted radar items and keeps the selection and the last list
 * between emissions. Two BehaviorRelays hold this shared state: action holds the selected bus and
 * state holds the latest item list. Each scan result is matched against state to carry over route
 * states, then sorted, marked with the selection and written back into state. selectBus updates
 * action and rewrites state directly. showBuses replays the current state first and then follows
 * the shared scan stream.
 */
package de.belsanex.busguide.radar;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.errorhandling.RetrofitException;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.utils.RxFlowableUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

public class BusRadarRepositoryImpl implements BusRadarRepository {

    private final SchedulerProvider schedulerProvider;
    /**
     * Stays empty until a bus is selected, either by selectBus or by the first non-empty scan
     * result.
     */
    private BehaviorRelay<Optional<Bus>> action;
    /**
     * Starts as an empty list. It is read at each scan step and at each selectBus call, which
     * links the two paths.
     */
    private BehaviorRelay<List<BusRadarItem>> state;
    /**
     * Built once in the constructor. share lets every showBuses subscriber use one upstream scan
     * subscription while at least one subscriber is active.
     */
    private Flowable<List<BusRadarItem>> listState;

    public BusRadarRepositoryImpl(BusRepository busRepository,
                                  RouteRepository routeRepository,
                                  SchedulerProvider schedulerProvider) {
        this.action = BehaviorRelay.createDefault(Optional.empty());
        this.state = BehaviorRelay.createDefault(new ArrayList<>());
        this.schedulerProvider = schedulerProvider;

        this.listState = busRepository
                .scan()
                .flatMap( buses -> {
                    // Keeps only earlier items whose bus, compared with equals, is still in the
                    // new scan result.
                    List<BusRadarItem> itemsWithState = Stream.stream(state.getValue())
                            .filter(busRadarItem -> Stream.stream(buses).filter(bus -> bus.equals(busRadarItem.bus())).first().isPresent())
                            .collect(ToList.toList());

                    List<BusRadarItem> busRadarItems = Stream.stream(buses)
                            .map( ( bus ) -> {
                                Optional<BusRadarItem> preItem =
                                        Stream.stream(itemsWithState)
                                                .filter( previous -> previous.bus().equals(bus) )
                                                .first();
                                // A new item starts with an empty route state and select false; an
                                // earlier item for the same bus passes on its route state.
                                BusRadarItem.Builder builder = BusRadarItem.builder().bus(bus);
                                if (preItem.isPresent()){
                                    builder = builder.routeState(preItem.get().routeState());
                                }
                                return builder.build();
                            })
                            .sort((o1, o2) -> o1.bus().getShortLineNumber().compareTo(o2.bus().getShortLineNumber()))
                            .collect(ToList.toList());

                    // Selects the first bus after sorting when nothing is selected yet. An empty
                    // scan leaves the selection unset.
                    if(!action.getValue().isPresent() && busRadarItems.size() != 0) {
                        action.accept(Optional.of(busRadarItems.get(0).bus()));
                    }

                    // If the inner flow emits nothing, as after a scan with no buses,
                    // defaultIfEmpty emits an empty list so subscribers still see the radar go
                    // empty.
                    return Flowable.just(busRadarItems)
                            .flatMap( sortedItems -> Flowable.fromIterable(sortedItems)
                                    .compose(RxFlowableUtils.flatMapIf(
                                            item -> {
                                                // Looks for an earlier item for the same bus that
                                                // already held a route state.
                                                Optional<BusRadarItem> stateItem = Stream.stream(itemsWithState)
                                                        .filter( previous -> previous.bus().equals(item.bus()) && previous.routeState().isPresent() )
                                                        .first();

                                                boolean isError = item.routeState().isPresent() && item.routeState().get().isError();

                                                // True when no such earlier item exists, or when
                                                // line number, destination or next stop changed
                                                // since then.
                                                boolean isNewBus =  !stateItem.isPresent() ||
                                                        (stateItem.isPresent() && !compareBus(stateItem.get().bus(), item.bus()));

                                                // An error route state holding a RetrofitException
                                                // whose code is not 501 also counts as new. Other
                                                // errors, and code 501, keep the decision made
                                                // above.
                                                if (isError) {
                                                    Optional<Throwable> error = item.routeState().get().error();
                                                    if (error.isPresent()) {
                                                        if ((error.get() instanceof RetrofitException)) {
                                                            if (((RetrofitException) error.get()).code() != 501) {
                                                                isNewBus = true;
                                                            }
                                                        }
                                                    }
                                                }

                                                return isNewBus;
                                            },
                                            item -> Flowable.just(item)
                                    ))
                                    .map( resolvedItem -> Stream.stream(sortedItems).map( item -> {
                                        BusRadarItem markedItem = item.withSelect(action.getValue().isPresent() && action.getValue().get().equals(item.bus()));
                                        if (markedItem.bus().equals(resolvedItem.bus())){
                                            return markedItem.withRouteState(Optional.of(resolvedItem.routeState().orNull()));
                                        }
                                        return markedItem;
                                    }).collect(ToList.toList())).doOnNext( updatedItems -> state.accept(updatedItems) )).defaultIfEmpty(new ArrayList<>());
                })
                .share();
    }

    /**
     * True only when both buses are non-null and their short line number, destination and next
     * stop are each null on both sides or equal. Example: same line and destination with a changed
     * next stop gives false.
     */
    private boolean compareBus(Bus a, Bus b) {
        return (a != null && b != null)
                &&
                (a.getShortLineNumber() == null && b.getShortLineNumber() == null ||
                        (a.getShortLineNumber() != null && a.getShortLineNumber().equals(b.getShortLineNumber())))
                &&
                (a.getDestination() == null && b.getDestination() == null ||
                        (a.getDestination() != null && a.getDestination().equals(b.getDestination())))
                &&
                (a.getNextStop() == null && b.getNextStop() == null ||
                        (a.getNextStop() != null && a.getNextStop().equals(b.getNextStop())));
    }

    private static BusRadarItem routeStateItem( BusRadarItem item, State<Route> routeState ) throws Exception {
        return item.withRouteState(Optional.of(routeState));
    }

    @Override
    public Flowable<List<BusRadarItem>> selectBus(Bus bus) {
        // Records the selection first, so later scan results mark this bus as selected.
        action.accept(Optional.of(bus));
        // Works on the list cached at call time. Every item's route state is reset to idle and
        // only the item equal to bus is marked selected. The result is saved to state and emitted
        // once.
        return Flowable.just(state.getValue())
                .map( items ->
                        Stream.stream(items).map( item -> item.withRouteState(Optional.of(State.idle()))
                                .withSelect(item.bus().equals(bus))).collect(ToList.toList()))
                .doOnNext( items -> state.accept(items))
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<List<BusRadarItem>> showBuses() {
        // startWith takes the state value at the moment showBuses is called, so a new subscriber
        // sees the last known list right away, before the next scan result.
        return listState.startWith(state.getValue()).compose(schedulerProvider.applySchedulers());
    }

}
