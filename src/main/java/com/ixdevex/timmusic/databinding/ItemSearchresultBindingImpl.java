/*
 * Binds one search-result row to a MediaContent. executeBindings copies the content's title,
 * artist, description, duration and cover URL into the row's views, turns its boolean flags and
 * null checks into VISIBLE or GONE, and connects three click targets to the content's content,
 * share and menu handlers. setContent and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies
 * every view change in one pass when bit 0x1 or 0x2 is pending. Three reusable listener objects
 * carry the current content to its click methods.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.model.MediaContent;
import com.ixdevex.timmusic.widget.TimMusicTextView;

  /**
   * Nothing in the row is observed, so it is rebound only through setContent or invalidateAll.
   */
  public class ItemSearchresultBindingImpl extends ItemSearchresultBinding  {

    /**
     * Both tables are null: the row includes no other layouts, and no view is mapped through its
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
      sIncludes = null;
      sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TimMusicTextView mboundView12;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind with non-null content and then reused.
     * Each later bind only points them at the current content through setValue.
     */
    private OnClickListenerImpl2 mContentOnMenuClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContentOnShareClickAndroidViewViewOnClickListener;

    public ItemSearchresultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and returns a 13-slot array of views in the layout's numbering.
      // The private constructor casts each slot to its view type.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSearchresultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 is the count of observed local fields, which matches onFieldChange always returning
      // false.
      super(bindingComponent, root, 0
          , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.LinearLayout) bindings[2]
          , (android.widget.TextView) bindings[8]
          , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
          );
      // Tags are cleared once the views are collected, so the binding markers don't stay on the
      // views.
      this.author.setTag(null);
      this.cover.setTag(null);
      this.icoOptions.setTag(null);
      this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView10 = (android.widget.ImageView) bindings[10];
      this.mboundView10.setTag(null);
      this.mboundView11 = (android.widget.ImageView) bindings[11];
      this.mboundView11.setTag(null);
      this.mboundView12 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[12];
      this.mboundView12.setTag(null);
      this.mboundView3 = (android.widget.ImageView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (android.widget.ImageView) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (android.widget.ImageView) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView9 = (android.widget.LinearLayout) bindings[9];
      this.mboundView9.setTag(null);
      this.numTracks.setTag(null);
      this.title.setTag(null);
      setRootTag(root);
      // This forces a first full bind even before any content is set. With mContent still null,
      // that bind hides the optional views and clears the texts and listeners.
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Assigning rather than OR-ing is enough, because executeBindings treats bits 0x1 and
          // 0x2 the same way (mask 0x3).
          mDirtyFlags = 0x2L;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          // Returns true from a setContent or invalidateAll call until executeBindings clears the
          // flags.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Only the id that setContent passes to notifyPropertyChanged is accepted. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (49 == variableId) {
            setContent((MediaContent) variable);
        }
        else {
          variableSet = false;
        }
          return variableSet;
    }

    public void setContent(@Nullable MediaContent Content) {
      // The reference is stored before the dirty bit is set, so the rebind this call requests
      // reads the new content.
      this.mContent = Content;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The content object is not observed here. Changes inside the same MediaContent appear only
      // after setContent or invalidateAll is called again.
      return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setContent arriving during the bind
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString contentTitle = null;
        com.ixdevex.timmusic.presenter.model.MediaContent content = mContent;
        SpannableString contentArtist = null;
        java.lang.String contentDuration = null;
        OnClickListenerImpl2 contentOnMenuClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contentOnShareClickAndroidViewViewOnClickListener = null;
        java.lang.String contentCoverUrl = null;
        java.lang.String contentDescription = null;
        int authorVisibility = 0;
        int contentCommentedVisibility = 0;
        boolean contentCommented = false;
        boolean contentIsOfflineContent = false;
        boolean contentIsDisplayDuration = false;
        int contentIsDisplayMenuViewVISIBLEViewGONE = 0;
        int contentIsDisplayImageViewVISIBLEViewGONE = 0;
        boolean contentIsDisplayImage = false;
        int contentIsDisplayDurationViewVISIBLEViewGONE = 0;
        boolean contentIsDisplayMenu = false;
        boolean isContentArtistNotNull = false;
        boolean isContentDescriptionNotNull = false;
        int offlineVisibility = 0;
        int isContentDescriptionNotNullViewVISIBLEViewGONE = 0;

        // Any pending bit causes a full re-read of the content; this binding has no per-property
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null content every local keeps its default: strings and listeners stay
                // null, booleans false. The three setValue calls hand back the reused listener,
                // now holding this content.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.artist
                    contentArtist = content.getArtist();
                    // read content.commented
                    contentCommented = content.isCommented();
                    // read content.duration
                    contentDuration = content.getDuration();
                    // read content::onMenuClick
                    contentOnMenuClickAndroidViewViewOnClickListener = (((mContentOnMenuClickAndroidViewViewOnClickListener == null) ? (mContentOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContentOnMenuClickAndroidViewViewOnClickListener).setValue(content));
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content::onShareClick
                    contentOnShareClickAndroidViewViewOnClickListener = (((mContentOnShareClickAndroidViewViewOnClickListener == null) ? (mContentOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContentOnShareClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.description
                    contentDescription = content.getDescription();
                    // read content.isOfflineContent
                    contentIsOfflineContent = content.isOffline();
                    // read content.isDisplayDuration
                    contentIsDisplayDuration = content.isDisplayDuration();
                    // read content.isDisplayMenu
                    contentIsDisplayMenu = content.isDisplayMenu();
                    // read content.isDisplayImage
                    contentIsDisplayImage = content.isDisplayImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentCommented) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsDisplayImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsOfflineContent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsDisplayMenu) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsDisplayDuration) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                    // read content.artist != null
                    isContentArtistNotNull = (contentArtist) != (null);
                    // read content.description != null
                    isContentDescriptionNotNull = (contentDescription) != (null);

            // Artist and description drive visibility by null check alone. An empty string still
            // counts as present and keeps author or numTracks visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(isContentArtistNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isContentDescriptionNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                  // read (content.artist != null) ? View.VISIBLE : View.GONE
                  authorVisibility = (isContentArtistNotNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                  // read content.commented ? View.VISIBLE : View.GONE
                  contentCommentedVisibility = (contentCommented) ? android.view.View.VISIBLE : android.view.View.GONE;
                  // read content.isDisplayImage ? View.VISIBLE : View.GONE
                  contentIsDisplayImageViewVISIBLEViewGONE = (contentIsDisplayImage) ? android.view.View.VISIBLE : android.view.View.GONE;
                  // read content.isOfflineContent ? View.VISIBLE : View.GONE
                  offlineVisibility = (contentIsOfflineContent) ? android.view.View.VISIBLE : android.view.View.GONE;
                  // read content.isDisplayMenu ? View.VISIBLE : View.GONE
                  contentIsDisplayMenuViewVISIBLEViewGONE = (contentIsDisplayMenu) ? android.view.View.VISIBLE : android.view.View.GONE;
                  // read content.isDisplayDuration ? View.VISIBLE : View.GONE
                  contentIsDisplayDurationViewVISIBLEViewGONE = (contentIsDisplayDuration) ? android.view.View.VISIBLE : android.view.View.GONE;
          // read (content.description != null) ? View.VISIBLE : View.GONE
          isContentDescriptionNotNullViewVISIBLEViewGONE = (isContentDescriptionNotNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
      // Example: commented false, offline true and displayImage true give mboundView5 GONE,
      // mboundView10 and mboundView11 VISIBLE, and cover VISIBLE with coverUrl loaded into it.
      if ((dirtyFlags & 0x3L) != 0) {
          if ((dirtyFlags & 0x3L) != 0) {

              this.author.setVisibility(authorVisibility);
              this.cover.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
                    // The image load runs whenever the row rebinds, even while the cover is GONE,
                    // so the view always receives the current URL (null when content is null).
                    com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
                this.icoOptions.setVisibility(contentIsDisplayMenuViewVISIBLEViewGONE);
            // The root opens the content, mboundView3 shares it and mboundView4 opens its menu.
            // For null content, setValue returned null, so all three views lose their listener.
            this.mboundView0.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            this.mboundView10.setVisibility(offlineVisibility);
            this.mboundView11.setVisibility(offlineVisibility);
            this.mboundView3.setOnClickListener(contentOnShareClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(contentOnMenuClickAndroidViewViewOnClickListener);
            this.mboundView5.setVisibility(contentCommentedVisibility);
            // The container mboundView9 follows isDisplayDuration, while the duration string
            // itself goes into mboundView12 below.
            this.mboundView9.setVisibility(contentIsDisplayDurationViewVISIBLEViewGONE);
              this.numTracks.setVisibility(isContentDescriptionNotNullViewVISIBLEViewGONE);

              // TextViewBindingAdapter.setText skips the write when the new text equals the
              // current one, so repeated binds of the same content leave unchanged texts alone.
              TextViewBindingAdapter.setText(this.author, contentArtist);
            TextViewBindingAdapter.setText(this.mboundView12, contentDuration);
              TextViewBindingAdapter.setText(this.numTracks, contentDescription);
              TextViewBindingAdapter.setText(this.title, contentTitle);
            }
      }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the content whose onShareClick runs on a click. It is replaced on each bind rather
         * than a new listener being built.
         */
        private com.ixdevex.timmusic.presenter.model.MediaContent value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.model.MediaContent value) {
            this.value = value;
            // Returning null for null content means the view gets no listener at all, instead of
            // one that would call a method on null when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands the
            // listener out only for non-null content.
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Same pattern as the share listener, forwarding clicks to onMenuClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.MediaContent value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.model.MediaContent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the whole row to onContentClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.MediaContent value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.MediaContent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClick(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
