package app.transaction;

/**
 * Unchecked, so it can leave a TransactionBlock, whose execute() declares no checked exceptions.
 */
public class TransactionException extends RuntimeException {

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable the cause of this exception.
     */
    public TransactionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
