/*
 * Binds a subscription view model to the subscription fragment layout. setSubscription stores the
 * model and listens to it, onFieldChange turns property and list changes into bits in mDirtyFlags,
 * and executeBindings later reads those bits to decide which views to refresh. The bits are 0x1
 * (model replaced), 0x2 (model list), 0x4 (toolbar), 0x8 (field 350) and 0x10 (invalidateAll), and
 * each write to them happens under a lock on this. An included toolbar binding is kept in step:
 * its invalidation, pending state, lifecycle owner and bindings are forwarded to it.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot array has 8 entries; the toolbar layout is included inside the view at slot 1,
        // and its binding is placed at slot 7, which the constructor passes to the superclass as
        // the toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] { com.ixdevex.cubomusica.R.layout.layout_toolbar});
        // No views are looked up by id, so mapBindings finds every bound view by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * RecyclerView at slot 4 that shows the subscription models; it is visible only when the list
     * is non-null and holds items.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * Container at slot 5 that is visible only when the model list exists but is empty.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Text at slot 6 inside the empty-state container, filled from the view model's empty-list
     * text.
     */
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView6;

    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 8-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: slot 0 is the view model, slot 1 its model list and
        // slot 2 the toolbar binding.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.subscriptionChoice.setTag(null);
        this.subtitleSubscriptionChoice.setTag(null);
        this.titleSubscriptionChoice.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarSubscription);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x1b, 0x13, 0x19, 0x11), so
                // setting it alone refreshes every view.
                mDirtyFlags = 0x10L;
        }
        toolbarSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included toolbar has unapplied
        // changes.
        if (toolbarSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 329 is the id of the subscription variable; any other id returns false, so the caller
        // knows this layout has no such variable.
        if (329 == variableId) {
            setSubscription((com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel Subscription) {
        // Moves the listener in slot 0 to the new view model, so its later property changes arrive
        // in onFieldChange as local field 0.
        updateRegistration(0, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 329 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same lifecycle owner as this binding.
        toolbarSubscription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the framework
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel) object, fieldId);
            case 1 :
                return onChangeSubscriptionSubscriptionModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.SubscriptionModel>) object, fieldId);
            case 2 :
                return onChangeToolbarSubscription((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel Subscription, int fieldId) {
        // Field 0 means the whole model changed and sets 0x1, which refreshes everything; 350 sets
        // 0x8, which re-runs only the title (masks 0x1b and 0x19); 334 sets 0x2, which re-runs
        // only the list and empty state (masks 0x1b and 0x13).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriptionSubscriptionModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.SubscriptionModel> SubscriptionModels, int fieldId) {
        // A change notice from the observed list sets the same 0x2 bit as field 334 of the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSubscription(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarSubscription, int fieldId) {
        // Sets 0x4, so hasPendingBindings reports pending until the next executeBindings clears
        // the flags.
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
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel subscription = mSubscription;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.SubscriptionModel> subscriptionSubscriptionModels = null;
        boolean subscriptionSubscriptionModelsNotNull = false;
        boolean subscriptionSubscriptionModelsIsEmpty = false;
        boolean subscriptionSubscriptionModelsNotEmpty = false;
        boolean subscriptionThereAValidSubscription = false;
        java.lang.String subscriptionTitle = null;
        java.lang.String subscriptionSubtitle = null;
        java.lang.String subscriptionEmptyListText = null;
        int emptyViewVisibility = 0;
        int listVisibility = 0;

        // 0x1b covers every bit that feeds a view value: model replaced, list changed, field 350
        // and invalidate-all.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (subscription != null) {
                    // read subscription.subscriptionModels
                    subscriptionSubscriptionModels = subscription.getSubscriptionModels();
                }
                // Points slot 1 at the current list, so changes to its items reach
                // onChangeSubscriptionSubscriptionModels.
                updateRegistration(1, subscriptionSubscriptionModels);

                subscriptionSubscriptionModelsNotNull = subscriptionSubscriptionModels != null;
                if (subscriptionSubscriptionModelsNotNull) {
                        // Of the branch bits set in this method (0x20 through 0x1000), only 0x100
                        // is tested later, to decide whether the not-empty value is computed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (subscriptionSubscriptionModels != null) {
                    // read subscription.subscriptionModels.empty
                    subscriptionSubscriptionModelsIsEmpty = subscriptionSubscriptionModels.isEmpty();
                }
                if (subscriptionSubscriptionModelsIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: a non-null empty list gives VISIBLE; a list with items, or no list at
                // all, leaves isEmpty false and gives GONE.
                emptyViewVisibility = (subscriptionSubscriptionModelsIsEmpty) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (subscription != null) {
                    // read subscription.thereAValidSubscription
                    subscriptionThereAValidSubscription = subscription.isThereAValidSubscription();
                }
                if (subscriptionThereAValidSubscription) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // A valid subscription picks the already-subscribed title string, otherwise the
                // subscription-choice string; the resources come from the title view.
                subscriptionTitle = this.titleSubscriptionChoice.getResources().getString(
                        (subscriptionThereAValidSubscription) ? com.ixdevex.cubomusica.R.string.subscription_choice_already_sub : com.ixdevex.cubomusica.R.string.subscription_choice);
            }
            // Subtitle and empty-list text are read only when the model itself is replaced or
            // everything is invalidated; with no model both stay null and the views get null text.
            if ((dirtyFlags & 0x11L) != 0 && subscription != null) {
                // read subscription.subtitle
                subscriptionSubtitle = subscription.getSubtitle();
                // read subscription.emptyListText
                subscriptionEmptyListText = subscription.getEmptyListText();
            }
        }
        // 0x100 is set above only for a non-null list, so notEmpty stays false otherwise.
        if ((dirtyFlags & 0x100L) != 0) {
            subscriptionSubscriptionModelsNotEmpty = !subscriptionSubscriptionModelsIsEmpty;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // the list is shown only when it exists and holds items
            boolean showList = (subscriptionSubscriptionModelsNotNull) ? subscriptionSubscriptionModelsNotEmpty : false;
            if (showList) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            listVisibility = (showList) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView4.setVisibility(listVisibility);
            // Hands the current list, which may be null, to the adapter utility together with the
            // RecyclerView.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSubscriptionData(this.mboundView4, subscriptionSubscriptionModels);
            this.mboundView5.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, subscriptionEmptyListText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleSubscriptionChoice, subscriptionSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubscriptionChoice, subscriptionTitle);
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(toolbarSubscription);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
