/*
 * Deprecated genre entry with a name, gradient colour, featured flag and path, mapped from JSON
 * through Gson annotations; a class with the same simple name lives in the content package, so
 * imports decide which one is used.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Gradient;

import java.io.Serializable;

@Deprecated
public class GenreEditorial implements Serializable {

    private static final long serialVersionUID = 8587646072513044472L;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("gradientColor")
    private Gradient gradientColor;

    /**
     * Primitive, so it reads false when the JSON omits featured and is never null.
     */
    @Expose
    @SerializedName("featured")
    private boolean featured;

    /**
     * Kept as a raw string; nothing here checks its format.
     */
    @Expose
    @SerializedName("genrePath")
    private String genrePath;

    /**
     * The no-arg constructor lets Gson build the object and then fill the fields from JSON.
     */
    public GenreEditorial() {
    }

    @Override
    public String toString() {
        return "GenreEditorial{" +
                "name='" + name + '\'' +
                ", gradientColor=" + gradientColor +
                ", featured=" + featured +
                ", genrePath=" + genrePath +
                '}';
    }

    // getter setter


    public String getGenrePath() {
        return genrePath;
    }

    public Gradient getGradientColor() {
        return gradientColor;
    }

    public String getName() {
        return name;
    }

    public boolean isFeatured() {
        return featured;
    }


    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setGenrePath(String genrePath) {
        this.genrePath = genrePath;
    }

    public void setGradientColor(Gradient gradientColor) {
        this.gradientColor = gradientColor;
    }

    public void setName(String name) {
        this.name = name;
    }
}
