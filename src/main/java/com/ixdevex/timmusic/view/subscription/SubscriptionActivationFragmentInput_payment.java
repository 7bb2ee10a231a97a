/*
 * Describes one payment option for a subscription: its PaymentMethodType, a service code, type and
 * mode, a subscription type id and a stream category. It is Parcelable so it can travel inside
 * SubscriptionActivationFragmentInput's payment list. writeToParcel and the Parcel constructor
 * mirror each other field by field.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;

public class SubscriptionActivationFragmentInput_payment implements Parcelable {

    /**
     * May be null; it is parceled as its ordinal, with -1 standing for null.
     */
    private PaymentMethod.PaymentMethodType mPaymentMethod;
    private String mServiceCode;
    private String mServiceType;
    private String mServiceMode;
    private int subscriptionTypeID;
    private String streamCategory;


    @Override
    public String toString() {
        return "SubscriptionActivationFragmentInput_payment{" +
                "mPaymentMethod=" + mPaymentMethod +
                ", mServiceCode='" + mServiceCode + '\'' +
                ", mServiceType='" + mServiceType + '\'' +
                ", mServiceMode='" + mServiceMode + '\'' +
                ", subscriptionTypeID=" + subscriptionTypeID +
                ", streamCategory='" + streamCategory + '\'' +
                '}';
    }


    public SubscriptionActivationFragmentInput_payment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum by ordinal, so the third constant is written as 2 and a null method as
        // -1. The reader maps the number back through values(), so the enum's constant order must
        // be the same when writing and reading.
        dest.writeInt(this.mPaymentMethod == null ? -1 : this.mPaymentMethod.ordinal());
        // The remaining fields are written in the order the Parcel constructor reads them; keep
        // the two in step.
        dest.writeString(this.mServiceCode);
        dest.writeString(this.mServiceType);
        dest.writeString(this.mServiceMode);
        dest.writeInt(this.subscriptionTypeID);
        dest.writeString(this.streamCategory);
    }

    public SubscriptionActivationFragmentInput_payment(Parcel in) {
        int tmpMPaymentMethod = in.readInt();
        // Indexes values(), so a stored 2 becomes the third constant; any number outside the
        // array's range other than -1 throws ArrayIndexOutOfBoundsException.
        this.mPaymentMethod = tmpMPaymentMethod == -1 ? null : PaymentMethod.PaymentMethodType.values()[tmpMPaymentMethod];
        this.mServiceCode = in.readString();
        this.mServiceType = in.readString();
        this.mServiceMode = in.readString();
        this.subscriptionTypeID = in.readInt();
        this.streamCategory = in.readString();
    }

    /**
     * Lets createTypedArrayList in SubscriptionActivationFragmentInput rebuild each element of the
     * payment list.
     */
    public static final Creator<SubscriptionActivationFragmentInput_payment> CREATOR = new Creator<SubscriptionActivationFragmentInput_payment>() {
        @Override
        public SubscriptionActivationFragmentInput_payment createFromParcel(Parcel source) {
            return new SubscriptionActivationFragmentInput_payment(source);
        }

        @Override
        public SubscriptionActivationFragmentInput_payment[] newArray(int size) {
            return new SubscriptionActivationFragmentInput_payment[size];
        }
    };

    public PaymentMethod.PaymentMethodType getPaymentMethod() {
        return mPaymentMethod;
    }

    public String getServiceMode() {
        return mServiceMode;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public String getServiceCode() {
        return mServiceCode;
    }

    public void setPaymentMethod(PaymentMethod.PaymentMethodType paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public void setServiceMode(String serviceMode) {
        mServiceMode = serviceMode;
    }

    public void setServiceCode(String serviceCode) {
        mServiceCode = serviceCode;
    }

    public int getSubscriptionTypeID() {
        return subscriptionTypeID;
    }

    public void setSubscriptionTypeID(int subscriptionTypeID) {
        this.subscriptionTypeID = subscriptionTypeID;
    }

    public String getStreamCategory() {
        return streamCategory;
    }

    public void setStreamCategory(String streamCategory) {
        this.streamCategory = streamCategory;
    }
}
