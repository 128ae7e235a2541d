/*
 * Proto schema for a message whose content is held in its unknown-field set. Equality and hashing
 * look only at unknownFields, and merging delegates to SchemaSupport with the field parser.
 * Serialized size adds up every stored entry, each sized as a group item, and caches the total on
 * the field set.
 */
package unnamed;

public final class UnknownFieldSetSchema implements ProtoSchema {
  public final ProtoMessage defaultInstance;
  public final UnknownFieldParser fieldSchema;
  public final ExtensionHandler extensionSchema;

  public UnknownFieldSetSchema(UnknownFieldParser fieldSchema,
      ExtensionHandler extensionSchema, ProtoMessage defaultInstance) {
    this.fieldSchema = fieldSchema;
    // getClass() throws NullPointerException when extensionSchema is null, so construction fails
    // before the field is stored.
    extensionSchema.getClass();
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  @Override
  public GeneratedProtoMessage newInstance() {
    // New messages are derived from the default instance given at construction.
    ProtoMessage instance = defaultInstance;
    if (instance instanceof GeneratedProtoMessage) {
      return ((GeneratedProtoMessage) instance).newMutableInstance();
    } else {
      return ((ProtoMessageBuilder) ((GeneratedProtoMessage) instance).dynamicMethod(5)).build();
    }
  }

  @Override
  public void mergeFrom(Object target, Object source) {
    SchemaSupport.mergeUnknownFields(fieldSchema, target, source);
  }

  @Override
  public void makeImmutable(Object message) {
    UnknownFieldData unknownFields = ((GeneratedProtoMessage) message).unknownFields;
    // Clearing isMutable marks the unknown-field set as frozen.
    if (unknownFields.isMutable) {
      unknownFields.isMutable = false;
    }
    ExtensionAccess.getExtensions(message);
    throw null;
  }

  @Override
  public boolean isInitialized(Object message) {
    ExtensionAccess.getExtensions(message);
    throw null;
  }

  @Override
  public boolean messagesEqual(GeneratedProtoMessage first, GeneratedProtoMessage second) {
    if (!first.unknownFields.equals(second.unknownFields)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void readFrom(Object message, ProtoReader input, ExtensionLookup extensionRegistry) {
    UnknownFieldParser.getUnknownFields(message);
    message.getClass();
    throw new ClassCastException();
  }

  @Override
  public void writeTo(Object message, ProtoWriter writer) {
    ExtensionAccess.getExtensions(message);
    throw null;
  }

  @Override
  public int hashCodeOf(GeneratedProtoMessage message) {
    return message.unknownFields.hashCode();
  }

  @Override
  public int serializedSizeOf(GeneratedProtoMessage message) {
    UnknownFieldData unknownFields = message.unknownFields;
    // -1 means not yet computed; any other value is returned as is, so the sum runs only once
    // until the memo is reset.
    int size = unknownFields.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int index = 0; index < unknownFields.count; index++) {
      // Shifting by 3 drops the wire-type bits and leaves the field number: a tag of 83 gives
      // field 10.
      int fieldNumber = unknownFields.tags[index] >>> 3;
      ProtoBytes value = (ProtoBytes) unknownFields.objects[index];
      // each entry is written as a group: start/end tags, the field number and the bytes
      int groupTagsSize = ProtoSizes.tagSize(1) * 2;
      int numberTagSize = ProtoSizes.tagSize(2);
      int itemSize = ProtoSizes.varint32Size(fieldNumber) + numberTagSize + groupTagsSize;
      // With one-byte tags for fields 1 and 2, as in protobuf encoding, an entry for field 10 adds
      // 1 + 1 + 2 = 4 bytes plus the size of its bytes under field 3.
      size += ProtoSizes.bytesSize(3, value) + itemSize;
    }
    unknownFields.memoizedSerializedSize = size;
    return size;
  }
}
