package de.belsanex.busguide.ticket2;

import stubserver.StubServer;

/**
 * Test-only switch of the stand-in backend's billing: its payments answer "not paid" unless a test
 * says here that they are paid (until the next StubServer.resetData()).
 */
final class ShopBilling {

    private ShopBilling() {
    }

    static void paid() {
        StubServer.setData("ticket_billing", "{\"paid\": true}");
    }
}
