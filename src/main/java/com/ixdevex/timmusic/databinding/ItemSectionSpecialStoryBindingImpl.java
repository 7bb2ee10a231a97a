/*
 * Binds a SpecialViewModel to a story section made of a title text, a subtitle text, a show-all
 * text, a horizontal RecyclerView and a LinearLayout whose background comes from a URL. setSpecial
 * and the property-change callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the properties whose bits (or the
 * whole-model bits 0x1 and 0x40) are set, and pushes them to the views. The model is watched as
 * local field 0 and its story list as local field 1, so changes to either lead to rebinding. A
 * null subtitle or show-all path hides the matching view.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSectionSpecialStoryBindingImpl extends ItemSectionSpecialStoryBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-only views; every bound
     * view comes from the five indexed slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mSpecialShowAllSectionStoryClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ItemSectionSpecialStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the bound views into an array of five; the indices used below (0 root, 1 title,
        // 2 show-all, 3 subtitle, 4 list) must stay within that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSectionSpecialStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the model and slot 1 for its story
        // list, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        // Clearing each view's tag leaves only the root tag, which setRootTag sets at the end.
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootCarousel.setTag(null);
        this.specialStoryRecyclerview.setTag(null);
        this.topChartsShowall.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests (0x41, 0x43, 0x45, 0x49, 0x51,
                // 0x61), so this one bit forces every view to be refreshed on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of mDirtyFlags, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 320, the same id setSpecial announces, is accepted; a non-null object of another
        // type makes the cast throw ClassCastException, and any other id returns false.
        if (320 == variableId) {
            setSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecial(@Nullable com.ixdevex.timmusic.presenter.special.SpecialViewModel Special) {
        // Moves the slot-0 listener from the old model to the new one. With a null model,
        // executeBindings then writes null text, hides the optional views and clears the click
        // listener.
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch value is the observed-slot index: 0 is the model and 1 is its story list.
        // Returning true means the change set a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) object, fieldId);
            case 1 :
                return onChangeSpecialStory((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecial(com.ixdevex.timmusic.presenter.special.SpecialViewModel Special, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets the whole-model bit 0x1, which
        // every executeBindings mask includes. Each other id marks one property; for example, 326
        // sets 0x8, so only the title is re-read and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecialStory(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> SpecialStory, int fieldId) {
        // fieldId 0 from the list slot marks 0x2, the same bit the model's id 322 sets, so either
        // way setHomeHorizontalContentsDataMore runs again.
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
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during the pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String specialStoryTitle = null;
        java.lang.String specialStorySubtitle = null;
        boolean specialStorySubtitleJavaLangObjectNull = false;
        int specialStorySubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String specialStoryShowAllPath = null;
        boolean specialStoryShowAllPathJavaLangObjectNull = false;
        int specialStoryShowAllPathJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String specialStoryBackgroundUrl = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> specialStory = null;
        OnClickListenerImpl specialShowAllSectionStoryClickedAndroidViewViewOnClickListener = null;
        // Read once, so the whole pass works with one model even if setSpecial runs meanwhile.
        com.ixdevex.timmusic.presenter.special.SpecialViewModel special = mSpecial;

        // 0x7f covers bits 0x1 through 0x40. Example: dirtyFlags 0x8 (title only) passes 0x49 but
        // none of the other masks, so only getStoryTitle is called and only mboundView1 gets new
        // text.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x41L) != 0) {

                    // The listener object is created once and reused, with setValue pointing it at
                    // the current model. When special is null the local stays null, so the
                    // show-all view's click listener is removed at the end.
                    if (special != null) {
                        // read special::showAllSectionStoryClicked
                        specialShowAllSectionStoryClickedAndroidViewViewOnClickListener = (((mSpecialShowAllSectionStoryClickedAndroidViewViewOnClickListener == null) ? (mSpecialShowAllSectionStoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpecialShowAllSectionStoryClickedAndroidViewViewOnClickListener).setValue(special));
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (special != null) {
                        // read special.story
                        specialStory = special.getStory();
                    }
                    // Runs even with a null model, so the list slot then stops watching the old
                    // list; a new list replaces the old registration.
                    updateRegistration(1, specialStory);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (special != null) {
                        // read special.storyBackgroundUrl
                        specialStoryBackgroundUrl = special.getStoryBackgroundUrl();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (special != null) {
                        // read special.storyTitle
                        specialStoryTitle = special.getStoryTitle();
                    }
            }
            // A non-null show-all path gives VISIBLE and a null one gives GONE; with a null model
            // the path stays null, so the show-all view is hidden.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (special != null) {
                        // read special.storyShowAllPath
                        specialStoryShowAllPath = special.getStoryShowAllPath();
                    }


                    // read special.storyShowAllPath != null
                    specialStoryShowAllPathJavaLangObjectNull = (specialStoryShowAllPath) != (null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(specialStoryShowAllPathJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read special.storyShowAllPath != null ? View.VISIBLE : View.GONE
                    specialStoryShowAllPathJavaLangObjectNullViewVISIBLEViewGONE = ((specialStoryShowAllPathJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same rule for the subtitle: a null subtitle, including one caused by a null model,
            // gives GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (special != null) {
                        // read special.storySubtitle
                        specialStorySubtitle = special.getStorySubtitle();
                    }


                    // read special.storySubtitle != null
                    specialStorySubtitleJavaLangObjectNull = (specialStorySubtitle) != (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(specialStorySubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read special.storySubtitle != null ? View.VISIBLE : View.GONE
                    specialStorySubtitleJavaLangObjectNullViewVISIBLEViewGONE = ((specialStorySubtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, specialStoryTitle);
        }
        // Subtitle text and visibility are set together because both come from the same
        // getStorySubtitle value.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, specialStorySubtitle);
            this.mboundView3.setVisibility(specialStorySubtitleJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // With a null model, a null URL is passed to setViewGroupBackground.
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setViewGroupBackground(this.rootCarousel, specialStoryBackgroundUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeHorizontalContentsDataMore(this.specialStoryRecyclerview, specialStory);
        }
        // The listener and the visibility of topChartsShowall depend on different bits, so a path
        // change (0x10) updates only the visibility.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            this.topChartsShowall.setOnClickListener(specialShowAllSectionStoryClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.topChartsShowall.setVisibility(specialStoryShowAllPathJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.special.SpecialViewModel value;
        /**
         * Returns null for a null model, so the listener is only attached while it has a target
         * and onClick can rely on value being non-null.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.special.SpecialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's showAllSectionStoryClicked.
            this.value.showAllSectionStoryClicked(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): special
        flag 1 (0x2L): special.story
        flag 2 (0x4L): special.storyBackgroundUrl
        flag 3 (0x8L): special.storyTitle
        flag 4 (0x10L): special.storyShowAllPath
        flag 5 (0x20L): special.storySubtitle
        flag 6 (0x40L): null
        flag 7 (0x80L): special.storyShowAllPath != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): special.storyShowAllPath != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): special.storySubtitle != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): special.storySubtitle != null ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
