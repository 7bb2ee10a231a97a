/*
 * Holds one usage report as eight flat values that Gson writes into a JSON object, each field
 * under the key given in its @SerializedName. The constructor fills every field at once through
 * the setters. The getters and setters then read or change single values, and toString gives a
 * one-line form for logging.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportRequest implements Serializable {

    /**
     * Fixed serialisation id: instances serialised under a different value fail to deserialise
     * into this class.
     */
    private static final long serialVersionUID = -6549135195189233688L;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("realm")
    @Expose
    private String realm;

    @SerializedName("trigger")
    @Expose
    private String trigger;

    /**
     * usageDuration and maxUsageDuration are primitive ints. They start at 0 and are always
     * written, never left out the way a null field would be.
     */
    @SerializedName("usageDuration")
    @Expose
    private int usageDuration;

    @SerializedName("maxUsageDuration")
    @Expose
    private int maxUsageDuration;

    @SerializedName("offline")
    @Expose
    private boolean offline;

    /**
     * The parameter maxDuration is stored in maxUsageDuration and serialised under the key
     * "maxUsageDuration". Arguments pass through the setters in an order unrelated to the
     * parameter list, which has no effect because each setter only assigns its own field.
     */
    public ReportRequest(String type, String date, String source, String realm, String trigger, int usageDuration, int maxDuration, boolean offline){
        this.setDate(date);
        this.setMaxUsageDuration(maxDuration);
        this.setOffline(offline);
        this.setRealm(realm);
        this.setSource(source);
        this.setTrigger(trigger);
        this.setType(type);
        this.setUsageDuration(usageDuration);
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the numbers and the flag are not. For
        // example, type "play" and usageDuration 30 give type='play', usageDuration=30. A null
        // string prints as 'null'.
        final StringBuilder sb = new StringBuilder("ReportRequest{");
        sb.append("type='").append(type).append('\'');
        sb.append(", date='").append(date).append('\'');
        sb.append(", source='").append(source).append('\'');
        sb.append(", realm='").append(realm).append('\'');
        sb.append(", trigger='").append(trigger).append('\'');
        sb.append(", usageDuration=").append(usageDuration);
        sb.append(", maxUsageDuration=").append(maxUsageDuration);

        sb.append(", offline=").append(offline);
        sb.append('}');
        return sb.toString();
    }


    public String getDate() {
        return date;
    }

    public int getMaxUsageDuration() {
        return maxUsageDuration;
    }

    public String getRealm() {
        return realm;
    }

    public String getSource() {
        return source;
    }

    public String getTrigger() {
        return trigger;
    }

    public String getType() {
        return type;
    }

    public int getUsageDuration() {
        return usageDuration;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMaxUsageDuration(int maxUsageDuration) {
        this.maxUsageDuration = maxUsageDuration;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsageDuration(int usageDuration) {
        this.usageDuration = usageDuration;
    }
}
