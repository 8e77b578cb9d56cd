package de.belsanex.lib.newticket.utils;

/**
 * The single value of a stream that only signals that something happened and carries no data.
 */
public enum Empty {
    EMPTY
}
