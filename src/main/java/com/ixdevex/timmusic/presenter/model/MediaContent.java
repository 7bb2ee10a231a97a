/*
 * Declares what a bindable media row exposes: display text, cover and duration, visibility flags,
 * and handlers for content, share and menu clicks.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

/**
 * Common interface for various types of media content.
 */
public interface MediaContent {

    SpannableString getTitle();
    String getCoverUrl();

    SpannableString getArtist();
    boolean isDisplayImage();

    void onContentClick(View view);

    String getDescription();

    boolean isOffline();
    void onShareClick(View view);

    String getDuration();
    boolean isDisplayDuration();
    boolean isDisplayMenu();
    boolean isCommented();
    void onMenuClick(View view);
}
