/*
 * Binds a radio list screen to a RadioViewModel. The progress flag toggles a spinner, and the
 * radioModels list drives both the RecyclerView and an empty-state layout. Two observable slots
 * are used: slot 0 holds the view model, and slot 1 holds its current list, which executeBindings
 * re-registers each time it reads the list. Change callbacks only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then updates just the views that
 * depend on them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.radio.RadioModel;
import com.ixdevex.timmusic.presenter.radio.RadioViewModel;

public class FragmentRadioBindingImpl extends FragmentRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty image has no binding expression, so it is located by id into slot 4, after the
        // four tagged views.
        sViewsWithIds.put(R.id.empty_image, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (view model) and 1 (its list).
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.paginatedRadio.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings finds every view field assigned.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 model replaced or all its properties changed, 0x2 radioModels
     * replaced or its contents changed, 0x4 progress, 0x8 full refresh. Because the field starts
     * at -1, hasPendingBindings is true until this first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 239 is the id that setRadio notifies. Any other id returns false and changes nothing.
        if (239 == variableId) {
            setRadio((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadio(@Nullable RadioViewModel Radio) {
        // Moves the slot-0 listener to the new model, and passing null just drops it. The list
        // slot is not touched here; it is re-registered during executeBindings.
        updateRegistration(0, Radio);
        this.mRadio = Radio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadio((RadioViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the list registered in executeBindings, so edits to the list come back
                // here rather than through the view model.
                return onChangeRadioRadioModels((ObservableList<RadioModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadio(RadioViewModel Radio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // radio.radioModels
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // radio.progress
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioRadioModels(ObservableList<RadioModel> RadioModels, int fieldId) {
        // Any list change reported with field id 0 marks the list dirty. Other ids are ignored.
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
        // Swapping the flags out under the lock keeps changes that arrive mid-bind for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.radio.RadioViewModel radio = mRadio;
        int radioRadioModelsIsEmptyViewVISIBLEViewGONE = 0;
        boolean radioProgress = false;
        boolean radioRadioModelsIsEmpty = false;
        boolean notRadioRadioModelsIsEmpty = false;
        int radioRadioModelsIsEmptyViewGONEViewVISIBLERadioModelsPaginatedRadioViewGONEPaginatedRadioViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.radio.RadioModel> radioRadioModels = null;
        int progressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is model, progress or full refresh. With a null model, progress stays false and
            // the spinner is hidden.
            if((dirtyFlags & 0xdL) != 0) {
                if (radio != null) {
                    // read Radio.progress
                    radioProgress = radio.isProgress();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(radioProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Radio.progress ? View.VISIBLE : View.GONE
                    progressViewVISIBLEViewGONE = ((radioProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb is model, radioModels or full refresh.
            if((dirtyFlags & 0xbL) != 0) {
                    if (radio != null) {
                        // read Radio.radioModels
                        radioRadioModels = radio.getRadioModels();
                    }
                    // Re-registers slot 1 with whatever list is current, so a replaced list stops
                    // reporting and the new one starts. A null list just clears the slot.
                    updateRegistration(1, radioRadioModels);

                    // A null list counts as empty. For example, when the model is null, the empty
                    // layout is VISIBLE and the RecyclerView is GONE.
                    if (radioRadioModels != null) {
                        // read Radio.radioModels.empty
                        radioRadioModelsIsEmpty = radioRadioModels.isEmpty();
                    }

                    // read !Radio.radioModels.empty
                    notRadioRadioModelsIsEmpty = !radioRadioModelsIsEmpty;
                if((dirtyFlags & 0xbL) != 0) {
                    if(notRadioRadioModelsIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !Radio.radioModels.empty ? View.VISIBLE : View.GONE
                    radioRadioModelsIsEmptyViewGONEViewVISIBLERadioModelsPaginatedRadioViewGONEPaginatedRadioViewVISIBLE = ((notRadioRadioModelsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !Radio.radioModels.empty ? View.GONE : View.VISIBLE
                    radioRadioModelsIsEmptyViewVISIBLEViewGONE = ((notRadioRadioModelsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // For example, an empty list gives mboundView2 VISIBLE and paginatedRadio GONE, while a
        // non-empty list gives the reverse. setRadioData receives the list even when it is null.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(radioRadioModelsIsEmptyViewVISIBLEViewGONE);
            this.paginatedRadio.setVisibility(radioRadioModelsIsEmptyViewGONEViewVISIBLERadioModelsPaginatedRadioViewGONEPaginatedRadioViewVISIBLE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setRadioData(this.paginatedRadio, radioRadioModels);
        }
        // Only a progress, model or full-refresh change touches the spinner, so list edits leave
        // its visibility alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(progressViewVISIBLEViewGONE);
        }
    }

}
