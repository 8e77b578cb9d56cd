package de.belsanex.busguide.routeselection.detail.v2map;

/**
 * Draws the leg last shown in the route detail on the view's map, as PartialRoutePresenter does; the route
 * detail's map builds it under this name (PartialDetailPresenter_Factory).
 */
public class PartialDetailPresenter extends PartialRoutePresenter {

    public PartialDetailPresenter(DrawHelperProvider drawHelperProvider, RouteDetailRepository routeDetailRepository) {
        super(drawHelperProvider, routeDetailRepository);
    }
}
