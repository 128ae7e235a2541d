/*
 * Static initializer sets ZERO to 0 and compiles a Pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class RegexConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile("");
    }
}
