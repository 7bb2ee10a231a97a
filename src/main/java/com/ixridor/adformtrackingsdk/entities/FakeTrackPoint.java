/*
 * A TrackPoint whose section name always follows its TrackType. setType sets both, and the public
 * setSectionName ignores its argument. A new instance starts with id -1 and type UNDEFINED. The id
 * is kept as a decimal string, and clone needs it to parse back to a long.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.adformtrackingsdk.TrackPoint;

import java.io.Serializable;

public class FakeTrackPoint extends TrackPoint implements Parcelable, Serializable, Cloneable {

    public static final int NO_ID = -1;

    public FakeTrackPoint() {
        super(NO_ID);
        setType(TrackType.UNDEFINED);
    }

    public void setTrackPointId(long trackPointId) {
        // The value is stored as text: 42 becomes "42".
        this.trackPointId = String.valueOf(trackPointId);
    }

    @Override
    public void setSectionName(String sectionName) {
        // prevent custom names for section
    }

    @Override
    public void setType(TrackType type) {
        super.setType(type);
        // Calls the parent's setter directly, because this class's override ignores its input.
        super.setSectionName(type.sectionNameByType());
    }

    @Override
    public FakeTrackPoint clone() throws CloneNotSupportedException {
        try {
            // The id must parse as a long. Any value stored through setTrackPointId(long),
            // such as 3000000000, is kept as is.
            long id = Long.parseLong(trackPointId);
            // The copy starts from the default id and type, and the fields are then copied over
            // it.
            FakeTrackPoint trackPoint = new FakeTrackPoint();
            trackPoint.setTrackPointId(id);
            trackPoint.setAppName(getAppName());
            trackPoint.setParametersName(getParametersName());
            // This call has no effect, because the override ignores it. The section comes from
            // setType on the next line but one.
            trackPoint.setSectionName(getSectionName());
            trackPoint.setOrder(getOrder());
            // Rebuilds the type from its value through parseType. setType also resets the section
            // name to match.
            trackPoint.setType(TrackPoint.TrackType.parseType(getType().getValue()));
            return trackPoint;
        } catch (NumberFormatException ignored) {
            // A non-numeric id, such as "abc", raises NumberFormatException, which is reported as
            // CloneNotSupportedException.
            throw new CloneNotSupportedException("Error parsing track point id");
        }
    }

    /**
     * Delegates fully to TrackPoint's Parcel reading.
     */
    protected FakeTrackPoint(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FakeTrackPoint> CREATOR = new Creator<FakeTrackPoint>() {
        @Override
        public final FakeTrackPoint createFromParcel(Parcel source) {
            return new FakeTrackPoint(source);
        }

        @Override
        public final FakeTrackPoint[] newArray(int size) {
            return new FakeTrackPoint[size];
        }
    };
}
