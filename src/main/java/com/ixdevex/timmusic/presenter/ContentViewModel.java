package com.ixdevex.timmusic.presenter;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.model.MediaContent;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps track of the relevant things in an object that contains data to be displayed.
 * Handles the concept of selection of the UI elements contained by the view.
 */
public abstract class ContentViewModel extends ViewModel implements MediaContent {

    public abstract String getId();

    public Date getPublishingDate() {
        return publishingDate;
    }

    /**
     * Based on the object to be displayed, it determines whether the long click is possible.
     */
    public boolean isLongClickAvailable() {
        return longClickAvailable;
    }

    /**
     * Sets whether it is possible for the user to do a long click on the view.
     */
    public void setLongClickAvailable(boolean longClickAvailable) {
        this.longClickAvailable = longClickAvailable;
    }

    /**
     * Sets the visibility of the check boxes to display a multiple selection operation.
     */
    public void onLongClick() {
        // isLongClickAvailable is not consulted here; the caller has to check it before calling
        // this.
        setMultipleSelectionVisible(true);
    }

    /**
     * Performs an action related to the selection operation on the specified item.
     * By default a call to this method has no effect.
     */
    public void onListElementSelect(ArrayList<ContentViewModel> elements) {
        // default implementation
    }

    /**
     * Whether the piece of content to be displayed is mark with a favourite status.
     */
    @Bindable
    public boolean isLiked() {
        // default implementation
        return false;
    }

    /**
     * Computes whether it is possible to display the likeness of the item.<br>
     *     Returns false by default.
     */
    @Bindable
    public boolean isLikeVisible() {
        // default implementation
        return false;
    }

    /**
     * Returns the number of tracks of the associated element as a string.<br>
     *     Returns an empty string by default.
     */
    @Bindable
    public String getTracksNumber() {
        // default implementation
        return "";
    }

    /**
     * Computes whether the number of tracks of the item should be displayed or not.
     * Returns false as default implementation.
     */
    @Bindable
    public boolean isShowTracksNumber() {
        // default implementation
        return false;
    }

    /**
     * Computes whether the item has to be displayed according to whether it is a personal or a club media element.
     * Returns false as default implementation.
     */
    @Bindable
    public boolean isPersonal() {
        // default implementation
        return false;
    }

    /**
     * Computes whether the UI element has to display its title.<br>
     *     Returns {@code true} as default implementation.
     */
    @Bindable
    public boolean isShowTitle() {
        // default implementation
        return true;
    }

    /**
     * Computes whether the UI element has to display the associated type of its data.<br>
     *     Returns {@code false} as default implementation.
     */
    @Bindable
    public boolean isShowType() {
        // default implementation
        return false;
    }

    /**
     * Default false; subclasses that can be downloaded report their own state.
     */
    @Bindable
    public boolean isDownloaded() {
        // sub-class should override according to need
        return false;
    }

    @Bindable
    public boolean isMultipleSelectionVisible() {
        return multipleSelectionVisible;
    }

    public String getIcon() {
        // sub-class should override according to need
        return null;
    }

    public boolean isItemArtist() {
        // sub-class should override according to need
        return false;
    }

    /**
     * Returns an empty string as default implementation.
     */
    public String getContentType() {
        return "";
    }

    /**
     * Returns 0 as default implementation.
     * The subclasses of this ViewModel should override this method and return the correct value.
     * @return 0
     */
    public int getType() {
        // 0 is only the default; each subclass returns its own type.
        return 0;
    }

    /**
     * The binding is notified, so the check boxes show or hide right away.
     */
    public void setMultipleSelectionVisible(boolean visibile) {
        this.multipleSelectionVisible = visibile;
        notifyPropertyChanged(160);
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * The binding is notified, so the check box reflects the new value.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(39);
    }

    /**
     * Whether it should be possible for the user to do long click on the view.
     */
    private boolean longClickAvailable = false;

    /**
     * Whether the UI element should display the check boxes for multiple selection.
     */
    private boolean multipleSelectionVisible = false;

    /**
     * Whether this element is checked by the user.
     */
    private boolean checked = false;

    /**
     * Public and possibly null; getPublishingDate returns this field as it is.
     */
    public Date publishingDate;
}
