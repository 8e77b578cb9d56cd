/*
 * Empty interface that carries the Singleton scope and declares no injection targets or accessors.
 */
package app.di.busaccess;

import javax.inject.Singleton;

@Singleton
public interface BusAccessComponent {
}
