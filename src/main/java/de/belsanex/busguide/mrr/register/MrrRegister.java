/*
 * Marker annotation, kept at runtime and listed in Javadoc, that tags the Retrofit instance built
 * for the register API.
 */
package de.belsanex.busguide.mrr.register;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MrrRegister {
}
