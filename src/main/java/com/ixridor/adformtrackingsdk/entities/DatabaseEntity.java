/*
 * Base for stored records. It carries a row id that travels through a Parcel as one long, and an
 * empty ContentValues that subclasses can replace. Its CREATOR rebuilds only this base type.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class DatabaseEntity implements Parcelable {

    /**
     * -1 stands for a record with no row id.
     */
    protected long _id = -1;

    public DatabaseEntity() {
    }

    public long getId() {
        return _id;
    }

    public ContentValues getContentValues() {
        return new ContentValues();
    }

    /**
     * Reads the long in the same position writeToParcel writes it. Subclasses calling super keep
     * this value first.
     */
    protected DatabaseEntity(Parcel in) {
        this._id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DatabaseEntity> CREATOR = new Creator<DatabaseEntity>() {
        @Override
        public final DatabaseEntity createFromParcel(Parcel source) {
            return new DatabaseEntity(source);
        }

        @Override
        public final DatabaseEntity[] newArray(int size) {
            return new DatabaseEntity[size];
        }
    };

    @Override
    public String toString() {
        return "DatabaseEntity{" +
                "_id=" + _id +
                '}';
    }
}
