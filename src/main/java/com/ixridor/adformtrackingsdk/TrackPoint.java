package com.ixridor.adformtrackingsdk;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.entities.DatabaseEntity;
import com.ixridor.adformtrackingsdk.entities.Order;
import com.ixridor.adformtrackingsdk.entities.ProductItem;
import com.ixridor.adformtrackingsdk.entities.Products;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main class that is sent as a tracking point.
 * It is initialized as a regular type of section by default.
 *
 * @see Order
 * @see Products
 */
public class TrackPoint extends DatabaseEntity implements Parcelable, CustomVars, Serializable, Cloneable {
    /**
     * Private app file written by saveInfo and read, then deleted, by restoreInfo.
     */
    private static final String PERSISTED_INFO_FILENAME = "AdformTrackingSdk.info";
    /**
     * Serializes saveInfo and restoreInfo across all instances. isLoaded is written under this
     * lock but read without it.
     */
    private static final Object staticLock = new Object();
    private static volatile boolean isLoaded = false;
    private Products products;
    private Order order;
    private long logTime;
    private String appName;
    private String sectionName;
    private String parametersName;
    private String ui;
    private TrackType type = TrackType.REGULAR;

    protected String trackPointId;

    /**
     * Create a type of trackable event
     */
    public enum TrackType {
        /**
         * The numbers are written to parcels and read back through parseType, so they must stay in
         * step with parseType and sectionNameByType.
         */
        UNDEFINED(-1), REGULAR(0), START(1), DOWNLOAD(2), UPDATE(3);

        int value;

        TrackType(int value) {
            this.value = value;
        }

        /**
         * Get value.
         *
         * @return an integer value
         */
        public final int getValue() {
            return value;
        }

        /**
         * Parse type of track.
         *
         * @param value Tracking event type
         * @return Type of track point
         */
        public static TrackType parseType(int value) {
            // Unknown values fall back to REGULAR, not UNDEFINED. For example, 7 gives REGULAR.
            switch (value) {
                case -1:
                    return TrackType.UNDEFINED;
                case 0:
                    return TrackType.REGULAR;
                case 1:
                    return TrackType.START;
                case 2:
                    return TrackType.DOWNLOAD;
                case 3:
                    return TrackType.UPDATE;
                default:
                    return TrackType.REGULAR;
            }
        }

        /**
         * Get section name by type.
         *
         * @return String
         */
        public final String sectionNameByType() {
            // Only START, DOWNLOAD and UPDATE have a section name. The others return null.
            switch (value) {
                case -1:
                    return null;
                case 0:
                    return null;
                case 1:
                    return "Start";
                case 2:
                    return "Download";
                case 3:
                    return "Update";
                default:
                    return null;
            }
        }
    }

    /**
     * Leaves trackPointId null. clone then fails, because parsing a null id throws
     * NumberFormatException.
     */
    TrackPoint() {
        products = new Products();
    }

    /**
     * Receives id as an argument for creating the tracking point.
     *
     * @param trackPointId Receives trackpoint id
     */
    public TrackPoint(final long trackPointId) {
        // The id is kept as a string, e.g. 42L becomes "42".
        this.trackPointId = String.valueOf(trackPointId);
        products = new Products();
    }

    void setTrackPointId(String trackPointId) {
        this.trackPointId = trackPointId;
    }

    public String getParametersName() {
        return parametersName;
    }

    /**
     * Get TrackPoint ID.
     *
     * @return TrackPoint ID
     */
    public String getTrackPointId() {
        return trackPointId;
    }

    /**
     * Get name of current application.
     *
     * @return Current application name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Get name of current section.
     *
     * @return Current section name
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     * Get product if there is any.
     *
     * @return Products object
     */
    public Products getProducts() {
        return products;
    }

    public void setProducts(Products products) {
        this.products = products;
    }

    /**
     * Set section name of the current tracking point.
     *
     * @param sectionName Section name
     */
    public void setSectionName(String sectionName) {
        // Null or empty input is stored as null. Any other input is sanitized.
        if (TextUtils.isEmpty(sectionName)) {
            this.sectionName = null;
            return;
        }
        this.sectionName = sanitizeString(sectionName);
    }

    /**
     * Sets the name of the current application.
     *
     * @param appName Name of the current application
     */
    public void setAppName(String appName) {
        if (TextUtils.isEmpty(appName)) {
            this.appName = null;
            return;
        }
        this.appName = sanitizeString(appName);
    }

    public void setParametersName(String parametersName) {
        if (TextUtils.isEmpty(parametersName)) {
            this.parametersName = null;
            return;
        }
        this.parametersName = sanitizeString(parametersName);
    }

    private String sanitizeString(String string) {
        if (string == null) {
            return null;
        }
        // Strips | / < > ; @ & = % ? # and backslash. For example, "a/b?c" becomes "abc", and "//"
        // becomes "" rather than null.
        return string.replaceAll("[|/<>;@&=%?#\\\\]", "");
    }

    /**
     * Replaces all parameters with the entries of the given map.
     *
     * @param order Parameters to set
     */
    @Deprecated
    public void setParameters(HashMap<String, String> order) {
        // Reuses the existing Order by clearing it. A null map leaves an empty Order, not null.
        if (this.order == null) {
            this.order = new Order();
        } else {
            this.order.clear();
        }

        if (order != null) {
            for (Map.Entry<String, String> item : order.entrySet()) {
                this.order.addValueByKey(item.getKey(), item.getValue());
            }
        }
    }

    /**
     * Adds parameter to map.
     *
     * @param key   Key of parameter
     * @param value Value of the parameter
     */
    @Deprecated
    public void addParameter(final String key, final String value) {
        if (order == null) {
            order = new Order();
        }

        order.addValueByKey(key, value);
    }

    /**
     * Add item to the product.
     *
     * @param productItem Item to add
     */
    public void addProductItem(ProductItem productItem) {
        if (products == null) {
            products = new Products();
        }
        products.addProductItem(productItem);
    }

    /**
     * Clear all items associated with the product.
     */
    public void clearProductItems() {
        if (products == null) {
            products = new Products();
        }
        products.clearProductItems();
    }

    /**
     * Get the order associated with the tracking point.
     *
     * @return Order if there is some, otherwise null
     */
    public Order getOrder() {
        return order;
    }

    /**
     * Sets the specified Order to the tracking point.
     *
     * @param order Order to set
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get current type of track.
     *
     * @return current type of track point
     */
    public TrackType getType() {
        return type;
    }

    /**
     * Set tracking point type.
     *
     * @param type set current type
     */
    protected void setType(TrackType type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Each nullable field is preceded by a 1/0 presence flag. The Parcel constructor must read
        // in exactly this order. logTime and ui are not written, so a copy read from a parcel has
        // them at their defaults.
        if (trackPointId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(trackPointId);
        }

        if (appName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(appName);
        }

        if (sectionName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(sectionName);
        }

        if (parametersName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(parametersName);
        }

        if (order == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeParcelable(order, flags);
        }

        if (products == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeParcelable(products, flags);
        }

        dest.writeInt(type.getValue());
    }

    @Override
    public TrackPoint clone() throws CloneNotSupportedException {

        // The id is parsed as a long, as the constructor takes. A non-numeric id makes clone
        // throw CloneNotSupportedException.
        long id;

        try {
            id = Long.parseLong(trackPointId);
        } catch (NumberFormatException e) {
            throw new CloneNotSupportedException("Error parsing track point id");
        }

        TrackPoint trackPoint = new TrackPoint(id);
        trackPoint.setAppName(appName);
        // The setters sanitize again, which leaves already-sanitized values unchanged. logTime and
        // ui are not copied.
        trackPoint.setParametersName(parametersName);
        trackPoint.setSectionName(sectionName);
        trackPoint.setOrder(new Order(order));
        trackPoint.setProducts(new Products(products));
        trackPoint.setType(TrackType.parseType(type.getValue()));

        return trackPoint;
    }

    @Override
    public String toString() {
        return "TrackPoint{" +
                "trackPointId='" + trackPointId + '\'' +
                ", appName='" + appName + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", order=" + order + "'" +
                ", parametersName='" + parametersName + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * Checks if the TrackPoint objects were loaded from the saved file.
     *
     * @return true if {@link #restoreInfo(android.content.Context, java.util.List)} has run since the last
     * {@link #saveInfo(android.content.Context, java.util.List)}, false otherwise
     */
    public static boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Loads all the tracking points passed to {@link #saveInfo(android.content.Context, java.util.List)}
     * and deletes the saved file.
     *
     * @param context   Context used to open the saved file
     * @param trackLogs List to which the restored tracking points are added
     */
    public static void restoreInfo(final Context context, final List<TrackPoint> trackLogs) {
        // A null context or list returns without touching the file or isLoaded.
        if (context == null || trackLogs == null) return;
        synchronized (staticLock) {
            ObjectInputStream objectInputStream = null;
            FileInputStream fileInputStream = null;
            ArrayList<TrackPoint> arrayList = null;
            try {
                fileInputStream = context.openFileInput(PERSISTED_INFO_FILENAME);
                objectInputStream = new ObjectInputStream(fileInputStream);
                arrayList = (ArrayList<TrackPoint>) objectInputStream.readObject();
                Utils.w("Restored: " + arrayList);
            } catch (FileNotFoundException fnf) {
                // Nothing was saved
            } catch (Exception exc) {
                Utils.d("Got unexpected exception: " + exc.toString());
            } finally {
                Utils.closeQuietly(objectInputStream);
                Utils.closeQuietly(fileInputStream);
                // In finally, so an unreadable file is still deleted and counted as loaded. Each
                // save can be restored at most once.
                context.deleteFile(PERSISTED_INFO_FILENAME);
                isLoaded = true;
            }

            if (arrayList != null) {
                // Restored points are appended, and existing entries are kept.
                trackLogs.addAll(arrayList);
            }
        }
    }

    /**
     * Saves all the given tracking points to a private file.
     *
     * @param context   Context used to open the file
     * @param trackLogs Tracking points to save
     */
    public static void saveInfo(Context context, final List<TrackPoint> trackLogs) {
        if (context == null || trackLogs == null) return;
        synchronized (staticLock) {
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(
                        new BufferedOutputStream(context.openFileOutput(PERSISTED_INFO_FILENAME, Context.MODE_PRIVATE))
                );
                // Written as an ArrayList because restoreInfo casts the object it reads to that
                // type.
                objectOutputStream.writeObject(new ArrayList<TrackPoint>(trackLogs));
                Utils.w("Saved: " + trackLogs);
            } catch (Exception exc) {
                Utils.d("Got unexpected exception: " + exc.toString());
            } finally {
                // isLoaded is reset even when the write failed.
                isLoaded = false;
                Utils.closeQuietly(objectOutputStream);
            }
        }
    }

    @Override
    public String getEventName() {
        // START gives "Start" and REGULAR gives the section name. DOWNLOAD, UPDATE and UNDEFINED
        // use parametersName.
        if (getType() == TrackType.START) {
            return "Start";
        } else if (getType() == TrackType.REGULAR) {
            return getSectionName();
        } else {
            return parametersName;
        }
    }

    public int getValueToSum() {
        return 0;
    }

    @Override
    public long getLogTime() {

        // A logTime of 0 means unset. Each call then returns the current clock, so two calls can
        // give different values.
        if (logTime == 0) {
            return now();
        }

        return logTime;
    }

    protected long now() {
        return System.currentTimeMillis();
    }

    @Override
    public String getUi() {
        return ui;
    }

    public static final Creator<TrackPoint> CREATOR = new Creator<TrackPoint>() {
        @Override
        public final TrackPoint createFromParcel(Parcel source) {
            return new TrackPoint(source);
        }

        @Override
        public final TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };

    protected TrackPoint(Parcel source) {
        super(source);

        this.trackPointId = source.readInt() == 1 ? source.readString() : null;
        this.appName = source.readInt() == 1 ? source.readString() : null;
        this.sectionName = source.readInt() == 1 ? source.readString() : null;
        this.parametersName = source.readInt() == 1 ? source.readString() : null;

        this.order = source.readInt() == 1 ? (Order) source.readParcelable(Order.class.getClassLoader()) : null;
        this.products = source.readInt() == 1 ? (Products) source.readParcelable(Products.class.getClassLoader()) : null;
        // An unknown stored type is read back as REGULAR.
        this.type = TrackType.parseType(source.readInt());
    }
}
