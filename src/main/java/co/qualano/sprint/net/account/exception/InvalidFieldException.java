/*
 * Unchecked exception with an optional message and cause; all four constructors only pass their
 * arguments to RuntimeException.
 */
package co.qualano.sprint.net.account.exception;

public class InvalidFieldException extends RuntimeException {
    public InvalidFieldException() {
        super();
    }

    public InvalidFieldException(String message) {
        super(message);
    }

    public InvalidFieldException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidFieldException(Throwable cause) {
        super(cause);
    }
}
