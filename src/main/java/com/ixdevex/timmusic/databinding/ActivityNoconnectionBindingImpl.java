/*
 * Binds the no-connection screen to its view model. The button in slot 2 calls the model's retry
 * handler, while upperBtn calls its link handler and shows the model's link text. The listener
 * objects are created once and re-pointed at whichever model is current. Setters and change
 * notifications set dirty bits; executeBindings takes a snapshot of them, rebuilds listeners only
 * when the model itself changed (0x5), and refreshes the text on any of the three bits (0x7).
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ActivityNoconnectionBindingImpl extends ActivityNoconnectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 hold the tagged root, upperBtn and the retry button; slots 3 to 6 are views
        // known only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.conn_title, 5);
        sViewsWithIds.put(R.id.conn_messageerror, 6);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mNoconnectionOnLinkClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily in executeBindings and reused across models. They
     * stay null until a non-null model is bound.
     */
    private OnClickListenerImpl1 mNoconnectionOnRetryClickedAndroidViewViewOnClickListener;

    public ActivityNoconnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNoconnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is slot 0 and upperBtn slot 1. Only one local field, the view model, is
        // observed.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.upperBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (176 == variableId) {
            setNoconnection((com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoconnection(@Nullable com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel Noconnection) {
        // Observes the new model under local id 0, so its notifications reach
        // onChangeNoconnection.
        updateRegistration(0, Noconnection);
        this.mNoconnection = Noconnection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoconnection((com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoconnection(com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel Noconnection, int fieldId) {
        // A whole-object change (field 0) sets 0x1, which rebuilds the listeners. Field 122,
        // listed as noconnection.linkString in the flag mapping, sets only 0x2, which refreshes
        // the text without touching the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel noconnection = mNoconnection;
        android.text.SpannableString noconnectionLinkString = null;
        android.view.View.OnClickListener noconnectionOnRetryClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener noconnectionOnLinkClickedAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model both listener locals stay null, so the setOnClickListener calls
            // below remove the click handlers.
            if ((dirtyFlags & 0x5L) != 0 && noconnection != null) {
                // read noconnection::onLinkClicked
                if (mNoconnectionOnLinkClickedAndroidViewViewOnClickListener == null) {
                    mNoconnectionOnLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null model, and the same instance
                // is reused, so binding a new model only changes its target.
                noconnectionOnLinkClickedAndroidViewViewOnClickListener = mNoconnectionOnLinkClickedAndroidViewViewOnClickListener.setValue(noconnection);
                // read noconnection::onRetryClicked
                if (mNoconnectionOnRetryClickedAndroidViewViewOnClickListener == null) {
                    mNoconnectionOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                noconnectionOnRetryClickedAndroidViewViewOnClickListener = mNoconnectionOnRetryClickedAndroidViewViewOnClickListener.setValue(noconnection);
            }

            // This read also runs when only 0x2 is set, so a linkString change updates the text. A
            // null model leaves the text null.
            if (noconnection != null) {
                // read noconnection.linkString
                noconnectionLinkString = noconnection.getLinkString();
            }
        }
        // Example: a snapshot of 0x2 gives 0x2 & 0x5 = 0, so the listeners are left as they were,
        // while 0x2 & 0x7 is non-zero and the text is still set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(noconnectionOnRetryClickedAndroidViewViewOnClickListener);
            this.upperBtn.setOnClickListener(noconnectionOnLinkClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets the SpannableString on upperBtn through the binding adapter; a null model
            // passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upperBtn, noconnectionLinkString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noconnection
        flag 1 (0x2L): noconnection.linkString
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards clicks to; it is replaced on each bind that rebuilds
         * listeners.
         */
        private com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener instead of one whose
         * onClick would have no model to call.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLinkClicked(view); 
        }
    }
    /**
     * Same forwarding pattern for the retry handler, used by the button in slot 2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRetryClicked(view); 
        }
    }
}
