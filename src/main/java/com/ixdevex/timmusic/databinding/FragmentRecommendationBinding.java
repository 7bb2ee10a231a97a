/*
 * Abstract base binding for a recommendation screen. It exposes a dialog button, a header image, a
 * RecyclerView for recommendations and the binding of an included toolbar layout, and keeps the
 * bindable RecommendationModel that a concrete subclass sets through setRecommendation. The
 * constructor only stores the views it is handed.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.recommendation.RecommendationModel;

public abstract class FragmentRecommendationBinding extends ViewDataBinding {
    @NonNull
    public final Button dialogBtn;
    @NonNull
    public final ImageView headerPlayer;
    @NonNull
    public final RecyclerView showRecommendation;
    /**
     * The toolbar is an included layout, so it has its own binding object rather than a plain
     * view.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarRecommendation;
    @Bindable public RecommendationModel mRecommendation;

    public FragmentRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button dialogBtn
        , ImageView headerPlayer
        , RecyclerView showRecommendation
        , LayoutToolbarBinding toolbarRecommendation
    ) {
        // _localFieldCount is passed through unchanged and decides how many observable slots the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBtn = dialogBtn;
        this.headerPlayer = headerPlayer;
        this.showRecommendation = showRecommendation;
        this.toolbarRecommendation = toolbarRecommendation;
    }
    /**
     * The subclass implements this and decides how setting the model marks views for rebinding.
     */
    public abstract void setRecommendation(@Nullable RecommendationModel Recommendation);
}
