package com.ixdevex.timmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.PlaylistTypeViewModel;
import com.ixdevex.timmusic.presenter.genre.GenreArtistsAdapter;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusic.presenter.model.ArtistBiographyModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.presenter.model.ArtistReviewModel;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.presenter.model.EditorialModel;
import com.ixdevex.timmusic.presenter.model.HorizontalListModel;
import com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.ProgressHeaderFooterModel;
import com.ixdevex.timmusic.presenter.model.ProgressModel;
import com.ixdevex.timmusic.presenter.model.ReviewHeaderModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.presenter.model.SpecialEditorialModel;
import com.ixdevex.timmusic.presenter.model.TodayItem;
import com.ixdevex.timmusic.presenter.momenti.MomentiModel;
import com.ixdevex.timmusic.presenter.mymusic.PaginatedAlbumsItemAdapter;
import com.ixdevex.timmusic.presenter.mymusic.PaginatedArtistsItemAdapter;
import com.ixdevex.timmusic.presenter.mymusic.PaginatedPlaylistsItemAdapter;
import com.ixdevex.timmusic.presenter.mymusic.PaginatedSongsItemAdapter;
import com.ixdevex.timmusic.presenter.offline.OfflineContentModel;
import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusic.presenter.radio.RadioModel;
import com.ixdevex.timmusic.presenter.settings.MultideviceViewModel;
import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;
import com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionModel;
import com.ixdevex.timmusic.view.PaginatedItemAdapter;
import com.ixdevex.timmusic.view.collection.CollectionSongsItemAdapter;
import com.ixdevex.timmusic.view.collection.DeviceAdapter;
import com.ixdevex.timmusic.view.collection.helper.SimpleItemTouchHelperCallback;
import com.ixdevex.timmusic.view.genre.GenresItemAdapter;
import com.ixdevex.timmusic.view.home.ArtistDetailAdapter;
import com.ixdevex.timmusic.view.home.ChartsItemAdapter;
import com.ixdevex.timmusic.view.home.CollectionsItemAdapter;
import com.ixdevex.timmusic.view.home.ContentsMoreItemAdapter;
import com.ixdevex.timmusic.view.home.EditorialItemAdapter;
import com.ixdevex.timmusic.view.home.GenericSectionItemAdapter;
import com.ixdevex.timmusic.view.home.HorizontalPlaylistsPagerAdapter;
import com.ixdevex.timmusic.view.home.HorizontalSongsPagerAdapter;
import com.ixdevex.timmusic.view.home.MenuItemAdapter;
import com.ixdevex.timmusic.view.home.MixedRailItemAdapter;
import com.ixdevex.timmusic.view.home.NewSongsItemAdapter;
import com.ixdevex.timmusic.view.home.PlaylistsCenterTitleItemAdapter;
import com.ixdevex.timmusic.view.home.SongsListItemAdapter;
import com.ixdevex.timmusic.view.home.TodaysAdapter;
import com.ixdevex.timmusic.view.momenti.MomentiAdapter;
import com.ixdevex.timmusic.view.myplaylist.CreatePlaylistItemAdapter;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistsItemAdapter;
import com.ixdevex.timmusic.view.myplaylist.PlaylistTypeAdapter;
import com.ixdevex.timmusic.view.offline.OfflineItemAdapter;
import com.ixdevex.timmusic.view.player.QueueSongsItemAdapter;
import com.ixdevex.timmusic.view.radio.RadioItemAdapter;
import com.ixdevex.timmusic.view.search.SearchResultItemAdapter;
import com.ixdevex.timmusic.view.special.SpecialEditorialItemAdapter;
import com.ixdevex.timmusic.view.subscription.PaymentMethodItemAdapter;
import com.ixdevex.timmusic.view.subscription.SubscriptionFeaturesAdapter;
import com.ixdevex.timmusic.view.subscription.SubscriptionInfoAdapter;
import com.ixdevex.timmusic.view.subscription.SubscriptionItemAdapter;
import com.ixdevex.timmusic.widget.BitmapBackgroundDrawable;
import com.ixdevex.timmusic.widget.DividerDecoration;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;
import com.ixdevex.timmusic.widget.GridSpacesItemDecoration;
import com.ixdevex.timmusic.widget.GridSpacingItemDecoration;
import com.ixdevex.timmusic.widget.ProgressCounterView;
import com.ixdevex.timmusic.widget.RadioSpacesItemDecoration;
import com.ixdevex.timmusic.widget.SongCounterView;
import com.ixdevex.timmusic.widget.SpaceItemDecoration;
import com.ixdevex.timmusic.widget.picasso.transfromation.CircleImageTransformation;
import com.ixdevex.timmusic.widget.picasso.transfromation.SquareImageTransformation;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

/**
 * Contains methods used to populate views for a given list
 */
public class MyBindingAdapterUtils {

    private static final String TAG = MyBindingAdapterUtils.class.getCanonicalName();
    private static HorizontalListModel artistDiscography = null;
    private static ArtistBiographyModel artistBiography = null;
    private static ReviewHeaderModel artistReviewHeader = null;

    /**
     * Add editorial banners to the view pager
     *
     * @param viewPager editorial view
     * @param list      editorial models
     */
    @BindingAdapter("banners")
    public static void setBanners(ViewPager viewPager, ObservableList<EditorialModel> list) {
        if (list == null) {
            viewPager.setAdapter(null);
        } else {
            EditorialItemAdapter itemAdapter = (EditorialItemAdapter) viewPager.getAdapter();
            boolean createAdapter = true;
            if (itemAdapter != null && itemAdapter.getCount() == list.size()) {
                createAdapter = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).equals(itemAdapter.getItem(i))) {
                        createAdapter = true;
                        break;
                    }
                }
            }
            if (createAdapter) {
                viewPager.setAdapter(new EditorialItemAdapter(SharedContextHolder.getInstance().getContext(), list));
            }
        }
    }

    /**
     * Add special editorial banners to the view pager
     *
     * @param viewPager editorial view
     * @param list      editorial models
     */
    @BindingAdapter("specialBanners")
    public static void setSpecialBanners(ViewPager viewPager, ObservableList<SpecialEditorialModel> list) {
        if (list == null) {
            viewPager.setAdapter(null);
        } else {
            SpecialEditorialItemAdapter itemAdapter = (SpecialEditorialItemAdapter) viewPager.getAdapter();
            boolean createAdapter = true;
            if (itemAdapter != null && itemAdapter.getCount() == list.size()) {
                createAdapter = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).equals(itemAdapter.getItem(i))) {
                        createAdapter = true;
                        break;
                    }
                }
            }
            if (createAdapter) {
                viewPager.setAdapter(new SpecialEditorialItemAdapter(SharedContextHolder.getInstance().getContext(), list));
            }
        }
    }

    /**
     * It loads images for a square view with a circular transform with Picasso
     *
     * @param imageView      to load image into
     * @param url            of image to load
     * @param defaultDrawble drawable to use while loading
     */
    @BindingAdapter({"imageCircularWithPicasso", "placeholderForPicasso"})
    public static void loadCircularImageWithPicasso(ImageView imageView, String url, int defaultDrawble) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultDrawble);
        } else {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerInside()
                    .placeholder(defaultDrawble)
                    .error(defaultDrawble)
                    .transform(new CircleImageTransformation())
                    .into(imageView);
        }
    }

    /**
     * It loads images for a square view with a Square transform with Picasso
     *
     * @param imageView      to load image into
     * @param url            of image to load
     * @param defaultDrawble drawable to use while loading
     */
    @BindingAdapter({"squareImagePicasso", "squarePlaceholderForPicasso"})
    public static void loadSquareImageWithPicasso(ImageView imageView, String url, int defaultDrawble) {

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultDrawble);
        } else {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerInside()
                    .placeholder(defaultDrawble)
                    .error(defaultDrawble)
                    .transform(new SquareImageTransformation())
                    .into(imageView);
        }
    }

    /**
     * @param imageView where to place image
     * @param imageUrl  app image uri
     */
    @BindingAdapter({"imagePicasso"})
    public static void loadImageWithPicasso(ImageView imageView, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(R.drawable.placeholder_cover_square);
        } else {
            Picasso.with(imageView.getContext())
                    .load(imageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_cover_square)
                    .error(R.drawable.placeholder_cover_square)
                    .into(imageView);
        }
    }

    /**
     * It loads a banner image with Picasso
     *
     * @param imageView where to place image
     * @param imageUrl  banner image uri
     */
    @BindingAdapter({"imageBannerPicasso"})
    public static void loadBabberWithPicasso(ImageView imageView, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(R.drawable.placeholder_banner);
        } else {
            Picasso.with(imageView.getContext())
                    .load(imageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_banner)
                    .error(R.drawable.placeholder_banner)
                    .into(imageView);
        }
    }

    /**
     * It loads images for a custom rail view with a Picasso
     *
     * @param imageView      to load image into
     * @param url            of image to load
     */
    @BindingAdapter({"customRailBackgroundImage"})
    public static void loadCustomRailBackgroundImageWithPicasso(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerInside()
                    .into(imageView);
        }
    }

    @BindingAdapter("circularimage")
    public static void loadCircularImage(NetworkImageView networkImageView, String imageUri) {

        networkImageView.setDefaultImageResId(R.drawable.placeholder_artisti);
        networkImageView.setErrorImageResId(R.drawable.placeholder_artisti);
        networkImageView.setImageUrl(imageUri, TimMusicNetworkManager.getImageLoader());

    }

    @BindingAdapter("image")
    public static void loadImage(NetworkImageView networkImageView, String imageUri) {

        networkImageView.setDefaultImageResId(R.drawable.placeholder_cover_square);
        networkImageView.setErrorImageResId(R.drawable.placeholder_cover_square);
        networkImageView.setImageUrl(imageUri, TimMusicNetworkManager.getImageLoader());

    }

    @BindingAdapter("imageArtists")
    public static void loadImageArtists(NetworkImageView networkImageView, String imageUri) {
        networkImageView.setImageUrl(imageUri, TimMusicNetworkManager.getImageLoader());
    }

    /**
     * Loads a cover from a remote url, from a local file or the default placeholder
     *
     * @param cover     where to place image
     * @param coverPath remote url or local file name of the cover
     */
    @BindingAdapter("offlineimage")
    public static void loadImage(final ImageView cover, final String coverPath) {
        try {
            if (coverPath != null && coverPath.contains("//")) {
                ImageLoader.ImageContainer container = NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getImageLoader()
                        .get(Utils.getImageUrl(coverPath), new ImageLoader.ImageListener() {
                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                if (response != null) {
                                    cover.setImageBitmap(response.getBitmap());
                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                CustomLog.e(TAG, "Error retrieving image " + Utils.getImageUrl(coverPath) + ", error= " + error);
                            }
                        });
                //the image may already be cached
                if (container != null && container.getBitmap() != null) {
                    cover.setImageBitmap(container.getBitmap());
                }
            } else if (coverPath != null && !coverPath.isEmpty()) {
                FileInputStream stream = SharedContextHolder.getInstance().getContext().openFileInput(coverPath);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } finally {
                    stream.close();
                }
            } else {
                cover.setImageBitmap(((BitmapDrawable) SharedContextHolder.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.placeholder_dettaglio_brano)).getBitmap());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            cover.setImageResource(R.drawable.placeholder_dettaglio_brano);
        }
    }


    /**
     * Loads the profile image from base64 data or, if missing, from the avatar url
     *
     * @param imageView where to place image
     * @param imageData base64 image data
     * @param format    image format
     * @param avatarUrl avatar image url
     */
    @BindingAdapter({"imageProfileBase64", "imageProfileFormat", "avatarProfileUrl"})
    public static void loadProfileImage(final ImageView imageView, final String imageData, String format, final String avatarUrl) {
        if (imageData != null) {
            try {
                String[] split = imageData.split(",");
                String base64Data = split[split.length - 1];
                byte[] imageByteArray = Base64.decode(base64Data, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
                Bitmap croppedBitmap = new CircleImageTransformation().transform(bitmap);
                imageView.setImageBitmap(croppedBitmap);
            } catch (Throwable t) {
                imageView.setImageResource(R.drawable.iconaprofilo);
            }
        } else if (avatarUrl != null) {
            Picasso.with(imageView.getContext())
                    .load(avatarUrl)
                    .transform(new CircleImageTransformation())
                    .placeholder(R.drawable.iconaprofilo)
                    .error(R.drawable.iconaprofilo)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Drawable drawable = imageView.getDrawable();
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (bitmap != null) {
                                String encodedBitmap = BitmapUtils.bitmapToString(bitmap);
                                SessionManager.getInstance().updateBase64Avatar(encodedBitmap);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            imageView.setImageResource(R.drawable.iconaprofilo);
        }
    }

    /**
     * Set mixed rail items to the view
     *
     * @param view HomeMixedSectionList view
     * @param list List of narrow sections
     */
    @BindingAdapter("homeMixedRail")
    public static void setMixedRailData(RecyclerView view, ObservableList<ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            MixedRailItemAdapter myAdapter = (MixedRailItemAdapter) view.getAdapter();
            boolean createAdapter = true;
            if (myAdapter != null && myAdapter.getItemCount() == list.size()) {
                createAdapter = myAdapter.isChanged(list);
            }
            if (createAdapter) {
                MixedRailItemAdapter itemAdapter = new MixedRailItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                view.setNestedScrollingEnabled(false);//disable middle views scroll
                view.setAdapter(itemAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param view
     * @param list
     * @param shape
     */
    @BindingAdapter({"genericSectionItems", "shape"})
    public static void setGenericSectionItems(RecyclerView view, ObservableList<ContentViewModel> list, String shape) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            GenericSectionItemAdapter myAdapter = (GenericSectionItemAdapter) view.getAdapter();
            boolean createAdapter = true;
            if (myAdapter != null && myAdapter.getItemCount() == list.size()) {
                createAdapter = myAdapter.isChanged(list);
            }
            if (createAdapter) {
                GenericSectionItemAdapter itemAdapter = new GenericSectionItemAdapter(list, shape);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                view.setNestedScrollingEnabled(false);//disable middle views scroll
                view.setAdapter(itemAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set drawer menu items to the view
     *
     * @param view     recycler view
     * @param list     menu items
     * @param listener listener for the checked state of the items
     */
    @BindingAdapter({"menuData", "menuCheckedChangedListener"})
    public static void setDrawerMenuItems(RecyclerView view, ObservableList<DrawerMenuItem> list, CompoundButton.OnCheckedChangeListener listener) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            MenuItemAdapter myadapter = (MenuItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                MenuItemAdapter itemAdapter = new MenuItemAdapter(list);
                itemAdapter.setOnCheckedChangedListener(listener);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.setOnCheckedChangedListener(listener);
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set new Todays data to the view
     *
     * @param view recycler view
     * @param list items
     */
    @BindingAdapter("todays")
    public static void setTodayItems(RecyclerView view, ObservableList<TodayItem> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {

            //take the adapter from the view
            TodaysAdapter myadapter = (TodaysAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                TodaysAdapter itemAdapter = new TodaysAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set Charts data to the view
     *
     * @param view recycler view
     * @param list items
     */
    @BindingAdapter("chartsData")
    public static void setChartsData(RecyclerView view, ObservableList<PlaylistModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            ChartsItemAdapter myadapter = (ChartsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                ChartsItemAdapter itemAdapter = new ChartsItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set playlists with centered title to the view
     *
     * @param view recycler view
     * @param list items
     */
    @BindingAdapter("playlistsCenterTitleData")
    public static void setPlaylistsCenterTitleData(RecyclerView view, ObservableList<PlaylistModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PlaylistsCenterTitleItemAdapter myadapter = (PlaylistsCenterTitleItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                PlaylistsCenterTitleItemAdapter itemAdapter = new PlaylistsCenterTitleItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set genres data to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("genresData")
    public static void setGenresData(RecyclerView view, ObservableList<GenresModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            GenresItemAdapter myadapter = (GenresItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                GenresItemAdapter itemAdapter = new GenresItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set horizontal contents to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("horizontalContentsDataMore")
    public static void setHorizontalContentsDataMore(RecyclerView view, ObservableList<ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            ContentsMoreItemAdapter myadapter = (ContentsMoreItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                ContentsMoreItemAdapter itemAdapter = new ContentsMoreItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set home horizontal contents to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("homeHorizontalContentsDataMore")
    public static void setHomeHorizontalContentsDataMore(RecyclerView view, ObservableList<ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            ContentsMoreItemAdapter myadapter = (ContentsMoreItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                ContentsMoreItemAdapter itemAdapter = new ContentsMoreItemAdapter(list, true);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * It initializes some parameters to improve the RecyclerView performances
     *
     * @param view the view to populate
     */
    private static void optimizeRecycler(RecyclerView view) {
        view.setHasFixedSize(true);
        view.setItemViewCacheSize(20);
        view.setDrawingCacheEnabled(true);
    }

    /**
     * Removes from the view the item decorations of the given type
     *
     * @param view the view to update
     * @param type the decoration type to remove
     */
    private static void removeItemDecorations(RecyclerView view, Class<?> type) {
        for (int i = view.getItemDecorationCount() - 1; i >= 0; i--) {
            if (type.isInstance(view.getItemDecorationAt(i))) {
                view.removeItemDecorationAt(i);
            }
        }
    }

    /**
     * Set offlineContentData data to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("offlineContentData")
    public static void setOfflineContentData(RecyclerView view, ObservableList<OfflineContentModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            OfflineItemAdapter myadapter = (OfflineItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                OfflineItemAdapter itemAdapter = new OfflineItemAdapter(list, SharedContextHolder.getInstance().getContext(), new ArrayList<ContentViewModel>());
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            }

        }
    }

    /**
     * Set downloadModel data to the view
     *
     * @param view
     * @param list
     * @param selectedItems
     */
    @BindingAdapter({"downloadedcontents","selectedItems"})
    public static void setDownloadedContents(RecyclerView view, ObservableList<? extends ContentViewModel> list, ArrayList<ContentViewModel> selectedItems) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            OfflineItemAdapter myadapter = (OfflineItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (myadapter == null) {
                OfflineItemAdapter itemAdapter = new OfflineItemAdapter(list, SharedContextHolder.getInstance().getContext(), selectedItems);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
                view.setLayoutManager(layoutManager);
                view.setNestedScrollingEnabled(false);//disable middle views scroll
                view.setAdapter(itemAdapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set media contents to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("mediaContentData")
    public static void setMediaContentData(RecyclerView view, ObservableList<? extends ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SearchResultItemAdapter myadapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                SearchResultItemAdapter itemAdapter = new SearchResultItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            }
        }
    }

    /**
     * Set Artists to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("artists")
    public static void setArtists(RecyclerView view, ObservableList<? extends ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SearchResultItemAdapter adapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (adapter == null) {
                SearchResultItemAdapter itemAdapter = new SearchResultItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used to set and update the artist detail sections
     *
     * @param view the view to populate
     * @param mostListenedHeaderModel header of the most listened songs
     * @param mostListenedSongs most listened songs
     * @param discographyHeaderModel header of the discography
     * @param artistDiscographyContent discography contents
     * @param biographyArtistModel artist biography
     * @param artistReviews artist reviews
     * @param reviewSubtitle subtitle of the reviews section
     * @param progressReview whether to show the reviews progress
     * @param showDownlodProgressInfo whether to show the download progress
     * @param showFooter whether to show the progress footer
     */
    @BindingAdapter({"mostListenedHeaderModel", "artistData", "discographyHeaderModel", "horizontalContentsDataMore"
            ,"biographyArtistModel", "artistReviews","reviewSubtitle","progressReview"
            , "showDownlodProgressInfo","showFooter"})
    public static void setArtistData(RecyclerView view, MostListenedHeaderModel mostListenedHeaderModel
            , ObservableList<? extends SingleSongModel> mostListenedSongs
            , DiscographyHeaderModel discographyHeaderModel, ObservableList<ContentViewModel> artistDiscographyContent
            , ArtistBiographyModel biographyArtistModel, ObservableList<? extends ArtistReviewModel> artistReviews
            , String reviewSubtitle,boolean progressReview, boolean showDownlodProgressInfo, boolean showFooter) {

        if (mostListenedSongs == null && artistDiscographyContent == null && biographyArtistModel==null && artistReviews==null) {
            artistDiscography = null;
            artistBiography = null;
            artistReviewHeader = null;
            view.setAdapter(null);
        }

        //set progress on discography
        if (artistDiscography == null) {
            artistDiscography = new HorizontalListModel(
                    artistDiscographyContent == null ? new ObservableArrayList<ContentViewModel>() : artistDiscographyContent
                    , artistDiscographyContent == null);
        }

        //set progress on biography
        if (artistBiography == null) {
            artistBiography = new ArtistBiographyModel(null, null, true);
        }

        //set progress on reviews
        if (artistReviewHeader == null) {
            artistReviewHeader = new ReviewHeaderModel(true,false,null);
        }

        //create a list which contains all the views which we show in the recyclerview
        ArrayList<ContentViewModel> modelList = new ArrayList<ContentViewModel>();

        if (mostListenedSongs == null) {//set artist info progress
            modelList.add(new ProgressModel());
        } else {//set artist info
            //if mostListenedHeaderModel is not null, show the relative view
            if (mostListenedHeaderModel != null) {
                modelList.add(mostListenedHeaderModel);
            }
            //add most listened songs to models list
            modelList.addAll(mostListenedSongs);
        }

        if(artistDiscographyContent==null) {//show discography progress
            artistDiscography.setItems(new ObservableArrayList<ContentViewModel>());
            artistDiscography.setProgressDiscography(true);
        }else {//show discography content
            if (discographyHeaderModel != null) {
                //if discographyHeaderModel is not null, show the relative view
                modelList.add(discographyHeaderModel);
            }

            artistDiscography.setItems(artistDiscographyContent);
            artistDiscography.setProgressDiscography(false);
        }
        modelList.add(artistDiscography);


        if(biographyArtistModel != null){
            artistBiography.setArtistView(biographyArtistModel.getArtistView());
            artistBiography.setProgressBiography(false);
            artistBiography.setShowBiographyTitle(!TextUtils.isEmpty(biographyArtistModel.getBiography()));
            artistBiography.setBiography(biographyArtistModel.getBiography());
        }
        if(!TextUtils.isEmpty(artistBiography.getBiography()))
            modelList.add(artistBiography);
        else{
            if(artistBiography.isProgressBiography())
                modelList.add(artistBiography);
        }

        if(CollectionUtils.isNotEmpty(artistReviews)){
            artistReviewHeader.setProgressReviews(false);
            artistReviewHeader.setShowReviewsTitle(true);
            artistReviewHeader.setReviewSubtitle(reviewSubtitle);
            modelList.add(artistReviewHeader);
            modelList.addAll(artistReviews);
        }else{
            if(progressReview)
                modelList.add(artistReviewHeader);
        }

        //set footer view to the recyclerview list
        if (showFooter) {
            modelList.add(new ProgressHeaderFooterModel());
        }

        ArtistDetailAdapter itemAdapter = (ArtistDetailAdapter) view.getAdapter();

        //create the adapter only if the current adapter is null or does not match to the items list size
        boolean createAdapter = true;
        if (itemAdapter != null && itemAdapter.getItemCount() == modelList.size()) {
            createAdapter = itemAdapter.isChanged(modelList);
        }

        if (createAdapter) {
            ArtistDetailAdapter adapter = new ArtistDetailAdapter(modelList, showDownlodProgressInfo);
            optimizeRecycler(view);
            //disable middle views scroll
            view.setNestedScrollingEnabled(false);
            view.setAdapter(adapter);

        } else {
            itemAdapter.updateData(modelList);
        }
    }

    //Set Paginated album data to the view
    @BindingAdapter({"paginatedalbums", "scrollListener", "selectedItems"})
    public static void setPaginatedAlbums(RecyclerView view, ObservableList<? extends ContentViewModel> list, EndlessRecyclerViewScrollListener scrollListener, ArrayList<ContentViewModel> selectedItems) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaginatedItemAdapter adapter = (PaginatedAlbumsItemAdapter) view.getAdapter();

            //create the adapter
            if (adapter == null) {
                PaginatedAlbumsItemAdapter itemAdapter = new PaginatedAlbumsItemAdapter(new ArrayList<>(list), selectedItems);
                //set a layout manger to the recycler
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num));
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
                view.setItemAnimator(null);
                scrollListener.setmLayoutManager(view.getLayoutManager());
                view.addOnScrollListener(scrollListener);
            } else {
                adapter.updateData(list);
            }
        }
    }

    //Set Paginated artists data to the view
    @BindingAdapter({"paginatedartists", "scrollListener", "selectedItems"})
    public static void setPaginatedArtists(RecyclerView view, ObservableList<? extends ContentViewModel> list, EndlessRecyclerViewScrollListener scrollListener, ArrayList<ContentViewModel> selectedItems) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaginatedItemAdapter adapter = (PaginatedArtistsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (adapter == null) {
                PaginatedArtistsItemAdapter itemAdapter = new PaginatedArtistsItemAdapter(new ArrayList<>(list), selectedItems);
                //set a layout manger to the recycler
                if (view.getLayoutManager() == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num));
                    view.setLayoutManager(layoutManager);
                    int spanCount = SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num);
                    int spacing = SharedContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.grid_artist_spacing_h);
                    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);
                    view.addItemDecoration(itemDecoration);
                }
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
                view.setItemAnimator(null);
                scrollListener.setmLayoutManager(view.getLayoutManager());
                view.addOnScrollListener(scrollListener);
            } else {
                view.getRecycledViewPool().clear();
                adapter.updateData(list);
            }
        }
    }

    //Set Paginated songs data to the view
    @BindingAdapter({"paginatedsongs", "scrollListener", "selectedItems"})
    public static void setPaginatedSongs(RecyclerView view, ObservableList<? extends ContentViewModel> list, EndlessRecyclerViewScrollListener scrollListener, ArrayList<ContentViewModel> selectedItems) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaginatedSongsItemAdapter adapter = (PaginatedSongsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (adapter == null) {
                PaginatedSongsItemAdapter itemAdapter = new PaginatedSongsItemAdapter(new ArrayList<>(list), selectedItems);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
                view.setItemAnimator(null);
                scrollListener.setmLayoutManager(view.getLayoutManager());
                view.addOnScrollListener(scrollListener);
            } else {
                view.getRecycledViewPool().clear();
                adapter.updateData(list);
            }
        }
    }

    //Set Paginated playlists data to the view
    @BindingAdapter({"paginatedplaylists", "scrollListener", "selectedItems"})
    public static void setPaginatedPlaylists(RecyclerView view, ObservableList<? extends ContentViewModel> list, EndlessRecyclerViewScrollListener scrollListener, ArrayList<ContentViewModel> selectedItems) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaginatedItemAdapter adapter = (PaginatedPlaylistsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (adapter == null) {
                PaginatedPlaylistsItemAdapter itemAdapter = new PaginatedPlaylistsItemAdapter(new ArrayList<>(list), selectedItems);
                //set a layout manger to the recycler
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num));
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);

                view.setAdapter(itemAdapter);
                view.setItemAnimator(null);
                if (scrollListener != null) {
                    scrollListener.reset();
                    scrollListener.setmLayoutManager(view.getLayoutManager());
                    view.addOnScrollListener(scrollListener);
                }
            } else {
                adapter.updateData(list);
            }
        }
    }

    //Set Paginated search results to the view
    @BindingAdapter({"paginatedData", "scrollListener"})
    public static void setContentData(RecyclerView view, ObservableList<? extends ContentViewModel> list, EndlessRecyclerViewScrollListener scrollListener) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaginatedItemAdapter adapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null
            if (adapter == null) {
                SearchResultItemAdapter itemAdapter = new SearchResultItemAdapter(new ArrayList<>(list));
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
                view.setItemAnimator(null);
                scrollListener.setmLayoutManager(view.getLayoutManager());
                view.addOnScrollListener(scrollListener);
            } else {
                adapter.updateData(list);
            }
        }
    }

    /**
     * Set searched albums to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("groupedSearch_albums")
    public static void setSearchedAlbums(RecyclerView view, ObservableList<? extends ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SearchResultItemAdapter adapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter
            if (adapter == null) {
                SearchResultItemAdapter itemAdapter = new SearchResultItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set searched playlists to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("groupedSearch_playlists")
    public static void setSearchedPlaylists(RecyclerView view, ObservableList<? extends ContentViewModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SearchResultItemAdapter adapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter
            if (adapter == null) {
                SearchResultItemAdapter itemAdapter = new SearchResultItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used to set and update Settings Multidevice section
     *
     * @param view the view to populate
     * @param data the models list used to fill the view
     * @param multideviceModel the multidevice view model
     */
    @BindingAdapter({"deviceList","multideviceModel"})
    public static void setDeviceList(RecyclerView view, ObservableList<DeviceModel> data, MultideviceViewModel multideviceModel) {
        if (data == null) {
            view.setAdapter(null);
        } else {
            DeviceAdapter adapter = new DeviceAdapter(data, multideviceModel);
            optimizeRecycler(view);
            //set a layout manger to the recycler
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            view.setLayoutManager(layoutManager);
            view.setAdapter(adapter);
        }
    }

    /**
     * Set myplaylists to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("myplaylistsData")
    public static void setMyplaylistsData(RecyclerView view, ObservableList<PlaylistModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            MyPlaylistsItemAdapter adapter = (MyPlaylistsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                MyPlaylistsItemAdapter itemAdapter = new MyPlaylistsItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set grid contents data to the view
     *
     * @param view
     * @param data
     */
    @BindingAdapter("gridContentsData")
    public static void setGridContentsData(RecyclerView view, ObservableList<? extends ContentViewModel> data) {
        if (data == null) {
            view.setAdapter(null);
        } else {
            //take the custom adaper from the view
            CollectionsItemAdapter myAdapter = (CollectionsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myAdapter != null && myAdapter.getItemCount() == data.size()) {
                //check the items changes, if any the adapter is created, otherwise the method notifyDataSetChanged is called
                createAdapter = myAdapter.isChanged(data);
            }
            if (createAdapter) {
                CollectionsItemAdapter adapter = new CollectionsItemAdapter(data, true);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                int columnNum = SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num);
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), columnNum);

                view.setLayoutManager(layoutManager);
                int spacingV = SharedContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.grid_row_spacing_v);
                GridSpacesItemDecoration itemDecoration = new GridSpacesItemDecoration(spacingV, columnNum);
                removeItemDecorations(view, GridSpacesItemDecoration.class);
                view.addItemDecoration(itemDecoration);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set radio data to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("radioData")
    public static void setRadioData(RecyclerView view, ObservableList<RadioModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the custom adaper from the view
            RadioItemAdapter adapter = (RadioItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                RadioItemAdapter itemAdapter = new RadioItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                int columnNum = SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.radio_column_num);

                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), columnNum);

                view.setLayoutManager(layoutManager);
                RadioSpacesItemDecoration itemDecoration = new RadioSpacesItemDecoration(0, columnNum);
                removeItemDecorations(view, RadioSpacesItemDecoration.class);
                view.addItemDecoration(itemDecoration);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set momenti data to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("momentiData")
    public static void setMomentiData(RecyclerView view, ObservableList<MomentiModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            MomentiAdapter adapter = (MomentiAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                MomentiAdapter itemAdapter = new MomentiAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(itemAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set songsData to the view
     *
     * @param view
     * @param list
     * @param showDownlodProgressInfo
     */
    @BindingAdapter({"songsData", "showDownlodProgressInfo"})
    public static void setSongsData(RecyclerView view, ObservableList<? extends SongModel> list, boolean showDownlodProgressInfo) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            NewSongsItemAdapter adapter = (NewSongsItemAdapter) view.getAdapter();
            boolean createAdapter = true;
            //create the adapter only if the current adapter is null or does not match to the items list size
            if (adapter == null || adapter.getItemCount() != list.size()) {
                createAdapter = true;
            } else {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                adapter = new NewSongsItemAdapter(list, showDownlodProgressInfo);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            } else {
                ((NewSongsItemAdapter) view.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * Used to set player queued songs
     *
     * @param view the view to populate
     * @param list the models list used to fill the view
     * @param playingCount the playing count
     */
    @BindingAdapter({"queueSongsData", "playingCount"})
    public static void setQueueSongsData(RecyclerView view, ObservableList<QueueSongModel> list, int playingCount) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            QueueSongsItemAdapter adapter = (QueueSongsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;

            if (adapter == null || adapter.getRealCount() != list.size() || playingCount != adapter.getPlayingCount()) {
                createAdapter = true;
            } else {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                if (adapter == null) {
                    adapter = new QueueSongsItemAdapter(list, playingCount);

                    // ItemTouchHelper callback
                    SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
                    final ItemTouchHelper helper = new ItemTouchHelper(callback);
                    helper.attachToRecyclerView(view);
                    adapter.setItemTouchHelper(helper);

                    optimizeRecycler(view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                    view.setLayoutManager(layoutManager);
                    view.setNestedScrollingEnabled(true);
                    view.setAdapter(adapter);
                } else {
                    adapter.setItems(list, playingCount);
                }

            }
        }
    }

    /**
     * Set songs list to the view
     *
     * @param view
     * @param list
     */
    @BindingAdapter("showSongsList")
    public static void setSongsData_showAll(RecyclerView view, ObservableList<SingleSongModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the custom adaper from the view
            SongsListItemAdapter myadapter = (SongsListItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == list.size()) {
                //check the items changes, if any the adapter is created, otherwise the method notifyDataSetChanged is called
                createAdapter = myadapter.isChanged(list);
            }
            if (createAdapter) {
                SongsListItemAdapter adapter = new SongsListItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            } else {
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used to set collection songs and its removal
     *
     * @param view         the RecyclerView
     * @param songsInCollection the collection songs set to CollectionModel
     * @param collectionModel         the same CollectionModel
     */
    @BindingAdapter({"songsInCollectionData", "collectionModel"})
    public static void setSongsInCollectionData(RecyclerView view, ObservableList<SongInCollectionModel> songsInCollection, CollectionViewModel collectionModel) {
        if (songsInCollection == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            CollectionSongsItemAdapter adapter = (CollectionSongsItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == songsInCollection.size() + 1) {//size+1 because of first item (empty)
                //check the items changes, if any the adapter is created
                createAdapter = adapter.isChanged(songsInCollection);
            }
            if (createAdapter) {
                //to know where the list was on last creation
                int firstPosition = -1;
                if (adapter != null && view.getLayoutManager() != null) {
                    firstPosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                }

                adapter = new CollectionSongsItemAdapter(songsInCollection, collectionModel);
                // ItemTouchHelper callback
                SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
                final ItemTouchHelper helper = new ItemTouchHelper(callback);
                helper.attachToRecyclerView(view);
                adapter.setItemTouchHelper(helper);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                view.setAdapter(adapter);

                if (firstPosition > 0 && firstPosition < songsInCollection.size()) {
                    view.scrollToPosition(firstPosition);
                }
            }
        }
    }

    /**
     * Used to set the tracks of a playlist being created, with drag support
     *
     * @param view the view to populate
     * @param list the models list used to fill the view
     */
    @BindingAdapter({"songsInPlaylistData"})
    public static void setSongsInPlaylistData(RecyclerView view, ObservableList<CreatePlaylistSongModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            CreatePlaylistItemAdapter adapter = (CreatePlaylistItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                //check the items changes, if any the adapter is created
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                adapter = new CreatePlaylistItemAdapter(list);
                // ItemTouchHelper callback
                SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
                final ItemTouchHelper helper = new ItemTouchHelper(callback);
                helper.attachToRecyclerView(view);
                adapter.setItemTouchHelper(helper);

                optimizeRecycler(view);

                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                view.setNestedScrollingEnabled(true);//enable scroll of middle views
                view.setAdapter(adapter);
            }
        }
    }

    /**
     * Used to set player queued songs
     *
     * @param view     the view to populate
     * @param progress the potential player queued songs
     * @param limit    the limit of the player queued songs
     */
    @BindingAdapter({"progressViewCounter", "progressViewLimit"})
    public static void setProgressCounterView(ProgressCounterView view, int progress, int limit) {
        view.setProgressColor(R.color.white_bg_color);
        view.setBaseColor(R.color.opacity_30_white);
        view.setPercentage(progress / (limit * 1.0f));
    }

    /**
     * Used to set song counter progress view on player options menu
     *
     * @param view  the view to populate
     * @param songs the potential player queued songs
     * @param limit the limit of the player queued songs
     */
    @BindingAdapter({"songViewCounter", "songViewLimit"})
    public static void setSongCounterView(SongCounterView view, int songs, int limit) {
        view.init(view.getContext().getResources().getInteger(R.integer.settings_counter_range), limit, songs);
    }

    /**
     * Used to set Horizontal ViewPager
     *
     * @param viewPager   the viewpager container
     * @param items the items to add to the viewpager
     */
    @BindingAdapter("horizontalplaylistsData")
    public static void setHorizontalPlaylistsData(ViewPager viewPager, ObservableList<PlaylistModel> items) {
        if (items == null) {
            viewPager.setAdapter(null);
        } else {
            HorizontalPlaylistsPagerAdapter adapter = (HorizontalPlaylistsPagerAdapter) viewPager.getAdapter();
            boolean createAdapter = true;
            if (adapter != null && adapter.getCount() == items.size()) {
                createAdapter = false;
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).equals(adapter.getItem(i))) {
                        createAdapter = true;
                        break;
                    }
                }
            }
            if (createAdapter) {
                viewPager.setAdapter(new HorizontalPlaylistsPagerAdapter(SharedContextHolder.getInstance().getContext(), items));
            }
        }
    }

    /**
     * Used to set Horizontal ViewPager
     *
     * @param viewPager   the viewpager container
     * @param playlistItems the items to add to the viewpager
     */
    @BindingAdapter({"hPlaylistsData", "horizontalSongData", "horizontalPagerShowSong"})
    public static void setHorizontalPlaylistsOrSongData(ViewPager viewPager, ObservableList<PlaylistModel> playlistItems, ObservableList<SingleSongModel> songsItems, boolean showSongModel) {
        if (playlistItems != null && !showSongModel) {
            viewPager.setAdapter(new HorizontalPlaylistsPagerAdapter(SharedContextHolder.getInstance().getContext(), playlistItems));
        }else if (songsItems != null && showSongModel) {
            viewPager.setAdapter(new HorizontalSongsPagerAdapter(SharedContextHolder.getInstance().getContext(), songsItems));
        } else {
            viewPager.setAdapter(null);
        }
    }

    /**
     * Set account info list
     *
     * @param view
     * @param list
     */
    @BindingAdapter({"subscriptionInfoList"})
    public static void setSubscriptionInfoList(RecyclerView view, ObservableList<SettingsSubscriptionInfoModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SubscriptionInfoAdapter adapter = (SubscriptionInfoAdapter) view.getAdapter();
            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {

                adapter = new SubscriptionInfoAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set user payment method details
     *
     * @param view
     * @param list
     */
    @BindingAdapter("userPaymentMethodList")
    public static void setUserPaymentMethod(RecyclerView view, ObservableList<PaymentMethod> list) {
        if (!CollectionUtils.isNotEmpty(list)) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            PaymentMethodItemAdapter adapter = (PaymentMethodItemAdapter) view.getAdapter();
            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                adapter = new PaymentMethodItemAdapter(list);
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
                optimizeRecycler(view);
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            }
        }
    }

    /**
     * Used to animate the viewpager change
     *
     * @param viewPager the viewpager container
     * @param position  the id of the viewpager position to swith
     */
    @BindingAdapter("animatepager")
    public static void setAnimatePager(final ViewPager viewPager, final int position) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * Used to set editorial subscription list
     *
     * @param view
     * @param list
     */
    @BindingAdapter({"subscriptionData"})
    public static void setSubscriptionData(RecyclerView view, ObservableList<SubscriptionModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            SubscriptionItemAdapter adapter = (SubscriptionItemAdapter) view.getAdapter();
            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {

                adapter = new SubscriptionItemAdapter(list);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                removeItemDecorations(view, DividerDecoration.class);
                view.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_subcriptions_list)));
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            }
        }
    }

    /**
     * Set subscription features list
     *
     * @param view
     * @param list
     */
    @BindingAdapter({"subscriptionFeatures"})
    public static void setSubscriptionFeature(RecyclerView view, List<String> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            SubscriptionFeaturesAdapter adapter = new SubscriptionFeaturesAdapter(list);
            optimizeRecycler(view);
            if (SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device)) {
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
            } else {
                //set a layout manger to the recycler
                GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
                view.setLayoutManager(layoutManager);
            }
            //disable middle views scroll
            view.setNestedScrollingEnabled(false);
            view.setAdapter(adapter);
        }
    }

    /**
     * Set viewgroup blurred background
     *
     * @param viewGroup
     * @param url
     */
    @BindingAdapter({"viewGroupBlurBackground"})
    public static void setViewGroupBackground(final ViewGroup viewGroup, final String url) {
        if (!TextUtils.isEmpty(url)) {
            final Context context = SharedContextHolder.getInstance().getContext();
            NetworkManager.getInstance(context).getImageLoader()
                    .get(Utils.getImageUrl(url), new com.android.volley.toolbox.ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
                            try {
                                if (response != null) {
                                    Bitmap bitmap = response.getBitmap();
                                    if (bitmap != null) {
                                        Bitmap bitmapToblur = ImageUtils.fastblur(bitmap, 0.8f, 21);
                                        BitmapBackgroundDrawable bbd = new BitmapBackgroundDrawable(context.getResources(),bitmapToblur);
                                        viewGroup.setBackground(bbd);
                                    }
                                }
                            } catch (Throwable e) {
                                CustomLog.e(TAG, "error on blur operation (setViewGroupBackground)", e);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            CustomLog.e(TAG, "Error retrieving image for \"todays section\" background" + url + ", error= " + error);
                        }
                    });
        }
    }

    /**
     * Add text watcher to the edit text fields
     *
     * @param editText
     * @param watcher
     */
    @BindingAdapter("addTextChangedListener")
    public static void addTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Set all the contents to the view
     *
     * @param view
     * @param data
     */
    @BindingAdapter("showalldata")
    public static void setContentData(RecyclerView view, ObservableList<? extends ContentViewModel> data) {
        if (data == null) {
            view.setAdapter(null);
        } else {
            //take the custom adaper from the view
            SearchResultItemAdapter myadapter = (SearchResultItemAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (myadapter != null && myadapter.getItemCount() == data.size()) {
                //check the items changes, if any the adapter is created
                createAdapter = myadapter.isChanged(data);
            }
            if (createAdapter) {
                SearchResultItemAdapter adapter = new SearchResultItemAdapter(data);
                optimizeRecycler(view);
                //set a layout manger to the recycler
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                view.setLayoutManager(layoutManager);
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            }
        }
    }

    /**
     * Set genres artists list
     *
     * @param view
     * @param list
     */
    @BindingAdapter("genre_detail_artist")
    public static void setTodayItems(RecyclerView view, List<ArtistModel> list) {
        if (list == null) {
            view.setAdapter(null);
        } else {
            //take the adapter from the view
            GenreArtistsAdapter adapter = (GenreArtistsAdapter) view.getAdapter();

            //create the adapter only if the current adapter is null or does not match to the items list size
            boolean createAdapter = true;
            if (adapter != null && adapter.getItemCount() == list.size()) {
                createAdapter = adapter.isChanged(list);
            }
            if (createAdapter) {
                adapter = new GenreArtistsAdapter(list);
                int spanCount;
                int spacing;
                //set a layout manger to the recycler
                spanCount = SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.genre_detail_artist_column_num);
                boolean isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
                spacing = SharedContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.grid_artist_spacing_h);

                if(isSmartphone) {
                    GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
                    view.setLayoutManager(layoutManager);
                    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);
                    removeItemDecorations(view, GridSpacingItemDecoration.class);
                    view.addItemDecoration(itemDecoration);
                }else{
                    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    view.setLayoutManager(layoutManager);
                    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, false,false);
                    removeItemDecorations(view, SpaceItemDecoration.class);
                    view.addItemDecoration(itemDecoration);
                }
                //disable middle views scroll
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
                view.setHasFixedSize(true);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binder to set the width of a view
     *
     * @param view the view where to set the item width
     * @param width the item width to set in the processed xml
     */
    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the bottom margin of a view placed in a RelativeLayout
     *
     * @param view   the view to update
     * @param margin the bottom margin in pixels
     */
    @BindingAdapter("homeSectionItemListMarginBottom")
    public static void setHomeSectionItemListMarginBottom(View view, float margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = (int) margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the top margin of a view placed in a RecyclerView
     *
     * @param view   the view to update
     * @param margin the top margin in pixels
     */
    @BindingAdapter("homeSectionItemListMarginTop")
    public static void setHomeSectionItemListMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = (int) margin;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter({"spinnerPlaylistValues", "spinnerPlaylistTypeCallback"})
    public static void setPlaylistTypeSpinnerValues(final Spinner view, ObservableList<PlaylistTypeViewModel> spinnerValues, final AdapterView.OnItemSelectedListener onSpinnerItemClickListener) {
        PlaylistTypeAdapter adapter = new PlaylistTypeAdapter(view.getContext(), R.layout.item_playlist_type, spinnerValues);
        view.setAdapter(adapter);
        for (int i = 0; i < spinnerValues.size(); i++) {
            if (spinnerValues.get(i).isChecked()) {
                view.setSelection(i, false);

            }
        }
        view.post(new Runnable() {
            public void run() {
                view.setOnItemSelectedListener(onSpinnerItemClickListener);
            }
        });

    }

    @BindingAdapter("setTextColor")
    public static void setTextColor(TextView textView, @ColorInt int color){
        textView.setTextColor(color);
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, @DrawableRes int drawable){
        view.setBackgroundResource(drawable);
    }

    @BindingAdapter("dividerDrawable")
    public static void setDividerDrawable(RecyclerView view, Drawable drawable){
        DividerDecoration decoration = new DividerDecoration(drawable);
        view.addItemDecoration(decoration);
    }

    @BindingAdapter({"textHTML"})
    public static void textHTML(TextView textView, String text) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        Spanned spannedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedText = Html.fromHtml(text, FROM_HTML_MODE_COMPACT);
        } else {
            spannedText = Html.fromHtml(text);
        }
        textView.setText(spannedText);
    }

    @BindingAdapter({"textUnderline"})
    public static void textUnderline(TextView textView, String text) {
        Spanned spannedText;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedText = Html.fromHtml("<u>"+text+"</u>", FROM_HTML_MODE_COMPACT);
        } else {
            spannedText = Html.fromHtml("<u>"+text+"</u>");
        }
        textView.setText(spannedText);
    }
}
