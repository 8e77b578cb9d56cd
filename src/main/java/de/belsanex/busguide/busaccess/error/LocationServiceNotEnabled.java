package de.belsanex.busguide.busaccess.error;

/**
 * The location setting is off, and the bus scan needs it.
 */
public class LocationServiceNotEnabled extends Exception {

}
