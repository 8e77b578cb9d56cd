package de.belsanex.busguide.map.vehiclefilter.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the push filter variant of a dependency.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PushFilter {
}
