/*
 * Lists, as void inject overloads, every fragment class whose instance can be handed in to receive
 * its dependencies. The interface has no other members, so nothing can be read back from it. Java
 * chooses the overload from the argument's static type, so a fragment calls inject(this) in its
 * own class. A fragment type not listed here cannot be passed unless it is a subtype of a listed
 * one. The methods are kept in alphabetical order of the parameter's simple class name, and a new
 * fragment goes in at its place in that order.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.bikebox.BikeBoxDashboardFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.defects.detail.DefectableStationFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.IntermediateStationListForRideFragment;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.messaging.MessagingSettingFragment;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.MrrRegisterFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.radar.BusRadarFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.search.SearchRouteFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment;
import de.belsanex.busguide.routeselection.search.SelectStationFragment;
import de.belsanex.busguide.routeselection.search.SelectStationWithExpandFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.app.AppSettingsFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.ticket2.category.TicketCategoryFragment;
import de.belsanex.busguide.ticket2.category.TicketListFragment;
import de.belsanex.busguide.ticket2.mytickets.MyMultiTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyRadboxTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment;
import de.belsanex.busguide.ticket2.payment.TicketPaymentWebFragment;
import de.belsanex.busguide.ticket2.payment.TicketShopCartFragment;
import de.belsanex.busguide.ticket2.payment.selection.TicketPaymentListFragment;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.busguide.ticket2.tag.tab.TicketTabListFragment;
import de.belsanex.busguide.ticket2.tag.tab.TicketTagTabFragment;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneListFragment;
import de.belsanex.busguide.ticket2.tag.tarifzone.TicketTarifZoneRelationListFragment;
import de.belsanex.busguide.ticket2.user.CallingCodeFragment;
import de.belsanex.busguide.ticket2.user.TicketAccountFragment;
import de.belsanex.busguide.ticket2.user.TicketChangePasswordFragment;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment;
import de.belsanex.busguide.ticket2.user.TicketLoginFragment;
import de.belsanex.busguide.ticket2.user.TicketRegistrationFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment;
import de.belsanex.busguide.trafficinformation.infomation.TrafficInformationSearchListFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionDetailFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineSearchFragment;
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionListFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    /**
     * The order uses the simple name only and ignores the package, so fragments of one feature can
     * end up far apart, as CallingCodeFragment does from the other ticket user fragments.
     */
    void inject(AppSettingsFragment appSettingsFragment);

    void inject(AvailableBikeFragment availableBikeFragment);

    void inject(BikeBoxDashboardFragment bikeBoxDashboardFragment);

    void inject(BusRadarFragment busRadarFragment);

    void inject(CallingCodeFragment callingCodeFragment);

    void inject(CarSharingFragment carSharingFragment);

    void inject(CurrentInfoListFragment currentInfoListFragment);

    void inject(DefectableStationFragment defectableStationFragment);

    void inject(DepartureMonitorFragment departureMonitorFragment);

    void inject(FareCategoryListFragment fareCategoryListFragment);

    void inject(FareDetailListFragment fareDetailListFragment);

    void inject(FeedbackFragment feedbackFragment);

    /**
     * The Heag and the standard traffic-report fragments are separate classes in separate
     * packages. Each list and search-list fragment therefore needs its own overload even though
     * their names pair up.
     */
    void inject(HeagTrafficReportListFragment heagTrafficReportListFragment);

    void inject(HeagTrafficReportSearchListFragment heagTrafficReportSearchListFragment);

    void inject(HtmlCodeWebFragment htmlCodeWebFragment);

    void inject(ImprintEtsFragment imprintEtsFragment);

    /**
     * Five IntermediateStation fragments from four packages sit together here. They are distinct
     * types, so none of them is served by another's overload.
     */
    void inject(IntermediateStationListForRideFragment intermediateStationListForRideFragment);

    void inject(IntermediateStationListFragment intermediateStationListFragment);

    void inject(IntermediateStationMapDetailFragment intermediateStationMapDetailFragment);

    void inject(IntermediateStationMapFragment intermediateStationMapFragment);

    void inject(IntermediateStationRouteListFragment intermediateStationRouteListFragment);

    void inject(LinePlanFragment linePlanFragment);

    void inject(MapFilterFragment mapFilterFragment);

    void inject(MapFragment mapFragment);

    void inject(MapLayerListFragment mapLayerListFragment);

    /**
     * The two v2map pager fragments and the v1list RouteDetailFragment each have an overload, so
     * both detail variants can be injected side by side.
     */
    void inject(MapViewPagerFragment mapViewPagerFragment);

    void inject(MapViewPagerListFragment mapViewPagerListFragment);

    void inject(MessagingSettingFragment messagingSettingFragment);

    void inject(MrrDashboardFragment mrrDashboardFragment);

    void inject(MrrListFragment mrrListFragment);

    void inject(MrrLoginFragment mrrLoginFragment);

    void inject(MrrRegisterFragment mrrRegisterFragment);

    /**
     * Each ticket detail fragment is its own type and needs its own entry, even where the screens
     * look alike.
     */
    void inject(MyMultiTicketDetailFragment myMultiTicketDetailFragment);

    void inject(MyRadboxTicketDetailFragment myRadboxTicketDetailFragment);

    void inject(MyTicketDetailFragment myTicketDetailFragment);

    void inject(MyTicketsPagerFragment myTicketsPagerFragment);

    void inject(RentalBikeAvailableFragment rentalBikeAvailableFragment);

    void inject(RentalBikeFragment rentalBikeFragment);

    void inject(RideSettingsFragment rideSettingsFragment);

    void inject(RouteDetailFragment routeDetailFragment);

    void inject(RouteDetailMapFragment routeDetailMapFragment);

    void inject(RouteFragment routeFragment);

    void inject(RouteListFragment routeListFragment);

    /**
     * SearchRouteFragment sorts before SearchRouteFragmentV3 because its name is a prefix of the
     * other. Both variants stay injectable.
     */
    void inject(SearchRouteFragment searchRouteFragment);

    void inject(SearchRouteFragmentV3 searchRouteFragmentV3);

    /**
     * The station search and selection fragments come from one package and keep the alphabetical
     * rule, which places SelectTripDateFragment right after them.
     */
    void inject(SearchStationWithLocationListFragment searchStationWithLocationListFragment);

    void inject(SearchStationWithNameFragment searchStationWithNameFragment);

    void inject(SelectStationAsFavoriteFragment selectStationAsFavoriteFragment);

    void inject(SelectStationFragment selectStationFragment);

    void inject(SelectStationWithExpandFragment selectStationWithExpandFragment);

    void inject(SelectTripDateFragment selectTripDateFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(StationAroundListFragment stationAroundListFragment);

    /**
     * The four subscription fragments are ordered Detail, Line, LineSearch, List. "LineSearch"
     * sorts before "List" because n comes before s.
     */
    void inject(SubscriptionDetailFragment subscriptionDetailFragment);

    void inject(SubscriptionLineFragment subscriptionLineFragment);

    void inject(SubscriptionLineSearchFragment subscriptionLineSearchFragment);

    void inject(SubscriptionListFragment subscriptionListFragment);

    /**
     * The ticket fragments share the Ticket prefix, so their order is decided by the word after
     * it: Account, Category, ChangePassword, and so on.
     */
    void inject(TicketAccountFragment ticketAccountFragment);

    void inject(TicketCategoryFragment ticketCategoryFragment);

    void inject(TicketChangePasswordFragment ticketChangePasswordFragment);

    void inject(TicketDashboardFragment ticketDashboardFragment);

    void inject(TicketListFragment ticketListFragment);

    void inject(TicketLoginFragment ticketLoginFragment);

    void inject(TicketPaymentListFragment ticketPaymentListFragment);

    void inject(TicketPaymentWebFragment ticketPaymentWebFragment);

    void inject(TicketRegistrationFragment ticketRegistrationFragment);

    void inject(TicketShopCartFragment ticketShopCartFragment);

    void inject(TicketTabListFragment ticketTabListFragment);

    void inject(TicketTagListFragment ticketTagListFragment);

    void inject(TicketTagTabFragment ticketTagTabFragment);

    void inject(TicketTarifZoneListFragment ticketTarifZoneListFragment);

    void inject(TicketTarifZoneRelationListFragment ticketTarifZoneRelationListFragment);

    /**
     * Disruption, information and report fragments come from different trafficinfo packages but
     * sort together by their shared prefix.
     */
    void inject(TrafficDisruptionListFragment trafficDisruptionListFragment);

    void inject(TrafficDisruptionSearchListFragment trafficDisruptionSearchListFragment);

    void inject(TrafficInformationSearchListFragment trafficInformationSearchListFragment);

    void inject(TrafficReportListFragment trafficReportListFragment);

    void inject(TrafficReportSearchListFragment trafficReportSearchListFragment);

    /**
     * VehicleFilterFragment and MapFilterFragment share a package yet sort far apart by name.
     */
    void inject(VehicleFilterFragment vehicleFilterFragment);

    void inject(WalkwayMapFragment walkwayMapFragment);
}
