/*
 * Holds one immutable snapshot of the cart: the selected ticket state, the multi-ticket product
 * being devalued, the cart items and optional ticket tags. Instances are made only through the
 * nested builder. ShopCart2.ShopCartState.builder() pre-fills that builder with defaults, and
 * toBuilder() seeds it from an existing snapshot. build() rejects a missing ticket, product or
 * item list. equals, hashCode and toString cover all four properties, and equals accepts any
 * ShopCartState implementation, so snapshots with equal contents compare equal.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;

import java.util.List;

import solid.optional.Optional;

final class AutoValueShopCartState extends ShopCart2.ShopCartState {

    private final State<Ticket> ticketValue;
    private final Optional<OrderProduct> multiTicketValue;
    private final List<ShopCartItem> cartItemsValue;
    /**
     * May be null, because the builder's ticketTagsOptional setter has no null check; equals and
     * hashCode therefore treat null specially for this field only.
     */
    private final Optional<List<Ticket.Tag>> ticketTagsValue;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against the abstract type through its accessors, so the other object need not
        // be this class for equality to hold.
        if (o instanceof ShopCart2.ShopCartState) {
            ShopCart2.ShopCartState that = (ShopCart2.ShopCartState) o;
            return (this.ticketValue.equals(that.ticket()))
                    && (this.multiTicketValue.equals(that.multiTicketForDevalue()))
                    && (this.cartItemsValue.equals(that.shopCartItems()))
                    && ((this.ticketTagsValue == null) ? (that.ticketTagsOptional() == null) : this.ticketTagsValue.equals(that.ticketTagsOptional()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in the same order equals checks them, so
        // equal snapshots hash equally; null tags contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= ticketValue.hashCode();
        h *= 1000003;
        h ^= multiTicketValue.hashCode();
        h *= 1000003;
        h ^= cartItemsValue.hashCode();
        h *= 1000003;
        h ^= (ticketTagsValue == null) ? 0 : ticketTagsValue.hashCode();
        return h;
    }

    @Override
    public Optional<OrderProduct> multiTicketForDevalue() {
        return multiTicketValue;
    }

    @Override
    public List<ShopCartItem> shopCartItems() {
        return cartItemsValue;
    }

    @Override
    public State<Ticket> ticket() {
        return ticketValue;
    }

    @Override
    public Optional<List<Ticket.Tag>> ticketTagsOptional() {
        return ticketTagsValue;
    }

    @Override
    public ShopCart2.ShopCartState.Builder toBuilder() {
        return new AutoValueShopCartStateBuilder(this);
    }

    @Override
    public String toString() {
        return "ShopCartState{"
                + "ticket=" + ticketValue
                + ", multiTicketForDevalue=" + multiTicketValue
                + ", shopCartItems=" + cartItemsValue
                + ", ticketTagsOptional=" + ticketTagsValue
                + "}";
    }

    /**
     * Performs no null checks itself; the builder's setters and build() guard the three required
     * fields before this is reached.
     */
    private AutoValueShopCartState(
            State<Ticket> ticket,
            Optional<OrderProduct> multiTicketForDevalue,
            List<ShopCartItem> shopCartItems,
            Optional<List<Ticket.Tag>> ticketTagsOptional) {
        this.ticketValue = ticket;
        this.multiTicketValue = multiTicketForDevalue;
        this.cartItemsValue = shopCartItems;
        this.ticketTagsValue = ticketTagsOptional;
    }

    static final class AutoValueShopCartStateBuilder extends ShopCart2.ShopCartState.Builder {
        private State<Ticket> ticketValue;
        private Optional<OrderProduct> multiTicketValue;
        private List<ShopCartItem> cartItemsValue;
        private Optional<List<Ticket.Tag>> ticketTagsValue;

        AutoValueShopCartStateBuilder() {
        }

        /**
         * Copies all four values from any ShopCartState, so toBuilder() followed by one setter and
         * build() changes exactly one property.
         */
        private AutoValueShopCartStateBuilder(ShopCart2.ShopCartState source) {
            this.ticketValue = source.ticket();
            this.multiTicketValue = source.multiTicketForDevalue();
            this.cartItemsValue = source.shopCartItems();
            this.ticketTagsValue = source.ticketTagsOptional();
        }

        @Override
        public ShopCart2.ShopCartState.Builder ticket(State<Ticket> ticket) {
            if (ticket == null) {
                throw new NullPointerException("Null ticket");
            }
            this.ticketValue = ticket;
            return this;
        }

        @Override
        public ShopCart2.ShopCartState.Builder multiTicketForDevalue(Optional<OrderProduct> multiTicketForDevalue) {
            if (multiTicketForDevalue == null) {
                throw new NullPointerException("Null multiTicketForDevalue");
            }
            this.multiTicketValue = multiTicketForDevalue;
            return this;
        }

        @Override
        public ShopCart2.ShopCartState.Builder shopCartItems(List<ShopCartItem> shopCartItems) {
            if (shopCartItems == null) {
                throw new NullPointerException("Null shopCartItems");
            }
            this.cartItemsValue = shopCartItems;
            return this;
        }

        /**
         * Unlike the other setters this accepts null, which is why the tags field in the snapshot
         * can be null.
         */
        @Override
        public ShopCart2.ShopCartState.Builder ticketTagsOptional(Optional<List<Ticket.Tag>> ticketTagsOptional) {
            this.ticketTagsValue = ticketTagsOptional;
            return this;
        }

        @Override
        public ShopCart2.ShopCartState build() {
            // Collects every missing name before throwing, so one exception lists them all; for
            // example, a builder missing ticket and shopCartItems fails with "Missing required
            // properties: ticket shopCartItems".
            String missing = "";
            if (this.ticketValue == null) {
                missing += " ticket";
            }
            if (this.multiTicketValue == null) {
                missing += " multiTicketForDevalue";
            }
            if (this.cartItemsValue == null) {
                missing += " shopCartItems";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueShopCartState(
                    this.ticketValue,
                    this.multiTicketValue,
                    this.cartItemsValue,
                    this.ticketTagsValue);
        }
    }

}
