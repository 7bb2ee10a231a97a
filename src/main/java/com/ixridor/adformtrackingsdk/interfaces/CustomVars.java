/*
 * Read-only accessors for an event's name, log time and getUi value, used by the sending code.
 */
package com.ixridor.adformtrackingsdk.interfaces;

public interface CustomVars {

	public String getEventName();
	
	public long getLogTime();
	
	public String getUi();
}
