/*
 * Realm-persisted usage report holding a type, ticket, usage durations, an offline flag, source,
 * trigger and a full-length-token flag. Lombok supplies some accessors and the rest are written
 * out by hand.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

public class Report extends RealmObject {
    private long timestamp;
    @Setter
    private String type;
    @Setter
    private String ticket;
    @Setter
    private int usageDuration;
    @Getter
    @Setter
    private int maxUsageDuration;
    @Getter
    @Setter
    private Boolean offline;
    @Getter
    @Setter
    private String source;
    @Setter
    private String trigger;
    @Setter
    private boolean useFullLengthToken;

    public Report() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getTicket() {
        return ticket;
    }

    public int getUsageDuration() {
        return usageDuration;
    }

    /**
     * Returns false, never null, when offline was never set. toString prints the raw field, so a
     * report can show offline=null there yet read false here.
     */
    public Boolean getOffline() {
        return offline != null && offline;
    }

    public String getTrigger() {
        return trigger;
    }

    public boolean isUseFullLengthToken() {
        return useFullLengthToken;
    }

    @Override
    public String toString() {
        return "Report{" +
                "timestamp=" + timestamp +
                ", type='" + type + '\'' +
                ", ticket='" + ticket + '\'' +
                ", usageDuration=" + usageDuration +
                ", maxUsageDuration=" + maxUsageDuration +
                ", offline=" + offline +
                ", source=" + source +
                ", trigger=" + trigger +
                ", useFullLengthToken=" + useFullLengthToken +
                '}';
    }
}
