/*
 * Ties a paginated list to one content id. Each page request from the scroll listener records the
 * page, then calls loadData with the id, which turns progress on for the first page only.
 */
package com.ixdevex.timmusic.presenter.showall;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;

import java.util.ArrayList;

public abstract class ShowAllPaginatedModel<T extends ContentViewModel> extends PaginatedModel<T> {

    public int idContent;

    private boolean progress;

    public ShowAllPaginatedModel(int idContent) {
        this.idContent = idContent;
    }

    @Override
    public void start() {

    }

    @Override
    public void requestData(int page) {
        super.requestData(page);
        loadData(idContent, page);
    }

    @Override
    public void stop() {

    }

    public void setProgress(boolean progress) {
        this.progress = progress;
        // data binding id of "progress"
        notifyPropertyChanged(225);
    }

    @Bindable
    public ObservableList<T> getContentData() {
        return contentViewModels;
    }

    @Bindable
    public ArrayList<ContentViewModel> getSelectedItems() {
        // Always a new empty list, so no item is reported as selected.
        return new ArrayList<>();
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }

    /**
     * Page 0 shows the progress indicator; later pages show the null placeholder row added by the
     * scroll listener instead.
     */
    public void loadData(int idContent, int page) {
        if (page == 0) setProgress(true);
    }
}
