/*
 * Binds a CollectionViewModel to a collection screen's views: title, artist, cover, like state,
 * duration, song count, share and menu buttons, comment bar and song list. When the model or its
 * songs list changes, onFieldChange maps the change to a bit in mDirtyFlags and a rebind is
 * requested. executeBindings then takes a snapshot of those bits and clears them, reads only the
 * model values whose bits are set, and writes them to the matching views. Five reusable click
 * listener classes forward view clicks to the current model, and they are rebuilt only when the
 * model itself is replaced or every binding is invalidated.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

/**
 * Holds the views that the parent binding class does not expose and owns the dirty-bit state; only
 * variable id 41 (collection) is accepted, so all bound data comes from one CollectionViewModel.
 */
public class FragmentCollectionBindingImpl extends FragmentCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expressions but must still be reachable get fixed slots 22
        // to 28 in the bindings array, after the bound views in slots 0 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collectionLayout, 22);
        sViewsWithIds.put(R.id.appbar, 23);
        sViewsWithIds.put(R.id.collapsing_toolbar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.upperLayout, 26);
        sViewsWithIds.put(R.id.layoutCover, 27);
        sViewsWithIds.put(R.id.favoriteLayout, 28);
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView durationText;
    @NonNull
    private final android.widget.ImageView shareButton;
    @NonNull
    private final android.widget.ImageView menuButton;
    @NonNull
    private final android.widget.FrameLayout commentButton;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView commentButtonText;
    // listeners
    private MenuClickListener menuClickListener;
    private LikeClickListener likeClickListener;
    private ShareClickListener shareClickListener;
    private PlayClickListener playClickListener;
    private CommentClickListener commentClickListener;

    public FragmentCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 29-slot array (indices 0 to 28) with the layout's views, and the private
        // constructor casts each slot to its view type, so slot numbers here and in the layout
        // must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the songs list and slot 1 is the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.ixdevex.timmusic.utils.ManagedNetworkImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (com.ixdevex.timmusic.widget.AutofitTextView) bindings[4]
            , (com.ixdevex.timmusic.utils.ManagedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[18]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            );
        // Clears the tag each bound view carried so it could be found during mapping, which leaves
        // the tag free for other use once the view sits in its field.
        this.commentLayout.setTag(null);
        this.cover.setTag(null);
        this.editName.setTag(null);
        this.icoBrani.setTag(null);
        this.icoDuration.setTag(null);
        this.likeCount.setTag(null);
        this.durationText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[12];
        this.durationText.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[13];
        this.shareButton.setTag(null);
        this.menuButton = (android.widget.ImageView) bindings[14];
        this.menuButton.setTag(null);
        this.commentButton = (android.widget.FrameLayout) bindings[20];
        this.commentButton.setTag(null);
        this.commentButtonText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[21];
        this.commentButtonText.setTag(null);
        this.muplSongArtistAlbum2.setTag(null);
        this.muplSongName2.setTag(null);
        this.offlineCover.setTag(null);
        this.playbtn.setTag(null);
        this.playlistCommentedText1.setTag(null);
        this.playlistSize.setTag(null);
        this.rootLayout.setTag(null);
        this.save.setTag(null);
        this.songsRecyclerview.setTag(null);
        this.textArtistCommented.setTag(null);
        this.toolbarSubtitle.setTag(null);
        // invalidateAll must run last, after every view field is assigned, because the rebind it
        // schedules writes to all of those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the "everything" bit, and every mask tested in executeBindings
                // includes it, so one full pass refreshes every view even when no model is set
                // yet.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; views stay unchanged until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the "everything" bit, counts as pending, because
            // executeBindings clears the flags only after it has taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 41, so a caller can tell that this layout does not
        // declare that variable and nothing was stored.
        boolean variableSet = true;
        // 41: collection
        if (41 == variableId) {
            setCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollection(@Nullable com.ixdevex.timmusic.presenter.CollectionViewModel Collection) {
        // Moves observation to the new model in slot 1, so property changes on it arrive in
        // onFieldChange case 1. A null model simply leaves nothing observed.
        updateRegistration(1, Collection);
        this.mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Replacing the model sets bit 0x2, and every mask in executeBindings includes 0x2, so a
        // new model causes every view and listener to be recomputed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Dispatches on the observation slot given in updateRegistration, not on the
                // property; returning true tells the caller the change dirtied this binding and
                // needs a rebind.
                return onChangeCollectionSongs((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SongInCollectionModel>) object, fieldId);
            case 1 :
                return onChangeCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectionSongs(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SongInCollectionModel> CollectionSongs, int fieldId) {
        // Only fieldId 0 on the list marks bit 0x1; any other id returns false and no rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollection(com.ixdevex.timmusic.presenter.CollectionViewModel Collection, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Each model property has its own bit, so a later pass touches only the views
                    // that depend on it; fieldId 0 means the whole object changed and sets 0x2,
                    // which every mask includes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // offline
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // coverUrl
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // title
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // editMode
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // artist
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // isLiked
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // likeCount
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showSongsCount
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // uncommentedSongListSize
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // duration
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // shareVisible
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // commentAvailable
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // songs
        else if (fieldId == 314) {
            synchronized(this) {
                    // The songs property shares bit 0x1 with changes inside the list, so both a
                    // new list and edits to the current list lead to the same re-registration and
                    // adapter update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // toolbarSubtitle
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // commentOn
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // artistComment
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives during this pass
            // sets new bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setCollection call during this pass cannot mix values from
        // two models.
        CollectionViewModel collection = mCollection;
        Boolean collectionIsLiked = null;
        boolean collectionIsLikedNotNull = false;
        String collectionToolbarSubtitle = null;
        String collectionArtist = null;
        String collectionUncommentedSongListSize = null;
        String collectionArtistComment = null;
        String collectionDuration = null;
        String collectionLikeCount = null;
        String collectionTitle = null;
        String collectionCoverUrl = null;
        ObservableList<SongInCollectionModel> collectionSongs = null;
        MenuClickListener collectionMenuClick = null;
        LikeClickListener collectionLikeClick = null;
        ShareClickListener collectionShareClick = null;
        PlayClickListener collectionPlayClick = null;
        CommentClickListener collectionCommentClick = null;
        int likeCountVisibility = 0;
        int coverVisibility = 0;
        int offlineCoverVisibility = 0;
        int saveVisibility = 0;
        int shareVisibility = 0;
        int songsCountVisibility = 0;
        int commentLayoutVisibility = 0;
        float songsPaddingBottom = 0.0f;
        int editNameVisibility = 0;
        int songNameVisibility = 0;
        String commentButtonLabel = null;
        String commentedText = null;
        Drawable commentButtonBackground = null;
        int commentButtonTextColor = 0;
        int commentLayoutColor = 0;
        int durationVisibility = 0;

        // 0x3ffff covers bits 0 to 17, all the bits onFieldChange and invalidateAll can set;
        // everything in this block reads the model, and the block after it writes the views.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Listeners depend only on which model is bound, so they are rebuilt only on a new
            // model or a full invalidate. With a null model they stay null and the click handlers
            // are removed below.
            if ((dirtyFlags & 0x20002L) != 0 && collection != null) {
                if (this.menuClickListener == null) {
                    this.menuClickListener = new MenuClickListener();
                }
                // setValue returns the listener itself, or null when the model is null, so the
                // result can be passed straight to setOnClickListener.
                collectionMenuClick = this.menuClickListener.setValue(collection);
                if (this.likeClickListener == null) {
                    this.likeClickListener = new LikeClickListener();
                }
                collectionLikeClick = this.likeClickListener.setValue(collection);
                if (this.shareClickListener == null) {
                    this.shareClickListener = new ShareClickListener();
                }
                collectionShareClick = this.shareClickListener.setValue(collection);
                if (this.playClickListener == null) {
                    this.playClickListener = new PlayClickListener();
                }
                collectionPlayClick = this.playClickListener.setValue(collection);
                if (this.commentClickListener == null) {
                    this.commentClickListener = new CommentClickListener();
                }
                collectionCommentClick = this.commentClickListener.setValue(collection);
            }

            if ((dirtyFlags & 0x20102L) != 0) {
                if (collection != null) {
                    collectionLikeCount = collection.getLikeCount();
                }
                // TextUtils.isEmpty treats both null and "" as empty. For example, a like count of
                // "" hides the likeCount view (GONE), while "12" shows it.
                boolean hasLikeCount = !TextUtils.isEmpty(collectionLikeCount);
                if ((dirtyFlags & 0x20102L) != 0) {
                    dirtyFlags |= hasLikeCount ? 0x2000000L : 0x1000000L;
                }
                likeCountVisibility = hasLikeCount ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x20003L) != 0) {
                if (collection != null) {
                    collectionSongs = collection.getSongs();
                }
                // The list just read is registered in slot 0, which replaces the previous list's
                // observer, so a list replaced on the model stops sending changes here.
                updateRegistration(0, collectionSongs);
            }

            if ((dirtyFlags & 0x20006L) != 0) {
                // A missing model counts as online, so the network cover shows and the offline
                // cover is hidden; the two visibilities are always opposite.
                boolean online = !(collection != null ? collection.isOffline() : false);
                if ((dirtyFlags & 0x20006L) != 0) {
                    if (online) {
                        dirtyFlags |= 0x2000000000L | 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L | 0x400000000000L;
                    }
                }
                coverVisibility = online ? View.VISIBLE : View.GONE;
                offlineCoverVisibility = online ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x20082L) != 0) {
                if (collection != null) {
                    collectionIsLiked = collection.getIsLiked();
                }
                collectionIsLikedNotNull = collectionIsLiked != null;
                if ((dirtyFlags & 0x20082L) != 0) {
                    if (collectionIsLikedNotNull) {
                        dirtyFlags |= 0x8000000000L | 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x4000000000000L;
                    }
                }
                // A null isLiked makes the like button INVISIBLE rather than GONE, so it keeps its
                // place in the layout.
                saveVisibility = collectionIsLikedNotNull ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x20042L) != 0 && collection != null) {
                collectionArtist = collection.getArtist();
            }

            if ((dirtyFlags & 0x21002L) != 0) {
                boolean shareVisible = collection != null ? collection.isShareVisible() : false;
                if ((dirtyFlags & 0x21002L) != 0) {
                    dirtyFlags |= shareVisible ? 0x200000L : 0x100000L;
                }
                shareVisibility = shareVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x20202L) != 0) {
                boolean showSongsCount = collection != null ? collection.isShowSongsCount() : false;
                if ((dirtyFlags & 0x20202L) != 0) {
                    dirtyFlags |= showSongsCount ? 0x20000000000000L : 0x10000000000000L;
                }
                songsCountVisibility = showSongsCount ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x22002L) != 0) {
                boolean commentAvailable = collection != null ? collection.isCommentAvailable() : false;
                if ((dirtyFlags & 0x22002L) != 0) {
                    if (commentAvailable) {
                        dirtyFlags |= 0x800000000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L | 0x100000000000L;
                    }
                }
                commentLayoutVisibility = commentAvailable ? View.VISIBLE : View.GONE;
                // The list's bottom padding equals comment_bar_height while the comment bar is
                // visible and padding_null otherwise, so both outputs follow the same
                // commentAvailable value.
                songsPaddingBottom = songsRecyclerview.getResources()
                        .getDimension(commentAvailable ? R.dimen.comment_bar_height : R.dimen.padding_null);
            }

            if ((dirtyFlags & 0x20022L) != 0) {
                boolean editMode = collection != null ? collection.isEditMode() : false;
                if ((dirtyFlags & 0x20022L) != 0) {
                    if (editMode) {
                        dirtyFlags |= 0x20000000L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x100000000L;
                    }
                }
                // Edit mode swaps the plain title for the editable field; exactly one of the two
                // is VISIBLE at a time.
                songNameVisibility = editMode ? View.GONE : View.VISIBLE;
                editNameVisibility = editMode ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x24002L) != 0 && collection != null) {
                collectionToolbarSubtitle = collection.getToolbarSubtitle();
            }
            if ((dirtyFlags & 0x20012L) != 0 && collection != null) {
                collectionTitle = collection.getTitle();
            }
            if ((dirtyFlags & 0x20402L) != 0 && collection != null) {
                collectionUncommentedSongListSize = collection.getUncommentedSongListSize();
            }
            if ((dirtyFlags & 0x30002L) != 0 && collection != null) {
                collectionArtistComment = collection.getArtistComment();
            }

            if ((dirtyFlags & 0x28002L) != 0) {
                boolean commentOn = collection != null ? collection.isCommentOn() : false;
                if ((dirtyFlags & 0x28002L) != 0) {
                    if (commentOn) {
                        dirtyFlags |= 0x80000L | 0x800000L | 0x8000000L | 0x20000000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x400000L | 0x4000000L | 0x10000000000L | 0x40000000000L;
                    }
                }
                // commentOn selects one of two values for five resources at once (button label,
                // explanation text, button background, button text colour and bar colour), so the
                // five stay consistent; these are applied together below under the same mask
                // 0x28002.
                commentButtonLabel = commentButtonText.getResources()
                        .getString(commentOn ? R.string.playlist_commented_btn_disable
                        : R.string.playlist_commented_btn_active);
                commentedText = playlistCommentedText1.getResources()
                        .getString(commentOn ? R.string.playlist_commented_text1_disable
                        : R.string.playlist_commented_text1_active);
                commentButtonBackground = AppCompatResources.getDrawable(commentButton.getContext(),
                        commentOn ? R.drawable.playlist_commented_btn_disable : R.drawable.playlist_commented_btn_active);
                commentButtonTextColor = getColorFromResource(commentButtonText,
                        commentOn ? R.color.playlist_commented_btn_disable : R.color.playlist_commented_text);
                commentLayoutColor = getColorFromResource(commentLayout,
                        commentOn ? R.color.playlist_commented_activated : R.color.playlist_commented_disabled);
            }

            if ((dirtyFlags & 0x2000aL) != 0 && collection != null) {
                collectionCoverUrl = collection.getCoverUrl();
            }

            if ((dirtyFlags & 0x20802L) != 0) {
                if (collection != null) {
                    collectionDuration = collection.getDuration();
                }
                boolean hasDuration = !(collectionDuration != null ? collectionDuration.isEmpty() : false);
                if ((dirtyFlags & 0x20802L) != 0) {
                    dirtyFlags |= hasDuration ? 0x80000000L : 0x40000000L;
                }
                durationVisibility = hasDuration ? View.VISIBLE : View.GONE;
            }
        }

        Drawable saveDrawable = null;
        if ((dirtyFlags & 0x20082L) != 0) {
            // Unboxing happens only after the null check, so a null isLiked becomes false and
            // shows the empty heart instead of throwing.
            boolean liked = collectionIsLikedNotNull ? collectionIsLiked : false;
            if ((dirtyFlags & 0x20082L) != 0) {
                dirtyFlags |= liked ? 0x2000000000000L : 0x1000000000000L;
            }
            saveDrawable = AppCompatResources.getDrawable(save.getContext(),
                    liked ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            // The bar colour is wrapped as a drawable because setBackground takes a Drawable, not
            // a colour int.
            ViewBindingAdapter.setBackground(this.commentLayout, Converters.convertColorToDrawable(commentLayoutColor));
            ViewBindingAdapter.setBackground(this.commentButton, commentButtonBackground);
            TextViewBindingAdapter.setText(this.commentButtonText, commentButtonLabel);
            this.commentButtonText.setTextColor(commentButtonTextColor);
            TextViewBindingAdapter.setText(this.playlistCommentedText1, commentedText);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            this.commentLayout.setVisibility(commentLayoutVisibility);
            // Visibility and padding share mask 0x22002 so that the bar and the list's padding
            // change in the same pass.
            ViewBindingAdapter.setPaddingBottom(this.songsRecyclerview, songsPaddingBottom);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            this.cover.setVisibility(coverVisibility);
            this.offlineCover.setVisibility(offlineCoverVisibility);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            // Runs on a cover URL change (0x8) and on a new model or full invalidate; with a null
            // model the URL passed is null.
            MyBindingAdapterUtils.loadImage(this.cover, collectionCoverUrl);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            // The title also becomes the edit field's hint, so clearing the text while editing
            // still shows the current title.
            this.editName.setHint(collectionTitle);
            TextViewBindingAdapter.setText(this.editName, collectionTitle);
            TextViewBindingAdapter.setText(this.muplSongName2, collectionTitle);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            this.editName.setVisibility(editNameVisibility);
            this.muplSongName2.setVisibility(songNameVisibility);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            this.icoBrani.setVisibility(songsCountVisibility);
            this.playlistSize.setVisibility(songsCountVisibility);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.icoDuration.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(this.durationText, collectionDuration);
            this.durationText.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            TextViewBindingAdapter.setText(this.likeCount, collectionLikeCount);
            this.likeCount.setVisibility(likeCountVisibility);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // Setting a null listener here removes the previous handler, so a cleared model leaves
            // these five views without click actions.
            this.shareButton.setOnClickListener(collectionShareClick);
            this.menuButton.setOnClickListener(collectionMenuClick);
            this.commentButton.setOnClickListener(collectionCommentClick);
            this.playbtn.setOnClickListener(collectionPlayClick);
            this.save.setOnClickListener(collectionLikeClick);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            this.shareButton.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            TextViewBindingAdapter.setText(this.muplSongArtistAlbum2, collectionArtist);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            TextViewBindingAdapter.setText(this.playlistSize, collectionUncommentedSongListSize);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.save.setVisibility(saveVisibility);
            this.save.setImageDrawable(saveDrawable);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            // Receives both the list and the model, and runs when the list is replaced, changed
            // internally (0x1) or the model changes.
            MyBindingAdapterUtils.setSongsInCollectionData(this.songsRecyclerview, collectionSongs, collection);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.textArtistCommented, collectionArtistComment);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarSubtitle, collectionToolbarSubtitle);
        }
    }

    // Listener Stub Implementations
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.CollectionViewModel value;
        public CommentClickListener setValue(com.ixdevex.timmusic.presenter.CollectionViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller remove the click handler instead of
            // attaching one whose onClick would have no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            // Forwards the clicked view to the model; the model reference is whichever was set by
            // the latest rebind.
            this.value.clickOnCommentedPlaylist(view);
        }
    }
    public static class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as CommentClickListener; its onClick goes to playCollection.
         */
        private com.ixdevex.timmusic.presenter.CollectionViewModel value;
        public PlayClickListener setValue(com.ixdevex.timmusic.presenter.CollectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            this.value.playCollection(view);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; its onClick goes to onCollectionShareClick.
         */
        private com.ixdevex.timmusic.presenter.CollectionViewModel value;
        public ShareClickListener setValue(com.ixdevex.timmusic.presenter.CollectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            this.value.onCollectionShareClick(view);
        }
    }
    public static class LikeClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; its onClick goes to like.
         */
        private com.ixdevex.timmusic.presenter.CollectionViewModel value;
        public LikeClickListener setValue(com.ixdevex.timmusic.presenter.CollectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            this.value.like(view);
        }
    }
    public static class MenuClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; its onClick goes to onCollectionMenuClick.
         */
        private com.ixdevex.timmusic.presenter.CollectionViewModel value;
        public MenuClickListener setValue(com.ixdevex.timmusic.presenter.CollectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            this.value.onCollectionMenuClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
