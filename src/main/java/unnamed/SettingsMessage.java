/*
 * Holds a presence bit field with six scalar settings fields, and registers one shared default
 * instance when the class loads.
 */
package unnamed;

public final class SettingsMessage extends MessageLiteBase {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private int type;
    private boolean enabled;
    private boolean visible;
    private int mode;
    private int level;
    private int state;

    static {
        MessageLiteBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Operation 1 returns byte 1, 3 schema info built from the default instance and the verifier
     * table, 4 a fresh empty message, 5 a wrapper around the default instance, and 6 the default
     * instance itself; any other code throws NullPointerException through throw null.
     */
    @Override
    public final Object newMessageInstance(int what){
        SettingsMessage settings;
        switch(what){
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", ProtoTypes.verifier, "", "", "", DataCodec.verifier, "", FieldMeta.verifier,
                        "", DataCodec.otherVerifier};
                settings = SettingsMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(settings,
                        "",
                        objects);
            case 4:
                return new SettingsMessage();
            case 5:
                return new DefaultInstanceWrapper(SettingsMessage.DEFAULT_INSTANCE);
            case 6:
                return SettingsMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
