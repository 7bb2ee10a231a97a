package com.ixdevex.timmusicutils.entity.response.album;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Wraps a single Release object answered by the server.
 */
public class ReleaseResponse extends TimMusicResponse {

    private Release release;

    public ReleaseResponse(Release release) {
        this.release = release;
    }

    public Release getRelease() {
        return release;
    }
}
