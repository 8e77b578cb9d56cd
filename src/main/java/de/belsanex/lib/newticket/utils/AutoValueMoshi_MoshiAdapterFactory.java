/*
 * Gives Moshi the JSON adapter of each domain type it knows. Moshi calls create for every type and
 * qualifier set it needs. This factory answers only an unqualified request whose Type equals one
 * of 33 classes, and it does so by calling that class's static jsonAdapter(moshi).
 * MoshiAdapterFactory.create() builds it, and since it holds no state one instance can serve any
 * number of Moshi instances. Moshi passes any request this factory declines on to its other
 * factories.
 */
package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.Address;
import de.belsanex.lib.newticket.domain.models.Barcode;
import de.belsanex.lib.newticket.domain.models.Buy;
import de.belsanex.lib.newticket.domain.models.BuyRequest;
import de.belsanex.lib.newticket.domain.models.ChangePasswordRequest;
import de.belsanex.lib.newticket.domain.models.Configuration;
import de.belsanex.lib.newticket.domain.models.Country;
import de.belsanex.lib.newticket.domain.models.CustomerTag;
import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.LoginResponse;
import de.belsanex.lib.newticket.domain.models.NewPasswordRequest;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PaymentResponse;
import de.belsanex.lib.newticket.domain.models.PurchaseResponse;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;
import de.belsanex.lib.newticket.domain.models.TabbedTags;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketAttr;
import de.belsanex.lib.newticket.domain.models.TicketCategory;
import de.belsanex.lib.newticket.domain.models.TicketNotification;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.domain.models.UpdateOrderRequest;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.domain.models.VoucherRequest;
import de.belsanex.lib.newticket.domain.models.VoucherResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import app.error.ErrorResponse;

/**
 * Moshi factory that serves the listed types through each type's own static jsonAdapter(moshi).
 * Requests that carry qualifier annotations are declined.
 */
public final class AutoValueMoshi_MoshiAdapterFactory extends MoshiAdapterFactory {

    /**
     * The moshi argument goes on to each jsonAdapter, which can use it to get the adapters for the
     * type's own properties.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Any qualifier, such as @UnixTime or @DeserializeOnly, makes this factory decline.
        // DeserializeOnlyJsonAdapter.FACTORY removes its own annotation and asks again with the
        // rest, so an empty rest reaches the checks below.
        if (!annotations.isEmpty()) {
            return null;
        }

        // equals on the Type is an exact class match. A subclass, an array or a parameterized type
        // such as List<Account> does not match here; Moshi asks for the element type separately
        // when it builds its collection adapter.
        if (type.equals(Account.class)) {
            return Account.jsonAdapter(moshi);
        }

        // The checks are independent of each other, so their order only sets how many comparisons
        // a lookup takes, which is 33 for a type that is not listed.
        if (type.equals(Address.class)) {
            return Address.jsonAdapter(moshi);
        }

        if (type.equals(Barcode.class)) {
            return Barcode.jsonAdapter(moshi);
        }

        if (type.equals(Buy.class)) {
            return Buy.jsonAdapter(moshi);
        }

        if (type.equals(BuyRequest.class)) {
            return BuyRequest.jsonAdapter(moshi);
        }

        if (type.equals(ChangePasswordRequest.class)) {
            return ChangePasswordRequest.jsonAdapter(moshi);
        }

        if (type.equals(Configuration.class)) {
            return Configuration.jsonAdapter(moshi);
        }

        // Only the nested Country.Item is served; a request for Country itself falls through to
        // null.
        if (type.equals(Country.Item.class)) {
            return Country.Item.jsonAdapter(moshi);
        }

        if (type.equals(CustomerTag.class)) {
            return CustomerTag.jsonAdapter(moshi);
        }

        if (type.equals(LoginCredential.class)) {
            return LoginCredential.jsonAdapter(moshi);
        }

        if (type.equals(LoginResponse.class)) {
            return LoginResponse.jsonAdapter(moshi);
        }

        if (type.equals(NewPasswordRequest.class)) {
            return NewPasswordRequest.jsonAdapter(moshi);
        }

        if (type.equals(OrderProduct.class)) {
            return OrderProduct.jsonAdapter(moshi);
        }

        if (type.equals(OrderResponse.class)) {
            return OrderResponse.jsonAdapter(moshi);
        }

        if (type.equals(PaymentResponse.class)) {
            return PaymentResponse.jsonAdapter(moshi);
        }

        if (type.equals(PurchaseResponse.class)) {
            return PurchaseResponse.jsonAdapter(moshi);
        }

        if (type.equals(Region.class)) {
            return Region.jsonAdapter(moshi);
        }

        if (type.equals(RegistrationRequest.class)) {
            return RegistrationRequest.jsonAdapter(moshi);
        }

        if (type.equals(TabbedTags.class)) {
            return TabbedTags.jsonAdapter(moshi);
        }

        if (type.equals(TarifStation.class)) {
            return TarifStation.jsonAdapter(moshi);
        }

        if (type.equals(TarifZone.class)) {
            return TarifZone.jsonAdapter(moshi);
        }

        if (type.equals(TarifZoneRelation.class)) {
            return TarifZoneRelation.jsonAdapter(moshi);
        }

        if (type.equals(Ticket.class)) {
            return Ticket.jsonAdapter(moshi);
        }

        // TicketTagAdapter reads and writes Ticket.Tag through Ticket.TagJson, so Moshi gets
        // TagJson's adapter from here when it builds that adapter.
        if (type.equals(Ticket.TagJson.class)) {
            return Ticket.TagJson.jsonAdapter(moshi);
        }

        if (type.equals(TicketAttr.class)) {
            return TicketAttr.jsonAdapter(moshi);
        }

        if (type.equals(TicketCategory.class)) {
            return TicketCategory.jsonAdapter(moshi);
        }

        if (type.equals(TicketNotification.class)) {
            return TicketNotification.jsonAdapter(moshi);
        }

        if (type.equals(TicketOption.class)) {
            return TicketOption.jsonAdapter(moshi);
        }

        if (type.equals(UpdateOrderRequest.class)) {
            return UpdateOrderRequest.jsonAdapter(moshi);
        }

        if (type.equals(UpdateOrderResponse.class)) {
            return UpdateOrderResponse.jsonAdapter(moshi);
        }

        if (type.equals(VoucherRequest.class)) {
            return VoucherRequest.jsonAdapter(moshi);
        }

        if (type.equals(VoucherResponse.class)) {
            return VoucherResponse.jsonAdapter(moshi);
        }

        // ErrorResponse comes from another package but is served the same way.
        if (type.equals(ErrorResponse.class)) {
            return ErrorResponse.jsonAdapter(moshi);
        }

        // null means the type is not handled here: Moshi then tries its next factory and its
        // built-in adapters, and throws IllegalArgumentException if none fits.
        return null;
    }
}
