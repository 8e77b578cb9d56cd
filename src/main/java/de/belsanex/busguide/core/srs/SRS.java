/*
 * Runtime-retained marker annotation placed on the SRS web service providers and their parameters.
 */
package de.belsanex.busguide.core.srs;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SRS {
}
