/*
 * Covers the app's start under Robolectric at a fixed phone-sized screen, with the stub server
 * reset before each test and the message of the day emptied. The helpers work together on the
 * application's queue of started activities: nextStarted takes the next intent of any kind,
 * started discards intents until it finds one for the given class, and main() builds MainActivity
 * and then clears the queue so that later checks only see starts the test itself causes. shown
 * reads the fragment on top of a tab's own container, and tap climbs from a text to its clickable
 * row. State that persists between activities, such as licence acceptance, carries over within a
 * test, and the "second start" checks rely on that.
 */
package de.belsanex.busguide.core;

import static de.belsanex.busguide.TabTestActivity.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.appnavigation.NavigationBar;
import de.belsanex.busguide.core.appnavigation.NavigationTab;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment;
import de.belsanex.busguide.currentinfo.CurrentInfoType;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.eula.EulaActivity;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.setting.app.push.PushType;
import de.belsanex.busguide.trafficinfo.Ui;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jonathanfinerty.once.Once;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The app's start: splash, licence, tutorial, the main screen's tabs, deep links, push routing and its dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
        // no message of the day: its screen, started when its answer comes, would come between the screens waited for
        StubServer.setData("motd", "{}");
    }

    private Intent nextStarted() {
        // Waits until something has been started, then takes that intent off the queue.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the activity is started, passing over others started meanwhile. */
    private Intent started(Class<? extends Activity> activity) {
        // A one-element array lets the lambda hand back the intent; each poll consumes one started
        // intent, so intents for other classes are dropped.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(activity.getName());
        });
        return next[0];
    }

    private MainActivity main(Intent intent) {
        // Marks the drawing-tutorial tag as done in Once before the activity starts, so any check
        // of it finds it already done.
        Once.markDone("SHOW_DRAWING_TUTORIAL_DIALOG");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Intents started during setup are discarded, so later assertions see only the starts that
        // the test causes.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The screen on top of the tab's stack. */
    private static Fragment shown(NavigationTab tab) {
        // A tab that has never been opened has no container added, and gives null instead of a
        // fragment.
        if (!tab.getTabFragmentContainer().isAdded()) return null;
        return tab.getTabFragmentContainer().getChildFragmentManager().findFragmentById(R.id.tabFragmentContent);
    }

    /** Taps the entry with that text (or its row) in the view. */
    private static void tap(View root, String text) {
        View view = Ui.withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void theLicenceIsAskedOnceAndAcceptingItOpensTheMainScreen() {
        // On the first start no acceptance is stored, so the splash screen sends the user to the
        // licence.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent eula = nextStarted();
        assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());

        Activity licence = Robolectric.buildActivity(EulaActivity.class, eula).setup().get();
        licence.findViewById(R.id.btn_accept).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(licence.isFinishing());

        // After acceptance, a second splash goes straight to the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningTheLicenceClosesTheAppAndItIsAskedAgain() {
        Activity licence = Robolectric.buildActivity(EulaActivity.class).setup().get();
        licence.findViewById(R.id.btn_decline).performClick();
        assertTrue(licence.isFinishing());
        // Declining finishes the licence screen without starting any other screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Declining stored nothing, so the next start shows the licence again.
        assertEquals(EulaActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theTabsOpenTheirScreensEachWithItsOwnStackAndMoreListsTheRest() {
        MainActivity main = main(null);
        NavigationBar bar = main.findViewById(R.id.navBar);
        List<String> titles = new ArrayList<>();
        // Reads each tab's label in the bar's child order.
        for (int i = 0; i < bar.getChildCount(); i++) titles.add(((NavigationTab) bar.getChildAt(i)).getText());
        assertEquals(Arrays.asList("Route", "Karte", "Tickets", "Abfahrt", "Mehr"), titles);
        // The route tab shows its screen at start without being tapped.
        assertEquals(TabProviderKt.getSearchRouteFragment(), shown(bar.getRouteTab()).getClass());

        bar.getMapTab().performClick();
        assertTrue(shown(bar.getMapTab()) instanceof MapFragment);

        bar.getMoreTab().performClick();
        View more = shown(bar.getMoreTab()).getView();
        // The More list fills asynchronously, so the test waits for one known entry before
        // checking the rest.
        waitUntil(() -> Ui.withText(more, "Feedback") != null);
        for (String entry : new String[] {"Aktuelle Informationen", "Leihräder", "Radboxen buchen", "E-Scooter-Gutschein",
                "Liniennetzpläne", "Feedback", "Einstellungen", "Tutorial", "Impressum, AGB und Datenschutz"}) {
            assertNotNull(entry, Ui.withText(more, entry));
        }
        tap(more, "Feedback");
        waitUntil(() -> shown(bar.getMoreTab()) instanceof FeedbackFragment);

        // Back closes the screen of the tab shown, not those of other tabs.
        bar.getRouteTab().performClick();
        bar.getMoreTab().performClick();
        main.onBackPressed();
        waitUntil(() -> shown(bar.getMoreTab()) instanceof MoreInfoFragment);
        // The map tab's own stack is untouched by the back press on the More tab.
        assertTrue(shown(bar.getMapTab()) instanceof MapFragment);
    }

    @Test
    public void theTutorialShowsUntilDoneAndAgainFromMore() {
        // Built without main(), so the starts made during setup stay queued and the tutorial's
        // start can be awaited.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(MaterialTutorialActivity.class);
        Activity tutorial = Robolectric.buildActivity(MaterialTutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.btn_skip).performClick();
        assertTrue(tutorial.isFinishing());

        main(null);
        NavigationBar bar = main.findViewById(R.id.navBar);
        bar.getMoreTab().performClick();
        View more = shown(bar.getMoreTab()).getView();
        waitUntil(() -> Ui.withText(more, "Tutorial") != null);
        // main() cleared the queue, so nothing has been started since, up to the tap on the entry.
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(more, "Tutorial");
        started(MaterialTutorialActivity.class);
    }

    @Test
    public void aDeepLinkOpensItsScreenInTheMainScreen() {
        Once.markDone("SHOW_DRAWING_TUTORIAL_DIALOG");
        // The controller is kept so that this same main activity can later receive the deep link's
        // intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavigationBar bar = controller.get().findViewById(R.id.navBar);

        Robolectric.buildActivity(DeepLinkDummyActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.transit.example/departures#1001"))).setup().get();
        // The deep-link activity forwards to the main screen, which is awaited past any other
        // starts.
        Intent toMain = started(MainActivity.class);
        // the main screen, below it, comes to the front
        controller.pause().newIntent(toMain).resume();
        waitUntil(() -> shown(bar.getDepartureTab()) instanceof DepartureMonitorFragment);
        // The station arrives in the fragment's arguments under "DATA", and its id is the part of
        // the link after '#', here 1001.
        Station station = (Station) shown(bar.getDepartureTab()).getArguments().getSerializable("DATA");
        assertEquals("1001", station.getId());
    }

    @Test
    public void aPushOpensItsInformationInTheMoreTab() {
        // The extras take the form of a push: a type and a message.
        MainActivity main = main(new Intent(app, MainActivity.class)
                .putExtra("type", PushType.SHORT_TERM).putExtra("message", "Umleitung"));
        NavigationBar bar = main.findViewById(R.id.navBar);
        waitUntil(() -> shown(bar.getMoreTab()) instanceof CurrentInfoListFragment);
        // The push's type reaches the list screen as its "TYPE" argument.
        assertEquals(CurrentInfoType.SHORT_TERM, shown(bar.getMoreTab()).getArguments().getSerializable("TYPE"));
        // below it, the current information's overview
        main.onBackPressed();
        waitUntil(() -> shown(bar.getMoreTab()) instanceof CurrentInfoFragment);
    }

    @Test
    public void theSecondStartAsksForSpecialTrafficPushesAndAnOldVersionIsToldSo() {
        // The first start shows no dialog, and the second start asks about special traffic pushes.
        main(null);
        assertNull(ShadowDialog.getLatestDialog());
        main(null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.withText(ask.getWindow().getDecorView(), app.getString(R.string.dialog_special_traffic_info)));
        ask.dismiss();
        main(null);
        // After the dismissal, a third start opens no new dialog, so the latest dialog is still
        // the same object.
        assertTrue(ShadowDialog.getLatestDialog() == ask);

        // A minimum version of 999.0 is above the app's own version, so the next start shows the
        // version error.
        StubServer.setData("validation", "{\"minimumVersion\": \"999.0\"}");
        main(null);
        // The test waits for a showing dialog other than the earlier one, because the version
        // answer arrives asynchronously.
        waitUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.error_version_error)));
    }

    @Test
    public void anHtmlPageOpensWebLinksOutsideAndAMissingAppInTheStore() {
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(app, HtmlCodeWebFragment.class)).setup().get();
        waitUntil(() -> host.findViewById(R.id.webView) != null);
        WebView web = host.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Returning true means the WebView does not load the link itself; instead the link leaves
        // the app as a view intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.transit-operator.example/fahrplan"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("https://www.transit-operator.example/fahrplan", opened.getDataString());

        // In the test no app handles this scheme, so a store page for the missing app is opened
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "callabike://bikes"));
        assertEquals("market://details?id=de.bahn.callabike", shadowOf(host).getNextStartedActivity().getDataString());

        // a phone link on a device without a dialer opens nothing, and the page stays
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+49123456789"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
