/*
 * Qualifier that separates the rental-specific network bindings from unqualified bindings of the
 * same types.
 */
package de.belsanex.busguide.mrr.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MrrRoot {
}
