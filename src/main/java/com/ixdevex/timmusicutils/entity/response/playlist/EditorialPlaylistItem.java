package com.ixdevex.timmusicutils.entity.response.playlist;

import java.io.Serializable;

/**
 * Element of the unused EditorialPlaylistResponse; no member of it is read.
 */
public class EditorialPlaylistItem implements Serializable {
}
