/*
 * Bundles three comparators in one class and chooses the comparison by kind. Kind 0 compares
 * SlowMotionData.Segment values, while kinds 1 and 2 compare File values, each by delegating to a
 * static library method.
 */
package app.sort;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int kind;

    public static final SortComparator SEGMENT_ORDER = new SortComparator(0);

    public static final SortComparator MOST_RECENT_FIRST = new SortComparator(1);

    public static final SortComparator OLDEST_FIRST = new SortComparator(2);

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        // Kind 0 calls Segment.a, kind 1 calls CrashlyticsReportPersistence.c, and every other
        // kind calls its a. The raw Comparator casts at compare time, so sorting the wrong element
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            case 1:
                return CrashlyticsReportPersistence.c((File) o, (File) o2);
            default:
                return CrashlyticsReportPersistence.a((File) o, (File) o2);
        }
    }
}
