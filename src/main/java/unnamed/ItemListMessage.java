/*
 * Protocol-buffer message with a repeated ItemMessage field 1 and an optional integer field 2,
 * whose presence is kept in bit 1 of bitField0. The stream constructor reads tags until end of
 * input and keeps fields it does not recognise as unknown fields. isInitialized and
 * getSerializedSize cache their answers, and writeTo computes the size before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends AbstractMessage {
    public int bitField0;
    public List items;
    public int value;
    public final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public static final MessageParser PARSER = new MessageParser(25);
    public static final ItemListMessage DEFAULT_INSTANCE;

    static {
        ItemListMessage msg = new ItemListMessage();
        DEFAULT_INSTANCE = msg;
        msg.items = Collections.EMPTY_LIST;
        msg.value = -1;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ItemListMessageBuilder.newBuilder();
    }

    @Override
    public final MessageBuilder toBuilder() {
        return newBuilder(this);
    }

    public final ItemListMessageBuilder toItemListBuilder() {
        return newBuilder(this);
    }

    public static ItemListMessageBuilder newBuilder(ItemListMessage copy) {
        ItemListMessageBuilder b = ItemListMessageBuilder.newBuilder();
        b.mergeFrom(copy);
        return b;
    }

    public ItemListMessage() {
        unknownFields = UnknownFieldSet.EMPTY;
    }

    public ItemListMessage(ItemListMessageBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            this.items = Collections.emptyList();
            this.value = -1;
            int mutable_bitField0_ = 0;
            OutputBuffer buffer = new OutputBuffer(0);
            CodedOutputStream out = CodedOutputStream.newInstance(buffer, 1);
            boolean done = false;
            try {
                int n = 0;
                while (!done) {
                    n = input.readTag();
                    // A tag is the field number << 3 | wire type: 10 is field 1 length-delimited,
                    // 16 is field 2 varint, and 0 is end of input.
                    switch (n) {
                    case 0: done = true; break;
                    case 10:
                    // The mutable bit means the list is allocated once, on the first item,
                    // replacing the shared empty list. The finally block freezes only a list this
                    // parser built.
                    if ((mutable_bitField0_ & 1) != 1) {
                        this.items = new ArrayList<>();
                        mutable_bitField0_ |= 1;
                    }
                    items.add(input.readMessage(ItemMessage.PARSER, registry));
                    break;
                    case 16:
                    bitField0 |= 1;
                    value = input.readUInt32();
                    break;
                    default:
                    if (!input.skipField(n, out)) {
                        done = true;
                    }
                    break;
                    }
                }
            } catch(InvalidProtocolBufferException e) {
                // The partly parsed message travels on the exception, so callers can see what was
                // read.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
                e2.unfinishedMessage = this;
                throw e2;
            } finally {
                // Runs on both success and failure, so even a partial message gets an unmodifiable
                // list and its unknown fields.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    out.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = buffer.build();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) return true;
        if (b == 0) return false;
        // One item that is not initialized fails the whole message, and either answer is cached.
        for (int i = 0; i < items.size(); i++) {
            if (!((ItemMessage)items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream outputStream) {
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            outputStream.writeMessage(1, (Message)items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            outputStream.writeInt32(2, value);
        }
        outputStream.writeUnknownFields(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Example: one 3-byte item costs tag 1 + length 1 + 3 = 5 bytes, and value 5 adds tag 1 +
        // 1 = 2, so the size is 7 plus unknown fields.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, (Message)items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(2, value);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    // Rethrows parse errors without declaring them on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
