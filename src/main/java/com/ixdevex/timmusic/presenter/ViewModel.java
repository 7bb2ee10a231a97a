package com.ixdevex.timmusic.presenter;

import androidx.databinding.BaseObservable;

/**
 * Basic viewModel class
 */
public abstract class ViewModel extends BaseObservable {
    /**
     * A new Object for each instance, so getTag identifies one view model by identity.
     */
    private final Object mtag;

    public ViewModel() {
        mtag = new Object();
    }

    /**
     * The lifecycle hooks do nothing by default. Subclasses override only the ones they need.
     */
    public void start(){}

    public void stop(){}

    /**
     * This Method is called when the view is destroyed so some resources must be
     * cleared
     */
    public void onDestroy(){}

    public Object getTag() {
        return mtag;
    }
}
