package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Container for products. Used to record multiple products in one event.
 */
public final class Products implements Parcelable, Serializable {
    /**
     * Starts as an empty list. It becomes null only when read from a parcel whose flag byte was 0.
     */
    private ArrayList<ProductItem> itms = new ArrayList<>();

    /**
     * Public constructor used to create products object.
     */
    public Products() {
    }

    /**
     * Public constructor used to create a products object sharing the item list of another one.
     */
    public Products(Products products) {
        // A null source leaves this object with its own empty list.
        if (products == null) return;
        // This shares the same list instance, so changes made through either object show in both.
        itms = products.getItms();
    }

    /**
     * Add product to products list.
     *
     * @param item Product
     */
    public final void addProductItem(ProductItem item) {
        // Null items are silently ignored.
        if (item == null) return;
        itms.add(item);
    }

    /**
     * Add multiple products to products list.
     *
     * @param item Product list
     */
    public final void addProductItems(ArrayList<ProductItem> item) {
        // A null list argument makes addAll throw NullPointerException.
        itms.addAll(item);
    }

    /**
     * Get list of products in a Products object
     *
     * @return ArrayList products
     */
    public final ArrayList<ProductItem> getItms() {
        // Returns the live list, not a copy.
        return itms;
    }

    /**
     * Remove product from products list.
     * @param item Product
     */
    public final void removeProductItem(ProductItem item) {
        itms.remove(item);
    }

    /**
     * Remove product from products list.
     * @param item Product index
     */
    public final void removeProductItem(int item) {
        // Removes by position and throws IndexOutOfBoundsException when the index is out of range.
        itms.remove(item);
    }

    /**
     * Remove all products from products list.
     */
    public final void clearProductItems() {
        itms.clear();
    }

    /**
     * Print products object.
     * @return The products object in string.
     */
    @Override
    public final String toString() {
        return "Products{" +
                ", itms=" + itms +
                "}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The flag byte must match what Products(Parcel) expects: 1 means a list follows, and 0
        // means none.
        if (itms == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(itms);
        }
    }

    protected Products(Parcel in) {
        byte itmsVal = in.readByte();
        if (itmsVal == 1) {
            itms = new ArrayList<>();
            // ProductItem's loader lets readList find ProductItem.CREATOR for each element.
            in.readList(itms, ProductItem.class.getClassLoader());
        } else {
            itms = null;
        }
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };
}
