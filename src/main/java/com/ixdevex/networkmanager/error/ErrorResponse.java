/*
 * Marker type for error payloads, declaring nothing beyond Serializable.
 */
package com.ixdevex.networkmanager.error;

import java.io.Serializable;

public interface ErrorResponse extends Serializable{

}
