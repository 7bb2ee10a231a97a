/*
 * Binds a content view model and a home-page flag to the "show all" row: the title text, the click
 * on the inner layout, and the root's top margin. Setters and change notifications set bits in
 * mDirtyFlags and request a rebind; executeBindings applies only the groups whose bits are set.
 * The bits are 0x1 for content, 0x2 for isHomePage and 0x4 for invalidate-all. Only content is
 * observed, in slot 0; the flag changes only through setIsHomePage.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemShowallBindingImpl extends ItemShowallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The image has no binding expression, so mapBindings locates it by id and places it at index
    // 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageshowall, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  private ItemShowallBindingImpl.OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set until invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  public ItemShowallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped: root, inner layout, title text and image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemShowallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for the content model.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
        );
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.root.setTag(null);
    this.showall.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both group masks, 0x6 and 0x5, include 0x4, so every view is recomputed.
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
    // isHomePage
    if (113 == variableId) {
      setIsHomePage((boolean) variable);
    }
    // content
    else if (49 == variableId) {
      setContent((com.ixdevex.timmusic.presenter.ContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsHomePage(boolean isHomePage) {
    // No registration is needed for a primitive. Bit 0x2 affects only the margin group.
    this.mIsHomePage = isHomePage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  public void setContent(@Nullable com.ixdevex.timmusic.presenter.ContentViewModel Content) {
    // Moves the slot-0 listener to the new model so its changes reach onChangeContent.
    updateRegistration(0, Content);
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((com.ixdevex.timmusic.presenter.ContentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(com.ixdevex.timmusic.presenter.ContentViewModel Content, int fieldId) {
    // any property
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
    // Takes and clears the flags under the lock, so changes made during binding schedule a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isHomePage = mIsHomePage;
    com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
    float rootRootResourcesGetDimensionIsHomePageRootResourcesGetDimensionHomePlaylistMarginTopRootResourcesGetDimensionPlaylistMarginTopbottom = 0f;
    ItemShowallBindingImpl.OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
    android.text.SpannableString contentTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // 0x6 is isHomePage | all. For example, setIsHomePage(true) gives dirty 0x2, so the home
        // margin is read, while 0x2 & 0x5 == 0 leaves the title and listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isHomePage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read isHomePage ? @dimen/home_playlist_margin_top : @dimen/playlist_margin_topbottom
            rootRootResourcesGetDimensionIsHomePageRootResourcesGetDimensionHomePlaylistMarginTopRootResourcesGetDimensionPlaylistMarginTopbottom = ((isHomePage) ? (root.getResources().getDimension(R.dimen.home_playlist_margin_top)) : (root.getResources().getDimension(R.dimen.playlist_margin_topbottom)));
        }

            // 0x5 is content | all. With a null content, the listener and the title stay null, so
            // the old click and text are cleared.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (content != null) {
                        // read content::onContentClick
                        contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new ItemShowallBindingImpl.OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                        // read content.title
                        contentTitle = content.getTitle();
                    }
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.mboundView1.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showall, contentTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Applies the chosen margin to the root through the project's binding helper.
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeSectionItemListMarginTop(this.root, (float) rootRootResourcesGetDimensionIsHomePageRootResourcesGetDimensionHomePlaylistMarginTopRootResourcesGetDimensionPlaylistMarginTopbottom);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ixdevex.timmusic.presenter.ContentViewModel value;
    public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
      this.value = value;
      // Returns null for a null model, so no listener is installed.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on to the content model.
      this.value.onContentClick(arg0); 
    }
  }
}
