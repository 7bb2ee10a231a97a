/*
 * Binds the audio settings layout to a SettingsAudioViewModel. Its one expression shows or hides
 * the inner RelativeLayout by the model's isPlatinum(), and the included toolbar binding is
 * rebound along with it. Setters and listener callbacks set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes those bits and updates only the views
 * whose masks they touch. Local field 0 is the view model and local field 1 is the toolbar
 * binding, so onFieldChange dispatches on those two ids.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.SettingsAudioViewModel;

public class FragmentSettingsAudioBindingImpl extends FragmentSettingsAudioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count passed to mapBindings. Slot 0, the root, contains the
        // toolbar include, which lands in slot 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_custom_title"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_custom_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions are found by their ids and placed at slots 3 to 6. The
        // private constructor casts those slots to the header and description text views.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.dolby_description, 4);
        sViewsWithIds.put(R.id.header_offline, 5);
        sViewsWithIds.put(R.id.dolby_description_offline, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSettingsAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the seven views indexed as set up in
        // the static block. Handing that array to the private constructor lets the final fields be
        // assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the view model (0) and the included
        // toolbar (1).
        super(bindingComponent, root, 2
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as a child binding, so its pending bindings run from this
        // binding's executeBindings.
        setContainedBinding(this.toolbarSettings);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the visibility. With no model set yet,
        // settingsPlatinum stays false and the RelativeLayout is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The bit 0x8 alone is enough because it falls inside the
                // 0xd mask that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated separately because its bindings are not covered by this
        // class's flags.
        toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag read is locked because setters and listener callbacks may write mDirtyFlags
            // from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 263 is the id routed to setSettings. Any other id is ignored and reported as false, so
        // the caller knows the variable was not taken.
        if (263 == variableId) {
            setSettings((SettingsAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable SettingsAudioViewModel Settings) {
        // Moves the property listener from the previous model to this one before storing it; a
        // null model only removes the listener.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its settings variable (id 263) changed.
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.ixdevex.timmusic.presenter.SettingsAudioViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarSettings((com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(SettingsAudioViewModel Settings, int fieldId) {
        // fieldId 0 means all properties changed and is treated like replacing the model. fieldId
        // 205 sets 0x4, which the 0xd mask also covers, so either one causes isPlatinum to be read
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSettings(LayoutToolbarCustomTitleBinding ToolbarSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside the 0xd mask, so a toolbar change only runs the toolbar's own
                    // bindings through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during the rest of this
            // method set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsPlatinum = false;
        int settingsPlatinumViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.SettingsAudioViewModel settings = mSettings;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setSettings the bits are 0x1; 0x1 & 0xd is
        // nonzero, so isPlatinum() is read. A null model leaves settingsPlatinum false and the
        // view GONE.
        if ((dirtyFlags & 0xdL) != 0) {



                if (settings != null) {
                    // read settings.platinum
                    settingsPlatinum = settings.isPlatinum();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(settingsPlatinum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read settings.platinum ? View.VISIBLE : View.GONE
                settingsPlatinumViewVISIBLEViewGONE = ((settingsPlatinum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(settingsPlatinumViewVISIBLEViewGONE);
        }
        // Runs the included toolbar's pending bindings after this layout's own.
        executeBindingsOn(toolbarSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): toolbarSettings
        flag 2 (0x4L): settings.platinum
        flag 3 (0x8L): null
        flag 4 (0x10L): settings.platinum ? View.VISIBLE : View.GONE
        flag 5 (0x20L): settings.platinum ? View.VISIBLE : View.GONE
    flag mapping end*/
}
