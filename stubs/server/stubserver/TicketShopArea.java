// Part of the stand-in backend (stubs/server, see README): the ticket shop's catalogue, orders, payments and tickets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The ticket shop's catalogue and sales (https://ticket.api.example/api/ticket/...), computed from data set
 * "ticket_shop" (configuration, categories, products with their options and tags, tariff zones, zone relations,
 * tariff stations, regions, vouchers) and "ticket_orders" (the orders and their tickets, which the requests change).
 *
 * <p>A basket is priced from the catalogue: the option chosen (its price, and for a "Preisstufe" option the price
 * level of the zone or of the wabe relation), the quantity and the voucher; the inputs a product's tags ask for are
 * checked. Payment is billing: the payment page and PayPal answer "not paid" and the order stays pending, unless a
 * test has called StubServer.payments().
 */
final class TicketShopArea implements Router.Area {

    private static final String HOST = TicketAccountArea.HOST;
    private static final String BASE = TicketAccountArea.BASE;
    private static final String PAYMENT = "https://" + HOST + BASE + "/payment/";

    private static final int VALIDATION_FAILED = 6002;
    private static final int BUY_TICKET_PRODUCT_NOT_FOUND = 6008;
    private static final int TAF_PRICE_NOT_MATCHING = 6009;
    private static final int TAF_NO_VALID_START_DAY = 6011;
    private static final int DIGITAL_DOWNLOAD_ERROR = 6012;
    private static final int TAF_TICKET_OPTION_ERROR = 6016;
    private static final int COUPON_ERROR = 6020;

    private static final int PENDING = 1;
    private static final int PAID = 2;
    private static final int CANCELED = 4;

    private static final Object LOCK = new Object();
    private static final TimeZone BERLIN = TimeZone.getTimeZone("Europe/Berlin");

    @Override
    public void register(Router router) {
        router.get(HOST, BASE + "/configuration/", e -> e.json(shop().get("configuration")));
        router.get(HOST, BASE + "/category/", e -> e.json(changedSince(shop().getAsJsonArray("categories"), e.query("lastUpdated"))));
        router.get(HOST, BASE + "/product", e -> e.json(changedSince(shop().getAsJsonArray("products"), e.query("lastUpdated"))));
        router.get(HOST, BASE + "/tarifzone", e -> e.json(shop().get("zones")));
        router.get(HOST, BASE + "/tarifzone/relations", this::relations);
        router.get(HOST, BASE + "/tarifzone/current", this::currentStation);
        router.get(HOST, BASE + "/tarifzone/regions/", e -> e.json(shop().get("regions")));
        router.post(HOST, BASE + "/checkVoucherNew", this::checkVoucher);
        router.post(HOST, BASE + "/buy/create", e -> buy(e, false));
        router.post(HOST, BASE + "/buy/order", e -> buy(e, true));
        router.post(HOST, BASE + "/buy/devalue", this::devalue);
        router.get(HOST, BASE + "/customer/tickets", this::tickets);
        router.get(HOST, BASE + "/customer/tags", this::customerTags);
        router.get(HOST, BASE + "/customer/orders/digitalbarcode", this::barcode);
        router.post(HOST, BASE + "/customer/orders/update", this::cancelOrder);
        router.get(HOST, BASE + "/payment/page", this::paymentPage);
        router.get(HOST, BASE + "/payment/result", e -> settle(e, e.query("action")));
        router.get(HOST, BASE + "/payment/paypal", e -> settle(e, "pay"));
        router.get(HOST, BASE + "/payment/devalue", this::performDevalue);
    }

    /** The entries updated (seconds, "updated") after the app's lastUpdated; all of them without one. */
    private static JsonArray changedSince(JsonArray entries, String lastUpdated) {
        if (lastUpdated == null || lastUpdated.isEmpty()) {
            return entries;
        }
        long since;
        try {
            since = format("yyyy-MM-dd'T'HH:mm:ssZ").parse(lastUpdated).getTime() / 1000;
        } catch (ParseException e) {
            return entries;
        }
        JsonArray changed = new JsonArray();
        for (JsonElement entry : entries) {
            JsonElement updated = entry.getAsJsonObject().get("updated");
            if (updated != null && updated.getAsLong() > since) {
                changed.add(entry);
            }
        }
        return changed;
    }

    /** Zone relations of a price level, those from zone a to zone b ("a,b"), or the relation of two wabes. */
    private void relations(Exchange exchange) throws IOException {
        String zone = exchange.query("zone");
        String priceLevel = exchange.query("priceLevel");
        JsonArray found = new JsonArray();
        String[] ends = zone == null ? null : zone.split(",");
        if (ends != null && ends.length == 2 && station("wabe", ends[0]) != null && station("wabe", ends[1]) != null) {
            found.add(wabeRelation(station("wabe", ends[0]), station("wabe", ends[1])));
        } else {
            for (JsonElement element : shop().getAsJsonArray("relations")) {
                JsonObject relation = element.getAsJsonObject();
                boolean level = priceLevel == null || priceLevel.isEmpty() || priceLevel.equals(string(relation, "pricelevel"));
                boolean between = ends == null || ends.length == 2
                        && string(relation, "tariffID").equals(string(relation, "tariffID").split("-")[0] + "-" + ends[0] + "-" + ends[1]);
                if (level && between) {
                    found.add(relation);
                }
            }
        }
        exchange.json(found);
    }

    /** Within one wabe price level A1, within one zone A2, across zones A3. */
    private static JsonObject wabeRelation(JsonObject from, JsonObject to) {
        String level = string(from, "wabe").equals(string(to, "wabe")) ? "A1"
                : string(from, "zone").equals(string(to, "zone")) ? "A2" : "A3";
        JsonObject relation = new JsonObject();
        relation.addProperty("pv", "W");
        relation.addProperty("pricelevel", level);
        relation.addProperty("viaText", "Wabe " + string(from, "wabe") + " - Wabe " + string(to, "wabe"));
        relation.addProperty("startZoneName", string(zoneById(string(from, "zone")), "name"));
        relation.addProperty("stopZoneName", string(zoneById(string(to, "zone")), "name"));
        relation.addProperty("tariffID", "W-" + string(from, "wabe") + "-" + string(to, "wabe"));
        relation.addProperty("bartarif", false);
        relation.addProperty("zeittarif", true);
        relation.addProperty("startZoneId", string(from, "zone"));
        return relation;
    }

    /** The tariff station nearest to the position (at most 20 km away) with its zone. */
    private void currentStation(Exchange exchange) throws IOException {
        double lat = Double.parseDouble(exchange.query("lat"));
        double lng = Double.parseDouble(exchange.query("lng"));
        JsonObject nearest = null;
        double best = 20_000;
        for (JsonElement element : shop().getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            double distance = meters(lat, lng, station.get("latitude").getAsDouble(), station.get("longitude").getAsDouble());
            if (distance < best) {
                best = distance;
                nearest = station;
            }
        }
        if (nearest == null) {
            TicketAccountArea.error(exchange, 404, TAF_TICKET_OPTION_ERROR, "no tariff station near the position");
            return;
        }
        JsonObject answer = nearest.deepCopy();
        answer.add("tarifZone", zoneById(string(nearest, "zone")));
        exchange.json(answer);
    }

    private void checkVoucher(Exchange exchange) throws IOException {
        if (TicketAccountArea.sessionCustomer(exchange) == null) {
            return;
        }
        JsonObject voucher = voucher(string(exchange.bodyJson().getAsJsonObject(), "voucherCode"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", voucher == null ? 0 : voucher.get("validUntil").getAsLong() * 1000 < System.currentTimeMillis() ? 2 : 1);
        exchange.json(answer);
    }

    /** buy/create prices the basket; buy/order also makes the order (pending) and its payment page. */
    private void buy(Exchange exchange, boolean order) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject request = exchange.bodyJson().getAsJsonObject();
        Basket basket = new Basket();
        if (!basket.price(exchange, request)) {
            return;
        }
        if (!order) {
            JsonObject answer = new JsonObject();
            answer.addProperty("serviceFee", 0.0);
            answer.addProperty("totalIncTax", basket.total);
            answer.addProperty("html", basket.html.toString());
            exchange.json(answer);
            return;
        }
        String method = string(request, "paymentMethodEnum");
        synchronized (LOCK) {
            JsonArray orders = orders();
            int id = 5001;
            for (JsonElement other : orders) {
                id = Math.max(id, other.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            created.addProperty("customer", customer.get("id").getAsInt());
            created.addProperty("status", PENDING);
            created.addProperty("paymentMethod", method);
            created.addProperty("total", basket.total);
            JsonArray products = new JsonArray();
            int number = 1;
            for (JsonObject line : basket.lines) {
                number = addTickets(products, line, id, number, customer, request, method);
            }
            created.add("products", products);
            orders.add(created);
            save(orders);

            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", id);
            answer.addProperty("customerId", customer.get("id").getAsInt());
            answer.addProperty("preProcessCode", "");
            answer.addProperty("requestUrl", PAYMENT + ("PAYPAL".equals(method) ? "paypal" : "page") + "?orderId=" + id);
            answer.add("custom1", JsonNull.INSTANCE);
            exchange.json(answer);
        }
    }

    /** The tickets of one basket line: one a piece, or a multi-ticket with the rides devalued at once. */
    private static int addTickets(JsonArray products, JsonObject line, int orderId, int number, JsonObject customer,
                                  JsonObject request, String method) {
        JsonObject product = line.getAsJsonObject("product");
        boolean multi = product.get("type").getAsInt() == 5;
        int pieces = multi ? 1 : line.get("quantity").getAsInt();
        for (int i = 0; i < pieces; i++) {
            JsonObject ticket = ticket(orderId + "-" + number++, product, orderId, customer, method, line.get("unitPrice").getAsDouble());
            long[] validity = product.get("tags").toString().contains("BOX")
                    ? bookedPeriod(string(request, "bookingPeriodType")) : validity(product, string(request, "date"), multi);
            ticket.addProperty("custom6", String.valueOf(validity[0]));
            ticket.addProperty("custom7", String.valueOf(validity[1]));
            ticket.addProperty("optionText", string(line, "optionText"));
            ticket.addProperty("validText", string(line, "validText"));
            if (!string(request, "boxId").isEmpty()) {
                ticket.addProperty("custom1", string(request, "boxId"));
            }
            if (multi) {
                ticket.addProperty("rides", string(product, "name").contains("4er") ? 4 : 10);
            }
            products.add(ticket);
        }
        int devalues = line.has("numberOfDevalues") ? line.get("numberOfDevalues").getAsInt() : 0;
        if (multi && devalues > 0) {
            JsonObject parent = products.get(products.size() - 1).getAsJsonObject();
            for (int i = 0; i < devalues; i++) {
                products.add(ride(parent, orderId + "-" + number++));
            }
            parent.addProperty("rides", parent.get("rides").getAsInt() - devalues);
        }
        return number;
    }

    private static JsonObject ticket(String id, JsonObject product, int orderId, JsonObject customer, String method, double price) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", id);
        ticket.addProperty("productId", product.get("id").getAsInt());
        ticket.add("parentId", JsonNull.INSTANCE);
        ticket.addProperty("orderId", orderId);
        ticket.addProperty("sku", string(product, "sku"));
        ticket.addProperty("name", string(product, "name"));
        ticket.addProperty("quantity", 1);
        ticket.addProperty("finalPriceIncTax", price);
        ticket.addProperty("type", product.get("type").getAsInt());
        ticket.addProperty("datePurchased", System.currentTimeMillis() / 1000);
        ticket.addProperty("status", PENDING);
        ticket.addProperty("paymentModuleCode", method);
        ticket.addProperty("barcode", "");
        if (customer.get("anonymous").getAsBoolean()) {
            ticket.addProperty("email", string(customer, "emailAddr"));
        }
        ticket.addProperty("changed", System.currentTimeMillis());
        return ticket;
    }

    /** A devalued ride of a multi-ticket: valid 90 minutes from now, in the order of its parent. */
    private static JsonObject ride(JsonObject parent, String id) {
        JsonObject ride = parent.deepCopy();
        ride.remove("rides");
        long now = System.currentTimeMillis() / 1000;
        ride.addProperty("id", id);
        ride.addProperty("parentId", parent.get("orderId").getAsInt());
        ride.addProperty("sku", string(parent, "sku") + "-Download");
        ride.addProperty("type", 1);
        ride.addProperty("finalPriceIncTax", 0.0);
        ride.addProperty("custom6", String.valueOf(now));
        ride.addProperty("custom7", String.valueOf(now + 90 * 60));
        ride.addProperty("changed", System.currentTimeMillis());
        return ride;
    }

    /** From and to (seconds): the day, the 7 days from the start day, the month, a year (multi), else 90 minutes. */
    private static long[] validity(JsonObject product, String date, boolean multi) {
        Calendar calendar = Calendar.getInstance(BERLIN, Locale.GERMANY);
        long now = calendar.getTimeInMillis() / 1000;
        if (multi) {
            return new long[] {now, now + 365L * 24 * 3600};
        }
        String tags = product.get("tags").toString();
        Date day = parseDate(date);
        if (day == null || !(tags.contains("DAY") || tags.contains("MONTH") || tags.contains("REGION"))) {
            return new long[] {now, now + 90 * 60};
        }
        calendar.setTime(day);
        long from = calendar.getTimeInMillis() / 1000;
        if (tags.contains("MONTH")) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.DATE, tags.contains("START_DAY") ? 7 : 1);
        }
        return new long[] {from, calendar.getTimeInMillis() / 1000 + 3 * 3600};
    }

    /**
     * A bike box booked from now for its period (DAY, WEEK, MONTH, QUARTER or YEAR), as the shop sends a bike box's
     * validity: to, then from (the app swaps them back).
     */
    private static long[] bookedPeriod(String period) {
        Calendar calendar = Calendar.getInstance(BERLIN, Locale.GERMANY);
        long now = calendar.getTimeInMillis() / 1000;
        int[] fieldAndAmount = "DAY".equals(period) ? new int[] {Calendar.DATE, 1} : "WEEK".equals(period) ? new int[] {Calendar.DATE, 7}
                : "QUARTER".equals(period) ? new int[] {Calendar.MONTH, 3} : "YEAR".equals(period) ? new int[] {Calendar.YEAR, 1}
                : new int[] {Calendar.MONTH, 1};
        calendar.add(fieldAndAmount[0], fieldAndAmount[1]);
        return new long[] {calendar.getTimeInMillis() / 1000, now};
    }

    /** The basket of a BuyRequest, priced from the catalogue, with the inputs its products ask for checked. */
    private static final class Basket {
        final java.util.List<JsonObject> lines = new java.util.ArrayList<>();
        final StringBuilder html = new StringBuilder();
        double total;

        boolean price(Exchange exchange, JsonObject request) throws IOException {
            JsonArray buys = request.has("buys") ? request.getAsJsonArray("buys") : new JsonArray();
            if (buys.size() == 0) {
                TicketAccountArea.error(exchange, 400, VALIDATION_FAILED, "empty basket");
                return false;
            }
            for (JsonElement element : buys) {
                JsonObject buy = element.getAsJsonObject();
                JsonObject product = product(string(buy, "productId"), string(buy, "sku"));
                if (product == null) {
                    TicketAccountArea.error(exchange, 404, BUY_TICKET_PRODUCT_NOT_FOUND, "no product " + string(buy, "sku"));
                    return false;
                }
                int quantity = buy.has("quantity") && !buy.get("quantity").isJsonNull() ? buy.get("quantity").getAsInt() : 0;
                if (quantity < 1 || quantity > 10) {
                    TicketAccountArea.error(exchange, 400, VALIDATION_FAILED, "quantity " + quantity);
                    return false;
                }
                String problem = missingInput(product, request);
                if (problem != null) {
                    TicketAccountArea.error(exchange, 400, problem.startsWith("date") ? TAF_NO_VALID_START_DAY : TAF_TICKET_OPTION_ERROR, problem);
                    return false;
                }
                JsonObject option = option(product, buy);
                String priceLevel = priceLevel(product, request);
                if (option == null && hasOption(product, "Preisstufe") || option == null && buy.has("productOptionId")
                        && !buy.get("productOptionId").isJsonNull()) {
                    TicketAccountArea.error(exchange, 400, TAF_TICKET_OPTION_ERROR, "option missing or unknown");
                    return false;
                }
                if (option != null && "Preisstufe".equals(string(option, "name")) && priceLevel != null
                        && !priceLevel.equals(string(option, "value"))) {
                    TicketAccountArea.error(exchange, 400, TAF_PRICE_NOT_MATCHING, "price level " + priceLevel + " expected");
                    return false;
                }
                double unit = option != null ? option.get("priceIncTax").getAsDouble() : product.get("priceIncTax").getAsDouble();
                JsonObject line = buy.deepCopy();
                line.add("product", product);
                line.addProperty("quantity", quantity);
                line.addProperty("unitPrice", unit);
                line.addProperty("optionText", option == null ? "" : "Preisstufe".equals(string(option, "name"))
                        ? "Preisstufe " + string(option, "value") : string(option, "value"));
                line.addProperty("validText", validText(request));
                lines.add(line);
                total += unit * quantity;
                html.append(quantity).append(" x ").append(string(product, "name")).append(' ')
                        .append(string(line, "optionText")).append(": ").append(euro(unit * quantity)).append("<br>");
            }
            String code = string(request, "voucher");
            if (!code.isEmpty()) {
                JsonObject voucher = voucher(code);
                if (voucher == null || voucher.get("validUntil").getAsLong() * 1000 < System.currentTimeMillis()) {
                    TicketAccountArea.error(exchange, 400, COUPON_ERROR, "voucher " + code + " not valid");
                    return false;
                }
                double discount = total * voucher.get("percent").getAsInt() / 100.0;
                total -= discount;
                html.append("Gutschein ").append(code).append(": -").append(euro(discount)).append("<br>");
            }
            total = Math.round(total * 100) / 100.0;
            html.append("<b>Gesamt: ").append(euro(total)).append("</b>");
            return true;
        }
    }

    /**
     * What the product's tags ask for and the request lacks, or null. A product with tabs is satisfied by any tab.
     * A date before today, or past the product's days for a start day (custom1Dec), starts with "date".
     */
    private static String missingInput(JsonObject product, JsonObject request) {
        String firstProblem = null;
        for (JsonElement tab : product.getAsJsonArray("tabbedTags")) {
            String problem = null;
            JsonArray tags = tab.getAsJsonObject().getAsJsonArray("tags");
            String all = tags.toString();
            String zone = string(request, "startZone");
            for (JsonElement tag : tags) {
                String name = string(tag.getAsJsonObject(), "name");
                if (problem != null) {
                    break;
                }
                switch (name) {
                    case "START_ZONE":
                    case "SECOND_ZONE":
                        if (all.contains("REGION") ? region(zone) == null : zoneById(zone) == null) {
                            problem = "zone or region missing";
                        }
                        break;
                    case "START_WABE":
                    case "ZIEL_WABE":
                        String[] wabes = zone.split(",");
                        if (wabes.length != 2 || station("wabe", wabes[0]) == null || station("wabe", wabes[1]) == null) {
                            problem = "wabes missing";
                        }
                        break;
                    case "START_STOP":
                        if (station("id", string(request, "startStationId")) == null) {
                            problem = "start station missing";
                        }
                        break;
                    case "DAY":
                    case "START_DAY":
                    case "MONTH":
                        problem = dateProblem(string(request, "date"), name,
                                product.has("custom1Dec") ? product.get("custom1Dec").getAsInt() : 0);
                        break;
                    case "BOX":
                        if (string(request, "unitId").isEmpty() || string(request, "durationId").isEmpty()) {
                            problem = "bike box place or booking period missing";
                        }
                        break;
                    default:
                        break;
                }
            }
            if (problem == null) {
                return null;
            }
            firstProblem = firstProblem == null ? problem : firstProblem;
        }
        return firstProblem;
    }

    private static String dateProblem(String date, String tag, int days) {
        Date day = parseDate(date);
        if (day == null) {
            return "date missing";
        }
        Calendar today = Calendar.getInstance(BERLIN, Locale.GERMANY);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if ("MONTH".equals(tag)) {
            today.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (day.before(today.getTime())) {
            return "date before today";
        }
        today.add(Calendar.DATE, "START_DAY".equals(tag) ? days : 366);
        return day.after(today.getTime()) ? "date too far ahead" : null;
    }

    /** The price level the request's place asks for: the zone's, or the wabe relation's; null for none. */
    private static String priceLevel(JsonObject product, JsonObject request) {
        String[] ends = string(request, "startZone").split(",");
        if (ends.length == 2 && station("wabe", ends[0]) != null && station("wabe", ends[1]) != null) {
            return string(wabeRelation(station("wabe", ends[0]), station("wabe", ends[1])), "pricelevel");
        }
        JsonObject zone = zoneById(ends[0]);
        return zone == null || !"A".equals(string(product, "custom1")) ? null : string(zone, "pricelevel");
    }

    private static String validText(JsonObject request) {
        String[] ends = string(request, "startZone").split(",");
        JsonObject region = region(ends[0]);
        if (region != null) {
            return "Gültig in " + string(region, "displayText");
        }
        if (ends.length == 2 && station("wabe", ends[0]) != null) {
            return "Gültig von Wabe " + ends[0] + " nach Wabe " + ends[1];
        }
        JsonObject zone = zoneById(ends[0]);
        if (zone != null) {
            return "Gültig in " + string(zone, "name");
        }
        return string(request, "startStationName").isEmpty() ? "" : "Ab " + string(request, "startStationName");
    }

    /** Prepares devaluing rides of the customer's paid multi-ticket (the coupon names it); its URL devalues. */
    private void devalue(Exchange exchange) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject request = exchange.bodyJson().getAsJsonObject();
        JsonArray buys = request.getAsJsonArray("buys");
        JsonObject buy = buys == null || buys.size() == 0 ? new JsonObject() : buys.get(0).getAsJsonObject();
        int quantity = buy.has("quantity") && !buy.get("quantity").isJsonNull() ? buy.get("quantity").getAsInt() : 0;
        synchronized (LOCK) {
            JsonObject ticket = customerTicket(customer, string(buy, "coupon"));
            if (ticket == null || ticket.get("status").getAsInt() != PAID || !ticket.has("rides")) {
                TicketAccountArea.error(exchange, 404, BUY_TICKET_PRODUCT_NOT_FOUND, "no paid multi-ticket " + string(buy, "coupon"));
                return;
            }
            if (quantity < 1 || quantity > ticket.get("rides").getAsInt()) {
                TicketAccountArea.error(exchange, 400, TAF_TICKET_OPTION_ERROR, quantity + " rides, " + ticket.get("rides") + " left");
                return;
            }
            String token = UUID.randomUUID().toString();
            ticket.addProperty("devalue", token);
            ticket.addProperty("devalueRides", quantity);
            save(orders);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", ticket.get("orderId").getAsInt());
            answer.addProperty("customerId", customer.get("id").getAsInt());
            answer.addProperty("preProcessCode", "");
            answer.addProperty("requestUrl", PAYMENT + "devalue?id=" + token);
            exchange.json(answer);
        }
    }

    private void performDevalue(Exchange exchange) throws IOException {
        synchronized (LOCK) {
            orders = orders();
            for (JsonElement element : orders) {
                JsonArray products = element.getAsJsonObject().getAsJsonArray("products");
                for (JsonElement product : products) {
                    JsonObject ticket = product.getAsJsonObject();
                    if (string(ticket, "devalue").equals(exchange.query("id"))) {
                        int rides = ticket.get("devalueRides").getAsInt();
                        int number = products.size() + 1;
                        for (int i = 0; i < rides; i++) {
                            JsonObject ride = ride(ticket, ticket.get("orderId").getAsInt() + "-" + number++);
                            ride.addProperty("status", PAID);
                            ride.remove("devalue");
                            ride.remove("devalueRides");
                            products.add(ride);
                        }
                        ticket.addProperty("rides", ticket.get("rides").getAsInt() - rides);
                        ticket.remove("devalue");
                        ticket.remove("devalueRides");
                        ticket.addProperty("changed", System.currentTimeMillis());
                        save(orders);
                        exchange.json(paymentResponse(true, rides + " Fahrten entwertet"));
                        return;
                    }
                }
            }
        }
        exchange.json(paymentResponse(false, "Die Entwertung ist nicht mehr möglich."));
    }

    /** The customer's tickets changed after the timestamp (all without one); header lastUpdated for the next call. */
    private void tickets(Exchange exchange) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        String timestamp = exchange.query("timestamp");
        long since = timestamp == null || !timestamp.matches("\\d+") ? 0 : Long.parseLong(timestamp);
        JsonArray changed = new JsonArray();
        synchronized (LOCK) {
            for (JsonObject ticket : customerTickets(customer)) {
                if (ticket.get("changed").getAsLong() > since) {
                    JsonObject sent = ticket.deepCopy();
                    for (String field : new String[] {"changed", "rides", "devalue", "devalueRides"}) {
                        sent.remove(field);
                    }
                    if (customer.get("anonymous").getAsBoolean()) {
                        sent.addProperty("email", string(customer, "emailAddr"));
                    }
                    changed.add(sent);
                }
            }
        }
        exchange.responseHeader("lastUpdated", String.valueOf(System.currentTimeMillis())).json(changed);
    }

    /** The rides left on each paid multi-ticket: name = sku, value = rides. */
    private void customerTags(Exchange exchange) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonArray tags = new JsonArray();
        synchronized (LOCK) {
            for (JsonObject ticket : customerTickets(customer)) {
                if (ticket.has("rides") && ticket.get("status").getAsInt() == PAID) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", string(ticket, "id"));
                    tag.addProperty("name", string(ticket, "sku"));
                    tag.addProperty("value", ticket.get("rides").getAsString());
                    tag.addProperty("fromAnonymous", customer.get("anonymous").getAsBoolean());
                    tags.add(tag);
                }
            }
        }
        exchange.json(tags);
    }

    /** The barcode of a paid ticket of the customer: its id, product and validity, signed. */
    private void barcode(Exchange exchange) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject ticket;
        synchronized (LOCK) {
            ticket = customerTicket(customer, exchange.query("id"));
        }
        if (ticket == null || ticket.get("status").getAsInt() != PAID) {
            TicketAccountArea.error(exchange, 404, DIGITAL_DOWNLOAD_ERROR, "no paid ticket " + exchange.query("id"));
            return;
        }
        String content = "VV1|" + string(ticket, "id") + "|" + string(ticket, "sku") + "|" + string(ticket, "custom6") + "|"
                + string(ticket, "custom7");
        JsonObject answer = new JsonObject();
        answer.addProperty("barcode", content + "|" + TicketAccountArea.hash("barcode", content).substring(0, 8));
        exchange.json(answer);
    }

    /** Cancels a pending order of the customer; a paid or unknown one stays. */
    private void cancelOrder(Exchange exchange) throws IOException {
        JsonObject customer = TicketAccountArea.sessionCustomer(exchange);
        if (customer == null) {
            return;
        }
        JsonObject request = exchange.bodyJson().getAsJsonObject();
        boolean canceled = false;
        synchronized (LOCK) {
            orders = orders();
            JsonObject order = order(request.get("orderId").getAsInt());
            if (order != null && order.get("customer").getAsInt() == customer.get("id").getAsInt()
                    && order.get("status").getAsInt() == PENDING) {
                setStatus(order, CANCELED);
                canceled = true;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("canceled", canceled);
        exchange.json(answer);
    }

    /** The payment page of a pending order: pay or cancel. */
    private void paymentPage(Exchange exchange) throws IOException {
        JsonObject order;
        synchronized (LOCK) {
            orders = orders();
            order = order(Integer.parseInt(exchange.query("orderId")));
        }
        if (order == null || order.get("status").getAsInt() != PENDING) {
            exchange.send(404, "text/html; charset=utf-8", "<html><body>Keine offene Bestellung.</body></html>"
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        String result = PAYMENT + "result?orderId=" + order.get("id") + "&action=";
        String page = "<html><body><h1>Bezahlung</h1><p>Bestellung " + order.get("id") + ": " + euro(order.get("total").getAsDouble())
                + " (" + string(order, "paymentMethod") + ")</p><a id=\"pay\" href=\"" + result + "pay\">Bezahlen</a> <a id=\"cancel\" href=\""
                + result + "cancel\">Abbrechen</a></body></html>";
        exchange.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Billing: "pay" leaves the order pending and answers not paid, unless a test has called StubServer.payments(). */
    private void settle(Exchange exchange, String action) throws IOException {
        JsonObject answer;
        synchronized (LOCK) {
            orders = orders();
            JsonObject order = order(Integer.parseInt(exchange.query("orderId")));
            if (order == null || order.get("status").getAsInt() != PENDING) {
                answer = paymentResponse(order != null && order.get("status").getAsInt() == PAID, "Keine offene Bestellung.");
            } else if ("cancel".equals(action)) {
                setStatus(order, CANCELED);
                answer = paymentResponse(false, "Die Zahlung wurde abgebrochen.");
            } else if (StubServer.paid()) {
                setStatus(order, PAID);
                answer = paymentResponse(true, "Die Zahlung ist eingegangen.");
            } else {
                answer = paymentResponse(false, "Die Zahlung wurde nicht abgeschlossen.");
            }
        }
        exchange.json(answer);
    }

    private static JsonObject paymentResponse(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("paymentMessage", message);
        return answer;
    }

    private JsonArray orders;

    private void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        for (JsonElement product : order.getAsJsonArray("products")) {
            product.getAsJsonObject().addProperty("status", status);
            product.getAsJsonObject().addProperty("changed", System.currentTimeMillis());
        }
        save(orders);
    }

    private JsonObject order(int id) {
        for (JsonElement order : orders) {
            if (order.getAsJsonObject().get("id").getAsInt() == id) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private java.util.List<JsonObject> customerTickets(JsonObject customer) {
        orders = orders();
        java.util.List<JsonObject> tickets = new java.util.ArrayList<>();
        for (JsonElement order : orders) {
            if (order.getAsJsonObject().get("customer").getAsInt() == customer.get("id").getAsInt()) {
                for (JsonElement product : order.getAsJsonObject().getAsJsonArray("products")) {
                    tickets.add(product.getAsJsonObject());
                }
            }
        }
        return tickets;
    }

    private JsonObject customerTicket(JsonObject customer, String id) {
        for (JsonObject ticket : customerTickets(customer)) {
            if (string(ticket, "id").equals(id)) {
                return ticket;
            }
        }
        return null;
    }

    private static JsonArray orders() {
        return new JsonParser().parse(StubServer.data("ticket_orders")).getAsJsonArray();
    }

    private static void save(JsonArray orders) {
        StubServer.setData("ticket_orders", orders.toString());
    }

    private static JsonObject shop() {
        return new JsonParser().parse(StubServer.data("ticket_shop")).getAsJsonObject();
    }

    private static JsonObject product(String id, String sku) {
        for (JsonElement product : shop().getAsJsonArray("products")) {
            JsonObject p = product.getAsJsonObject();
            if (string(p, "id").equals(id) && (sku.isEmpty() || string(p, "sku").equals(sku))) {
                return p;
            }
        }
        return null;
    }

    /** The product's option the buy names (productOptionId and productOptionValueId), or null. */
    private static JsonObject option(JsonObject product, JsonObject buy) {
        if (!product.has("opts")) {
            return null;
        }
        for (JsonElement option : product.getAsJsonArray("opts")) {
            JsonObject o = option.getAsJsonObject();
            if (string(o, "id").equals(string(buy, "productOptionId")) && string(o, "valueId").equals(string(buy, "productOptionValueId"))) {
                return o;
            }
        }
        return null;
    }

    private static boolean hasOption(JsonObject product, String name) {
        return product.has("opts") && product.get("opts").toString().contains("\"name\":\"" + name + "\"");
    }

    private static JsonObject zoneById(String id) {
        return find("zones", "foreignSystemID", id);
    }

    private static JsonObject region(String tariffId) {
        return find("regions", "tariffID", tariffId);
    }

    private static JsonObject station(String field, String value) {
        return find("stations", field, value);
    }

    private static JsonObject voucher(String code) {
        return find("vouchers", "code", code.trim().toUpperCase(Locale.GERMANY));
    }

    private static JsonObject find(String list, String field, String value) {
        for (JsonElement entry : shop().getAsJsonArray(list)) {
            if (string(entry.getAsJsonObject(), field).equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** A date the app sends: yyyy/MM/dd or yyyy/MM (the first of the month), Berlin time; null if none. */
    private static Date parseDate(String date) {
        try {
            return date.matches("\\d{4}/\\d{2}/\\d{2}") ? format("yyyy/MM/dd").parse(date)
                    : date.matches("\\d{4}/\\d{2}") ? format("yyyy/MM").parse(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(BERLIN);
        return format;
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String euro(double value) {
        return String.format(Locale.GERMANY, "%.2f €", value);
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
