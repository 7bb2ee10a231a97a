/*
 * Content-free progress row of the same shape as the header/footer placeholder. All getters return
 * null or false and the handlers are empty, and only its own fixed type value, reused as the id,
 * sets it apart.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public class ProgressModel extends ContentViewModel {
    @Override
    public SpannableString getTitle() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getId() {
        // Because the id comes from the constant type, every ProgressModel reports the same id.
        return "" + getType();
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isDisplayImage() {
        return false;
    }

    @Override
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void onContentClick(View view) {
    }

    @Override
    public void onShareClick(View view) {
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void onMenuClick(View view) {

    }
}
