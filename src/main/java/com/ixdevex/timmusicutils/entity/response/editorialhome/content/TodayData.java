/*
 * Holds one entry of the "today" JSON data: a title, an hour range from fromHour to toHour, a
 * path, and phone and tablet image URLs. Gson fills it through the no-argument constructor. It is
 * Serializable, and the explicit serialVersionUID keeps its stream identifier fixed instead of
 * letting Java compute one from the class shape.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodayData implements Serializable {

    private static final long serialVersionUID = 343155282626345688L;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Both hour bounds are boxed Integers, so either stays null when its key is absent. Check for
     * null before comparing or unboxing them.
     */
    @Expose
    @SerializedName("fromHour")
    private Integer fromHour;

    @Expose
    @SerializedName("toHour")
    private Integer toHour;

    @Expose
    @SerializedName("path")
    private String path;

    /**
     * The JSON uses the snake_case keys "image_url" and "image_url_tablet", which map onto these
     * camelCase fields.
     */
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("image_url_tablet")
    private String imageurlTablet;

    public TodayData() {
    }

    public TodayData(String title, Integer fromHour, Integer toHour, String path, String imageUrl, String imageurlTablet) {
        this.title = title;
        this.fromHour = fromHour;
        this.toHour = toHour;
        this.path = path;
        this.imageUrl = imageUrl;
        this.imageurlTablet = imageurlTablet;
    }

    @Override
    public String toString() {
        // Produces, for example, TodayData{title='Morning', fromHour=6, toHour=12, path='p',
        // imageUrl='u'}.
        final StringBuilder sb = new StringBuilder("TodayData{");
        sb.append("title='").append(title).append('\'');
        sb.append(", fromHour=").append(fromHour);
        sb.append(", toHour=").append(toHour);
        sb.append(", path='").append(path).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public Integer getFromHour() {
        return fromHour;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageurlTablet() {
        return imageurlTablet;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public Integer getToHour() {
        return toHour;
    }

    public void setFromHour(Integer fromHour) {
        this.fromHour = fromHour;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToHour(Integer toHour) {
        this.toHour = toHour;
    }
}
