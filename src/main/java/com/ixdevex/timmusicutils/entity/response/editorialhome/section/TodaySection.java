/*
 * Holds the TodayData entries read from the "todayDataList" key, and size() counts them with a
 * null guard.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.TodayData;

import java.util.List;

public class TodaySection implements HomeEditorialSection {

    private static final long serialVersionUID = 2943915933232201636L;

    @Expose
    @SerializedName("todayDataList")
    private List<TodayData> todayDataList;

    /**
     * Stores the given list directly. The no-argument constructor leaves it null until Gson or the
     * setter fills it.
     */
    public TodaySection(List<TodayData> todayDataList) {
        this.todayDataList = todayDataList;
    }

    public TodaySection() {
    }

    public List<TodayData> getTodayDataList() {
        return todayDataList;
    }

    @Override
    public boolean isFullPage() {
        // Fixed at true whatever the list holds, while isTimUserSection stays false.
        return true;
    }

    @Override
    public boolean isTimUserSection() {
        return false;
    }

    public void setTodayDataList(List<TodayData> todayDataList) {
        this.todayDataList = todayDataList;
    }

    @Override
    public int size() {
        // A missing list gives 0, and three TodayData entries give 3.
        return todayDataList != null ? todayDataList.size() : 0;
    }

    @Override
    public String toString() {
        // Fixed text, so the entries are not printed.
        return "TodaySection{}";
    }
}
