/*
 * Adapts a single "momenti" entry to the content row contract, so it can be bound like other
 * content items and opens the detail screen on click. An editorial entry is first copied into a
 * plain Momenti, and the getters then derive the bound values from it: image paths go through
 * Utils.getImageUrl, the cover is chosen by device type, and a missing title becomes empty text.
 * Duration, menu and offline flags are fixed off, and the menu and share clicks do nothing.
 */
package com.ixdevex.timmusic.presenter.momenti;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.momenti.MomentiView;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Momenti;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.MomentiEditorial;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;

public class MomentiModel extends ContentViewModel {
    private Momenti item;
    private MomentiView momentiView;
    private boolean isSmartphone;
    private AdobeReportingUtils.TrackingContext mTrackingContext;
    private TrackingHeader mTrackingHeader;

    /**
     * Used for editorial entries; this is the only constructor that keeps the tracking context and
     * header passed to the detail request.
     */
    public MomentiModel(MomentiView momentiView, MomentiEditorial momenti, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader){
        this.item = convertToMomenti(momenti);
        this.momentiView = momentiView;
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
        this.mTrackingContext = trackingContext;
        this.mTrackingHeader = trackingHeader;
    }

    /**
     * Builds from an existing Momenti; the tracking context and header stay null, and null is what
     * onContentClick forwards.
     */
    public MomentiModel(MomentiView momentiView, Momenti item){
        this.item = item;
        this.momentiView = momentiView;
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
    }

    /**
     * Copies title, icon, both cover URLs and the full path; no other field of the editorial entry
     * reaches the model.
     */
    private static Momenti convertToMomenti(MomentiEditorial momentiEditorial){
        Momenti momenti = new Momenti();
        momenti.setTitle(momentiEditorial.getTitle());
        momenti.setIcon(momentiEditorial.getIcon());
        momenti.setCoverUrl(momentiEditorial.getCoverUrl());
        momenti.setCoverTabletUrl(momentiEditorial.getCoverTabletUrl());
        momenti.setFullpath(momentiEditorial.getFullpath());
        return momenti;
    }

    @Override
    public String getDescription() {return null;}

    @Override
    @Bindable
    public String getIcon() {
        // Null when there is no item or no icon; otherwise the raw icon value is turned into a
        // full image URL.
        return item!=null && item.getIcon()!=null? Utils.getImageUrl(item.getIcon()):null;
    }

    @Override
    public String getId() {return null;}

    @Override
    @Bindable
    public SpannableString getTitle() {
        // Never null: a missing item or title gives an empty SpannableString.
        return new SpannableString(item!=null && item.getTitle()!=null? item.getTitle():"");
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    @Bindable
    public String getCoverUrl() {
        // The phone cover on smartphones, the tablet cover otherwise; when the chosen one is null,
        // the result is null even if the other cover exists.
        String coverUrl = item!=null? (isSmartphone? item.getCoverUrl() : item.getCoverTabletUrl()):null;
        return coverUrl != null ? Utils.getImageUrl(coverUrl): null;
    }

    @Override
    public boolean isDisplayImage() {
        return true;
    }

    @Override
    public SpannableString getArtist() {
        return null;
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
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void onContentClick(View view) {
        // Sends the raw phone cover URL, not the tablet one and not the Utils-built URL used by
        // getCoverUrl.
        momentiView.showMomentiDetailRequested(item.getTitle(), item.getCoverUrl(), item.getFullpath(), mTrackingContext, mTrackingHeader);
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onShareClick(View view) {

    }

    @Override
    public String toString() {
        return "MomentiModel{" +
                "item=" + item +
                ", momentiView=" + momentiView +
                '}';
    }
}
