/*
 * Holds the views of a recommendation section (a mix text view, a RecyclerView and the root
 * LinearLayout) plus the HomeViewModel variable. The subclass maps the views, and the base class
 * receives the observable-slot count.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSectionRecommendationBinding extends ViewDataBinding {
	/**
	 * Bindable model field, written by the subclass's setHome and read each time the bindings run.
	 */
	@Bindable public HomeViewModel mHome;
	// views
	@NonNull
	public final TimMusicTextView reccomendedMix;
	@NonNull
	public final RecyclerView recommendedRecyclerview;
	@NonNull
	public final LinearLayout rootRecommended;

	public ItemSectionRecommendationBinding(Object bindingComponent, View root, int localFieldCount
		, TimMusicTextView reccomendedMix
		, RecyclerView recommendedRecyclerview
		, LinearLayout rootRecommended
		) {
		super(bindingComponent, root, localFieldCount);
		this.reccomendedMix = reccomendedMix;
		this.recommendedRecyclerview = recommendedRecyclerview;
		this.rootRecommended = rootRecommended;
	}
}
