package de.belsanex.busguide.map.vehicleroutes;

import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Lays the line-plan tiles of the filtered lines over the map, with one marked line (the line of
 * the selected vehicle) highlighted. Without a line filter every line is drawn.
 */
public class VehicleRoutesController {

    private final MapFragment mapFragment;
    private final VehicleFilterRepository vehicleFilterRepository;
    private Disposable disposable = Disposables.empty();

    private String markedLine;
    private int markedType = -1;

    public VehicleRoutesController(MapFragment mapFragment, VehicleFilterRepository vehicleFilterRepository) {
        this.mapFragment = mapFragment;
        this.vehicleFilterRepository = vehicleFilterRepository;
    }

    /**
     * A null line (type -1) clears the mark.
     */
    public void setMarkedRoute(String line, int type) {
        markedLine = line;
        markedType = type;
        update();
    }

    public void update() {
        disposable.dispose();
        disposable = vehicleFilterRepository.getVehicleFiltersAsLineList()
                .firstElement()
                .subscribe(this::draw, Throwable::printStackTrace, () -> draw(null));
    }

    private void draw(List<String> lines) {
        mapFragment.drawLines(lines, markedLine, markedType);
    }
}
