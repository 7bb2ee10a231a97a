/*
 * Binds the genre news section to a GenreDetailViewModel: a title, a show-all text that also acts
 * as a button, left and right arrow containers that page the news, and a ViewPager fed with new
 * songs and new playlists. setDetailModel and the change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, reads only the model
 * properties whose masks match, and writes only the affected views. Three observed slots are used:
 * 0 for the model, 1 for its new-songs list and 2 for its new-playlists list.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class FragmentGenreSectionNewsBindingImpl extends FragmentGenreSectionNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The TabLayout is found by its id rather than by a tag and placed at index 6, which is why it
     * is the one mapped view whose tag the constructor does not reset.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.genre_detail_news_tab_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    // listeners
    private OnClickListenerImpl mShowNextNewsClickListener;
    private OnClickListenerImpl1 mNewsShowAllPathClickListener;
    private OnClickListenerImpl2 mShowPreviousNewsClickListener;
    /**
     * Bits: 0x1 model replaced or fully changed, 0x2 new-songs list, 0x4 new-playlists list, 0x8
     * title, 0x10 show-all button, 0x20 field 293, 0x40 everything. 0x2, 0x4 and 0x20 all lead to
     * the same pager refresh. -1L keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentGenreSectionNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are the root and the two text views, 3 and 4 are the arrows, 5 is
        // the pager and 6 is the TabLayout located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGenreSectionNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: the model and its two content lists.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.genreDetailNewsPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x40, which every mask in executeBindings contains, so the first pass
        // writes all views and registers both lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Variable id 63 is the only one taken, as the detail model; every other id returns false.
        if (63 == variableId) {
            setDetailModel((com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailModel(@Nullable com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel DetailModel) {
        // Slot 0 now observes the new model; passing null leaves it unobserved.
        updateRegistration(0, DetailModel);
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // 0x1 is in every view mask, so replacing the model refreshes the listeners, the
            // pager, the title and the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot: first the model, then the two content lists registered in
        // executeBindings; an unknown slot is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailModel((com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel) object, fieldId);
            case 1 :
                return onChangeDetailModelNewSongsContents((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel>) object, fieldId);
            case 2 :
                return onChangeDetailModelNewPlaylistContents((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailModel(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel DetailModel, int fieldId) {
        // Field id 0 counts as a full change, like a new model. The other ids each map to one bit
        // and so to one part of the pass: 175 to the title (0x8), 174 to the show-all button
        // (0x10), 171 and 169 to 0x2 and 0x4, and 293 to 0x20. The last three bits appear only in
        // the pager mask 0x67.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailModelNewSongsContents(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> DetailModelNewSongsContents, int fieldId) {
        // A change to the songs list sets 0x2, which re-reads both lists and the show-songs flag
        // and refreshes the pager.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailModelNewPlaylistContents(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> DetailModelNewPlaylistContents, int fieldId) {
        // The playlists list works the same way through bit 0x4, which leads to the same pager
        // refresh.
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
        // Snapshot and clear under the lock, so bits set by callbacks during the writes below stay
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl detailModelShowNextNewsOnClickListener = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> detailModelNewSongsContents = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> detailModelNewPlaylistContents = null;
        OnClickListenerImpl1 detailModelNewsShowAllPathOnClickListener = null;
        OnClickListenerImpl2 detailModelShowPreviousNewsOnClickListener = null;
        java.lang.String newsTitleText = null;
        boolean detailModelNewsTitleNotNull = false;
        int newsShowAllVisibility = 0;
        java.lang.String detailModelNewsTitle = null;
        com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel detailModel = mDetailModel;
        boolean detailModelShowSongsInNews = false;
        boolean detailModelNewsShowAllButton = false;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x41 means the model was replaced or everything is invalid. With a non-null model
            // the three cached listeners are repointed at it; with null the locals stay null and
            // all three click listeners are removed below.
            if ((dirtyFlags & 0x41L) != 0 && detailModel != null) {
                if (mShowNextNewsClickListener == null) {
                    mShowNextNewsClickListener = new OnClickListenerImpl();
                }
                // bind detailModel::showNextNews
                detailModelShowNextNewsOnClickListener = mShowNextNewsClickListener.setValue(detailModel);
                if (mNewsShowAllPathClickListener == null) {
                    mNewsShowAllPathClickListener = new OnClickListenerImpl1();
                }
                // bind detailModel::onNewsShowAllPathClick
                detailModelNewsShowAllPathOnClickListener = mNewsShowAllPathClickListener.setValue(detailModel);
                if (mShowPreviousNewsClickListener == null) {
                    mShowPreviousNewsClickListener = new OnClickListenerImpl2();
                }
                // bind detailModel::showPreviousNews
                detailModelShowPreviousNewsOnClickListener = mShowPreviousNewsClickListener.setValue(detailModel);
            }
            // All three properties are read together, so a change to either list or to field 293
            // re-reads both lists. Both registrations run even with a null model, which drops the
            // observers of the old lists.
            if ((dirtyFlags & 0x67L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.newSongsContents
                        detailModelNewSongsContents = detailModel.getNewSongsContents();
                        // read detailModel.showSongsInNews
                        detailModelShowSongsInNews = detailModel.isShowSongsInNews();
                        // read detailModel.newPlaylistContents
                        detailModelNewPlaylistContents = detailModel.getNewPlaylistContents();
                    }
                    updateRegistration(1, detailModelNewSongsContents);
                    updateRegistration(2, detailModelNewPlaylistContents);
            }
            // Example: fieldId 175 sets 0x8, and 0x8 & 0x49 is non-zero while no other mask
            // contains 0x8, so only the title is re-read and rewritten.
            if ((dirtyFlags & 0x49L) != 0) {
                if (detailModel != null) {
                    // read detailModel.newsTitle
                    detailModelNewsTitle = detailModel.getNewsTitle();
                }
                detailModelNewsTitleNotNull = detailModelNewsTitle != null;
                if (detailModelNewsTitleNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // With a null model the flag stays false, so the show-all text is GONE.
            if ((dirtyFlags & 0x51L) != 0) {
                if (detailModel != null) {
                    // read detailModel.newsShowAllButton
                    detailModelNewsShowAllButton = detailModel.isNewsShowAllButton();
                }
                if (detailModelNewsShowAllButton) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // the "show all" button is hidden when the model does not offer it
                newsShowAllVisibility = detailModelNewsShowAllButton ? View.VISIBLE : View.GONE;
            }
        }
        // Uses the same 0x49 mask as the read above, so the resource string is looked up only when
        // the title was re-read and turned out null.
        if ((dirtyFlags & 0x49L) != 0) {
            // fall back to the default title when the model has none
            newsTitleText = detailModelNewsTitleNotNull ? detailModelNewsTitle : mboundView1.getResources().getString(R.string.genre_news_title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The left arrow calls showPreviousNews and the right arrow calls showNextNews, while
            // the show-all text calls onNewsShowAllPathClick.
            this.arrowLeft.setOnClickListener(detailModelShowPreviousNewsOnClickListener);
            this.arrowRight.setOnClickListener(detailModelShowNextNewsOnClickListener);
            this.mboundView2.setOnClickListener(detailModelNewsShowAllPathOnClickListener);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // Both lists and the show-songs flag go to the pager helper together, even when only
            // one of them changed.
            MyBindingAdapterUtils.setHorizontalPlaylistsOrSongData(this.genreDetailNewsPager, detailModelNewPlaylistContents, detailModelNewSongsContents, detailModelShowSongsInNews);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, newsTitleText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView2.setVisibility(newsShowAllVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Each listener class holds the model it forwards to; setValue returns null for a null
         * model, so a view is not handed a listener without one.
         */
        private com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showPreviousNews(view);

        }

        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onNewsShowAllPathClick(view);

        }

        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showNextNews(view);

        }

        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
