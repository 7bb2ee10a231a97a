/*
 * A Parcelable carrier for everything the upselling fragment needs: subscription display data,
 * account credentials, the payment method and the service identifiers. newInstance stores it in
 * the fragment arguments and onCreate reads it back. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because a parcel has no field names. The nullable
 * payment method travels as its ordinal, with -1 standing for null.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;

public class TAMUpsellingFragmentInput implements Parcelable {

    /**
     * Category value as a string; the fragment turns it into an enum with
     * SubscriptionCategory.enumFromValue.
     */
    private String mSubscriptionCategory;
    private String mSubscriptionName;
    private String mSubscriptionPrice;
    private int mSubscriptionMaxStreams;
    private String mUsername;
    private String mJWTToken;
    private PaymentMethod.PaymentMethodType mPaymentMethod;
    /**
     * The three service fields are sent to the flow as productType, productCode and
     * activationType.
     */
    private String mServiceType;
    private String mServiceCode;
    private String mServiceMode;

    /**
     * Leaves every string and the payment method null and the stream limit at 0; newInstance uses
     * this constructor when it receives a null input.
     */
    public TAMUpsellingFragmentInput() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding a field means inserting it
     * at the same position in both methods.
     */
    public TAMUpsellingFragmentInput(Parcel in) {
        mSubscriptionCategory = in.readString();
        mSubscriptionName = in.readString();
        mSubscriptionPrice = in.readString();
        mSubscriptionMaxStreams = in.readInt();
        mUsername = in.readString();
        mJWTToken = in.readString();
        int tmpPaymentMethod = in.readInt();
        // -1 restores null. Any other value is used as an index into values(), so the enum order
        // must be the same on the writing side and the reading side.
        mPaymentMethod = tmpPaymentMethod == -1 ? null : PaymentMethod.PaymentMethodType.values()[tmpPaymentMethod];
        mServiceType = in.readString();
        mServiceCode = in.readString();
        mServiceMode = in.readString();
    }

    public String getSubscriptionCategory() {
        return mSubscriptionCategory;
    }

    public void setSubscriptionCategory(String subscriptionCategory) {
        mSubscriptionCategory = subscriptionCategory;
    }

    public String getSubscriptionName() {
        return mSubscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        mSubscriptionName = subscriptionName;
    }

    public String getSubscriptionPrice() {
        return mSubscriptionPrice;
    }

    public void setSubscriptionPrice(String subscriptionPrice) {
        mSubscriptionPrice = subscriptionPrice;
    }

    public int getSubscriptionMaxStreams() {
        return mSubscriptionMaxStreams;
    }

    public void setSubscriptionMaxStreams(int subscriptionMaxStreams) {
        mSubscriptionMaxStreams = subscriptionMaxStreams;
    }


    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getJWTToken() {
        return mJWTToken;
    }

    public void setJWTToken(String JWTToken) {
        mJWTToken = JWTToken;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSubscriptionCategory);
        dest.writeString(mSubscriptionName);
        dest.writeString(mSubscriptionPrice);
        dest.writeInt(mSubscriptionMaxStreams);
        dest.writeString(mUsername);
        dest.writeString(mJWTToken);
        // Parcel has no slot for a null enum, so null is encoded as -1 and any other value as its
        // ordinal.
        dest.writeInt(mPaymentMethod == null ? -1 : this.mPaymentMethod.ordinal());
        dest.writeString(mServiceType);
        dest.writeString(mServiceCode);
        dest.writeString(mServiceMode);
    }

    /**
     * Required by Parcelable; getParcelable in the fragment's onCreate rebuilds the input through
     * createFromParcel.
     */
    public static final Parcelable.Creator<TAMUpsellingFragmentInput> CREATOR = new Parcelable.Creator<TAMUpsellingFragmentInput>() {
        @Override
        public TAMUpsellingFragmentInput createFromParcel(Parcel source) {
            return new TAMUpsellingFragmentInput(source);
        }

        @Override
        public TAMUpsellingFragmentInput[] newArray(int size) {
            return new TAMUpsellingFragmentInput[size];
        }
    };

    @Override
    public String toString() {
        return "TAMUpsellingFragmentInput{" +
                "mSubscriptionCategory='" + mSubscriptionCategory + '\'' +
                ", mSubscriptionName='" + mSubscriptionName + '\'' +
                ", mSubscriptionPrice='" + mSubscriptionPrice + '\'' +
                ", mSubscriptionMaxStreams=" + mSubscriptionMaxStreams +
                ", mUsername='" + mUsername + '\'' +
                ", mJWTToken='" + mJWTToken + '\'' +
                ", mPaymentMethod=" + mPaymentMethod +
                ", mServiceType='" + mServiceType + '\'' +
                ", mServiceCode='" + mServiceCode + '\'' +
                ", mServiceMode='" + mServiceMode + '\'' +
                '}';
    }

    public PaymentMethod.PaymentMethodType getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(PaymentMethod.PaymentMethodType paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public String getServiceCode() {
        return mServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        mServiceCode = serviceCode;
    }

    public String getServiceMode() {
        return mServiceMode;
    }

    public void setServiceMode(String serviceMode) {
        mServiceMode = serviceMode;
    }
}
