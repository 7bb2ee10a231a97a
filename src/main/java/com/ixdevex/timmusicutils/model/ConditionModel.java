/*
 * Holds one condition's id, mandatory flag, label, acceptance state and text, and carries it
 * between Android components as a Parcelable. The nullable acceptance Boolean is folded into an
 * int so the parcel stores a plain value. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.ixdevex.timmusicutils.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionModel implements Parcelable{
    public static final Parcelable.Creator<ConditionModel> CREATOR = new Parcelable.Creator<ConditionModel>() {
        @Override
        public final ConditionModel createFromParcel(Parcel in) {
            return new ConditionModel(in);
        }
        @Override
        public final ConditionModel[] newArray(int size) {
            return new ConditionModel[size];
        }
    };

    private String id;
    private boolean mandatory;
    private String label;
    private int acceptedStatus; //-1 = unspecified, 0 = false, 1 = true
    private String text;

    public ConditionModel(String id, boolean mandatory, String label, Boolean hasAccepted, String text){
        this.id = id;
        this.mandatory = mandatory;
        this.label = label;
        // For example, null gives -1, Boolean.TRUE gives 1 and Boolean.FALSE gives 0.
        this.acceptedStatus = hasAccepted == null ? -1 : (hasAccepted ? 1 : 0);
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public int getAcceptedStatus() {
        return acceptedStatus;
    }

    public String getText() {
        return text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The boolean is written as one byte, and reading treats any non-zero byte as true.
        dest.writeByte(this.mandatory ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeInt(this.acceptedStatus);
        dest.writeString(this.text);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected ConditionModel(Parcel in) {
        this.id = in.readString();
        this.mandatory = in.readByte() != 0;
        this.label = in.readString();
        this.acceptedStatus = in.readInt();
        this.text = in.readString();
    }
}
