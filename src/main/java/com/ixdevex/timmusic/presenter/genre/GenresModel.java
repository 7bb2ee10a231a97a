/*
 * Adapts a genre into a ContentViewModel list item that supplies title, icon and cover URL for
 * binding and opens the genre page on click. An editorial genre is first copied into a Genre, so
 * both constructors feed the same getters. A boolean resource, read once in each constructor,
 * decides between the phone and tablet image URLs. The remaining ContentViewModel members return
 * fixed values or do nothing.
 */
package com.ixdevex.timmusic.presenter.genre;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.genre.GenresView;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.GenreEditorial;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;

public class GenresModel extends ContentViewModel {

    private Genre item;
    private GenresView genresView;
    private boolean isSmartphone;
    private AdobeReportingUtils.TrackingContext mTrackingContext;
    private TrackingHeader mTrackingHeader;

    /**
     * item must be non-null, since convertToGenre reads its title, icon, both image URLs and full
     * path directly.
     */
    public GenresModel(GenresView genresView, GenreEditorial item, AdobeReportingUtils.TrackingContext context, TrackingHeader header) {
        this.item = convertToGenre(item);
        this.genresView = genresView;
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
        this.mTrackingContext = context;
        this.mTrackingHeader = header;
    }

    private static Genre convertToGenre(GenreEditorial item){
        Genre genre = new Genre();
        genre.setTitle(item.getTitle());
        genre.setIcon(item.getIcon());
        genre.setImageUrl(item.getImageUrl());
        genre.setImageTabletUrl(item.getImageTabletUrl());
        genre.setFullpath(item.getFullpath());
        return genre;
    }

    /**
     * Leaves the tracking context and header unset, so a later onContentClick passes null for
     * both.
     */
    public GenresModel(GenresView genresView, Genre item) {
        this.item = item;
        this.genresView = genresView;
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
    }

    @Override
    public boolean isDisplayImage() {
        return true;
    }

    @Bindable
    @Override
    public String getIcon() {
        String url = null;

        // Gives null when there is no item or no icon; otherwise the icon goes through
        // Utils.getImageUrl.
        if(item != null && item.getIcon()!=null)
            url = Utils.getImageUrl(item.getIcon());

        return url;
    }

    @Override
    public void onMenuClick(View v) {

    }

    @Override
    public void onShareClick(View v) {

    }

    @Override
    public boolean isDisplayDuration() {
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
    public String getId() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Bindable
    @Override
    public SpannableString getTitle() {
        // Falls back to an empty string, so the SpannableString is never built from a null title.
        return new SpannableString(item != null && item.getTitle() != null ? item.getTitle() : "");
    }

    @Bindable
    @Override
    public String getCoverUrl() {
        String url = null;
        if (item != null) {
            // Example: on a tablet with a null tablet URL, url stays null and null is returned;
            // the phone image is not used as a fallback.
            if (isSmartphone) {
                url = item.getImageUrl();
            } else {
                url = item.getImageTabletUrl();
            }
        }
        return url != null ? Utils.getImageUrl(url) : null;
    }

    @Override
    public void onContentClick(View v) {
        // Passes the title text, which is empty when missing, and the genre's full path; item must
        // be non-null here.
        genresView.openGenres(getTitle().toString(), item.getFullpath(), mTrackingContext, mTrackingHeader);
    }

    @Override
    public String toString() {
        return "GenresModel{" +
                "item=" + item +
                ", genresView=" + genresView +
                '}';
    }

    @Override
    public boolean isOffline() {
        return false;
    }
}
