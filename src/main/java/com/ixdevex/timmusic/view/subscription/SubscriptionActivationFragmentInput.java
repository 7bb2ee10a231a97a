/*
 * Carries the chosen subscription between screens as a Parcelable: its title, description, price,
 * category, stream limit, an mFBFutureProfile string and its list of payment options. It is filled
 * through setters, passed in fragment arguments and rebuilt from a Parcel by CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubscriptionActivationFragmentInput implements Parcelable {

    private String mTitle;
    private String mDescription;
    private String mPrice;
    private String mCategory;
    private int mMaxStream;
    private String mFBFutureProfile;
    /**
     * Each element is parceled by its own CREATOR; the list may be null.
     */
    private ArrayList<SubscriptionActivationFragmentInput_payment> mPaymentList;

    @Override
    public String toString() {
        // Prints every field, including the payment list through each element's toString.
        return "SubscriptionActivationFragmentInput{" +
                "mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPrice='" + mPrice + '\'' +
                ", mCategory='" + mCategory + '\'' +
                ", mMaxStream=" + mMaxStream +
                ", mFBFutureProfile='" + mFBFutureProfile + '\'' +
                ", mPaymentList=" + mPaymentList +
                '}';
    }

    public SubscriptionActivationFragmentInput() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; adding, removing or
        // reordering a field on only one side shifts every later value and corrupts the read.
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeString(this.mPrice);
        dest.writeString(this.mCategory);
        dest.writeInt(this.mMaxStream);
        dest.writeString(this.mFBFutureProfile);
        // writeTypedList records a null list as null, and createTypedArrayList then returns null,
        // so a null list survives the round trip.
        dest.writeTypedList(this.mPaymentList);
    }

    public SubscriptionActivationFragmentInput(Parcel in) {
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mPrice = in.readString();
        this.mCategory = in.readString();
        this.mMaxStream = in.readInt();
        this.mFBFutureProfile = in.readString();
        this.mPaymentList = in.createTypedArrayList(SubscriptionActivationFragmentInput_payment.CREATOR);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild the object, for example when fragment
     * arguments are restored.
     */
    public static final Parcelable.Creator<SubscriptionActivationFragmentInput> CREATOR = new Parcelable.Creator<SubscriptionActivationFragmentInput>() {
        @Override
        public SubscriptionActivationFragmentInput createFromParcel(Parcel source) {
            return new SubscriptionActivationFragmentInput(source);
        }

        @Override
        public SubscriptionActivationFragmentInput[] newArray(int size) {
            return new SubscriptionActivationFragmentInput[size];
        }
    };

    public String getCategory() {
        return mCategory;
    }

    public int getMaxStream() {
        return mMaxStream;
    }

    public void setPaymentList(ArrayList<SubscriptionActivationFragmentInput_payment> paymentList) {
        mPaymentList = paymentList;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setFBFutureProfile(String FBFutureProfile) {
        mFBFutureProfile = FBFutureProfile;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMaxStream(int maxStream) {
        mMaxStream = maxStream;
    }

    public String getFBFutureProfile() {
        return mFBFutureProfile;
    }

    public ArrayList<SubscriptionActivationFragmentInput_payment> getPaymentList() {
        return mPaymentList;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getTitle() {
        return mTitle;
    }

}
