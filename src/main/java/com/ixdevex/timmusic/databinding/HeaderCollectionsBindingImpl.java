/*
 * Keeps a collection header in step with a CollectionViewModel. setCollection observes the model
 * as local field 0, its property changes set bits in mDirtyFlags, and executeBindings later reads
 * only the dirty properties and pushes them into the progress row, the progress text, the offline
 * label and the offline switch row. The model's downloading and canGoOffline values together pick
 * the switch row's visibility, while downloading alone shows or hides the progress row. Data flows
 * back to the model only through the offline switch, whose checked-change events reach
 * collection.onCheckedChanged via mCallback5. After construction, mDirtyFlags is only touched
 * inside synchronized(this) blocks.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

/**
 * Implements the callback Listener so the switch listener built in the constructor can report back
 * into this binding, which then passes the new checked state to the current collection.
 */
public class HeaderCollectionsBindingImpl extends HeaderCollectionsBinding implements com.ixdevex.timmusic.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null here, so mapBindings is given no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id instead of by a binding tag; downloadPB lands in slot 7 of
        // the bindings array, which the private constructor passes on as the ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.downloadPB, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView6;
    /**
     * Checked-change listener for the offline switch, created once in the constructor with source
     * id 1 and attached in executeBindings only when bit 0x40 is set.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;

    public HeaderCollectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots (indices 0 to 7), filling
        // tagged views by their tag index and downloadPB by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderCollectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that updateRegistration(0, ...)
        // uses for the collection; slots 7, 2, 5 and 4 become the base class's view fields.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Views found by their binding tag have that tag cleared once they are held in fields.
        this.downloadProgressView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.switchOffline.setTag(null);
        this.switchrow.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixdevex.timmusic.generated.callback.OnCheckedChangeListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first bind,
        // which attaches the switch listener; later passes attach it again only after another
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh because every mask tested in
                // executeBindings (0x43, 0x45, 0x49, 0x53, 0x61) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value held before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41, the same id that setCollection notifies, is handled; any other id
        // leaves the binding unchanged and returns false.
        if (41 == variableId) {
            setCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollection(@Nullable com.ixdevex.timmusic.presenter.CollectionViewModel Collection) {
        // Registering first moves observation from any previous collection to the new one, or to
        // none for null, so later property changes arrive in onFieldChange with local field id 0.
        updateRegistration(0, Collection);
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so replacing the collection refreshes all
            // bound views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings rather than running it, so the views are not updated before
        // this method returns.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the collection, is ever registered, so any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollection(com.ixdevex.timmusic.presenter.CollectionViewModel collection, int fieldId) {
        // Field id 0 stands for a change to the whole object and sets the same bit as replacing
        // it; the other ids each set one property bit as listed in the flag mapping at the end of
        // the class. For example, id 231 sets 0x4, so on the next pass only mask 0x45 matches and
        // only the progress width is reapplied. Returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies, in one pass, only the view updates whose masks overlap the dirty bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionDownloadProgress = null;
        int collectionProgressWidth = 0;
        int collectionDownloadingViewGONEViewVISIBLE = 0;
        boolean collectionOffline = false;
        java.lang.String collectionOfflineRetrieverJavaLangStringSwitchOfflineAndroidStringCollectionOfflineOffSwitchOfflineAndroidStringCollectionOfflineOn = null;
        int collectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONE = 0;
        boolean collectionCanGoOffline = false;
        boolean collectionDownloading = false;

        int CollectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONECollectionCanGoOfflineViewGONECollectionDownloadingViewGONEViewVISIBLE = 0;
        // Reading mCollection once keeps the whole pass on one object even if setCollection runs
        // meanwhile. When it is null every value keeps its default above: null progress text,
        // width 0, offline false (so the off label and an unchecked switch), and both rows hidden
        // with View.GONE.
        com.ixdevex.timmusic.presenter.CollectionViewModel collection = mCollection;

        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x49 is 0x40, 0x8 and 0x1: full refresh, downloadProgress changed, or collection
                // replaced.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (collection != null) {
                            // read collection.downloadProgress
                            collectionDownloadProgress = collection.getDownloadProgress();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (collection != null) {
                            // read collection.progressWidth
                            collectionProgressWidth = collection.getProgressWidth();
                        }
                }
                // The offline label is picked from two string resources through mboundView6's
                // resources: offline true gives collection_offline_on, false gives
                // collection_offline_off.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (collection != null) {
                            // read collection.offline
                            collectionOffline = collection.isOffline();
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(collectionOffline) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read collection.offline ? @string/collection_offline_on : @string/collection_offline_off
                        collectionOfflineRetrieverJavaLangStringSwitchOfflineAndroidStringCollectionOfflineOffSwitchOfflineAndroidStringCollectionOfflineOn = ((collectionOffline) ? (mboundView6.getResources().getString(R.string.collection_offline_on)) : (mboundView6.getResources().getString(R.string.collection_offline_off)));
                }
                // This block must run before the downloading block: the 0x4000 bit it sets when
                // canGoOffline is true is what makes the switch row value depending on downloading
                // get computed. Mask 0x53 also includes 0x2 because that row's visibility depends
                // on downloading too.
                if ((dirtyFlags & 0x53L) != 0) {

                        if (collection != null) {
                            // read collection.canGoOffline
                            collectionCanGoOffline = collection.isCanGoOffline();
                        }
                        if((dirtyFlags & 0x53L) != 0) {
                            if(collectionCanGoOffline) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                // downloading drives the progress row: true shows mboundView1 with View.VISIBLE,
                // false hides it with View.GONE so it takes no space.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (collection != null) {
                            // read collection.downloading
                            collectionDownloading = collection.isDownloading();
                        }
                        if((dirtyFlags & 0x43L) != 0) {
                            if(collectionDownloading) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // By this point 0x4000 is already set if canGoOffline was true, because
                        // the 0x53 block ran first.
                        if((dirtyFlags & 0x4000L) != 0) {
                            if(collectionDownloading) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read (collection.downloading) ? (View.VISIBLE) : (View.GONE)
                        collectionDownloadingViewGONEViewVISIBLE = ((collectionDownloading) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Only when canGoOffline is true is the switch row value worked out: downloading true
        // gives View.INVISIBLE, which keeps the row's space while hiding it, and false gives
        // View.VISIBLE. downloading is read again here because the earlier read runs only under
        // mask 0x43; when only canGoOffline changed (bit 0x10), that block was skipped and this is
        // the only read.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (collection != null) {
                    // read collection.downloading
                    collectionDownloading = collection.isDownloading();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(collectionDownloading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(collectionDownloading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read (collection.downloading) ? (View.INVISIBLE) : (View.VISIBLE)
                collectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONE = ((collectionDownloading) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // Worked cases for switchrow: canGoOffline false gives View.GONE whatever downloading is;
        // true with downloading true gives View.INVISIBLE; true with downloading false gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x53L) != 0) {

            // read (collection.canGoOffline) ? ((collection.downloading) ? (View.INVISIBLE) : (View.VISIBLE)) : (View.GONE)
            CollectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONECollectionCanGoOfflineViewGONECollectionDownloadingViewGONEViewVISIBLE = ((collectionCanGoOffline) ? (collectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONE) : (View.GONE));
        }

        // A null collection passes width 0 here.
        if ((dirtyFlags & 0x45L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setLayoutWidth(this.downloadProgressView, collectionProgressWidth);
        }
        // Writes to views happen only under their own masks, so views whose inputs did not change
        // are left alone.
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView1.setVisibility(collectionDownloadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The progress text is null when no collection is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, collectionDownloadProgress);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, collectionOfflineRetrieverJavaLangStringSwitchOfflineAndroidStringCollectionOfflineOffSwitchOfflineAndroidStringCollectionOfflineOn);
            // The switch's checked state comes from the model here; the user's toggles travel the
            // other way through the listener attached under 0x40.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOffline, collectionOffline);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on a full refresh because it never changes. The
            // inverse listener is null, so the switch writes nothing back through two-way binding,
            // and a toggle reaches the model only through onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOffline, mCallback5, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            this.switchrow.setVisibility(CollectionDownloadingViewGONEViewVISIBLECollectionDownloadingViewINVISIBLEViewGONECollectionCanGoOfflineViewGONECollectionDownloadingViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // localize variables for thread safety
        // collection
        com.ixdevex.timmusic.presenter.CollectionViewModel collection = mCollection;
        // collection != null
        boolean collectionJavaLangObjectNull = false;
        // collection != null
        collectionJavaLangObjectNull = (collection) != (null);
        // A toggle while no collection is bound is dropped here.
        if (collectionJavaLangObjectNull) {

            // Only the new checked state is passed on; sourceId and the button are not needed
            // because this binding registers a single callback.
            collection.onCheckedChanged(callbackArg_1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): collection.downloading
        flag 2 (0x4L): collection.progressWidth
        flag 3 (0x8L): collection.downloadProgress
        flag 4 (0x10L): collection.canGoOffline
        flag 5 (0x20L): collection.offline
        flag 6 (0x40L): null
        flag 7 (0x80L): collection.downloading ? View.VISIBLE : View.GONE
        flag 8 (0x100L): collection.downloading ? View.VISIBLE : View.GONE
        flag 9 (0x200L): collection.downloading ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): collection.downloading ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): collection.offline ? @string/collection_offline_on : @string/collection_offline_off
        flag 12 (0x1000L): collection.offline ? @string/collection_offline_on : @string/collection_offline_off
        flag 13 (0x2000L): collection.canGoOffline ? (collection.downloading ? View.INVISIBLE : View.VISIBLE) : View.GONE
        flag 14 (0x4000L): collection.canGoOffline ? (collection.downloading ? View.INVISIBLE : View.VISIBLE) : View.GONE
    flag mapping end*/
}
