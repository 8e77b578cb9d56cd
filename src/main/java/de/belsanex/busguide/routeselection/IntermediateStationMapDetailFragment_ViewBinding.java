package de.belsanex.busguide.routeselection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.core.widgets.topbar.ImageToolbar;
import de.ivanto.bogestra.R;

public class IntermediateStationMapDetailFragment_ViewBinding implements Unbinder {

    private IntermediateStationMapDetailFragment target;

    public IntermediateStationMapDetailFragment_ViewBinding(IntermediateStationMapDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has the wrong
        // type, so the layout must contain all five ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageToolbar.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.mapSwitcher = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.map_switcher, "field 'mapSwitcher'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.mapView, "field 'mMapView'", MapView.class);
        target.copyright = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.copyright, "field 'copyright'", TextView.class);
    }

    @Override
    public void unbind() {
        IntermediateStationMapDetailFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loading = null;
        target.mapSwitcher = null;
        target.mMapView = null;
        target.copyright = null;
    }
}
