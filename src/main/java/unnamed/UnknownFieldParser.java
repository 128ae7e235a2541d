/*
 * Parses unknown protobuf fields into a per-message store. getUnknownFields gives a message its
 * own mutable store in place of the shared default. parseUnknownField reads one field for the tag
 * already held by the reader and stores it under a key rebuilt from the field number and wire
 * type. A group start recurses until the matching end-group tag, up to 100 nesting levels, and an
 * end-group tag returns false to stop the caller's loop.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldParser {

    public static UnknownFieldStore getUnknownFields(final Object message) {
        final GeneratedMessageBase generatedMessage = (GeneratedMessageBase) message;
        UnknownFieldStore unknownFields = generatedMessage.unknownFields;
        // The shared default store is never written to, so on first access it is swapped for a
        // fresh mutable store with arrays of length 8, and the message keeps that store.
        if (unknownFields == UnknownFieldStore.DEFAULT_INSTANCE) {
            unknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
            generatedMessage.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Returns true after storing one field and false at an end-group tag. The third argument is
     * cast to UnknownFieldStore and receives the value, and depth counts the enclosing groups.
     */
    public static boolean parseUnknownField(final int depth, final StreamFieldReader input, final Object extensionRegistry) throws IOException {
        final int tag = input.tag;        // закодированный тег - номер + формат

        // Example: tag 26 gives field number 3 and wire type 2.
        final int number = tag >>> 3;   // номер поля
        final int wireType = tag & 0x07;// формат значения, младшие 3 бита

        if (wireType == 0) {
            /**
             * 0 — VARINT — int32, int64, uint32, uint64, sint32, sint64, bool, enum.
             *
             * - читаем значение как long
             */
            input.requireWireType(0);
            final long value = ((CodedStream) input.stream).readInt64();
            ((UnknownFieldStore)extensionRegistry).storeField(number << 3 | 0 , value);
            return true;

        } else if (wireType == 1) {

            /**
             * 1 — I64 — fixed64, sfixed64, double.
             * - число занимает 8 байт, читаем в long
             */
            input.requireWireType(1);
            final long value = ((CodedStream) input.stream).readFixed64();
            ((UnknownFieldStore)extensionRegistry).storeField(number << 3 | 1, value);
            return true;

        } else if (wireType == 2) {
            /**
             * 2 — LEN — string, bytes, embedded messages, packed repeated fields.
             * - сохраняем содержимое как последовательность байтов
             */
            final ByteSequence value = input.readBytes();
            ((UnknownFieldStore)extensionRegistry).storeField(number << 3 | 2, value);
            return true;

        } else if (wireType == 3) {
            /**
             * 3 — SGROUP — начало группы (устарело)
             * 4 — EGROUP — конец группы (устарело)
             */

            final UnknownFieldStore subMessage = new UnknownFieldStore(0, new int[8], new Object[8], true);
            // The matching end tag for group number 3 is 3 << 3 | 4, which is 28.
            final int endTag = number << 3 | 4;
            // Fails before reading any content once the inner depth would reach 100.
            if (depth + 1 >= 100) {
                throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  " +
                    "Use setRecursionLimit() to increase the recursion depth limit."
                );
            }
            // Reads inner fields until getFieldNumber returns Integer.MAX_VALUE or a nested call
            // returns false at an end-group tag.
            while (input.getFieldNumber() != Integer.MAX_VALUE) {
                if (!parseUnknownField(depth + 1, input, subMessage)) {
                    break;
                }
            }
            // After the loop, the reader's tag must be this group's own end tag; an end tag for a
            // different group, or input that runs out, is rejected.
            if (endTag != input.tag) {
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            } else {
                // The nested store is made immutable before it is stored as the group's value.
                if (subMessage.isMutable) {
                    subMessage.isMutable = false;
                }
                ((UnknownFieldStore)extensionRegistry).storeField(number << 3 | 3, subMessage);
                return true;
            }
        } else if (wireType == 4) {
            /**
             * 4 — это EGROUP — завершение группы (устарело).
             *
             * - сообщает вызывающему, что группа закончилась
             */
            return false;
        } else if (wireType == 5) {
            /**
             * 5 — I32 - fixed32, sfixed32, float.
             * - число занимает 4 байта, читаем в int
             */
            input.requireWireType(5);
            final int value = ((CodedStream) input.stream).readFixed32();
            ((UnknownFieldStore)extensionRegistry).storeField(number << 3 | 5, value);
            return true;

        } else {
            // Wire types 6 and 7 are not defined, so they are rejected.
            throw InvalidMessageException.invalidWireType();
        }
    }
}
