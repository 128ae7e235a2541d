/*
 * Checked throwable pairing a message with an integer code fixed at construction. Its
 * fillInStackTrace override returns the instance without calling the superclass, so creating one
 * does not capture the current thread's stack.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ErrorCodeException2 extends Throwable {

    public final int code;

    public ErrorCodeException2(final String message, final int errorCode) {
        super(message);
        this.code = errorCode;
    }

    // стек вызовов не заполняется, возвращается сам объект

    @Override
    public final Throwable fillInStackTrace() {
        synchronized(this) {
            int kind = this.code;
            Throwable stack;
            switch(kind) {
                case 0:
                    stack = this;
                    break;
                case 1:
                    stack = this;
                    break;
                default:
                    stack = this;
            }

            return stack;
        }
    }

}
