/*
 * Binds a GenresViewModel to a screen holding a RecyclerView of genres, a ProgressBar and an
 * included toolbar. The model's genresModels list goes to MyBindingAdapterUtils.setGenresData, and
 * its progress flag switches the ProgressBar between VISIBLE and GONE. Observer slots track three
 * things: 0 the model, 1 its genres list and 2 the toolbar binding. Each change sets a bit in
 * mDirtyFlags, which executeBindings turns into only the matching view updates. The toolbar is
 * invalidated, checked for pending work, given the lifecycle owner and rebound along with this
 * binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGenresBindingImpl extends FragmentGenresBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout_toolbar include sits in the root (index 0), and its binding is placed at
        // bindings[3]. 4 is the total bindings size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentGenresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGenresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarGenres);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It falls inside both the 0x19 and 0x13 masks, so a
                // full invalidate refreshes both the progress visibility and the genres list.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately for its
        // bindings to rerun.
        toolbarGenres.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarGenres.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the binding id of the genres variable
        if (96 == variableId) {
            setGenres((com.ixdevex.timmusic.presenter.genre.GenresViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenres(@Nullable com.ixdevex.timmusic.presenter.genre.GenresViewModel Genres) {
        updateRegistration(0, Genres);
        this.mGenres = Genres;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar does not get the lifecycle owner on its own, so it is forwarded here.
        toolbarGenres.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenres((com.ixdevex.timmusic.presenter.genre.GenresViewModel) object, fieldId);
            case 1 :
                return onChangeGenresGenresModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.genre.GenresModel>) object, fieldId);
            case 2 :
                return onChangeToolbarGenres((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenres(com.ixdevex.timmusic.presenter.genre.GenresViewModel Genres, int fieldId) {
        // fieldId 0 (all properties) sets 0x1, 97 sets 0x2, which the flag map ties to
        // genresModels, and 225 sets 0x8, tied to progress. This lets a progress change skip the
        // list update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGenresGenresModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.genre.GenresModel> GenresGenresModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarGenres(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarGenres, int fieldId) {
        // Toolbar changes set 0x4, which is outside the 0x1b, 0x13 and 0x19 masks. The toolbar's
        // views are refreshed by executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.genre.GenresViewModel Genres = mGenres;
        boolean genresProgress = false;
        int mboundView2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.genre.GenresModel> genresGenresModels = null;

        // 0x1b covers model, list, progress and invalidate, meaning every input that feeds either
        // view update below.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 covers model, progress and invalidate. For example, a progress change sets
                // 0x8, isProgress() returns true and the ProgressBar gets VISIBLE. A null model
                // leaves genresProgress false, which gives GONE.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read Genres != null
                        boolean GenresJavaLangObjectNull = false;
                        // read Genres
                        GenresJavaLangObjectNull = (Genres) != (null);
                        if (GenresJavaLangObjectNull) {


                            genresProgress = Genres.isProgress();
                        }
                    // 0x40 or 0x20 records which side of the visibility choice was taken, but only
                    // in the local copy of the flags.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(genresProgress) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read genresProgress ? View.VISIBLE : View.GONE
                        mboundView2ViewVISIBLEViewGONE = ((genresProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x13 covers model, list and invalidate, so a change to progress alone does not
                // re-read or re-register the list.
                if ((dirtyFlags & 0x13L) != 0) {


                    // read Genres != null
                    boolean GenresJavaLangObjectNull_1 = false;
                    // read Genres
                    GenresJavaLangObjectNull_1 = (Genres) != (null);
                    if (GenresJavaLangObjectNull_1) {


                        genresGenresModels = Genres.getGenresModels();
                    }
                    // Slot 1 is moved to the list the model returns now, or cleared when it is
                    // null, so later list edits mark 0x2.
                    updateRegistration(1, genresGenresModels);
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Receives null when the model is null.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setGenresData(this.mboundView1, genresGenresModels);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
        }
        // Runs on every pass, so the toolbar's own pending bindings execute even when none of this
        // binding's flags were set.
        executeBindingsOn(toolbarGenres);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genres
        flag 1 (0x2L): genres.genresModels
        flag 2 (0x4L): toolbarGenres
        flag 3 (0x8L): genres.progress
        flag 4 (0x10L): null
        flag 5 (0x20L): genres.progress ? View.VISIBLE : View.GONE
        flag 6 (0x40L): genres.progress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
