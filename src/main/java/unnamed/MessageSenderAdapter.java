/*
 * Forwards each event to the platform sender, converting both the event code and the message to
 * platform form first.
 */
package unnamed;

public final class MessageSenderAdapter extends BaseSenderAdapter {

    public MessageSenderAdapter() {
    }

    public MessageSenderAdapter(MessageSender sender) {
        super(sender);
    }

    @Override
    public void sendEvent(int event, SenderMessage message) {
        PlatformSender.send(platformSender, SenderEvents.toPlatformEvent(event), message.toPlatform());
    }

}
