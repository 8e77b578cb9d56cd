/*
 * Records screen views, route searches, feedback, bus service requests and push settings as
 * Crashlytics Answers custom events, and stores in AppPreferences whether such logging is enabled.
 * Public log methods pass a fixed event name, plus optional attributes, to private helpers that
 * each build one CustomEvent and hand it to the Answers singleton. Every path first asks useEvent,
 * and because useEvent returns false, each public log method returns before any event is built.
 */
package de.belsanex.busguide.fabric;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import de.belsanex.lib.newticket.domain.repositories.AppPreferences;

public class FabricPresenter {
    /**
     * Preference key for the on/off switch; both the read and the write below go through it.
     */
    private static final String FABRIC = "USE_FABRIC";

    private final AppPreferences preferencesRepository;

    public FabricPresenter(AppPreferences preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public boolean isFabricEnable() {
        // Defaults to true, so logging counts as enabled until setFabricEnable(false) has been
        // stored.
        return preferencesRepository.getBoolean(FABRIC, true);
    }

    public void setFabricEnable(boolean enable) {
        preferencesRepository.saveBoolean(FABRIC, enable);
    }

    //region [ Event Content Views ]

    public void logShowMap() {
        logContentView("Karte");
    }

    public void logBuyTicket() {
        logContentView("Ticketkaufen");
    }

    public void logTicketTab() {
        logContentView("Tickets");
    }

    public void logMyTickets() {
        logContentView("Meine Tickets");
    }

    public void logRoute() {
        logContentView("Verbindung");
    }

    public void logAbfahrtMonitor() {
        logContentView("Abfahrtsmonitor");
    }

    /**
     * Attaches the stop name under the key Haltestelle, unlike the plan, disruption and report
     * views, which use the key Title.
     */
    public void logAbfahrt(String busstop) {
        logContentView("Abfahrten", "Haltestelle", busstop);
    }

    public void logMotd() {
        logContentView("MOTD");
    }

    public void logRouteStart() {
        logContentView("Fahrt gestartet");
    }

    public void logRouteDetail() {
        logContentView("Fahrtdetails");
    }

    public void logSelectTime() {
        logContentView("Zeit");
    }

    public void logShowLinePlanList() {
        logContentView("Liniennetzpläne");
    }

    public void logShowLinePlan(String planName) {
        logContentView("Liniennetzplan", "Title", planName);
    }

    public void logShowDisruptionList() {
        logContentView("Verkehrsstörungen");
    }

    public void logShowDisruption(String disruptionName) {
        logContentView("Verkehrsstörung", "Title", disruptionName);
    }

    public void logShowReportList() {
        logContentView("Verkehrsmeldungen");
    }

    public void logShowReport(String reportName) {
        logContentView("Verkehrsmeldung", "Title", reportName);
    }

    /**
     * Builds an event named after the screen with no attributes; the three-argument overload below
     * adds exactly one key/value pair.
     */
    private void logContentView(String viewName) {
        if (!useEvent())
            return;

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent(viewName);
        // Answers.getInstance is fetched on each call rather than held in a field, so the
        // presenter keeps no state besides the preferences.
        answers.logCustom(event);
    }

    private void logContentView(String viewName, String attributeKey, String attributeValue) {
        if (!useEvent())
            return;

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent(viewName);
        event.putCustomAttribute(attributeKey, attributeValue);
        answers.logCustom(event);
    }

    //endregion

    //region [ Event Search Route/BusStop ]

    public void logRoutes(String start, String destination) {
        if (!useEvent())
            return;

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("Verbindungen");
        event.putCustomAttribute("Start", start);
        event.putCustomAttribute("Ziel", destination);
        // The combined attribute joins both ends with a spaced dash, e.g. start A and destination
        // B give "A - B", so one attribute covers the pair.
        String title = String.format("%s - %s", start, destination);
        event.putCustomAttribute("Start - Ziel", title);
        answers.logCustom(event);
    }

    //endregion

    //region [ Event Feedback ]

    public void logSendFeedback() {
        logContentView("Feedback Gesendet");
    }

    //endregion

    //region [ Event Request Bus Access ]

    public void requestBusService() {
        // The check sits in each public method because requestBusAccessEvent itself does not test
        // useEvent.
        if (!useEvent()) return;
        requestBusAccessEvent("Servicewunsch");
    }

    public void requestBusStop() {
        if (!useEvent()) return;
        requestBusAccessEvent("Haltewunsch");
    }

    public void requestDoorFinderSignal() {
        if (!useEvent()) return;
        requestBusAccessEvent("Türfindesignalwunsch");
    }

    /**
     * All three bus requests share the event name Bus-Service and differ only in the Service
     * attribute.
     */
    private void requestBusAccessEvent(String type) {
        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("Bus-Service");
        event.putCustomAttribute("Service", type);
        answers.logCustom(event);
    }

    //endregion

    //region [ Event Push ]

    public void logPushReportStatus(boolean enable) {
        // Report pushes pass hasReport = true and disruption pushes pass false.
        logPushStatus(true, enable);
    }

    public void logPushDisruptionStatus(boolean enable) {
        logPushStatus(false, enable);
    }

    /**
     * Status is an or aus for enable true or false, and Typ names the report or disruption
     * category chosen by hasReport.
     */
    private void logPushStatus(boolean hasReport, boolean enable) {
        if (!useEvent())
            return;

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("Push-Einstellung");
        event.putCustomAttribute("Status", enable ? "an" : "aus");
        String type = hasReport ? "Verkehrsmeldungen" : "Verkehrsstörungen";
        event.putCustomAttribute("Typ", type);
        answers.logCustom(event);
    }

    public void logReceiveReportPush(String broadcastTitle) {
        logPush(true, broadcastTitle);
    }

    public void logReceiveDisruptionPush(String disruptionTitle) {
        logPush(false, disruptionTitle);
    }

    /**
     * Same Typ choice as logPushStatus, but the event carries the received push title instead of
     * an on/off status.
     */
    private void logPush(boolean hasReport, String reportTitle) {
        if (!useEvent())
            return;

        Answers answers = Answers.getInstance();
        CustomEvent event = new CustomEvent("Push-Nachricht");
        event.putCustomAttribute("Titel", reportTitle);
        String type = hasReport ? "Verkehrsmeldungen" : "Verkehrsstörungen";
        event.putCustomAttribute("Typ", type);
        answers.logCustom(event);
    }

    //endregion

    // Event logging is switched off regardless of the stored preference.
    private boolean useEvent() {
        isFabricEnable();
        return false;
    }
}
