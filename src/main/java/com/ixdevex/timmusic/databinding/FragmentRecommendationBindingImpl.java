/*
 * Binds a RecommendationModel to the recommendation screen: its visibility flags, loading state,
 * privacy text, click handlers and song list drive a button, a header image, a text view, a
 * progress bar and a RecyclerView, while an included toolbar binding is rebound alongside. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and clears them, reads just the model properties the bits call
 * for, and updates only the matching views. Three observed sources feed the bits: the model (local
 * id 0), the toolbar binding (1) and the model's song list (2), which is registered again each
 * time the songs are read.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.recommendation.RecommendationModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class FragmentRecommendationBindingImpl extends FragmentRecommendationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven view slots in total; slot 0, the root, includes layout_toolbar, whose binding is
        // placed in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // No extra views are looked up by id; every slot used below comes from the layout's
        // binding markers.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TimMusicTextView privacyTextView;
    @NonNull
    private final ProgressBar loadingProgress;
    // cached click listeners
    private StartMixHistoryClickListener startMixHistoryClickListener;
    private GoToPrivacyClickListener goToPrivacyClickListener;

    public FragmentRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views by slot index, and the private constructor casts each slot
        // to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields (model, toolbar binding, song list), matching
        // the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (LayoutToolbarBinding) bindings[6]
            );
        // The marker tags used by mapBindings are cleared once each view is held in a field.
        this.dialogBtn.setTag(null);
        this.headerPlayer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyTextView = (TimMusicTextView) bindings[3];
        this.privacyTextView.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.showRecommendation.setTag(null);
        // Makes this binding the container of the toolbar binding so the two are rebound together.
        setContainedBinding(this.toolbarRecommendation);
        setRootTag(root);
        // Leaves only bit 0x100 set, which every mask in executeBindings contains, so the first
        // pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already makes every step of
                // executeBindings run, so other pending bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        toolbarRecommendation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included toolbar binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarRecommendation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 245 is the only variable id this binding accepts; any other id changes nothing and
        // returns false, so the caller can tell the variable was not taken.
        if (245 == variableId) {
            setRecommendation((RecommendationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendation(@Nullable RecommendationModel Recommendation) {
        // Moves the model observer to the new model so its property changes arrive through
        // onFieldChange with local id 0.
        updateRegistration(0, Recommendation);
        this.mRecommendation = Recommendation;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the model, so a new model refreshes all
            // model-driven views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 245 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding so both bindings follow one
        // lifecycle.
        this.toolbarRecommendation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed source; true means a rebind is needed, false means the
        // change was ignored, as for any unknown id.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendation((RecommendationModel) object, fieldId);
            case 1 :
                return onChangeToolbarRecommendation((LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeRecommendationSongs((ObservableArrayList<SingleSongModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendation(RecommendationModel Recommendation, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which refreshes everything. Each
        // other id sets one bit that only the dependent steps test; for example, 222 sets 0x20,
        // found only in mask 0x121 for the privacy text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 386) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarRecommendation(LayoutToolbarBinding toolbarRecommendation, int fieldId) {
        // No mask in executeBindings tests 0x2; the toolbar is refreshed by the executeBindingsOn
        // call that ends every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendationSongs(ObservableArrayList<SingleSongModel> RecommendationSongs, int fieldId) {
        // A list change sets 0x4, the same bit as model field 314, so either one refreshes the
        // song adapter (mask 0x105) and the header visibility (mask 0x11d).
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
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recommendationPrivacyText = null;
        int recommendationIsVisibleTextViewVISIBLEViewGONE = 0;
        int recommendationIsVisibleButton = 0;
        boolean recommendationIsLoading = false;
        int recommendationIsLoadingViewVISIBLEViewGONE = 0;
        ObservableArrayList<SingleSongModel> recommendationSongs = null;
        boolean recommendationSongsIsEmpty = false;
        boolean recommendationIsHeaderHidden = false;
        RecommendationModel recommendation = mRecommendation;
        int recommendationIsHeaderVisibleRecommendationHeaderViewVISIBLERecommendationHeaderViewGONE = 0;
        GoToPrivacyClickListener recommendationOnClickGoToPrivacyConditionButton = null;
        StartMixHistoryClickListener recommendationStartMixHistory = null;

        // 0x1fd is every low bit except 0x2, so a change that only touches the toolbar skips
        // reading the model.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {
                    // read recommendation.visibleText
                    boolean recommendationIsVisibleText = (recommendation != null) ? recommendation.isVisibleText() : false;
                // The bits set here and below, all above 0x100, record which branch each condition
                // took; of these, only 0x2000 (header shown) and 0x10000 (header shown and
                // loading) are tested later.
                if((dirtyFlags & 0x141L) != 0) {
                    if(recommendationIsVisibleText) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read recommendation.visibleText ? View.VISIBLE : View.GONE
                    recommendationIsVisibleTextViewVISIBLEViewGONE = ((recommendationIsVisibleText) ? (View.VISIBLE) : (View.GONE));
            }
            // Header visibility also depends on bits 0x8, 0x10 and 0x4, because the final header
            // state uses the loading flag and the song list too; a null model counts as header
            // hidden.
            if ((dirtyFlags & 0x11dL) != 0) {

                    // read !recommendation.isHeaderVisible()
                    recommendationIsHeaderHidden = !(recommendation != null ? recommendation.isHeaderVisible() : false);
                if((dirtyFlags & 0x11dL) != 0) {
                    if(recommendationIsHeaderHidden) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // With a null model both listener values stay null, so the click handlers on the views
            // are cleared below.
            if ((dirtyFlags & 0x101L) != 0 && recommendation != null) {
                    // read recommendation::onClickGoToPrivacyConditionButton
                    recommendationOnClickGoToPrivacyConditionButton = (((goToPrivacyClickListener == null) ? (goToPrivacyClickListener = new GoToPrivacyClickListener()) : goToPrivacyClickListener).setValue(recommendation));
                    // read recommendation::startMixHistory
                    recommendationStartMixHistory = (((startMixHistoryClickListener == null) ? (startMixHistoryClickListener = new StartMixHistoryClickListener()) : startMixHistoryClickListener).setValue(recommendation));
            }
            // A null model reads as not loading, which hides the progress bar.
            if ((dirtyFlags & 0x111L) != 0) {

                    // read recommendation.isLoading()
                    recommendationIsLoading = recommendation != null ? recommendation.isLoading() : false;
                if((dirtyFlags & 0x111L) != 0) {
                    if(recommendationIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Only when the header is shown does the loading flag decide whether the song
                // list's emptiness must be read.
                if((dirtyFlags & 0x2000L) != 0) {
                    if(recommendationIsLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read recommendation.isLoading() ? View.VISIBLE : View.GONE
                    recommendationIsLoadingViewVISIBLEViewGONE = ((recommendationIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    // read recommendation.getPrivacyText()
                    recommendationPrivacyText = recommendation != null ? recommendation.getPrivacyText() : null;
            }
            // A null model reads as false, so the dialog button is set to GONE.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read recommendation.isVisibleButton()
                    boolean recommendationIsVisibleButtonValue = recommendation != null ? recommendation.isVisibleButton() : false;
                if((dirtyFlags & 0x181L) != 0) {
                    if(recommendationIsVisibleButtonValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    recommendationIsVisibleButton = recommendationIsVisibleButtonValue ? View.VISIBLE : View.GONE;
            }
            // Registering the returned list under local id 2 keeps the list observer on whichever
            // list the model currently returns.
            if ((dirtyFlags & 0x105L) != 0) {

                        // read recommendation.getSongs()
                        if (recommendation != null) {
                            recommendationSongs = recommendation.getSongs();
                        }
                    updateRegistration(2, recommendationSongs);
            }
        }
        // the header is shown: loading state is needed to decide on the song list
        if ((dirtyFlags & 0x2000L) != 0) {
                // The header bit can be set by 0x8 or 0x4 without 0x10, which skips the loading
                // read above, so the flag is read again here.
                if (recommendation != null) {
                    recommendationIsLoading = recommendation.isLoading();
                }
            if((dirtyFlags & 0x111L) != 0) {
                if(recommendationIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(recommendationIsLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // This is reached only when the header is shown and loading; a null list counts as not
        // empty.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read recommendation.getSongs().isEmpty()
                if (recommendation != null) {
                    recommendationSongs = recommendation.getSongs();
                }
                updateRegistration(2, recommendationSongs);
                recommendationSongsIsEmpty = (((recommendationSongs) != null) ? (recommendationSongs.isEmpty()) : (false));
        }
        // Drops the emptiness result outside that case, so an empty list can hide the header
        // player only while loading.
        if ((dirtyFlags & 0x2000L) == 0 || !recommendationIsLoading) {
                recommendationSongsIsEmpty = false;
        }
        if ((dirtyFlags & 0x11dL) != 0) {
                // header player is hidden when the header is not visible or while loading an empty song list
                boolean headerPlayerHidden = recommendationSongsIsEmpty;
                // Example: header visible, loading and no songs gives hidden true and GONE; the
                // same with loading false gives VISIBLE; a header that is not visible gives GONE
                // whatever the other values are.
                if (recommendationIsHeaderHidden) {
                    headerPlayerHidden = true;
                }
            if((dirtyFlags & 0x11dL) != 0) {
                if(headerPlayerHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                recommendationIsHeaderVisibleRecommendationHeaderViewVISIBLERecommendationHeaderViewGONE = ((headerPlayerHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Null listeners from a null model remove click handling from both views.
            this.dialogBtn.setOnClickListener(recommendationOnClickGoToPrivacyConditionButton);
            this.headerPlayer.setOnClickListener(recommendationStartMixHistory);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.dialogBtn.setVisibility(recommendationIsVisibleButton);
        }
        if ((dirtyFlags & 0x11dL) != 0) {
            this.headerPlayer.setVisibility(recommendationIsHeaderVisibleRecommendationHeaderViewVISIBLERecommendationHeaderViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.privacyTextView, recommendationPrivacyText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.privacyTextView.setVisibility(recommendationIsVisibleTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.loadingProgress.setVisibility(recommendationIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Receives the list itself, which may be null, each time the model or its songs
            // change.
            MyBindingAdapterUtils.setSongsData_showAll(this.showRecommendation, recommendationSongs);
        }
        // Runs on every pass, so pending toolbar changes are applied even when this binding had no
        // bits set.
        executeBindingsOn(toolbarRecommendation);
    }
    // Listener Stub Implementations
    public static class StartMixHistoryClickListener implements View.OnClickListener{
        private RecommendationModel value;
        /**
         * Returns null for a null model, so the view gets no listener instead of one whose onClick
         * would have no model to call.
         */
        public StartMixHistoryClickListener setValue(RecommendationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Passes the clicked view on to the model's startMixHistory.
            this.value.startMixHistory(arg0);
        }
    }
    public static class GoToPrivacyClickListener implements View.OnClickListener{
        private RecommendationModel value;
        public GoToPrivacyClickListener setValue(RecommendationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Passes the clicked view on to the model's privacy-condition handler.
            this.value.onClickGoToPrivacyConditionButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
