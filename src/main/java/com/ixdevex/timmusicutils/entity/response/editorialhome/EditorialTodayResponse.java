package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * "Come ti senti oggi" structure, built by EditorialTodayDeserializer: a title, the hours it is
 * shown in and its playlist groups.
 */
public class EditorialTodayResponse extends TimMusicResponse {

    private String title;

    private String subtitle;

    private Integer fromHour;

    private Integer toHour;

    private List<TodayElement> todayElements;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getFromHour() {
        return fromHour;
    }

    public Integer getToHour() {
        return toHour;
    }

    public List<TodayElement> getTodayElements() {
        return todayElements;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFromHour(Integer fromHour) {
        this.fromHour = fromHour;
    }

    public void setToHour(Integer toHour) {
        this.toHour = toHour;
    }

    /**
     * The list stays null until the first element is added.
     */
    public void addElement(TodayElement todayElement) {
        if (todayElements == null) {
            todayElements = new ArrayList<>();
        }
        todayElements.add(todayElement);
    }
}
