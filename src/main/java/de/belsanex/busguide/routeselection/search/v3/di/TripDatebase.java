package de.belsanex.busguide.routeselection.search.v3.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the database that holds saved trips and their stations.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TripDatebase {
}
