package de.belsanex.busguide.currentinfo;

/**
 * The categories of published info; the name is the server's category path segment, and the
 * value travels to the list screen under "TYPE" (Serializable, as every enum is).
 */
public enum CurrentInfoType {
    ACCESSIBLE,
    PLANNED,
    SHORT_TERM,
    SPECIAL
}
