/*
 * Drives the ticket account's screens and the session repository under Robolectric against the
 * StubServer. It covers login, registration, the mailed password and its change, editing the
 * account, renewing a rejected session, the anonymous account and the stored purchased tickets.
 * setUp resets the server and opens a TabTestActivity whose main screen is LoggedOutPanel, so most
 * tests start on the logged-out panel. The session and repositories come from the app's root
 * component, and assertions read the server's recorded requests and stored data.
 */
package de.belsanex.busguide.ticket2.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.RootComponent;
import de.belsanex.busguide.ticket2.ShopBilling;
import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;
import de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The ticket account's jobs on their screens, through the app's component and the stub server's ticket shop,
 * then the session rules they rest on. Customer of the shipped data: erika.mustermann@example.org, Fahrkarte2024.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketAccountTest {

    /**
     * The customer's login in the server's shipped data; PASSWORD is the matching one.
     */
    private static final String EMAIL = "erika.mustermann@example.org";
    private static final String PASSWORD = "Fahrkarte2024";
    /**
     * The host and path prefix of the shop's requests as the server records them.
     */
    private static final String SHOP = "ticket.api.example/api/ticket/";

    /** The dashboard's logged-out panel on its own, as the tab's main screen. */
    public static class LoggedOutPanel extends TabFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates the whole dashboard layout but attaches only the logged-out extension, to
            // its logged_out_content part.
            View view = inflater.inflate(R.layout.fragment_ticket_dashboard, container, false);
            new TicketDashboardLoggedOutViewExtension(this, view.findViewById(R.id.logged_out_content));
            return view;
        }
    }

    /**
     * The activity under test. setUp opens it with the logged-out panel and some tests replace it.
     */
    private TabTestActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.resetData();
        // Opened before every test; a test that needs the full dashboard builds its own.
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), LoggedOutPanel.class)).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDashboardShowsTheLoginOrTheAccountAndTheAnonymousIdOnALongPress() throws ClassNotFoundException {
        // Loads TicketDashboardFragment by name from this test's package, which needs the
        // unchecked cast to a TabFragment class.
        activity = Robolectric.buildActivity(TabTestActivity.class, TabTestActivity.intent(RuntimeEnvironment.getApplication(),
                (Class<? extends TabFragment>) Class.forName(getClass().getPackage().getName() + ".TicketDashboardFragment"))).setup().get();
        // Before any login only the logged-out part is visible.
        assertEquals(View.VISIBLE, find(R.id.logged_out_content).getVisibility());
        assertEquals(View.GONE, find(R.id.logged_in_content).getVisibility());
        assertEquals(text(R.string.ticket_welcome), ((TextView) find(R.id.welcome)).getText().toString());

        // the anonymous account the purchased tickets' reload made: its id on a long press
        List<Object> tickets = new ArrayList<>();
        component().myTicketsRepository().getMyTickets().subscribe(tickets::add);
        // More than one emission means the stored list has been loaded, and only then is reload
        // called.
        await(() -> tickets.size() > 1);
        component().myTicketsRepository().reload();
        // the new account's token is stored after its credential
        await(() -> new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()).containsSecured("anonymous_token", true));
        find(R.id.iv_ticket).performLongClick();
        // The dialog holds the first 10 characters of the anonymous account's e-mail in its %1$s
        // placeholder.
        await(() -> text(R.string.ticket_anonymous_id).replace("%1$s", session().getAnonymousEmail().substring(0, 10))
                .equals(lastDialog()));

        // a login with a mailed password: the dashboard shows the account and asks for a new password
        component().passwordRepository().forgetPassword(EMAIL).subscribe();
        await(() -> StubServer.data("ticket_mails").contains(EMAIL));
        click(R.id.login);
        type(R.id.email, EMAIL);
        // Pulls the password field out of the mailed JSON, with (?s) letting the match run across
        // line breaks.
        type(R.id.password, StubServer.data("ticket_mails").replaceAll("(?s).*\"password\":\"([^\"]+)\".*", "$1"));
        click(R.id.login);
        // A login with a mailed password opens the password change screen, which back leaves.
        await(() -> find(R.id.current_password) != null);
        activity.onBackPressed();
        await(() -> find(R.id.logged_in_content) != null && find(R.id.logged_in_content).getVisibility() == View.VISIBLE
                && ((TextView) find(R.id.account)).getText().toString().contains("Erika Mustermann"));

        click(R.id.my_account);
        await(() -> find(R.id.logout) != null);
        activity.onBackPressed();
        await(() -> find(R.id.buy_tickets) != null);
        click(R.id.buy_tickets);
        // The buy button starts TicketActivity for a result; Robolectric only records it.
        assertEquals("de.belsanex.busguide.ticket2.TicketActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void registerWithAPickedCallingCodeLogsInAndLogoutLogsOut() {
        click(R.id.login);
        click(R.id.register);
        // The first click opens the registration form and the second submits it empty, and the
        // gender check is the first to refuse.
        click(R.id.register);
        assertEquals(text(R.string.personal_data_gender_empty), lastDialog());

        ((RadioGroup) find(R.id.gender)).check(R.id.gender_male);
        type(R.id.first_name, "Max");
        type(R.id.last_name, "Muster");
        type(R.id.birth_date, "03.02.1990");
        click(R.id.calling_code);
        // await repeats clickText, which scrolls the country list until the row is on screen.
        await(() -> clickText("Österreich"));
        await(() -> "+43".equals(((TextView) find(R.id.calling_code)).getText().toString()));
        type(R.id.telephone, "6641234567");
        type(R.id.street, "Ringstraße 1");
        type(R.id.postcode, "44787");
        type(R.id.city, "Bochum");
        type(R.id.email, "max.muster@example.org");
        type(R.id.password, "Sicher2024!");
        type(R.id.password2, "Sicher2024!");
        ((CheckBox) find(R.id.terms)).setChecked(true);
        ((CheckBox) find(R.id.privacy)).setChecked(true);
        click(R.id.register);

        // registered, logged in, and back on the panel (registration and login closed)
        await(() -> session().loggedIn() && activity.tab().isMainFragment());
        // The server stores the calling code joined to the number: "+43" + "6641234567".
        assertTrue(StubServer.data("ticket_customers").contains("\"telephoneNumber\":\"+436641234567\""));

        activity.tab().openFragment(TicketAccountFragment.class);
        await(() -> find(R.id.logout) != null && "Max".equals(((TextView) find(R.id.first_name)).getText().toString()));
        click(R.id.logout);
        // Logging out returns to the panel, and the logout DELETE is sent exactly once.
        await(() -> !session().loggedIn() && activity.tab().isMainFragment());
        await(() -> requested("DELETE", "logout/") == 1);
    }

    @Test
    public void aWrongPasswordShowsTheLoginErrorAndTheRightOneLogsIn() {
        click(R.id.login);
        type(R.id.email, EMAIL);
        type(R.id.password, "Falsch2024");
        click(R.id.login);
        // A wrong password gives this error dialog and no session.
        await(() -> text(R.string.error_unavailable_info).equals(lastDialog()));
        assertFalse(session().loggedIn());

        // The second try happens on the same login screen, with only the password retyped.
        type(R.id.password, PASSWORD);
        click(R.id.login);
        await(() -> session().loggedIn() && activity.tab().isMainFragment());
    }

    @Test
    public void aForgottenPasswordIsMailedAndTheChangeChecksLocallyThenOnTheServer() {
        click(R.id.login);
        type(R.id.email, EMAIL);
        click(R.id.forgot_password);
        await(() -> text(R.string.password_sent).equals(lastDialog()));
        // The mailed password is pulled out of the server's mail data as in the dashboard test.
        String mailed = StubServer.data("ticket_mails").replaceAll("(?s).*\"password\":\"([^\"]+)\".*", "$1");

        // the mailed password logs in, and the shop asks for a new one
        type(R.id.password, mailed);
        click(R.id.login);
        await(() -> session().loggedIn());
        // A one-element array lets the lambda record the flag.
        boolean[] asked = {false};
        // Emits whether the shop asks for a new password. It must turn true after a login with a
        // mailed password.
        session().changePassword().subscribe(flag -> asked[0] = flag);
        await(() -> asked[0]);

        activity.tab().openFragment(TicketChangePasswordFragment.class);
        await(() -> find(R.id.current_password) != null);
        // The local checks are met one at a time: empty current, empty new, a mismatched repeat,
        // then one too short. A wrong current password is refused only by the server. Code 0 on
        // the last call means no dialog is awaited.
        changePassword("", "Neues2024pw", "Neues2024pw", R.string.enter_password);
        changePassword(mailed, "", "", R.string.enter_new_password);
        changePassword(mailed, "Neues2024pw", "Neues2024px", R.string.enter_password_again);
        changePassword(mailed, "kurz", "kurz", R.string.password_too_short);
        changePassword("Falsch2024", "Neues2024pw", "Neues2024pw", R.string.error_old_password_wrong);
        changePassword(mailed, "Neues2024pw", "Neues2024pw", 0);
        // A successful change returns to the panel.
        await(() -> activity.tab().isMainFragment());

        // the saved credential follows: a renewed login uses the new password
        assertEquals("Neues2024pw", session().getSavedCredential().toBlocking().first().get().password());
    }

    @Test
    public void theAccountIsShownAndEditedWithTheCallingCodePicker() {
        login();
        activity.tab().openFragment(TicketAccountFragment.class);
        await(() -> find(R.id.first_name) != null && "Erika".equals(((TextView) find(R.id.first_name)).getText().toString()));
        // the calling code is split off the number the shop holds
        assertEquals("+49", ((TextView) find(R.id.calling_code)).getText().toString());
        // The number is shown without its calling code, and the birth date as day, month and year.
        assertEquals("1701234567", ((TextView) find(R.id.telephone)).getText().toString());
        assertEquals("12.08.1984", ((TextView) find(R.id.birth_date)).getText().toString());

        type(R.id.city, "");
        click(R.id.save);
        // With the city empty, save is refused before anything is sent.
        assertEquals(text(R.string.personal_data_city_empty), lastDialog());
        type(R.id.email, "erika@");
        // Fixing the city in the same step leaves the malformed e-mail as the next field save
        // refuses.
        type(R.id.city, "Herne");
        click(R.id.save);
        assertEquals(text(R.string.personal_data_email_format), lastDialog());

        type(R.id.email, "erika.m@example.org");
        click(R.id.calling_code);
        await(() -> clickText("Schweiz"));
        await(() -> find(R.id.save) != null && "+41".equals(((TextView) find(R.id.calling_code)).getText().toString()));
        // what was typed before the picker is still there
        assertEquals("Herne", ((TextView) find(R.id.city)).getText().toString());
        click(R.id.save);
        await(() -> activity.tab().isMainFragment());
        String customers = StubServer.data("ticket_customers");
        // The new code replaces the old one in front of the same number: "+41" + "1701234567".
        assertTrue(customers.contains("\"telephoneNumber\":\"+411701234567\""));
        assertTrue(customers.contains("\"city\":\"Herne\""));
        assertTrue(customers.contains("\"emailAddr\":\"erika.m@example.org\""));
    }

    @Test
    public void aRejectedSessionIsRenewedWithTheSavedCredentialAndTheRequestReplayed() {
        login();
        String token = session().getSessionToken().get();
        // Emptying the server's sessions makes the current token be refused.
        StubServer.setData("ticket_sessions", "{}");

        List<State<Account>> states = new ArrayList<>();
        component().accountRepository().getAccount().subscribe(states::add);
        // Waits for the latest state to carry an account, which arrives only after the renewal.
        await(() -> !states.isEmpty() && states.get(states.size() - 1).data().isPresent());

        assertEquals("Erika", states.get(states.size() - 1).data().get().firstName());
        assertNotEquals(token, session().getSessionToken().get());
        // Two logins: the test's own and the renewal with the saved credential. The account
        // request is then replayed.
        assertEquals(2, requested("POST", "login/"));
    }

    @Test
    public void theFirstCallThatAllowsItMakesOneAnonymousAccountWhoseCredentialLogsInAgain() {
        // the purchased tickets' reload asks with "Anonymous-Allowed", once their stored list is loaded
        List<Object> tickets = new ArrayList<>();
        component().myTicketsRepository().getMyTickets().subscribe(tickets::add);
        await(() -> tickets.size() > 1);
        component().myTicketsRepository().reload();
        // the new account's token is stored after its credential
        await(() -> new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()).containsSecured("anonymous_token", true));
        assertTrue(session().getAnonymousEmail().endsWith("@anonymous.example"));
        // Exactly one customer was created for the anonymous account.
        assertEquals(1, requested("POST", "customer/"));

        // a dropped anonymous token is fetched again with the stored credential, not a new account
        session().reloadAnonymousToken();
        String customers = StubServer.data("ticket_customers");
        // The call runs on its own thread, so await can keep idling the main looper while it
        // waits.
        Thread login = new Thread(() -> session().getOrCreateAnonymousToken());
        login.start();
        await(() -> !login.isAlive());
        // The customers data has the same length as before, so no second account was made.
        assertEquals(customers.length(), StubServer.data("ticket_customers").length());
        // The only login of this test is the anonymous credential's.
        assertEquals(1, requested("POST", "login/"));
    }

    @Test
    public void purchasedTicketsAreStoredWhileLoggedInAndTheColumnCheckDropsAnOldTable() {
        ShopBilling.boughtTickets();
        // The subscription starts before login, so the list is seen filling after login and
        // emptying after logout.
        List<State<List<OrderProduct>>> valid = new ArrayList<>();
        component().myTicketsRepository().getMyValidTickets().subscribe(valid::add);
        login();
        // Each entry is a name and its rides left: the day ticket has 0 and the multi-ticket 3.
        await(() -> names(valid).contains("TagesTicket|0") && names(valid).contains("4er-Ticket A|3"));
        session().logout();
        await(() -> names(valid).isEmpty());

        // a table without every column: the file goes and the ticket timestamps with it, then the start goes on
        PreferencesRepositoryImpl preferences = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());
        // A timestamp that the column check must remove.
        preferences.securedSave("last_update", "2024-01-01", false);
        // An in-memory database, since the name is null, whose order_product table has only an id
        // column.
        SupportSQLiteDatabase old = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE order_product (id TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();
        boolean[] finished = {false};
        // checkColumns takes a Kotlin function as its completion, so the lambda returns
        // kotlin.Unit.INSTANCE.
        new DatabaseUpgrade(RuntimeEnvironment.getApplication(), old, preferences)
                .checkColumns(null, null, () -> {
                    finished[0] = true;
                    return kotlin.Unit.INSTANCE;
                });
        // The check ran synchronously: the completion has run and the database file is gone.
        assertTrue(finished[0] && !RuntimeEnvironment.getApplication().getDatabasePath("order_product.db").exists());
        assertEquals(null, preferences.getSecured("last_update", false));
    }

    /** The tickets' names with the rides left. */
    private static List<String> names(List<State<List<OrderProduct>>> states) {
        // Empty when nothing was emitted yet or the latest state holds no data.
        return states.isEmpty() || !states.get(states.size() - 1).data().isPresent() ? new ArrayList<>()
                : states.get(states.size() - 1).data().get().stream().map(t -> t.name() + "|" + t.availableMultiTickets())
                .collect(Collectors.toList());
    }

    /**
     * Types all three fields and saves. A message of 0 waits for no dialog.
     */
    private void changePassword(String current, String password, String password2, int message) {
        type(R.id.current_password, current);
        type(R.id.new_password, password);
        type(R.id.new_password2, password2);
        click(R.id.save);
        if (message != 0) {
            await(() -> text(message).equals(lastDialog()));
        }
    }

    private void login() {
        session().login(LoginCredential.create(EMAIL, PASSWORD, true));
        await(() -> session().loggedIn());
    }

    /** How many requests went to the shop's path (each carries the app's query parameters). */
    private static long requested(String method, String path) {
        // The "?" after the path counts only that exact path: "login/" does not count longer paths
        // below it.
        return StubServer.requests().stream().filter(r -> r.startsWith(method + " " + SHOP + path + "?")).count();
    }

    private static RootComponent component() {
        return ((AppController) RuntimeEnvironment.getApplication()).rootComponent();
    }

    private static AuthRepository session() {
        return component().userSessionRepository();
    }

    private View find(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /** Clicks the row holding the text, once it is shown. */
    private boolean clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The row may be off screen in a RecyclerView that only holds views for visible rows.
        // Scrolling 300 px and returning false lets await try again.
        if (found.isEmpty()) {
            View list = activity.findViewById(R.id.recycler_view);
            if (list != null) {
                list.scrollBy(0, 300);
            }
            return false;
        }
        ((View) found.get(0).getParent()).performClick();
        return true;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the last dialog shown that is not a progress dialog. */
    private static String lastDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Every shown dialog is cast to MaterialDialog; dialogs with a progress bar are
            // skipped, and null means none is left.
            MaterialDialog dialog = (MaterialDialog) dialogs.get(i);
            if (dialog.getProgressBar() == null) {
                return dialog.getContentView().getText().toString();
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Polls every 20 ms in real and looper time for at most 20 s, as in the shop test.
                throw new AssertionError("timed out; requests " + StubServer.requests());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
