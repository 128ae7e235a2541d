/*
 * Holds four final settings copied from an OptionsBuilder in the constructor, so later builder
 * changes never reach an existing Options. Loading the class builds one default builder.
 */
package unnamed;

public final class Options {
    public final boolean isEnabled;
    public final boolean isSilent;
    public final boolean isVisible;
    public final int maxCount;

    static {
        OptionsBuilder builder = new OptionsBuilder();
        builder.build();
    }

    public Options(OptionsBuilder builder) {
        this.isEnabled = builder.isEnabled;
        this.isSilent = builder.isSilent;
        this.isVisible = builder.isVisible;
        this.maxCount = builder.maxCount;
    }
}
