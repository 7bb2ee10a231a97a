/*
 * Carries no data. It reports isTimUserSection true, isFullPage false and size 0, and toString
 * returns the fixed text MyMusicSection{}.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

public class MyMusicSection implements HomeEditorialSection {

    private static final long serialVersionUID = 2943915933232201636L;

    @Override
    public boolean isFullPage() {
        return false;
    }

    @Override
    public boolean isTimUserSection() {
        return true;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "MyMusicSection{}";
    }
}
