/*
 * Base for paginated search lists that keeps the query, a progress flag and an optional result
 * count. Subclasses supply the title. Each page request passes the stored query and the page
 * number to search, which resets progress and scrolling when the page is the first.
 */
package com.ixdevex.timmusic.presenter.search;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.showall.PaginatedModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;

public abstract class SearchModel extends PaginatedModel {

    public SearchView searchView;
    public SearchBL searchBL;
    private String query;
    private boolean progress;
    private int numResults;

    public SearchModel(SearchView searchView, String query) {
        this.searchView = searchView;
        this.query = query;
        searchBL = new SearchBL();
    }

    public SearchModel(SearchView searchView, String query, int numResults){
        this(searchView, query);
        this.numResults = numResults;
    }

    @Bindable
    public ObservableList<? extends ContentViewModel> getContentData() {
        return contentViewModels;
    }

    public int getNumResults() {
        return numResults;
    }

    public String getQuery() {
        return query;
    }

    public abstract String getTitle();

    @Override
    public void requestData(int pageNumber) {
        super.requestData(pageNumber);

        // Reruns the stored query for the requested page after the parent's own handling.
        search(query, pageNumber);
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }

    public void search(final String query, final int pageNumber) {
        setQuery(query);

        // Only the first page (page 0) shows progress and resets the scroll listener. Later pages
        // just update the query.
        if (pageNumber == 0) {
            setProgress(true);
            scrollListener.reset();
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
        notifyPropertyChanged(225);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
