/*
 * Binds LoginMultiDeviceNeededViewModel to the multi-device screen: two title texts, the text and
 * click action of the upselling button, and a close button. setModelView and change events from
 * the model set bits in mDirtyFlags. executeBindings reads only the getters whose bits are set,
 * then updates only the matching views. Click listeners are cached objects that are pointed at the
 * current model, and they forward each click to that model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentLoginMultideviceNeededBindingImpl extends FragmentLoginMultideviceNeededBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expressions, so they are found by id and placed after
        // the four tagged views, at indices 5 to 7 of the 8-entry array.
        sViewsWithIds.put(R.id.login_logo, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Created once and reused on every binding pass. Only the model they point to changes.
     */
    private OnClickListenerImpl mModelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelViewOnCloseButtonClickedAndroidViewViewOnClickListener;

    public FragmentLoginMultideviceNeededBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginMultideviceNeededBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries are passed in the superclass's parameter order, not in index order:
        // guideline 6, guideline2 7, button 4, logo 5, title1 2, title2 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            );
        // Only the views carrying binding tags have their tags cleared. The views found by id keep
        // whatever tag they had.
        this.loginEmailBtnSignup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.multideviceNeededTitle1.setTag(null);
        this.multideviceNeededTitle2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and appears in every mask that executeBindings
                // tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 136 matches the id that setModelView passes to notifyPropertyChanged. Any other id
        // returns false.
        if (136 == variableId) {
            setModelView((com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelView(@Nullable com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel ModelView) {
        // Slot 0 observes the new model, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ModelView);
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelView((com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelView(com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel ModelView, int fieldId) {
        // Field id 0 (whole model) maps to 0x1, 353 maps to 0x2 (title1), 354 maps to 0x4 (title2)
        // and 374 maps to 0x8 (button text). Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The bits are copied and cleared under the lock, so changes made during the pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel modelView = mModelView;
        java.lang.String title2 = null;
        android.view.View.OnClickListener modelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String title1 = null;
        android.view.View.OnClickListener modelViewOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String upsellingButtonText = null;

        // Worked example: an event for field 354 leaves only 0x4 set. 0x4 & 0x15 is nonzero, so
        // only getTitle2 is read and only title2's text is set. Masks 0x11, 0x13 and 0x19 give
        // zero, so the listeners, title1 and the button text are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (modelView != null) {
                        // read modelView.title2
                        title2 = modelView.getTitle2();
                    }
            }
            // The listeners depend only on which model object is bound, so they are refreshed only
            // by 0x1 or 0x10 and never by single-property events.
            if ((dirtyFlags & 0x11L) != 0) {


                // With a null model both listener locals stay null, so the setOnClickListener
                // calls below remove any earlier click handling.
                if (modelView != null) {
                    // read (modelView::onUpsellingButtonClicked)
                    modelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener = (((mModelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener == null) ? (mModelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener).setValue(modelView));
                    // read (modelView::onCloseButtonClicked)
                    modelViewOnCloseButtonClickedAndroidViewViewOnClickListener = (((mModelViewOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mModelViewOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelViewOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(modelView));
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (modelView != null) {
                        // read modelView.title1
                        title1 = modelView.getTitle1();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (modelView != null) {
                        // read modelView.upsellingButtonText
                        upsellingButtonText = modelView.getUpsellingButtonText();
                    }
            }
        }
        // The button's text and its click action are updated under separate masks, so a text-only
        // change does not replace the listener.
        if ((dirtyFlags & 0x11L) != 0) {

            this.loginEmailBtnSignup.setOnClickListener(modelViewOnUpsellingButtonClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(modelViewOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailBtnSignup, upsellingButtonText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multideviceNeededTitle1, title1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multideviceNeededTitle2, title2);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel value;
        /**
         * Stores the model and returns the listener itself, or null for a null model, so that a
         * null model leads to clearing the view's listener instead of installing one.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the model currently stored by setValue.
            value.onUpsellingButtonClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onCloseButtonClicked(view); 
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
