package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;

import java.util.List;

/**
 * Home section of banners (hp_section feature_contents or special_banner).
 */
public class CarouselSection implements HomeEditorialSection {

    @Expose
    @SerializedName("banners")
    private List<Banner> banners;

    public CarouselSection(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * The banner pager spans the whole page, like the today section.
     */
    @Override
    public boolean isFullPage() {
        return true;
    }

    @Override
    public boolean isTimUserSection() {
        return false;
    }

    @Override
    public int size() {
        return banners != null ? banners.size() : 0;
    }
}
