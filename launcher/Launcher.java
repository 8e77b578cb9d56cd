import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.bus.AdvertisingBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * Runs the app as a device would, under Robolectric: starts the stub backend, launches the manifest's
 * launcher activity, follows the activities the app starts and finishes, applies the steps of a file and,
 * after each step, saves a picture of the screen and prints what it shows, says and notifies.
 * Run it with launcher/run (README). Steps, one a line ('#' starts a comment):
 *   tap ID | tap "TEXT"      click the view with that id (R.id name, or android's) or visible text (not on a hidden tab)
 *   type ID TEXT             put TEXT into the text field with that id (a dialog's input: input)
 *   back                     the device's back button
 *   wait MS                  let MS milliseconds pass (the app's threads and timers run)
 *   location LAT LON         the device's position (GPS)
 *   bluetooth on|off         the device's Bluetooth (LE) on or off
 *   bus ADDRESS HEX          a bus with that Bluetooth address comes in reach: it advertises HEX as its manufacturer
 *                            data (with the bus service UUID 0x1F1F) to the running scans about once a second, takes
 *                            connections and requests (each one written is printed); "bus ADDRESS" alone: it leaves
 *   push KEY=VALUE ...       a push message reaches the app's messaging service (e.g. push type=REPORT message=Text)
 *   refresh ID               pull to refresh the list with that id
 *   marker "TITLE"           tap the map's marker with that title
 *   infowindow               tap the open info window of the map
 *   longpress LAT LON        long-press the map at that point
 *   camera LAT LON ZOOM      move the map there
 *   weblink ID               follow the link with that id on the web page or HTML shown (as a tap would)
 *   permissions grant|deny   how the permission dialog is answered from now on (grant at start)
 *   apps none|all            whether the device has other apps (viewers, browser) for the app's intents (all at start)
 *   open URI                 a link is opened elsewhere (browser, mail, a navigation request): the system hands it to
 *                            the app's activity that takes it (https://app.transit.example/map, google.navigation:q=...)
 *   restart                  every screen of the app closed, then the app started again from the home screen
 *   data NAME JSON           the stand-in backend's data set NAME replaced (e.g. data validation {"minimumVersion":"9"})
 *   files                    list the app's private files (name and size), as the device's shell would
 *   token VALUE              FCM gives the app a new token: its messaging services get it (onNewToken)
 *   notification "TITLE"     tap the app's notification with that title (its content intent is sent)
 *   server [NAME]            print the requests the stub backend got since the last such step, and the data set
 *                            NAME it keeps (e.g. srs-devices)
 *   scroll ID                scroll the list or scroll view with that id to its end (as a swipe would)
 *   wheel ID|- VALUE         turn the wheel (number picker) with that id, or the first one shown, to VALUE (its index)
 *   swipe ID|"TEXT" left|right  swipe the list row holding that view away to that side (if the row may go that way)
 *   hold ID | hold "TEXT"    long-press the view with that id or visible text (a list's item: its long-click)
 *   compass DEGREES          the device has a compass (accelerometer and magnetometer), lies flat and heads DEGREES from north
 *   home | app               leave the app for the home screen (it goes to the background) | come back to it (its icon)
 *   gps on|off               the device's location setting
 *   system ok|cancel         answers the system screen the app last opened for a result (ok: the location is switched
 *                            on, the app may ignore battery optimizations, as the screen asked)
 *   widget add | widget | widget tap ID|"TEXT"   the home screen adds the app's widget / shows it / taps it (or a row)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-w360dp-h640dp-xhdpi", shadows = Launcher.WidgetHost.class)
public class Launcher {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The app's services that run, by class: the host creates them when started or, to be bound, at launch. */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** The speech engines the app made (each service may have its own), and how much of each one's speech was printed. */
    private final Map<TextToSpeech, Integer> speeches = new HashMap<>();
    /** How the host's permission dialog is answered (the permissions step sets it). */
    private boolean grantPermissions = true;
    private Object permissionsAnswered;
    /** For an activity started for a result: who asked, and with which intent. */
    private final Map<Activity, Object[]> requests = new HashMap<>();
    private File out;
    private int shot;
    private String lastToast;
    private List<Notification> notified = new ArrayList<>();
    private final Map<String, AdvertisingBus> buses = new HashMap<>();
    private final Map<String, Integer> busRequests = new HashMap<>();
    private long advertised;
    /** The last request for a result that went to the system (not to one of the app's activities): who asked, and what. */

    @Test
    public void run() throws Exception {
        StubServer.start();
        out = new File(System.getProperty("launcher.out", "target/launcher"));
        out.mkdirs();
        List<String> steps = Files.readAllLines(new File(System.getProperty("launcher.steps")).toPath());
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);

        Context app = RuntimeEnvironment.getApplication();
        bindableServices(app);
        com.google.firebase.iid.FirebaseInstanceId.getInstance().getInstanceId(); // FCM makes the token at the first start
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        settle(1500);
        report("start");

        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            settle(600);
            report(line);
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                tap(line.substring(4).trim());
                break;
            case "type":
                EditText field = (EditText) find(parts[1]);
                field.setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(parts[1]));
                break;
            case "location":
                location(Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
                break;
            case "bluetooth":
                AdvertisingBus.bluetooth(parts[1].equals("on"));
                break;
            case "bus":
                if (parts.length > 2) {
                    buses.put(parts[1], new AdvertisingBus(parts[1], hex(parts[2])));
                } else {
                    buses.remove(parts[1]);
                }
                break;
            case "push":
                push(line.substring(4).trim());
                break;
            case "marker": {
                String title = line.substring(6).trim().replace("\"", "");
                GoogleMap map = map();
                for (Marker marker : map.getMarkers()) {
                    if (title.equals(marker.getTitle())) {
                        map.clickMarker(marker);
                        return;
                    }
                }
                throw new IllegalStateException("No marker " + title);
            }
            case "infowindow":
                map().clickInfoWindow();
                break;
            case "longpress":
                map().longClickMap(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[2].split("\\s+")[0])));
                break;
            case "camera": {
                String[] c = line.substring(6).trim().split("\\s+");
                map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(c[0]), Double.parseDouble(c[1])), Float.parseFloat(c[2])));
                break;
            }
            case "refresh": {
                View view = find(parts[1]);
                Field listener = view.getClass().getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
                break;
            }
            case "weblink":
                webLink(parts[1]);
                break;
            case "permissions":
                grantPermissions = "grant".equals(parts[1]);
                break;
            case "hold":
                hold(line.substring(5).trim());
                break;
            case "compass":
                compass(Double.parseDouble(parts[1]));
                break;
            case "home":
            case "app":
                foreground("app".equals(parts[0]));
                break;
            case "apps":
                // "none": the device has no other app, so the app's intents for viewers fail
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities("none".equals(parts[1]));
                break;
            case "open":
                open(parts[1]);
                break;
            case "restart":
                restart();
                break;
            case "data":
                StubServer.setData(parts[1], parts[2]);
                break;
            case "files":
                files();
                break;
            case "scroll":
                scroll(find(parts[1]));
                break;
            case "token":
                token(parts[1]);
                break;
            case "notification":
                notification(line.substring(12).trim().replace("\"", ""));
                break;
            case "server":
                server(parts.length > 1 ? parts[1] : null);
                break;
            case "wheel":
                wheel(parts[1], Integer.parseInt(parts[2]));
                break;
            case "swipe":
                swipe(line.substring(6, line.lastIndexOf(' ')).trim(), line.endsWith("left") ? android.support.v7.widget.helper.ItemTouchHelper.LEFT : android.support.v7.widget.helper.ItemTouchHelper.RIGHT);
                break;
            case "gps":
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(parts[1].equals("on"));
                break;
            case "system":
                systemAnswer(parts[1].equals("ok"));
                break;
            case "widget":
                widget(line.substring(6).trim());
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + line);
        }
    }

    private void location(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // real time: fixes given seconds apart are seconds apart for the location updates' intervals (the system clock stands still)
        location.setElapsedRealtimeNanos(System.nanoTime());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /** The map on the screen (the stand-in's GoogleMap). */
    private GoogleMap map() {
        MapView view = findMap(root());
        if (view == null) throw new IllegalStateException("No map on the screen");
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static MapView findMap(View view) {
        if (!view.isShown()) return null;
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Does the browser's part for a web page on the screen: follows the link with that id, as a tap would. */
    private void webLink(String id) throws Exception {
        WebView web = (WebView) findWeb(root());
        if (web == null) throw new IllegalStateException("No web page on the screen");
        // a page loaded as HTML data (with a base URL) or from its URL
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        String page, base = data != null ? data.baseUrl : shadowOf(web).getLastLoadedUrl();
        if (data != null) page = data.data;
        else try (InputStream in = new URL(base).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("id=\"" + Pattern.quote(id) + "\"[^>]*href=\"([^\"]+)\"").matcher(page);
        if (!link.find()) throw new IllegalStateException("No link " + id + " on the page");
        String url = java.net.URI.create(base).resolve(link.group(1)).toString();
        // a tap on a link leaves it as the page's hit-test result
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url));
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
    }

    private static View findWeb(View view) {
        if (!view.isShown()) return null;
        if (view instanceof WebView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findWeb(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A push message of the app's messaging service: KEY=VALUE pairs, as the push backend sends them. */
    private void push(String pairs) throws Exception {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (String pair : pairs.split("\\s+(?=\\w+=)")) {
            String[] kv = pair.split("=", 2);
            message.putExtra(kv[0], kv[1]);
        }
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(message, 0)) {
            Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
            if (FirebaseMessagingService.class.isAssignableFrom(type) && type.getName().contains("Messaging")) {
                message.setClassName(RuntimeEnvironment.getApplication(), type.getName());
                Robolectric.buildService(type, message).create().startCommand(0, 1);
            }
        }
    }

    /** The app's services without intent filters can be bound: the host creates them and hands out their binders. */
    private void bindableServices(Context app) throws Exception {
        ServiceInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            if (FirebaseMessagingService.class.isAssignableFrom(type)) continue;
            Intent intent = new Intent(app, type);
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
            services.put(type, service);
            IBinder binder = service.get().onBind(intent);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
        }
    }

    /** Services the app starts, and a speech engine the app made, which the host brings up. */
    private void hostServices() throws Exception {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = services.get(type);
            if (service == null) services.put(type, service = Robolectric.buildService(type, started).create());
            service.withIntent(started).startCommand(0, 1);
        }
        if (!stack.isEmpty()) {
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            if (request != null && request != permissionsAnswered) {
                permissionsAnswered = request;
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grantPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                System.out.println("  (the host's permission dialog: " + String.join(", ", request.requestedPermissions) + (grantPermissions ? " granted)" : " denied)"));
                // as the system's answer does, the activity may ask again (else a new request is cancelled at once)
                org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false);
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
        }
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (speech != null && !speeches.containsKey(speech)) {
            speeches.put(speech, 0);
            if (shadowOf(speech).getOnInitListener() != null) shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
    }

    private static byte[] hex(String text) {
        text = text.replaceAll("[^0-9A-Fa-f]", "");
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    // ---- activities

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // as on a device, the screen below stops once the next one is shown (the app stays in the foreground)
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    stack.get(i).newIntent(intent).restart().resume();
                    while (stack.size() > i + 1) finish(stack.remove(stack.size() - 1));
                    return;
                }
            }
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
    }

    private static void finish(ActivityController<? extends Activity> controller) {
        try {
            (controller.get().isResumed() ? controller.pause() : controller).stop().destroy();
        } catch (RuntimeException alreadyGone) {
            // destroyed by the app itself
        }
    }

    /** Lets time pass, running the main looper, starting what the app starts and dropping what it finishes. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long ran = System.currentTimeMillis();
        do {
            hostServices(); // a service started before a bind gets its start first, as on a device
            // the main looper's clock goes with the real one, so that the app's delayed messages and timers come due
            shadowOf(Looper.getMainLooper()).idleFor(System.currentTimeMillis() - ran, java.util.concurrent.TimeUnit.MILLISECONDS);
            ran = System.currentTimeMillis();
            hostServices();
            if (System.currentTimeMillis() - advertised > 1000) {
                for (AdvertisingBus bus : buses.values()) bus.advertise(-70);
                advertised = System.currentTimeMillis();
            }
            boolean changed = false;
            // every start is in the application's list; one for a result is in the starter's list too
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = next == null || stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (forResult != null && forResult.requestCode < 0) forResult = null;
            if (next != null && next.getComponent() != null && isOurs(next)) {
                Activity requester = forResult != null ? top() : null;
                start(next);
                if (requester != null) requests.put(top(), new Object[] {requester, next});
                changed = true;
            } else if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                System.out.println("  (the app asks the system: " + next + ")");
                if (forResult != null) systemRequest = new Object[] {top(), next};
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                ActivityController<? extends Activity> gone = stack.remove(i);
                // it pauses, the screen under it restarts, then it stops, as on a device
                if (activity.isResumed()) gone.pause();
                if (i > 0 && i == stack.size()) stack.get(i - 1).restart();
                Object[] request = requests.remove(activity);
                if (request != null) {
                    shadowOf((Activity) request[0]).receiveResult((Intent) request[1], shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (i > 0 && i == stack.size()) stack.get(i - 1).resume();
                finish(gone);
                changed = true;
            }
            if (stack.isEmpty()) {
                System.out.println("  (the app has closed)");
                return;
            }
            if (!changed) Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isOurs(Intent intent) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // ---- finding and tapping views

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) return popup.getContentView();
        return top().getWindow().getDecorView();
    }

    private View find(String what) {
        View root = root();
        View found;
        if (what.startsWith("\"")) {
            String text = what.substring(1, what.endsWith("\"") ? what.length() - 1 : what.length());
            found = findText(root, text);
        } else {
            int id = top().getResources().getIdentifier(what, "id", top().getPackageName());
            if (id == 0) id = top().getResources().getIdentifier(what, "id", "android"); // a dialog's field (android:id/input)
            found = id == 0 ? null : findShownId(root, id);
        }
        if (found == null) throw new IllegalStateException("No view " + what + " on the screen");
        return found;
    }

    /** Shown: visible and not on a page moved off the screen sideways (a pager's other tab); below the fold is shown. */
    private static boolean shown(View view) {
        int x = 0; // its left in the window, without its own rotation (a turned button stays where it is)
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            x += at.getLeft() + (int) at.getTranslationX() - ((View) at.getParent()).getScrollX();
        }
        return view.isShown() && x < view.getRootView().getWidth() && x + view.getWidth() > 0;
    }

    private static View findShownId(View view, int id) {
        if (!shown(view)) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShownId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!shown(view)) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String what) {
        View view = find(what);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException(what + " cannot be tapped");
    }

    // ---- what the screen shows

    private void report(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + "  [no screen: the app is closed]");
            return;
        }
        View root = root();
        String name = String.format(Locale.ROOT, "%02d-%.60s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_"));
        System.out.println("== " + step + "  [" + top().getClass().getSimpleName() + "]  -> " + new File(out, name));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("  " + String.join(" | ", texts));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        for (Notification n : all) {
            if (notified.contains(n)) continue; // a notification removed and another posted: the new one is printed
            System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        notified = all;
        for (Map.Entry<TextToSpeech, Integer> speech : speeches.entrySet()) {
            List<String> spoken = shadowOf(speech.getKey()).getSpokenTextList();
            for (int i = speech.getValue(); i < spoken.size(); i++) System.out.println("  spoken: " + spoken.get(i));
            speech.setValue(spoken.size());
        }
        for (Map.Entry<String, AdvertisingBus> bus : buses.entrySet()) {
            List<byte[]> written = bus.getValue().requests();
            for (int i = busRequests.getOrDefault(bus.getKey(), 0); i < written.size(); i++) {
                System.out.println("  bus " + bus.getKey() + " got request " + java.util.Arrays.toString(written.get(i)));
            }
            busRequests.put(bus.getKey(), written.size());
        }
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof MapView) {
            ((MapView) view).getMapAsync(map -> {
                for (Marker marker : map.getMarkers()) {
                    if (marker.isVisible()) out.add("[marker " + marker.getTitle() + " @" + at(marker.getPosition()) + "]");
                }
                for (Polyline line : map.getPolylines()) out.add("[line of " + line.getPoints().size() + " points]");
                if (!map.getTileOverlays().isEmpty()) out.add("[tile layer]");
                out.add("[camera " + at(map.getCameraPosition().target) + " zoom " + map.getCameraPosition().zoom + "]");
                if (map.getInfoWindowView() != null) out.add("[info window: " + String.join(" | ", infoWindow(map.getInfoWindowView(), new ArrayList<>())) + "]");
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadDataWithBaseURL() != null) {
                String html = web.getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                out.add("[page: " + (html.length() > 200 ? html.substring(0, 200) + "…" : html) + "]");
            } else if (web.getLastLoadedUrl() != null) {
                out.add("[page " + web.getLastLoadedUrl() + "]");
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString().replace('\n', ' '));
            else if (view instanceof EditText && ((EditText) view).getHint() != null) out.add("<" + ((EditText) view).getHint() + ">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    // ---- the system's part

    /** The user closes every screen of the app and starts it again from the home screen; its data stay. */
    private void restart() throws Exception {
        while (!stack.isEmpty()) finish(stack.remove(stack.size() - 1));
        Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The app's private files (filesDir), sorted, with their sizes. */
    private static void files() {
        File[] files = RuntimeEnvironment.getApplication().getFilesDir().listFiles();
        java.util.Arrays.sort(files);
        List<String> listed = new ArrayList<>();
        for (File file : files) listed.add(file.getName() + " " + file.length());
        System.out.println("  (the app's files: " + String.join(", ", listed) + ")");
    }

    private static String at(LatLng point) {
        return String.format(Locale.ROOT, "%.4f,%.4f", point.latitude, point.longitude);
    }

    /** The texts of a marker's info window, which the map draws (it is in no window of its own). */
    private static List<String> infoWindow(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) infoWindow(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private void scroll(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            view.scrollBy(0, 100000);
        }
    }

    /** FCM's part for a new token: it keeps the token and hands it to each of the app's messaging services. */
    private void token(String value) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.google.firebase.iid", 0).edit().putString("token", value).commit();
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(event, 0)) {
            app.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClassName(app, info.serviceInfo.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, value));
        }
    }

    /** The user taps a notification of the app: the system sends its content intent and takes the notification away. */
    private void notification(String title) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.contentEquals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
                return;
            }
        }
        throw new IllegalStateException("No notification " + title);
    }

    /** The system's part for a link opened elsewhere: a view intent for the app that takes it. */
    private void open(String url) {
        Context app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo taker = app.getPackageManager().resolveActivity(view, 0);
        if (taker == null) throw new IllegalStateException("No activity of the app takes " + url);
        app.startActivity(view.setClassName(app, taker.activityInfo.name));
    }

    private int serverSeen;

    /** What the stub backend got since the last such step, and the data set it keeps under that name. */
    private void server(String name) {
        List<String> requests = StubServer.requests();
        for (int i = serverSeen; i < requests.size(); i++) System.out.println("  server got: " + requests.get(i));
        serverSeen = requests.size();
        if (name != null) System.out.println("  server keeps " + name + ": " + StubServer.data(name).replaceAll("\\s+", " "));
    }


    /** Turns a wheel as a finger does: the picker's value changes and its listener hears of it. */
    private void wheel(String what, int value) throws Exception {
        android.widget.NumberPicker picker = (android.widget.NumberPicker) ("-".equals(what) ? findWheel(root()) : find(what));
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(picker, value, true);
    }

    private static View findWheel(View view) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.NumberPicker) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private Object[] systemRequest;

    /** The system screen (location settings, battery optimization, ...) that the app opened for a result answers. */
    private void systemAnswer(boolean ok) {
        Context app = RuntimeEnvironment.getApplication();
        Intent asked = (Intent) systemRequest[1];
        if (ok && android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(asked.getAction())) {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        } else if (ok && android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(asked.getAction())) {
            shadowOf((android.os.PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        }
        shadowOf((Activity) systemRequest[0]).receiveResult(asked, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    // ---- the home screen's widget host

    private int widgetId = -1;
    private android.widget.RemoteViewsService.RemoteViewsFactory widgetRows;

    /** Views sent for all of a provider's widgets reach each of them, as on a home screen. */
    @org.robolectric.annotation.Implements(android.appwidget.AppWidgetManager.class)
    public static class WidgetHost extends org.robolectric.shadows.ShadowAppWidgetManager {
        @org.robolectric.annotation.Implementation
        protected void updateAppWidget(ComponentName provider, android.widget.RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** "add": the app's widget (its manifest's provider and initial layout) on the home screen, its list bound to the
     *  app's views service; "tap X": a tap on a view or list row of it; then prints it and saves its picture. */
    private void widget(String what) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        if (what.equals("add")) {
            Intent update = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
                android.content.res.XmlResourceParser xml = app.getResources().getXml(info.activityInfo.metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
                while (xml.next() != android.content.res.XmlResourceParser.START_TAG) { }
                int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
                widgetId = shadowOf(manager).createWidget(Class.forName(info.activityInfo.name).asSubclass(android.appwidget.AppWidgetProvider.class), layout);
            }
            for (ServiceController<? extends Service> service : services.values()) {
                if (service.get() instanceof android.widget.RemoteViewsService) {
                    widgetRows = ((android.widget.RemoteViewsService) service.get()).onGetViewFactory(new Intent());
                    widgetRows.onCreate();
                }
            }
            settle(1000);
        }
        View widget = shadowOf(manager).getViewFor(widgetId);
        android.widget.ListView list = widgetList(widget);
        List<android.widget.RemoteViews> rows = new ArrayList<>();
        for (int i = 0; i < widgetRows.getCount(); i++) rows.add(widgetRows.getViewAt(i));
        rows.forEach(row -> row.addFlags(android.widget.RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD));
        list.setAdapter(new android.widget.BaseAdapter() {
            public int getCount() { return rows.size(); }
            public Object getItem(int i) { return rows.get(i); }
            public long getItemId(int i) { return i; }
            public View getView(int i, View old, ViewGroup parent) { return rows.get(i).apply(app, parent); }
        });
        int w = Math.round(330 * app.getResources().getDisplayMetrics().density), h = Math.round(360 * app.getResources().getDisplayMetrics().density);
        widget.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, w, h);
        if (what.startsWith("tap ")) {
            String target = what.substring(4).trim();
            View view = target.startsWith("\"") ? widgetText(widget, target.replace("\"", "")) : widget.findViewById(app.getResources().getIdentifier(target, "id", app.getPackageName()));
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() == list) {
                    list.performItemClick(v, list.getPositionForView(v), 0);
                    break;
                } else if (v.isClickable()) {
                    v.performClick();
                    break;
                }
            }
            settle(1000);
            widget("");
            return;
        }
        List<String> texts = new ArrayList<>();
        widgetTexts(widget, texts, "");
        System.out.println("  [widget: " + String.join(" | ", texts) + "]");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, String.format(Locale.ROOT, "%02d-home-screen-widget.png", shot)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static android.widget.ListView widgetList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = widgetList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finished swipe of a list row: the list's touch helper hands it to its callback if the row may go that way. */
    private void swipe(String what, int direction) throws Exception {
        View row = find(what);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (!(list.getItemDecorationAt(i) instanceof android.support.v7.widget.helper.ItemTouchHelper)) continue;
            Field field = android.support.v7.widget.helper.ItemTouchHelper.class.getDeclaredField("mCallback");
            field.setAccessible(true);
            android.support.v7.widget.helper.ItemTouchHelper.Callback callback = (android.support.v7.widget.helper.ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
            if ((callback.getMovementFlags(list, holder) >> 8 & direction) == 0) System.out.println("  (the row of " + what + " does not move: it cannot be swiped that way)");
            else callback.onSwiped(holder, direction);
            return;
        }
        throw new IllegalStateException(what + " is not in a list that can be swiped");
    }

    private void hold(String what) {
        View view = find(what);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isLongClickable() && v.performLongClick()) return;
        }
        throw new IllegalStateException(what + " cannot be held");
    }

    /** Gravity straight down; the earth's field (north and down) turned by the heading into the device's axes. */
    private void compass(double heading) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        double h = Math.toRadians(heading);
        float[][] values = {{0f, 0f, 9.81f}, {(float) (-20 * Math.sin(h)), (float) (20 * Math.cos(h)), -40f}};
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};
        for (int i = 0; i < 2; i++) {
            if (sensors.getDefaultSensor(types[i]) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(types[i]));
            Sensor sensor = sensors.getDefaultSensor(types[i]);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values[i]).setTimestamp(System.nanoTime()).build(), sensor);
        }
    }

    /** The app's process is in the foreground (its screen shown) or in the background (its screen stopped). */
    private void foreground(boolean shown) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = shown ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (shown) top.restart().resume();
        else top.pause().stop();
    }

    /** The widget is on the home screen, not in the app's window: what is not hidden shows. */
    private static void widgetTexts(View view, List<String> out, String mark) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable() && !view.isEnabled()) mark = "(chosen) ";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(mark + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) widgetTexts(((ViewGroup) view).getChildAt(i), out, mark);
    }

    private static View widgetText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = widgetText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
