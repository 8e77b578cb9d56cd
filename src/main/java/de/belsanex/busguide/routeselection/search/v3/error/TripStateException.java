/*
 * Checked exception whose Type says which check on a trip's departure, destination or intermediate
 * station failed; callers test caught errors with isTripStateExceptionOfType.
 */
package de.belsanex.busguide.routeselection.search.v3.error;

public class TripStateException extends Exception {

    private Type type;

    public TripStateException(Type type){
        this.type = type;
    }

    /**
     * Gives false for null or any other throwable; a null type throws when the throwable is a
     * TripStateException.
     */
    public static boolean isTripStateExceptionOfType(Throwable throwable, Type type){
        return throwable instanceof TripStateException && type.equals( ((TripStateException)throwable).getType());
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        DEPARTURE_NOT_FOUND, DESTINATION_NOT_FOUND, DEPARTURE_DESTINATION_EQUALS, DEPARTURE_INTERMEDIATE_EQUALS, DESTINATION_INTERMEDIATE_EQUALS
    }

}
