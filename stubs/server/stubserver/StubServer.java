// Part of the stand-in backend (stubs/server, see README): starts the listeners and holds the data sets.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

/**
 * Listens on 127.0.0.1: 443 (https, certificate stubserver.p12), 80, 42424 and 8080 (http). Tests and the launcher call
 * start(); the JVM maps the app's hosts here with -Djdk.net.hosts.file and trusts truststore.p12 (see README).
 *
 * <p>Robolectric loads the test's classes again in each of its sandboxes. The server and its data live once per
 * JVM, in this class as the system class loader has it; a sandbox's copy hands each public call to that one.
 */
public final class StubServer {

    /** Every backend area; an area adds itself here. */
    private static final Router.Area[] AREAS = {
        new MessageOfTheDayArea(),
        new ValidationArea(),
        new TicketAccountArea(),
        new BusAccessArea(),
        new TicketShopArea(),
        new HtmlContentArea(),
        new FeedbackArea(),
        new LinePlanArea(),
        new RoutingArea(),
        new MapArea(),
        new BikeSharingArea(),
        new BikeBoxArea(),
        new CarSharingArea(),
        new TrafficInfoArea(),
        new SrsDeviceArea(),
        new MessagingArea(),
        new DepartureArea(),
        new CurrentInfoArea(),
    };

    private static final String PASSWORD = "stubserver";
    private static final Object HERE = new Object();

    private static final Map<String, String> DATA = new ConcurrentHashMap<>();
    private static final List<String> REQUESTS = new ArrayList<>();
    private static Router router;
    private static volatile boolean paid;

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (onSystemCopy("start") != HERE || router != null) {
            return;
        }
        Router routes = new Router();
        for (Router.Area area : AREAS) {
            area.register(routes);
        }
        try {
            // the loopback address that this run's hosts file gives the backend hosts (build/prepare.sh picks one
            // per checkout, so runs of two checkouts do not share ports)
            InetAddress local = InetAddress.getByName("routing.api.example");
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[] {https, HttpServer.create(new InetSocketAddress(local, 80), 0),
                    HttpServer.create(new InetSocketAddress(local, 42424), 0),
                    HttpServer.create(new InetSocketAddress(local, 8080), 0)}) {
                server.createContext("/", exchange -> dispatch(routes, exchange));
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "stub server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stub server could not start (is another run of this checkout holding port 443/80/42424/8080?)", e);
        }
        router = routes;
    }

    /** Replaces the data set data/NAME.json with the given JSON until resetData(). */
    public static void setData(String name, String json) {
        if (onSystemCopy("setData", name, json) == HERE) {
            DATA.put(name, json);
        }
    }

    /**
     * Billing: payments answer "not paid"; only test code (ShopBilling among the tests) calls this to have them paid,
     * until resetData(). No data set holds it.
     */
    public static void payments() {
        if (onSystemCopy("payments") == HERE) {
            paid = true;
        }
    }

    static boolean paid() {
        return paid;
    }

    /** Back to the shipped data files and unpaid billing; forgets the requests seen. */
    public static void resetData() {
        if (onSystemCopy("resetData") == HERE) {
            paid = false;
            DATA.clear();
            synchronized (REQUESTS) {
                REQUESTS.clear();
            }
        }
    }

    /** The requests seen so far, oldest first, each as "METHOD host/path?query" (decoded). */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        Object shared = onSystemCopy("requests");
        if (shared != HERE) {
            return (List<String>) shared;
        }
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    /** The data set NAME: what setData gave, else the file data/NAME.json. */
    public static String data(String name) {
        Object shared = onSystemCopy("data", name);
        if (shared != HERE) {
            return (String) shared;
        }
        String json = DATA.get(name);
        try {
            return json != null ? json : new String(Files.readAllBytes(file("data/" + name + ".json").toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("no data set " + name, e);
        }
    }

    /** The data set NAME read into a type (Gson field names). */
    public static <T> T data(String name, Class<T> type) {
        return Exchange.GSON.fromJson(data(name), type);
    }

    /** A file of the server's folder: stubs/server of the working directory, or -Dstubserver.dir. */
    static File file(String relative) {
        return new File(System.getProperty("stubserver.dir", "stubs/server"), relative);
    }

    private static void dispatch(Router routes, HttpExchange http) {
        String host = String.valueOf(http.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = http.getRequestURI().getPath();
        String query = http.getRequestURI().getQuery();
        String request = http.getRequestMethod() + " " + host + path + (query == null ? "" : "?" + query);
        synchronized (REQUESTS) {
            REQUESTS.add(request);
        }
        Map<String, String> pathParams = new HashMap<>();
        Router.Handler handler = routes.find(http.getRequestMethod(), host, path, pathParams);
        Exchange exchange = new Exchange(http, pathParams);
        try {
            if (handler == null) {
                System.err.println("stub server: no route for " + request);
                exchange.json(404, "{\"error\":\"no stub for this request\"}");
            } else {
                handler.handle(exchange);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                if (!exchange.answered()) {
                    exchange.json(500, "{\"error\":\"stub server failed\"}");
                }
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            http.close();
        }
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file("stubserver.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        // Conscrypt, as the app's side has under Robolectric: the JDK's own TLS breaks once Robolectric has put
        // Conscrypt first among the providers (its EC parameters reject the binary curves the JDK's TLS sets up).
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = SSLContext.getInstance("TLS", conscrypt != null ? conscrypt : Conscrypt.newProvider());
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Calls the same public method on the system class loader's copy of this class, returning its result, or HERE
     * if this is that copy (or the system class loader has none).
     */
    private static Object onSystemCopy(String method, String... args) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() == system) {
            return HERE;
        }
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        try {
            return Class.forName(StubServer.class.getName(), true, system).getMethod(method, types).invoke(null,
                    (Object[]) args);
        } catch (ClassNotFoundException e) {
            return HERE;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
