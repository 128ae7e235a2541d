/*
 * Abstract checked exception built from a message and an optional cause; only its subclasses can
 * be instantiated.
 */
package unnamed;

public abstract class ProcessingException extends Exception {

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, final Throwable cause) {
        super(message, cause);
    }
}
