package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import de.belsanex.lib.newticket.domain.models.PaymentMethod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reads and writes a PaymentMethod marked {@link Payment} as its name string. A name that is no
 * known method reads as UNKNOWN.
 */
public class PaymentMethodAdapter {

    @FromJson
    @Payment
    public PaymentMethod fromJson(String name) {
        return PaymentMethod.fromName(name);
    }

    @ToJson
    public String toJson(@Payment PaymentMethod paymentMethod) {
        return paymentMethod.getName();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface Payment {
    }
}
