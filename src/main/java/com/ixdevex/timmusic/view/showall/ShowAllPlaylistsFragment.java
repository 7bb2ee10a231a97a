/*
 * Shows a list of playlists through a ShowAllPlaylistViewModel bound to the layout. Creation
 * arguments (title, path, optional background image, tracking context and header, item type, back
 * and like flags) are read when the persistent root view is first set up, or restored from saved
 * state, and the view model is built from them. Every onResume asks the view model to reload.
 * onStart uses the back flag to choose between an inner back-arrow toolbar and the activity
 * toolbar. Playlist requests arrive through onPlaylistRequested, which builds a tracking object
 * and hands navigation to the host activity.
 */
package com.ixdevex.timmusic.view.showall;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusic.databinding.FragmentShowallplaylistsBinding;
import com.ixdevex.timmusic.presenter.showall.ShowAllPlaylistViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.logs.CustomLog;

public class ShowAllPlaylistsFragment extends BaseFragmentNoToolbar implements PlaylistView{
    private static final String TAG = ShowAllPlaylistsFragment.class.getSimpleName();
    /**
     * Argument key for the back flag. When true, the fragment shows its own toolbar with a back
     * arrow and disables the host menu. When false, the activity toolbar is used.
     */
    private static String SHOW_BACK="SHOW_BACK";
    public FragmentShowallplaylistsBinding binding;
    private String title;
    private String path;
    private String image;
    /**
     * Chooses the tracking branch in onPlaylistRequested. It is set only when the arguments or the
     * saved state contain a tracking context.
     */
    private AdobeReportingUtils.TrackingContext mTrackingContext;
    /**
     * Header from the arguments or saved state, passed through TrackingHeader.clone. It goes to
     * the view model and is saved again in onSaveInstanceState.
     */
    private TrackingHeader mTrackingHeader;
    /**
     * Read from the arguments in onStart. It also names the fragment through getTagName.
     */
    private MenuHelper.ItemType mItemType;




    /**
     * Stores no image or tracking context. With this factory, readExtras leaves image and
     * mTrackingContext null, so no blurred background is loaded and onPlaylistRequested takes the
     * generic tracking branch.
     */
    public static ShowAllPlaylistsFragment newInstance(boolean showBack,boolean showLike,String title, String path, MenuHelper.ItemType itemType, TrackingObject trackingObject, TrackingHeader trackingHeader) {
        ShowAllPlaylistsFragment f = new ShowAllPlaylistsFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("path",path);
        args.putSerializable("item_type", itemType);
        args.putBoolean(SHOW_BACK,showBack);
        args.putBoolean("show_like",showLike);
        args.putSerializable("tracking_object",trackingObject);
        args.putSerializable("tracking_header", trackingHeader);
        f.setArguments(args);

        return f;
    }

    /**
     * On first creation the fields come from the arguments. On recreation they come from the saved
     * bundle, so values written in onSaveInstanceState take precedence after a configuration
     * change or process restore.
     */
    private void readExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if(getArguments()!=null) {
                title = getArguments().getString("title");
                path = getArguments().getString("path");
                image=getArguments().getString("image");
                mTrackingContext=(AdobeReportingUtils.TrackingContext) getArguments().getSerializable("tracking_context");
                mTrackingHeader=TrackingHeader.clone((TrackingHeader)getArguments().getSerializable("tracking_header"));

            }
        } else if (savedInstanceState!=null) {
            title = savedInstanceState.getString("title");
            path = savedInstanceState.getString("path");
            image=savedInstanceState.getString("image");
            mTrackingContext=(AdobeReportingUtils.TrackingContext) savedInstanceState.getSerializable("tracking_context");
            mTrackingHeader=TrackingHeader.clone((TrackingHeader)savedInstanceState.getSerializable("tracking_header"));


        }


    }

    //region PlaylistView Implementation
    @Override
    public void onPlaylistRequested(String title, String playlistId,
                                    boolean mMakeSharePlaylistRequest, boolean isUserPlaylist,
                                    String playlistImage,
                                    AdobeReportingUtils.TrackingContext trackingContext,
                                    TrackingHeader trackingHeader) {
        // A missing header falls back to the home playlist header before any tracking object is
        // built.
        if (trackingHeader == null) {
            trackingHeader = TrackingHeader.getHomePlaylistHeader();
        }

        // The host activity must be a BaseActivity, otherwise this cast fails.
        BaseActivity baseActivity = (BaseActivity) getmActivity();
        TrackingObject trackingObject;
        // In the moments context, both the tracking object and the header are replaced by their
        // moments variants and the incoming header is ignored. In any other context, the object is
        // built from the received or defaulted header.
        if (AdobeReportingUtils.TrackingContext.HOME_MOMENTI == mTrackingContext){
            trackingObject = AdobeReportingUtils.buildMomentiPlaylistTO(playlistId);
            trackingHeader = TrackingHeader.getMomentiPlaylistHeader();

        }
        else {
            trackingObject = AdobeReportingUtils.buildPlaylistTO(trackingHeader, playlistId);
        }



        baseActivity.loadPlaylistFragment(title, false, mMakeSharePlaylistRequest,
                playlistImage, trackingObject, trackingHeader);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this fragment reloads the
        // list.
        getShowAllPlaylistViewModel().loadData();
    }

    /**
     * Valid only after onViewCreated has created the view model.
     */
    private ShowAllPlaylistViewModel getShowAllPlaylistViewModel() {
        return (ShowAllPlaylistViewModel) viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves exactly the fields that readExtras restores. The item type and the flags are not
        // saved because they are read from the arguments, which the fragment keeps across
        // recreation.
        outState.putString("title", title);
        outState.putString("path", path);
        outState.putString("image", image);
        outState.putSerializable("tracking_context", mTrackingContext);
        outState.putSerializable("tracking_header", mTrackingHeader);
        super.onSaveInstanceState(outState);
    }



    @Override
    public void onStart() {

        // When an item type was given, the matching menu section in HomeActivity is notified. The
        // host must be a HomeActivity.
        if(getArguments().containsKey("item_type")){

            mItemType = (MenuHelper.ItemType) getArguments().getSerializable("item_type");
            ((HomeActivity)getActivity()).notifyMenuSection(mItemType);



        }
        // This branch mirrors showActivityToolbar. With the back flag, the host menu is disabled
        // and the inner toolbar is shown. Without it, the menu is enabled and the original
        // argument title goes on the activity toolbar.
        if(getArguments().getBoolean(SHOW_BACK)) {
            ((HomeActivity) getActivity()).enableMenu(false);
            showInnerToolbar();
        }
        else {
            ((HomeActivity) getActivity()).enableMenu(true);
            setToolbar(getArguments().getString("title"));

        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // The root view persists across view recreation, so the binding, extras, view model and
        // background are set up only the first time.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            //Get binding
            binding = (FragmentShowallplaylistsBinding)bindingView;
            readExtras(savedInstanceState);
            // The host activity must implement LoadDataView. The title, path, like flag and header
            // are handed to the view model once, here.
            viewModel = new ShowAllPlaylistViewModel(this, (LoadDataView) getActivity(), title, path,getArguments().getBoolean("show_like"),mTrackingHeader);
            binding.setShowallcontent(getShowAllPlaylistViewModel());
            // The background image is optional. Without it, the layout keeps its default
            // background.
            if (image!=null) {
                ImageLoader imageLoader = NetworkManager.getInstance(getmActivity()).getImageLoader();
                imageLoader.get(image, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                        // Skips empty responses and callbacks that arrive after the fragment is
                        // detached, because getResources needs an attached fragment.
                        if (container != null && container.getBitmap() != null && isAdded()) {
                            // The loaded bitmap is blurred through ImageUtils.fastblur before it
                            // becomes the root background.
                            Bitmap dst = ImageUtils.fastblur(container.getBitmap(), 0.8f,20+1);
                            binding.rootLayout.setBackground(new BitmapDrawable(getResources(), dst));
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
        }
    }



    /**
     * Called from onStart only when the back flag is set. It relies on the binding assigned in
     * onViewCreated, which runs before onStart.
     */
    public void showInnerToolbar() {
        binding.toolbarShowallplaylist.toolbar.setVisibility(View.VISIBLE);
        // Uses the title from readExtras, so after recreation it reflects the saved state rather
        // than the raw argument.
        binding.toolbarShowallplaylist.toolbar.setTitle(new StringBuilder("").append(title).toString());

        binding.toolbarShowallplaylist.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarShowallplaylist.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through the activity. The null check covers a click that
                // arrives after the fragment is detached.
                if (getmActivity() != null) {
                    getmActivity().onBackPressed();
                }
            }
        });
    }


    /**
     * Factory that also stores the background image and the tracking context. This enables the
     * blurred background and the moments branch of onPlaylistRequested.
     */
    public static ShowAllPlaylistsFragment newInstance(boolean showBack, boolean showLike, String title, String image, String path, MenuHelper.ItemType type, TrackingObject trackingObject, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader){
        ShowAllPlaylistsFragment f = new ShowAllPlaylistsFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("image",image);
        args.putString("path",path);
        args.putSerializable("item_type", type);
        args.putBoolean(SHOW_BACK,showBack);
        args.putBoolean("show_like",showLike);
        args.putSerializable("tracking_object",trackingObject);
        args.putSerializable("tracking_context",trackingContext);
        args.putSerializable("tracking_header", trackingHeader);
        f.setArguments(args);
        return f;
    }


    @Override
    public String getTagName() {
        // Returns an empty string until onStart has read an item type.
        return (mItemType!=null ? mItemType.toString(): "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Reuses the base class's persistent view, which is why onViewCreated guards its
                // one-time setup.
                return super.getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_showallplaylists);
            }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean showActivityToolbar() {
        // The inverse of the back flag checked in onStart: true means the activity toolbar is
        // used.
        return !getArguments().getBoolean(SHOW_BACK);
    }
}
