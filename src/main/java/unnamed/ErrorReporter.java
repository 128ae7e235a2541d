package unnamed;

/**
 * Raises the error a view binding reports when its layout lacks a view it requires.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
