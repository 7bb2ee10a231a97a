/*
 * Implements the agreed-conditions screen binding and wires in an included toolbar binding. The
 * only data it writes itself is the subtitle, passed from a string resource through
 * MyBindingAdapterUtils.textHTML whenever the full-refresh bit 0x2 is set. Invalidation,
 * pending-binding checks, execution and the lifecycle owner are also passed on to the toolbar
 * binding, keeping the included layout in step with this screen.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class FragmentAgreedConditionsBindingImpl extends FragmentAgreedConditionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight binding slots; the root at slot 0 includes layout_toolbar, whose binding lands in slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    // Views without expressions are found by id at slots 3 to 7. The subtitle at slot 1 carries an
    // expression and is found by its tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.agreed_conditions_title, 4);
    sViewsWithIds.put(R.id.agreed_conditions_terms_and_conditions_link, 5);
    sViewsWithIds.put(R.id.agreed_conditions_privacy_link, 6);
    sViewsWithIds.put(R.id.agreed_conditions_button, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public FragmentAgreedConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAgreedConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[7]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[2]
        );
    this.agreedConditionsSubtitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the toolbar binding's container, so the toolbar is executed as
    // part of this binding.
    setContainedBinding(this.toolbarHome);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full refresh also reaches the toolbar's views.
    toolbarHome.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending work for this screen.
    if (toolbarHome.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarHome((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * This records bit 0x1, but executeBindings tests only 0x2, so a toolbar change does not rewrite
   * the subtitle.
   */
  private boolean onChangeToolbarHome(LayoutToolbarBinding ToolbarHome, int fieldId) {
    // whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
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
    if ((dirtyFlags & 0x2L) != 0) {
      // The subtitle depends only on a resource, so it is written on the first pass after
      // construction and after later invalidateAll calls.
      MyBindingAdapterUtils.textHTML(this.agreedConditionsSubtitle, this.agreedConditionsSubtitle.getResources().getString(R.string.agreed_conditions_subtitle_text));
    }
    // Runs outside the dirty check, so the toolbar binding applies its own pending changes on
    // every pass.
    executeBindingsOn(toolbarHome);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar binding observes with the same lifecycle owner as this screen.
    toolbarHome.setLifecycleOwner(lifecycleOwner);
  }
}
