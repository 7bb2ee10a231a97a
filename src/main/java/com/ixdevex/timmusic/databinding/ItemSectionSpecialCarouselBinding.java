/*
 * Holds the two views of a special-section carousel, a ViewPager and its ConstraintLayout root,
 * together with the SpecialViewModel variable. The subclass maps the views and passes the slot
 * count to the base class.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.timmusic.presenter.special.SpecialViewModel;

public abstract class ItemSectionSpecialCarouselBinding extends ViewDataBinding {
	/**
	 * Bindable model, assigned by the subclass's setSpecial.
	 */
	@Bindable public SpecialViewModel mSpecial;
	// views
	@NonNull
	public final ViewPager editorialPager;
	@NonNull
	public final ConstraintLayout rootCarousel;

	public ItemSectionSpecialCarouselBinding(Object bindingComponent, View root, int localFieldCount
		, ViewPager editorialPager
		, ConstraintLayout rootCarousel
		) {
		super(bindingComponent, root, localFieldCount);
		this.editorialPager = editorialPager;
		this.rootCarousel = rootCarousel;
	}
}
