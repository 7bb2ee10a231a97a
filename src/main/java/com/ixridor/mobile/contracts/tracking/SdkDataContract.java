/*
 * Holds a protocol buffers message of ten optional fields (nine text fields and one int32), with
 * its parser, serializer and builder. Bytes go in through PARSER and its parsing constructor,
 * which records each field it reads in a presence bit mask. Getters turn raw bytes into Strings
 * only when asked, and writeTo emits only the fields whose bits are set, followed by any unknown
 * fields. Builders collect values through setters or merges, and buildPartial copies them into a
 * new immutable message. The static block at the end must build the file descriptor before
 * reflection, descriptor lookups or the field accessor table can be used.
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Outer holder class: it owns the SdkData message type plus the file-level descriptor and field
 * accessor table, which are filled once by the static initializer at the bottom of this class.
 */
public final class SdkDataContract {

    /**
     * Read-only view shared by SdkData and its Builder, so code can accept either one; it adds no
     * accessors of its own beyond MessageOrBuilder.
     */
    public interface SdkDataOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Immutable message. Each field keeps its value in a private slot and its presence in one bit
     * of bitField0_, so "set to empty" and "never set" can be told apart through the has methods
     * even though both read back as "" or 0.
     */
    public static final class SdkData extends
            GeneratedMessage implements SdkDataOrBuilder {
        // Use SdkData.newBuilder() to construct.
        private SdkData(GeneratedMessage.Builder<?> builder) {
            // Field values and presence bits are not copied here; Builder.buildPartial assigns
            // them onto the new object right after this constructor returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only by the static initializer to create the default instance, which skips parsing;
         * its fields stay null until initFields runs in that same initializer.
         */
        private SdkData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty message with every presence bit clear, returned for "no value" and compared
         * by identity in Builder.mergeFrom to skip useless merges.
         */
        private static final SdkData defaultInstance;
        public static SdkData getDefaultInstance() {
            return defaultInstance;
        }

        public SdkData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags this parser does not recognise, kept so that writeTo and getSerializedSize carry
         * them through a parse and re-serialize round trip unchanged.
         */
        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor used by PARSER: reads tags until the end of input, fills the
         * matching field and its presence bit, and sends any unrecognised tag to the unknown-field
         * set.
         */
        private SdkData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in first, so any field missing from the input reads back as "" or 0
            // rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs (field number << 3) | wire type; readTag returns 0 once the
                    // input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field and returns true; it returns
                            // false when the tag ends an enclosing group, which also stops this
                            // loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is (1 << 3) | 2, meaning field 1 in length-delimited form; tags
                        // 18, 26, 34, 42, 50, 58 and 66 below follow the same scheme for fields 2
                        // to 8.
                        case 10: {
                            // The presence bit is set even when the decoded string is empty, so an
                            // explicitly sent "" still reports hasAdvertisingId() as true.
                            bitField0_ |= 0x00000001;
                            // The raw bytes are stored undecoded; the conversion to a String waits
                            // until getAdvertisingId is first called.
                            advertisingId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            tpId_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            bundleId_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            applicationPackageName_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            advertiserTrackingEnabled_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            bundleVersion_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            bundleShortVersion_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            sdk_ = input.readBytes();
                            break;
                        }
                        // Tag 72 is (9 << 3) | 0, meaning field 9 as a varint, so it is read as an
                        // int32 and not as bytes.
                        case 72: {
                            bitField0_ |= 0x00000100;
                            gdpr_ = input.readInt32();
                            break;
                        }
                        // Tag 82 is (10 << 3) | 2, meaning field 10, length-delimited.
                        case 82: {
                            bitField0_ |= 0x00000200;
                            gdprConsent_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The half-filled message is attached to the exception so that Builder.mergeFrom
                // can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped so callers only ever see
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure alike, so even a partial message carries the
                // unknown fields collected so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Comes from the outer class's static initializer; the value is null until that block has
         * run.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SdkDataContract.internal_static_adform_mobile_contracts_tracking_SdkData_descriptor;
        }

        /**
         * Reflection table; the ensure call binds the accessor names to SdkData and Builder
         * methods on first use.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SdkDataContract.internal_static_adform_mobile_contracts_tracking_SdkData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SdkData.class, SdkData.Builder.class);
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload below goes through this parser, whose
         * parsePartialFrom simply runs the parsing constructor.
         */
        public static Parser<SdkData> PARSER =
                new AbstractParser<SdkData>() {
                    public SdkData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new SdkData(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<SdkData> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask. Bit n - 1 marks field n, so 0x00000001 marks field 1 and 0x00000100 (bit
         * 8) marks field 9, gdpr.
         */
        private int bitField0_;
        public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below switch the slot between
         * these forms as they are called.
         */
        private Object advertisingId_;
        public boolean hasAdvertisingId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * A cached String is returned at once. Otherwise the bytes are decoded, and the result is
         * cached only when they are valid UTF-8. For example, bytes 61 62 63 become "abc" and are
         * cached, while bytes with an invalid sequence decode with replacement characters and keep
         * the original ByteString, so re-serializing sends the exact bytes that were received.
         */
        public String getAdvertisingId() {
            Object ref = advertisingId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    advertisingId_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a cached String to UTF-8 once and stores the ByteString back in the slot, so
         * repeated serialization does not re-encode; a later String getter call decodes again.
         */
        public ByteString
        getAdvertisingIdBytes() {
            Object ref = advertisingId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                advertisingId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2, presence bit 0x00000002; the getters below use the same String/ByteString
         * caching as advertising id.
         */
        public static final int TP_ID_FIELD_NUMBER = 2;
        private Object tpId_;
        public boolean hasTpId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getTpId() {
            Object ref = tpId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    tpId_ = s;
                }
                return s;
            }
        }
        public ByteString
        getTpIdBytes() {
            Object ref = tpId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                tpId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3, presence bit 0x00000004, same lazy String/ByteString scheme.
         */
        public static final int BUNDLE_ID_FIELD_NUMBER = 3;
        private Object bundleId_;
        public boolean hasBundleId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public String getBundleId() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bundleId_ = s;
                }
                return s;
            }
        }
        public ByteString
        getBundleIdBytes() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                bundleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4, presence bit 0x00000008, same lazy String/ByteString scheme.
         */
        public static final int APPLICATION_PACKAGE_NAME_FIELD_NUMBER = 4;
        private Object applicationPackageName_;
        public boolean hasApplicationPackageName() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public String getApplicationPackageName() {
            Object ref = applicationPackageName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    applicationPackageName_ = s;
                }
                return s;
            }
        }
        public ByteString
        getApplicationPackageNameBytes() {
            Object ref = applicationPackageName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                applicationPackageName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5, presence bit 0x00000010. It is carried as text, not as a boolean, both on the
         * wire and in the API.
         */
        public static final int ADVERTISER_TRACKING_ENABLED_FIELD_NUMBER = 5;
        private Object advertiserTrackingEnabled_;
        public boolean hasAdvertiserTrackingEnabled() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public String getAdvertiserTrackingEnabled() {
            Object ref = advertiserTrackingEnabled_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    advertiserTrackingEnabled_ = s;
                }
                return s;
            }
        }
        public ByteString
        getAdvertiserTrackingEnabledBytes() {
            Object ref = advertiserTrackingEnabled_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                advertiserTrackingEnabled_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6, presence bit 0x00000020, same lazy String/ByteString scheme.
         */
        public static final int BUNDLE_VERSION_FIELD_NUMBER = 6;
        private Object bundleVersion_;
        public boolean hasBundleVersion() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public String getBundleVersion() {
            Object ref = bundleVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bundleVersion_ = s;
                }
                return s;
            }
        }
        public ByteString
        getBundleVersionBytes() {
            Object ref = bundleVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                bundleVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 7, presence bit 0x00000040, same lazy String/ByteString scheme.
         */
        public static final int BUNDLE_SHORT_VERSION_FIELD_NUMBER = 7;
        private Object bundleShortVersion_;
        public boolean hasBundleShortVersion() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public String getBundleShortVersion() {
            Object ref = bundleShortVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bundleShortVersion_ = s;
                }
                return s;
            }
        }
        public ByteString
        getBundleShortVersionBytes() {
            Object ref = bundleShortVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                bundleShortVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 8, presence bit 0x00000080, same lazy String/ByteString scheme.
         */
        public static final int SDK_FIELD_NUMBER = 8;
        private Object sdk_;
        public boolean hasSdk() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public String getSdk() {
            Object ref = sdk_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sdk_ = s;
                }
                return s;
            }
        }
        public ByteString
        getSdkBytes() {
            Object ref = sdk_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sdk_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 9, presence bit 0x00000100. It is the only numeric field and is stored as a plain
         * int, with no conversion cache.
         */
        public static final int GDPR_FIELD_NUMBER = 9;
        private int gdpr_;
        public boolean hasGdpr() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * Returns 0 when the field was never set; use hasGdpr to tell that apart from an explicit
         * 0.
         */
        public int getGdpr() {
            return gdpr_;
        }

        /**
         * Field 10, presence bit 0x00000200, same lazy String/ByteString scheme as the other text
         * fields.
         */
        public static final int GDPR_CONSENT_FIELD_NUMBER = 10;
        private Object gdprConsent_;
        public boolean hasGdprConsent() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public String getGdprConsent() {
            Object ref = gdprConsent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    gdprConsent_ = s;
                }
                return s;
            }
        }
        public ByteString
        getGdprConsentBytes() {
            Object ref = gdprConsent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                gdprConsent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets every value slot to its default, but not bitField0_; callers rely on that mask
         * still being 0 so that no field reports as present.
         */
        private void initFields() {
            advertisingId_ = "";
            tpId_ = "";
            bundleId_ = "";
            applicationPackageName_ = "";
            advertiserTrackingEnabled_ = "";
            bundleVersion_ = "";
            bundleShortVersion_ = "";
            sdk_ = "";
            gdpr_ = 0;
            gdprConsent_ = "";
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true; nothing in this class
         * stores 0.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Called for its side effect: it fills memoizedSerializedSize before any bytes are
            // written, so size lookups made during or after writing get the cached value.
            getSerializedSize();
            // A field is written only when its presence bit is set. For example, a message with
            // only setSdk("") called emits tag 66 followed by a zero length (two bytes), while the
            // other nine fields emit nothing.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAdvertisingIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTpIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getBundleIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getApplicationPackageNameBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getAdvertiserTrackingEnabledBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getBundleVersionBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getBundleShortVersionBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getSdkBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // Written as a varint; a negative value is sign-extended and takes ten bytes on
                // the wire.
                output.writeInt32(9, gdpr_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(10, getGdprConsentBytes());
            }
            // Unknown fields go last, after the known fields in field-number order.
            getUnknownFields().writeTo(output);
        }

        /**
         * Serialized size cache, -1 until first computed. It stays valid because the message is
         * immutable, and the getters' String/ByteString swaps never change the encoded bytes.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each length-delimited field costs tag bytes, plus a varint length, plus the payload.
            // For example, advertising id "abc" costs 1 + 1 + 3 = 5 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getAdvertisingIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getTpIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getBundleIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getApplicationPackageNameBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getAdvertiserTrackingEnabledBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getBundleVersionBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getBundleShortVersionBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getSdkBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // Counts the tag plus the varint form of gdpr_; for example, 1 costs 2 bytes and
                // -1 costs 11.
                size += CodedOutputStream
                        .computeInt32Size(9, gdpr_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getGdprConsentBytes());
            }
            // Includes unknown fields so the total matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization identifier for this class.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from bytes; malformed input raises
         * InvalidProtocolBufferException. The overloads below differ only in the input source and
         * whether an extension registry is passed.
         */
        public static SdkData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SdkData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SdkData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SdkData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SdkData parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static SdkData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Expects a varint length prefix before the message and reads only that many bytes, so
         * several messages can be read in turn from one stream.
         */
        public static SdkData parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static SdkData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads from an existing coded stream, consuming it up to its end or to an end-group tag.
         */
        public static SdkData parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static SdkData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with no presence bits set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * New builder preloaded with only the fields that are present in the prototype.
         */
        public static Builder newBuilder(SdkData prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Copies this message's present fields into a new builder; changes to the builder never
         * affect this message.
         */
        public Builder toBuilder() { return newBuilder(this); }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of SdkData with its own presence mask and value slots. Setters and
         * merges mark fields present, and build or buildPartial snapshots them into a new message.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements SdkDataOrBuilder {

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SdkDataContract.internal_static_adform_mobile_contracts_tracking_SdkData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SdkData.class, SdkData.Builder.class);
            }

            /**
             * Private constructors; outside code gets builders through newBuilder or toBuilder.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (SdkData.alwaysUseFieldBuilders) {
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Copies only fields whose presence bits are set, by building a snapshot and merging
             * it into a new builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return SdkDataContract.internal_static_adform_mobile_contracts_tracking_SdkData_descriptor;
            }

            public SdkData getDefaultInstanceForType() {
                return SdkData.getDefaultInstance();
            }

            /**
             * Never throws in practice, because SdkData.isInitialized always returns true; the
             * check remains part of the Builder contract.
             */
            public SdkData build() {
                SdkData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Snapshots the builder into a new message. Every value slot is copied whether set or
             * not, and the presence bits are rebuilt one by one. The builder stays usable, so
             * building twice gives two independent messages with equal contents.
             */
            public SdkData buildPartial() {
                SdkData result = new SdkData(this);
                // The builder's mask is read into a local and rebuilt bit by bit; since bit
                // positions match one to one, the result is the same value.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Values are copied even when absent, so the message holds the builder's current
                // default ("" unless set) rather than null.
                result.advertisingId_ = advertisingId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.tpId_ = tpId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.bundleId_ = bundleId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.applicationPackageName_ = applicationPackageName_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.advertiserTrackingEnabled_ = advertiserTrackingEnabled_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.bundleVersion_ = bundleVersion_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.bundleShortVersion_ = bundleShortVersion_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.sdk_ = sdk_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.gdpr_ = gdpr_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.gdprConsent_ = gdprConsent_;
                // The mask is assigned last, once every value slot has been copied.
                result.bitField0_ = to_bitField0_;
                // Lets the superclass record that a message was built from this builder's current
                // state.
                onBuilt();
                return result;
            }

            /**
             * Messages of this exact type take the fast field-by-field merge below; any other
             * Message is merged reflectively by the superclass using descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SdkData) {
                    return mergeFrom((SdkData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites each field that is present in other and leaves absent ones untouched. For
             * example, merging a message with only tp id set changes just tpId_ and bit
             * 0x00000002.
             */
            public Builder mergeFrom(SdkData other) {
                // Identity check: the shared empty instance has nothing present, so merging it
                // would change nothing.
                if (other == SdkData.getDefaultInstance()) return this;
                if (other.hasAdvertisingId()) {
                    bitField0_ |= 0x00000001;
                    // The slot reference is copied as is, whether it currently holds a String or a
                    // ByteString.
                    advertisingId_ = other.advertisingId_;
                    onChanged();
                }
                if (other.hasTpId()) {
                    bitField0_ |= 0x00000002;
                    tpId_ = other.tpId_;
                    onChanged();
                }
                if (other.hasBundleId()) {
                    bitField0_ |= 0x00000004;
                    bundleId_ = other.bundleId_;
                    onChanged();
                }
                if (other.hasApplicationPackageName()) {
                    bitField0_ |= 0x00000008;
                    applicationPackageName_ = other.applicationPackageName_;
                    onChanged();
                }
                if (other.hasAdvertiserTrackingEnabled()) {
                    bitField0_ |= 0x00000010;
                    advertiserTrackingEnabled_ = other.advertiserTrackingEnabled_;
                    onChanged();
                }
                if (other.hasBundleVersion()) {
                    bitField0_ |= 0x00000020;
                    bundleVersion_ = other.bundleVersion_;
                    onChanged();
                }
                if (other.hasBundleShortVersion()) {
                    bitField0_ |= 0x00000040;
                    bundleShortVersion_ = other.bundleShortVersion_;
                    onChanged();
                }
                if (other.hasSdk()) {
                    bitField0_ |= 0x00000080;
                    sdk_ = other.sdk_;
                    onChanged();
                }
                if (other.hasGdpr()) {
                    // Goes through setGdpr, which sets bit 0x00000100 and calls onChanged, the
                    // same effect as the inline branches used for the text fields.
                    setGdpr(other.getGdpr());
                }
                if (other.hasGdprConsent()) {
                    bitField0_ |= 0x00000200;
                    gdprConsent_ = other.gdprConsent_;
                    onChanged();
                }
                // Unknown fields are merged in as well, so they survive a toBuilder and build
                // round trip.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Returns true without checking, matching the message, so build never rejects a
             * builder.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and merges it into this builder. Because the merge
             * sits in finally, a failure part way through still applies the fields read before the
             * error: if tag 10 parses and the input is cut off during tag 18, the advertising id
             * is merged and the exception is then rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                SdkData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partly filled message that the parsing constructor attached to
                    // the exception.
                    parsedMessage = (SdkData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence mask, using the same bit layout as SdkData.bitField0_.
             */
            private int bitField0_;

            /**
             * Builder slots start at "", so an unset field builds as "" with its presence bit
             * clear.
             */
            private Object advertisingId_ = "";
            public Builder setAdvertisingId(
                    String value) {
                // A null is rejected before any state changes, leaving the builder untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bit is set even for "", so an explicitly set empty string is still written
                // by writeTo.
                bitField0_ |= 0x00000001;
                advertisingId_ = value;
                onChanged();
                return this;
            }

            private Object tpId_ = "";
            public Builder setTpId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Marks field 2 present; the same null rule and empty-string behaviour apply to
                // each string setter below.
                bitField0_ |= 0x00000002;
                tpId_ = value;
                onChanged();
                return this;
            }

            private Object bundleId_ = "";
            public Builder setBundleId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                bundleId_ = value;
                onChanged();
                return this;
            }

            private Object applicationPackageName_ = "";
            public Builder setApplicationPackageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                applicationPackageName_ = value;
                onChanged();
                return this;
            }

            private Object advertiserTrackingEnabled_ = "";
            public Builder setAdvertiserTrackingEnabled(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                advertiserTrackingEnabled_ = value;
                onChanged();
                return this;
            }

            private Object bundleVersion_ = "";
            public Builder setBundleVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                bundleVersion_ = value;
                onChanged();
                return this;
            }

            private Object bundleShortVersion_ = "";
            public Builder setBundleShortVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                bundleShortVersion_ = value;
                onChanged();
                return this;
            }

            private Object sdk_ = "";
            public Builder setSdk(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                sdk_ = value;
                onChanged();
                return this;
            }

            private int gdpr_ ;
            /**
             * Takes any int, with no null check since int is a primitive; negative values are
             * allowed and serialize as ten-byte varints.
             */
            public Builder setGdpr(int value) {
                bitField0_ |= 0x00000100;
                gdpr_ = value;
                onChanged();
                return this;
            }

            private Object gdprConsent_ = "";
            public Builder setGdprConsent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                gdprConsent_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Creates the shared default instance without parsing, then fills its slots with ""
            // and 0 while its mask stays 0.
            defaultInstance = new SdkData(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Message descriptor and reflection table; both are assigned only in the static initializer
     * below.
     */
    private static final Descriptors.Descriptor
            internal_static_adform_mobile_contracts_tracking_SdkData_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_adform_mobile_contracts_tracking_SdkData_fieldAccessorTable;

    /**
     * The file-level descriptor built from descriptorData; message-level descriptors are looked up
     * from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the .proto file, split across string literals; the library
        // parses it to build the descriptors used for reflection.
        String[] descriptorData = {
                "\n\rSdkData.proto\022 adform.mobile.contracts." +
                        "tracking\"\361\001\n\007SdkData\022\026\n\016advertising_id\030\001 " +
                        "\001(\t\022\r\n\005tp_id\030\002 \001(\t\022\021\n\tbundle_id\030\003 \001(\t\022 \n" +
                        "\030application_package_name\030\004 \001(\t\022#\n\033adver" +
                        "tiser_tracking_enabled\030\005 \001(\t\022\026\n\016bundle_v" +
                        "ersion\030\006 \001(\t\022\034\n\024bundle_short_version\030\007 \001" +
                        "(\t\022\013\n\003sdk\030\010 \001(\t\022\014\n\004gdpr\030\t \001(\005\022\024\n\014gdpr_co" +
                        "nsent\030\n \001(\tB7\n$com.ixridor.mobile.contrac" +
                        "ts.trackingB\017SdkDataContract"
        };
        // The library calls this once with the built file descriptor; storing it makes
        // getDescriptor usable, and returning null means no extensions are registered.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty array means this file descriptor is built with no dependencies on other files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Takes the first message type declared in the file descriptor.
        internal_static_adform_mobile_contracts_tracking_SdkData_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are given in field-number order, 1 to 10; the library derives the has, get and
        // set method names from them, so this order must match the fields.
        internal_static_adform_mobile_contracts_tracking_SdkData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_adform_mobile_contracts_tracking_SdkData_descriptor,
                new String[] { "AdvertisingId", "TpId", "BundleId", "ApplicationPackageName", "AdvertiserTrackingEnabled", "BundleVersion", "BundleShortVersion", "Sdk", "Gdpr", "GdprConsent", });
    }
}
