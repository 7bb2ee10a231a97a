/*
 * Video entry of the editorial home content, a subclass of EditorialContent. Gson fills it with
 * phone and tablet image URLs, a title and a videoDASH string, each read from the key of the same
 * name.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoEditorial extends EditorialContent {

     @Expose
     @SerializedName("imageUrl")
     private String imageUrl;

    @Expose
    @SerializedName("imageUrl_tablet")
    private String imageUrl_tablet;

     @Expose
     @SerializedName("title")
     private String title;

     /**
      * Stored as the raw string from the "videoDASH" key. Nothing here parses or checks it.
      */
     @Expose
     @SerializedName("videoDASH")
     private String videoDASH;

     public String getImageUrl() {
          return imageUrl;
     }

     public String getTitle() {
          return title;
     }

     public String getVideoDASH() {
          return videoDASH;
     }

     public void setImageUrl(final String imageUrl) {
          this.imageUrl = imageUrl;
     }

     public void setImageUrl_tablet(String imageUrl_tablet) {
          this.imageUrl_tablet = imageUrl_tablet;
     }

     public void setTitle(final String title) {
          this.title = title;
     }

     public void setVideoDASH(final String videoDASH) {
          this.videoDASH = videoDASH;
     }
}
