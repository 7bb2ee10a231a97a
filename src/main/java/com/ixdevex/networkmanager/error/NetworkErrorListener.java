package com.ixdevex.networkmanager.error;

/**
 * Error callback stored by NetworkRequest. It receives a NetworkError, not a plain VolleyError.
 */
public interface NetworkErrorListener{

    /**
     * Callback method invoked when an error has occurred.
     */
    public void onErrorResponse(NetworkError volleyError);
    

}
