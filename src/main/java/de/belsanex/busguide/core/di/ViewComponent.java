package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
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
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.ticket2.user.CallingCodeFragment;
import de.belsanex.busguide.ticket2.user.TicketAccountFragment;
import de.belsanex.busguide.ticket2.user.TicketChangePasswordFragment;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment;
import de.belsanex.busguide.ticket2.user.TicketLoginFragment;
import de.belsanex.busguide.ticket2.user.TicketRegistrationFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment;
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment;
import de.belsanex.busguide.routeselection.fare.FareCategoryListFragment;
import de.belsanex.busguide.routeselection.fare.FareDetailListFragment;
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;
import de.belsanex.busguide.map.maplayer.MapLayerListFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment;
import de.belsanex.busguide.carsharing.CarSharingFragment;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.rentalbikes.RentalBikeFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(HtmlCodeWebFragment htmlCodeWebFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(LinePlanFragment linePlanFragment);

    void inject(ImprintEtsFragment imprintEtsFragment);

    void inject(TicketLoginFragment ticketLoginFragment);

    void inject(TicketRegistrationFragment ticketRegistrationFragment);

    void inject(TicketAccountFragment ticketAccountFragment);

    void inject(TicketChangePasswordFragment ticketChangePasswordFragment);

    void inject(CallingCodeFragment callingCodeFragment);

    void inject(TicketDashboardFragment ticketDashboardFragment);

    void inject(TicketCategoryFragment ticketCategoryFragment);

    void inject(TicketListFragment ticketListFragment);

    void inject(TicketTagListFragment ticketTagListFragment);

    void inject(TicketTagTabFragment ticketTagTabFragment);

    void inject(TicketTabListFragment ticketTabListFragment);

    void inject(TicketTarifZoneListFragment ticketTarifZoneListFragment);

    void inject(TicketTarifZoneRelationListFragment ticketTarifZoneRelationListFragment);

    void inject(TicketShopCartFragment ticketShopCartFragment);

    void inject(TicketPaymentWebFragment ticketPaymentWebFragment);

    void inject(TicketPaymentListFragment ticketPaymentListFragment);

    void inject(MyTicketsPagerFragment myTicketsPagerFragment);

    void inject(MyTicketDetailFragment myTicketDetailFragment);

    void inject(MyRadboxTicketDetailFragment myRadboxTicketDetailFragment);

    void inject(MyMultiTicketDetailFragment myMultiTicketDetailFragment);
    void inject(IntermediateStationListFragment intermediateStationListFragment);
    void inject(IntermediateStationMapFragment intermediateStationMapFragment);
    void inject(IntermediateStationMapDetailFragment intermediateStationMapDetailFragment);
    void inject(RouteDetailMapFragment routeDetailMapFragment);
    void inject(WalkwayMapFragment walkwayMapFragment);
    void inject(FareDetailListFragment fareDetailListFragment);
    void inject(FareCategoryListFragment fareCategoryListFragment);
    void inject(SelectTripDateFragment selectTripDateFragment);
    void inject(RideSettingsFragment rideSettingsFragment);
    void inject(MapFilterFragment mapFilterFragment);
    void inject(VehicleFilterFragment vehicleFilterFragment);
    void inject(MapLayerListFragment mapLayerListFragment);
    void inject(MrrListFragment mrrListFragment);
    void inject(MrrLoginFragment mrrLoginFragment);
    void inject(AvailableBikeFragment availableBikeFragment);
    void inject(RentalBikeFragment rentalBikeFragment);
    void inject(CarSharingFragment carSharingFragment);
    // traffic information, settings, push, messaging
    void inject(de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment fragment);
    void inject(de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment fragment);
    void inject(de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment fragment);
    void inject(de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment fragment);
    void inject(de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment fragment);
    void inject(de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment fragment);
    void inject(de.belsanex.busguide.trafficinformation.infomation.TrafficInformationSearchListFragment fragment);
    void inject(de.belsanex.busguide.trafficinformation.subscription.SubscriptionListFragment fragment);
    void inject(de.belsanex.busguide.trafficinformation.subscription.SubscriptionDetailFragment fragment);
    void inject(de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineFragment fragment);
    void inject(de.belsanex.busguide.trafficinformation.subscription.SubscriptionLineSearchFragment fragment);
    void inject(de.belsanex.busguide.messaging.MessagingSettingFragment fragment);
    // departures, current information, accessibility
    void inject(de.belsanex.busguide.currentinfo.CurrentInfoListFragment fragment);
}
