/*
 * Extends MultiDeviceResponse with a message string read from the JSON key "message"; this class
 * has no setter for it.
 */
package com.ixdevex.timmusicutils.entity.response.multidevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusDeviceResponse extends MultiDeviceResponse{

	@SerializedName("message")
	@Expose
	private String message;

	/**
	 *
	 * @return
	 * 		The message
	 */
	public String getMessage() {
		return message;
	}
}
