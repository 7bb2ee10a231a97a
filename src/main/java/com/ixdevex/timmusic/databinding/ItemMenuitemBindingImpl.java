/*
 * Binds one drawer menu row to a DrawerMenuItem, keeping a bit mask of what changed and applying
 * only the affected view updates on the next executeBindings pass. setItem, or a property
 * notification from the observed item, sets bits in mDirtyFlags. executeBindings snapshots and
 * clears that mask under the lock, then reads isOpaque, getLabel and isSelected only as the set
 * bits require. It then switches between the two containers, copies the label into both text
 * views, tints the first one and attaches a click listener that forwards to the item's
 * onContentClick.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemMenuitemBindingImpl extends ItemMenuitemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind with a non-null item and then reused, with setValue swapping the
     * item it forwards clicks to.
     */
    private OnClickListenerImpl mItemOnContentClickAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TimMusicTextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TimMusicTextView mboundView4;
    /**
     * Starts with every bit set so a pending binding is reported at once, and the constructor's
     * invalidateAll narrows it to 16. Bit 1 means the item was replaced or fully changed; bits 2,
     * 4 and 8 mean field ids 186, 117 and 261 changed; bit 16 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the inflated layout, at indices 0 to 4, in the order the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMenuitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the item so its property changes reach
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TimMusicTextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (RelativeLayout)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TimMusicTextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 16, so the next pass reapplies every
            // view update.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 115 is accepted and routed to setItem; any other id returns false so
        // the caller knows it was not handled.
        if (115 == variableId) {
            this.setItem((DrawerMenuItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeItem((DrawerMenuItem)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(DrawerMenuItem item, int fieldId) {
        // Field id 0 sets bit 1, which reruns everything. Each other recognised id sets a single
        // bit, so only its dependent view update reruns. Unknown ids return false without
        // scheduling work.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setItem(@Nullable DrawerMenuItem item) {
        // Moves the slot-0 change listener from the previous item to the new one before the field
        // is replaced, so notifications from the old item no longer mark this row dirty.
        this.updateRegistration(0, item);
        this.mItem = item;
        // Bit 1 alone is enough to redo every view update, because each mask in executeBindings
        // contains it.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean itemAvailable;
        int labelVisibility,imageVisibility,textcolor;
        String menuItemLabelText;

        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DrawerMenuItem item = this.mItem;
        ItemMenuitemBindingImpl.OnClickListenerImpl itemOnContentClickAndroidViewViewOnClickListener = null;
        // The masks group bits by what they feed: 19 (1, 2, 16) drives visibility, 21 (1, 4, 16)
        // the label, 25 (1, 8, 16) the text colour and 17 (1, 16) the click listener. For example,
        // a field 261 notification leaves only bit 8, so only the colour is recomputed and set.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 19L) != 0L) {
                if (item != null) {
                    itemAvailable = item.isOpaque();
                } else {
                    itemAvailable = false;
                }

                if ((dirtyFlags & 19L) != 0L) {
                    if (itemAvailable) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    }
                }

                // The two containers are always opposite. A null item shows the first container
                // and hides the second.
                labelVisibility = itemAvailable ? View.GONE : View.VISIBLE;
                imageVisibility = itemAvailable ? View.VISIBLE : View.GONE;
            } else {
                labelVisibility = 0;
                imageVisibility = 0;
            }

            if ((dirtyFlags & 21L) != 0L && item != null) {
                menuItemLabelText = item.getLabel();
            } else {
                menuItemLabelText = null;
            }

            if ((dirtyFlags & 25L) != 0L) {
                if (item != null) {
                    itemAvailable = item.isSelected();
                } else {
                    itemAvailable = false;
                }

                if ((dirtyFlags & 25L) != 0L) {
                    if (itemAvailable) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // A null item counts as unselected and gets selector_menu_item, while a selected
                // one gets menuItemHighlight; both are resolved through mboundView2.
                textcolor = itemAvailable ? ViewDataBinding.getColorFromResource(this.mboundView2, R.color.menuItemHighlight) : ViewDataBinding.getColorFromResource(this.mboundView2, R.color.selector_menu_item);
            } else {
                textcolor = 0;
            }

            // With a null item the local listener stays null, so the click handler on mboundView1
            // is cleared below.
            if ((dirtyFlags & 17L) != 0L && item != null) {
                OnClickListenerImpl oldValue = this.mItemOnContentClickAndroidViewViewOnClickListener;
                if (oldValue == null) {
                    oldValue = new OnClickListenerImpl();
                    this.mItemOnContentClickAndroidViewViewOnClickListener = oldValue;
                }
                itemOnContentClickAndroidViewViewOnClickListener = oldValue.setValue(item);
            }
        } else {
            labelVisibility = 0;
            imageVisibility = 0;
            textcolor = 0;
            menuItemLabelText = null;
        }

        if ((dirtyFlags & 17L) != 0L) {
            this.mboundView1.setOnClickListener(itemOnContentClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.mboundView1.setVisibility(labelVisibility);
            this.mboundView3.setVisibility(imageVisibility);
        }

        if ((dirtyFlags & 21L) != 0L) {
            // Both text views get the same label string, so either container shows the same text.
            TextViewBindingAdapter.setText(this.mboundView2, menuItemLabelText);
            TextViewBindingAdapter.setText(this.mboundView4, menuItemLabelText);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Only mboundView2 is tinted; mboundView4 is not touched by the colour update.
            this.mboundView2.setTextColor(textcolor);
        }

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DrawerMenuItem value;

        public OnClickListenerImpl() {
        }

        /**
         * Returns null for a null item, so the caller installs no listener rather than one that
         * would dereference null on click.
         */
        public ItemMenuitemBindingImpl.OnClickListenerImpl setValue(DrawerMenuItem value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onContentClick(view);
        }
    }
}
