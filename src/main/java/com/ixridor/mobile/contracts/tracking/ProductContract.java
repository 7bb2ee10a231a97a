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

public final class ProductContract
{
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_adform_mobile_contracts_tracking_Product_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_adform_mobile_contracts_tracking_Product_fieldAccessorTable;
    
    static
    {
        String[] descriptorData = { "\n\rProduct.proto\u0012 adform.mobile.contracts.tracking\"\u009a\u0001\n\u0007Product\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006weight\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004step\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004sale\u0018\u0004 \u0001(\u0001\u0012\u0013\n\u000bcategory_id\u0018\u0005 \u0001(\t\u0012\u0015\n\rcategory_name\u0018\u0006 \u0001(\t\u0012\u0014\n\fproduct_name\u0018\u0007 \u0001(\t\u0012\u0015\n\rproduct_count\u0018\b \u0001(\u0005B7\n$com.ixridor.mobile.contracts.trackingB\u000fProductContract" };
        
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root)
            {
                ProductContract.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_adform_mobile_contracts_tracking_Product_descriptor = getDescriptor().getMessageTypes().get(0);
        ProductContract.internal_static_adform_mobile_contracts_tracking_Product_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProductContract.internal_static_adform_mobile_contracts_tracking_Product_descriptor, new String[] { "Id", "Weight", "Step", "Sale", "CategoryId", "CategoryName", "ProductName", "ProductCount" });
    }
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return ProductContract.descriptor;
    }
    
    public interface ProductOrBuilder extends MessageOrBuilder
    {
    }
    
    public static final class Product extends GeneratedMessage implements ProductOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;
        public static final int WEIGHT_FIELD_NUMBER = 2;
        private int weight_;
        public static final int STEP_FIELD_NUMBER = 3;
        private int step_;
        public static final int SALE_FIELD_NUMBER = 4;
        private double sale_;
        public static final int CATEGORY_ID_FIELD_NUMBER = 5;
        private Object categoryId_;
        public static final int CATEGORY_NAME_FIELD_NUMBER = 6;
        private Object categoryName_;
        public static final int PRODUCT_NAME_FIELD_NUMBER = 7;
        private Object productName_;
        public static final int PRODUCT_COUNT_FIELD_NUMBER = 8;
        private int productCount_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public static Parser<Product> PARSER;
        private static final Product defaultInstance;
        
        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilder_2();
        }
        
        private Product(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }
        
        private Product(final boolean isDefault) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        
        public static Product getDefaultInstance() {
            return Product.defaultInstance;
        }
        
        @Override
        public Product getDefaultInstanceForType() {
            return Product.defaultInstance;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        private Product(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            this.bitField0_ |= 0x1;
                            this.id_ = input.readBytes();
                            continue;
                        }
                        case 16: {
                            this.bitField0_ |= 0x2;
                            this.weight_ = input.readInt32();
                            continue;
                        }
                        case 24: {
                            this.bitField0_ |= 0x4;
                            this.step_ = input.readInt32();
                            continue;
                        }
                        case 33: {
                            this.bitField0_ |= 0x8;
                            this.sale_ = input.readDouble();
                            continue;
                        }
                        case 42: {
                            this.bitField0_ |= 0x10;
                            this.categoryId_ = input.readBytes();
                            continue;
                        }
                        case 50: {
                            this.bitField0_ |= 0x20;
                            this.categoryName_ = input.readBytes();
                            continue;
                        }
                        case 58: {
                            this.bitField0_ |= 0x40;
                            this.productName_ = input.readBytes();
                            continue;
                        }
                        case 64: {
                            this.bitField0_ |= 0x80;
                            this.productCount_ = input.readInt32();
                            continue;
                        }
                        default: {
                            if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return ProductContract.internal_static_adform_mobile_contracts_tracking_Product_descriptor;
        }
        
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProductContract.internal_static_adform_mobile_contracts_tracking_Product_fieldAccessorTable.ensureFieldAccessorsInitialized(Product.class, Builder.class);
        }
        
        @Override
        public Parser<Product> getParserForType() {
            return Product.PARSER;
        }
        
        public boolean hasId() {
            return (this.bitField0_ & 0x1) == 0x1;
        }
        
        public String getId() {
            final Object ref = this.id_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.id_ = s;
            }
            return s;
        }
        
        public ByteString getIdBytes() {
            final Object ref = this.id_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.id_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        public boolean hasWeight() {
            return (this.bitField0_ & 0x2) == 0x2;
        }
        
        public int getWeight() {
            return this.weight_;
        }
        
        public boolean hasStep() {
            return (this.bitField0_ & 0x4) == 0x4;
        }
        
        public int getStep() {
            return this.step_;
        }
        
        public boolean hasSale() {
            return (this.bitField0_ & 0x8) == 0x8;
        }
        
        public double getSale() {
            return this.sale_;
        }
        
        public boolean hasCategoryId() {
            return (this.bitField0_ & 0x10) == 0x10;
        }
        
        public String getCategoryId() {
            final Object ref = this.categoryId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.categoryId_ = s;
            }
            return s;
        }
        
        public ByteString getCategoryIdBytes() {
            final Object ref = this.categoryId_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.categoryId_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        public boolean hasCategoryName() {
            return (this.bitField0_ & 0x20) == 0x20;
        }
        
        public String getCategoryName() {
            final Object ref = this.categoryName_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.categoryName_ = s;
            }
            return s;
        }
        
        public ByteString getCategoryNameBytes() {
            final Object ref = this.categoryName_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.categoryName_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        public boolean hasProductName() {
            return (this.bitField0_ & 0x40) == 0x40;
        }
        
        public String getProductName() {
            final Object ref = this.productName_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.productName_ = s;
            }
            return s;
        }
        
        public ByteString getProductNameBytes() {
            final Object ref = this.productName_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.productName_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        public boolean hasProductCount() {
            return (this.bitField0_ & 0x80) == 0x80;
        }
        
        public int getProductCount() {
            return this.productCount_;
        }
        
        private void initFields() {
            this.id_ = "";
            this.weight_ = 0;
            this.step_ = 0;
            this.sale_ = 0.0;
            this.categoryId_ = "";
            this.categoryName_ = "";
            this.productName_ = "";
            this.productCount_ = 0;
        }
        
        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeBytes(1, this.getIdBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.writeInt32(2, this.weight_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeInt32(3, this.step_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.writeDouble(4, this.sale_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, this.getCategoryIdBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                output.writeBytes(6, this.getCategoryNameBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                output.writeBytes(7, this.getProductNameBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                output.writeInt32(8, this.productCount_);
            }
            this.getUnknownFields().writeTo(output);
        }
        
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.computeBytesSize(1, this.getIdBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.computeInt32Size(2, this.weight_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeInt32Size(3, this.step_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeDoubleSize(4, this.sale_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.computeBytesSize(5, this.getCategoryIdBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream.computeBytesSize(6, this.getCategoryNameBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream.computeBytesSize(7, this.getProductNameBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream.computeInt32Size(8, this.productCount_);
            }
            size += this.getUnknownFields().getSerializedSize();
            return this.memoizedSerializedSize = size;
        }
        
        @Override
        protected Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }
        
        public static Product parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(data);
        }
        
        public static Product parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static Product parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(data);
        }
        
        public static Product parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static Product parseFrom(final InputStream input) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(input);
        }
        
        public static Product parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(input, extensionRegistry);
        }
        
        public static Product parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
            return Product.PARSER.parseDelimitedFrom(input);
        }
        
        public static Product parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Product.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        
        public static Product parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(input);
        }
        
        public static Product parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Product.PARSER.parseFrom(input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder(final Product prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        
        public Builder toBuilder_2() {
            return newBuilder(this);
        }
        
        @Override
        protected Builder newBuilderForType(final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }
        
        static {
            Product.PARSER = new AbstractParser<Product>() {
                @Override
                public Product parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Product(input, extensionRegistry);
                }
            };
            (defaultInstance = new Product(true)).initFields();
        }
        
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ProductOrBuilder
        {
            private int bitField0_;
            private Object id_;
            private int weight_;
            private int step_;
            private double sale_;
            private Object categoryId_;
            private Object categoryName_;
            private Object productName_;
            private int productCount_;
            
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProductContract.internal_static_adform_mobile_contracts_tracking_Product_fieldAccessorTable.ensureFieldAccessorsInitialized(Product.class, Builder.class);
            }
            
            private Builder() {
                this.id_ = "";
                this.categoryId_ = "";
                this.categoryName_ = "";
                this.productName_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final BuilderParent parent) {
                super(parent);
                this.id_ = "";
                this.categoryId_ = "";
                this.categoryName_ = "";
                this.productName_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                final boolean alwaysUseFieldBuilders = Product.alwaysUseFieldBuilders;
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProductContract.internal_static_adform_mobile_contracts_tracking_Product_descriptor;
            }
            
            @Override
            public Product getDefaultInstanceForType() {
                return Product.getDefaultInstance();
            }
            
            @Override
            public Product build() {
                final Product result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message)result);
                }
                return result;
            }
            
            @Override
            public Product buildPartial() {
                final Product result = new Product(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.weight_ = this.weight_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.step_ = this.step_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.sale_ = this.sale_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.categoryId_ = this.categoryId_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.categoryName_ = this.categoryName_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                result.productName_ = this.productName_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                result.productCount_ = this.productCount_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }
            
            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof Product) {
                    return this.mergeFrom((Product)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final Product other) {
                if (other == Product.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 0x1;
                    this.id_ = other.id_;
                    this.onChanged();
                }
                if (other.hasWeight()) {
                    this.setWeight(other.getWeight());
                }
                if (other.hasStep()) {
                    this.setStep(other.getStep());
                }
                if (other.hasSale()) {
                    this.setSale(other.getSale());
                }
                if (other.hasCategoryId()) {
                    this.bitField0_ |= 0x10;
                    this.categoryId_ = other.categoryId_;
                    this.onChanged();
                }
                if (other.hasCategoryName()) {
                    this.bitField0_ |= 0x20;
                    this.categoryName_ = other.categoryName_;
                    this.onChanged();
                }
                if (other.hasProductName()) {
                    this.bitField0_ |= 0x40;
                    this.productName_ = other.productName_;
                    this.onChanged();
                }
                if (other.hasProductCount()) {
                    this.setProductCount(other.getProductCount());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Product parsedMessage = null;
                try {
                    parsedMessage = Product.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Product)e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public Builder setId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.id_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setWeight(final int value) {
                this.bitField0_ |= 0x2;
                this.weight_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setStep(final int value) {
                this.bitField0_ |= 0x4;
                this.step_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setSale(final double value) {
                this.bitField0_ |= 0x8;
                this.sale_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setCategoryId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.categoryId_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setCategoryName(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.categoryName_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setProductName(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.productName_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder setProductCount(final int value) {
                this.bitField0_ |= 0x80;
                this.productCount_ = value;
                this.onChanged();
                return this;
            }
        }
    }
}
