/*
 * Binds a home-screen recommendation section to a HomeViewModel: the section title, a clickable
 * mix view, a horizontal RecyclerView of content and the visibility of the whole root layout. The
 * model is observed in slot 0 and its recommendation list in slot 1. Changes reach onFieldChange,
 * which sets dirty bits. executeBindings takes and clears those bits under the lock, recomputes
 * only the values whose masks overlap them and writes those values to the views. A nested listener
 * stub sends mix clicks to the current model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSectionRecommendationBindingImpl extends ItemSectionRecommendationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    // variables
    private OnClickListenerImpl mHomeShowReccomendationMixClickedAndroidViewViewOnClickListener;

    /**
     * Four tagged views are mapped, and index 0 is the root layout itself; it becomes
     * rootRecommended, so the section can hide its own root.
     */
    public ItemSectionRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the model and 1 for its recommendation list,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.reccomendedMix.setTag(null);
        this.recommendedRecyclerview.setTag(null);
        this.rootRecommended.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x10, which is present in every update mask, so the
        // first pass binds all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than 107 are refused with false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 107 is the id of the "home" binding variable
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The slot-0 listener moves from any previous model to this one before the field is set. Bit
     * 0x1 is in every mask, so a new or null model rebinds all views.
     */
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeRecommendation((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the catch-all for a whole-model change, counts as a new model (0x1). Otherwise
     * 247 sets 0x4, used only by the visibility mask 0x15. 246 sets 0x8, used only by the title
     * mask 0x19. 245 sets 0x2, used only by the list mask 0x13.
     */
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits to the observed list arrive with field id 0 and set 0x2, so only the RecyclerView data
     * is rebound.
     */
    private boolean onChangeHomeRecommendation(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeRecommendation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes made during the update set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeRecommendationVisible = false;
        int homeRecommendationVisibleVISIBLEGONE = 0;
        java.lang.String homeRecommendationTitle = null;
        boolean homeRecommendationTitleJavaLangObjectNull = false;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> homeRecommendation = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel homeJavaLangObjectNull = null;
        android.view.View.OnClickListener homeJavaLangObjectNullHomeShowReccomendationMixClickedAndroidViewViewOnClickListener = null;
        java.lang.String recommendationTitleTimDefineHomeHomeRecommendationTitle = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;
        com.ixdevex.timmusic.presenter.home.HomeViewModel homeJavaLangObjectNull1 = null;

        // For example, when only field 247 fired, the snapshot is 0x4, so only the 0x15 block runs
        // and only the root visibility is written below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {



                    // With no model, the listener local stays null, and the mix view's click
                    // listener is cleared below.
                    if (home != null) {
                        // read !(home == null)
                        homeJavaLangObjectNull = home;
                    }
                    if ((homeJavaLangObjectNull) != (null)) {
                        // read home::showReccomendationMixClicked


                                // read home == null ? null : home::showReccomendationMixClicked
                                homeJavaLangObjectNullHomeShowReccomendationMixClickedAndroidViewViewOnClickListener = (((homeJavaLangObjectNull) == (null)) ? (((android.view.View.OnClickListener)null)) : ((this.mHomeShowReccomendationMixClickedAndroidViewViewOnClickListener == null) ? (this.mHomeShowReccomendationMixClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mHomeShowReccomendationMixClickedAndroidViewViewOnClickListener).setValue(homeJavaLangObjectNull));
                   }

            }
            // A null model leaves the flag false, so either no model or a false
            // isRecommendationVisible gives GONE and collapses the entire section; true gives
            // VISIBLE.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (home != null) {
                        // read home.recommendationVisible
                        homeRecommendationVisible = home.isRecommendationVisible();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(homeRecommendationVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read home.recommendationVisible ? View.VISIBLE : View.GONE
                homeRecommendationVisibleVISIBLEGONE = ((homeRecommendationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Moves the slot-1 observer to the list just read, or drops it when there is no model,
            // so later list edits reach onChangeHomeRecommendation.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (home != null) {
                        // read !(home == null)
                        homeJavaLangObjectNull1 = home;
                    }
                    if (homeJavaLangObjectNull1 != null) {
                        // read home.recommendation
                        homeRecommendation = home.getRecommendation();
                    }
                updateRegistration(1, homeRecommendation);
            }
            // A null title, or no model, falls back to the home_recommendation_title resource,
            // read through the title view's resources; a non-null title is used as is.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (home != null) {
                        // read home.recommendationTitle
                        homeRecommendationTitle = home.getRecommendationTitle();
                    }


                    // read (home.recommendationTitle) != (null)
                    homeRecommendationTitleJavaLangObjectNull = (homeRecommendationTitle) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(homeRecommendationTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read (home.recommendationTitle) != (null) ? home.recommendationTitle : @string/home_recommendation_title
                recommendationTitleTimDefineHomeHomeRecommendationTitle = ((homeRecommendationTitleJavaLangObjectNull) ? (homeRecommendationTitle) : (mboundView1.getResources().getString(R.string.home_recommendation_title)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recommendationTitleTimDefineHomeHomeRecommendationTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.reccomendedMix.setOnClickListener(homeJavaLangObjectNullHomeShowReccomendationMixClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The MyBindingAdapterUtils helper receives null when there is no model or no list.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeHorizontalContentsDataMore(this.recommendedRecyclerview, homeRecommendation);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.rootRecommended.setVisibility(homeRecommendationVisibleVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        /**
         * Returns null for a null model, so no listener is installed; otherwise it returns the
         * stub itself.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model from the latest bind that had a non-null model, because the stub is
            // kept between binds.
            this.value.showReccomendationMixClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): home.recommendation
        flag 2 (0x4L): home.recommendationVisible
        flag 3 (0x8L): home.recommendationTitle
        flag 4 (0x10L): null
        flag 5 (0x20L): home.recommendationVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): home.recommendationVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): home.recommendationTitle != null ? home.recommendationTitle : @string/home_recommendation_title
        flag 8 (0x100L): home.recommendationTitle != null ? home.recommendationTitle : @string/home_recommendation_title
    flag mapping end*/
}
