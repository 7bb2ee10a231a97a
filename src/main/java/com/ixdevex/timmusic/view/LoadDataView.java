package com.ixdevex.timmusic.view;

/**
 * Interface for an activity make loading data.
 */
public interface LoadDataView {

    void showLoading(boolean isAbleToCloseWithBack);

    void hideLoading();

    /**
     * BaseFragment offers the same three refresh-flag methods, forwarding them to its
     * BaseActivity.
     */
    boolean popRefreshFlag(BaseActivity.RefreshType type);

    boolean isRefreshFlag(BaseActivity.RefreshType type);

    void setRefreshFlag(BaseActivity.RefreshType type);

}
