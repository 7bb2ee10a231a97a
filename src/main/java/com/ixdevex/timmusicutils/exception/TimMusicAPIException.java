package com.ixdevex.timmusicutils.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.ixdevex.networkmanager.error.ErrorResponse;
import com.ixdevex.networkmanager.error.NetworkError;
import com.ixdevex.timmusicutils.entity.response.error.MMError;

/**
 * Exception que se recibe en la app
 * 
 */
public class TimMusicAPIException extends Exception{
	
	private static final int KEY_ERROR_503 = 503;
	private static final int KEY_ERROR_429 = 429;

	private ErrorResponse mResult;
	private NetworkResponse mNetworkResponse;
	private NetworkError mNetworkError;
	
	/**
	 * Constructor
	 * @param result
	 * @param networkResponse
	 * @param networkError
	 */
	public TimMusicAPIException (ErrorResponse result, NetworkResponse networkResponse, NetworkError networkError){
		mResult = result;
		mNetworkResponse = networkResponse;
		mNetworkError = networkError;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Exception#getMessage()
	 */
	@Override
	public String getMessage() {
		//Obtenemos el mensaje de error
		if (mResult != null && mResult instanceof MMError) {
			// An MMError body supplies the description; any other body type, or none, falls
			// through to the base message.
			return ((MMError) mResult).getDescription();
		}else{
			// Neither constructor passes a message to Exception, so this branch yields an empty
			// string and never returns null.
			return (super.getMessage()==null)?"":super.getMessage();
		}
	}
	
	/**
	 * Leaves every field null, so the getters return null and the 503, 429 and timeout checks all
	 * return false.
	 */
	public TimMusicAPIException() {
	}


	/**
	 * Obtenemos el cuerpo de la respuesta a la peticion
	 * @return
	 */
	public ErrorResponse getErrorResponse() {
		return mResult;
	}

	/**
	 * Obtenemos la respuesta de red (tal y como la recibe Volley)
	 * @return
	 */
	public  NetworkError getNetworkError() {
		return mNetworkError;
	}
	

	public NetworkResponse getNetworkResponse() {
		return mNetworkResponse;
	}
	
	public boolean isError503 (){
		return getNetworkResponse() != null && getNetworkResponse().statusCode == KEY_ERROR_503;
	}

	public boolean isError429 (){
		return getNetworkResponse() != null && getNetworkResponse().statusCode == KEY_ERROR_429;
	}

	public boolean isTimeoutError(){

		// Any Throwable from reading the wrapped Volley error is swallowed and reported as not a
		// timeout.
		try{
			return mNetworkError != null && mNetworkError.getVolleyError() != null &&
					mNetworkError.getVolleyError() instanceof TimeoutError;
		}catch (Throwable e){

		}

		return false;

	}

	
}
