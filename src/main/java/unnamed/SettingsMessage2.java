/*
 * Lite message with an int level, a string label, an int count and an int mode. A static default
 * instance is registered at class load and builders start from it. dispatch serves the runtime's
 * requests for the layout, new instances, builders and a lazily made shared parser.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage {
    private static volatile MessageParser PARSER;

    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    private int level;

    private String label = "";

    private int count;

    private int mode;

    static {
        LiteMessage.registerDefault(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String value) {
        // getClass() on null throws NullPointerException, so a null label is rejected and the
        // field keeps its old value.
        value.getClass();

        label = value;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setMode(int enumValue) {
        if (enumValue == 1) {
            EnumErrors.unknownValue();
            throw null;
        }

        // Stores the number shifted down by two, so setMode(3) stores 1; a value of 1 never gets
        // here because that branch throws.
        mode = enumValue - 2;
    }

    public final void setLevel(int enumValue) {
        if (enumValue == 1) {
            EnumErrors.unknownValue();
            throw null;
        }

        // Same rule as setMode: setLevel(2) stores 0, and 1 is rejected.
        level = enumValue - 2;
    }

    @Override
    public final Object dispatch(int methodToInvoke, LiteMessage arg1) {
        switch (ActivityLauncher.methodOrdinal(methodToInvoke)) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});

            case 3:
                return new SettingsMessage2();

            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                MessageParser cached = PARSER;

                if (cached != null) {
                    return cached;
                }

                // PARSER is volatile and rechecked under the class lock, so concurrent first calls
                // create only one DefaultMessageParser.
                synchronized (SettingsMessage2.class) {
                    cached = PARSER;

                    if (cached == null) {
                        cached = new DefaultMessageParser(DEFAULT_INSTANCE);

                        PARSER = cached;
                    }
                }

                return cached;
            }

            default:
                throw null;
        }
    }
}
