/*
 * Base for response objects that keeps the HTTP status code and two header values next to the
 * parsed body; subclasses add the body fields.
 */
package com.ixdevex.timmusicutils.entity.response;

import java.io.Serializable;

public class TimMusicResponse implements Serializable {
    /**
     * Header names kept as constants so every caller reads these headers with the same spelling.
     */
    public static final String HEADER_CORRELATION_ID = "X-MM-CORRELATION-ID";
    public static final String HEADER_UU_ID = "X-MM-UUID";
    private String headXCorrelationID;
    private String headXUUID;
    private int httpStatusCode;

    public String getHeadXCorrelationID() {
        return this.headXCorrelationID;
    }

    public String getHeadXUUID() {
        return this.headXUUID;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    /**
     * Decimal text of the status, e.g. 404 gives "404"; a code that was never set gives "0".
     */
    public String getHttpStatusCodeString() {
        return String.valueOf(this.httpStatusCode);
    }

    public void setHeadXCorrelationID(String headXCorrelationID) {
        this.headXCorrelationID = headXCorrelationID;
    }

    public void setHeadXUUID(String headXUUID) {
        this.headXUUID = headXUUID;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
