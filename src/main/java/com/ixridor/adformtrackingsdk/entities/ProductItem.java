package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.adformtrackingsdk.annotations.Field;

import java.io.Serializable;

/**
 * Product item class used to record product id, name, step and product sales.
 */
public class ProductItem implements Parcelable, Serializable {

    /**
     * Fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them. Keep these three in step when adding or moving a field.
     */
    @Field("categoryname")
    private String categoryName;

    @Field("categoryid")
    private String categoryId;

    @Field("productname")
    private String productName;

    @Field("productid")
    private String productId;

    @Field("weight")
    private Integer weight;

    @Field("step")
    private Byte step;

    @Field("productsales")
    private Double productSales;

    @Field("productcount")
    private Integer productCount;

    @Field("custom")
    private String custom;

    /**
     * Public constructor used to create an empty product item object.
     */
    public ProductItem() {
    }

    /**
     * Public constructor used to create a product item object.
     * @param categoryName Category name.
     * @param categoryId Category id.
     * @param productName Name of the product.
     * @param productId ID of the product.
     * @param weight Weight of the product.
     * @param step Product step in transaction process.
     * @param productSales Product sales value.
     * @param productCount Product quantity.
     * @param custom Custom field.
     */
    public ProductItem(String categoryName, String categoryId, String productName, String productId, int weight, Byte step, Double productSales, Integer productCount, String custom) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.productName = productName;
        this.productId = productId;
        this.weight = weight;
        this.step = step;
        this.productSales = productSales;
        this.productCount = productCount;
        this.custom = custom;
    }

    /**
     * Get product category name.
     * @return product category name
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Set product category name.
     * @param categoryName product category name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Get product category id.
     * @return product category id
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Set product category id.
     * @param categoryId product category id
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Get product name.
     * @return product name
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Set product name.
     * @param productName product name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Get product ID of the product.
     * @return product ID of the product
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Set product ID of the product.
     * @param productId product ID of the product
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Get weight of the product.
     * @return weight of the product
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * Set weight of the product.
     * @param weight weight of the product.
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * get product step in transaction process.
     * @return product step in transaction process.
     */
    public Byte getStep() {
        return step;
    }

    /**
     * Set product step in transaction process.
     * @param step product step in transaction process.
     */
    public void setStep(Byte step) {
        this.step = step;
    }

    /**
     * Get transaction's product sales value.
     * @return transaction's product sales value
     */
    public Double getProductSales() {
        return productSales;
    }

    /**
     * Set transaction's product sales value.
     *
     * @param productSales Transaction's product sales value.
     */
    public void setProductSales(Double productSales) {
        this.productSales = productSales;
    }

    /**
     * Products quantity requested.
     *
     * @return products quantity requested
     */
    public Integer getProductCount() {
        return productCount;
    }

    /**
     * Products quantity requested.
     *
     * @param productCount Products quantity requested.
     */
    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    /**
     * Custom field of the product.
     *
     * @return custom field of the product.
     */
    public String getCustom() {
        return custom;
    }

    /**
     * Custom field of the product.
     *
     * @param custom Custom field of the product.
     */
    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Print product item object.
     *
     * @return The ProductItem object in string.
     */
    @Override
    public String toString() {
        // Every value is wrapped in quotes, numbers included. A null field prints as 'null'.
        return "ProductItem{" +
                "categoryName='" + categoryName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", weight='" + weight + '\'' +
                ", step='" + step + '\'' +
                ", productSales='" + productSales + '\'' +
                ", productCount='" + productCount + '\'' +
                ", custom='" + custom + '\'' +
                '}';
    }

    /**
     * Reads must follow exactly the order used in writeToParcel, or every later value is misread.
     * Strings are read directly because writeString carries null itself.
     */
    protected ProductItem(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readString();
        productName = in.readString();
        productId = in.readString();
        // Each boxed field is preceded by a presence byte: 0 means null with nothing after it, and
        // 1 means the value follows. For example, weight 5 is stored as byte 1 then int 5, and a
        // null weight is just byte 0.
        if (in.readByte() == 0) {
            weight = null;
        } else {
            weight = in.readInt();
        }
        if (in.readByte() == 0) {
            step = null;
        } else {
            // The presence byte has already been consumed, so this second byte is the step value
            // itself.
            step = in.readByte();
        }
        if (in.readByte() == 0) {
            productSales = null;
        } else {
            productSales = in.readDouble();
        }
        if (in.readByte() == 0) {
            productCount = null;
        } else {
            productCount = in.readInt();
        }
        // custom is written last, so it must also be read last.
        custom = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryId);
        dest.writeString(productName);
        dest.writeString(productId);
        // writeInt cannot carry null, and unboxing a null Integer would throw
        // NullPointerException. The flag byte lets null survive the round trip.
        if (weight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(weight);
        }
        if (step == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte(step);
        }
        if (productSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productSales);
        }
        if (productCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productCount);
        }
        dest.writeString(custom);
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild parcelled objects.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
