package app.error;

import retrofit2.HttpException;

/**
 * Eigene RuntimeException für Fehler, die im Zusammenhang mit Retrofit und dem Backend passiert
 * sind, z.B. Timeout oder 500
 */

public class RetrofitException2 extends RuntimeException {

    /**
     * type is set by every constructor. errorCode and httpException are set only by the
     * four-argument one and stay null otherwise.
     */
    private final ErrorType type;
    private Integer errorCode;
    private HttpException httpException;

    public RetrofitException2(ErrorType type) {
        this.type = type;
    }


    /**
     * Returns false for any throwable that is not a RetrofitException2, including null. type must
     * not be null, because equals is called on it.
     */
    public static boolean isRetrofitExceptionOfType(Throwable throwable, ErrorType type) {
        if (throwable instanceof RetrofitException2) {
            return type.equals(((RetrofitException2) throwable).getType());
        }
        return false;
    }

    public RetrofitException2(ErrorType type, String message) {
        super(message);
        this.type = type;
    }

    /**
     * Used for backend errors. errorCode and message come from the server body, and the
     * HttpException serves both as the cause and as the value kept for toString.
     */
    public RetrofitException2(Integer errorCode, ErrorType type, String message, HttpException exception) {
        super(message, exception);
        this.errorCode = errorCode;
        this.type = type;
        this.httpException = exception;
    }

    /**
     * Used for TIMEOUT, NETWORK and the status-500 paths, which carry no error code. httpException
     * stays null here, even when the cause is one.
     */
    public RetrofitException2(ErrorType type, Throwable throwable) {
        super(throwable);
        this.type = type;
        httpException = null;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public ErrorType getType() {
        return type;
    }

    public enum ErrorType {
        /**
         * Allgemeiner Netzwerkfehler
         */
        NETWORK,
        /**
         * Allgemeiner Timeout
         */
        TIMEOUT,
        BAD_REQUEST,
        /**
         * Alle nicht behandelten HTTP Fehler
         */
        UNKNOWN_HTTP,
        /**
         * Alle vom Backend nicht behandelten Fehler
         */
        UNHANDLED,
        /**
         * FEHLER: 6000
         * Login fehlgeschlagen
         */
        LOGIN_FAILED,
        /**
         * FEHLER: 6001
         * Session Fehler
         */
        SESSION_INVALID,
        /**
         * FEHLER: 6002
         * Fehler in der Anfrage
         */
        VALIDATION_FAILED,
        /**
         * FEHLER: 6003
         * Account wurde bereits angelegt
         */
        REGISTRATION_EMAIL_EXISTS,
        /**
         * FEHLER: 6004
         * Produkt konnte nicht gefunden werden
         */
        PRODUCT_NOT_FOUND,
        /**
         * FEHLER: 6005, 6013
         * Die Kundendaten sind nicht korrekt
         */
        CUSTOMER_NOT_MATCHING,
        /**
         * FEHLER: 6006
         * Altes Passwort inkorrekt
         */
        CHANGE_PASSWORD_WRONG_OLD,
        /**
         * FEHLER: 6007
         * Benutzer des neuen Passworts wurde nicht gefunden
         */
        NEW_PASSWORD_CUSTOMER_NOT_FOUND,
        /**
         * FEHLER: 6008
         * Produkt von ticket konnte nicht gefunden werden
         */
        BUY_TICKET_PRODUCT_NOT_FOUND,
        DEVALUE_FAILED,

        PURCHASE_FAILED,

        /**
         * FEHLER: 6009
         * Der Endpreis stimmt nicht mit dem Echtpreis auf dem Server überein
         */
        TAF_PRICE_NOT_MATCHING,
        /**
         * FEHLER: 6010
         * Der Aufruf beim TAF Server ist fehlgeschlagen
         */
        TAF_SERVER_CONNECTION_ERROR,

        /**
         * Der Aufruf beim TAF Server hat einen generischen <b>SERVER</b> Fehler zurückgegeben
         */
        TAF_SERVER_ERROR,

        /**
         * Beim Kaufversuch über PayPal trat ein Timeout auf
         */
        TAF_PAYPAL_TIMEOUT,

        PAY_PAL_PURCHASE_FAILED,

        /**
         * FEHLER: 6011
         * Es wurde kein Starttag für das Ticket gefunden
         */
        TAF_NO_VALID_START_DAY_ERROR,

        /**
         * FEHLER: 6016
         */
        TAF_TICKET_OPTION_ERROR,

        /**
         * FEHLER: 6012
         */
        DIGITAL_DOWNLOAD_ERROR,
        /**
         * FEHLER: 6014
         */
        TAF_RUNNING_ORDER,
        /**
         * FEHLER: 6015
         */
        TAF_DUPLICATE_ORDER,

        PURCHASED_TICKETS_NOT_FOUND,

        /**
         * FEHLER: 2000
         */
        EFA_ERROR,


        /**
         * FEHLER: 6017
         */
        UNALLOWED_CHARACTER_EXCEPTION,

        /**
         * FEHLER: 6020
         */
        COUPON_ERROR
    }


    /**
     * Prints type, code and HttpException, followed by Throwable's own class name and message.
     */
    @Override
    public String toString() {
        return "RetrofitException{" +
                "type=" + this.type +
                ", errorCode=" + this.errorCode +
                ", httpException=" + this.httpException +
                "} " + super.toString();
    }
}
