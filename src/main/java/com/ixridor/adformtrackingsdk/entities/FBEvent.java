/*
 * One logged event: name, whole-number value, log time, an app label and a parameter map. The
 * class also has static methods that persist a whole list of events to one private app file
 * through Java serialization. restoreInfo reads the file once, deletes it and marks the class
 * loaded. saveInfo writes only after notifyChanged(true) has flagged a change, then clears the
 * loaded mark. Both static flags are read and changed under staticLock.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.adformtrackingsdk.interfaces.CustomParams;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FBEvent extends DatabaseEntity implements Parcelable, CustomParams, CustomVars, Serializable, Cloneable {

    private static final String PERSISTED_INFO_FILENAME = "AdformTrackingSdk.fb_events";

    private static final Object staticLock = new Object();
    /**
     * hasChanges gates whether saveInfo writes. isLoaded gates whether restoreInfo reads.
     */
    private static boolean hasChanges = false;
    private static boolean isLoaded = false;

    protected String eventName;
    /**
     * The constructor truncates the Double: 12.9 becomes 12, and -3.7 becomes -3. A null value
     * leaves 0.
     */
    protected int valueToSum;
    protected long logTime;
    protected String ui;
    protected HashMap<String, Object> parameters;

    public FBEvent(String eventName, Double valueToSum, long logTime, String ui, HashMap<String, Object> stringObjectHashMap) {
        this.eventName = eventName;
        if (valueToSum != null) {
            this.valueToSum = valueToSum.intValue();
        }
        this.logTime = logTime;
        this.ui = ui;
        this.parameters = stringObjectHashMap;
    }

    /**
     * Only the inherited id goes into the Parcel. The Parcel constructor restores just that id and
     * leaves the event fields at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FBEvent(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBEvent> CREATOR = new Creator<FBEvent>() {
        @Override
        public final FBEvent createFromParcel(Parcel source) {
            return new FBEvent(source);
        }

        @Override
        public final FBEvent[] newArray(int size) {
            return new FBEvent[size];
        }
    };

    public static void notifyChanged(boolean hasChanges) {
        synchronized (staticLock) {
            FBEvent.hasChanges = hasChanges;
        }
    }

    @SuppressWarnings("unchecked")
    public static void restoreInfo(Context context, List<FBEvent> storage) {
        if (context != null && storage != null) {
            List<FBEvent> list = null;
            synchronized (staticLock) {
                if (!isLoaded) {
                    ObjectInputStream in = null;
                    // A missing file ends the read with no list, so storage ends up empty.
                    try {
                        in = new ObjectInputStream(context.openFileInput(PERSISTED_INFO_FILENAME));
                        // saveInfo writes a plain ArrayList, which is the type this cast expects.
                        list = (ArrayList<FBEvent>) in.readObject();
                    } catch (FileNotFoundException ignored) {
                    } catch (Exception e) {
                        Utils.d("Got unexpected exception: " + e.toString());
                    } finally {
                        Utils.closeQuietly(in);
                        // Deleting the file and setting the flags in finally runs on success and
                        // failure alike. An unreadable file is therefore dropped and not read
                        // again.
                        context.deleteFile(PERSISTED_INFO_FILENAME);
                        isLoaded = true;
                        hasChanges = false;
                    }
                }
            }
            // If the class was already loaded or the read failed, list stays null and storage is
            // emptied. Callers therefore check isLoaded first, as DatabaseStorage.restore does.
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<FBEvent>());
            }
            // Clearing and then adding replaces the caller's contents and does not merge with
            // them.
            storage.clear();
            storage.addAll(list);
        }
    }

    public static void saveInfo(Context context, List<FBEvent> storage) {
        if (context != null && storage != null) {
            synchronized (staticLock) {
                // Without a flagged change, nothing is written.
                if (hasChanges) {
                    ObjectOutputStream out = null;
                    try {
                        // MODE_PRIVATE replaces any existing file.
                        out = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput(PERSISTED_INFO_FILENAME, Context.MODE_PRIVATE)));
                        // Serializing a plain ArrayList copy means the file never holds the
                        // caller's wrapper type, which would fail the ArrayList cast in
                        // restoreInfo.
                        List<FBEvent> copy = new ArrayList<>(storage);
                        out.writeObject(copy);
                        // The flag clears only after a successful write, so a failed write is
                        // tried again at the next save.
                        hasChanges = false;
                    } catch (Exception e) {
                        Utils.d("Got unexpected exception: " + e.toString());
                    } finally {
                        // Clearing the loaded mark lets the next restoreInfo read the file that
                        // was just written.
                        isLoaded = false;
                        Utils.closeQuietly(out);
                    }
                }
            }
        }
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public long getLogTime() {
        return logTime;
    }

    @Override
    public String getUi() {
        return ui;
    }

    public int getValueToSum() {
        return valueToSum;
    }

    @Override
    public HashMap<String, Object> getParams() {
        return parameters;
    }

    public static boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public String toString() {
        return "FBEvent{" +
                "eventName='" + eventName + '\'' +
                ", valueToSum=" + valueToSum +
                ", logTime=" + logTime +
                ", ui='" + ui + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
