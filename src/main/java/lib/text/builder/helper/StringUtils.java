package lib.text.builder.helper;

/**
 * Builders for texts made of several parts.
 */
public class StringUtils {

    /** A builder holding the parts one after another, e.g. ("NW", " ") gives "NW ". */
    public static StringBuilder createBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
