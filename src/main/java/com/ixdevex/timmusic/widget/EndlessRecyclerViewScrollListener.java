package com.ixdevex.timmusic.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Classe che permette di gestire l'infinito scrolling nelle recycler
 * <p>
 * Produce un evento solo quando carica una nuova pagina dopo che la precedente è stata caricata totalmente
 * Se si verifica un errore nella chiamata rimborsa l'indice della pagina in maniera tale che la chiamata possa essere ripetuta
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    /**
     * Must be set through setmLayoutManager before scrolling; while it is null, onScrolled does
     * nothing.
     */
    public RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener() {
    }

    /**
     * Returns the largest of the per-span positions, e.g. {4, 7, 5} gives 7. An empty array gives
     * 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * Call when a load requested by onLoadMore fails. Clearing loading and stepping the page back
     * lets the next scroll past the threshold request the same page again.
     */
    public void manageError() {
        loading = false; // permette di ripetere il caricamento della pagina
        currentPage--;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (mLayoutManager == null)
            return;

         int visibleItemCount = mLayoutManager.getItemCount(); // numero totale di item nella recycler view
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count is lower than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (visibleItemCount < previousTotalItemCount) {
            // The item count shrank, so page numbering restarts from startingPageIndex. loading is
            // set again only when the list is empty, so the first page that arrives is taken as
            // the end of a load.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = visibleItemCount;
            if (visibleItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && (visibleItemCount > previousTotalItemCount + 1)) {
            // A load counts as finished only when the count grows by at least two over the stored
            // total.
            loading = false;
            previousTotalItemCount = visibleItemCount;
        }
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > visibleItemCount) {
            // Example with visibleThreshold 2 and 20 items: last visible 18 gives 20, so no load.
            // Last visible 19 gives 21 and requests the next page. loading then stays true until
            // the count grows.
            currentPage++;
            onLoadMore(currentPage, visibleItemCount);
            loading = true;
        }
    }

    /**
     * Restores the initial state, including visibleThreshold 2 and page 0, and returns this for
     * chaining.
     */
    public EndlessRecyclerViewScrollListener reset() {
        this.visibleThreshold = 2;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.startingPageIndex = 0;
        return this;
    }

    public void setmLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    private int currentPage;
    private  int visibleThreshold = 2;
}
