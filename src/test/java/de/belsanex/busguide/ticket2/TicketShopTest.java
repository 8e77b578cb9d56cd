/*
 * Drives the ticket shop's screens under Robolectric against the StubServer. Each test builds an
 * activity, clicks views found by id or by visible text, and calls await until the main looper and
 * the server's replies bring the expected text or dialog. The assertions read the server's
 * recorded requests and stored data, the dialogs shown and the finished activity's result code.
 * setUp resets the server before each test; ShopBilling switches the data within one test.
 */
package de.belsanex.busguide.ticket2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.di.RootComponent;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment;
import de.belsanex.lib.newticket.domain.models.LoginCredential;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The ticket shop's jobs on its screens, through the app's component and the stub server's shop: the catalogue, a
 * ticket's options, the cart with its payment method and voucher, the purchase (not paid by the stand-in's billing,
 * paid only with the test switch), cancelling it, the purchased tickets and devaluing rides of a multi-ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class TicketShopTest {

    /**
     * The host and path prefix that the server records after the method and a space. requested
     * matches by prefix with nothing after the path, so "product" also counts longer paths that
     * begin with it.
     */
    private static final String SHOP = "ticket.api.example/api/ticket/";

    /**
     * The activity under test. A test replaces it whenever it builds another, and every view
     * helper searches this one.
     */
    private Activity activity;

    @Before
    public void setUp() {
        StubServer.start();
        // Resetting after the start drops orders and ShopBilling changes written by an earlier
        // test, so each test sees only the shipped data.
        StubServer.resetData();
    }

    @Test
    public void theCatalogueOpensSubCategoriesAndTheirTicketsAndRefreshesOnStart() {
        activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        await(() -> shown("Zeittickets"));
        clickText("Zeittickets");
        await(() -> shown("Tages- und Wochentickets"));
        clickText("Tages- und Wochentickets");
        await(() -> shown("TagesTicket") && shown("7-Tage-Ticket"));
        // the catalogue's refresh when the app's activities start
        assertTrue(requested("GET", "category/") >= 1);
        assertTrue(requested("GET", "product") >= 1);
    }

    @Test
    public void opensFromAJourneyWithTheTicketsOfItsPriceLevel() {
        // The EFA_PS extra "B" limits the catalogue to price level B.
        activity = Robolectric.buildActivity(TicketActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TicketActivity.class).putExtra(TicketActivity.EFA_PS, "B")).setup().get();
        // Waiting for the level B ticket first means the absence check below cannot pass just
        // because nothing has loaded yet.
        await(() -> shown("EinzelTicket B"));
        assertTrue(!shown("EinzelTicket A"));
    }

    @Test
    public void aTicketsOptionsAreRequiredAndGoIntoTheCart() {
        openTicket("Zeittickets", "Tages- und Wochentickets", "TagesTicket");
        // no start zone (no position here) and no persons chosen: refused
        click(R.id.next);
        assertEquals(text(R.string.ticket_options_incomplete), lastDialog());
        chooseZone("Herne");
        // With a zone the person options and their prices appear, but none is chosen, so next is
        // refused again.
        await(() -> shown("1 Person (7,00 €)"));
        click(R.id.next);
        assertEquals(text(R.string.ticket_options_incomplete), lastDialog());
        clickText("bis 5 Personen (10,50 €)");
        click(R.id.next);
        await(() -> shown("Herne") && shown("bis 5 Personen") && shown("Gesamt: 10,50 €"));

        // the quantity stays within its limits (3 for a single ticket)
        for (int i = 0; i < 4; i++) {
            // Four clicks from a quantity of 1 would reach 5, but the limit is 3: the total is 3 ×
            // 10,50 € = 31,50 € and the last click does nothing.
            click(R.id.counter_plus);
        }
        await(() -> shown("Gesamt: 31,50 €"));
        // At the limit the plus button is disabled.
        assertTrue(!find(R.id.counter_plus).isEnabled());
    }

    @Test
    public void aPurchaseIsPricedByTheShopThenLeftUnpaidByTheBillingStandIn() throws Exception {
        buyEinzelTicketInHerne();
        // the stand-in's payment page: paid, but the billing answers "not paid"
        payOnPaymentPage("pay");
        await(() -> "Die Zahlung wurde nicht abgeschlossen.".equals(lastDialog()));
        // The unpaid order stays in the server's data with its sku, the mobile-bill method and the
        // shop's total of 3.0. The (?s) flag lets .* run across line breaks in the stored JSON.
        assertTrue(StubServer.data("ticket_orders").contains("\"sku\":\"EZ-A\""));
        assertTrue(StubServer.data("ticket_orders").matches("(?s).*\"paymentMethod\":\"MNO\",\"total\":3.0,.*"));
        assertTrue(StubServer.data("ticket_orders").contains("\"status\":1"));
    }

    @Test
    public void leavingThePaymentPageCancelsTheOrder() {
        buyEinzelTicketInHerne();
        // Back is pressed only once the payment page's web view exists, so the back press leaves
        // that page and not the cart.
        await(() -> activity.findViewById(R.id.web_view) != null);
        activity.onBackPressed();
        await(() -> text(R.string.ticket_order_canceled).equals(lastDialog()));
        // The cancelled order's stored status differs from the one an unpaid order keeps.
        assertTrue(StubServer.data("ticket_orders").contains("\"status\":4"));
    }

    @Test
    public void aPaidPurchaseEndsWithTheTicketsDetail() throws Exception {
        // Switched before buying, so the billing answers "paid" for this purchase.
        ShopBilling.paid();
        buyEinzelTicketInHerne();
        payOnPaymentPage("pay");
        await(() -> text(R.string.ticket_purchased).equals(lastDialog()));
        // Dismissing the purchase notice lets the activity finish, which await checks next.
        lastShown().dismiss();
        await(activity::isFinishing);
        assertEquals(500, shadowOf(activity).getResultCode());
        // The purchase also makes the bought ticket the selected one in the shared repository,
        // read here synchronously with toBlocking().first().
        assertEquals("EinzelTicket A", component().myTicketsRepository().getSelectedTicket().toBlocking().first().get().name());
    }

    @Test
    public void aVoucherIsCheckedAndLowersThePrice() {
        // Einzeltickets lists its tickets directly, so no sub-category is opened.
        openTicket("Einzeltickets", null, "EinzelTicket A");
        chooseZone("Herne");
        click(R.id.next);
        await(() -> shown("Gesamt: 3,00 €"));
        choosePayment("Handyrechnung");
        // The voucher field only exists once a payment method is chosen.
        await(() -> find(R.id.voucher) != null);
        ((TextView) find(R.id.voucher)).setText("FALSCH");
        click(R.id.check_voucher);
        await(() -> text(R.string.ticket_voucher_invalid).equals(lastDialog()));
        // a valid voucher: its notice and the shop's price less 10 %; the confirmation only after "Kaufen"
        ((TextView) find(R.id.voucher)).setText("SOMMER10");
        click(R.id.check_voucher);
        // 3,00 € less 10 % gives 2,70 €.
        await(() -> text(R.string.ticket_voucher_valid).equals(lastDialog()) && shown("Gesamt: 2,70 €"));
        // No dialog shows the voucher line yet.
        assertTrue(!dialogShown("Gutschein SOMMER10"));
        lastShown().dismiss();
        click(R.id.buy);
        // The confirmation lists the discount as 3,00 € − 2,70 € = 0,30 €.
        await(() -> dialogText(lastShown()).contains("Gutschein SOMMER10: -0,30 €"));
        // The confirmation was never accepted, so no order was posted.
        assertEquals(0, requested("POST", "buy/order"));
    }

    @Test
    public void myTicketsListValidAndExpiredOnesAndTheDetailLoadsItsBarcode() {
        ShopBilling.boughtTickets();
        // Logging in makes the loaded paid orders this customer's tickets.
        login();
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MyTicketsPagerFragment.class)).setup().get();
        await(() -> shown("TagesTicket") && shown("4er-Ticket A") && shown("EinzelTicket A"));
        // The multi-ticket shows its rides left.
        await(() -> shown("Noch 3 Fahrten"));
        clickText("TagesTicket");
        // the barcode is loaded and stored; the detail shows it with the next reload of the tickets
        await(() -> requested("GET", "customer/orders/digitalbarcode?id=5002-1") == 1);
        // The detail on screen shows the stored barcode only after the repository reloads.
        component().myTicketsRepository().reload();
        await(() -> ((TextView) find(R.id.barcode)).getText().toString().startsWith("VV1|5002-1|TT|"));
    }

    @Test
    public void ridesOfAMultiTicketAreDevalued() {
        ShopBilling.boughtTickets();
        login();
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MyTicketsPagerFragment.class)).setup().get();
        await(() -> shown("4er-Ticket A"));
        clickText("4er-Ticket A");
        await(() -> shown("4er-Ticket A, Fahrt 1") && shown("Noch 3 Fahrten"));
        click(R.id.devalue);
        // Robolectric records the started activity instead of launching it, so the test takes its
        // intent and builds the activity itself.
        Intent devalue = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(devalue.getBooleanExtra(TicketActivity.DEVALUE, false));

        activity = Robolectric.buildActivity(TicketActivity.class, devalue).setup().get();
        chooseZone("Bochum");
        click(R.id.next);
        // The placeholders are filled by hand as String.format would fill them, with 1 and 3.
        await(() -> shown(text(R.string.ticket_devalue_rides).replace("%1$d", "1").replace("%2$d", "3")));
        click(R.id.counter_plus);
        click(R.id.buy);
        await(activity::isFinishing);
        // A devaluation finishes with a different result code from a purchase's 500.
        assertEquals(501, shadowOf(activity).getResultCode());
        assertTrue(StubServer.data("ticket_orders").contains("\"rides\":1"));
    }

    @Test
    public void aBikeBoxTicketsDetailGetsANewPin() {
        ShopBilling.boughtTickets();
        login();
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MyTicketsPagerFragment.class)).setup().get();
        await(() -> shown("Radbox-Ticket"));
        clickText("Radbox-Ticket");
        // Waits until the new-PIN button exists and is visible on this ticket's detail.
        await(() -> find(R.id.new_pin) != null && find(R.id.new_pin).getVisibility() == View.VISIBLE);
        click(R.id.new_pin);
        // The PIN is checked only for its form: the fixed words and four digits.
        await(() -> ((TextView) find(R.id.pin)).getText().toString().matches("Ihre neue PIN: \\d{4}"));
    }

    @Test
    public void theStartStationComesFromTheStationSearchAndNoOtherTicketsOptionIsKept() {
        openTicket("Zeittickets", "Tages- und Wochentickets", "TagesTicket");
        clickText("bis 5 Personen (10,50 €)");
        // Three back presses step out of the chosen ticket's screens. The top categories are
        // awaited next.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        await(() -> shown("Einzeltickets"));
        clickText("Einzeltickets");
        await(() -> shown("KurzstreckenTicket"));
        clickText("KurzstreckenTicket");
        // This ticket asks for a start station instead of a zone.
        await(() -> find(R.id.next) != null && shown(text(R.string.ticket_start_station)));
        clickText(text(R.string.ticket_choose));
        await(() -> find(R.id.searchButton) != null);
        click(R.id.searchButton);
        ((TextView) find(R.id.editText)).setText("Rathaus");
        await(() -> shown("Bochum, Rathaus"));
        clickText("Bochum, Rathaus");
        await(() -> find(R.id.next) != null && shown("Rathaus"));
        click(R.id.next);
        // The total is the short-distance ticket's own price, with no persons choice carried over
        // from the day ticket.
        await(() -> shown("Gesamt: 1,80 €"));
    }

    @Test
    public void theTicketDetailActivityOpensATicketBySku() {
        // the persons chosen in the shop are asked for again, as the shop does for each ticket
        openTicket("Zeittickets", "Tages- und Wochentickets", "TagesTicket");
        chooseZone("Herne");
        clickText("bis 5 Personen (10,50 €)");
        activity = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra("sku", "TT")).setup().get();
        // The persons list is shown again with nothing chosen, so next is refused with the same
        // message as in the shop.
        await(() -> shown("1 Person (7,00 €)") && find(R.id.next) != null);
        click(R.id.next);
        assertEquals(text(R.string.ticket_options_incomplete), lastDialog());

        activity = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra("sku", "MT")).setup().get();
        // This sku's detail offers the current-month choice.
        await(() -> shown("MonatsTicket") && find(R.id.current_month) != null);

        activity = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra("sku", "NICHTS")).setup().get();
        // An sku the catalogue does not hold ends in the not-found error dialog.
        await(() -> text(R.string.error_ticket_not_found).equals(lastDialog()));
    }

    @Test
    public void aDismissedConfirmationIsAskedForAgain() {
        openTicket("Einzeltickets", null, "EinzelTicket A");
        chooseZone("Herne");
        click(R.id.next);
        choosePayment("Handyrechnung");
        await(() -> shown("Handyrechnung") && find(R.id.buy) != null);
        click(R.id.buy);
        await(() -> dialogText(lastShown()).contains("EinzelTicket A"));
        // Cancelling the confirmation leaves the order unconfirmed.
        lastShown().cancel();
        click(R.id.buy);
        // Robolectric's list of shown dialogs keeps the cancelled one, so a second buy gives two
        // matching dialogs.
        await(() -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialogText(dialog).contains("EinzelTicket A")).count() == 2);
        // Each buy click posts its own buy/create, and buy/order is never posted without a
        // confirmation.
        assertEquals(2, requested("POST", "buy/create"));
        assertEquals(0, requested("POST", "buy/order"));
    }

    private void buyEinzelTicketInHerne() {
        openTicket("Einzeltickets", null, "EinzelTicket A");
        chooseZone("Herne");
        click(R.id.next);
        await(() -> shown("Gesamt: 3,00 €"));
        // without a login only the mobile bill is taken
        choosePayment("Kreditkarte");
        // Without a login the credit card is refused with a dialog.
        assertEquals(text(R.string.payment_login_needed), lastDialog());
        lastShown().dismiss();
        // After the dialog, back leaves the payment list so that choosePayment can open it again.
        activity.onBackPressed();
        choosePayment("Handyrechnung");
        await(() -> shown("Handyrechnung") && find(R.id.buy) != null);
        click(R.id.buy);
        // The confirmation names the ticket with its price level; its positive button is clicked
        // next.
        await(() -> lastShown() != null && dialogText(lastShown()).contains("EinzelTicket A Preisstufe A2"));
        ((MaterialDialog) lastShown()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Does the browser's part: reads the payment page and follows its link, which the app's page client takes. */
    private void payOnPaymentPage(String linkId) throws Exception {
        // Waits for both the web view and a loaded URL, since the page is read from that URL.
        await(() -> activity.findViewById(R.id.web_view) != null && shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        WebView web = activity.findViewById(R.id.web_view);
        String page;
        // The page is fetched over HTTP from the server, because Robolectric's web view does not
        // load pages.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href of the anchor with the given id. It needs id to come right before href
        // in the page's markup.
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]+)\"").matcher(page);
        // On a failed match the page itself is the assertion message.
        assertTrue(page, link.find());
        // Hands the link to the app's WebViewClient as a navigation in the browser would, so the
        // app's handling of payment URLs runs.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
    }

    private void openTicket(String category, String subCategory, String ticket) {
        // Each call builds a fresh TicketActivity and walks down from the top categories.
        activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        await(() -> shown(category));
        clickText(category);
        if (subCategory != null) {
            await(() -> shown(subCategory));
            clickText(subCategory);
        }
        await(() -> shown(ticket));
        clickText(ticket);
        // The options screen counts as open once its next button and start-zone label are shown.
        await(() -> find(R.id.next) != null && shown(text(R.string.ticket_start_zone)));
    }

    private void chooseZone(String zone) {
        await(() -> shown(text(R.string.ticket_start_zone)));
        ArrayList<View> found = new ArrayList<>();
        // The first view matching the label is taken. Its parent must hold the button that opens
        // the zone list.
        activity.getWindow().getDecorView().findViewsWithText(found, text(R.string.ticket_start_zone), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).findViewById(R.id.button).performClick();
        await(() -> shown(zone));
        clickText(zone);
        await(() -> find(R.id.next) != null && shown(zone));
    }

    private void choosePayment(String method) {
        await(() -> find(R.id.btn_payment) != null);
        click(R.id.btn_payment);
        await(() -> shown(method));
        clickText(method);
    }

    private void login() {
        // Logs in through the session repository directly, without the login screen.
        component().userSessionRepository().login(LoginCredential.create("erika.mustermann@example.org", "Fahrkarte2024", true));
        await(() -> component().userSessionRepository().loggedIn());
    }

    private static long requested(String method, String path) {
        // Counts the recorded request lines that begin with the method, a space and the shop
        // prefix plus path.
        return StubServer.requests().stream().filter(r -> r.startsWith(method + " " + SHOP + path)).count();
    }

    private static RootComponent component() {
        return ((AppController) RuntimeEnvironment.getApplication()).rootComponent();
    }

    private View find(int id) {
        // Running the main looper's pending tasks first means views posted by earlier work exist
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        // Idling after the click runs the work the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so a label that only
        // contains the text counts too.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    private void clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match, which must exist: callers await the text first, as an empty list
        // would throw here.
        View view = found.get(found.size() - 1);
        // Climbs to the nearest parent with a click listener. It stops at the root, whose parent
        // is not a ViewGroup.
        while (!view.hasOnClickListeners() && view.getParent() instanceof ViewGroup) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Dialog lastShown() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // null when no dialog was shown yet.
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    private static String dialogText(Dialog dialog) {
        // Dialogs that are not MaterialDialogs, or have no content view, give "" and never null.
        return dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getContentView() != null
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
    }

    private static boolean dialogShown(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialogText(dialog).contains(text));
    }

    private static String lastDialog() {
        Dialog dialog = lastShown();
        return dialog == null ? null : dialogText(dialog);
    }

    private static void await(BooleanSupplier condition) {
        // Polls for at most 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests " + StubServer.requests() + ", last dialog " + lastDialog());
            }
            // Each round moves Robolectric's main looper clock 20 ms and sleeps 20 ms of real
            // time, so server replies on other threads can arrive. The timeout message lists the
            // recorded requests and the last dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
