/*
 * Serializes one tracking point, with the SDK's default parameters and device data, into a
 * MobileTrackingData protobuf message and returns its bytes. Callers obtain an instance from
 * start, optionally chain setEvents and withSimCardState, then call buildAsProtoBuf. That method
 * validates its inputs, may write a SIM-state custom value into the TrackPoint's order, and then
 * builds device, Facebook, SDK, order and product sub-messages from the shared fields. Most values
 * are copied only when the source is non-null, so unset protobuf fields stay absent. The
 * TrackPoint passed in is changed in place when a SIM state was supplied.
 */
package com.ixridor.adformtrackingsdk.web;

import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.entities.DefaultParameters;
import com.ixridor.adformtrackingsdk.entities.DeviceData;
import com.ixridor.adformtrackingsdk.entities.FBEvent;
import com.ixridor.adformtrackingsdk.entities.Order;
import com.ixridor.adformtrackingsdk.entities.ProductItem;
import com.ixridor.adformtrackingsdk.exceptions.BuildException;
import com.ixridor.adformtrackingsdk.interfaces.CustomParams;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.utils.ProductsIteratable;
import com.ixridor.mobile.contracts.tracking.DeviceDataContract;
import com.ixridor.mobile.contracts.tracking.FacebookDataContract;
import com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract;
import com.ixridor.mobile.contracts.tracking.OrderContract;
import com.ixridor.mobile.contracts.tracking.ProductContract;
import com.ixridor.mobile.contracts.tracking.SdkDataContract;

import java.util.ArrayList;
import java.util.Map;

/**
 * Chained builder whose instances are configured through setters that return this; buildAsProtoBuf
 * reads every field when it runs.
 */
public class ProtobufBuilder {

    private TrackPoint trackPoint;
    private DefaultParameters defaultParameters;
    private final DeviceData deviceData;
    /**
     * Kept as a Boolean so that null can mean no SIM state was supplied, in which case the order
     * is left untouched.
     */
    private Boolean isSimCardInserted;
    /**
     * Read only by createFacebookDataBuilder, and only for START and REGULAR track types.
     */
    private ArrayList<FBEvent> events;

    /**
     * Null arguments are accepted here. buildAsProtoBuf later rejects a null trackPoint or
     * defaultParameters, while a null deviceData just yields an empty device message.
     */
    private ProtobufBuilder(TrackPoint trackPoint, DefaultParameters defaultParameters, DeviceData deviceData) {
        this.trackPoint = trackPoint;
        this.defaultParameters = defaultParameters;
        this.deviceData = deviceData;
    }

    public static ProtobufBuilder start(TrackPoint trackPoint, DefaultParameters defaultParameters, DeviceData deviceData) {
        return new ProtobufBuilder(trackPoint, defaultParameters, deviceData);
    }

    /**
     * Throws BuildException before any work if trackPoint or defaultParameters is null. Each call
     * with a SIM state set runs addSimCardStateToTrackPoint again on the same TrackPoint.
     */
    public byte[] buildAsProtoBuf() throws BuildException {
        if (trackPoint == null) {
            throw new BuildException("TrackPoint is missing.");
        }
        if (defaultParameters == null) {
            throw new BuildException("DefaultParameters are missing.");
        }
        // Must run before createOrderBuilder below, so that the SIM custom value is already in the
        // order when the order message is built.
        if (isSimCardInserted != null)
            addSimCardStateToTrackPoint(trackPoint, isSimCardInserted);
        final DeviceDataContract.DeviceData.Builder deviceData = createDeviceDataBuilder();
        final FacebookDataContract.FacebookData.Builder facebookData = createFacebookDataBuilder();
        final SdkDataContract.SdkData.Builder data = createSdkDataBuilder();
        final OrderContract.Order.Builder order = createOrderBuilder();
        final ArrayList<ProductContract.Product> products = createProducts();

        MobileTrackingDataContract.MobileTrackingData.Builder dto = MobileTrackingDataContract.MobileTrackingData.newBuilder();
        // Maps the track type to the top-level event name. For example, UPDATE gives
        // "MOBILE_APP_UPDATE", while the Facebook sub-message maps UPDATE to "CUSTOM_APP_EVENTS".
        // A type not listed here leaves the event field unset.
        String event = null;
        if (trackPoint.getType() == TrackPoint.TrackType.DOWNLOAD) {
            event = "MOBILE_APP_INSTALL";
        }
        if (trackPoint.getType() == TrackPoint.TrackType.UPDATE) {
            event = "MOBILE_APP_UPDATE";
        }
        if (trackPoint.getType() == TrackPoint.TrackType.START) {
            event = "MOBILE_APP_START";
        }
        if (trackPoint.getType() == TrackPoint.TrackType.REGULAR) {
            event = "CUSTOM_APP_EVENT";
        }
        if (isNotNull(event)) {
            dto.setEvent(event);
        }
        // Every sub-message is set, even one built from no source data; for example, a track point
        // without an order still gets an empty order message.
        dto.setDevice(deviceData.build());
        dto.setData(data.build());
        dto.setOrder(order.build());
        dto.setFacebookData(facebookData.build());

        // The product list is passed to addAllProducts wrapped in ProductsIteratable.
        dto.addAllProducts(new ProductsIteratable<ProductContract.Product>(products));
        return dto.build().toByteArray();
    }

    /**
     * Requires trackPoint.getProducts() and its item list to be non-null. Each item is cast to
     * ProductItem, and null items are skipped, so the result can be shorter than the item list.
     */
    private ArrayList<ProductContract.Product> createProducts() {
        ArrayList<ProductContract.Product> products = new ArrayList<ProductContract.Product>();
        for (int i = 0; i < trackPoint.getProducts().getItms().size(); i++) {
            ProductContract.Product.Builder product = ProductContract.Product.newBuilder();
            ProductItem productItem = (ProductItem) trackPoint.getProducts().getItms().get(i);
            if (productItem != null) {
                if (isNotNull(productItem.getProductSales())) {
                    product.setSale(productItem.getProductSales());
                }
                if (isNotNull(productItem.getCategoryName())) {
                    product.setCategoryName(productItem.getCategoryName());
                }
                if (isNotNull(productItem.getCategoryId())) {
                    product.setCategoryId(productItem.getCategoryId());
                }
                if (isNotNull(productItem.getProductId())) {
                    product.setId(productItem.getProductId());
                }
                if (isNotNull(productItem.getProductCount())) {
                    product.setProductCount(productItem.getProductCount());
                }
                if (isNotNull(productItem.getProductName())) {
                    product.setProductName(productItem.getProductName());
                }
                if (isNotNull(productItem.getStep())) {
                    // byteValue keeps only the low 8 bits of the step, so a step of 2 is sent as
                    // 2, and 258 would also be sent as 2.
                    product.setStep(productItem.getStep().byteValue());
                }
                if (isNotNull(productItem.getWeight())) {
                    product.setWeight(productItem.getWeight());
                }
                ProductContract.Product builder = product.build();
                products.add(builder);
            }
        }
        return products;
    }

    /**
     * Returns an empty builder when the track point has no order. Otherwise it converts the three
     * integer-keyed maps into key/value pair builders and copies the non-null scalar fields.
     */
    private OrderContract.Order.Builder createOrderBuilder() {
        OrderContract.Order.Builder ord = OrderContract.Order.newBuilder();
        if (trackPoint.getOrder() != null) {
            Order order = trackPoint.getOrder();
            final ArrayList<OrderContract.KeyValueInt32String.Builder> customVariables = new ArrayList<OrderContract.KeyValueInt32String.Builder>();
            // Entries with a null key or a null value are dropped, and the rest keep the map's own
            // iteration order.
            if (order.getCustomVariables() != null) {
                for (Map.Entry<Integer, String> entry : order.getCustomVariables().entrySet()) {
                    OrderContract.KeyValueInt32String.Builder i32String = OrderContract.KeyValueInt32String.newBuilder();

                    final Integer key = entry.getKey();
                    final String value = entry.getValue();
                    if (key != null && value != null) {
                        i32String.setKey(key);
                        i32String.setValue(value);
                        customVariables.add(i32String);
                    }
                }
            }

            // Same conversion as the custom variables above, but with Double values.
            final ArrayList<OrderContract.KeyValueInt32Double.Builder> numericSystemVariables = new ArrayList<OrderContract.KeyValueInt32Double.Builder>();
            if (order.getNumericSystemVariables() != null) {
                for (Map.Entry<Integer, Double> entry : order.getNumericSystemVariables().entrySet()) {
                    OrderContract.KeyValueInt32Double.Builder i32Double = OrderContract.KeyValueInt32Double.newBuilder();

                    final Integer key = entry.getKey();
                    final Double value = entry.getValue();
                    if (key != null && value != null) {
                        i32Double.setKey(key);
                        i32Double.setValue(value);
                        numericSystemVariables.add(i32Double);
                    }
                }
            }

            // The same conversion as the custom variables, for the system-variables map.
            final ArrayList<OrderContract.KeyValueInt32String.Builder> systemVariables = new ArrayList<OrderContract.KeyValueInt32String.Builder>();
            if (order.getSystemVariables() != null) {
                for (Map.Entry<Integer, String> entry : order.getSystemVariables().entrySet()) {
                    OrderContract.KeyValueInt32String.Builder i32String = OrderContract.KeyValueInt32String.newBuilder();
                    final Integer key = entry.getKey();
                    final String value = entry.getValue();
                    if (key != null && value != null) {
                        i32String.setKey(key);
                        i32String.setValue(value);
                        systemVariables.add(i32String);
                    }
                }
            }

            // Scalar order fields are set only when non-null. Fields left unset stay absent from
            // the message, which is different from being set to an empty or zero value.
            if (isNotNull(order.getSale())) {
                ord.setSale(order.getSale());
            }
            if (isNotNull(order.getAddress1())) {
                ord.setAddress1(order.getAddress1());
            }
            if (isNotNull(order.getAddress2())) {
                ord.setAddress2(order.getAddress2());
            }
            if (isNotNull(order.getAgeGroup())) {
                ord.setAgeGroup(order.getAgeGroup());
            }
            if (isNotNull(order.getCountry())) {
                ord.setCountry(order.getCountry());
            }
            if (isNotNull(order.getCurrency())) {
                ord.setCurrency(order.getCurrency());
            }
            if (isNotNull(order.getBasketSize())) {
                ord.setBasketSize(order.getBasketSize());
            }
            // The pair builders are added here, so each pair is built as part of the order.
            for (OrderContract.KeyValueInt32String.Builder builder : customVariables) {
                if (builder.hasKey() && builder.hasValue()) {
                    ord.addCustomVariables(builder);
                }
            }
            if (isNotNull(order.getEmail())) {
                ord.setEmail(order.getEmail());
            }
            if (isNotNull(order.getFirstName())) {
                ord.setFirstName(order.getFirstName());
            }
            if (isNotNull(order.getGender())) {
                ord.setGender(order.getGender());
            }
            if (isNotNull(order.getLastName())) {
                ord.setLastName(order.getLastName());
            }
            for (OrderContract.KeyValueInt32Double.Builder builder : numericSystemVariables) {
                if (builder.hasKey() && builder.hasValue()) {
                    ord.addNumericSystemVariables(builder);
                }
            }
            if (isNotNull(order.getOrderId())) {
                ord.setOrderId(order.getOrderId());
            }
            if (isNotNull(order.getOrderStatus())) {
                ord.setOrderStatus(order.getOrderStatus());
            }
            if (isNotNull(order.getPhone())) {
                ord.setPhone(order.getPhone());
            }
            for (OrderContract.KeyValueInt32String.Builder builder : systemVariables) {
                if (builder.hasKey() && builder.hasValue()) {
                    ord.addSystemVariables(builder);
                }
            }
            if (isNotNull(order.getZip())) {
                ord.setZip(order.getZip());
            }
        }
        return ord;
    }

    /**
     * The defaultParameters guard returns an empty builder, although buildAsProtoBuf has already
     * rejected a null value before reaching here.
     */
    private SdkDataContract.SdkData.Builder createSdkDataBuilder() {
        SdkDataContract.SdkData.Builder data = SdkDataContract.SdkData.newBuilder();
        if (defaultParameters == null) return data;
        if (isNotNull(defaultParameters.getAdvertisingId())) {
            data.setAdvertisingId(defaultParameters.getAdvertisingId());
        }

        // Always set, whatever the other parameters hold. The value is sent as its string form, so
        // true becomes "true".
        final String trackingEnabled = String.valueOf(defaultParameters.isAdvertisingIdEnabled());
        data.setAdvertiserTrackingEnabled(trackingEnabled);

        if (isNotNull(defaultParameters.getApplicationPackageName())) {
            data.setApplicationPackageName(defaultParameters.getApplicationPackageName());
        }
        if (isNotNull(defaultParameters.getBundleVersion())) {
            data.setBundleVersion(defaultParameters.getBundleVersion());
        }
        if (isNotNull(defaultParameters.getBundleShortVersion())) {
            // Converted with String.valueOf because the protobuf field takes a string.
            data.setBundleShortVersion(String.valueOf(defaultParameters.getBundleShortVersion()));
        }
        if (isNotNull(defaultParameters.getSdk())) {
            data.setSdk(defaultParameters.getSdk());
        }
        if (isNotNull(defaultParameters.getGdpr())) {
            data.setGdpr(defaultParameters.getGdpr());
        }
        if (isNotNull(defaultParameters.getGdprConsent())) {
            data.setGdprConsent(defaultParameters.getGdprConsent());
        }
        // The referrer is sent as tpId only when it is non-empty. TextUtils.isEmpty treats null
        // and "" alike, so neither one sets the field.
        final String referrer = defaultParameters.getReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            data.setTpId(referrer);
        }
        return data;
    }

    /**
     * Only non-null device values are copied, and the manufacturer goes into the make field.
     */
    private DeviceDataContract.DeviceData.Builder createDeviceDataBuilder() {
        DeviceDataContract.DeviceData.Builder device = DeviceDataContract.DeviceData.newBuilder();
        if (deviceData == null) return device;
        if (isNotNull(deviceData.getDeviceType())) {
            device.setDeviceType(deviceData.getDeviceType());
        }
        if (isNotNull(deviceData.getLanguage())) {
            device.setLanguage(deviceData.getLanguage());
        }
        if (isNotNull(deviceData.getManufacturer())) {
            device.setMake(deviceData.getManufacturer());
        }
        if (isNotNull(deviceData.getModel())) {
            device.setModel(deviceData.getModel());
        }
        if (isNotNull(deviceData.getOsVersion())) {
            device.setOsVersion(deviceData.getOsVersion());
        }
        if (isNotNull(deviceData.getUserAgent())) {
            device.setUserAgent(deviceData.getUserAgent());
        }
        return device;
    }

    /**
     * Builds the Facebook sub-message from events, defaultParameters and the track type. It reads
     * defaultParameters.getExtInfo() directly, so that list must not be null.
     */
    private FacebookDataContract.FacebookData.Builder createFacebookDataBuilder() {
        FacebookDataContract.FacebookData.Builder facebookData = FacebookDataContract.FacebookData.newBuilder();

        // Custom events are added only for START or REGULAR types and only when setEvents supplied
        // a non-empty list. The track point's own event is appended after the listed events, and
        // only within that same condition. So a named track point with no FBEvents adds no custom
        // event.
        if (trackPoint.getType() == TrackPoint.TrackType.START || trackPoint.getType() == TrackPoint.TrackType.REGULAR) {
            if (events != null && events.size() > 0) {
                for (FBEvent event : events) {
                    // Each FBEvent supplies both the event fields and its own parameters.
                    addFbEvent(facebookData, event, event);
                }
                if (!TextUtils.isEmpty(trackPoint.getEventName())) {
                    // The track point is passed with null params, so only its name, log time and
                    // UI go into this entry.
                    addFbEvent(facebookData, trackPoint, null);
                }
            }
        }

        if (isNotNull(defaultParameters.getAttributionId())) {
            facebookData.setAttribution(defaultParameters.getAttributionId());
        }
        // DOWNLOAD maps to "MOBILE_APP_INSTALL", and START, UPDATE and REGULAR all map to
        // "CUSTOM_APP_EVENTS". Any other type leaves the Facebook event unset.
        String event = null;
        if (trackPoint.getType() == TrackPoint.TrackType.DOWNLOAD) {
            event = "MOBILE_APP_INSTALL";
        }
        if ((trackPoint.getType() == TrackPoint.TrackType.START || trackPoint.getType() == TrackPoint.TrackType.UPDATE) || trackPoint.getType() == TrackPoint.TrackType.REGULAR) {
            event = "CUSTOM_APP_EVENTS";
        }
        if (isNotNull(event)) {
            facebookData.setEvent(event);
        }
        // Null entries are skipped; the others are appended in list order.
        for (String s : defaultParameters.getExtInfo()) {
            if (isNotNull(s)) {
                facebookData.addExtinfo(s);
            }
        }
        return facebookData;
    }

    /**
     * Appends one custom-event entry to facebookData. The event name and UI come from event, and
     * the custom parameters come from params, which may be null.
     */
    private void addFbEvent(FacebookDataContract.FacebookData.Builder facebookData, CustomVars event, CustomParams params) {
        FacebookDataContract.CustomEventsFile.Builder fbData = FacebookDataContract.CustomEventsFile.newBuilder();
        if (isNotNull(event.getEventName())) {
            fbData.setEventName(event.getEventName());
        }
        // Log time is set unconditionally, unlike the name.
        fbData.setLogTime(event.getLogTime());
        // A null or empty UI is replaced by "no_ui", so every entry carries a UI value.
        if (!TextUtils.isEmpty(event.getUi())) {
            fbData.setUi(event.getUi());
        } else {
            fbData.setUi("no_ui");
        }

        // Pairs whose key or value is null are skipped. Values are turned into strings with
        // String.valueOf, so a value of 5 is sent as "5". Pairs follow the key set's iteration
        // order.
        if (params != null && params.getParams() != null && params.getParams().size() > 0) {
            for (String key : params.getParams().keySet()) {
                if (key != null && params.getParams().get(key) != null) {
                    FacebookDataContract.KeyValueStringString.Builder customD = FacebookDataContract.KeyValueStringString.newBuilder();
                    customD.setKey(key);
                    customD.setValue(String.valueOf(params.getParams().get(key)));
                    fbData.addCustomParameters(customD);
                }
            }
        }
        facebookData.addCustomEventsFile(fbData);
    }

    /**
     * Package-private and changes the given TrackPoint. It reuses the existing order, or creates
     * one and attaches it, then stores the SIM message under custom value key 1. buildAsProtoBuf
     * calls it before building the order so the value reaches the message.
     */
    void addSimCardStateToTrackPoint(TrackPoint trackPoint, boolean isSimCardInserted) {
        String message = isSimCardInserted ? "Sim inserted" : "Sim not inserted";
        Order order;
        if (trackPoint.getOrder() != null) {
            order = trackPoint.getOrder();
        } else {
            order = new Order();
        }
        order.addCustomValue(1, message);
        trackPoint.setOrder(order);
    }

    /**
     * Stores the list reference as given and returns this for chaining. Changes made to the list
     * before build will show up in the message.
     */
    public ProtobufBuilder setEvents(ArrayList<FBEvent> events) {
        this.events = events;
        return this;
    }

    /**
     * The boolean is boxed into the Boolean field, so once this is called the SIM step always runs
     * in buildAsProtoBuf.
     */
    public ProtobufBuilder withSimCardState(boolean isSimCardInserted) {
        this.isSimCardInserted = isSimCardInserted;
        return this;
    }

    /**
     * Null check used by every sub-builder to decide whether a source value is copied.
     */
    public boolean isNotNull(Object o) {
        return o != null;
    }
}
