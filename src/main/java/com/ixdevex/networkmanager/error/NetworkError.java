/*
 * Volley error that can carry a parsed ErrorResponse, the NetworkResponse behind the failure and
 * two header values, each attached through a setter after construction. The status getters read
 * the attached response, so they report no status until setNetworkResponse has been called.
 * getErrorDescription turns that status, or else the cause, into text.
 */
package com.ixdevex.networkmanager.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.ixdevex.networkmanager.utils.HttpStatus;

public class NetworkError extends VolleyError {

    private ErrorResponse mErrorResponse;
    public VolleyError mVolleyError;

    /**
     * Internal association with the network response so we can explore details of an error.
     */
    private NetworkResponse mNetworkResponse;
    private String mHeadXUUID;
    private String mHeadXCorrelationID;

    /**
     * Passes volleyError to Volley as the cause and also keeps it in mVolleyError; the Throwable
     * constructor below leaves that field null.
     */
    public NetworkError(String message, VolleyError volleyError){
        super(message,volleyError);
        mVolleyError = volleyError;
    }

    /**
     * With a response attached, returns HttpStatus.getStatusText for its code; without one it
     * falls back to the cause's toString, and returns null when there is no cause either.
     */
    public String getErrorDescription() {
        Integer status = getHttpStatusCode();
        String formatErrorDescription = status != null ? HttpStatus.getStatusText(status) : null;
        if(status == null) {
            formatErrorDescription = getCause() != null ? getCause().toString() : null;
        }
        return formatErrorDescription;
    }

    @Override
    public String toString() {
        return "TimMusicError{" +
                "errorResponse=" + mErrorResponse +
                '}';
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    public ErrorResponse getErrorResponse() {
        return mErrorResponse;
    }

    public String getHeadXCorrelationID() {
        return mHeadXCorrelationID;
    }
    public String getHeadXUUID() {
        return mHeadXUUID;
    }

    /**
     * Three views of one code: for status 503 these give 503, 503 and "503"; with no response
     * attached they give null, 0 and null.
     */
    public Integer getHttpStatusCode() {
        return mNetworkResponse != null ? mNetworkResponse.statusCode : null;
    }
    public int getHttpStatusCodeAsInt() {
        return mNetworkResponse != null ? mNetworkResponse.statusCode : 0;
    }
    public String getHttpStatusCodeString() {
        return mNetworkResponse != null ? String.valueOf(mNetworkResponse.statusCode) : null;
    }
    public NetworkResponse getNetworkResponse() {
        return mNetworkResponse;
    }
    public VolleyError getVolleyError(){
        return mVolleyError;
    }


    public void setErrorResponse(ErrorResponse mErrorResponse) {
        this.mErrorResponse = mErrorResponse;
    }

    public void setHeadXCorrelationID(String mHeadXCorrelationID) {
        this.mHeadXCorrelationID = mHeadXCorrelationID;
    }

    public void setHeadXUUID(String mHeadXUUID) {
        this.mHeadXUUID = mHeadXUUID;
    }

    public void setNetworkResponse(NetworkResponse mNetworkResponse) {
        this.mNetworkResponse = mNetworkResponse;
    }


}
