package com.ixdevex.timmusic.view;

/**
 * Interface for an activity make loading data.
 */
public interface LoadDataView {

    /**
     * Loading is not shown unless the view implements it.
     */
    default void showLoading(boolean isAbleToCloseWithBack) {
    }

    default void hideLoading() {
    }

    /**
     * BaseFragment offers the same three refresh-flag methods, forwarding them to its
     * BaseActivity.
     */
    boolean popRefreshFlag(BaseActivity.RefreshType type);

    default boolean isRefreshFlag(BaseActivity.RefreshType type) {
        return false;
    }

    default void setRefreshFlag(BaseActivity.RefreshType type) {
    }

}
