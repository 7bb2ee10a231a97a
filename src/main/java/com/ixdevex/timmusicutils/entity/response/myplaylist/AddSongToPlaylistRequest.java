package com.ixdevex.timmusicutils.entity.response.myplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the /entry (one song, articleId) and /entries (many songs, articleIds) calls of
 * /v2/api/myPlaylist/{id}. The unset field is left out.
 */
public class AddSongToPlaylistRequest implements Serializable {

    @Expose
    @SerializedName("articleId")
    private Integer articleId;

    @Expose
    @SerializedName("articleIds")
    private int[] articleIds;

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public void setArticleIds(int[] articleIds) {
        this.articleIds = articleIds;
    }
}
