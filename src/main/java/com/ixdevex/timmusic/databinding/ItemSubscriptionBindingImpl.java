/*
 * Binds one SubscriptionModel into a subscription item layout. Title, price label and price go to
 * text views; the free and last-item flags drive two visibility settings; the feature list goes to
 * a RecyclerView helper; and the choose button forwards clicks to the model. Setters and change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes those bits and updates only the views they cover: 0x1 means the item or all its properties
 * changed, 0x2 means property 21 changed, and 0x4 means invalidateAll.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

import java.util.List;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The views with these ids fill lookup slots 7 and 8. Slots 0 to 6 come from the binding
        // tags on the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSubcriptionPrice, 7);
        sViewsWithIds.put(R.id.subscriptionNamelayout, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TimMusicTextView mboundView6;
    // OnClickListener
    private ItemSubscriptionBindingImpl.OnClickListenerImpl mSubscriptionItemChooseSubscriptionAndroidViewViewOnClickListener;
    // value not final
    private long mDirtyFlags = -1;
    public ItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the seven tagged views and the two layouts found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the SubscriptionModel. The header section is passed
        // as null, so that base field is always null in this variant.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[4]
                , null
                , (TimMusicTextView) bindings[3]
                , (LinearLayout) bindings[8]
                , (TimMusicTextView) bindings[2]
                , (TimMusicTextView) bindings[1]
        );
        // The lookup tags have done their job once the views are mapped, so they are cleared;
        // setRootTag then links the root view back to this binding.
        this.btnChoose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TimMusicTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.subscriptionFeatures.setTag(null);
        this.subscriptionName.setTag(null);
        this.subscriptionOfferSubtitle.setTag(null);
        this.subscriptionPrice.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings writes every view even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both the 7 and the 5 mask in executeBindings, so every view is
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 333 is the id of the subscriptionItem variable. Any other id returns false so the caller
        // knows nothing was applied.
        if (333 == variableId) {
            setSubscriptionItem((SubscriptionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubscriptionItem(@Nullable SubscriptionModel SubscriptionItem) {
        // Moves the change listener from the old model to this one, or drops it on null. Later
        // property changes on the item then reach onFieldChange with localFieldId 0.
        updateRegistration(0, SubscriptionItem);
        this.mSubscriptionItem = SubscriptionItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubscriptionItem((SubscriptionModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means every property changed and reuses bit 0x1, which forces a full rebind.
     * fieldId 21 sets 0x2, which refreshes only the feature list. Any other id returns false and
     * is ignored.
     */
    private boolean onChangeSubscriptionItem(SubscriptionModel SubscriptionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the bits and clears them under the lock. A change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int databindingVisibleVisibleGonesubscriptionItemFreeOfferViewVISIBLEViewGONE = 0;
        int databindingVisibleVisibleGonesubscriptionItemLastItemViewVISIBLEViewGONE = 0;
        String databindingVisibleVisibleGonesubscriptionItemPrice = null;
        String databindingVisibleVisibleGonesubscriptionItemTitle = null;
        String subscriptionItemPriceLabel = null;
        SubscriptionModel subscriptionItem = mSubscriptionItem;
        List subscriptionModelAvailableFeatures = null;
        boolean subscriptionItemFreeOffer = false;
        View.OnClickListener subscriptionItemChooseSubscriptionAndroidViewViewOnClickListener = null;
        boolean subscriptionItemLastItem = false;

        // Example: only property 21 changed, so dirtyFlags = 0x2. 2 & 7 is non-zero but 2 & 5 is
        // zero, so only availableFeatures is read and pushed to the RecyclerView.
        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 5) != 0) {
                // With a null item every local keeps its default: the texts become null, the price
                // stays VISIBLE, the last-item view is GONE and the button gets no listener.
                if (subscriptionItem != null) {
                    // read subscriptionItem.title
                    databindingVisibleVisibleGonesubscriptionItemTitle = subscriptionItem.getTitle();
                    // read subscriptionItem.price
                    databindingVisibleVisibleGonesubscriptionItemPrice = subscriptionItem.getPrice();
                    // read subscriptionItem.priceLabel
                    subscriptionItemPriceLabel = subscriptionItem.getPriceLabel();
                    // read subscriptionItem.free
                    subscriptionItemFreeOffer = subscriptionItem.isFree();

                    // One listener is created lazily and reused on every rebind; setValue only
                    // swaps the model it forwards to.
                    if (mSubscriptionItemChooseSubscriptionAndroidViewViewOnClickListener == null) {
                        mSubscriptionItemChooseSubscriptionAndroidViewViewOnClickListener = new ItemSubscriptionBindingImpl.OnClickListenerImpl();
                    }
                    subscriptionItemChooseSubscriptionAndroidViewViewOnClickListener = mSubscriptionItemChooseSubscriptionAndroidViewViewOnClickListener.setValue(subscriptionItem);

                    // read subscriptionItem.lastItem
                    subscriptionItemLastItem = subscriptionItem.isLastItem();
                }
                if ((dirtyFlags & 5) != 0) {
                    if (subscriptionItemFreeOffer) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 5) != 0) {
                    if (subscriptionItemLastItem) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read subscriptionItem.free ? View.GONE : View.VISIBLE
                databindingVisibleVisibleGonesubscriptionItemFreeOfferViewVISIBLEViewGONE = (subscriptionItemFreeOffer) ? View.GONE : View.VISIBLE;
                //read subscriptionItem.lastItem ? View.VISIBLE : View.GONE
                databindingVisibleVisibleGonesubscriptionItemLastItemViewVISIBLEViewGONE = (subscriptionItemLastItem) ? View.VISIBLE : View.GONE;
            }

            if (subscriptionItem != null) {
                // read subscriptionItem.availableFeatures
                subscriptionModelAvailableFeatures = subscriptionItem.getAvailableFeatures();
            }
        }
        if ((dirtyFlags & 5) != 0) {

            // Example: an item that is both free and last hides subscriptionPrice and shows
            // mboundView6.
            this.btnChoose.setOnClickListener(subscriptionItemChooseSubscriptionAndroidViewViewOnClickListener);
            this.mboundView6.setVisibility(databindingVisibleVisibleGonesubscriptionItemLastItemViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subscriptionName, databindingVisibleVisibleGonesubscriptionItemTitle);
            TextViewBindingAdapter.setText(this.subscriptionOfferSubtitle, subscriptionItemPriceLabel);
            TextViewBindingAdapter.setText(this.subscriptionPrice, databindingVisibleVisibleGonesubscriptionItemPrice);
            this.subscriptionPrice.setVisibility(databindingVisibleVisibleGonesubscriptionItemFreeOfferViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 7) != 0) {

            // Runs for any of the three bits, so the features refresh both when the item is
            // replaced and when property 21 changes. A null item passes null.
            MyBindingAdapterUtils.setSubscriptionFeature(this.subscriptionFeatures, subscriptionModelAvailableFeatures);
        }
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SubscriptionModel value;
        public ItemSubscriptionBindingImpl.OnClickListenerImpl setValue(SubscriptionModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener rather than one whose
            // click would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the model that was bound at the last rebind.
            this.value.chooseSubscription(arg0);
        }
    }
}
