/*
 * Drives the artist biography block. It shows the title only for non-blank text, measures the
 * rendered text once, and lets the user toggle between a four-line ellipsized preview and the full
 * text. The layout listener returned by onLayoutListener fires after the TextView lays out its
 * text. If the text spans more than four lines, the listener shows the toggle button and clamps
 * it; it then detaches itself and sets a flag so later binds get no listener. onShowBiographyClick
 * flips the limited state and updates maxLines and ellipsize through setters that notify bound
 * views.
 */
package com.ixdevex.timmusic.presenter.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.artist.ArtistView;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

public class ArtistBiographyModel extends ContentViewModel{

    private static final String TAG = "ArtistBiographyModel";

    private String biography;
    /**
     * Null means no truncation; END is used while the preview is limited.
     */
    private TextUtils.TruncateAt ellipsize;
    private int maxLines;
    private boolean showAllButton;
    private boolean showBiographyTitle;
    private boolean progressBiography;

    private final String mShowAllBioText;
    private final String mHideBioText;
    /**
     * Starts true, so the first button click expands to the full text.
     */
    private boolean mIsBioTextLimited = true;
    /**
     * Set once the text has been measured; after that onLayoutListener returns null so the
     * measurement is not repeated.
     */
    private boolean ignoreBiographyLayoutChange = false;
    private ArtistView artistView;

    public ArtistBiographyModel(ArtistView artistView,String bio, boolean progressBiography) {
        // Requires the shared context to be set, because both button labels are read from it here.
        Context ctx = SharedContextHolder.getInstance().getContext();
        mShowAllBioText = ctx.getString(R.string
          .artist_biography_show_all_button_continue);
        mHideBioText = ctx.getString(R.string
          .artist_biography_show_all_button_hide);

        this.artistView = artistView;
        setProgressBiography(progressBiography);
        // A null or whitespace-only biography hides the title and leaves the biography field null.
        if (bio != null && !TextUtils.isEmpty(bio.trim())) {
            setShowBiographyTitle(true);
            setBiography(bio);
        }
        else {
            setShowBiographyTitle(false);
        }

    }

    // Biography

    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            TextView tv = (TextView) v;

            // Text not loaded yet: keep listening for the next layout.
            if(TextUtils.isEmpty(tv.getText())){
                return;
            }
            // The flag is set before the listener detaches, so any later bind receives null
            // instead of re-attaching this listener.
            ignoreBiographyLayoutChange = true;
            tv.removeOnLayoutChangeListener(this);

            // For example, text spanning 6 lines gets the button and a 4-line ellipsized preview;
            // text spanning 3 lines gets no button and keeps its current limits.
            if (tv.getLineCount() > 4) {
                setShowAllButton(true);
                limitArtistBiographyText();
            }
            else {
                setShowAllButton(false);
            }
        }
    };

    /**
     * Returns the shared listener until the text has been measured, and null afterwards.
     */
    public View.OnLayoutChangeListener onLayoutListener(View v){

        CustomLog.d(TAG,"onLayoutListener");

        if(ignoreBiographyLayoutChange){
            return null;
        }

        return onLayoutChangeListener;
    }

    public void onShowBiographyClick(View v){
        // Each click flips the state: limited text expands to the full text, and full text is
        // clamped back to four lines.
        mIsBioTextLimited = !mIsBioTextLimited;
        if (mIsBioTextLimited) {
            limitArtistBiographyText();
        }
        else{
            showArtistBiographyFullText();
        }
        notifyPropertyChanged(273);
    }

    @Bindable
    public String getShowBiographyButtonText() {
        // Shows the continue label while the text is limited and the hide label while it is
        // expanded.
        return mIsBioTextLimited?mShowAllBioText:mHideBioText;
    }

    @Bindable
    public boolean isShowBiographyTitle() {
        return showBiographyTitle;
    }

    public void setShowBiographyTitle(boolean showBiographyTitle) {
        this.showBiographyTitle = showBiographyTitle;
        notifyPropertyChanged(274);
    }

    @Bindable
    public TextUtils.TruncateAt getEllipsize() {
        return ellipsize;
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        notifyPropertyChanged(84);

    }

    @Bindable
    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        notifyPropertyChanged(132);
    }

    @Bindable
    public boolean isShowAllButton() {
        return showAllButton;
    }

    public void setShowAllButton(boolean showAllButton) {
        this.showAllButton = showAllButton;
        notifyPropertyChanged(267);
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public String getId() {
        // The id is derived from the constant type, so every biography model returns "6".
        return getType() + "";
    }

    @Override
    public SpannableString getTitle() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Bindable
    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
        notifyPropertyChanged(26);
    }

    // Progress Biography

    @Bindable
    public boolean isProgressBiography() {
        return progressBiography;
    }

    public void setProgressBiography(boolean progressBiography) {
        this.progressBiography = progressBiography;
        notifyPropertyChanged(226);
    }

    @Override
    public String getDuration() {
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

    @Override
    public boolean isDisplayImage() {
        return false;
    }

    @Override
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public void onContentClick(View v) {

    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onShareClick(View v) {

    }

    private void limitArtistBiographyText(){
        // Four lines matches the threshold the layout listener uses to decide whether a toggle is
        // needed.
        setMaxLines(4);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private void showArtistBiographyFullText(){
        setEllipsize(null);
        // Integer.MAX_VALUE lifts the line limit, so the whole biography is shown.
        setMaxLines(Integer.MAX_VALUE);
    }

    public ArtistView getArtistView() {
        return artistView;
    }

    public void setArtistView(ArtistView artistView) {
        this.artistView = artistView;
    }
}
