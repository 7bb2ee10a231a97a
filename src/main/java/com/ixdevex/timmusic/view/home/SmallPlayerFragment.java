/*
 * Runs the mini player docked at the bottom of the home screen, which a tap, drag or call can
 * expand into a full-screen player with a song queue. It moves between the two positions by
 * changing the root layout's top margin, animating translationY first and then committing the
 * margin. The geometry fields (screenHeight, smallPlayerHeight, topMargin) are measured before
 * draw and shared by the animations and the TouchListener. As the PlayerView for
 * SmallPlayerViewModel, it receives callbacks such as songChanged and setRadioPlayer, and it
 * forwards user actions to the view model and to HomeActivity. The playerOpened flag drives the
 * gesture logic and whether the activity drawer is enabled.
 */
package com.ixdevex.timmusic.view.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentSmallplayerBinding;
import com.ixdevex.timmusic.presenter.SmallPlayerViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusic.utils.ManagedImageView;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.utils.SideAnimations;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.PlayerView;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.player.AddSongDialogFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.FavouriteManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmallPlayerFragment extends BaseFragment implements PlayerView {

    public static int PALETTE_COLOR = 0;
    private static final String TAG = SmallPlayerFragment.class.getCanonicalName();
    public FragmentSmallplayerBinding binding;
    /**
     * Collapsed bar height plus banner, in pixels, read from a dimension resource. Its negative is
     * the top margin used when the player is open, which pushes this strip off the top of the
     * screen.
     */
    public int smallPlayerHeight;
    /**
     * Height of the activity content view. It stays 0 until the first pre-draw measurement runs in
     * updateScreenHeights.
     */
    public int screenHeight;
    /**
     * Top margin of the collapsed position, screenHeight - smallPlayerHeight. For example, 1800 -
     * 200 = 1600 px, which leaves only the bar and banner visible at the bottom.
     */
    public int topMargin;
    /**
     * The full-player bar and the queue bar share one change listener, so seeking works the same
     * from either page.
     */
    private SeekBar mFullScreenSeekBar, mQueueSeekBar;
    /**
     * Non-null exactly while the not-streamable dialog is up. It doubles as the single-instance
     * guard read by showNotStreamableDialog and isShowingDialog.
     */
    private AlertDialogFragment.AlertDialogFragmentBuilder notStreamableDialogBuilder;
    /**
     * Change this only through setPlayerOpened, so that the drawer enable state stays in step with
     * it.
     */
    private boolean playerOpened;
    /**
     * Drawer state saved when the player opens and restored when it closes. It resets to true
     * after each restore.
     */
    private boolean mWasMenuEnabled = true;

    /**
     * Collapses the player. It animates from the current margin to topMargin over 500 ms, then
     * fixes the result in the layout params. The optional listener runs only after the animation
     * ends, and only if the fragment is still attached. The flag is cleared before animating, so
     * touches during the slide already take the collapsed branch.
     */
    private void closePlayer(ISmallPlayerClosingListener smallPlayerClosingListener) {

        setPlayerOpened(false);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        // Despite the variable name, this is the translation the animation ends at. With topMargin
        // 1600 and a current margin of -200, the view slides down by 1800 px to where the new
        // margin will place it.
        int yStart = topMargin - frameLayoutParams.topMargin;

        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rootLayout, "translationY", (float) yStart);
        anim.setDuration(500L);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The translation is reset to 0 in the same frame as the margin is written, so the
                // view does not jump. If it stayed, the offset would be added on top of the
                // collapsed margin. The height is also restored so the view can later be dragged
                // up to full screen.
                binding.rootLayout.setTranslationY(0f);
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                frameLayoutParams.topMargin = topMargin;
                frameLayoutParams.height = screenHeight + smallPlayerHeight;
                binding.rootLayout.requestLayout();
                // Callers such as the album and artist navigation rely on the listener firing only
                // after the collapse has finished and the activity is still present.
                if (getActivity() != null) {
                    ((HomeActivity) getmActivity()).refreshMyMusic();
                    if (smallPlayerClosingListener != null)
                        smallPlayerClosingListener.onPlayerClosed();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        anim.start();

        // Steps the flipper back one child on close unless radio is playing. Radio keeps its own
        // page, which setRadioPlayer selects.
        if (binding.viewFlipper.getDisplayedChild() != 0 && !((SmallPlayerViewModel) viewModel).isRadioActive())
            binding.viewFlipper.showPrevious();

    }

    /**
     * Re-run from refreshUI whenever skip permission may have changed. When seeking is allowed,
     * both bars get the shared listener and any blocking touch listener is removed. Otherwise, a
     * listener that swallows every touch makes the bars display-only, and the earlier change
     * listener stays attached but never sees user input.
     */
    private void initSeekBar() {
        if (((SmallPlayerViewModel) viewModel).isCanSkip()) {

            SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    ((SmallPlayerViewModel) viewModel).setSeeking(false);
                    ((SmallPlayerViewModel) viewModel).onSeekChangeCompleted(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    ((SmallPlayerViewModel) viewModel).setSeeking(true);
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Only user drags are forwarded. Progress that playback sets in code must not
                    // be reported back as a seek.
                    if (fromUser) {
                        ((SmallPlayerViewModel) viewModel).onSeekBarChangeInProgress(progress);
                    }
                }
            };


            mFullScreenSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            mQueueSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            mFullScreenSeekBar.setOnTouchListener(null);
            mQueueSeekBar.setOnTouchListener(null);

        } else {
            // Returning true consumes every touch event before the SeekBar handles it, so the
            // thumb cannot be dragged.
            final View.OnTouchListener touchListener = new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent m) {
                    return true;
                }
            };

            mFullScreenSeekBar.setOnTouchListener(touchListener);
            mQueueSeekBar.setOnTouchListener(touchListener);

        }
    }

    /**
     * Runs once per pre-draw scheduled by calculateScreenHeights. It derives all geometry from the
     * measured content view and places the root layout for the current open state. Example: a view
     * of 1800 px with a 200 px bar gives topMargin 1600 and height 2000. When open, the margin is
     * -200, so the layout spans -200 to 1800 and the full player fills the screen.
     */
    private void updateScreenHeights(View view, FrameLayout.LayoutParams frameLayoutParams) {
        screenHeight = view.getHeight();
        smallPlayerHeight = getResources().getDimensionPixelSize(R.dimen.small_player_plus_banner_height);
        topMargin = screenHeight - smallPlayerHeight;
        if (!playerOpened)
            frameLayoutParams.topMargin = topMargin;
        else
            frameLayoutParams.topMargin = - smallPlayerHeight;
        // The extra smallPlayerHeight lets the layout reach the bottom of the screen even while
        // its top strip is shifted off-screen in the open state.
        frameLayoutParams.height = screenHeight + smallPlayerHeight;
    }

    /**
     * The parameter shadows the field of the same name; every caller passes -smallPlayerHeight.
     * The queue view model is told whether playback is running before the slide starts. The slide
     * takes 300 ms, shorter than the 500 ms close. Example: from margin 1600 to -200, the
     * translation runs to -1800 before the margin is committed.
     */
    private void openPlayerWithAnimation(int topMargin) {
        ((SmallPlayerViewModel) viewModel).getQueueViewModel().controlQueue(((SmallPlayerViewModel) viewModel).isPlaying());
        setPlayerOpened(true);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        int yStart = topMargin - frameLayoutParams.topMargin;

        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rootLayout, "translationY", (float) yStart);
        anim.setDuration(300L);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.rootLayout.setTranslationY(0f);
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
                // Only the margin is committed here. The height keeps the value set by
                // updateScreenHeights or closePlayer.
                frameLayoutParams.topMargin = topMargin;
                binding.rootLayout.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        anim.start();
    }

    /**
     * Acts only on an actual change, so repeated opens do not overwrite the saved drawer state
     * with the already-disabled one. If no activity is attached, the flag still changes but the
     * drawer is left alone.
     */
    private void setPlayerOpened(boolean open) {
        if(playerOpened != open) {
            playerOpened = open;
            if(getmActivity() != null) {
                HomeActivity homeActivity = (HomeActivity) getmActivity();
                if(open) {
                    mWasMenuEnabled = homeActivity.isDrawerEnabled();
                    homeActivity.enableDrawer(false);
                } else {
                    homeActivity.enableDrawer(mWasMenuEnabled);
                    mWasMenuEnabled = true;
                }
            }
        }
    }

    /**
     * The dialog is shown only when a fragment manager is available. Without one, the call does
     * nothing.
     */
    public void addSong() {
        AddSongDialogFragment addSongDialogFragment = new AddSongDialogFragment();
        if (getFragmentManager() != null) {
            addSongDialogFragment.show(getFragmentManager(), AddSongDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * A null list means the single song named by title goes through the view model. A list adds
     * all its songs under that playlist title.
     */
    public void addToPlaylist(String title, List<Song> list) {
        if (list == null)
            ((SmallPlayerViewModel) viewModel).addSongToPlaylist(title);
        else
            ((SmallPlayerViewModel) viewModel).addSongsToPlaylist(title, list);
    }

    /**
     * Defers measurement to the content view's next pre-draw, because heights read before layout
     * are 0. It returns silently if the binding, layout params, activity or content view is
     * missing. Both first setup and configuration changes go through here.
     */
    public void calculateScreenHeights() {
        if (binding != null && binding.rootLayout != null) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            if (frameLayoutParams != null) {

                Activity activity = getActivity();
                if (activity == null) return;
                View rootView = activity.findViewById(android.R.id.content);
                if (rootView == null) return;
                // Measures once the content view is about to be drawn
                OneShotPreDrawListener.add(rootView, () -> updateScreenHeights(rootView, frameLayoutParams));
            }
        }
    }

    @Override
    public void controlVisibility(boolean visible) {

        if (getmActivity() == null)
            return;

        // GONE also removes the player from layout, so it takes no space when the queue is empty.
        binding.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        // While the player is visible, the activity container keeps a bottom margin equal to the
        // bar height so its content is not hidden behind the bar. When hidden, the margin is 0.
        int bottomMargin = visible ? (int) getResources().getDimension(R.dimen.small_player_height) : 0;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getmActivity().findViewById(R.id.container).getLayoutParams();

        lp.bottomMargin = bottomMargin;

    }

    /**
     * Clears the collapsed bar's title, artist and cover. It is skipped once the view is
     * destroyed.
     */
    @Override
    public void emptyQueue() {
        if (getView() == null)
            return;

        TextView title = (TextView) getView().findViewById(androidx.media.R.id.title);
        TextView artist = (TextView) getView().findViewById(R.id.artist);
        title.setText("");
        artist.setText("");
        ImageView coverImage = (ImageView) getView().findViewById(R.id.image);
        coverImage.setImageBitmap(null);

    }

    /**
     * Returns an adapter position, not a pixel offset, which setScroll feeds back to
     * scrollToPosition. A non-linear layout manager yields 0.
     */
    @Override
    public int getCurrentScroll() {
        RecyclerView recyclerView = binding.layoutSongqueue.songsRecyclerview;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Decodes the local file downsampled to player_image_size in both dimensions and shows the
     * same bitmap in the queue and full-player covers. The placeholder is used when decoding
     * returns null or throws.
     */
    @Override
    public void handleLocalImage(String coverImage) {
        ManagedImageView smallPlayerOfflineCover = binding.layoutSongqueue.songqueueOfflineCover;
        ManagedImageView bigPlayerOfflineCover = binding.layoutBigplayer.bigplayerOfflineCover;

        int imageDim = (int) SharedContextHolder.getInstance().getContext().getResources()
                .getDimension(R.dimen.player_image_size);

        try {
            Bitmap scaledImageBitmap = ImageUtils.decodeSampledBitmapFromFilePath(
                    getApplicationContext(),
                    coverImage,
                    imageDim,
                    imageDim
            );
            if (scaledImageBitmap != null) {
                smallPlayerOfflineCover.setImageBitmap(scaledImageBitmap);
                bigPlayerOfflineCover.setImageBitmap(scaledImageBitmap);
            } else {
                smallPlayerOfflineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
                bigPlayerOfflineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
            }
        } catch (Exception ex) {
            CustomLog.e(TAG, "exception handling local image coverPath = " + coverImage);
            ex.printStackTrace();
            smallPlayerOfflineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
            bigPlayerOfflineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
        }
    }

    @Override
    public void notifyUpdateList(List<QueueSongModel> streamList, int pos) {
        // Updates sent before the queue view model exists are dropped.
        if (((SmallPlayerViewModel) viewModel).getQueueViewModel() == null)
            return;

        ((SmallPlayerViewModel) viewModel).getQueueViewModel().notifyUpdateList(streamList, pos);
    }

    @Override
    public void onAddQueueToPlaylist(List<Song> songs) {


        // An empty or null queue opens no dialog.
        if(songs == null || songs.isEmpty()) return;

        AddSongDialogFragment addSongDialogFragment = new AddSongDialogFragment();

        Bundle bundle = new Bundle();
        // The songs travel as one Serializable under the key "list", so the List implementation
        // passed in must itself be serializable.
        bundle.putSerializable("list", (Serializable) songs);
        addSongDialogFragment.setArguments(bundle);

        addSongDialogFragment.show(getFragmentManager(), AddSongDialogFragment.class.getCanonicalName());


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the content view height, so the geometry and margins are recomputed
        // after the new layout.
        calculateScreenHeights();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        CustomLog.d(TAG, "smallplayer onCreateView");
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_smallplayer);
    }

    @Override
    public void onDeleteSuccess(int idSong) {
        // The local favourite counter is adjusted before the refresh, so the refreshed views read
        // the new count.
        FavouriteManager.getInstance().decrementSongFavouriteCounter(idSong);
        refreshPostLike(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The queue view model may not exist if the view has not been created yet, so it is
        // started only when present.
        if (((SmallPlayerViewModel) viewModel).getQueueViewModel() != null)
            ((SmallPlayerViewModel) viewModel).getQueueViewModel().start();
    }

    @Override
    public void onLikeSuccess(int idSong) {
        FavouriteManager.getInstance().incrementSongFavouriteCounter(idSong);
        refreshPostLike(true);
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "smallplayer onViewCreated");

        // Setup runs once per root view. The binding and view model must exist before initSeekBar,
        // which reads the view model's skip permission. The seek bar fields must be found just
        // before that call.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            setPlayerOpened(false);
            binding = (FragmentSmallplayerBinding) bindingView;
            HomeActivity homeActivity = (HomeActivity) getmActivity();
            viewModel = new SmallPlayerViewModel(this, homeActivity);
            binding.setSmallplayer((SmallPlayerViewModel)viewModel);
            binding.setQueue(((SmallPlayerViewModel) viewModel).getQueueViewModel());
            binding.setBanner(((SmallPlayerViewModel) viewModel).getUpsellingBannerViewModel());
            mFullScreenSeekBar = (SeekBar) view.findViewById(R.id.seekBar);
            mQueueSeekBar = (SeekBar) view.findViewById(R.id.queue_seekBar);
            initSeekBar();

            // A single listener for the network cover and the offline cover, so either source
            // produces the same darkened, blurred background. That background is used by both the
            // queue page and the full-player page.
            ManagedNetworkImageView.ImageBitmapListener imageBitmapListener = new ManagedNetworkImageView.ImageBitmapListener() {
                @Override
                public void bitmapDownloaded(Bitmap bitmap) {
                    // The download can finish after the view is destroyed. In that case there is
                    // nothing to paint.
                    if (getView() == null)
                        return;

                    Bitmap resized = ImageUtils.blur(getmActivity().getApplicationContext(), bitmap, ImageUtils.BlurMode.darken);

                    ImageView queueView = (ImageView) getView().findViewById(R.id.queue_bg);
                    queueView.setImageBitmap(resized);
                    ImageView full = (ImageView) getView().findViewById(R.id.bgImage);
                    full.setImageBitmap(resized);
                }
            };

            ((ManagedNetworkImageView) view.findViewById(R.id.songqueue_cover)).setListener(imageBitmapListener);
            ((ManagedImageView) view.findViewById(R.id.songqueue_offline_cover)).setListener(imageBitmapListener);

            // The down-arrow navigation icon collapses the player, just like the home menu item.
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.arrow_down_coda_ascolto);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePlayer();
                }
            });

            toolbar.inflateMenu(R.menu.player_menu);

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returns true for every item, including unknown ones. The full-player item
                    // slides forward with the banner-style side animations.
                    if (item.getItemId() == android.R.id.home) {
                        closePlayer();
                    } else if (item.getItemId() == R.id.menu_full_player) {
                        slideFlipper(true, true);
                    }
                    return true;
                }
            });

            // The content and the outer layout each get their own TouchListener instance, so each
            // keeps separate drag state.
            binding.smallPlayerContent.setOnTouchListener(new TouchListener());

            // Must follow binding setup, because measurement reads binding.rootLayout's params.
            calculateScreenHeights();

            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.smallPlayerLayout);
            relativeLayout.setOnTouchListener(new TouchListener());

            // i is 0 when the app bar is fully expanded and grows negative while collapsing. The
            // cover alpha is i/height + 1 and is forced to 0 past two thirds. Example: height 300
            // and i = -150 give alpha 0.5, while i = -210 gives 0, because 210 > 200. The subtitle
            // appears only once the cover is fully transparent.
            binding.layoutSongqueue.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appbar, int i) {
                    float alpha;
                    int heightReference = appbar.getHeight();
                    if (heightReference > 0) {
                        if (Math.abs(i) > 2 * heightReference / 3)
                            alpha = 0;
                        else
                            alpha = (float) i / heightReference + 1;

                        binding.layoutSongqueue.layoutCover.setAlpha(alpha);
                        binding.layoutSongqueue.toolbarSubtitle.setVisibility(alpha > 0 ? View.GONE : View.VISIBLE);
                    }
                    // Fraction of the total scroll range consumed. For example, i = -100 over a
                    // range of 200 gives 0.5, which fades the second artist line to half. It also
                    // moves the title from margin_min + margin_plus down to margin_min +
                    // margin_plus/2.
                    float percentage = (float) Math.abs(i) / appbar.getTotalScrollRange();

                    // getResources needs an attached fragment, so the title move is skipped while
                    // detached.
                    if (isAdded()) {
                        binding.layoutSongqueue.muplSongArtistAlbum2.setAlpha(1 - percentage);
                        binding.layoutSongqueue.muplSongName2.setY(getResources().getDimensionPixelSize(R.dimen.player_margin_plus) * (1 - percentage) + (float) getResources().getDimensionPixelSize(R.dimen.player_margin_min));
                    }
                }
            });

        }
    }


    /**
     * Opening from the banner also advances the flipper with side animations, which shows the next
     * page instead of the default one.
     */
    public void openPlayer(boolean isFromBanner) {
        openPlayerWithAnimation(-smallPlayerHeight);

        if (isFromBanner)
            slideFlipper(true, false);
    }

    /**
     * Marks the My Music and home song lists for refresh, updates the drawer menu and the like
     * count, then reports SAVE or DELETE to the activity.
     */
    @Override
    public void refreshPostLike(boolean savedSong) {
        setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
        setRefreshFlag(BaseActivity.RefreshType.home_songs);
        onDrawerMenuLikeUpdateRequested();
        ((SmallPlayerViewModel) viewModel).refreshLikeCount();
        successfulOperation(savedSong ? HomeActivityViewModel.OperationType.SAVE : HomeActivityViewModel.OperationType.DELETE, null);
    }

    /**
     * Rebinds every binding expression, then re-applies the seek bar enablement, which depends on
     * the current skip permission.
     */
    public void refreshUI() {
        binding.invalidateAll();
        initSeekBar();
    }

    /**
     * The branch follows the view model's radio state, not the isRadioActive argument. The
     * argument only decides whether the player is also expanded. With radio active, the flipper
     * leaves its first child and the radio title is set. Otherwise, it slides back with banner
     * animations if it is on a later child.
     */
    @Override
    public void setRadioPlayer(boolean isRadioActive, String title) {
        if (((SmallPlayerViewModel) viewModel).isRadioActive()) {
            if (binding.viewFlipper.getDisplayedChild() == 0)
                slideFlipper(true, false);
            ((SmallPlayerViewModel) viewModel).setRadioTitlePlayer(title);

            if (getActivity() != null && getActivity() instanceof HomeActivity) {
                if (isRadioActive)
                    HomeActivity.class.cast(getActivity()).openPlayer();
            }
        } else {
            if (binding.viewFlipper.getDisplayedChild() != 0)
                slideFlipper(false, true);
        }

    }

    @Override
    public void showNotStreamableDialog() {

        //Non permetto di aprire il dialog più di una volta
        if (getActivity() == null || notStreamableDialogBuilder != null)
            return;

        // Both buttons cancel the dialog and clear the builder. Because the fragment is not
        // cancelable, those buttons are the only way to dismiss it, and so the only way the guard
        // is reset.
        notStreamableDialogBuilder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.alerttimuser_title))
                .setMessage(StringsManager.getInstance(getActivity()).getString("content.nonstreamable"))
                .positiveBtn(getString(R.string.alerttimuser_closeBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();
                        notStreamableDialogBuilder = null;
                    }
                }).closeBtn(new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();
                        notStreamableDialogBuilder = null;
                    }
                });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        DialogFragment fragment = notStreamableDialogBuilder.build();
        fragment.setCancelable(false);
        ((BaseActivity) getmActivity()).getSupportFragmentManager().beginTransaction().add(fragment, "not_streamable_dialog").commitAllowingStateLoss();
    }

    /**
     * The upsell prompts are all handled by HomeActivity. Each is skipped while the fragment is
     * detached.
     */
    @Override
    public void showUpsellingNeededDialog_favourites(TrackingHeader header) {

        if (getActivity() != null)
            ((HomeActivity) getActivity()).showUpsellingNeededDialog_favourites(header);
    }

    @Override
    public void showUpsellingNeededDialog_repeat() {

        if (getActivity() != null)
            ((HomeActivity) getActivity()).showUpsellingNeededDialog_repeat();
    }

    @Override
    public void showUpsellingNeededDialog_shuffle() {
        if (getActivity() != null)
            ((HomeActivity) getActivity()).showUpsellingNeededDialog_shuffle();
    }

    @Override
    public void showUpsellingNeededDialog_skip() {
        if (getActivity() != null)
            ((HomeActivity) getActivity()).showUpsellingNeededDialog_skip();
    }

    /**
     * Animations are replaced only when isFromBanner is true. Otherwise, the flipper reuses
     * whatever animations were set last. Opening the queue moves forward one child, entering from
     * the right; closing moves back one child, entering from the left.
     */
    @Override
    public void slideFlipper(boolean openQueue, boolean isFromBanner) {

        if (getView() == null)
            return;

        if (isFromBanner) {
            if (openQueue) {
                binding.viewFlipper.setInAnimation(SideAnimations.inFromRightAnimation());
                binding.viewFlipper.setOutAnimation(SideAnimations.outToLeftAnimation());
            } else {
                binding.viewFlipper.setInAnimation(SideAnimations.inFromLeftAnimation());
                binding.viewFlipper.setOutAnimation(SideAnimations.outToRightAnimation());

            }
        }

        if (openQueue) {
            binding.viewFlipper.showNext();
        } else {
            binding.viewFlipper.showPrevious();
        }
    }

    /**
     * Refreshes the collapsed bar for a new song. For items added from a commented playlist, the
     * name and singer come from parsing songOriginal. The cover is taken from a local app file or
     * from a URL. Finally, the bar is expanded when the song came from the banner, and revealed if
     * it was hidden and the queue now has songs.
     */
    @Override
    public void songChanged(String singer, String songName, String cover, boolean isInsideAddedToQueue, String songOriginal, boolean fromBanner) {
        View view = getView();

        if (view == null)
            return;

        TextView title = (TextView) view.findViewById(androidx.media.R.id.title);
        TextView artist = (TextView) view.findViewById(R.id.artist);
        NetworkImageView coverImage = (NetworkImageView) view.findViewById(R.id.image);
        ImageView localImage = (ImageView) view.findViewById(R.id.imageLocal);
        ImageView commentedImage = (ImageView) view.findViewById(R.id.imageComment);

        if (isInsideAddedToQueue) {
            commentedImage.setVisibility(View.VISIBLE);
            String[] aedSong = Utils.parseCommentedPlaylist(songOriginal);
            // At least three parsed fields are required, and only the first two are used, as name
            // and singer. When parsing returns null, the raw original text becomes the name; any
            // other short result leaves the passed values untouched.
            if (aedSong != null && aedSong.length > 2) {
                songName = aedSong[0];
                singer = aedSong[1];
            } else if (aedSong == null && songOriginal != null) {
                songName = songOriginal;
            }
        } else
            commentedImage.setVisibility(View.GONE);

        // Covers starting with "//" or "http" are remote. Anything else is treated as a file name
        // in the app's private files directory.
        boolean checkLocalImage = cover != null && !cover.startsWith("//") && !cover.startsWith("http");

        if (checkLocalImage) {
            coverImage.setVisibility(View.GONE);
            localImage.setVisibility(View.VISIBLE);

            try {
                // A missing or unreadable file throws and falls through to the square placeholder.
                FileInputStream imageStream = SharedContextHolder.getInstance().getContext().openFileInput(cover);
                Bitmap scaleBitmap = BitmapFactory.decodeStream(imageStream);
                localImage.setImageBitmap(scaleBitmap);

                imageStream.close();
            } catch (Exception ex) {
                //non esiste
                localImage.setImageResource(R.drawable.placeholder_cover_square);
            }
        } else {
            coverImage.setVisibility(View.VISIBLE);
            localImage.setVisibility(View.GONE);
            coverImage.setImageUrl(Utils.getImageUrl(cover), NetworkManager.getInstance(getActivityContext()).getImageLoader());
            // Volley's NetworkImageView shows the default image while loading and the error image
            // if the request fails.
            coverImage.setDefaultImageResId(R.drawable.placeholder_cover_square);
            coverImage.setErrorImageResId(R.drawable.placeholder_cover_square);
        }

        // With no name and no singer, the bar is fully blanked, including both cover views,
        // whichever path set them above.
        if (songName == null && singer == null) {
            title.setText("");
            artist.setText("");
            coverImage.setVisibility(View.GONE);
            localImage.setVisibility(View.GONE);
        } else {
            title.setText(songName);
            artist.setText(singer);
        }

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            if (fromBanner)
                HomeActivity.class.cast(getActivity()).openPlayer();
        }

        // Reveals a hidden player only when the current playlist is non-empty. An empty or null
        // playlist calls controlVisibility(false) and keeps it hidden.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            if (binding.rootLayout.getVisibility() != View.VISIBLE) {
                List<IStream> queue = QueueManager.getInstance().getCurrentPlaylist(true);
                controlVisibility(queue != null && queue.size() > 0);
            }
        }

    }

    /**
     * A mix is a radio seeded with this single artist id and titled with the localized "mix"
     * string.
     */
    @Override
    public void startMix(int idArtist, RadioSeedType summarySong) {
        ArrayList<Integer> mixIdSeedList = new ArrayList<>();
        mixIdSeedList.add(idArtist);
        QueueManager.getInstance().startRadio(mixIdSeedList, summarySong, getString(R.string.mix));
    }

    /**
     * Stores the song on the view model before opening the same dialog as addSong().
     */
    public void addSong(Song song) {
        ((SmallPlayerViewModel) viewModel).setAddSongId(song);
        addSong();
    }

    @Override
    public void closePlayer() {
        // Closes without a follow-up action once the animation ends.
        closePlayer(null);
    }

    @Override
    public boolean canManageToolbarVisibility() {
        return false;
    }

    @Override
    public void displayPopupEmptyQueue() {
        ((SmallPlayerViewModel) viewModel).handleEmptyQueue(true);
    }

    @Override
    public void displayPopupListen() {
        ((SmallPlayerViewModel) viewModel).listen();
    }

    @Override
    public void emptyAddedQueue() {
        ((SmallPlayerViewModel) viewModel).emptyAddedToQueue();
    }

    @Override
    public void expandImage(boolean animate) {

    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    public Context getApplicationContext() {
        return getmActivity().getApplication().getApplicationContext();
    }

    @Override
    public Context getCurrentContext() {
        return getmActivity();
    }

    @Override
    public String getCurrentTitle() {
        return ((SmallPlayerViewModel) viewModel).getCurrentTitle();
    }

    /**
     * Reflects the state set by setPlayerOpened, which flips as soon as an open or close starts,
     * not when its animation ends.
     */
    public boolean isPlayerOpened() {
        return playerOpened;
    }

    @Override
    public boolean isRadioActive() {
        return ((SmallPlayerViewModel) viewModel).isRadioActive();
    }

    /**
     * True from the moment the not-streamable dialog is built until one of its buttons is pressed.
     */
    public boolean isShowingDialog() {
        return notStreamableDialogBuilder != null;
    }

    @Override
    public Activity onActivity() {
        return getmActivity();
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        addSong(song);
    }

    @Override
    public void onAlbumFromMenuRequested(int idAlbum, String titoloAlbum, String artyst, TrackingHeader header) {
        // Navigation waits for the close animation, so the album page loads only after the player
        // has collapsed. It does not happen at all if the activity detached meanwhile.
        closePlayer(new ISmallPlayerClosingListener() {
            @Override
            public void onPlayerClosed() {
                ((BaseActivity) getmActivity()).loadAlbumFragment(idAlbum, AdobeReportingUtils.buildAlbumTO(header, titoloAlbum, artyst) , header);
            }
        });


    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String track, String autore, TrackingHeader header) {
        // Same deferral as album navigation: the artist page loads only after the collapse ends
        // with the activity still attached.
        closePlayer(new ISmallPlayerClosingListener() {
            @Override
            public void onPlayerClosed() {
                CustomLog.d(TAG,"onArtistFromMenuRequested smallPlayer="+this);
                ((BaseActivity) getmActivity()).loadArtistFragment(artistId, autore, AdobeReportingUtils.buildArtistTO(header, autore), header);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onEmptyQueue() {
        ((SmallPlayerViewModel) viewModel).handleEmptyQueue(true);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {

    }

    @Override
    public void onSongShared(String artist, String track, String urlShare) {
        // Sharing from the player menu always passes 0 as pid.
        shareSong(artist, track, urlShare, 0);
    }

    @Override
    public void reduceImage(boolean animate) {
    }

    @Override
    public void removeSongFromQueue(QueueSongModel queueSongModel) {
        ((SmallPlayerViewModel) viewModel).getQueueViewModel().removeTrack(queueSongModel, ((SmallPlayerViewModel) viewModel).isPlaying());
    }

    @Override
    public void setScroll(int currentScroll) {
        // Takes the adapter position produced by getCurrentScroll.
        binding.layoutSongqueue.songsRecyclerview.scrollToPosition(currentScroll);
    }

    public void shareSong(String artist, String track, String urlShare, int pid) {
        ((SmallPlayerViewModel) viewModel).shareSong(artist, track, urlShare, pid);
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operation, String itemName) {
        ((HomeActivity) getmActivity()).successfulOperation(operation, itemName);
    }

    /**
     * Called at the end of closePlayer's animation, and only while an activity is attached.
     */
    public interface ISmallPlayerClosingListener {
        void onPlayerClosed();
    }

    /**
     * Handles the drag-up gesture on the collapsed bar and the open/close decision on release. The
     * root layout params are cached lazily on the first touch and then edited in place, using raw
     * screen coordinates.
     */
    public class TouchListener implements View.OnTouchListener {
        /**
         * Maximum movement in pixels, on each axis, for a touch to count as a tap. The open-state
         * swipe check uses it as the minimum distance instead.
         */
        public int minHeightToMove = 10;
        public float initPos, initXpos;
        public int initStart;
        public FrameLayout.LayoutParams params;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (params == null) {
                params = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            }

            float yPos = event.getRawY();
            float xPos = event.getRawX();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are used because the layout itself moves during the drag.
                    // View-relative coordinates would shift under the finger.
                    initPos = yPos;
                    initXpos = xPos;
                    initStart = params.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While collapsed, the bar follows an upward drag and clamps at its rest
                    // position for downward drags. Example: with topMargin 1600, a finger moving
                    // from y = 1700 to 1500 gives difference 200, so the margin becomes 1400. When
                    // open, moves are ignored.
                    if (!playerOpened) {
                        int difference = (int) (initPos - yPos);
                        if (difference > 0)
                            params.topMargin = topMargin - difference;
                        else
                            params.topMargin = topMargin;
                        binding.rootLayout.requestLayout();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // While collapsed, the release is resolved as follows. A tap opens the player.
                    // A release above the collapsed line (raw y < topMargin) opens it. Anything
                    // else snaps it back down through closePlayer.
                    if (!playerOpened) {
                        //is a tap
                        if (Math.abs(yPos - initPos) <= minHeightToMove && Math.abs(xPos - initXpos) <= minHeightToMove) {
                            openPlayerWithAnimation(-smallPlayerHeight);
                        } else if (yPos < topMargin)
                            openPlayerWithAnimation(-smallPlayerHeight);
                        else
                            closePlayer();

                        binding.rootLayout.requestLayout();
                        break;
                    }

                    // While open, a release after a move of at least 10 px that ends in the upper
                    // half of the collapsed line re-opens the player. For example, with topMargin
                    // 1600, that means ending above y = 800. Otherwise, a move of 100 px or more,
                    // in either direction, closes it, and smaller moves change nothing.
                    if (Math.abs(yPos - initPos) >= minHeightToMove && yPos < topMargin / 2)
                        openPlayerWithAnimation(-smallPlayerHeight);

                    else if (Math.abs(yPos - initPos) >= 100) {
                        closePlayer();
                    }
                    binding.rootLayout.requestLayout();
                    break;
            }

            // Returning true for ACTION_DOWN is what makes Android deliver the MOVE and UP events
            // of the same gesture to this listener.
            return true;
        }
    }
}
