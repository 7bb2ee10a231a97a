/*
 * Adds no fields, so the reply carries only what TimMusicResponse declares.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class SetConditionResponse extends TimMusicResponse {
}
