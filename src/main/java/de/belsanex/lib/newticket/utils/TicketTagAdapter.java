package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import de.belsanex.lib.newticket.domain.models.Ticket;

/**
 * A product's tags come as objects {"name": "START_ZONE"}; the name is the Tag constant, in any
 * case. A name that is no known tag reads as null.
 */
public class TicketTagAdapter {

    @FromJson
    public Ticket.Tag fromJson(Ticket.TagJson json) {
        return Ticket.Tag.fromName(json.name());
    }

    @ToJson
    public Ticket.TagJson toJson(Ticket.Tag tag) {
        return Ticket.TagJson.builder().name(tag.name()).build();
    }
}
