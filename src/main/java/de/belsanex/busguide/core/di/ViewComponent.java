package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.web.HtmlCodeWebFragment;

/**
 * Subcomponent of one fragment view.
 */
public interface ViewComponent {
    void inject(HtmlCodeWebFragment htmlCodeWebFragment);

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
