// Part of the stand-in backend (stubs/server, see README): the ticket shop's customers and their sessions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The ticket shop (https://ticket.api.example/api/ticket/...): login, anonymous and full registration, logout, the
 * customer's data, a new password by mail and the password change. Customers live in data set "ticket_customers"
 * (each with a salted password hash), sessions in "ticket_sessions" (token: customer id and expiry), the mails the
 * shop sent in "ticket_mails"; what the requests change is kept in memory until resetData().
 *
 * <p>Errors answer as the app's ErrorInterceptor reads them: a status other than 200 and
 * {errorCode, exception, message, clientHttpStatus}. Every request must carry the bundleIdentifier header.
 */
final class TicketAccountArea implements Router.Area {

    static final String HOST = "ticket.api.example";
    static final String BASE = "/api/ticket";

    static final int LOGIN_FAILED = 6000;
    static final int SESSION_INVALID = 6001;
    static final int VALIDATION_FAILED = 6002;
    static final int REGISTRATION_EMAIL_EXISTS = 6003;
    static final int CHANGE_PASSWORD_WRONG_OLD = 6006;
    static final int NEW_PASSWORD_CUSTOMER_NOT_FOUND = 6007;
    static final int UNALLOWED_CHARACTER = 6017;

    private static final long SESSION_MILLIS = 30 * 60 * 1000L;
    private static final int MIN_PASSWORD_LENGTH = 10;
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router router) {
        router.post(HOST, BASE + "/login/", this::login);
        router.post(HOST, BASE + "/customer/", this::registerAnonymous);
        router.post(HOST, BASE + "/customer/full", this::registerFull);
        router.delete(HOST, BASE + "/logout/", this::logout);
        router.get(HOST, BASE + "/customer/", this::readCustomer);
        router.put(HOST, BASE + "/customer/", this::updateCustomer);
        router.post(HOST, BASE + "/customer/newpassword", this::newPassword);
        router.put(HOST, BASE + "/customer/changepassword", this::changePassword);
    }

    /**
     * The customer whose session the request's "session" header names, or null after answering SESSION_INVALID
     * (no, unknown or expired token). For the shop's other endpoints too.
     */
    static JsonObject sessionCustomer(Exchange exchange) throws IOException {
        if (!fromApp(exchange)) {
            return null;
        }
        synchronized (LOCK) {
            String token = exchange.header("session");
            JsonObject sessions = data("ticket_sessions").getAsJsonObject();
            JsonObject session = token == null || !sessions.has(token) ? null : sessions.getAsJsonObject(token);
            if (session == null || session.get("expires").getAsLong() < System.currentTimeMillis()) {
                error(exchange, 401, SESSION_INVALID, "session invalid or expired");
                return null;
            }
            return customerById(session.get("customer").getAsInt());
        }
    }

    /** Answers an error of the shop's protocol. */
    static void error(Exchange exchange, int status, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", code);
        body.addProperty("exception", "ShopException");
        body.addProperty("message", message);
        body.addProperty("clientHttpStatus", status);
        exchange.json(status, body);
    }

    private void login(Exchange exchange) throws IOException {
        JsonObject credential = body(exchange);
        if (credential == null) {
            return;
        }
        synchronized (LOCK) {
            JsonObject customer = customerByEmail(string(credential, "email"));
            if (customer == null || !passwordMatches(customer, string(credential, "password"))) {
                error(exchange, 401, LOGIN_FAILED, "e-mail or password wrong");
                return;
            }
            customer.addProperty("lastLogon", now());
            customer.addProperty("numberOfLogons", customer.get("numberOfLogons").getAsInt() + 1);
            saveCustomer(customer);
            exchange.json(loginResponse(customer));
        }
    }

    /** An anonymous customer: the app's own e-mail placeholder and password, no personal data. */
    private void registerAnonymous(Exchange exchange) throws IOException {
        JsonObject credential = body(exchange);
        if (credential == null) {
            return;
        }
        String email = string(credential, "email");
        String password = string(credential, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < MIN_PASSWORD_LENGTH) {
            error(exchange, 400, VALIDATION_FAILED, "e-mail or password invalid");
            return;
        }
        synchronized (LOCK) {
            if (customerByEmail(email) != null) {
                error(exchange, 400, REGISTRATION_EMAIL_EXISTS, "e-mail exists");
                return;
            }
            JsonObject customer = newCustomer(email, password, true);
            customer.addProperty("gender", "None");
            customer.addProperty("birthDate", "1970-01-01T00:00:00+0100");
            for (String field : new String[] {"firstName", "lastName", "telephoneNumber"}) {
                customer.addProperty(field, "");
            }
            customer.add("defaultAddr", address(customer, "", "", ""));
            saveCustomer(customer);
            exchange.json(loginResponse(customer));
        }
    }

    private void registerFull(Exchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (request == null || !validPersonalData(exchange, request)) {
            return;
        }
        String password = string(request, "password");
        if (password.length() < MIN_PASSWORD_LENGTH) {
            error(exchange, 400, VALIDATION_FAILED, "password too short");
            return;
        }
        synchronized (LOCK) {
            String email = string(request, "emailAddr");
            if (customerByEmail(email) != null) {
                error(exchange, 400, REGISTRATION_EMAIL_EXISTS, "e-mail exists");
                return;
            }
            JsonObject customer = newCustomer(email, password, false);
            for (String field : new String[] {"gender", "firstName", "lastName", "birthDate", "telephoneNumber"}) {
                customer.addProperty(field, string(request, field));
            }
            customer.addProperty("newsletter", request.has("newsletter") ? request.get("newsletter").getAsInt() : 0);
            customer.add("defaultAddr", address(customer, string(request, "streetAddress"), string(request, "postcode"),
                    string(request, "city")));
            saveCustomer(customer);
            exchange.json(loginResponse(customer));
        }
    }

    private void logout(Exchange exchange) throws IOException {
        if (sessionCustomer(exchange) == null) {
            return;
        }
        synchronized (LOCK) {
            JsonObject sessions = data("ticket_sessions").getAsJsonObject();
            sessions.remove(exchange.header("session"));
            StubServer.setData("ticket_sessions", sessions.toString());
        }
        exchange.json("");
    }

    private void readCustomer(Exchange exchange) throws IOException {
        JsonObject customer = sessionCustomer(exchange);
        if (customer != null) {
            exchange.json(account(customer));
        }
    }

    /** Takes the personal data of the account sent; the e-mail may change to one no other customer has. */
    private void updateCustomer(Exchange exchange) throws IOException {
        JsonObject customer = sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject account = body(exchange);
        if (account == null) {
            return;
        }
        JsonObject address = account.has("defaultAddr") ? account.getAsJsonObject("defaultAddr") : new JsonObject();
        for (String field : new String[] {"streetAddress", "postcode", "city"}) {
            account.addProperty(field, string(address, field));
        }
        if (!validPersonalData(exchange, account)) {
            return;
        }
        synchronized (LOCK) {
            JsonObject owner = customerByEmail(string(account, "emailAddr"));
            if (owner != null && owner.get("id").getAsInt() != customer.get("id").getAsInt()) {
                error(exchange, 400, REGISTRATION_EMAIL_EXISTS, "e-mail exists");
                return;
            }
            for (String field : new String[] {"gender", "firstName", "lastName", "birthDate", "telephoneNumber", "emailAddr"}) {
                customer.addProperty(field, string(account, field));
            }
            customer.addProperty("newsletter", account.has("newsletter") ? account.get("newsletter").getAsInt() : 0);
            customer.add("defaultAddr", address(customer, string(account, "streetAddress"), string(account, "postcode"),
                    string(account, "city")));
            saveCustomer(customer);
        }
        exchange.json("");
    }

    /** Sets a new random password, mails it and asks for a change at the next login. */
    private void newPassword(Exchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (request == null) {
            return;
        }
        synchronized (LOCK) {
            JsonObject customer = customerByEmail(string(request, "email"));
            if (customer == null || customer.get("anonymous").getAsBoolean()) {
                error(exchange, 404, NEW_PASSWORD_CUSTOMER_NOT_FOUND, "no customer with this e-mail");
                return;
            }
            String password = Long.toString(Math.abs(RANDOM.nextLong()), 36);
            setPassword(customer, password);
            customer.addProperty("changePassword", true);
            saveCustomer(customer);
            JsonArray mails = data("ticket_mails").getAsJsonArray();
            JsonObject mail = new JsonObject();
            mail.addProperty("to", string(customer, "emailAddr"));
            mail.addProperty("subject", "Ihr neues Passwort");
            mail.addProperty("password", password);
            mails.add(mail);
            StubServer.setData("ticket_mails", mails.toString());
        }
        exchange.json("");
    }

    private void changePassword(Exchange exchange) throws IOException {
        JsonObject customer = sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject request = body(exchange);
        if (request == null) {
            return;
        }
        synchronized (LOCK) {
            if (!passwordMatches(customer, string(request, "currentPassword"))) {
                error(exchange, 400, CHANGE_PASSWORD_WRONG_OLD, "current password wrong");
                return;
            }
            String password = string(request, "newPassword");
            if (password.length() < MIN_PASSWORD_LENGTH) {
                error(exchange, 400, VALIDATION_FAILED, "password too short");
                return;
            }
            setPassword(customer, password);
            customer.addProperty("changePassword", false);
            saveCustomer(customer);
        }
        exchange.json("");
    }

    /** The JSON body of a request from the app (bundleIdentifier header), or null after answering an error. */
    private static JsonObject body(Exchange exchange) throws IOException {
        if (!fromApp(exchange)) {
            return null;
        }
        JsonElement body = exchange.bodyJson();
        if (!body.isJsonObject()) {
            error(exchange, 400, VALIDATION_FAILED, "body is not a JSON object");
            return null;
        }
        return body.getAsJsonObject();
    }

    private static boolean fromApp(Exchange exchange) throws IOException {
        if (exchange.header("bundleIdentifier") == null || exchange.header("appVersion") == null) {
            error(exchange, 400, VALIDATION_FAILED, "bundleIdentifier and appVersion headers missing");
            return false;
        }
        return true;
    }

    private static boolean validPersonalData(Exchange exchange, JsonObject data) throws IOException {
        for (String field : new String[] {"firstName", "lastName", "streetAddress", "postcode", "city"}) {
            if (string(data, field).matches(".*[<>{}\\\\].*")) {
                error(exchange, 400, UNALLOWED_CHARACTER, "unallowed character in " + field);
                return false;
            }
        }
        for (String field : new String[] {"firstName", "lastName", "telephoneNumber", "streetAddress", "postcode", "city"}) {
            if (string(data, field).trim().isEmpty()) {
                error(exchange, 400, VALIDATION_FAILED, field + " missing");
                return false;
            }
        }
        String gender = string(data, "gender");
        if (!gender.equals("Male") && !gender.equals("Female")
                || !string(data, "emailAddr").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || !string(data, "birthDate").matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
            error(exchange, 400, VALIDATION_FAILED, "gender, e-mail or birth date invalid");
            return false;
        }
        return true;
    }

    private static JsonObject loginResponse(JsonObject customer) {
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("customer", customer.get("id").getAsInt());
        session.addProperty("expires", System.currentTimeMillis() + SESSION_MILLIS);
        JsonObject sessions = data("ticket_sessions").getAsJsonObject();
        sessions.add(token, session);
        StubServer.setData("ticket_sessions", sessions.toString());

        JsonObject response = new JsonObject();
        response.addProperty("session", token);
        response.add("customer", account(customer));
        response.addProperty("changePassword", customer.get("changePassword").getAsBoolean());
        return response;
    }

    /** The customer as the app's Account reads it: without password and the shop's own flags. */
    private static JsonObject account(JsonObject customer) {
        JsonObject account = customer.deepCopy();
        for (String field : new String[] {"passwordHash", "salt", "anonymous", "changePassword"}) {
            account.remove(field);
        }
        return account;
    }

    private static JsonObject newCustomer(String email, String password, boolean anonymous) {
        int id = 1;
        for (JsonElement customer : data("ticket_customers").getAsJsonArray()) {
            id = Math.max(id, customer.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", id);
        customer.addProperty("emailAddr", email);
        customer.addProperty("anonymous", anonymous);
        customer.addProperty("changePassword", false);
        customer.addProperty("groupId", anonymous ? 2 : 1);
        customer.addProperty("type", anonymous ? 2 : 1);
        customer.addProperty("emailVerified", false);
        customer.addProperty("enabled", true);
        customer.addProperty("newsletter", 0);
        customer.addProperty("numberOfLogons", 0);
        customer.addProperty("globalProdNotifier", 0);
        customer.addProperty("invisible", 0);
        customer.addProperty("defaultAddrId", id);
        customer.addProperty("lastLogon", now());
        setPassword(customer, password);
        return customer;
    }

    private static JsonObject address(JsonObject customer, String street, String postcode, String city) {
        JsonObject address = new JsonObject();
        address.addProperty("customerId", customer.get("id").getAsString());
        address.addProperty("streetAddress", street);
        address.addProperty("postcode", postcode);
        address.addProperty("city", city);
        address.addProperty("id", customer.get("defaultAddrId").getAsInt());
        return address;
    }

    private static void setPassword(JsonObject customer, String password) {
        String salt = Long.toHexString(RANDOM.nextLong());
        customer.addProperty("salt", salt);
        customer.addProperty("passwordHash", hash(salt, password));
    }

    private static boolean passwordMatches(JsonObject customer, String password) {
        return hash(string(customer, "salt"), password).equals(string(customer, "passwordHash"));
    }

    /** SHA-256 of salt and password, hex. */
    static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject customerByEmail(String email) {
        for (JsonElement customer : data("ticket_customers").getAsJsonArray()) {
            if (string(customer.getAsJsonObject(), "emailAddr").equalsIgnoreCase(email)) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject customerById(int id) {
        for (JsonElement customer : data("ticket_customers").getAsJsonArray()) {
            if (customer.getAsJsonObject().get("id").getAsInt() == id) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /** Replaces the stored customer of the same id. */
    private static void saveCustomer(JsonObject customer) {
        JsonArray customers = data("ticket_customers").getAsJsonArray();
        JsonArray saved = new JsonArray();
        for (JsonElement other : customers) {
            if (other.getAsJsonObject().get("id").getAsInt() != customer.get("id").getAsInt()) {
                saved.add(other);
            }
        }
        saved.add(customer);
        StubServer.setData("ticket_customers", saved.toString());
    }

    private static JsonElement data(String name) {
        return new JsonParser().parse(StubServer.data(name));
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format.format(new Date());
    }
}
