package com.ixdevex.timmusicutils.entity.response.empty;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Result of a call whose body is not read: only the HTTP status is kept.
 */
public class OperationResponse extends TimMusicResponse {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
