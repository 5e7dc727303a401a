/*
 * An unchecked exception that holds only a message, so it passes through Rx chains and lambdas
 * without a throws clause.
 */
package exception;

/**
 * A failed API call, carrying the message to show: the server's own message, or the one that
 * NetworkErrorTransformer gives a network or parsing failure.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
