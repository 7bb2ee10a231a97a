package com.ixdevex.playerlogic.data;

/**
 * The Enum Radio seed type. ARTIST seed; RELEASE seed; SONG seed
 */
public enum RadioSeedType {

	/**
	 * The constant names are sent as text through name(); renaming one changes the value on the
	 * wire.
	 */
	song, artist, release
}
