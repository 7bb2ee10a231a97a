/*
 * Maps Android layout resource ids and root-view tag strings to concrete ViewDataBinding classes
 * for the data binding runtime. A static SparseIntArray turns each R.layout id into a dense local
 * id from 1 to 150. getDataBinder rejects unknown layouts, requires a tag on the root view, and
 * routes the local id to one of three switch methods by blocks of fifty. Each case builds the
 * binding class whose tag string matches exactly. Layouts with landscape or sw600dp variants share
 * one R.layout id, so the tag alone picks the variant class. Two nested tables serve the reverse
 * lookups: tag to R.layout id, and variable id to name.
 */
package com.ixdevex.timmusic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.ActivityCaptchaBindingImpl;
import com.ixdevex.timmusic.databinding.ActivityHomeBindingImpl;
import com.ixdevex.timmusic.databinding.ActivityHomeBindingLandImpl;
import com.ixdevex.timmusic.databinding.ActivityLoginBindingImpl;
import com.ixdevex.timmusic.databinding.ActivityNoconnectionBindingImpl;
import com.ixdevex.timmusic.databinding.ActivitySplashscreenBindingImpl;
import com.ixdevex.timmusic.databinding.DialogFragmentMultideviceLockFailureBindingImpl;
import com.ixdevex.timmusic.databinding.DialogMyplaylistBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinInAppBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinLoginStrongBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentAgreedConditionsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentAllnewcontentsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentArtistBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentArtistReviewBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentClosingCf1BindingImpl;
import com.ixdevex.timmusic.databinding.FragmentClosingCf2BindingImpl;
import com.ixdevex.timmusic.databinding.FragmentCollectionBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentCreatePlaylistBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentDeviceManagementUpsellingPlatinumBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentExternalWebViewBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreDetailBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionArtistsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionListplaylistBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionMostlistenBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionNewsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenreShowallBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGenresBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGroupedsearchBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentGuestAccessBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentHomeBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentLoginLightBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentLoginMultideviceNeededBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongUpsellingPlatinumBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentMissingMsisdnBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentMomentiBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentMultideviceBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentMymusicBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentOfflineBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentRadioBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentRecommendationBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSearchBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSettingsAudioBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSettingsSubscriptionInfoBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSettingsnotificationsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedartistsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedreleasesBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedsongsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallplaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentShowallsongsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSmallplayerBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSpecialBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionActivationBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionInfoBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentTermsandconditionsBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentUpsellingWebviewBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentWebBindingImpl;
import com.ixdevex.timmusic.databinding.FragmentWifiNetworkBindingImpl;
import com.ixdevex.timmusic.databinding.HeaderCollectionsBindingImpl;
import com.ixdevex.timmusic.databinding.HeaderMultideviceBindingImpl;
import com.ixdevex.timmusic.databinding.HeaderMultideviceBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBindingImpl;
import com.ixdevex.timmusic.databinding.ItemAlbumsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistBiographyBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistDiscographyBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistLoadMoreBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistProgressBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistReviewBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistresultMoreBindingImpl;
import com.ixdevex.timmusic.databinding.ItemArtistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemChartsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemCollectionsongsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemCreatePlaylistSongsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemCreatePlaylistSongsBindingLandImpl;
import com.ixdevex.timmusic.databinding.ItemEditorialBindingImpl;
import com.ixdevex.timmusic.databinding.ItemEditorialSpecialBindingImpl;
import com.ixdevex.timmusic.databinding.ItemGenrePlaylistBindingImpl;
import com.ixdevex.timmusic.databinding.ItemGenresBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHeaderDiscographyBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHeaderMostListenedBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHomeGenericSectionCircleItemBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHomeGenericSectionSquareItemBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHomeGenresBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHorizontalPlaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemHorizontalSongBindingImpl;
import com.ixdevex.timmusic.databinding.ItemInfoSubscriptionBindingImpl;
import com.ixdevex.timmusic.databinding.ItemInfoSubscriptionBindingLandImpl;
import com.ixdevex.timmusic.databinding.ItemListOfflineBindingImpl;
import com.ixdevex.timmusic.databinding.ItemLittlePlaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMenuitemBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMenuitemOfflineModeBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMixedRailBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMomentiBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMultideviceBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusicalbumsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusicartistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusicdownloadedBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusichistoryBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusicplaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMymusicsongsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemMyplaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemNewalbumsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemNewcontentscollectionsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemNewcontentssongsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemNewsinglesBindingImpl;
import com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl;
import com.ixdevex.timmusic.databinding.ItemOfflineBindingImpl;
import com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingImpl;
import com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemPlaylistTypeBindingImpl;
import com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBindingImpl;
import com.ixdevex.timmusic.databinding.ItemPlaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemQueuesonglistBindingImpl;
import com.ixdevex.timmusic.databinding.ItemRadioBindingImpl;
import com.ixdevex.timmusic.databinding.ItemReviewHeaderBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSearchartistresultBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSearchresultBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionCarouselBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionGenericBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionGenresBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionMomentiBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionMymusicBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionNewsectionBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionPlaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionRecommendationBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialCarouselBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialMostListenedBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialRadioPlaylistsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialStoryBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionTodayBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSectionTopchartsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemShowallBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSongresultMoreBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionFeatureBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionInfoBindingImpl;
import com.ixdevex.timmusic.databinding.ItemTodayitemsBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutBannerBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutBigplayerBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutDrawerBindingLandImpl;
import com.ixdevex.timmusic.databinding.LayoutLongClickPressBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutOfflineBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarMyMusicBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutSongqueueBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutSuccessOperationBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutTimSearchViewBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutToolbarBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutToolbarCreatePlayistBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBindingImpl;
import com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl;
import com.ixdevex.timmusic.databinding.PlaylistCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so its overrides are the entry points the
 * library calls to create bindings and resolve ids. All state lives in static fields that static
 * initializers fill once when the class loads; the shown code only reads them afterwards, so every
 * instance answers the same way. Adding a layout means keeping three places in step: a local id in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for that id's block of fifty, and a tag
 * entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local ids 1 to 150. SparseIntArray.get returns 0
   * for a missing key, and no local id is 0, so getDataBinder can treat a result of 0 as "layout
   * not handled here". The initial capacity of 150 is sized for the 150 puts in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);

  static {
    // Local ids follow the ascending character order of the layout names and run without gaps from
    // 1 to 150. The value, not the key, decides which internalGetViewDataBinding method and case
    // handle a layout. For example, activity_captcha gets 1, so (1-1)/50 = 0 selects
    // internalGetViewDataBinding0, which handles it in case 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_captcha, 1);
    // activity_home has a landscape variant but appears only once here, because both variants
    // share the same R.layout id. Case 2 of internalGetViewDataBinding0 tells them apart only by
    // the tag string on the inflated root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noconnection, 4);
    // Local ids are compared as plain ints in the switches, so renumbering an entry here without
    // moving its case would send that layout to the wrong constructor or to an
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_multidevice_lock_failure, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_myplaylist, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_number_no_join_in_app, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_number_no_join_login_strong, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreed_conditions, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allnewcontents, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_review, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_closing_cf1, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_closing_cf2, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_playlist, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_management_upselling_platinum, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_web_view, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_detail, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_section_artists, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_section_listplaylist, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_section_mostlisten, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_section_news, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_showall, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groupedsearch, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_access, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_light, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_multidevice_needed, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_strong, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_strong_upselling_platinum, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_msisdn, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_momenti, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multidevice, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mymusic, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_audio, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_subscription_info, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settingsnotifications, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showall, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showallpaginatedartists, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showallpaginatedreleases, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showallpaginatedsongs, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showallplaylists, 50);
    // Local id 50 is the last one in the first block: (50-1)/50 = 0 keeps it in
    // internalGetViewDataBinding0. The next id, 51, gives (51-1)/50 = 1 and moves to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showallsongs, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smallplayer, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_activation, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_info, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_termsandconditions, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upselling_webview, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_network, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_collections, 61);
    // header_multidevice also has a variant, here in a layout-sw600dp folder. As with the other
    // variant layouts, it keeps a single key and local id 62, and case 62 splits the two by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_multidevice, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albumresult_more, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albums, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_biography, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_discography, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_load_more, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_progress, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_review, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artistresult_more, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artists, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charts, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collectionsongs, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_playlist_songs, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editorial, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editorial_special, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_playlist, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genres, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_discography, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_most_listened, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_generic_section_circle_item, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_generic_section_square_item, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_genres, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_playlists, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_song, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_subscription, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_offline, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_playlists, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menuitem, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menuitem_offline_mode, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mixed_rail, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_momenti, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multidevice, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusicalbums, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusicartists, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusicdownloaded, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusichistory, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusicplaylists, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mymusicsongs, 99);
    // Id 100 ends the second block, since (100-1)/50 = 1. The following id 101 gives (101-1)/50 =
    // 2, so item_newalbums and every entry after it is created by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myplaylists, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newalbums, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newcontentscollections, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newcontentssongs, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsingles, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsingles_with_download_info, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_type, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlistresult_more, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlists, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queuesonglist, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_header, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchartistresult, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchresult, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_carousel, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_generic, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_genres, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_momenti, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_mymusic, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_newsection, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_playlists, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_recommendation, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_special_carousel, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_special_most_listened, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_special_radio_playlists, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_special_story, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_today, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_topcharts, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showall, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_songresult_more, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_feature, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_info, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todayitems, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bigplayer, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_click_press, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_snackbar, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_snackbar_my_music, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_songqueue, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_success_operation, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tim_search_view, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_create_playist, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_custom_title, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_noconnection, 149);
    // 150 is the largest local id, and (150-1)/50 = 2 keeps it in the third block. A 151st entry
    // would give (151-1)/50 = 3, a block for which getDataBinder has no case. Such a layout would
    // fall through to the null return until a matching case and method were added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_comment, 150);
  }

  /**
   * Creates the binding for an inflated layout rooted at view, where layoutId is an R.layout id.
   * Unknown ids return null. A known id whose root has no tag throws RuntimeException. A tag
   * matching none of that layout's tag strings makes the chosen helper throw
   * IllegalArgumentException. The component argument is handed unchanged to the binding
   * constructor. The work splits into a table lookup here and a string comparison in the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into this class's dense numbering; an id not in the table yields
    // 0, which the next test rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so any positive value is one of the 150 stored entries. Every other
    // path skips straight to the null return without reading the view at all.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout folder and file, for example
      // "layout-land/activity_home_0". It is the only input that separates variants sharing one
      // R.layout id, so it must be read before dispatch.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to any variant, so it fails
        // here before any helper runs. Because this check sits inside the positive-id guard, an
        // unknown layout with an untagged root returns null instead of throwing.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 150 local ids into blocks of fifty, each handled by its own method, so no
      // single switch holds every case. Integer division gives 0 for ids 1 to 50, 1 for 51 to 100
      // and 2 for 101 to 150. For example, local id 62 gives 61/50 = 1, so
      // internalGetViewDataBinding1 builds header_multidevice.
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50, from activity_captcha through fragment_showallplaylists.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100, from fragment_showallsongs through item_myplaylists.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150, from item_newalbums through playlist_comment.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. It would also be reached for
    // any local id outside 1 to 150, since the block switch has no default, so callers must be
    // prepared for a null binding.
    return null;
  }

  /**
   * Overload for bindings whose layout has several root views. It returns null for a null or empty
   * array and for unknown layout ids. It throws RuntimeException when the first view has no tag.
   * On every path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is only read when the array holds at least one element;
    // the length test relies on the null test short-circuiting before it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same test as the single-view form: a lookup result of 0 means the layout id is not one of
    // the 150 stored here.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is examined; the remaining views in the array are not read by this
    // method.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A known layout with a tagged first view still ends here, because no case in this class
    // builds a multi-root binding.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, via InnerLayoutIdLookup.
   * Variant tags resolve to the same id, so "layout-land/activity_home_0" and
   * "layout/activity_home_0" both return R.layout.activity_home. A result of 0 means the tag was
   * null or is not stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. The map lookup would also miss, since every
    // stored key is a non-null literal, so this only short-circuits that case.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive string match on the whole tag, including its folder prefix and suffix.
    // The boxed result is null for any tag that was never stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the miss is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name through InnerBrLookup; for example, 385 gives
   * "viewModel" and 0 gives "_all". Ids outside 0 to 395 return null, because SparseArray.get
   * yields null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on: a single, newly created instance of the data binding
   * library's base adapters mapper. A new list and instance are built on every call; nothing is
   * cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below, so the list never grows inside this method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that library class has the same simple name,
    // DataBinderMapperImpl, as this class, so importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Cases are the local ids stored in INTERNAL_LAYOUT_ID_LOOKUP, not R.layout ids.
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 1 to 50 are routed here. Each case compares the tag with that layout's known tag
    // strings and either returns a new binding or throws. No case falls through to the next,
    // because every path inside a case ends in return or throw.
    switch(localizedLayoutId) {
      case 1: {
        // The literal is on the left of equals, so a tag of any non-String type simply fails the
        // match instead of being cast. getDataBinder has already rejected a null tag before
        // calling this method.
        if ("layout/activity_captcha_0".equals(tag)) {
          return new ActivityCaptchaBindingImpl(component, view);
        }
        // Throwing here stops a view inflated from a different layout from being bound with this
        // layout's class. The message appends the received tag through string concatenation, which
        // uses the tag's toString.
        throw new IllegalArgumentException("The tag for activity_captcha is invalid. Received: " + tag);
      }
      // activity_home has two layout files that share one R.layout id and therefore one local id,
      // 2; the tag decides which of two binding classes is built.
      case 2: {
        // The landscape tag is tested first. Both tests are exact equals against distinct strings,
        // so swapping the order of the two checks would not change which class a given tag
        // produces.
        if ("layout-land/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingLandImpl(component, view);
        }
        // Default-folder variant of activity_home, reached only when the tag is not the landscape
        // one.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        // Reached when the tag names neither activity_home variant, for example a tag belonging to
        // another layout whose root was passed with the wrong layout id.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_noconnection_0".equals(tag)) {
          return new ActivityNoconnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noconnection is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_splashscreen_0".equals(tag)) {
          return new ActivitySplashscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_fragment_multidevice_lock_failure_0".equals(tag)) {
          return new DialogFragmentMultideviceLockFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_multidevice_lock_failure is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_myplaylist_0".equals(tag)) {
          return new DialogMyplaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_myplaylist is invalid. Received: " + tag);
      }
      // Cases 8 and 9 differ only in tag strings and classes. Each tag string appears in just one
      // case, so a view tagged for one of these layouts cannot be built as the other.
      case 8: {
        if ("layout/fragment_add_number_no_join_in_app_0".equals(tag)) {
          return new FragmentAddNumberNoJoinInAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_number_no_join_in_app is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/fragment_add_number_no_join_login_strong_0".equals(tag)) {
          return new FragmentAddNumberNoJoinLoginStrongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_number_no_join_login_strong is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/fragment_agreed_conditions_0".equals(tag)) {
          return new FragmentAgreedConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreed_conditions is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/fragment_allnewcontents_0".equals(tag)) {
          return new FragmentAllnewcontentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allnewcontents is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/fragment_artist_0".equals(tag)) {
          return new FragmentArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_artist_review_0".equals(tag)) {
          return new FragmentArtistReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_review is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_closing_cf1_0".equals(tag)) {
          return new FragmentClosingCf1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_closing_cf1 is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_closing_cf2_0".equals(tag)) {
          return new FragmentClosingCf2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_closing_cf2 is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_collection_0".equals(tag)) {
          return new FragmentCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_create_playlist_0".equals(tag)) {
          return new FragmentCreatePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
      }
      // The message names the layout, not the binding class, so a failure report points at the
      // layout file whose tag did not match.
      case 18: {
        if ("layout/fragment_device_management_upselling_platinum_0".equals(tag)) {
          return new FragmentDeviceManagementUpsellingPlatinumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_management_upselling_platinum is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_external_web_view_0".equals(tag)) {
          return new FragmentExternalWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_external_web_view is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_genre_detail_0".equals(tag)) {
          return new FragmentGenreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_detail is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_genre_section_artists_0".equals(tag)) {
          return new FragmentGenreSectionArtistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_section_artists is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_genre_section_listplaylist_0".equals(tag)) {
          return new FragmentGenreSectionListplaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_section_listplaylist is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_genre_section_mostlisten_0".equals(tag)) {
          return new FragmentGenreSectionMostlistenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_section_mostlisten is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_genre_section_news_0".equals(tag)) {
          return new FragmentGenreSectionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_section_news is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_genre_showall_0".equals(tag)) {
          return new FragmentGenreShowallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_showall is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_genres_0".equals(tag)) {
          return new FragmentGenresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genres is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_groupedsearch_0".equals(tag)) {
          return new FragmentGroupedsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_groupedsearch is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_guest_access_0".equals(tag)) {
          return new FragmentGuestAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_access is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_login_light_0".equals(tag)) {
          return new FragmentLoginLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_light is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_login_multidevice_needed_0".equals(tag)) {
          return new FragmentLoginMultideviceNeededBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_multidevice_needed is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_login_strong_0".equals(tag)) {
          return new FragmentLoginStrongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_strong is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_login_strong_upselling_platinum_0".equals(tag)) {
          return new FragmentLoginStrongUpsellingPlatinumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_strong_upselling_platinum is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_missing_msisdn_0".equals(tag)) {
          return new FragmentMissingMsisdnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_msisdn is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_momenti_0".equals(tag)) {
          return new FragmentMomentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_momenti is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_multidevice_0".equals(tag)) {
          return new FragmentMultideviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multidevice is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_mymusic_0".equals(tag)) {
          return new FragmentMymusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mymusic is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_offline_0".equals(tag)) {
          return new FragmentOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_radio_0".equals(tag)) {
          return new FragmentRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_recommendation_0".equals(tag)) {
          return new FragmentRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_settings_audio_0".equals(tag)) {
          return new FragmentSettingsAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_audio is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_settings_subscription_info_0".equals(tag)) {
          return new FragmentSettingsSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_subscription_info is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_settingsnotifications_0".equals(tag)) {
          return new FragmentSettingsnotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settingsnotifications is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_showall_0".equals(tag)) {
          return new FragmentShowallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showall is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_showallpaginatedartists_0".equals(tag)) {
          return new FragmentShowallpaginatedartistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showallpaginatedartists is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_showallpaginatedreleases_0".equals(tag)) {
          return new FragmentShowallpaginatedreleasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showallpaginatedreleases is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_showallpaginatedsongs_0".equals(tag)) {
          return new FragmentShowallpaginatedsongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showallpaginatedsongs is invalid. Received: " + tag);
      }
      // Last case of this method; local id 51 and above continue in internalGetViewDataBinding1.
      case 50: {
        if ("layout/fragment_showallplaylists_0".equals(tag)) {
          return new FragmentShowallplaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showallplaylists is invalid. Received: " + tag);
      }
    }
    // Only reached for a local id this switch does not list. Every id from 1 to 50 has a case
    // above, so calls routed from getDataBinder with ids in that range end before this line.
    return null;
  }

  /**
   * Handles local ids 51 to 100, reached from getDataBinder when (localId-1)/50 equals 1. As in
   * the first block, each case builds the binding class for a matching tag or throws
   * IllegalArgumentException naming the layout. A case moved between methods without its id
   * changing block would never be reached, since getDataBinder chooses the method from the id
   * alone.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First id of this block: (51-1)/50 = 1 routes fragment_showallsongs here rather than to
      // internalGetViewDataBinding0.
      case 51: {
        if ("layout/fragment_showallsongs_0".equals(tag)) {
          return new FragmentShowallsongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showallsongs is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_smallplayer_0".equals(tag)) {
          return new FragmentSmallplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smallplayer is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_special_0".equals(tag)) {
          return new FragmentSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_subscription_activation_0".equals(tag)) {
          return new FragmentSubscriptionActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_activation is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_subscription_info_0".equals(tag)) {
          return new FragmentSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_info is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_termsandconditions_0".equals(tag)) {
          return new FragmentTermsandconditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_termsandconditions is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_upselling_webview_0".equals(tag)) {
          return new FragmentUpsellingWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upselling_webview is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_wifi_network_0".equals(tag)) {
          return new FragmentWifiNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_network is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/header_collections_0".equals(tag)) {
          return new HeaderCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_collections is invalid. Received: " + tag);
      }
      // header_multidevice has a layout-sw600dp variant alongside the default one; both arrive
      // here with the same local id, 62.
      case 62: {
        // sw600dp is the Android resource qualifier for screens whose smallest width is at least
        // 600dp, so this class is built for roots inflated from that folder.
        if ("layout-sw600dp/header_multidevice_0".equals(tag)) {
          return new HeaderMultideviceBindingSw600dpImpl(component, view);
        }
        if ("layout/header_multidevice_0".equals(tag)) {
          return new HeaderMultideviceBindingImpl(component, view);
        }
        // Neither of the two header_multidevice tag strings matched the root view's tag.
        throw new IllegalArgumentException("The tag for header_multidevice is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_albumresult_more_0".equals(tag)) {
          return new ItemAlbumresultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_albumresult_more is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_albums_0".equals(tag)) {
          return new ItemAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_albums is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_artist_biography_0".equals(tag)) {
          return new ItemArtistBiographyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_biography is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_artist_discography_0".equals(tag)) {
          return new ItemArtistDiscographyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_discography is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_artist_load_more_0".equals(tag)) {
          return new ItemArtistLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_load_more is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_artist_progress_0".equals(tag)) {
          return new ItemArtistProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_progress is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_artist_review_0".equals(tag)) {
          return new ItemArtistReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_review is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_artistresult_more_0".equals(tag)) {
          return new ItemArtistresultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artistresult_more is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_artists_0".equals(tag)) {
          return new ItemArtistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artists is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_charts_0".equals(tag)) {
          return new ItemChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charts is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_collectionsongs_0".equals(tag)) {
          return new ItemCollectionsongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collectionsongs is invalid. Received: " + tag);
      }
      // item_create_playlist_songs has default and landscape variants. Here the default tag is
      // checked before the landscape one, the reverse of case 2; the order has no effect because
      // the two strings differ.
      case 74: {
        if ("layout/item_create_playlist_songs_0".equals(tag)) {
          return new ItemCreatePlaylistSongsBindingImpl(component, view);
        }
        if ("layout-land/item_create_playlist_songs_0".equals(tag)) {
          return new ItemCreatePlaylistSongsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_playlist_songs is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_editorial_0".equals(tag)) {
          return new ItemEditorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editorial is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_editorial_special_0".equals(tag)) {
          return new ItemEditorialSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editorial_special is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_genre_playlist_0".equals(tag)) {
          return new ItemGenrePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_playlist is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_genres_0".equals(tag)) {
          return new ItemGenresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genres is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_header_discography_0".equals(tag)) {
          return new ItemHeaderDiscographyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_discography is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_header_most_listened_0".equals(tag)) {
          return new ItemHeaderMostListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_most_listened is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_home_generic_section_circle_item_0".equals(tag)) {
          return new ItemHomeGenericSectionCircleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_generic_section_circle_item is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_home_generic_section_square_item_0".equals(tag)) {
          return new ItemHomeGenericSectionSquareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_generic_section_square_item is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_home_genres_0".equals(tag)) {
          return new ItemHomeGenresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_genres is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_horizontal_playlists_0".equals(tag)) {
          return new ItemHorizontalPlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_playlists is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_horizontal_song_0".equals(tag)) {
          return new ItemHorizontalSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_song is invalid. Received: " + tag);
      }
      // item_info_subscription also has a landscape variant. Its two tag strings are the same ones
      // stored in InnerLayoutIdLookup, so each tag that getLayoutId resolves to this layout is
      // also accepted here.
      case 86: {
        if ("layout/item_info_subscription_0".equals(tag)) {
          return new ItemInfoSubscriptionBindingImpl(component, view);
        }
        if ("layout-land/item_info_subscription_0".equals(tag)) {
          return new ItemInfoSubscriptionBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_subscription is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_list_offline_0".equals(tag)) {
          return new ItemListOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_offline is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_little_playlists_0".equals(tag)) {
          return new ItemLittlePlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_little_playlists is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_menuitem_0".equals(tag)) {
          return new ItemMenuitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menuitem is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_menuitem_offline_mode_0".equals(tag)) {
          return new ItemMenuitemOfflineModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menuitem_offline_mode is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_mixed_rail_0".equals(tag)) {
          return new ItemMixedRailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mixed_rail is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_momenti_0".equals(tag)) {
          return new ItemMomentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_momenti is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_multidevice_0".equals(tag)) {
          return new ItemMultideviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multidevice is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_mymusicalbums_0".equals(tag)) {
          return new ItemMymusicalbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusicalbums is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_mymusicartists_0".equals(tag)) {
          return new ItemMymusicartistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusicartists is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_mymusicdownloaded_0".equals(tag)) {
          return new ItemMymusicdownloadedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusicdownloaded is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_mymusichistory_0".equals(tag)) {
          return new ItemMymusichistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusichistory is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_mymusicplaylists_0".equals(tag)) {
          return new ItemMymusicplaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusicplaylists is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_mymusicsongs_0".equals(tag)) {
          return new ItemMymusicsongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mymusicsongs is invalid. Received: " + tag);
      }
      // Highest id in this block, 100; id 101 is the first one handled by
      // internalGetViewDataBinding2.
      case 100: {
        if ("layout/item_myplaylists_0".equals(tag)) {
          return new ItemMyplaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myplaylists is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 51 to 100 coming from getDataBinder, since each of them has a case
    // above.
    return null;
  }

  /**
   * Handles local ids 101 to 150, selected when (localId-1)/50 equals 2. It covers the remaining
   * item_ layouts, the layout_ layouts, and the last two names, login_noconnection and
   * playlist_comment. Three cases here, 107, 132 and 138, accept two tags each.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (101-1)/50 = 2, so this is the first id routed to this method.
      case 101: {
        if ("layout/item_newalbums_0".equals(tag)) {
          return new ItemNewalbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newalbums is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_newcontentscollections_0".equals(tag)) {
          return new ItemNewcontentscollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newcontentscollections is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_newcontentssongs_0".equals(tag)) {
          return new ItemNewcontentssongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newcontentssongs is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_newsingles_0".equals(tag)) {
          return new ItemNewsinglesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newsingles is invalid. Received: " + tag);
      }
      case 105: {
        // item_newsingles (104) and item_newsingles_with_download_info (105) have separate local
        // ids and tags. Matching is by whole-string equality, not prefix, so
        // "layout/item_newsingles_0" is never accepted by this case.
        if ("layout/item_newsingles_with_download_info_0".equals(tag)) {
          return new ItemNewsinglesWithDownloadInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newsingles_with_download_info is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_offline_0".equals(tag)) {
          return new ItemOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offline is invalid. Received: " + tag);
      }
      // item_payment_method has default and sw600dp variants, both arriving with local id 107.
      case 107: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        // Tested after the default tag; since the strings differ, the order of the two tests does
        // not change which class a tag yields.
        if ("layout-sw600dp/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_playlist_type_0".equals(tag)) {
          return new ItemPlaylistTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_type is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_playlistresult_more_0".equals(tag)) {
          return new ItemPlaylistresultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlistresult_more is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_playlists_0".equals(tag)) {
          return new ItemPlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlists is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_queuesonglist_0".equals(tag)) {
          return new ItemQueuesonglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_queuesonglist is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_radio_0".equals(tag)) {
          return new ItemRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_review_header_0".equals(tag)) {
          return new ItemReviewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_header is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_searchartistresult_0".equals(tag)) {
          return new ItemSearchartistresultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searchartistresult is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_searchresult_0".equals(tag)) {
          return new ItemSearchresultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searchresult is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_section_carousel_0".equals(tag)) {
          return new ItemSectionCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_carousel is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_section_generic_0".equals(tag)) {
          return new ItemSectionGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_generic is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_section_genres_0".equals(tag)) {
          return new ItemSectionGenresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_genres is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_section_momenti_0".equals(tag)) {
          return new ItemSectionMomentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_momenti is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_section_mymusic_0".equals(tag)) {
          return new ItemSectionMymusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_mymusic is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_section_newsection_0".equals(tag)) {
          return new ItemSectionNewsectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_newsection is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_section_playlists_0".equals(tag)) {
          return new ItemSectionPlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_playlists is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_section_recommendation_0".equals(tag)) {
          return new ItemSectionRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_recommendation is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_section_special_carousel_0".equals(tag)) {
          return new ItemSectionSpecialCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_special_carousel is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_section_special_most_listened_0".equals(tag)) {
          return new ItemSectionSpecialMostListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_special_most_listened is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_section_special_radio_playlists_0".equals(tag)) {
          return new ItemSectionSpecialRadioPlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_special_radio_playlists is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_section_special_story_0".equals(tag)) {
          return new ItemSectionSpecialStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_special_story is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_section_today_0".equals(tag)) {
          return new ItemSectionTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_today is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_section_topcharts_0".equals(tag)) {
          return new ItemSectionTopchartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_topcharts is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_showall_0".equals(tag)) {
          return new ItemShowallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showall is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_songresult_more_0".equals(tag)) {
          return new ItemSongresultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_songresult_more is invalid. Received: " + tag);
      }
      // item_subscription has variants as well; here the sw600dp tag is tested first, then the
      // default one.
      case 132: {
        if ("layout-sw600dp/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingSw600dpImpl(component, view);
        }
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_subscription_feature_0".equals(tag)) {
          return new ItemSubscriptionFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_feature is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_subscription_info_0".equals(tag)) {
          return new ItemSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_info is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_todayitems_0".equals(tag)) {
          return new ItemTodayitemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_todayitems is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/layout_bigplayer_0".equals(tag)) {
          return new LayoutBigplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bigplayer is invalid. Received: " + tag);
      }
      // layout_drawer has landscape and default variants; it is the last layout in this mapper
      // with more than one accepted tag.
      case 138: {
        if ("layout-land/layout_drawer_0".equals(tag)) {
          return new LayoutDrawerBindingLandImpl(component, view);
        }
        if ("layout/layout_drawer_0".equals(tag)) {
          return new LayoutDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_long_click_press_0".equals(tag)) {
          return new LayoutLongClickPressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_long_click_press is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_offline_0".equals(tag)) {
          return new LayoutOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_offline_snackbar_0".equals(tag)) {
          return new LayoutOfflineSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_snackbar is invalid. Received: " + tag);
      }
      case 142: {
        // layout_offline_snackbar (141) and layout_offline_snackbar_my_music (142) are separate
        // layouts. Exact equality keeps the shorter tag from matching this case.
        if ("layout/layout_offline_snackbar_my_music_0".equals(tag)) {
          return new LayoutOfflineSnackbarMyMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_snackbar_my_music is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_songqueue_0".equals(tag)) {
          return new LayoutSongqueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_songqueue is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_success_operation_0".equals(tag)) {
          return new LayoutSuccessOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_success_operation is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_tim_search_view_0".equals(tag)) {
          return new LayoutTimSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tim_search_view is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/layout_toolbar_create_playist_0".equals(tag)) {
          return new LayoutToolbarCreatePlayistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_create_playist is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_toolbar_custom_title_0".equals(tag)) {
          return new LayoutToolbarCustomTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_custom_title is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/login_noconnection_0".equals(tag)) {
          return new LoginNoconnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_noconnection is invalid. Received: " + tag);
      }
      // Final case: local id 150 is the largest value stored in INTERNAL_LAYOUT_ID_LOOKUP.
      case 150: {
        if ("layout/playlist_comment_0".equals(tag)) {
          return new PlaylistCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_comment is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case, so calls that getDataBinder routes here return or throw
    // before this line.
    return null;
  }

  /**
   * Table from binding-variable ids to their names, read by convertBrIdToString. Ids run from 0 to
   * 395 with no gaps. The names appear in ascending character-code order, so '_', digits and
   * uppercase letters sort before lowercase ones. Lookups go by id, so this order only matters to
   * a reader scanning the list.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 396 matches the entries 0 to 395, so the array is sized for everything the static
     * block puts into it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(396);

    static {
      // Id 0 holds "_all", which sorts ahead of every other name because '_' has a lower character
      // code than any lowercase letter.
      sKeys.put(0, "_all");
      // Each id is put exactly once with a single name, so a lookup by any id from 0 to 395
      // returns exactly one string.
      sKeys.put(1, "acceptedPrivacyLabel");
      sKeys.put(2, "acceptedTermsLabel");
      sKeys.put(3, "actionListener");
      sKeys.put(4, "addNumberNoJoinInAppViewModel");
      sKeys.put(5, "addNumberNoJoinLoginStrongViewModel");
      sKeys.put(6, "addedToQueue");
      sKeys.put(7, "albumTitle");
      sKeys.put(8, "albums");
      sKeys.put(9, "allcontents");
      sKeys.put(10, "artist");
      sKeys.put(11, "artistBiographyModel");
      sKeys.put(12, "artistComment");
      sKeys.put(13, "artistName");
      sKeys.put(14, "artistReview");
      sKeys.put(15, "artistTitle");
      sKeys.put(16, "artistVisible");
      sKeys.put(17, "artists");
      sKeys.put(18, "artistsContents");
      sKeys.put(19, "autoPlaySubTitle");
      sKeys.put(20, "autoPlayTitle");
      sKeys.put(21, "availableFeatures");
      sKeys.put(22, "banner");
      sKeys.put(23, "bannerText");
      sKeys.put(24, "banners");
      sKeys.put(25, "binEnabled");
      sKeys.put(26, "biography");
      sKeys.put(27, "body");
      sKeys.put(28, "bottomText");
      sKeys.put(29, "buttonEnabled");
      sKeys.put(30, "buttonLabel");
      sKeys.put(31, "buttonText");
      sKeys.put(32, "canChangeOrder");
      sKeys.put(33, "canGoOffline");
      sKeys.put(34, "canSeeMix");
      sKeys.put(35, "canSkip");
      sKeys.put(36, "captcha");
      sKeys.put(37, "captchaStatus");
      sKeys.put(38, "chartsStatusImageId");
      sKeys.put(39, "checked");
      sKeys.put(40, "closeSearchEnabled");
      sKeys.put(41, "collection");
      sKeys.put(42, "commentAuthor");
      sKeys.put(43, "commentAvailable");
      sKeys.put(44, "commentCoverUrl");
      sKeys.put(45, "commentOn");
      sKeys.put(46, "commentText");
      sKeys.put(47, "commented");
      sKeys.put(48, "commentsEnabled");
      sKeys.put(49, "content");
      sKeys.put(50, "contentData");
      sKeys.put(51, "contents");
      sKeys.put(52, "coverUrl");
      sKeys.put(53, "coverUrlFirstContent");
      sKeys.put(54, "createPlaylist");
      sKeys.put(55, "createPlaylistSongModels");
      sKeys.put(56, "currentArtist");
      sKeys.put(57, "currentTitle");
      sKeys.put(58, "dataItem");
      sKeys.put(59, "dataLoaded");
      sKeys.put(60, "defaultPayment");
      sKeys.put(61, "description");
      sKeys.put(62, "descriptionText");
      sKeys.put(63, "detailModel");
      sKeys.put(64, "device");
      sKeys.put(65, "deviceManagementUpselling");
      sKeys.put(66, "deviceModels");
      sKeys.put(67, "discography");
      sKeys.put(68, "discographyHeaderModel");
      sKeys.put(69, "displayDuration");
      sKeys.put(70, "displayMenu");
      sKeys.put(71, "downloadCompleted");
      sKeys.put(72, "downloadProgress");
      sKeys.put(73, "downloaded");
      sKeys.put(74, "downloadedContent");
      sKeys.put(75, "downloading");
      sKeys.put(76, "drawerMenuItems");
      sKeys.put(77, "duration");
      sKeys.put(78, "durationTot");
      sKeys.put(79, "editMode");
      sKeys.put(80, "editModeEnabled");
      sKeys.put(81, "editModeSong");
      sKeys.put(82, "editorial");
      sKeys.put(83, "elementSelected");
      sKeys.put(84, "ellipsize");
      sKeys.put(85, "empty");
      sKeys.put(86, "emptyList");
      sKeys.put(87, "enableEnterButton");
      sKeys.put(88, "enabled");
      sKeys.put(89, "externalwebview");
      sKeys.put(90, "freeSpace");
      sKeys.put(91, "fromPlayer");
      sKeys.put(92, "genericSectionContents");
      sKeys.put(93, "genericSectionModel");
      sKeys.put(94, "genericSectionTitle");
      sKeys.put(95, "genre");
      sKeys.put(96, "genres");
      sKeys.put(97, "genresModels");
      sKeys.put(98, "genresShowAll");
      sKeys.put(99, "genresTitle");
      sKeys.put(100, "gold");
      sKeys.put(101, "guestStringName");
      sKeys.put(102, "header");
      sKeys.put(103, "headerTextSubtitle");
      sKeys.put(104, "headerTextTitle");
      sKeys.put(105, "headerTitle");
      sKeys.put(106, "headerVisible");
      sKeys.put(107, "home");
      sKeys.put(108, "icoResId");
      sKeys.put(109, "icon");
      sKeys.put(110, "index");
      sKeys.put(111, "infoSubscripionButton");
      sKeys.put(112, "insertText");
      sKeys.put(113, "isHomePage");
      sKeys.put(114, "isLiked");
      sKeys.put(115, "item");
      sKeys.put(116, "items");
      sKeys.put(117, "label");
      sKeys.put(118, "licensorName");
      sKeys.put(119, "likeCount");
      sKeys.put(120, "likeVisible");
      sKeys.put(121, "liked");
      sKeys.put(122, "linkString");
      sKeys.put(123, "listPlaylistContents");
      sKeys.put(124, "listenAllString");
      sKeys.put(125, "loading");
      sKeys.put(126, "login");
      sKeys.put(127, "loginFlow");
      sKeys.put(128, "loginLight");
      sKeys.put(129, "loginLightAvailable");
      sKeys.put(130, "loginStrong");
      sKeys.put(131, "longClickPress");
      sKeys.put(132, "maxLines");
      sKeys.put(133, "menu");
      sKeys.put(134, "message");
      sKeys.put(135, "missingMsisdnModel");
      sKeys.put(136, "modelView");
      sKeys.put(137, "momenti");
      sKeys.put(138, "momentiBackgroundUrl");
      sKeys.put(139, "momentiModels");
      sKeys.put(140, "momentiShowAllPath");
      sKeys.put(141, "momentiSubtitle");
      sKeys.put(142, "momentiTitle");
      sKeys.put(143, "moreAlbumsNumber");
      sKeys.put(144, "moreAlbumsTitle");
      sKeys.put(145, "moreArtistsNumber");
      sKeys.put(146, "moreArtistsTitle");
      sKeys.put(147, "morePlaylistsNumber");
      sKeys.put(148, "morePlaylistsTitle");
      sKeys.put(149, "moreSongsNumber");
      sKeys.put(150, "moreSongsTitle");
      sKeys.put(151, "mostListenItems");
      sKeys.put(152, "mostListenShowAllPath");
      sKeys.put(153, "mostListenTitle");
      sKeys.put(154, "mostListened");
      sKeys.put(155, "mostListenedHeaderModel");
      sKeys.put(156, "mostListenedShowAllPath");
      sKeys.put(157, "mostListenedTitle");
      sKeys.put(158, "msisdn");
      sKeys.put(159, "multidevice");
      sKeys.put(160, "multipleSelectionVisible");
      sKeys.put(161, "mymusic");
      sKeys.put(162, "mymusicContents");
      sKeys.put(163, "myplaylist");
      sKeys.put(164, "myplaylists");
      sKeys.put(165, "name");
      sKeys.put(166, "newContents");
      sKeys.put(167, "newContentsShowAllPath");
      sKeys.put(168, "newContentsTitle");
      sKeys.put(169, "newPlaylistContents");
      sKeys.put(170, "newPlaylist_title");
      sKeys.put(171, "newSongsContents");
      sKeys.put(172, "newSongs_title");
      sKeys.put(173, "newcontents");
      sKeys.put(174, "newsShowAllButton");
      sKeys.put(175, "newsTitle");
      sKeys.put(176, "noconnection");
      sKeys.put(177, "numberOfLikes");
      sKeys.put(178, "numberOfMyPlaylist");
      sKeys.put(179, "offline");
      sKeys.put(180, "offlineActive");
      sKeys.put(181, "offlineCheckedChangedListener");
      sKeys.put(182, "offlineContentData");
      sKeys.put(183, "offlineError");
      sKeys.put(184, "offlineModeOn");
      sKeys.put(185, "onSpinnerItemClickListener");
      sKeys.put(186, "opaque");
      sKeys.put(187, "paginatedAlbums");
      sKeys.put(188, "paginatedArtists");
      sKeys.put(189, "paginatedPlaylists");
      sKeys.put(190, "paginatedSongs");
      sKeys.put(191, "panelOpen");
      sKeys.put(192, "passwordVisible");
      sKeys.put(193, "paymentMethod");
      sKeys.put(194, "paymentMethodButtonText");
      sKeys.put(195, "paymentMethodImage");
      sKeys.put(196, "paymentMethodSelected");
      sKeys.put(197, "paymentMethodType");
      sKeys.put(198, "paymentMethodTypeDetail");
      sKeys.put(199, "paymentMethodTypeText");
      sKeys.put(200, "percentage");
      sKeys.put(201, "percentageText");
      sKeys.put(202, "personal");
      sKeys.put(203, "pictureBase64");
      sKeys.put(204, "pictureFormat");
      sKeys.put(205, "platinum");
      sKeys.put(206, "playerActive");
      sKeys.put(207, "playing");
      sKeys.put(208, "playingSongsCount");
      sKeys.put(209, "playlist");
      sKeys.put(210, "playlistCommented");
      sKeys.put(211, "playlistSilverVisible");
      sKeys.put(212, "playlistType");
      // playlistType (212), playlistTypeViewModels (213), playlist_type (214) and playlists (215)
      // are four distinct names. Their order follows character codes, with 'T' before '_' before
      // 's'.
      sKeys.put(213, "playlistTypeViewModels");
      sKeys.put(214, "playlist_type");
      sKeys.put(215, "playlists");
      sKeys.put(216, "playlistsShowAllPath");
      sKeys.put(217, "playlistsTitle");
      sKeys.put(218, "playstate");
      sKeys.put(219, "popularSongs");
      sKeys.put(220, "portalRedirectText");
      sKeys.put(221, "position");
      sKeys.put(222, "privacyText");
      sKeys.put(223, "profileAvatarUrl");
      sKeys.put(224, "profileTitle");
      sKeys.put(225, "progress");
      sKeys.put(226, "progressBiography");
      sKeys.put(227, "progressDiscography");
      sKeys.put(228, "progressReviews");
      sKeys.put(229, "progressSimilarArtists");
      sKeys.put(230, "progressVisible");
      sKeys.put(231, "progressWidth");
      sKeys.put(232, "progressmymusic");
      sKeys.put(233, "promoAccepted");
      sKeys.put(234, "promoDeclined");
      sKeys.put(235, "promoLabel");
      sKeys.put(236, "queue");
      sKeys.put(237, "queueEdit");
      sKeys.put(238, "queueSongs");
      sKeys.put(239, "radio");
      sKeys.put(240, "radioActive");
      sKeys.put(241, "radioItem");
      sKeys.put(242, "radioModels");
      sKeys.put(243, "radioTitlePlayer");
      sKeys.put(244, "rating");
      sKeys.put(245, "recommendation");
      sKeys.put(246, "recommendationTitle");
      sKeys.put(247, "recommendationVisible");
      sKeys.put(248, "releaseTitle");
      sKeys.put(249, "remoteImage");
      sKeys.put(250, "remoteQueue");
      sKeys.put(251, "repeatState");
      sKeys.put(252, "requiredInfoFilled");
      sKeys.put(253, "retryText");
      sKeys.put(254, "review");
      sKeys.put(255, "reviewSubtitle");
      sKeys.put(256, "reviews");
      sKeys.put(257, "scrollListener");
      sKeys.put(258, "search");
      sKeys.put(259, "searchBackButtonEnabled");
      sKeys.put(260, "searchHint");
      sKeys.put(261, "selected");
      sKeys.put(262, "selectedItems");
      sKeys.put(263, "settings");
      sKeys.put(264, "shareVisible");
      sKeys.put(265, "showAllAlbumsVisible");
      sKeys.put(266, "showAllArtistsVisible");
      sKeys.put(267, "showAllButton");
      sKeys.put(268, "showAllPlaylistsVisible");
      sKeys.put(269, "showAllSimilarArtistsVisible");
      sKeys.put(270, "showAllTracksVisible");
      sKeys.put(271, "showAutoPlay");
      sKeys.put(272, "showBin");
      sKeys.put(273, "showBiographyButtonText");
      sKeys.put(274, "showBiographyTitle");
      sKeys.put(275, "showChartStatus");
      sKeys.put(276, "showChartsIndicators");
      sKeys.put(277, "showCounters");
      sKeys.put(278, "showDisconnect");
      sKeys.put(279, "showDivider");
      sKeys.put(280, "showFavoriteButton");
      sKeys.put(281, "showFooter");
      sKeys.put(282, "showLoading");
      sKeys.put(283, "showMultidevice");
      sKeys.put(284, "showPlaylistButton");
      sKeys.put(285, "showPointsCustomDialog");
      sKeys.put(286, "showProfileButton");
      sKeys.put(287, "showProgress");
      sKeys.put(288, "showReviewsSubtitle");
      sKeys.put(289, "showReviewsTitle");
      sKeys.put(290, "showSelectAll");
      sKeys.put(291, "showSnackBar");
      sKeys.put(292, "showSongsCount");
      sKeys.put(293, "showSongsInNews");
      sKeys.put(294, "showSortedStatus");
      sKeys.put(295, "showSubscriptionInfoItem");
      sKeys.put(296, "showTitle");
      sKeys.put(297, "showTracksNumber");
      sKeys.put(298, "showType");
      sKeys.put(299, "showWelcomeMessage");
      sKeys.put(300, "showall");
      sKeys.put(301, "showallcontent");
      sKeys.put(302, "shuffleActive");
      sKeys.put(303, "shuffleForced");
      sKeys.put(304, "signUpText");
      sKeys.put(305, "silver");
      sKeys.put(306, "smallplayer");
      sKeys.put(307, "smartphone");
      sKeys.put(308, "song");
      sKeys.put(309, "songDuration");
      sKeys.put(310, "songDurationText");
      sKeys.put(311, "songNumber");
      sKeys.put(312, "songPosition");
      sKeys.put(313, "songProgressText");
      sKeys.put(314, "songs");
      sKeys.put(315, "songsCounter");
      sKeys.put(316, "songsLimit");
      sKeys.put(317, "sortedValue");
      sKeys.put(318, "spannedName");
      sKeys.put(319, "speaker");
      sKeys.put(320, "special");
      sKeys.put(321, "splash");
      sKeys.put(322, "story");
      sKeys.put(323, "storyBackgroundUrl");
      sKeys.put(324, "storyShowAllPath");
      sKeys.put(325, "storySubtitle");
      sKeys.put(326, "storyTitle");
      sKeys.put(327, "strongLoginText");
      sKeys.put(328, "subscribed");
      sKeys.put(329, "subscription");
      sKeys.put(330, "subscriptionActivation");
      sKeys.put(331, "subscriptionButton");
      sKeys.put(332, "subscriptionButtonLabel");
      sKeys.put(333, "subscriptionItem");
      sKeys.put(334, "subscriptionModels");
      sKeys.put(335, "subscriptionTypeId");
      sKeys.put(336, "subscriptions");
      sKeys.put(337, "subsctiption");
      sKeys.put(338, "subtitle");
      sKeys.put(339, "successRequest");
      sKeys.put(340, "suggestLabel");
      sKeys.put(341, "suggestedContentsAccepted");
      sKeys.put(342, "suggestedContentsDeclined");
      sKeys.put(343, "termsAndConditionText");
      sKeys.put(344, "termsandconditions");
      sKeys.put(345, "text");
      sKeys.put(346, "textBold");
      sKeys.put(347, "textBtn");
      sKeys.put(348, "textColor");
      sKeys.put(349, "theDeviceYouOwn");
      sKeys.put(350, "thereAValidSubscription");
      sKeys.put(351, "timSearchViewModel");
      // title, title1, title2 and titleHistorySearch are separate ids. Digits sort before
      // uppercase letters, which is why title2 (354) comes right before titleHistorySearch (355).
      sKeys.put(352, "title");
      sKeys.put(353, "title1");
      sKeys.put(354, "title2");
      sKeys.put(355, "titleHistorySearch");
      sKeys.put(356, "todayBackground");
      sKeys.put(357, "todaySelected");
      sKeys.put(358, "todaySelectedPlaylist");
      sKeys.put(359, "todaySelectedTitle");
      sKeys.put(360, "todaySubtitle");
      sKeys.put(361, "todayTextColor");
      sKeys.put(362, "todayTitle");
      sKeys.put(363, "todays");
      sKeys.put(364, "toolbarSubtitle");
      sKeys.put(365, "topCharts");
      sKeys.put(366, "topChartsShowAllPath");
      sKeys.put(367, "topChartsTitle");
      sKeys.put(368, "totalResults");
      sKeys.put(369, "totalResultsVisible");
      sKeys.put(370, "tracksAllowed");
      sKeys.put(371, "tracksNumber");
      sKeys.put(372, "type");
      sKeys.put(373, "uncommentedSongListSize");
      sKeys.put(374, "upsellingButtonText");
      sKeys.put(375, "upsellingText");
      sKeys.put(376, "upsellingViewModel");
      sKeys.put(377, "upsellingwebview");
      sKeys.put(378, "usedSpace");
      sKeys.put(379, "userInfo");
      sKeys.put(380, "userPaymentMethods");
      sKeys.put(381, "userType");
      sKeys.put(382, "valid4Offline");
      sKeys.put(383, "value");
      sKeys.put(384, "version");
      sKeys.put(385, "viewModel");
      sKeys.put(386, "visibleButton");
      sKeys.put(387, "visibleButtonGoToSectionSuccessfulOperation");
      sKeys.put(388, "visibleCloseSearch");
      sKeys.put(389, "visibleText");
      sKeys.put(390, "web");
      sKeys.put(391, "webUrl");
      sKeys.put(392, "welcomeMessageDescription");
      sKeys.put(393, "welcomeMessageTitle");
      sKeys.put(394, "wifi");
      // Last entry: 395 is the highest id, so convertBrIdToString returns null for 396 and above
      // and for any negative id.
      sKeys.put(395, "year");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, for getLayoutId. It holds 157 entries: one
   * default tag for each of the 150 layouts plus one extra tag for each of the seven layouts with
   * a landscape or sw600dp variant. Every variant tag points to the same id as its default tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 157 makes HashMap allocate 256 buckets with a resize threshold of 192
     * at the default load factor of 0.75. The 157 puts below therefore stay under the threshold
     * and never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      // Keys must equal, character for character, the strings tested in the
      // internalGetViewDataBinding methods. A tag present in one place and absent from the other
      // would let getLayoutId resolve a layout that getDataBinder then rejects with
      // IllegalArgumentException, or the reverse.
      sKeys.put("layout/activity_captcha_0", R.layout.activity_captcha);
      // The landscape and default activity_home tags both map to R.layout.activity_home, so the id
      // returned by getLayoutId cannot tell the variants apart. Only getDataBinder, which reads
      // the tag again, picks the variant's class.
      sKeys.put("layout-land/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_noconnection_0", R.layout.activity_noconnection);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/dialog_fragment_multidevice_lock_failure_0", R.layout.dialog_fragment_multidevice_lock_failure);
      sKeys.put("layout/dialog_myplaylist_0", R.layout.dialog_myplaylist);
      sKeys.put("layout/fragment_add_number_no_join_in_app_0", R.layout.fragment_add_number_no_join_in_app);
      sKeys.put("layout/fragment_add_number_no_join_login_strong_0", R.layout.fragment_add_number_no_join_login_strong);
      sKeys.put("layout/fragment_agreed_conditions_0", R.layout.fragment_agreed_conditions);
      sKeys.put("layout/fragment_allnewcontents_0", R.layout.fragment_allnewcontents);
      sKeys.put("layout/fragment_artist_0", R.layout.fragment_artist);
      sKeys.put("layout/fragment_artist_review_0", R.layout.fragment_artist_review);
      sKeys.put("layout/fragment_closing_cf1_0", R.layout.fragment_closing_cf1);
      sKeys.put("layout/fragment_closing_cf2_0", R.layout.fragment_closing_cf2);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_create_playlist_0", R.layout.fragment_create_playlist);
      sKeys.put("layout/fragment_device_management_upselling_platinum_0", R.layout.fragment_device_management_upselling_platinum);
      sKeys.put("layout/fragment_external_web_view_0", R.layout.fragment_external_web_view);
      sKeys.put("layout/fragment_genre_detail_0", R.layout.fragment_genre_detail);
      sKeys.put("layout/fragment_genre_section_artists_0", R.layout.fragment_genre_section_artists);
      sKeys.put("layout/fragment_genre_section_listplaylist_0", R.layout.fragment_genre_section_listplaylist);
      sKeys.put("layout/fragment_genre_section_mostlisten_0", R.layout.fragment_genre_section_mostlisten);
      sKeys.put("layout/fragment_genre_section_news_0", R.layout.fragment_genre_section_news);
      sKeys.put("layout/fragment_genre_showall_0", R.layout.fragment_genre_showall);
      sKeys.put("layout/fragment_genres_0", R.layout.fragment_genres);
      sKeys.put("layout/fragment_groupedsearch_0", R.layout.fragment_groupedsearch);
      sKeys.put("layout/fragment_guest_access_0", R.layout.fragment_guest_access);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_light_0", R.layout.fragment_login_light);
      sKeys.put("layout/fragment_login_multidevice_needed_0", R.layout.fragment_login_multidevice_needed);
      sKeys.put("layout/fragment_login_strong_0", R.layout.fragment_login_strong);
      sKeys.put("layout/fragment_login_strong_upselling_platinum_0", R.layout.fragment_login_strong_upselling_platinum);
      sKeys.put("layout/fragment_missing_msisdn_0", R.layout.fragment_missing_msisdn);
      sKeys.put("layout/fragment_momenti_0", R.layout.fragment_momenti);
      sKeys.put("layout/fragment_multidevice_0", R.layout.fragment_multidevice);
      sKeys.put("layout/fragment_mymusic_0", R.layout.fragment_mymusic);
      sKeys.put("layout/fragment_offline_0", R.layout.fragment_offline);
      sKeys.put("layout/fragment_radio_0", R.layout.fragment_radio);
      sKeys.put("layout/fragment_recommendation_0", R.layout.fragment_recommendation);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_audio_0", R.layout.fragment_settings_audio);
      sKeys.put("layout/fragment_settings_subscription_info_0", R.layout.fragment_settings_subscription_info);
      sKeys.put("layout/fragment_settingsnotifications_0", R.layout.fragment_settingsnotifications);
      sKeys.put("layout/fragment_showall_0", R.layout.fragment_showall);
      sKeys.put("layout/fragment_showallpaginatedartists_0", R.layout.fragment_showallpaginatedartists);
      sKeys.put("layout/fragment_showallpaginatedreleases_0", R.layout.fragment_showallpaginatedreleases);
      sKeys.put("layout/fragment_showallpaginatedsongs_0", R.layout.fragment_showallpaginatedsongs);
      sKeys.put("layout/fragment_showallplaylists_0", R.layout.fragment_showallplaylists);
      sKeys.put("layout/fragment_showallsongs_0", R.layout.fragment_showallsongs);
      sKeys.put("layout/fragment_smallplayer_0", R.layout.fragment_smallplayer);
      sKeys.put("layout/fragment_special_0", R.layout.fragment_special);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_subscription_activation_0", R.layout.fragment_subscription_activation);
      sKeys.put("layout/fragment_subscription_info_0", R.layout.fragment_subscription_info);
      sKeys.put("layout/fragment_termsandconditions_0", R.layout.fragment_termsandconditions);
      sKeys.put("layout/fragment_upselling_webview_0", R.layout.fragment_upselling_webview);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_wifi_network_0", R.layout.fragment_wifi_network);
      sKeys.put("layout/header_collections_0", R.layout.header_collections);
      // Same pattern for header_multidevice: the sw600dp and default tags both resolve to
      // R.layout.header_multidevice.
      sKeys.put("layout-sw600dp/header_multidevice_0", R.layout.header_multidevice);
      sKeys.put("layout/header_multidevice_0", R.layout.header_multidevice);
      sKeys.put("layout/item_albumresult_more_0", R.layout.item_albumresult_more);
      sKeys.put("layout/item_albums_0", R.layout.item_albums);
      sKeys.put("layout/item_artist_biography_0", R.layout.item_artist_biography);
      sKeys.put("layout/item_artist_discography_0", R.layout.item_artist_discography);
      sKeys.put("layout/item_artist_load_more_0", R.layout.item_artist_load_more);
      sKeys.put("layout/item_artist_progress_0", R.layout.item_artist_progress);
      sKeys.put("layout/item_artist_review_0", R.layout.item_artist_review);
      sKeys.put("layout/item_artistresult_more_0", R.layout.item_artistresult_more);
      sKeys.put("layout/item_artists_0", R.layout.item_artists);
      sKeys.put("layout/item_charts_0", R.layout.item_charts);
      sKeys.put("layout/item_collectionsongs_0", R.layout.item_collectionsongs);
      sKeys.put("layout/item_create_playlist_songs_0", R.layout.item_create_playlist_songs);
      // Here the landscape entry follows the default one; insertion order into a HashMap has no
      // effect on lookups by key.
      sKeys.put("layout-land/item_create_playlist_songs_0", R.layout.item_create_playlist_songs);
      sKeys.put("layout/item_editorial_0", R.layout.item_editorial);
      sKeys.put("layout/item_editorial_special_0", R.layout.item_editorial_special);
      sKeys.put("layout/item_genre_playlist_0", R.layout.item_genre_playlist);
      sKeys.put("layout/item_genres_0", R.layout.item_genres);
      sKeys.put("layout/item_header_discography_0", R.layout.item_header_discography);
      sKeys.put("layout/item_header_most_listened_0", R.layout.item_header_most_listened);
      sKeys.put("layout/item_home_generic_section_circle_item_0", R.layout.item_home_generic_section_circle_item);
      sKeys.put("layout/item_home_generic_section_square_item_0", R.layout.item_home_generic_section_square_item);
      sKeys.put("layout/item_home_genres_0", R.layout.item_home_genres);
      sKeys.put("layout/item_horizontal_playlists_0", R.layout.item_horizontal_playlists);
      sKeys.put("layout/item_horizontal_song_0", R.layout.item_horizontal_song);
      sKeys.put("layout/item_info_subscription_0", R.layout.item_info_subscription);
      sKeys.put("layout-land/item_info_subscription_0", R.layout.item_info_subscription);
      sKeys.put("layout/item_list_offline_0", R.layout.item_list_offline);
      sKeys.put("layout/item_little_playlists_0", R.layout.item_little_playlists);
      sKeys.put("layout/item_menuitem_0", R.layout.item_menuitem);
      sKeys.put("layout/item_menuitem_offline_mode_0", R.layout.item_menuitem_offline_mode);
      sKeys.put("layout/item_mixed_rail_0", R.layout.item_mixed_rail);
      sKeys.put("layout/item_momenti_0", R.layout.item_momenti);
      sKeys.put("layout/item_multidevice_0", R.layout.item_multidevice);
      sKeys.put("layout/item_mymusicalbums_0", R.layout.item_mymusicalbums);
      sKeys.put("layout/item_mymusicartists_0", R.layout.item_mymusicartists);
      sKeys.put("layout/item_mymusicdownloaded_0", R.layout.item_mymusicdownloaded);
      sKeys.put("layout/item_mymusichistory_0", R.layout.item_mymusichistory);
      sKeys.put("layout/item_mymusicplaylists_0", R.layout.item_mymusicplaylists);
      sKeys.put("layout/item_mymusicsongs_0", R.layout.item_mymusicsongs);
      sKeys.put("layout/item_myplaylists_0", R.layout.item_myplaylists);
      sKeys.put("layout/item_newalbums_0", R.layout.item_newalbums);
      sKeys.put("layout/item_newcontentscollections_0", R.layout.item_newcontentscollections);
      sKeys.put("layout/item_newcontentssongs_0", R.layout.item_newcontentssongs);
      sKeys.put("layout/item_newsingles_0", R.layout.item_newsingles);
      sKeys.put("layout/item_newsingles_with_download_info_0", R.layout.item_newsingles_with_download_info);
      sKeys.put("layout/item_offline_0", R.layout.item_offline);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      // The sw600dp tag for item_payment_method resolves to the same id as its default tag,
      // matching the two tags that case 107 accepts.
      sKeys.put("layout-sw600dp/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_playlist_type_0", R.layout.item_playlist_type);
      sKeys.put("layout/item_playlistresult_more_0", R.layout.item_playlistresult_more);
      sKeys.put("layout/item_playlists_0", R.layout.item_playlists);
      sKeys.put("layout/item_queuesonglist_0", R.layout.item_queuesonglist);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_review_header_0", R.layout.item_review_header);
      sKeys.put("layout/item_searchartistresult_0", R.layout.item_searchartistresult);
      sKeys.put("layout/item_searchresult_0", R.layout.item_searchresult);
      sKeys.put("layout/item_section_carousel_0", R.layout.item_section_carousel);
      sKeys.put("layout/item_section_generic_0", R.layout.item_section_generic);
      sKeys.put("layout/item_section_genres_0", R.layout.item_section_genres);
      sKeys.put("layout/item_section_momenti_0", R.layout.item_section_momenti);
      sKeys.put("layout/item_section_mymusic_0", R.layout.item_section_mymusic);
      sKeys.put("layout/item_section_newsection_0", R.layout.item_section_newsection);
      sKeys.put("layout/item_section_playlists_0", R.layout.item_section_playlists);
      sKeys.put("layout/item_section_recommendation_0", R.layout.item_section_recommendation);
      sKeys.put("layout/item_section_special_carousel_0", R.layout.item_section_special_carousel);
      sKeys.put("layout/item_section_special_most_listened_0", R.layout.item_section_special_most_listened);
      sKeys.put("layout/item_section_special_radio_playlists_0", R.layout.item_section_special_radio_playlists);
      sKeys.put("layout/item_section_special_story_0", R.layout.item_section_special_story);
      sKeys.put("layout/item_section_today_0", R.layout.item_section_today);
      sKeys.put("layout/item_section_topcharts_0", R.layout.item_section_topcharts);
      sKeys.put("layout/item_showall_0", R.layout.item_showall);
      sKeys.put("layout/item_songresult_more_0", R.layout.item_songresult_more);
      sKeys.put("layout-sw600dp/item_subscription_0", R.layout.item_subscription);
      sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
      sKeys.put("layout/item_subscription_feature_0", R.layout.item_subscription_feature);
      sKeys.put("layout/item_subscription_info_0", R.layout.item_subscription_info);
      sKeys.put("layout/item_todayitems_0", R.layout.item_todayitems);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_bigplayer_0", R.layout.layout_bigplayer);
      sKeys.put("layout-land/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_long_click_press_0", R.layout.layout_long_click_press);
      sKeys.put("layout/layout_offline_0", R.layout.layout_offline);
      sKeys.put("layout/layout_offline_snackbar_0", R.layout.layout_offline_snackbar);
      sKeys.put("layout/layout_offline_snackbar_my_music_0", R.layout.layout_offline_snackbar_my_music);
      sKeys.put("layout/layout_songqueue_0", R.layout.layout_songqueue);
      sKeys.put("layout/layout_success_operation_0", R.layout.layout_success_operation);
      sKeys.put("layout/layout_tim_search_view_0", R.layout.layout_tim_search_view);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_create_playist_0", R.layout.layout_toolbar_create_playist);
      sKeys.put("layout/layout_toolbar_custom_title_0", R.layout.layout_toolbar_custom_title);
      sKeys.put("layout/login_noconnection_0", R.layout.login_noconnection);
      // Last of the 157 entries; a tag absent from this block makes getLayoutId return 0.
      sKeys.put("layout/playlist_comment_0", R.layout.playlist_comment);
    }
  }
}
