package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import java.io.Serializable;

/**
 * Gradient colour of the deprecated editorialhome.GenreEditorial; no member of it is read.
 */
public class Gradient implements Serializable {
}
