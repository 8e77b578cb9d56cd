/*
 * Stores the four ErrorResponse values and gives value semantics: equals compares all four fields,
 * with null strings treated as equal only to null.
 */
package app.error;

abstract class ErrorResponseBase extends ErrorResponse {
    private final int errorCode;
    private final String exception;
    private final String message;
    private final int clientHttpStatus;

    ErrorResponseBase(int errorCode, String exception, String message, int clientHttpStatus) {
        this.errorCode = errorCode;
        this.exception = exception;
        this.message = message;
        this.clientHttpStatus = clientHttpStatus;
    }

    @Override
    int getClientHttpStatus() {
        return clientHttpStatus;
    }

    @Override
    int getErrorCode() {
        return errorCode;
    }

    @Override
    String getException() {
        return exception;
    }

    @Override
    String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorResponse) {
            ErrorResponse that = (ErrorResponse) o;
            return (this.errorCode == that.getErrorCode())
                    && ((this.exception == null) ? (that.getException() == null) : this.exception.equals(that.getException()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && (this.clientHttpStatus == that.getClientHttpStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field in order, multiplying by 1000003 and then XOR-ing in the field. A null
        // string adds 0, so two responses whose strings are both null hash the same as long as
        // their ints match.
        int h = 1;
        h *= 1000003;
        h ^= errorCode;
        h *= 1000003;
        h ^= (exception == null) ? 0 : exception.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= clientHttpStatus;
        return h;
    }

    @Override
    public String toString() {
        return "ErrorResponse{"
                + "errorCode=" + errorCode + ", "
                + "exception=" + exception + ", "
                + "message=" + message + ", "
                + "clientHttpStatus=" + clientHttpStatus
                + "}";
    }
}
