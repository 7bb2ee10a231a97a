/*
 * Fills a mixed-rail tile from a ContentViewModel, setting the cover's visibility and image, the
 * artist and title text, and a click handler on the root that forwards to the model's
 * onContentClick. setContent or a whole-object change notification sets bit 1 of mDirtyFlags, and
 * invalidateAll sets bit 2. When executeBindings sees either bit, it rereads every getter and
 * rewrites every view, so there is no per-property update.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemMixedRailBindingImpl extends ItemMixedRailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Created once on the first bind with non-null content and reused, with setValue pointing it at
   * the current content.
   */
  private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

  /**
   * Bit 1 means the content was replaced or fully changed, and bit 2 means a full invalidation.
   * The starting value of -1 reports pending work until the constructor's invalidateAll sets 2.
   */
  private long mDirtyFlags = -1L;
  public ItemMixedRailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMixedRailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The mapped views are index 0 root, 1 cover, 2 title and 3 artist, so the artist and title
    // indices are swapped relative to the base constructor's parameter order.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TimMusicTextView) bindings[3],
        (TimMusicTextView) bindings[2], (RelativeLayout) bindings[0]);
    this.cover.setTag(null);
    this.newAlbumArtistNameTextView.setTag(null);
    this.newAlbumTitleTextView.setTag(null);
    // this.root here is the field (bindings[0]); the bare root on the next line is the constructor
    // parameter, which setRootTag ties to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 49 is accepted and routed to setContent; any other id returns false.
    if (49 == variableId) {
      setContent((ContentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeContent((ContentViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContent(ContentViewModel content, int fieldId) {
    // Only field id 0 triggers a rebind; a notification for any single property of the content
    // returns false and leaves the tile unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setContent(@Nullable ContentViewModel content) {
    updateRegistration(0, content);
    this.mContent = content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentViewModel content = mContent;
    OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
    boolean contentIsDisplayImage = false;
    int contentIsDisplayImageViewVISIBLEViewGONE = 0;
    String contentCoverUrl = null;
    boolean androidTextEmptyContentArtist = false;
    SpannableString contentTitle = null;
    SpannableString contentArtist = null;
    java.lang.CharSequence androidTextContentArtistJavaLangObjectNullAndroidTextEmpty = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With null content every value keeps its default from above: the image is hidden, the cover
      // URL and title are null, the artist falls back and there is no click listener.
      if (content != null) {
        // read content.isDisplayImage()
        contentIsDisplayImage = content.isDisplayImage();
        // read content::onContentClick
        if (mContentOnContentClickAndroidViewViewOnClickListener == null) {
          mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        contentOnContentClickAndroidViewViewOnClickListener =
            mContentOnContentClickAndroidViewViewOnClickListener.setValue(content);
        // read content.getCoverUrl()
        contentCoverUrl = content.getCoverUrl();
        // read content.getArtist()
        contentArtist = content.getArtist();
        // read content.getTitle()
        contentTitle = content.getTitle();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (contentIsDisplayImage) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read content.isDisplayImage() ? View.VISIBLE : View.GONE
      contentIsDisplayImageViewVISIBLEViewGONE = (contentIsDisplayImage) ? View.VISIBLE : View.GONE;

      // read !TextUtils.isEmpty(content.getArtist())
      androidTextEmptyContentArtist = !TextUtils.isEmpty(contentArtist);
      if ((dirtyFlags & 0x3L) != 0) {
        if (androidTextEmptyContentArtist) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

    }

    // TextUtils.isEmpty treats both null and zero length as empty, so a missing artist shows the
    // R.string.empty resource, read through the artist view's resources.
    if ((dirtyFlags & 0x3L) != 0) {
      // read !TextUtils.isEmpty(content.getArtist()) ?
      // content.getArtist():newAlbumArtistNameTextView.getResources().getString(R.string.empty)
      androidTextContentArtistJavaLangObjectNullAndroidTextEmpty =
          (androidTextEmptyContentArtist) ? contentArtist
              : newAlbumArtistNameTextView.getResources().getString(R.string.empty);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.cover.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
      // The image load runs even when the cover is hidden, and it receives null when the content
      // is null.
      MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
      TextViewBindingAdapter.setText(this.newAlbumArtistNameTextView,
          androidTextContentArtistJavaLangObjectNullAndroidTextEmpty);
      TextViewBindingAdapter.setText(this.newAlbumTitleTextView, contentTitle);
      // A null listener here removes any click handler left from previous content.
      this.root.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ContentViewModel value;

    public OnClickListenerImpl setValue(ContentViewModel value) {
      this.value = value;
      // Null content yields no listener, so the root never holds one that would dereference null
      // when clicked.
      return ((value == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View view) {
      this.value.onContentClick(view);
    }
  }
}
