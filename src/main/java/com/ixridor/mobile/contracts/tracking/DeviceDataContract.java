/*
 * Defines a protocol buffer message holding six optional device fields (OS version, language,
 * model, device type, user agent and make), with its builder, parser and descriptor wiring. The
 * outer class's static block builds the file descriptor from serialized descriptor data and the
 * field accessor table that reflective message operations rely on. Data reaches a DeviceData
 * either through the Builder, whose buildPartial copies values and presence bits into a new
 * instance, or through PARSER, which reads tagged fields from a CodedInputStream. Each field
 * records its presence in one bit of bitField0_, and string fields hold a String or a ByteString
 * that the getters convert lazily and cache. Serialization writes only present fields, in
 * field-number order, followed by any unknown fields kept from parsing.
 */
package com.ixridor.mobile.contracts.tracking;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder for the descriptor state and the DeviceData message type; the static block at the end
 * fills the three static fields, so they are set before any caller can reach them through
 * getDescriptor.
 */
public final class DeviceDataContract {
    /**
     * Descriptor of the single message type in this file, taken as entry 0 of the file
     * descriptor's message types.
     */
    private static final Descriptors.Descriptor
            internal_static_adform_mobile_contracts_tracking_DeviceData_descriptor;
    /**
     * Reflection table that maps descriptor fields to accessor methods; it is created with names
     * only and resolved lazily by ensureFieldAccessorsInitialized.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_adform_mobile_contracts_tracking_DeviceData_fieldAccessorTable;
    /**
     * Assigned inside the descriptor assigner callback while the static block runs, and read
     * afterwards by that block to pull out the message descriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Common read-only view implemented by both DeviceData and its Builder; it adds nothing beyond
     * MessageOrBuilder.
     */
    public interface DeviceDataOrBuilder
            extends MessageOrBuilder {
    }

    /**
     * Immutable message whose field values are fixed once built or parsed; only their in-memory
     * form (String or ByteString) and memoized results change after that.
     */
    public static final class DeviceData extends
            GeneratedMessage implements DeviceDataOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use DeviceData.newBuilder() to construct.
        private DeviceData(final GeneratedMessage.Builder<?> builder) {
            // The superclass constructor takes the builder's state, such as its parent link,
            // before this instance's own fields are copied in by buildPartial.
            super(builder);
            // Unknown fields gathered by the builder, for example from a merge with a message that
            // had unrecognised tags, travel into the built message unchanged.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; fields are left unset here and filled by initFields
         * in the static block, so the default reads as empty strings and 0.
         */
        private DeviceData(final boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message; Builder.mergeFrom compares against it by identity to skip merging
         * entirely.
         */
        private static final DeviceData defaultInstance;

        public static DeviceData getDefaultInstance() {
            return defaultInstance;
        }

        public DeviceData getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DeviceData(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to its default first, so a field missing from the input reads as ""
            // or 0 rather than null.
            initFields();
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which is the case that ends the
                    // loop below.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Java matches case labels by value, so putting default ahead of the
                        // numbered cases does not change which branch a tag takes.
                        default: {
                            // Tags for unrecognised fields are copied into the unknown-field set
                            // so they survive a parse and re-serialize; when parseUnknownField
                            // reports false, as for an end-group tag, parsing stops.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is the field number shifted left by three, OR'd with the wire
                        // type; 10 is (1 << 3) | 2, field 1 as a length-delimited value.
                        case 10: {
                            // Marks field 1 as present; without this bit hasOsVersion would stay
                            // false and writeTo would skip the value.
                            this.bitField0_ |= 0x00000001;
                            // Kept as raw bytes; the String form is produced only when
                            // getOsVersion is first called.
                            this.osVersion_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            this.language_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 0x00000004;
                            this.model_ = input.readBytes();
                            break;
                        }
                        // 32 is (4 << 3) | 0, field 4 as a varint, the only non-string field.
                        case 32: {
                            this.bitField0_ |= 0x00000008;
                            this.deviceType_ = input.readInt32();
                            break;
                        }
                        case 42: {
                            this.bitField0_ |= 0x00000010;
                            this.userAgent_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            this.bitField0_ |= 0x00000020;
                            this.make_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a caller, such as Builder.mergeFrom, can
                // still recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped as the protocol buffer exception type the
                // constructor declares, carrying the same partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message handed out through
                // the exception has its unknown fields and frozen extensions in place.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_adform_mobile_contracts_tracking_DeviceData_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_adform_mobile_contracts_tracking_DeviceData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                    DeviceData.class,
                    DeviceData.Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload delegates here, and each parse
         * ends in the stream-reading constructor above.
         */
        public static Parser<DeviceData> PARSER =
                new AbstractParser<DeviceData>() {
                    public DeviceData parsePartialFrom(
                            final CodedInputStream input,
                            final ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DeviceData(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<DeviceData> getParserForType() {
            return PARSER;
        }
        /**
         * Presence bits, one per field: 0x01 os_version, 0x02 language, 0x04 model, 0x08
         * device_type, 0x10 user_agent, 0x20 make; a message with only model and make set holds
         * 0x24.
         */
        private int bitField0_;
        public static final int OS_VERSION_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below swap it to whichever form
         * was last requested.
         */
        private Object osVersion_;
        /**
     * optional string os_version = 1;
     */
        public boolean hasOsVersion() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the cached String if present, otherwise decodes the stored bytes as UTF-8.
         */
        public String getOsVersion() {
            final Object ref = this.osVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                final String s = bs.toStringUtf8();
                // Only a valid UTF-8 decode is cached; invalid bytes keep the ByteString so
                // getOsVersionBytes still returns the exact original bytes, and each later call
                // decodes again.
                if (bs.isValidUtf8()) {
                    this.osVersion_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String value to UTF-8 once and caches the bytes, so writeTo and
         * getSerializedSize do not re-encode on every call.
         */
        public com.google.protobuf.ByteString getOsVersionBytes() {
            final Object ref = this.osVersion_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.osVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Field 2 uses presence bit 0x02 and wire tag (2 << 3) | 2 = 18; its getters follow the
         * same lazy String and ByteString caching as os_version.
         */
        public static final int LANGUAGE_FIELD_NUMBER = 2;
        private Object language_;
        /**
     * optional string language = 2;
     */
        public boolean hasLanguage() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getLanguage() {
            final Object ref = this.language_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.language_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getLanguageBytes() {
            final Object ref = this.language_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.language_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Field 3 uses presence bit 0x04 and wire tag (3 << 3) | 2 = 26.
         */
        public static final int MODEL_FIELD_NUMBER = 3;
        private Object model_;
        /**
     * optional string model = 3;
     */
        public boolean hasModel() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getModel() {
            final Object ref = this.model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.model_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getModelBytes() {
            final Object ref = this.model_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.model_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Field 4 uses presence bit 0x08 and wire tag (4 << 3) | 0 = 32, a varint.
         */
        public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
        private int deviceType_;
        /**
     * optional int32 device_type = 4;
     */
        public boolean hasDeviceType() {
            return ((this.bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns 0 both when the field is absent and when it was set to 0; hasDeviceType tells
         * the two apart.
         */
        public int getDeviceType() {
            return this.deviceType_;
        }

        /**
         * Field 5 uses presence bit 0x10 and wire tag (5 << 3) | 2 = 42.
         */
        public static final int USER_AGENT_FIELD_NUMBER = 5;
        private Object userAgent_;
        /**
     * optional string user_agent = 5;
     */
        public boolean hasUserAgent() {
            return ((this.bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getUserAgent() {
            final Object ref = this.userAgent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.userAgent_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getUserAgentBytes() {
            final Object ref = this.userAgent_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.userAgent_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Field 6 uses presence bit 0x20 and wire tag (6 << 3) | 2 = 50.
         */
        public static final int MAKE_FIELD_NUMBER = 6;
        private Object make_;
        /**
     * optional string make = 6;
     */
        public boolean hasMake() {
            return ((this.bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getMake() {
            final Object ref = this.make_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.make_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getMakeBytes() {
            final Object ref = this.make_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.make_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Gives every field its default value without touching bitField0_, so each has* method
         * still reports false afterwards.
         */
        private void initFields() {
            this.osVersion_ = "";
            this.language_ = "";
            this.model_ = "";
            this.deviceType_ = 0;
            this.userAgent_ = "";
            this.make_ = "";
        }
        /**
         * Tri-state cache: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check has nothing to verify and caches true on the
            // first call.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws java.io.IOException {
            // Computes and memoizes the size first; this also converts string fields to their
            // ByteString form, which the writes below then reuse.
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getOsVersionBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getLanguageBytes());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getModelBytes());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, this.deviceType_);
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getUserAgentBytes());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getMakeBytes());
            }
            // Unknown fields kept from parsing are written after the known ones, so data from
            // unrecognised tags is passed on unchanged.
            getUnknownFields().writeTo(output);
        }
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the result can be cached because field values do
            // not change after construction.
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                // Counts tag, length prefix and payload; a three-byte os_version costs 1 + 1 + 3 =
                // 5 bytes.
                size += CodedOutputStream
                        .computeBytesSize(1, getOsVersionBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getLanguageBytes());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getModelBytes());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                // Negative int32 values are sign-extended to a ten-byte varint, so device_type =
                // -1 costs 1 + 10 = 11 bytes, while 5 costs 2.
                size += CodedOutputStream
                        .computeInt32Size(4, this.deviceType_);
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getUserAgentBytes());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getMakeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            // Stored after the full sum, so a later call returns the same total without walking
            // the fields again.
            this.memoizedSerializedSize = size;
            return size;
        }
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Java serialization goes through the superclass's replacement object rather than this
            // class's fields.
            return super.writeReplace();
        }

        /**
         * Parses a complete message from the given bytes; malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static DeviceData parseFrom(
                final com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceData parseFrom(
                final com.google.protobuf.ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceData parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceData parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceData parseFrom(final java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static DeviceData parseFrom(
                final java.io.InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static DeviceData parseDelimitedFrom(
                final java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DeviceData parseDelimitedFrom(
                final java.io.InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DeviceData parseFrom(
                final CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static DeviceData parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(
                final DeviceData prototype) {
            // Starts a builder preloaded with every present field of the prototype, plus its
            // unknown fields.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editing the returned builder leaves this message unchanged; the changes appear only in a
         * newly built message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            // A builder tied to a parent builder, so that its onChanged calls notify the parent.
            final com.google.protobuf.GeneratedMessage.BuilderParent b = parent;
            final Builder p = new Builder(b);
            return p;
        }

        /**
         * Mutable counterpart that collects field values and presence bits and turns them into a
         * DeviceData through build or buildPartial.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements DeviceDataOrBuilder {
            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Same field table as the message, resolved against the Builder class so
                // reflective setters find this builder's methods.
                return internal_static_adform_mobile_contracts_tracking_DeviceData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceData.class,
                                Builder.class);
            }
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // DeviceData has only scalar and string fields, so there are no nested field
                // builders to create here.
                if (DeviceData.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clone() {
                // Snapshots the current state through buildPartial and merges it into a fresh
                // builder, so the copy and the original change independently.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_adform_mobile_contracts_tracking_DeviceData_descriptor;
            }

            @Override
            public DeviceData getDefaultInstanceForType() {
                return DeviceData.getDefaultInstance();
            }

            public DeviceData build() {
                final DeviceData result = buildPartial();
                // isInitialized as shown returns true for every instance, so this check does not
                // throw for this type.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public DeviceData buildPartial() {
                final DeviceData result = new DeviceData(this);
                // Presence bits are rebuilt one by one from the builder's bits; the values
                // themselves are copied whether or not their bit is set.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // An unset field still carries the builder's "" default, so the built message
                // reads as empty rather than null for it.
                result.osVersion_ = this.osVersion_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.language_ = this.language_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.model_ = this.model_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.deviceType_ = this.deviceType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.userAgent_ = this.userAgent_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.make_ = this.make_;
                // Set after all values are copied so the result's has* methods match exactly the
                // fields set on this builder.
                result.bitField0_ = to_bitField0_;
                // Lets the superclass record that a message was built from this builder.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(final Message other) {
                if (other instanceof DeviceData) {
                    // A DeviceData takes the field-by-field merge below; any other message type
                    // goes through the superclass's reflective merge.
                    return mergeFrom((DeviceData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final DeviceData other) {
                // Merging the empty default changes nothing, so the identity check returns early.
                if (other == DeviceData.getDefaultInstance()) return this;
                if (other.hasOsVersion()) {
                    this.bitField0_ |= 0x00000001;
                    // Only fields present in other overwrite this builder; absent ones keep their
                    // current values.
                    this.osVersion_ = other.osVersion_;
                    onChanged();
                }
                if (other.hasLanguage()) {
                    this.bitField0_ |= 0x00000002;
                    this.language_ = other.language_;
                    onChanged();
                }
                if (other.hasModel()) {
                    this.bitField0_ |= 0x00000004;
                    this.model_ = other.model_;
                    onChanged();
                }
                if (other.hasDeviceType()) {
                    // device_type goes through its setter, which sets the same bit and calls
                    // onChanged as the inline string branches do.
                    setDeviceType(other.getDeviceType());
                }
                if (other.hasUserAgent()) {
                    this.bitField0_ |= 0x00000010;
                    this.userAgent_ = other.userAgent_;
                    onChanged();
                }
                if (other.hasMake()) {
                    this.bitField0_ |= 0x00000020;
                    this.make_ = other.make_;
                    onChanged();
                }
                // Unknown fields of the source are combined with this builder's rather than
                // replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields the builder is always ready to build.
                return true;
            }

            /**
             * Merges the parsed message; on a parse error the partially read message
             * is merged before the exception is rethrown.
             */
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Stays null if parsePartialFrom fails with anything other than
                // InvalidProtocolBufferException, in which case nothing is merged.
                DeviceData parsedMessage = null;
                try {
                    parsedMessage =
                            DeviceData.PARSER.parsePartialFrom(
                                    input,
                                    extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs whether parsing succeeded or not, so fields read before an error still
                    // reach this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same bit layout as the message's bitField0_: 0x01 os_version through 0x20 make.
             */
            private int bitField0_;
            /**
             * Starts as "" so buildPartial copies an empty string, not null, for a field that was
             * never set.
             */
            private Object osVersion_ = "";

            public Builder setOsVersion(
                    final String value) {
                // Nulls are rejected here, so the string fields never hold null and the getters
                // can always cast and convert them.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.osVersion_ = value;
                // Notifies a parent builder, if any, that this builder's content changed.
                onChanged();
                return this;
            }
            private Object language_ = "";

            public Builder setLanguage(
                    final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.language_ = value;
                onChanged();
                return this;
            }
            private Object model_ = "";

            public Builder setModel(
                    final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.model_ = value;
                onChanged();
                return this;
            }
            private int deviceType_;

            /**
             * Accepts any int, including 0 and negatives; setting 0 still marks the field present,
             * so it is written to the output.
             */
            public Builder setDeviceType(final int value) {
                this.bitField0_ |= 0x00000008;
                this.deviceType_ = value;
                onChanged();
                return this;
            }
            private Object userAgent_ = "";

            public Builder setUserAgent(
                    final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000010;
                this.userAgent_ = value;
                onChanged();
                return this;
            }
            private Object make_ = "";

            public Builder setMake(
                    final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000020;
                this.make_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Built with the no-init constructor and then given defaults, so the shared instance
            // reports every field absent and reads as "" and 0.
            defaultInstance = new DeviceData(true);
            defaultInstance.initFields();
        }
    }

    static {
        // Serialized descriptor for this message type, stored as string data and parsed by the
        // protocol buffer runtime into the file descriptor.
        String[] descriptorData = {
                "\n\020DeviceData.proto\022 adform.mobile.contra"
                + "cts.tracking\"x\n\nDeviceData\022\022\n\nos_versio"
                + "n\030\001 \001(\t\022\020\n\blanguage\030\002 \001(\t\022\r\n\005model\030\003 \001("
                + "\t\022\023\n\013device_type\030\004 \001(\005\022\022\n\nuser_agent\030\005 "
                + "\001(\t\022\f\n\004make\030\006 \001(\tB:\n$com.ixridor.mobile.co"
                + "ntracts.trackingB\022DeviceDataContract"
        };
        // Callback the runtime invokes once the file descriptor is built; it stores the root, and
        // returning null means no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            final Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with no dependency files and calls the assigner before returning,
        // so descriptor is set for the lines that follow.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // This file defines one message type, so entry 0 is DeviceData.
        internal_static_adform_mobile_contracts_tracking_DeviceData_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // One camel-case name per field, in field-number order, used to find the has, get and set
        // methods by name when the table is first resolved.
        internal_static_adform_mobile_contracts_tracking_DeviceData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_adform_mobile_contracts_tracking_DeviceData_descriptor,
                new String[] {
                        "OsVersion",
                        "Language",
                        "Model",
                        "DeviceType",
                        "UserAgent",
                        "Make",
                });
    }
}
