/*
 * Binds a layout with a CoordinatorLayout root and a FrameLayout with the id subscriptionInfo. The
 * binding declares no variables, so its only state is a dirty flag: invalidateAll sets it and asks
 * for a rebind, and executeBindings clears it.
 */
package com.ixdevex.timmusic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdevex.cubomusica.R;

public class ActivitySubscriptionInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout subscriptionInfo;


  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the FrameLayout in slot 1 of the bindings array; the root view fills slot 0.
    sViewsWithIds.put(R.id.subscriptionInfo, 1);
  }

  /**
   * Starts at -1, with all bits set, so bindings count as pending even before the constructor
   * calls invalidateAll; 0x1 is the only bit used after that.
   */
  private long mDirtyFlags = -1L;

  public ActivitySubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 2 is the number of slots, matching the root at 0 and the FrameLayout at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.subscriptionInfo = (FrameLayout) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and returns true without storing anything.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update, so this only marks the binding clean, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
