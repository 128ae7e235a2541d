/*
 * Concrete builder that hands its default message instance to LiteMessageBuilder.
 */
package unnamed;

public final class DefaultMessageBuilder extends LiteMessageBuilder {
    public DefaultMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
