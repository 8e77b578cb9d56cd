package de.belsanex.busguide.ticket2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Test-only payments of the stand-in backend's billing, whose payments answer "not paid" and whose shipped data
 * holds no paid order: a test makes payments paid here, or adds the customer's paid orders (until the next
 * StubServer.resetData()).
 */
public final class ShopBilling {

    private ShopBilling() {
    }

    public static void paid() {
        StubServer.payments();
    }

    /** The customer's paid orders (paid_orders.json): an EinzelTicket, a TagesTicket, a 4er-Ticket with a ride, the Radbox-Ticket. */
    public static void boughtTickets() {
        try (InputStream in = ShopBilling.class.getResourceAsStream("paid_orders.json")) {
            StubServer.setData("ticket_orders", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
