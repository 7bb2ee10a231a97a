/*
 * Holds three protocol buffer message types, their builders and the file descriptor that describes
 * them. A root message carries an optional event string, two repeated string lists, an optional
 * attribution string and a list of CustomEventsFile entries. Each entry needs an event name, a log
 * time and a ui string, and may carry KeyValueStringString pairs whose key and value are both
 * required. Bytes come in through each type's PARSER, whose private streaming constructor reads
 * tags into fields and keeps unmatched tags as unknown fields; bytes go out through writeTo, which
 * memoizes getSerializedSize first. Builders keep copy-on-write lists that buildPartial freezes
 * and hands to the immutable message, and build rejects any tree with a required field missing.
 * The static block at the end fills the descriptors and accessor tables that every getDescriptor
 * and internalGetFieldAccessorTable reads.
 */
package com.ixridor.mobile.contracts.tracking;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the nested message types with the static descriptor state they share. It has no instance
 * fields; its statics are filled once by the static block at the bottom, and the nested types
 * reach them through their getDescriptor and accessor-table methods.
 */
public final class FacebookDataContract {
  /**
   * Declares no methods of its own, so it only gives the message and its Builder a common type, as
   * used by the OrBuilder list and element getters of CustomEventsFile.
   */
  public static interface KeyValueStringStringOrBuilder extends
      // @@protoc_insertion_point(interface_extends:adform.mobile.contracts.tracking.KeyValueStringString)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adform.mobile.contracts.tracking.KeyValueStringString}
   */
  public static final class KeyValueStringString extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:adform.mobile.contracts.tracking.KeyValueStringString)
      KeyValueStringStringOrBuilder {
    // Use KeyValueStringString.newBuilder() to construct.
    private KeyValueStringString(GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial, which assigns the field values and has-bits itself after
      // this call. Taking the builder's unknown fields here carries into the built message any
      // fields the builder merged from unrecognised tags.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make the default instance. Both fields stay null until
     * initFields runs there, and the unknown field set is the shared empty one.
     */
    private KeyValueStringString(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * The shared empty message: both has-bits are clear and both strings are empty.
     * Builder.mergeFrom compares against it by identity and skips all work when it is the
     * argument.
     */
    private static final KeyValueStringString defaultInstance;
    public static KeyValueStringString getDefaultInstance() {
      return defaultInstance;
    }

    public KeyValueStringString getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds wire fields whose tag matched no known field number and wire type. writeTo appends
     * them after the known fields, so a parse followed by a write keeps them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Streaming parse constructor, reached through PARSER. It reads tags until the input ends,
     * stores each known field as raw bytes and sets its has-bit, and on any failure attaches the
     * partly filled message to the exception before rethrowing.
     */
    private KeyValueStringString(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that a field never seen on the wire reads as the empty string instead of
      // null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited (1*8+2)
          // and 18 is field 2 length-delimited (2*8+2). readTag gives 0 at the end of the input,
          // which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Catches every other tag, including a known field number sent with another wire type,
            // such as 8 for field 1 as a varint; those go into the unknown field set.
            // parseUnknownField returns false on an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The bytes are kept undecoded; getKey decodes them on demand. A second tag 10
              // overwrites the first, so the last occurrence wins.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              key_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              value_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this half-built message lets Builder.mergeFrom on a stream recover what was
        // read before the error and merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Wraps other I/O failures in the protocol exception type, so callers of PARSER only have
        // to handle one checked exception.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a message attached to an exception has a built
        // unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads an outer-class static; the first call triggers the outer class's static block if it
     * has not run yet.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_KeyValueStringString_descriptor;
    }

    /**
     * The table binds the descriptor's fields to the accessor methods of this class and its
     * Builder by name; ensureFieldAccessorsInitialized does that binding on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_KeyValueStringString_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              KeyValueStringString.class, Builder.class);
    }

    /**
     * parsePartialFrom builds through the streaming constructor and does not check required
     * fields. The inherited parseFrom methods add that check and throw
     * InvalidProtocolBufferException when key or value is missing.
     */
    public static Parser<KeyValueStringString> PARSER =
        new AbstractParser<KeyValueStringString>() {
      public KeyValueStringString parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new KeyValueStringString(input, extensionRegistry);
      }
    };

    @Override
    public Parser<KeyValueStringString> getParserForType() {
      return PARSER;
    }

    /**
     * Has-bits: 0x1 means key was present, 0x2 means value was present. An empty string and an
     * absent field are told apart only here, so writeTo and isInitialized test these bits and
     * never the field contents.
     */
    private int bitField0_;
    // required string key = 1;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. getKey and getKeyBytes convert between the two forms
     * and cache the result in this field.
     */
    private Object key_;
    /**
     * required string key = 1;
     */
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * required string key = 1;
     */
    public String getKey() {
      // When the stored form is bytes, they are decoded as UTF-8, and the String is cached only if
      // the bytes were valid UTF-8. Invalid bytes stay stored as they are, so getKeyBytes still
      // returns the exact wire bytes and every getKey call decodes again.
      Object ref = key_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          key_ = s;
        }
        return s;
      }
    }
    /**
     * required string key = 1;
     */
    public ByteString
        getKeyBytes() {
      // Encodes a stored String to UTF-8 and stores the bytes in its place. writeTo and
      // getSerializedSize both call this, so the encoding work happens once.
      Object ref = key_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        key_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string value = 2;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as key_, guarded by has-bit 0x2.
     */
    private Object value_;
    /**
     * required string value = 2;
     */
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * required string value = 2;
     */
    public String getValue() {
      Object ref = value_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          value_ = s;
        }
        return s;
      }
    }
    /**
     * required string value = 2;
     */
    public ByteString
        getValueBytes() {
      Object ref = value_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        value_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Only resets the values; the has-bits are left alone, so the defaults still report as not
     * set.
     */
    private void initFields() {
      key_ = "";
      value_ = "";
    }
    /**
     * -1 means not yet checked, 0 means a required field is missing and 1 means complete. Caching
     * is valid because the fields of a built message no longer change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Both fields are required. A parsed message that held only tag 10 fails here on the value
      // check and caches 0.
      if (!hasKey()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasValue()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing. writeMessage asks each nested message for its
      // size to write the length prefix, so a cached size avoids recomputing it.
      getSerializedSize();
      // Fields are written in field-number order and only when their has-bit is set. A key set to
      // the empty string is still written, as tag, a zero length byte and no data.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getValueBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed yet. Each string costs tag plus length prefix plus bytes: key "ab" is
     * 1+1+2 = 4 bytes and value "xyz" is 1+1+3 = 5, so 9 in total with no unknown fields.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getValueBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serialization version for Java serialization. writeReplace below hands the
     * superclass's replacement object to the stream instead of these fields.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER, so each one rejects input where key or value
     * is absent. The registry variants only pass the registry through to the parser.
     */
    public static KeyValueStringString parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static KeyValueStringString parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static KeyValueStringString parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static KeyValueStringString parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, so several messages can be read one
     * after another from one stream. It returns null when the stream is already at its end.
     */
    public static KeyValueStringString parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static KeyValueStringString parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static KeyValueStringString parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Gives an empty builder. newBuilder(prototype) copies the prototype's set fields and unknown
     * fields through mergeFrom, and toBuilder does that for this message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(KeyValueStringString prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * A builder made with a parent reports its changes to that parent through onChanged, so the
     * parent builder can track edits made to a nested builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adform.mobile.contracts.tracking.KeyValueStringString}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:adform.mobile.contracts.tracking.KeyValueStringString)
        KeyValueStringStringOrBuilder {
      /**
       * Uses the same table as the message; binding both classes at once is why
       * ensureFieldAccessorsInitialized takes both of them.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_KeyValueStringString_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                KeyValueStringString.class, Builder.class);
      }

      // Construct using com.ixridor.mobile.contracts.tracking.FacebookDataContract.KeyValueStringString.newBuilder()
      private Builder() {
        // The builder is mutable and does no memoizing. buildPartial copies its fields into a new
        // message, and its own bitField0_ decides which fields the message reports as set.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only acts when the superclass flag alwaysUseFieldBuilders is set. This type has no
       * message-typed field, so the branch does nothing.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Builds a partial message and merges it into a new builder, so the copy keeps the same set
       * fields even when required ones are still missing.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_KeyValueStringString_descriptor;
      }

      public KeyValueStringString getDefaultInstanceForType() {
        return KeyValueStringString.getDefaultInstance();
      }

      /**
       * Throws the exception from newUninitializedMessageException when key or value is unset.
       * buildPartial returns the incomplete message instead.
       */
      public KeyValueStringString build() {
        KeyValueStringString result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values whether set or not but moves over only the has-bits that are set.
       * Builder and message then share the same String or ByteString reference, and both types are
       * immutable.
       */
      public KeyValueStringString buildPartial() {
        KeyValueStringString result = new KeyValueStringString(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.value_ = value_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A message of this type goes to the typed merge below. Any other Message goes to the
       * superclass's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof KeyValueStringString) {
          return mergeFrom((KeyValueStringString)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A field set in other overwrites the one here, a field unset in other leaves this one
       * alone, and unknown fields are merged. Merging key "a" into a builder holding key "b"
       * leaves "a".
       */
      public Builder mergeFrom(KeyValueStringString other) {
        if (other == KeyValueStringString.getDefaultInstance()) return this;
        if (other.hasKey()) {
          bitField0_ |= 0x00000001;
          key_ = other.key_;
          onChanged();
        }
        if (other.hasValue()) {
          bitField0_ |= 0x00000002;
          value_ = other.value_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not memoized, because the builder's fields can still change between calls. It applies the
       * same rule as the message.
       */
      public final boolean isInitialized() {
        if (!hasKey()) {
          
          return false;
        }
        if (!hasValue()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses a partial message and merges it. If the parse fails, the finally block still merges
       * the unfinished message taken from the exception before the exception propagates, so the
       * builder can hold partial data afterwards.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        KeyValueStringString parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (KeyValueStringString) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same layout as the message: 0x1 for key and 0x2 for value.
       */
      private int bitField0_;

      // required string key = 1;
      private Object key_ = "";
      /**
       * required string key = 1;
       */
      public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * required string key = 1;
       */
      public Builder setKey(
          String value) {
        // Rejects null with NullPointerException. An empty string is accepted and counts as set,
        // so it passes isInitialized.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        key_ = value;
        onChanged();
        return this;
      }

      // required string value = 2;
      private Object value_ = "";
      /**
       * required string value = 2;
       */
      public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * required string value = 2;
       */
      public Builder setValue(
          String value) {
        // Same null rule as setKey; an accepted value sets has-bit 0x2.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        value_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:adform.mobile.contracts.tracking.KeyValueStringString)
    }

    static {
      // Builds the default instance with the no-init constructor, then gives it empty strings. Its
      // has-bits stay zero, so hasKey and hasValue are false on it.
      defaultInstance = new KeyValueStringString(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adform.mobile.contracts.tracking.KeyValueStringString)
  }

  /**
   * Common supertype of CustomEventsFile and its Builder; it declares nothing of its own.
   */
  public interface CustomEventsFileOrBuilder extends
      // @@protoc_insertion_point(interface_extends:adform.mobile.contracts.tracking.CustomEventsFile)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adform.mobile.contracts.tracking.CustomEventsFile}
   */
  public static final class CustomEventsFile extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:adform.mobile.contracts.tracking.CustomEventsFile)
      CustomEventsFileOrBuilder {
    // Use CustomEventsFile.newBuilder() to construct.
    private CustomEventsFile(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; buildPartial fills the field values and has-bits after
      // this returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CustomEventsFile(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final CustomEventsFile defaultInstance;
    public static CustomEventsFile getDefaultInstance() {
      return defaultInstance;
    }

    public CustomEventsFile getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Works like the KeyValueStringString parse constructor and adds one repeated field. The local
     * mutable_bitField0_ records whether this parse has swapped the shared empty list for its own
     * ArrayList.
     */
    private CustomEventsFile(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // The tags are 10 for event_name (1*8+2), 16 for log_time as a varint (2*8+0), 26 for ui
          // (3*8+2) and 34 for each custom_parameters element (4*8+2).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              eventName_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // The uint64 goes into a signed long, so values above Long.MAX_VALUE come back
              // negative: 2^63 reads as Long.MIN_VALUE, and getLogTime returns that bit pattern
              // unchanged.
              logTime_ = input.readUInt64();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              ui_ = bs;
              break;
            }
            case 34: {
              // The first tag 34 replaces the shared empty list with a new ArrayList, and later
              // elements append in wire order. With no such tag the field stays the shared empty
              // list.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                customParameters_ = new ArrayList<KeyValueStringString>();
                mutable_bitField0_ |= 0x00000008;
              }
              // readMessage parses each length-delimited element with the element parser's partial
              // parse. An element missing key or value is therefore accepted here, and only
              // isInitialized catches it.
              customParameters_.add(input.readMessage(KeyValueStringString.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list only if this parse created it, so callers cannot modify the built
        // message through getCustomParametersList.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          customParameters_ = Collections.unmodifiableList(customParameters_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_CustomEventsFile_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_CustomEventsFile_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CustomEventsFile.class, Builder.class);
    }

    /**
     * The partial parse does no required-field check. The inherited parseFrom methods check the
     * three scalars and recurse into every parameter.
     */
    public static Parser<CustomEventsFile> PARSER =
        new AbstractParser<CustomEventsFile>() {
      public CustomEventsFile parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CustomEventsFile(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CustomEventsFile> getParserForType() {
      return PARSER;
    }

    /**
     * Has-bits: 0x1 for event_name, 0x2 for log_time and 0x4 for ui. The repeated field has no
     * has-bit; an empty list means it is absent.
     */
    private int bitField0_;
    // required string event_name = 1;
    public static final int EVENT_NAME_FIELD_NUMBER = 1;
    private Object eventName_;
    /**
     * required string event_name = 1;
     */
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * required string event_name = 1;
     */
    public String getEventName() {
      Object ref = eventName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          eventName_ = s;
        }
        return s;
      }
    }
    /**
     * required string event_name = 1;
     */
    public ByteString
        getEventNameBytes() {
      Object ref = eventName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        eventName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required uint64 log_time = 2;
    public static final int LOG_TIME_FIELD_NUMBER = 2;
    /**
     * Defaults to 0. hasLogTime separates a log time of 0 that was sent from one that was never
     * sent.
     */
    private long logTime_;
    /**
     * required uint64 log_time = 2;
     */
    public boolean hasLogTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * required uint64 log_time = 2;
     */
    public long getLogTime() {
      return logTime_;
    }

    // required string ui = 3;
    public static final int UI_FIELD_NUMBER = 3;
    private Object ui_;
    /**
     * required string ui = 3;
     */
    public boolean hasUi() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * required string ui = 3;
     */
    public String getUi() {
      Object ref = ui_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ui_ = s;
        }
        return s;
      }
    }
    /**
     * required string ui = 3;
     */
    public ByteString
        getUiBytes() {
      Object ref = ui_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ui_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
    public static final int CUSTOM_PARAMETERS_FIELD_NUMBER = 4;
    /**
     * In a built message this is always either an unmodifiable list or the shared empty list, and
     * the getters return it directly. Callers get read-only access, and a bad index throws
     * IndexOutOfBoundsException.
     */
    private List<KeyValueStringString> customParameters_;
    /**
     * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
     */
    public List<KeyValueStringString> getCustomParametersList() {
      return customParameters_;
    }
    /**
     * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
     */
    public List<? extends KeyValueStringStringOrBuilder>
        getCustomParametersOrBuilderList() {
      return customParameters_;
    }
    /**
     * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
     */
    public int getCustomParametersCount() {
      return customParameters_.size();
    }
    /**
     * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
     */
    public KeyValueStringString getCustomParameters(int index) {
      return customParameters_.get(index);
    }
    /**
     * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
     */
    public KeyValueStringStringOrBuilder getCustomParametersOrBuilder(
        int index) {
      return customParameters_.get(index);
    }

    /**
     * Sets the defaults without touching has-bits; the repeated field starts as the shared
     * immutable empty list.
     */
    private void initFields() {
      eventName_ = "";
      logTime_ = 0L;
      ui_ = "";
      customParameters_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The three scalar fields are required, and then every parameter is checked in turn. One
      // parameter without a value makes this entry incomplete, and so also any root message
      // holding it.
      if (!hasEventName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLogTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUi()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getCustomParametersCount(); i++) {
        if (!getCustomParameters(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes before writing, since each parameter's length prefix is taken from its
      // memoized size.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getEventNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the long as unsigned, so a negative value such as -1 takes the full 10 varint
        // bytes.
        output.writeUInt64(2, logTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getUiBytes());
      }
      // Each element is written with its own tag 34, then a length, then its body, in list order.
      for (int i = 0; i < customParameters_.size(); i++) {
        output.writeMessage(4, customParameters_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Worked size: event_name "a" is 3 bytes, log_time 300 is 1 tag byte plus 2 varint bytes = 3,
     * ui "u" is 3, and one parameter with a 9-byte body is 1+1+9 = 11, so the total is 20.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getEventNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeUInt64Size(2, logTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getUiBytes());
      }
      for (int i = 0; i < customParameters_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(4, customParameters_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These delegate to PARSER, so input missing a required field at any depth, including inside a
     * parameter, throws.
     */
    public static CustomEventsFile parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CustomEventsFile parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CustomEventsFile parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static CustomEventsFile parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CustomEventsFile parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CustomEventsFile parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static CustomEventsFile parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) goes through mergeFrom, so the prototype's parameter list is shared
     * rather than copied until the new builder adds to it.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CustomEventsFile prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adform.mobile.contracts.tracking.CustomEventsFile}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:adform.mobile.contracts.tracking.CustomEventsFile)
        CustomEventsFileOrBuilder {
      /**
       * Uses the same accessor table as the message.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_CustomEventsFile_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CustomEventsFile.class, Builder.class);
      }

      // Construct using com.ixridor.mobile.contracts.tracking.FacebookDataContract.CustomEventsFile.newBuilder()
      private Builder() {
        // The builder keeps its list in one of two modes: a plain list in customParameters_, or a
        // RepeatedFieldBuilder in customParametersBuilder_. Every list operation checks which one
        // is active.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the superclass flag is set, the builder switches straight to field-builder mode, so
       * the plain list is never used.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCustomParametersFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * The copy shares the frozen parameter list with this builder; whichever one adds first
       * makes its own copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_CustomEventsFile_descriptor;
      }

      public CustomEventsFile getDefaultInstanceForType() {
        return CustomEventsFile.getDefaultInstance();
      }

      /**
       * Throws when any required scalar is unset or any parameter is incomplete; buildPartial
       * skips that check.
       */
      public CustomEventsFile build() {
        CustomEventsFile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The scalars are copied along with their has-bits. The list is handed over by reference
       * after being frozen, so the message and the builder may share it.
       */
      public CustomEventsFile buildPartial() {
        CustomEventsFile result = new CustomEventsFile(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.eventName_ = eventName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.logTime_ = logTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.ui_ = ui_;
        // In list mode, a builder-owned ArrayList (bit 0x8) is wrapped unmodifiable and the bit is
        // cleared, so the next add copies instead of changing the list the message now holds.
        // After adding two parameters, building, and adding a third, the built message still has
        // two.
        if (customParametersBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            customParameters_ = Collections.unmodifiableList(customParameters_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.customParameters_ = customParameters_;
        } else {
          // In field-builder mode the list comes from the RepeatedFieldBuilder's own build.
          result.customParameters_ = customParametersBuilder_.build();
        }
        // Bit 0x8 only tracks list ownership inside the builder, so it is never moved into the
        // message.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CustomEventsFile) {
          return mergeFrom((CustomEventsFile)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set scalars in other overwrite the ones here; parameter lists are appended, never
       * replaced.
       */
      public Builder mergeFrom(CustomEventsFile other) {
        if (other == CustomEventsFile.getDefaultInstance()) return this;
        if (other.hasEventName()) {
          bitField0_ |= 0x00000001;
          eventName_ = other.eventName_;
          onChanged();
        }
        if (other.hasLogTime()) {
          // setLogTime sets bit 0x2 and calls onChanged itself, so this branch does not repeat
          // that.
          setLogTime(other.getLogTime());
        }
        if (other.hasUi()) {
          bitField0_ |= 0x00000004;
          ui_ = other.ui_;
          onChanged();
        }
        // In list mode an empty local list just adopts other's immutable list and clears the
        // ownership bit, so a later add copies it. Otherwise the list is made mutable and appended
        // to: ours [a] merged with [b, c] gives [a, b, c].
        if (customParametersBuilder_ == null) {
          if (!other.customParameters_.isEmpty()) {
            if (customParameters_.isEmpty()) {
              customParameters_ = other.customParameters_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureCustomParametersIsMutable();
              customParameters_.addAll(other.customParameters_);
            }
            onChanged();
          }
        } else {
          // In field-builder mode an empty field builder is disposed and other's list adopted. The
          // field builder is recreated only when the superclass flag demands it; otherwise other's
          // messages are appended to it.
          if (!other.customParameters_.isEmpty()) {
            if (customParametersBuilder_.isEmpty()) {
              customParametersBuilder_.dispose();
              customParametersBuilder_ = null;
              customParameters_ = other.customParameters_;
              bitField0_ = (bitField0_ & ~0x00000008);
              customParametersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getCustomParametersFieldBuilder() : null;
            } else {
              customParametersBuilder_.addAllMessages(other.customParameters_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Goes through getCustomParametersCount and getCustomParameters, which work in either list
       * mode.
       */
      public final boolean isInitialized() {
        if (!hasEventName()) {
          
          return false;
        }
        if (!hasLogTime()) {
          
          return false;
        }
        if (!hasUi()) {
          
          return false;
        }
        for (int i = 0; i < getCustomParametersCount(); i++) {
          if (!getCustomParameters(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * As in the other builders, data read before a parse error is merged before the exception
       * propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        CustomEventsFile parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CustomEventsFile) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits: 0x1 event_name, 0x2 log_time, 0x4 ui, and 0x8 means customParameters_ is an
       * ArrayList this builder owns and may change in place.
       */
      private int bitField0_;

      // required string event_name = 1;
      private Object eventName_ = "";
      /**
       * required string event_name = 1;
       */
      public boolean hasEventName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * required string event_name = 1;
       */
      public Builder setEventName(
          String value) {
        // Null is rejected; the empty string counts as set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        eventName_ = value;
        onChanged();
        return this;
      }

      // required uint64 log_time = 2;
      private long logTime_ ;
      /**
       * required uint64 log_time = 2;
       */
      public boolean hasLogTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * required uint64 log_time = 2;
       */
      public Builder setLogTime(long value) {
        // There is no range check: any long is accepted and later written as uint64, so -1 goes
        // out as 2^64-1.
        bitField0_ |= 0x00000002;
        logTime_ = value;
        onChanged();
        return this;
      }

      // required string ui = 3;
      private Object ui_ = "";
      /**
       * required string ui = 3;
       */
      public boolean hasUi() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * required string ui = 3;
       */
      public Builder setUi(
          String value) {
        // Same null rule as the other string setters; an accepted value sets bit 0x4.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        ui_ = value;
        onChanged();
        return this;
      }

      // repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
      private List<KeyValueStringString> customParameters_ =
        Collections.emptyList();
      /**
       * Copy-on-write: while bit 0x8 is clear the list may be the shared empty list or one taken
       * from a message, so it is copied into a new ArrayList before any change.
       */
      private void ensureCustomParametersIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          customParameters_ = new ArrayList<KeyValueStringString>(customParameters_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Null until getCustomParametersFieldBuilder runs. Once set, customParameters_ is null and
       * every list access has to go through this field instead.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          KeyValueStringString, KeyValueStringString.Builder, KeyValueStringStringOrBuilder> customParametersBuilder_;

      /**
       * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
       */
      public int getCustomParametersCount() {
        // Answers from whichever of the two list modes is active.
        if (customParametersBuilder_ == null) {
          return customParameters_.size();
        } else {
          return customParametersBuilder_.getCount();
        }
      }
      /**
       * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
       */
      public KeyValueStringString getCustomParameters(int index) {
        if (customParametersBuilder_ == null) {
          return customParameters_.get(index);
        } else {
          return customParametersBuilder_.getMessage(index);
        }
      }
      /**
       * repeated .adform.mobile.contracts.tracking.KeyValueStringString custom_parameters = 4;
       */
      public Builder addCustomParameters(KeyValueStringString.Builder builderForValue) {
        // Calls build on the given builder, so a parameter missing key or value throws here rather
        // than being added. In list mode the local list is first made mutable.
        if (customParametersBuilder_ == null) {
          ensureCustomParametersIsMutable();
          customParameters_.add(builderForValue.build());
          onChanged();
        } else {
          customParametersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * Switches to field-builder mode. It passes the current list, whether this builder owns it,
       * the parent for change notices and the clean state, then nulls the list so it cannot be
       * used by mistake.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          KeyValueStringString, KeyValueStringString.Builder, KeyValueStringStringOrBuilder>
          getCustomParametersFieldBuilder() {
        if (customParametersBuilder_ == null) {
          customParametersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              KeyValueStringString, KeyValueStringString.Builder, KeyValueStringStringOrBuilder>(
                  customParameters_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          customParameters_ = null;
        }
        return customParametersBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:adform.mobile.contracts.tracking.CustomEventsFile)
    }

    static {
      // The default instance has every has-bit clear and an empty parameter list.
      defaultInstance = new CustomEventsFile(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adform.mobile.contracts.tracking.CustomEventsFile)
  }

  /**
   * Common supertype of the root message and its Builder; it declares nothing of its own.
   */
  public interface FacebookDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:adform.mobile.contracts.tracking.FacebookData)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adform.mobile.contracts.tracking.FacebookData}
   */
  public static final class FacebookData extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:adform.mobile.contracts.tracking.FacebookData)
      FacebookDataOrBuilder {
    // Use FacebookData.newBuilder() to construct.
    private FacebookData(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; buildPartial fills the rest.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private FacebookData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final FacebookData defaultInstance;
    public static FacebookData getDefaultInstance() {
      return defaultInstance;
    }

    public FacebookData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses five fields, three of them repeated. Each list has its own bit in mutable_bitField0_
     * (0x2 extinfo, 0x8 url_schemes, 0x10 custom_events_file), using the same positions the
     * builder uses for list ownership.
     */
    private FacebookData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // The tags are 10 event, 18 extinfo, 26 attribution, 34 url_schemes and 42
          // custom_events_file (5*8+2); all of them are length-delimited.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ByteString bs = input.readBytes();
              // The message's has-bits are 0x1 for event and 0x2 for attribution. The builder
              // tracks attribution at 0x4 instead, and buildPartial remaps it.
              bitField0_ |= 0x00000001;
              event_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              // The first tag 18 creates a LazyStringArrayList that stores the raw bytes and
              // decodes an element only when it is read. Each tag appends, so duplicate strings
              // are kept.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                extinfo_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              extinfo_.add(bs);
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              // A second attribution tag overwrites the first: "a" followed by "b" leaves "b".
              bitField0_ |= 0x00000002;
              attribution_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                urlSchemes_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              urlSchemes_.add(bs);
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                customEventsFile_ = new ArrayList<CustomEventsFile>();
                mutable_bitField0_ |= 0x00000010;
              }
              // Nested entries are parsed partially, so their required fields are checked only
              // through isInitialized.
              customEventsFile_.add(input.readMessage(CustomEventsFile.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Only lists created by this parse are frozen; absent lists stay the shared empty ones.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          extinfo_ = extinfo_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          urlSchemes_ = urlSchemes_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          customEventsFile_ = Collections.unmodifiableList(customEventsFile_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_FacebookData_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_FacebookData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FacebookData.class, Builder.class);
    }

    public static Parser<FacebookData> PARSER =
        new AbstractParser<FacebookData>() {
      public FacebookData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new FacebookData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<FacebookData> getParserForType() {
      return PARSER;
    }

    /**
     * Has-bits for the two optional strings only. The three lists have none, so an empty list
     * means the field was absent.
     */
    private int bitField0_;
    // optional string event = 1;
    public static final int EVENT_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString and is converted lazily like the other string fields; it
     * defaults to "" when absent.
     */
    private Object event_;
    /**
     * optional string event = 1;
     */
    public boolean hasEvent() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * optional string event = 1;
     */
    public String getEvent() {
      Object ref = event_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          event_ = s;
        }
        return s;
      }
    }
    /**
     * optional string event = 1;
     */
    public ByteString
        getEventBytes() {
      Object ref = event_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        event_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated string extinfo = 2;
    public static final int EXTINFO_FIELD_NUMBER = 2;
    /**
     * getExtinfoList returns the list itself as a ProtocolStringList; getExtinfo decodes one
     * element and getExtinfoBytes returns its bytes.
     */
    private LazyStringList extinfo_;
    /**
     * repeated string extinfo = 2;
     */
    public ProtocolStringList
        getExtinfoList() {
      return extinfo_;
    }
    /**
     * repeated string extinfo = 2;
     */
    public int getExtinfoCount() {
      return extinfo_.size();
    }
    /**
     * repeated string extinfo = 2;
     */
    public String getExtinfo(int index) {
      return extinfo_.get(index);
    }
    /**
     * repeated string extinfo = 2;
     */
    public ByteString
        getExtinfoBytes(int index) {
      return extinfo_.getByteString(index);
    }

    // optional string attribution = 3;
    public static final int ATTRIBUTION_FIELD_NUMBER = 3;
    private Object attribution_;
    /**
     * optional string attribution = 3;
     */
    public boolean hasAttribution() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * optional string attribution = 3;
     */
    public String getAttribution() {
      Object ref = attribution_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          attribution_ = s;
        }
        return s;
      }
    }
    /**
     * optional string attribution = 3;
     */
    public ByteString
        getAttributionBytes() {
      Object ref = attribution_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        attribution_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated string url_schemes = 4;
    public static final int URL_SCHEMES_FIELD_NUMBER = 4;
    /**
     * Same handling as extinfo_, for field 4.
     */
    private LazyStringList urlSchemes_;
    /**
     * repeated string url_schemes = 4;
     */
    public ProtocolStringList
        getUrlSchemesList() {
      return urlSchemes_;
    }
    /**
     * repeated string url_schemes = 4;
     */
    public int getUrlSchemesCount() {
      return urlSchemes_.size();
    }
    /**
     * repeated string url_schemes = 4;
     */
    public String getUrlSchemes(int index) {
      return urlSchemes_.get(index);
    }
    /**
     * repeated string url_schemes = 4;
     */
    public ByteString
        getUrlSchemesBytes(int index) {
      return urlSchemes_.getByteString(index);
    }

    // repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
    public static final int CUSTOM_EVENTS_FILE_FIELD_NUMBER = 5;
    /**
     * A frozen list or the shared empty list; the getters return it without copying.
     */
    private List<CustomEventsFile> customEventsFile_;
    /**
     * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
     */
    public List<CustomEventsFile> getCustomEventsFileList() {
      return customEventsFile_;
    }
    /**
     * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
     */
    public List<? extends CustomEventsFileOrBuilder>
        getCustomEventsFileOrBuilderList() {
      return customEventsFile_;
    }
    /**
     * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
     */
    public int getCustomEventsFileCount() {
      return customEventsFile_.size();
    }
    /**
     * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
     */
    public CustomEventsFile getCustomEventsFile(int index) {
      return customEventsFile_.get(index);
    }
    /**
     * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
     */
    public CustomEventsFileOrBuilder getCustomEventsFileOrBuilder(
        int index) {
      return customEventsFile_.get(index);
    }

    /**
     * The string lists start as the shared LazyStringArrayList.EMPTY and the entry list as the
     * shared empty list. Absent optional strings read as "".
     */
    private void initFields() {
      event_ = "";
      extinfo_ = LazyStringArrayList.EMPTY;
      attribution_ = "";
      urlSchemes_ = LazyStringArrayList.EMPTY;
      customEventsFile_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * The root has no required fields of its own, so only nested entries can make it incomplete. A
     * message with no entries always passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getCustomEventsFileCount(); i++) {
        if (!getCustomEventsFile(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Sizes are cached first; then fields are written in field-number order, with each repeated
      // element under its own tag.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getEventBytes());
      }
      // Every element is written, including empty strings, which take 2 bytes each.
      for (int i = 0; i < extinfo_.size(); i++) {
        output.writeBytes(2, extinfo_.getByteString(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getAttributionBytes());
      }
      for (int i = 0; i < urlSchemes_.size(); i++) {
        output.writeBytes(4, urlSchemes_.getByteString(i));
      }
      for (int i = 0; i < customEventsFile_.size(); i++) {
        output.writeMessage(5, customEventsFile_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getEventBytes());
      }
      {
        // Sums each element's length prefix plus data, then adds one tag byte per element because
        // tags 18 and 34 fit in a single varint byte. For extinfo ["ab", "c"] that is 3+2 = 5 data
        // bytes plus 2 tag bytes = 7.
        int dataSize = 0;
        for (int i = 0; i < extinfo_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(extinfo_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getExtinfoList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(3, getAttributionBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < urlSchemes_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(urlSchemes_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getUrlSchemesList().size();
      }
      // Each entry costs tag, length prefix and its own memoized size.
      for (int i = 0; i < customEventsFile_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(5, customEventsFile_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These delegate to PARSER, so the only input they reject for completeness is a nested entry
     * with a missing required field.
     */
    public static FacebookData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FacebookData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FacebookData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FacebookData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FacebookData parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static FacebookData parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FacebookData parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FacebookData parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static FacebookData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static FacebookData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) shares the prototype's lists until the builder changes them.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(FacebookData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adform.mobile.contracts.tracking.FacebookData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:adform.mobile.contracts.tracking.FacebookData)
        FacebookDataOrBuilder {
      /**
       * Uses the same accessor table as the message.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_FacebookData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FacebookData.class, Builder.class);
      }

      // Construct using com.ixridor.mobile.contracts.tracking.FacebookDataContract.FacebookData.newBuilder()
      private Builder() {
        // Only the entry list has a field-builder mode; the two string lists are always plain
        // LazyStringList fields.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the superclass flag is set, the entry list starts out in field-builder mode.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCustomEventsFileFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * The copy shares frozen lists with this builder until one of them adds an element.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FacebookDataContract.internal_static_adform_mobile_contracts_tracking_FacebookData_descriptor;
      }

      public FacebookData getDefaultInstanceForType() {
        return FacebookData.getDefaultInstance();
      }

      /**
       * Throws only when a nested entry is incomplete, since the root's own fields are optional.
       */
      public FacebookData build() {
        FacebookData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The builder's bit layout differs from the message's: the builder uses 0x1 event, 0x2
       * extinfo owned, 0x4 attribution, 0x8 url_schemes owned and 0x10 entries owned, while the
       * message uses only 0x1 event and 0x2 attribution.
       */
      public FacebookData buildPartial() {
        FacebookData result = new FacebookData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.event_ = event_;
        // An owned extinfo list is frozen and its ownership bit cleared, so later adds copy it
        // instead of changing the built message.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          extinfo_ = extinfo_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.extinfo_ = extinfo_;
        // Remaps attribution from builder bit 0x4 to message bit 0x2. A builder with bits 0x5
        // (event and attribution set) gives the message 0x3.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.attribution_ = attribution_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          urlSchemes_ = urlSchemes_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.urlSchemes_ = urlSchemes_;
        // Same list and field-builder handling as the parameter list of CustomEventsFile.
        if (customEventsFileBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            customEventsFile_ = Collections.unmodifiableList(customEventsFile_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.customEventsFile_ = customEventsFile_;
        } else {
          result.customEventsFile_ = customEventsFileBuilder_.build();
        }
        // The ownership bits are not carried over; only the two remapped has-bits are.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof FacebookData) {
          return mergeFrom((FacebookData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set optional strings in other overwrite the ones here; every list is appended, or adopted
       * whole when the local one is empty.
       */
      public Builder mergeFrom(FacebookData other) {
        if (other == FacebookData.getDefaultInstance()) return this;
        if (other.hasEvent()) {
          bitField0_ |= 0x00000001;
          event_ = other.event_;
          onChanged();
        }
        // An empty local list just adopts other's frozen list and clears bit 0x2. Otherwise the
        // local list is copied if needed and appended to, keeping duplicates.
        if (!other.extinfo_.isEmpty()) {
          if (extinfo_.isEmpty()) {
            extinfo_ = other.extinfo_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureExtinfoIsMutable();
            extinfo_.addAll(other.extinfo_);
          }
          onChanged();
        }
        // Writes the builder's own attribution bit, 0x4, not the message's 0x2.
        if (other.hasAttribution()) {
          bitField0_ |= 0x00000004;
          attribution_ = other.attribution_;
          onChanged();
        }
        if (!other.urlSchemes_.isEmpty()) {
          if (urlSchemes_.isEmpty()) {
            urlSchemes_ = other.urlSchemes_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureUrlSchemesIsMutable();
            urlSchemes_.addAll(other.urlSchemes_);
          }
          onChanged();
        }
        // Entries merge the same way as CustomEventsFile parameters, in both list and
        // field-builder modes.
        if (customEventsFileBuilder_ == null) {
          if (!other.customEventsFile_.isEmpty()) {
            if (customEventsFile_.isEmpty()) {
              customEventsFile_ = other.customEventsFile_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureCustomEventsFileIsMutable();
              customEventsFile_.addAll(other.customEventsFile_);
            }
            onChanged();
          }
        } else {
          if (!other.customEventsFile_.isEmpty()) {
            if (customEventsFileBuilder_.isEmpty()) {
              customEventsFileBuilder_.dispose();
              customEventsFileBuilder_ = null;
              customEventsFile_ = other.customEventsFile_;
              bitField0_ = (bitField0_ & ~0x00000010);
              customEventsFileBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getCustomEventsFileFieldBuilder() : null;
            } else {
              customEventsFileBuilder_.addAllMessages(other.customEventsFile_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks each entry through the mode-aware count and getter; the root's own fields are never
       * required.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getCustomEventsFileCount(); i++) {
          if (!getCustomEventsFile(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Data parsed before an error is merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        FacebookData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FacebookData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits as listed at buildPartial: 0x1 and 0x4 are has-bits, and 0x2, 0x8 and 0x10
       * mark lists this builder owns.
       */
      private int bitField0_;

      // optional string event = 1;
      private Object event_ = "";
      /**
       * optional string event = 1;
       */
      public Builder setEvent(
          String value) {
        // Null is rejected; an empty string counts as set and is written.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        event_ = value;
        onChanged();
        return this;
      }

      // repeated string extinfo = 2;
      private LazyStringList extinfo_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write for extinfo: a list that is shared or still the EMPTY singleton is copied
       * into a new LazyStringArrayList before it is changed.
       */
      private void ensureExtinfoIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          extinfo_ = new LazyStringArrayList(extinfo_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * repeated string extinfo = 2;
       */
      public Builder addExtinfo(
          String value) {
        // Null is rejected; the value is appended after making the list mutable, and duplicates
        // are allowed.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureExtinfoIsMutable();
        extinfo_.add(value);
        onChanged();
        return this;
      }

      // optional string attribution = 3;
      private Object attribution_ = "";
      /**
       * optional string attribution = 3;
       */
      public Builder setAttribution(
          String value) {
        // Sets builder bit 0x4, which buildPartial turns into message bit 0x2.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        attribution_ = value;
        onChanged();
        return this;
      }

      // repeated string url_schemes = 4;
      private LazyStringList urlSchemes_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write for url_schemes; mergeFrom uses it when both sides have elements.
       */
      private void ensureUrlSchemesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          urlSchemes_ = new LazyStringArrayList(urlSchemes_);
          bitField0_ |= 0x00000008;
         }
      }

      // repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
      private List<CustomEventsFile> customEventsFile_ =
        Collections.emptyList();
      /**
       * Copy-on-write for the entry list while it is in list mode.
       */
      private void ensureCustomEventsFileIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          customEventsFile_ = new ArrayList<CustomEventsFile>(customEventsFile_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Null until getCustomEventsFileFieldBuilder runs; once set, customEventsFile_ is null and
       * every entry access goes through this field.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          CustomEventsFile, CustomEventsFile.Builder, CustomEventsFileOrBuilder> customEventsFileBuilder_;

      /**
       * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
       */
      public int getCustomEventsFileCount() {
        if (customEventsFileBuilder_ == null) {
          return customEventsFile_.size();
        } else {
          return customEventsFileBuilder_.getCount();
        }
      }
      /**
       * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
       */
      public CustomEventsFile getCustomEventsFile(int index) {
        if (customEventsFileBuilder_ == null) {
          return customEventsFile_.get(index);
        } else {
          return customEventsFileBuilder_.getMessage(index);
        }
      }
      /**
       * repeated .adform.mobile.contracts.tracking.CustomEventsFile custom_events_file = 5;
       */
      public Builder addCustomEventsFile(CustomEventsFile.Builder builderForValue) {
        // Calls build on the given builder, so an entry missing event name, log time or ui throws
        // here instead of being added.
        if (customEventsFileBuilder_ == null) {
          ensureCustomEventsFileIsMutable();
          customEventsFile_.add(builderForValue.build());
          onChanged();
        } else {
          customEventsFileBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * Moves the current list and its ownership flag into a RepeatedFieldBuilder wired to this
       * builder's parent, then nulls the plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          CustomEventsFile, CustomEventsFile.Builder, CustomEventsFileOrBuilder>
          getCustomEventsFileFieldBuilder() {
        if (customEventsFileBuilder_ == null) {
          customEventsFileBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CustomEventsFile, CustomEventsFile.Builder, CustomEventsFileOrBuilder>(
                  customEventsFile_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          customEventsFile_ = null;
        }
        return customEventsFileBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:adform.mobile.contracts.tracking.FacebookData)
    }

    static {
      // The default instance has both optional strings unset and all three lists empty.
      defaultInstance = new FacebookData(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adform.mobile.contracts.tracking.FacebookData)
  }

  /**
   * Filled exactly once by the static block below; every nested type's getDescriptor and
   * accessor-table method reads these fields.
   */
  private static final Descriptors.Descriptor
    internal_static_adform_mobile_contracts_tracking_FacebookData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_adform_mobile_contracts_tracking_FacebookData_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_adform_mobile_contracts_tracking_CustomEventsFile_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_adform_mobile_contracts_tracking_CustomEventsFile_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_adform_mobile_contracts_tracking_KeyValueStringString_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_adform_mobile_contracts_tracking_KeyValueStringString_fieldAccessorTable;

  /**
   * Returns the file descriptor set during static initialization; the message type descriptors are
   * read from it by position.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned not here but by the assigner callback while internalBuildGeneratedFileFrom runs.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of proto/FacebookData.proto
    String[] descriptorData = {
      "\n\030proto/FacebookData.proto\022 adform.mobile" +
      ".contracts.tracking\"\250\001\n\014FacebookData\022\r\n\005e" +
      "vent\030\001 \001(\t\022\017\n\007extinfo\030\002 \003(\t\022\023\n\013attributi" +
      "on\030\003 \001(\t\022\023\n\013url_schemes\030\004 \003(\t\022N\n\022custom_" +
      "events_file\030\005 \003(\01322.adform.mobile.contra" +
      "cts.tracking.CustomEventsFile\"\227\001\n\020Custom" +
      "EventsFile\022\022\n\nevent_name\030\001 \002(\t\022\020\n\010log_ti" +
      "me\030\002 \002(\004\022\n\n\002ui\030\003 \002(\t\022Q\n\021custom_parameters" +
      "\030\004 \003(\01326.adform.mobile.contracts.tracking" +
      ".KeyValueStringString\"2\n\024KeyValueStringSt" +
      "ring\022\013\n\003key\030\001 \002(\t\022\r\n\005value\030\002 \002(\tB<\n$com." +
      "adform.mobile.contracts.trackingB\024Facebook" +
      "DataContract"
    };
    // The string array holds the serialized file descriptor. internalBuildGeneratedFileFrom parses
    // it with no dependency files, as the empty array shows, and hands the result to this
    // assigner, which stores it and returns no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are looked up by position, so indices 0, 1 and 2 have to follow the order of
    // the types in the serialized descriptor. Swapping two indices would bind a class to another
    // type's fields.
    internal_static_adform_mobile_contracts_tracking_FacebookData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is a field name in camel case, listed in field order; the table uses it to find
    // methods such as getEvent on the message and Builder classes.
    internal_static_adform_mobile_contracts_tracking_FacebookData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_adform_mobile_contracts_tracking_FacebookData_descriptor,
        new String[] { "Event", "Extinfo", "Attribution", "UrlSchemes", "CustomEventsFile", });
    internal_static_adform_mobile_contracts_tracking_CustomEventsFile_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names for the four CustomEventsFile fields, in field-number order.
    internal_static_adform_mobile_contracts_tracking_CustomEventsFile_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_adform_mobile_contracts_tracking_CustomEventsFile_descriptor,
        new String[] { "EventName", "LogTime", "Ui", "CustomParameters", });
    internal_static_adform_mobile_contracts_tracking_KeyValueStringString_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Names for the two KeyValueStringString fields, in field-number order.
    internal_static_adform_mobile_contracts_tracking_KeyValueStringString_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_adform_mobile_contracts_tracking_KeyValueStringString_descriptor,
        new String[] { "Key", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
