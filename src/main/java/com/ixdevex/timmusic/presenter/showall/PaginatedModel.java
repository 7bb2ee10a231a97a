/*
 * Keeps a bindable list of items for an endlessly scrolling view and remembers the last requested
 * page. When the scroll listener asks for more, a null placeholder row is appended and requestData
 * is called; subclasses override requestData to fetch that page. When results arrive, the clear
 * methods empty the list for page 0 and drop the trailing placeholder. On failure, removeLoading
 * drops it and notifies the listener.
 */
package com.ixdevex.timmusic.presenter.showall;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public abstract class PaginatedModel<T> extends ViewModel {

    private static final String TAG = PaginatedModel.class.getSimpleName();
    /**
     * Public and replaceable: the clear methods recreate the list when it is null, so bound views
     * must read it again after such a reset.
     */
    public ObservableList<T> contentViewModels = new ObservableArrayList<>();
    /**
     * Last page passed to requestData; manageContentViewModels reads it to decide whether to
     * clear.
     */
    public int page;


    public EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // Triggered only when new data needs to be appended to the list;
            // the null entry acts as the loading placeholder
            contentViewModels.add(null);
            requestData(page);
        }
    };

    @Override
    public void start() {

    }


    /**
     * Clears based on the argument, not the page field. With page 0 the list is emptied; otherwise
     * only a trailing null placeholder is removed, e.g. [a, b, null] on page 2 becomes [a, b].
     */
    public void clearContentViewModels(int page) {
        if (contentViewModels == null) {
            contentViewModels = new ObservableArrayList<>();
        } else if (page == 0) {
            CustomLog.d(TAG, "page 0! clear contents");
            contentViewModels.clear();
        }
        if (!contentViewModels.isEmpty() &&
                (contentViewModels.get(contentViewModels.size() - 1) == null)) {
            contentViewModels.remove(contentViewModels.size() - 1);
        }
    }

    /**
     * Same steps as clearContentViewModels, but keyed on the page field set by the last
     * requestData call.
     */
    public void manageContentViewModels() {
        if (contentViewModels == null) {
            contentViewModels = new ObservableArrayList<>();
        } else if (page == 0) {
            CustomLog.d(TAG, "page 0! clear contents");
            contentViewModels.clear();
        }
        if (!contentViewModels.isEmpty() &&
                (contentViewModels.get(contentViewModels.size() - 1) == null)) {
            contentViewModels.remove(contentViewModels.size() - 1);
        }
    }

    public void removeLoading() {
        if (contentViewModels!=null && !contentViewModels.isEmpty() &&
                (contentViewModels.get(contentViewModels.size() - 1) == null)) {
            contentViewModels.remove(contentViewModels.size() - 1);
        }
        // Lets the listener reset its own loading state after the placeholder is gone.
        scrollListener.manageError();
    }

    public void requestData(int page) {
        CustomLog.d(TAG, "requestData page="+page);
        this.page = page;
    }


    @Bindable
    public EndlessRecyclerViewScrollListener getScrollListener() {
        return scrollListener;
    }
}
