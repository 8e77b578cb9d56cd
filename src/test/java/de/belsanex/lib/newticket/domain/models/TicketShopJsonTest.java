/*
 * Checks how Ticket, OrderProduct, Configuration and BuyRequest convert to and from the shop's
 * JSON through one Moshi instance. That instance starts from a Moshi holding the list adapter
 * factory and DateAdapter, then goes through NetworkModule.provideMoshi, so every test uses the
 * adapters that method adds. Each test parses a literal string and asserts on the model accessors.
 * Some then write a value back and search the output for expected fragments, because key order in
 * the output is not asserted.
 */
package de.belsanex.lib.newticket.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.utils.SolidListAdapterFactory;
import de.belsanex.lib.newticket.utils.DateAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import app.di.factory.NetworkModule;

/**
 * The ticket shop's wire format, read and written with the Moshi the ticket network module builds.
 */
public class TicketShopJsonTest {

    /**
     * A field initializer, so JUnit's new instance per test method rebuilds the Moshi for every
     * test.
     */
    private final Moshi moshi = new NetworkModule().provideMoshi(new Moshi.Builder()
            .add(new SolidListAdapterFactory())
            .add(new DateAdapter())
            .build());

    @Test
    public void productReadsRenamedKeysUnixDatesTagsAndAttributes() throws Exception {
        // The wire keys differ from the accessors: "id" becomes productId, "custom1Int" sortOrder,
        // "opts" options and "contents" notifications. The unknown key must be skipped rather than
        // fail the parse.
        Ticket ticket = moshi.adapter(Ticket.class).fromJson("{"
                + "\"sku\":\"ZT-A\",\"name\":\"Zeitticket\",\"type\":1,\"priceIncTax\":2.804,\"custom1\":\"A\","
                + "\"id\":17,\"tags\":[{\"name\":\"START_WABE\"},{\"name\":\"ziel_wabe\"}],"
                + "\"opts\":[{\"id\":1,\"valueId\":2,\"name\":\"Preisstufe\",\"value\":\"A\",\"priceIncTax\":2.8}],"
                + "\"description\":\"Zwei Waben\",\"customAttrArray\":[{\"name\":\"zeittarif\",\"value\":\"true\",\"type\":0}],"
                + "\"contents\":[{\"title\":\"Hinweis\",\"content\":\"Text\",\"contentTypeId\":1}],"
                + "\"mnoAllowed\":true,\"manyTabs\":false,\"dateAvailable\":1546300800,\"expiryDate\":1577836800,"
                + "\"custom1Int\":3,\"unknownKey\":{\"x\":1}}");

        assertEquals(17, ticket.productId());
        // price keeps the raw 2.804, while roundedPrice gives 2.8, which is 2.804 rounded to two
        // decimals.
        assertEquals(2.804, ticket.price(), 0.0);
        assertEquals(2.8, ticket.roundedPrice(), 0.0);
        assertEquals(Integer.valueOf(3), ticket.sortOrder());
        // The wire gives seconds: 1546300800 becomes 1546300800000 ms.
        assertEquals(new Date(1546300800000L), ticket.dateAvailable());
        assertEquals(new Date(1577836800000L), ticket.expiryDate());
        // Tag names match regardless of case, since the lower-case "ziel_wabe" still yields
        // ZIEL_WABE.
        assertEquals(java.util.Arrays.asList(Ticket.Tag.START_WABE, Ticket.Tag.ZIEL_WABE), ticket.tags());
        assertEquals("Preisstufe", ticket.options().get(0).name());
        assertEquals("Hinweis", ticket.notifications().get(0).title());
        // Derived from the custom attribute named zeittarif whose value is the string "true".
        assertTrue(ticket.isZeittarif());
        assertFalse(ticket.isBartarif());
        assertFalse(ticket.isMultiTicket());
        assertFalse(ticket.isBikeBoxTicket());

        // written back under the wire names, dates as seconds and tags as objects
        String json = moshi.adapter(Ticket.class).toJson(ticket.withPrice(3.0));
        // withPrice returns a copy priced 3.0, and it is written under the wire name priceIncTax.
        assertTrue(json, json.contains("\"priceIncTax\":3.0"));
        assertTrue(json, json.contains("\"id\":17"));
        assertTrue(json, json.contains("\"dateAvailable\":1546300800"));
        // The lower-case tag read earlier is written back as the upper-case enum name, so a round
        // trip normalises case.
        assertTrue(json, json.contains("\"tags\":[{\"name\":\"START_WABE\"},{\"name\":\"ZIEL_WABE\"}]"));
    }

    @Test
    public void aProductWithoutAttributesIsNeitherZeittarifNorBartarif() throws Exception {
        // No customAttrArray key at all. Both flags must then read false rather than throw.
        Ticket ticket = moshi.adapter(Ticket.class).fromJson("{\"sku\":\"ET\",\"name\":\"EinzelTicket\",\"type\":1,\"tags\":[],\"description\":\"\"}");

        assertFalse(ticket.isZeittarif());
        assertFalse(ticket.isBartarif());
    }

    @Test
    public void purchasedTicketReadsCustomFieldsStringDatesAndPaymentMethod() throws Exception {
        // custom6 and custom7 carry seconds as strings and feed validFrom and validTo. The empty
        // custom10 feeds birthday, email becomes anonymousEmail, and custom3 becomes
        // bookingNumber.
        OrderProduct product = moshi.adapter(OrderProduct.class).fromJson("{"
                + "\"id\":\"op-1\",\"orderId\":42,\"sku\":\"4ER\",\"type\":5,\"custom6\":\"1546300800\","
                + "\"custom7\":\"1546387200\",\"custom10\":\"\",\"datePurchased\":1546300000,\"status\":3,"
                + "\"email\":\"a1@anonymous.example\",\"paymentModuleCode\":\"PAYPAL\",\"custom3\":\"BN-7\","
                + "\"fromAnonymous\":true,\"availableMultiTickets\":0}");

        assertEquals(new Date(1546300800000L), product.validFrom());
        assertEquals(new Date(1546387200000L), product.validTo());
        // An empty string date reads as null instead of failing the whole parse.
        assertNull(product.birthday());
        // Unlike the custom fields, datePurchased is a JSON number of seconds, and it gets the
        // same times-1000 conversion.
        assertEquals(new Date(1546300000000L), product.datePurchased());
        assertEquals("a1@anonymous.example", product.anonymousEmail());
        assertEquals("BN-7", product.bookingNumber());
        assertEquals(PaymentMethod.PAYPAL, product.paymentModuleCode());
        // This product counts as a multi-ticket although availableMultiTickets is 0.
        assertTrue(product.isMultiTicket());
        assertFalse(product.isBikeBoxTicket());

        // A payment code the enum does not know must not fail the parse.
        OrderProduct other = moshi.adapter(OrderProduct.class).fromJson(
                "{\"id\":\"op-2\",\"custom1\":\"B-12\",\"paymentModuleCode\":\"SOMETHING_NEW\",\"status\":1}");
        assertEquals(PaymentMethod.UNKNOWN, other.paymentModuleCode());
        // Unlike the first product, this one has custom1 set, and it reads as a bike-box ticket.
        assertTrue(other.isBikeBoxTicket());
        assertTrue(other.isPending());
    }

    @Test
    public void configurationReadsTheAnimationFlagFromAString() throws Exception {
        // Upper-case keys, with the animation flag sent as the string "true" or "false" rather
        // than a JSON boolean.
        Configuration on = moshi.adapter(Configuration.class).fromJson("{\"MIN_AGE\":16,\"GLOBAL_MAX_VALUE\":300,"
                + "\"MNO_MAX_VALUE\":50,\"SHOW_TICKET_ANIMATION\":\"true\",\"ACTIVE_PAYMENTS\":\"MNO,PAYPAL\"}");
        Configuration off = moshi.adapter(Configuration.class).fromJson("{\"MIN_AGE\":16,\"GLOBAL_MAX_VALUE\":300,"
                + "\"MNO_MAX_VALUE\":50,\"SHOW_TICKET_ANIMATION\":\"false\",\"ACTIVE_PAYMENTS\":\"MNO\"}");

        // Comparing with a value built by create checks all five fields at once through value
        // equality.
        assertEquals(Configuration.create(16, 300, 50, true, "MNO,PAYPAL"), on);
        assertFalse(off.showTicketAnimation());
    }

    @Test
    public void buyRequestWritesThePaymentMethodByNameAndLeavesOutAStrippedPrice() {
        // productId is a string in a Buy, whereas a Ticket reads its id as a number.
        List<Buy> buys = Collections.singletonList(Buy.builder().sku("EZ-A").productId("17").quantity(2).build());
        BuyRequest request = BuyRequest.builder()
                .paymentMethodEnum(PaymentMethod.MNO)
                .buys(buys)
                .totalPrice(5.6)
                .build();

        String full = moshi.adapter(BuyRequest.class).toJson(request);
        // Moshi leaves out null properties unless it is told to serialise nulls, so the key itself
        // disappears.
        String stripped = moshi.adapter(BuyRequest.class).toJson(request.withTotalPrice(null));

        // The enum is written by its name, not by ordinal.
        assertTrue(full, full.contains("\"paymentMethodEnum\":\"MNO\""));
        assertTrue(full, full.contains("\"buys\":[{"));
        assertTrue(full, full.contains("\"totalPrice\":5.6"));
        assertFalse(stripped, stripped.contains("totalPrice"));
    }
}
