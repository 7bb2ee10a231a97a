/*
 * Maps Android layout resource ids and the tags on inflated root views to the data-binding classes
 * that wrap those layouts. The view-based getDataBinder picks a case by layout id, then reads the
 * root view's tag to choose among the classes for that layout's resource-folder variants, and
 * builds one new binding object around the view. getLayoutId runs the other way, turning a tag
 * string back into a layout id, while the array-based getDataBinder returns null. The class holds
 * no fields, so calls share no state and need no order; the two lookups agree only while their tag
 * strings match each other.
 */
package android.databinding;

import android.view.View;

import com.ixdevex.timmusic.databinding.ActivityHomeBindingImpl;
import com.ixdevex.timmusic.databinding.ActivityHomeBindingLandImpl;
import com.ixdevex.timmusic.databinding.ActivityLoginBinding;
import com.ixdevex.timmusic.databinding.ActivityNoconnectionBinding;
import com.ixdevex.timmusic.databinding.ActivitySplashscreenBinding;
import com.ixdevex.timmusic.databinding.ActivitySubscriptionInfoBinding;
import com.ixdevex.timmusic.databinding.DialogFragmentMultideviceLockFailureBinding;
import com.ixdevex.timmusic.databinding.DialogMyplaylistBinding;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinInAppBinding;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinLoginStrongBinding;
import com.ixdevex.timmusic.databinding.FragmentAllnewcontentsBinding;
import com.ixdevex.timmusic.databinding.FragmentArtistBinding;
import com.ixdevex.timmusic.databinding.FragmentArtistReviewBinding;
import com.ixdevex.timmusic.databinding.FragmentCollectionBinding;
import com.ixdevex.timmusic.databinding.FragmentCreatePlaylistBinding;
import com.ixdevex.timmusic.databinding.FragmentDeviceManagementUpsellingPlatinumBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreDetailBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionArtistsBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionListplaylistBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionMostlistenBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreSectionNewsBinding;
import com.ixdevex.timmusic.databinding.FragmentGenreShowallBinding;
import com.ixdevex.timmusic.databinding.FragmentGenresBinding;
import com.ixdevex.timmusic.databinding.FragmentGroupedsearchBinding;
import com.ixdevex.timmusic.databinding.FragmentGuestAccessBinding;
import com.ixdevex.timmusic.databinding.FragmentHomeBinding;
import com.ixdevex.timmusic.databinding.FragmentLoginLightBinding;
import com.ixdevex.timmusic.databinding.FragmentLoginMultideviceNeededBinding;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongBinding;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongUpsellingPlatinumBinding;
import com.ixdevex.timmusic.databinding.FragmentMissingMsisdnBinding;
import com.ixdevex.timmusic.databinding.FragmentMomentiBinding;
import com.ixdevex.timmusic.databinding.FragmentMultideviceBinding;
import com.ixdevex.timmusic.databinding.FragmentMymusicBinding;
import com.ixdevex.timmusic.databinding.FragmentOfflineBinding;
import com.ixdevex.timmusic.databinding.FragmentRadioBinding;
import com.ixdevex.timmusic.databinding.FragmentRecommendationBinding;
import com.ixdevex.timmusic.databinding.FragmentSearchBinding;
import com.ixdevex.timmusic.databinding.FragmentSettingsAudioBinding;
import com.ixdevex.timmusic.databinding.FragmentSettingsBinding;
import com.ixdevex.timmusic.databinding.FragmentSettingsSubscriptionInfoBinding;
import com.ixdevex.timmusic.databinding.FragmentSettingsnotificationsBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedartistsBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedreleasesBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedsongsBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallplaylistsBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallsongsBinding;
import com.ixdevex.timmusic.databinding.FragmentSmallplayerBinding;
import com.ixdevex.timmusic.databinding.FragmentSpecialBinding;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionActivationBinding;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionBinding;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionInfoBinding;
import com.ixdevex.timmusic.databinding.FragmentTermsandconditionsBinding;
import com.ixdevex.timmusic.databinding.FragmentWebBinding;
import com.ixdevex.timmusic.databinding.FragmentWifiNetworkBinding;
import com.ixdevex.timmusic.databinding.HeaderCollectionsBinding;
import com.ixdevex.timmusic.databinding.HeaderMultideviceBindingImpl;
import com.ixdevex.timmusic.databinding.HeaderMultideviceBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBinding;
import com.ixdevex.timmusic.databinding.ItemAlbumsBinding;
import com.ixdevex.timmusic.databinding.ItemArtistBiographyBinding;
import com.ixdevex.timmusic.databinding.ItemArtistDiscographyBinding;
import com.ixdevex.timmusic.databinding.ItemArtistLoadMoreBinding;
import com.ixdevex.timmusic.databinding.ItemArtistProgressBinding;
import com.ixdevex.timmusic.databinding.ItemArtistReviewBinding;
import com.ixdevex.timmusic.databinding.ItemArtistresultMoreBinding;
import com.ixdevex.timmusic.databinding.ItemArtistsBinding;
import com.ixdevex.timmusic.databinding.ItemChartsBinding;
import com.ixdevex.timmusic.databinding.ItemCollectionsongsBinding;
import com.ixdevex.timmusic.databinding.ItemCreatePlaylistSongsBindingImpl;
import com.ixdevex.timmusic.databinding.ItemCreatePlaylistSongsBindingLandImpl;
import com.ixdevex.timmusic.databinding.ItemEditorialBinding;
import com.ixdevex.timmusic.databinding.ItemEditorialSpecialBinding;
import com.ixdevex.timmusic.databinding.ItemGenrePlaylistBinding;
import com.ixdevex.timmusic.databinding.ItemGenresBinding;
import com.ixdevex.timmusic.databinding.ItemHeaderDiscographyBinding;
import com.ixdevex.timmusic.databinding.ItemHeaderMostListenedBinding;
import com.ixdevex.timmusic.databinding.ItemHomeGenresBinding;
import com.ixdevex.timmusic.databinding.ItemHorizontalPlaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemHorizontalSongBinding;
import com.ixdevex.timmusic.databinding.ItemInfoSubscriptionBindingImpl;
import com.ixdevex.timmusic.databinding.ItemInfoSubscriptionBindingLandImpl;
import com.ixdevex.timmusic.databinding.ItemListOfflineBinding;
import com.ixdevex.timmusic.databinding.ItemLittlePlaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemMenuitemBinding;
import com.ixdevex.timmusic.databinding.ItemMenuitemOfflineModeBinding;
import com.ixdevex.timmusic.databinding.ItemMixedRailBinding;
import com.ixdevex.timmusic.databinding.ItemMomentiBinding;
import com.ixdevex.timmusic.databinding.ItemMultideviceBinding;
import com.ixdevex.timmusic.databinding.ItemMymusicalbumsBinding;
import com.ixdevex.timmusic.databinding.ItemMymusicartistsBinding;
import com.ixdevex.timmusic.databinding.ItemMymusicdownloadedBinding;
import com.ixdevex.timmusic.databinding.ItemMymusichistoryBinding;
import com.ixdevex.timmusic.databinding.ItemMymusicplaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemMymusicsongsBinding;
import com.ixdevex.timmusic.databinding.ItemMyplaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemNewalbumsBinding;
import com.ixdevex.timmusic.databinding.ItemNewcontentscollectionsBinding;
import com.ixdevex.timmusic.databinding.ItemNewcontentssongsBinding;
import com.ixdevex.timmusic.databinding.ItemNewsinglesBinding;
import com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBinding;
import com.ixdevex.timmusic.databinding.ItemOfflineBinding;
import com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingImpl;
import com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemPlaylistTypeBinding;
import com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBinding;
import com.ixdevex.timmusic.databinding.ItemPlaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemQueuesonglistBinding;
import com.ixdevex.timmusic.databinding.ItemRadioBinding;
import com.ixdevex.timmusic.databinding.ItemReviewHeaderBinding;
import com.ixdevex.timmusic.databinding.ItemSearchartistresultBinding;
import com.ixdevex.timmusic.databinding.ItemSearchresultBinding;
import com.ixdevex.timmusic.databinding.ItemSectionCarouselBinding;
import com.ixdevex.timmusic.databinding.ItemSectionGenresBinding;
import com.ixdevex.timmusic.databinding.ItemSectionMomentiBinding;
import com.ixdevex.timmusic.databinding.ItemSectionMymusicBinding;
import com.ixdevex.timmusic.databinding.ItemSectionNewsectionBinding;
import com.ixdevex.timmusic.databinding.ItemSectionPlaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialCarouselBinding;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialMostListenedBinding;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialRadioPlaylistsBinding;
import com.ixdevex.timmusic.databinding.ItemSectionSpecialStoryBinding;
import com.ixdevex.timmusic.databinding.ItemSectionTodayBinding;
import com.ixdevex.timmusic.databinding.ItemSectionTopchartsBinding;
import com.ixdevex.timmusic.databinding.ItemShowallBinding;
import com.ixdevex.timmusic.databinding.ItemSongresultMoreBinding;
import com.ixdevex.timmusic.databinding.ItemSubscriptionBindingImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionBindingSw600dpImpl;
import com.ixdevex.timmusic.databinding.ItemSubscriptionFeatureBinding;
import com.ixdevex.timmusic.databinding.ItemSubscriptionInfoBinding;
import com.ixdevex.timmusic.databinding.ItemTodayitemsBinding;
import com.ixdevex.timmusic.databinding.LayoutBigplayerBinding;
import com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl;
import com.ixdevex.timmusic.databinding.LayoutDrawerBindingLandImpl;
import com.ixdevex.timmusic.databinding.LayoutLongClickPressBinding;
import com.ixdevex.timmusic.databinding.LayoutOfflineBinding;
import com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarBinding;
import com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarMyMusicBinding;
import com.ixdevex.timmusic.databinding.LayoutSongqueueBinding;
import com.ixdevex.timmusic.databinding.LayoutSuccessOperationBinding;
import com.ixdevex.timmusic.databinding.LayoutToolbarBinding;
import com.ixdevex.timmusic.databinding.LayoutToolbarCreatePlayistBinding;
import com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding;
import com.ixdevex.timmusic.databinding.LoginNoconnectionBinding;
import com.ixdevex.timmusic.databinding.PlaylistCommentBinding;

/**
 * Subclass of the data binding library's DataBinderMapper whose answers all come from constant
 * tables written into the switch statements below. Adding, renaming or removing a binding layout
 * means editing both the id-to-class cases in getDataBinder and the tag-to-id cases in
 * getLayoutId. A tag known to only one of them makes the two directions disagree: the id lookup
 * can build a binding while the tag lookup returns 0 for that same layout.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, because the mapper keeps no per-instance data. One
   * instance can answer any number of lookups for any layout, and several instances give identical
   * results for identical inputs.
   */
  public DataBinderMapperImpl() {}

  /**
   * Builds the binding for one inflated layout: layoutId selects the case, and the root view's tag
   * selects the class within it. Each successful call returns a newly constructed object, so two
   * calls with the same view give two separate bindings. The result is null when layoutId names no
   * layout listed here; a RuntimeException follows when the view has no tag, and an
   * IllegalArgumentException when the tag is not one of the strings listed for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cases are spread over several consecutive switch statements, each ending in an empty
    // default. Control passes through the blocks in order until one has a case for layoutId; every
    // case leaves the method by return or throw, so at most one case runs per call. An id that no
    // block lists falls past every default to the final return null. The same id placed in two
    // blocks would still compile, since labels need only be unique within one switch, but only the
    // earlier case could run.
    switch (layoutId) {
                // activity_home has two layout files, so one case serves two classes and the tag
                // decides between them. A root inflated from the default folder carries
                // 'layout/activity_home_0' and gets ActivityHomeBindingImpl; a root inflated from
                // the landscape folder carries 'layout-land/activity_home_0' and gets
                // ActivityHomeBindingLandImpl. Callers receive either one through the common
                // ViewDataBinding return type, so code that needs variant-specific members has to
                // check the concrete class.
                case com.ixdevex.cubomusica.R.layout.activity_home: {
          // The tag is read once into a final local, so both comparisons below test the same
          // value. It is declared inside the case's own braces; without them, the next case's
          // variable of the same name would clash, because a whole switch body is a single scope.
          // If view is null, this call throws NullPointerException before any tag check, whereas
          // an id listed nowhere never touches the view at all.
          final Object tag = view.getTag();
          // A missing tag gets a plain RuntimeException with a fixed message, kept apart from the
          // IllegalArgumentException thrown for a wrong tag further down. Since
          // IllegalArgumentException is itself a RuntimeException, a caller catching
          // RuntimeException sees both, while one catching IllegalArgumentException sees only the
          // wrong-tag case. Checking null first also keeps the later message from ending in
          // 'Received: null'.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The string literal is the receiver of equals, so the test works for a tag of any type:
          // a non-String tag, such as an Integer stored with setTag, just compares unequal and
          // ends at the throw below instead of raising a ClassCastException. The match is exact
          // and case-sensitive, so 'Layout/activity_home_0', or the right text with a trailing
          // space, does not match.
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          // The two accepted strings differ only before the slash, where 'layout' is the default
          // resource folder and 'layout-land' the landscape qualifier. Because both tests are
          // exact equality, a tag can equal at most one of them, and swapping their order would
          // not change which class is returned.
          if("layout-land/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingLandImpl(bindingComponent, view);
          }
          // Reached when the view has a tag that names neither variant, for example
          // 'layout/activity_login_0' passed together with the activity_home id. The id chose this
          // case and the tag only confirms it, so a mismatch throws rather than falling back to
          // the class the tag names. The received tag is joined into the message by string
          // concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // activity_login accepts only the default-folder tag. A root inflated from a landscape or
        // sw600dp copy of this layout would carry a different prefix and reach the throw;
        // supporting such a copy needs a second equals branch with its own class here and a
        // matching entry in getLayoutId.
        case com.ixdevex.cubomusica.R.layout.activity_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Empty default: an id not listed in this block leaves the switch and carries on into the
        // next block instead of returning. A return placed here would cut off every block that
        // follows, and every layout listed after this point would then yield null.
        default: {
        }
      }
    {
      // Second block, testing the same layoutId, reached only when the first block had no case for
      // it. The bare braces around it declare nothing of their own, so they only group the switch;
      // each case still scopes its own tag variable inside its own braces.
      switch (layoutId) {
                // Trace: the activity_noconnection id with a root tagged
                // 'layout/activity_noconnection_0' returns a new ActivityNoconnectionBinding built
                // from the same component and view. With the tag 'layout/login_noconnection_0'
                // instead, it throws IllegalArgumentException, even though that other layout has
                // its own case in the last block, because a case compares only against its own
                // strings.
                case com.ixdevex.cubomusica.R.layout.activity_noconnection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_noconnection_0".equals(tag)) {
            return new ActivityNoconnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_noconnection is invalid. Received: " + tag);
        }
        // bindingComponent is handed unchanged to the constructor here, as in every case; this
        // mapper never reads or checks it, so whatever the caller supplies, null included, reaches
        // the binding as given, and any handling of it lies with the binding class.
        case com.ixdevex.cubomusica.R.layout.activity_splashscreen: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        // Layouts with close names keep separate ids, tags and classes: this case accepts only
        // 'layout/activity_subscription_info_0' and builds ActivitySubscriptionInfoBinding, while
        // fragment_subscription_info, fragment_settings_subscription_info and
        // item_subscription_info have their own cases further on. A tag belonging to any of those
        // siblings throws here.
        case com.ixdevex.cubomusica.R.layout.activity_subscription_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_subscription_info_0".equals(tag)) {
            return new ActivitySubscriptionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_info is invalid. Received: " + tag);
        }
        default: {
        }
      }
    }
    {
      // Third block, covering a run of fragment layouts. It is entered only after the first two
      // blocks matched nothing; like them, it returns or throws inside a matching case and
      // otherwise falls through its empty default into the next block.
      switch (layoutId) {
                // This layout and the next share the prefix 'fragment_add_number_no_join_' but
                // differ in the rest of the name. Since comparison is on the full string, a root
                // tagged 'layout/fragment_add_number_no_join_login_strong_0' reaching this case
                // throws, even though its layout is handled one case below.
                case com.ixdevex.cubomusica.R.layout.fragment_add_number_no_join_in_app: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_add_number_no_join_in_app_0".equals(tag)) {
            return new FragmentAddNumberNoJoinInAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_number_no_join_in_app is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_add_number_no_join_login_strong: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_add_number_no_join_login_strong_0".equals(tag)) {
            return new FragmentAddNumberNoJoinLoginStrongBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_number_no_join_login_strong is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_allnewcontents: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_allnewcontents_0".equals(tag)) {
            return new FragmentAllnewcontentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allnewcontents is invalid. Received: " + tag);
        }
        // Trace: the fragment_artist id with the tag 'layout/fragment_artist_0' returns
        // FragmentArtistBinding. The tag 'layout/fragment_artist_review_0' starts with the same
        // text but is longer, so equals fails and the call throws; matching is never by prefix,
        // which keeps fragment_artist and fragment_artist_review apart.
        case com.ixdevex.cubomusica.R.layout.fragment_artist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_artist_review: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_artist_review_0".equals(tag)) {
            return new FragmentArtistReviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_review is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_collection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_create_playlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_create_playlist_0".equals(tag)) {
            return new FragmentCreatePlaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
        }
        // The exception message embeds the layout name as a fixed literal, so a failure reads 'The
        // tag for fragment_device_management_upselling_platinum is invalid. Received: ' followed
        // by the actual tag. Renaming the layout means updating the case label, the accepted tag
        // and this message together, or the message would name a layout that no longer exists.
        case com.ixdevex.cubomusica.R.layout.fragment_device_management_upselling_platinum: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_device_management_upselling_platinum_0".equals(tag)) {
            return new FragmentDeviceManagementUpsellingPlatinumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_management_upselling_platinum is invalid. Received: " + tag);
        }
        // fragment_genre_detail, the four fragment_genre_section_ layouts, fragment_genre_showall
        // and fragment_genres each have a case of their own in this block. None accepts another's
        // tag, so a section view bound with the genre detail id fails at the throw instead of
        // being bound with the wrong class.
        case com.ixdevex.cubomusica.R.layout.fragment_genre_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_detail_0".equals(tag)) {
            return new FragmentGenreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_detail is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_genre_section_artists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_section_artists_0".equals(tag)) {
            return new FragmentGenreSectionArtistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_section_artists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_genre_section_listplaylist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_section_listplaylist_0".equals(tag)) {
            return new FragmentGenreSectionListplaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_section_listplaylist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_genre_section_mostlisten: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_section_mostlisten_0".equals(tag)) {
            return new FragmentGenreSectionMostlistenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_section_mostlisten is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_genre_section_news: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_section_news_0".equals(tag)) {
            return new FragmentGenreSectionNewsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_section_news is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_genre_showall: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genre_showall_0".equals(tag)) {
            return new FragmentGenreShowallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_showall is invalid. Received: " + tag);
        }
        // fragment_genres differs from the fragment_genre_ layouts above by the plural ending, and
        // the tag must carry that ending: 'layout/fragment_genres_0' returns
        // FragmentGenresBinding, while 'layout/fragment_genre_0' does not match and throws.
        case com.ixdevex.cubomusica.R.layout.fragment_genres: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_genres_0".equals(tag)) {
            return new FragmentGenresBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genres is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_groupedsearch: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_groupedsearch_0".equals(tag)) {
            return new FragmentGroupedsearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groupedsearch is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_guest_access: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_guest_access_0".equals(tag)) {
            return new FragmentGuestAccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_access is invalid. Received: " + tag);
        }
        // fragment_home and activity_home are separate layouts with separate ids. activity_home
        // accepts a landscape tag, but this case lists only 'layout/fragment_home_0', so a
        // fragment_home root carrying a landscape-folder tag throws here instead of getting a
        // landscape class.
        case com.ixdevex.cubomusica.R.layout.fragment_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_login_light: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_login_light_0".equals(tag)) {
            return new FragmentLoginLightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_light is invalid. Received: " + tag);
        }
        // Empty default ending the third block; unmatched ids move on to the fourth block. Ids
        // handled in earlier blocks never get this far, because their cases already returned or
        // threw.
        default: {
        }
      }
    }
    {
      // Fourth block, continuing with further fragment layouts. Which block a layout sits in has
      // no effect on the result, since every block tests the same layoutId; the split only groups
      // the cases.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.fragment_login_multidevice_needed: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_login_multidevice_needed_0".equals(tag)) {
            return new FragmentLoginMultideviceNeededBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_multidevice_needed is invalid. Received: " + tag);
        }
        // fragment_login_strong and fragment_login_strong_upselling_platinum are listed as two
        // cases, each with one accepted tag. Round trip:
        // getLayoutId('layout/fragment_login_strong_0') gives this case's id, and passing that id
        // here with the same view yields FragmentLoginStrongBinding.
        case com.ixdevex.cubomusica.R.layout.fragment_login_strong: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_login_strong_0".equals(tag)) {
            return new FragmentLoginStrongBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_strong is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_login_strong_upselling_platinum: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_login_strong_upselling_platinum_0".equals(tag)) {
            return new FragmentLoginStrongUpsellingPlatinumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_strong_upselling_platinum is invalid. Received: " + tag);
        }
        // Only the exact tag 'layout/fragment_missing_msisdn_0' is accepted. The name is used
        // exactly as it stands in both the tag and the message; the same spelling appears in the
        // matching getLayoutId entry, which keeps both lookups in step.
        case com.ixdevex.cubomusica.R.layout.fragment_missing_msisdn: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_missing_msisdn_0".equals(tag)) {
            return new FragmentMissingMsisdnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_msisdn is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_momenti: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_momenti_0".equals(tag)) {
            return new FragmentMomentiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_momenti is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_multidevice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_multidevice_0".equals(tag)) {
            return new FragmentMultideviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multidevice is invalid. Received: " + tag);
        }
        // fragment_mymusic is distinct from item_section_mymusic and from the item_mymusic layouts
        // later on. A root tagged 'layout/item_section_mymusic_0' passed with this id throws,
        // whereas passed with the item_section_mymusic id it returns ItemSectionMymusicBinding
        // from the seventh block.
        case com.ixdevex.cubomusica.R.layout.fragment_mymusic: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_mymusic_0".equals(tag)) {
            return new FragmentMymusicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mymusic is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_offline: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_radio: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_radio_0".equals(tag)) {
            return new FragmentRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_recommendation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_recommendation_0".equals(tag)) {
            return new FragmentRecommendationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
        }
        // Empty default of the fourth block; an id not found so far goes on to the fifth block,
        // the longest one, which holds the remaining fragments, the headers and the first run of
        // item layouts.
        default: {
        }
      }
    }
    {
      // Fifth block. Case labels must be compile-time constants, so the R.layout references used
      // here have to be static final int fields; each such field can appear only once within this
      // switch.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.fragment_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // fragment_settings, fragment_settings_audio, fragment_settings_subscription_info and
        // fragment_settingsnotifications are four separate cases. The last has no underscore after
        // 'settings', and its tag must match that spelling:
        // 'layout/fragment_settings_notifications_0' would throw in its case.
        case com.ixdevex.cubomusica.R.layout.fragment_settings: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_settings_audio: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_settings_audio_0".equals(tag)) {
            return new FragmentSettingsAudioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_audio is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_settings_subscription_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_settings_subscription_info_0".equals(tag)) {
            return new FragmentSettingsSubscriptionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_subscription_info is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_settingsnotifications: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_settingsnotifications_0".equals(tag)) {
            return new FragmentSettingsnotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settingsnotifications is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_showall: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showall_0".equals(tag)) {
            return new FragmentShowallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showall is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedartists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showallpaginatedartists_0".equals(tag)) {
            return new FragmentShowallpaginatedartistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("Th"
              + "e tag for fragment_showallpaginatedartists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedreleases: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showallpaginatedreleases_0".equals(tag)) {
            return new FragmentShowallpaginatedreleasesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("Th"
              + "e tag for fragment_showallpaginatedreleases is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedsongs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showallpaginatedsongs_0".equals(tag)) {
            return new FragmentShowallpaginatedsongsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("Th"
              + "e tag for fragment_showallpaginatedsongs is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_showallplaylists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showallplaylists_0".equals(tag)) {
            return new FragmentShowallplaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showallplaylists is invalid. Received: " + tag);
        }
        // fragment_showallsongs and fragment_showallpaginatedsongs are separate layouts with
        // separate classes. Trace: the fragment_showallsongs id with
        // 'layout/fragment_showallsongs_0' returns FragmentShowallsongsBinding; with the paginated
        // tag it throws, because no case accepts another layout's tag.
        case com.ixdevex.cubomusica.R.layout.fragment_showallsongs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_showallsongs_0".equals(tag)) {
            return new FragmentShowallsongsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showallsongs is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_smallplayer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_smallplayer_0".equals(tag)) {
            return new FragmentSmallplayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smallplayer is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_special: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_special_0".equals(tag)) {
            return new FragmentSpecialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_subscription: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_subscription_activation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_subscription_activation_0".equals(tag)) {
            return new FragmentSubscriptionActivationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_activation is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_subscription_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_subscription_info_0".equals(tag)) {
            return new FragmentSubscriptionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_info is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_termsandconditions: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_termsandconditions_0".equals(tag)) {
            return new FragmentTermsandconditionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_termsandconditions is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_web: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.fragment_wifi_network: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/fragment_wifi_network_0".equals(tag)) {
            return new FragmentWifiNetworkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_network is invalid. Received: " + tag);
        }
        // header_collections has one default-folder variant and returns HeaderCollectionsBinding;
        // it shares only the word 'header' with the next case, which has two variants.
        case com.ixdevex.cubomusica.R.layout.header_collections: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/header_collections_0".equals(tag)) {
            return new HeaderCollectionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_collections is invalid. Received: " + tag);
        }
        // header_multidevice has a default file and one in the 'layout-sw600dp' folder, the
        // Android qualifier for screens whose smallest width is at least 600dp. A root inflated
        // from that folder carries 'layout-sw600dp/header_multidevice_0' and gets
        // HeaderMultideviceBindingSw600dpImpl; any other folder prefix throws.
        case com.ixdevex.cubomusica.R.layout.header_multidevice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/header_multidevice_0".equals(tag)) {
            return new HeaderMultideviceBindingImpl(bindingComponent, view);
          }
          if("layout-sw600dp/header_multidevice_0".equals(tag)) {
            return new HeaderMultideviceBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_multidevice is invalid. Received: " + tag);
        }
        // item_albumresult_more gets its own class, ItemAlbumresultMoreBinding, separate from
        // item_albums below; 'layout/item_albums_0' passed with this id throws.
        case com.ixdevex.cubomusica.R.layout.item_albumresult_more: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_albumresult_more_0".equals(tag)) {
            return new ItemAlbumresultMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_albumresult_more is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_albums: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_albums_0".equals(tag)) {
            return new ItemAlbumsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_albums is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artist_biography: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artist_biography_0".equals(tag)) {
            return new ItemArtistBiographyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist_biography is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artist_discography: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artist_discography_0".equals(tag)) {
            return new ItemArtistDiscographyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist_discography is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artist_load_more: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artist_load_more_0".equals(tag)) {
            return new ItemArtistLoadMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist_load_more is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artist_progress: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artist_progress_0".equals(tag)) {
            return new ItemArtistProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist_progress is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artist_review: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artist_review_0".equals(tag)) {
            return new ItemArtistReviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artist_review is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artistresult_more: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artistresult_more_0".equals(tag)) {
            return new ItemArtistresultMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artistresult_more is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_artists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_artists_0".equals(tag)) {
            return new ItemArtistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_artists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_charts: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_charts_0".equals(tag)) {
            return new ItemChartsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_charts is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_collectionsongs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_collectionsongs_0".equals(tag)) {
            return new ItemCollectionsongsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collectionsongs is invalid. Received: " + tag);
        }
        // item_create_playlist_songs has a default and a landscape file. Trace:
        // 'layout/item_create_playlist_songs_0' returns ItemCreatePlaylistSongsBindingImpl,
        // 'layout-land/item_create_playlist_songs_0' returns
        // ItemCreatePlaylistSongsBindingLandImpl, and a sw600dp-folder tag throws, since only
        // those two folders are listed.
        case com.ixdevex.cubomusica.R.layout.item_create_playlist_songs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_create_playlist_songs_0".equals(tag)) {
            return new ItemCreatePlaylistSongsBindingImpl(bindingComponent, view);
          }
          if("layout-land/item_create_playlist_songs_0".equals(tag)) {
            return new ItemCreatePlaylistSongsBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_playlist_songs is invalid. Received: " + tag);
        }
        // Empty default ending the fifth block; ids for the remaining item, layout and dialog
        // resources continue to the sixth block.
        default: {
        }
      }
    }
    {
      // Sixth block, the remaining item layouts from item_editorial through item_searchresult.
      // Entering it costs one more switch test on layoutId for every id not handled in the blocks
      // above.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.item_editorial: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_editorial_0".equals(tag)) {
            return new ItemEditorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_editorial is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_editorial_special: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_editorial_special_0".equals(tag)) {
            return new ItemEditorialSpecialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_editorial_special is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_genre_playlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_genre_playlist_0".equals(tag)) {
            return new ItemGenrePlaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_playlist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_genres: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_genres_0".equals(tag)) {
            return new ItemGenresBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_genres is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_header_discography: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_header_discography_0".equals(tag)) {
            return new ItemHeaderDiscographyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_discography is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_header_most_listened: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_header_most_listened_0".equals(tag)) {
            return new ItemHeaderMostListenedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_most_listened is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_home_genres: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_home_genres_0".equals(tag)) {
            return new ItemHomeGenresBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_genres is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_horizontal_playlists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_horizontal_playlists_0".equals(tag)) {
            return new ItemHorizontalPlaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_playlists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_horizontal_song: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_horizontal_song_0".equals(tag)) {
            return new ItemHorizontalSongBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_song is invalid. Received: " + tag);
        }
        // item_info_subscription accepts a default and a landscape tag, while
        // item_subscription_info, a different layout with the words in another order, has a single
        // variant and its own case in the eighth block. Trace:
        // 'layout-land/item_info_subscription_0' returns ItemInfoSubscriptionBindingLandImpl here,
        // but the same tag passed with the item_subscription_info id throws.
        case com.ixdevex.cubomusica.R.layout.item_info_subscription: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_info_subscription_0".equals(tag)) {
            return new ItemInfoSubscriptionBindingImpl(bindingComponent, view);
          }
          if("layout-land/item_info_subscription_0".equals(tag)) {
            return new ItemInfoSubscriptionBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info_subscription is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_list_offline: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_list_offline_0".equals(tag)) {
            return new ItemListOfflineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_offline is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_little_playlists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_little_playlists_0".equals(tag)) {
            return new ItemLittlePlaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_little_playlists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_menuitem: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_menuitem_0".equals(tag)) {
            return new ItemMenuitemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menuitem is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_menuitem_offline_mode: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_menuitem_offline_mode_0".equals(tag)) {
            return new ItemMenuitemOfflineModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menuitem_offline_mode is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mixed_rail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mixed_rail_0".equals(tag)) {
            return new ItemMixedRailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mixed_rail is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_momenti: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_momenti_0".equals(tag)) {
            return new ItemMomentiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_momenti is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_multidevice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_multidevice_0".equals(tag)) {
            return new ItemMultideviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_multidevice is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusicalbums: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusicalbums_0".equals(tag)) {
            return new ItemMymusicalbumsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusicalbums is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusicartists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusicartists_0".equals(tag)) {
            return new ItemMymusicartistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusicartists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusicdownloaded: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusicdownloaded_0".equals(tag)) {
            return new ItemMymusicdownloadedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusicdownloaded is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusichistory: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusichistory_0".equals(tag)) {
            return new ItemMymusichistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusichistory is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusicplaylists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusicplaylists_0".equals(tag)) {
            return new ItemMymusicplaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusicplaylists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_mymusicsongs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_mymusicsongs_0".equals(tag)) {
            return new ItemMymusicsongsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymusicsongs is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_myplaylists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_myplaylists_0".equals(tag)) {
            return new ItemMyplaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_myplaylists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_newalbums: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_newalbums_0".equals(tag)) {
            return new ItemNewalbumsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newalbums is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_newcontentscollections: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_newcontentscollections_0".equals(tag)) {
            return new ItemNewcontentscollectionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newcontentscollections is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_newcontentssongs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_newcontentssongs_0".equals(tag)) {
            return new ItemNewcontentssongsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newcontentssongs is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_newsingles: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_newsingles_0".equals(tag)) {
            return new ItemNewsinglesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newsingles is invalid. Received: " + tag);
        }
        // item_newsingles and item_newsingles_with_download_info are separate cases. The longer
        // tag 'layout/item_newsingles_with_download_info_0' matches only here and builds
        // ItemNewsinglesWithDownloadInfoBinding; passed with the item_newsingles id, it throws.
        case com.ixdevex.cubomusica.R.layout.item_newsingles_with_download_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_newsingles_with_download_info_0".equals(tag)) {
            return new ItemNewsinglesWithDownloadInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newsingles_with_download_info is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_offline: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_offline_0".equals(tag)) {
            return new ItemOfflineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_offline is invalid. Received: " + tag);
        }
        // item_payment_method is one of the layouts with a sw600dp copy. Trace:
        // 'layout/item_payment_method_0' returns ItemPaymentMethodBindingImpl, and
        // 'layout-sw600dp/item_payment_method_0' returns ItemPaymentMethodBindingSw600dpImpl; a
        // landscape tag throws, since no landscape folder is listed for this layout.
        case com.ixdevex.cubomusica.R.layout.item_payment_method: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingImpl(bindingComponent, view);
          }
          if("layout-sw600dp/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_playlist_type: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_playlist_type_0".equals(tag)) {
            return new ItemPlaylistTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_type is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_playlistresult_more: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_playlistresult_more_0".equals(tag)) {
            return new ItemPlaylistresultMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_playlistresult_more is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_playlists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_playlists_0".equals(tag)) {
            return new ItemPlaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_playlists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_queuesonglist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_queuesonglist_0".equals(tag)) {
            return new ItemQueuesonglistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_queuesonglist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_radio: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_radio_0".equals(tag)) {
            return new ItemRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_review_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_review_header_0".equals(tag)) {
            return new ItemReviewHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review_header is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_searchartistresult: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_searchartistresult_0".equals(tag)) {
            return new ItemSearchartistresultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_searchartistresult is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_searchresult: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_searchresult_0".equals(tag)) {
            return new ItemSearchresultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_searchresult is invalid. Received: " + tag);
        }
        // Empty default closing the sixth block; the item_section_ layouts come next.
        default: {
        }
      }
    }
    {
      // Seventh block, the item_section_ layouts and item_showall. Each still requires its own
      // exact tag, so for example 'layout/item_section_special_carousel_0' matches only the
      // item_section_special_carousel case, not item_section_carousel.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.item_section_carousel: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_carousel_0".equals(tag)) {
            return new ItemSectionCarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_carousel is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_genres: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_genres_0".equals(tag)) {
            return new ItemSectionGenresBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_genres is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_momenti: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_momenti_0".equals(tag)) {
            return new ItemSectionMomentiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_momenti is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_mymusic: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_mymusic_0".equals(tag)) {
            return new ItemSectionMymusicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_mymusic is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_newsection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_newsection_0".equals(tag)) {
            return new ItemSectionNewsectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_newsection is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_playlists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_playlists_0".equals(tag)) {
            return new ItemSectionPlaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_playlists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_special_carousel: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_special_carousel_0".equals(tag)) {
            return new ItemSectionSpecialCarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_special_carousel is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_special_most_listened: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_special_most_listened_0".equals(tag)) {
            return new ItemSectionSpecialMostListenedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_special_most_listened is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_special_radio_playlists: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_special_radio_playlists_0".equals(tag)) {
            return new ItemSectionSpecialRadioPlaylistsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_special_radio_playlists is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_special_story: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_special_story_0".equals(tag)) {
            return new ItemSectionSpecialStoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_special_story is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_today: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_today_0".equals(tag)) {
            return new ItemSectionTodayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_today is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_section_topcharts: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_section_topcharts_0".equals(tag)) {
            return new ItemSectionTopchartsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_topcharts is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_showall: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_showall_0".equals(tag)) {
            return new ItemShowallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_showall is invalid. Received: " + tag);
        }
        // Empty default of the seventh block; control moves on to the eighth.
        default: {
        }
      }
    }
    {
      // Eighth block: the remaining item layouts, then layout_bigplayer and layout_drawer.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.item_songresult_more: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_songresult_more_0".equals(tag)) {
            return new ItemSongresultMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_songresult_more is invalid. Received: " + tag);
        }
        // item_subscription has default and sw600dp files. 'layout-sw600dp/item_subscription_0'
        // returns ItemSubscriptionBindingSw600dpImpl; the related item_subscription_feature and
        // item_subscription_info are separate cases just below, each with one accepted tag.
        case com.ixdevex.cubomusica.R.layout.item_subscription: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBindingImpl(bindingComponent, view);
          }
          if("layout-sw600dp/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_subscription_feature: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_subscription_feature_0".equals(tag)) {
            return new ItemSubscriptionFeatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_feature is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_subscription_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_subscription_info_0".equals(tag)) {
            return new ItemSubscriptionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_info is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.item_todayitems: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/item_todayitems_0".equals(tag)) {
            return new ItemTodayitemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_todayitems is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_bigplayer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_bigplayer_0".equals(tag)) {
            return new LayoutBigplayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bigplayer is invalid. Received: " + tag);
        }
        // Here the landscape tag is tested before the default one, the reverse of the other
        // two-variant cases. Because each test is exact equality, the order changes nothing:
        // 'layout-land/layout_drawer_0' always gets LayoutDrawerBindingLandImpl, and
        // 'layout/layout_drawer_0' always gets LayoutDrawerBindingImpl.
        case com.ixdevex.cubomusica.R.layout.layout_drawer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout-land/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBindingLandImpl(bindingComponent, view);
          }
          if("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        // Empty default of the eighth block; the offline, snackbar, queue and toolbar layouts
        // follow in the ninth.
        default: {
        }
      }
    }
    {
      // Ninth block. Its cases have exactly the same shape as the earlier ones, with one accepted
      // default-folder tag each.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.layout_offline: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_offline_0".equals(tag)) {
            return new LayoutOfflineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_offline_snackbar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_offline_snackbar_0".equals(tag)) {
            return new LayoutOfflineSnackbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_snackbar is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_offline_snackbar_my_music: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_offline_snackbar_my_music_0".equals(tag)) {
            return new LayoutOfflineSnackbarMyMusicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_snackbar_my_music is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_songqueue: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_songqueue_0".equals(tag)) {
            return new LayoutSongqueueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_songqueue is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_success_operation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_success_operation_0".equals(tag)) {
            return new LayoutSuccessOperationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_success_operation is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_toolbar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // The layout name layout_toolbar_create_playist is used exactly as it stands in the case
        // label, the accepted tag and the message. A tag spelled differently, even one closer to
        // ordinary English, would not match and would throw.
        case com.ixdevex.cubomusica.R.layout.layout_toolbar_create_playist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_toolbar_create_playist_0".equals(tag)) {
            return new LayoutToolbarCreatePlayistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_create_playist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_toolbar_custom_title: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_toolbar_custom_title_0".equals(tag)) {
            return new LayoutToolbarCustomTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_custom_title is invalid. Received: " + tag);
        }
        // Empty default; ids not yet matched reach the last block.
        default: {
        }
      }
    }
    {
      // Last block, holding dialogs and other layouts whose names do not follow the earlier runs.
      // Position in the file has no effect on matching, so these are handled exactly as the
      // layouts in earlier blocks.
      switch (layoutId) {
                case com.ixdevex.cubomusica.R.layout.dialog_fragment_multidevice_lock_failure: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/dialog_fragment_multidevice_lock_failure_0".equals(tag)) {
            return new DialogFragmentMultideviceLockFailureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_multidevice_lock_failure is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.dialog_myplaylist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/dialog_myplaylist_0".equals(tag)) {
            return new DialogMyplaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_myplaylist is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.layout_long_click_press: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/layout_long_click_press_0".equals(tag)) {
            return new LayoutLongClickPressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_long_click_press is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.login_noconnection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/login_noconnection_0".equals(tag)) {
            return new LoginNoconnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_noconnection is invalid. Received: " + tag);
        }
        case com.ixdevex.cubomusica.R.layout.playlist_comment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/playlist_comment_0".equals(tag)) {
            return new PlaylistCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_comment is invalid. Received: " + tag);
        }
        // Empty default of the final switch; any id still unmatched leaves all blocks here and
        // reaches the null return.
        default: {
        }
      }
    }
    // Reached only when layoutId appears in no block, for example a layout that has no binding
    // class. The view's tag is never read on this path, so even a view without a tag gets null
    // here instead of an exception; callers must check for null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to a layout id. Several tags can map to one id:
   * the default-folder tag and its landscape or sw600dp counterpart all return the same R.layout
   * value. The result is 0 for null or an unknown tag, the value Android never assigns to a
   * resource.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag must be caught before the switch, because switching on a null String throws
    // NullPointerException in Java. Returning 0 makes null behave like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals, so the order of these cases has no effect and matching is
    // exact and case-sensitive: 'Layout/fragment_home_0' returns 0. Each label must be unique
    // within the switch, so one tag can map to only one id.
    switch(tag) {
      // Default-folder tag for header_multidevice; the sw600dp tag further down returns the same
      // id. Either tag leads back to the single header_multidevice case in getDataBinder, which
      // then picks the class from the tag.
      case "layout/header_multidevice_0":
        return com.ixdevex.cubomusica.R.layout.header_multidevice;
      case "layout/item_subscription_feature_0":
        return com.ixdevex.cubomusica.R.layout.item_subscription_feature;
      case "layout/item_section_special_story_0":
        return com.ixdevex.cubomusica.R.layout.item_section_special_story;
      case "layout/item_queuesonglist_0":
        return com.ixdevex.cubomusica.R.layout.item_queuesonglist;
      case "layout/item_payment_method_0":
        return com.ixdevex.cubomusica.R.layout.item_payment_method;
      case "layout/item_subscription_info_0":
        return com.ixdevex.cubomusica.R.layout.item_subscription_info;
      case "layout/fragment_groupedsearch_0":
        return com.ixdevex.cubomusica.R.layout.fragment_groupedsearch;
      case "layout/fragment_search_0":
        return com.ixdevex.cubomusica.R.layout.fragment_search;
      case "layout/fragment_genre_detail_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_detail;
      case "layout/item_little_playlists_0":
        return com.ixdevex.cubomusica.R.layout.item_little_playlists;
      case "layout/layout_bigplayer_0":
        return com.ixdevex.cubomusica.R.layout.layout_bigplayer;
      case "layout/item_mymusicplaylists_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusicplaylists;
      case "layout/item_header_discography_0":
        return com.ixdevex.cubomusica.R.layout.item_header_discography;
      case "layout/item_artist_load_more_0":
        return com.ixdevex.cubomusica.R.layout.item_artist_load_more;
      case "layout/item_header_most_listened_0":
        return com.ixdevex.cubomusica.R.layout.item_header_most_listened;
      case "layout/fragment_login_strong_0":
        return com.ixdevex.cubomusica.R.layout.fragment_login_strong;
      case "layout/header_collections_0":
        return com.ixdevex.cubomusica.R.layout.header_collections;
      case "layout/item_list_offline_0":
        return com.ixdevex.cubomusica.R.layout.item_list_offline;
      case "layout/fragment_allnewcontents_0":
        return com.ixdevex.cubomusica.R.layout.fragment_allnewcontents;
      case "layout/item_section_playlists_0":
        return com.ixdevex.cubomusica.R.layout.item_section_playlists;
      case "layout/fragment_artist_review_0":
        return com.ixdevex.cubomusica.R.layout.fragment_artist_review;
      case "layout/item_mymusicartists_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusicartists;
      case "layout/item_artistresult_more_0":
        return com.ixdevex.cubomusica.R.layout.item_artistresult_more;
      case "layout/fragment_home_0":
        return com.ixdevex.cubomusica.R.layout.fragment_home;
      case "layout/fragment_subscription_0":
        return com.ixdevex.cubomusica.R.layout.fragment_subscription;
      case "layout/activity_splashscreen_0":
        return com.ixdevex.cubomusica.R.layout.activity_splashscreen;
      case "layout/item_section_topcharts_0":
        return com.ixdevex.cubomusica.R.layout.item_section_topcharts;
      case "layout/fragment_showallsongs_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showallsongs;
      case "layout/item_section_today_0":
        return com.ixdevex.cubomusica.R.layout.item_section_today;
      case "layout/layout_offline_snackbar_my_music_0":
        return com.ixdevex.cubomusica.R.layout.layout_offline_snackbar_my_music;
      case "layout/item_albumresult_more_0":
        return com.ixdevex.cubomusica.R.layout.item_albumresult_more;
      case "layout/item_newcontentssongs_0":
        return com.ixdevex.cubomusica.R.layout.item_newcontentssongs;
      case "layout/fragment_genre_section_artists_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_section_artists;
      case "layout/layout_toolbar_custom_title_0":
        return com.ixdevex.cubomusica.R.layout.layout_toolbar_custom_title;
      case "layout/item_playlists_0":
        return com.ixdevex.cubomusica.R.layout.item_playlists;
      case "layout/layout_songqueue_0":
        return com.ixdevex.cubomusica.R.layout.layout_songqueue;
      case "layout/item_section_special_most_listened_0":
        return com.ixdevex.cubomusica.R.layout.item_section_special_most_listened;
      case "layout/fragment_create_playlist_0":
        return com.ixdevex.cubomusica.R.layout.fragment_create_playlist;
      case "layout/item_home_genres_0":
        return com.ixdevex.cubomusica.R.layout.item_home_genres;
      // The landscape tag for activity_home returns the same id as 'layout/activity_home_0'
      // further down. The folder information is dropped at this point; getDataBinder recovers it
      // by rereading the tag.
      case "layout-land/activity_home_0":
        return com.ixdevex.cubomusica.R.layout.activity_home;
      case "layout/fragment_subscription_info_0":
        return com.ixdevex.cubomusica.R.layout.fragment_subscription_info;
      case "layout/fragment_genres_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genres;
      case "layout/fragment_settings_subscription_info_0":
        return com.ixdevex.cubomusica.R.layout.fragment_settings_subscription_info;
      case "layout/item_artist_progress_0":
        return com.ixdevex.cubomusica.R.layout.item_artist_progress;
      case "layout/item_subscription_0":
        return com.ixdevex.cubomusica.R.layout.item_subscription;
      case "layout/fragment_login_light_0":
        return com.ixdevex.cubomusica.R.layout.fragment_login_light;
      case "layout/fragment_settings_audio_0":
        return com.ixdevex.cubomusica.R.layout.fragment_settings_audio;
      case "layout/item_menuitem_0":
        return com.ixdevex.cubomusica.R.layout.item_menuitem;
      case "layout/item_section_newsection_0":
        return com.ixdevex.cubomusica.R.layout.item_section_newsection;
      // Landscape tag for layout_drawer; it and 'layout/layout_drawer_0' both give the
      // layout_drawer id, matching the two equals branches in that layout's getDataBinder case.
      case "layout-land/layout_drawer_0":
        return com.ixdevex.cubomusica.R.layout.layout_drawer;
      case "layout/item_songresult_more_0":
        return com.ixdevex.cubomusica.R.layout.item_songresult_more;
      case "layout/item_review_header_0":
        return com.ixdevex.cubomusica.R.layout.item_review_header;
      case "layout/fragment_web_0":
        return com.ixdevex.cubomusica.R.layout.fragment_web;
      case "layout/fragment_missing_msisdn_0":
        return com.ixdevex.cubomusica.R.layout.fragment_missing_msisdn;
      case "layout/item_horizontal_song_0":
        return com.ixdevex.cubomusica.R.layout.item_horizontal_song;
      case "layout/item_searchresult_0":
        return com.ixdevex.cubomusica.R.layout.item_searchresult;
      case "layout/fragment_radio_0":
        return com.ixdevex.cubomusica.R.layout.fragment_radio;
      case "layout/item_newalbums_0":
        return com.ixdevex.cubomusica.R.layout.item_newalbums;
      case "layout/layout_long_click_press_0":
        return com.ixdevex.cubomusica.R.layout.layout_long_click_press;
      case "layout/activity_login_0":
        return com.ixdevex.cubomusica.R.layout.activity_login;
      case "layout/fragment_login_strong_upselling_platinum_0":
        return com.ixdevex.cubomusica.R.layout.fragment_login_strong_upselling_platinum;
      // 'layout-land/item_create_playlist_songs_0' maps to the same id as the default tag listed
      // later, so a round trip through getDataBinder with this tag yields
      // ItemCreatePlaylistSongsBindingLandImpl.
      case "layout-land/item_create_playlist_songs_0":
        return com.ixdevex.cubomusica.R.layout.item_create_playlist_songs;
      case "layout/fragment_login_multidevice_needed_0":
        return com.ixdevex.cubomusica.R.layout.fragment_login_multidevice_needed;
      case "layout/item_collectionsongs_0":
        return com.ixdevex.cubomusica.R.layout.item_collectionsongs;
      case "layout/item_horizontal_playlists_0":
        return com.ixdevex.cubomusica.R.layout.item_horizontal_playlists;
      case "layout/item_artist_discography_0":
        return com.ixdevex.cubomusica.R.layout.item_artist_discography;
      case "layout/item_mymusichistory_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusichistory;
      case "layout/fragment_add_number_no_join_login_strong_0":
        return com.ixdevex.cubomusica.R.layout.fragment_add_number_no_join_login_strong;
      case "layout/item_mymusicsongs_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusicsongs;
      case "layout/fragment_termsandconditions_0":
        return com.ixdevex.cubomusica.R.layout.fragment_termsandconditions;
      case "layout/item_artist_review_0":
        return com.ixdevex.cubomusica.R.layout.item_artist_review;
      case "layout/item_multidevice_0":
        return com.ixdevex.cubomusica.R.layout.item_multidevice;
      case "layout/item_artists_0":
        return com.ixdevex.cubomusica.R.layout.item_artists;
      case "layout/item_section_special_carousel_0":
        return com.ixdevex.cubomusica.R.layout.item_section_special_carousel;
      case "layout/item_create_playlist_songs_0":
        return com.ixdevex.cubomusica.R.layout.item_create_playlist_songs;
      case "layout/layout_offline_0":
        return com.ixdevex.cubomusica.R.layout.layout_offline;
      case "layout/login_noconnection_0":
        return com.ixdevex.cubomusica.R.layout.login_noconnection;
      case "layout/item_editorial_0":
        return com.ixdevex.cubomusica.R.layout.item_editorial;
      // Default-folder counterpart of the landscape activity_home entry above. Dropping either
      // entry would make getLayoutId return 0 for that variant while getDataBinder still accepts
      // its tag.
      case "layout/activity_home_0":
        return com.ixdevex.cubomusica.R.layout.activity_home;
      case "layout/fragment_recommendation_0":
        return com.ixdevex.cubomusica.R.layout.fragment_recommendation;
      case "layout/fragment_momenti_0":
        return com.ixdevex.cubomusica.R.layout.fragment_momenti;
      case "layout/item_myplaylists_0":
        return com.ixdevex.cubomusica.R.layout.item_myplaylists;
      case "layout/dialog_myplaylist_0":
        return com.ixdevex.cubomusica.R.layout.dialog_myplaylist;
      case "layout/item_section_momenti_0":
        return com.ixdevex.cubomusica.R.layout.item_section_momenti;
      case "layout/item_playlistresult_more_0":
        return com.ixdevex.cubomusica.R.layout.item_playlistresult_more;
      case "layout/item_mymusicdownloaded_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusicdownloaded;
      // Default-folder tag for layout_drawer, paired with the landscape entry above; both return
      // the same id.
      case "layout/layout_drawer_0":
        return com.ixdevex.cubomusica.R.layout.layout_drawer;
      case "layout/fragment_artist_0":
        return com.ixdevex.cubomusica.R.layout.fragment_artist;
      case "layout/item_searchartistresult_0":
        return com.ixdevex.cubomusica.R.layout.item_searchartistresult;
      case "layout/fragment_multidevice_0":
        return com.ixdevex.cubomusica.R.layout.fragment_multidevice;
      case "layout/item_info_subscription_0":
        return com.ixdevex.cubomusica.R.layout.item_info_subscription;
      case "layout/fragment_genre_section_listplaylist_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_section_listplaylist;
      case "layout/fragment_offline_0":
        return com.ixdevex.cubomusica.R.layout.fragment_offline;
      case "layout/item_genre_playlist_0":
        return com.ixdevex.cubomusica.R.layout.item_genre_playlist;
      // sw600dp tag for item_payment_method; it shares an id with 'layout/item_payment_method_0',
      // so both variants resolve to the single item_payment_method case.
      case "layout-sw600dp/item_payment_method_0":
        return com.ixdevex.cubomusica.R.layout.item_payment_method;
      case "layout/item_section_genres_0":
        return com.ixdevex.cubomusica.R.layout.item_section_genres;
      case "layout/item_charts_0":
        return com.ixdevex.cubomusica.R.layout.item_charts;
      case "layout/layout_offline_snackbar_0":
        return com.ixdevex.cubomusica.R.layout.layout_offline_snackbar;
      case "layout/fragment_showall_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showall;
      case "layout/fragment_mymusic_0":
        return com.ixdevex.cubomusica.R.layout.fragment_mymusic;
      case "layout/item_section_mymusic_0":
        return com.ixdevex.cubomusica.R.layout.item_section_mymusic;
      case "layout/item_albums_0":
        return com.ixdevex.cubomusica.R.layout.item_albums;
      case "layout/fragment_genre_section_news_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_section_news;
      case "layout/fragment_settings_0":
        return com.ixdevex.cubomusica.R.layout.fragment_settings;
      case "layout/fragment_showallplaylists_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showallplaylists;
      case "layout/item_section_carousel_0":
        return com.ixdevex.cubomusica.R.layout.item_section_carousel;
      case "layout/item_editorial_special_0":
        return com.ixdevex.cubomusica.R.layout.item_editorial_special;
      case "layout/layout_success_operation_0":
        return com.ixdevex.cubomusica.R.layout.layout_success_operation;
      case "layout/item_todayitems_0":
        return com.ixdevex.cubomusica.R.layout.item_todayitems;
      case "layout/item_radio_0":
        return com.ixdevex.cubomusica.R.layout.item_radio;
      case "layout/fragment_showallpaginatedreleases_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedreleases;
      case "layout/fragment_subscription_activation_0":
        return com.ixdevex.cubomusica.R.layout.fragment_subscription_activation;
      case "layout/fragment_device_management_upselling_platinum_0":
        return com.ixdevex.cubomusica.R.layout.fragment_device_management_upselling_platinum;
      case "layout/item_momenti_0":
        return com.ixdevex.cubomusica.R.layout.item_momenti;
      case "layout/fragment_genre_section_mostlisten_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_section_mostlisten;
      case "layout/item_section_special_radio_playlists_0":
        return com.ixdevex.cubomusica.R.layout.item_section_special_radio_playlists;
      case "layout/fragment_special_0":
        return com.ixdevex.cubomusica.R.layout.fragment_special;
      case "layout/item_artist_biography_0":
        return com.ixdevex.cubomusica.R.layout.item_artist_biography;
      case "layout/item_newsingles_with_download_info_0":
        return com.ixdevex.cubomusica.R.layout.item_newsingles_with_download_info;
      case "layout/item_newsingles_0":
        return com.ixdevex.cubomusica.R.layout.item_newsingles;
      case "layout/fragment_add_number_no_join_in_app_0":
        return com.ixdevex.cubomusica.R.layout.fragment_add_number_no_join_in_app;
      // sw600dp counterpart of the header_multidevice entry at the top of this switch; both return
      // the header_multidevice id.
      case "layout-sw600dp/header_multidevice_0":
        return com.ixdevex.cubomusica.R.layout.header_multidevice;
      case "layout/fragment_showallpaginatedartists_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedartists;
      case "layout/item_genres_0":
        return com.ixdevex.cubomusica.R.layout.item_genres;
      case "layout/activity_noconnection_0":
        return com.ixdevex.cubomusica.R.layout.activity_noconnection;
      case "layout/item_playlist_type_0":
        return com.ixdevex.cubomusica.R.layout.item_playlist_type;
      case "layout/fragment_settingsnotifications_0":
        return com.ixdevex.cubomusica.R.layout.fragment_settingsnotifications;
      case "layout/activity_subscription_info_0":
        return com.ixdevex.cubomusica.R.layout.activity_subscription_info;
      case "layout/dialog_fragment_multidevice_lock_failure_0":
        return com.ixdevex.cubomusica.R.layout.dialog_fragment_multidevice_lock_failure;
      case "layout/layout_toolbar_create_playist_0":
        return com.ixdevex.cubomusica.R.layout.layout_toolbar_create_playist;
      case "layout/fragment_collection_0":
        return com.ixdevex.cubomusica.R.layout.fragment_collection;
      case "layout/fragment_smallplayer_0":
        return com.ixdevex.cubomusica.R.layout.fragment_smallplayer;
      case "layout/item_mixed_rail_0":
        return com.ixdevex.cubomusica.R.layout.item_mixed_rail;
      case "layout/item_offline_0":
        return com.ixdevex.cubomusica.R.layout.item_offline;
      case "layout/item_newcontentscollections_0":
        return com.ixdevex.cubomusica.R.layout.item_newcontentscollections;
      case "layout/fragment_guest_access_0":
        return com.ixdevex.cubomusica.R.layout.fragment_guest_access;
      // Landscape tag for item_info_subscription, sharing the id of
      // 'layout/item_info_subscription_0'. item_subscription_info is a different layout and has no
      // landscape entry here.
      case "layout-land/item_info_subscription_0":
        return com.ixdevex.cubomusica.R.layout.item_info_subscription;
      case "layout/fragment_genre_showall_0":
        return com.ixdevex.cubomusica.R.layout.fragment_genre_showall;
      case "layout/fragment_showallpaginatedsongs_0":
        return com.ixdevex.cubomusica.R.layout.fragment_showallpaginatedsongs;
      case "layout/playlist_comment_0":
        return com.ixdevex.cubomusica.R.layout.playlist_comment;
      case "layout/item_showall_0":
        return com.ixdevex.cubomusica.R.layout.item_showall;
      case "layout/layout_toolbar_0":
        return com.ixdevex.cubomusica.R.layout.layout_toolbar;
      case "layout/item_mymusicalbums_0":
        return com.ixdevex.cubomusica.R.layout.item_mymusicalbums;
      case "layout/fragment_wifi_network_0":
        return com.ixdevex.cubomusica.R.layout.fragment_wifi_network;
      // sw600dp tag for item_subscription, returning the same id as 'layout/item_subscription_0';
      // item_subscription_feature and item_subscription_info have only default-folder entries.
      case "layout-sw600dp/item_subscription_0":
        return com.ixdevex.cubomusica.R.layout.item_subscription;
      case "layout/item_menuitem_offline_mode_0":
        return com.ixdevex.cubomusica.R.layout.item_menuitem_offline_mode;
      // Unknown tags, including any with a wrong folder prefix, a different letter case or an
      // extra suffix, break out of the switch and fall to the zero return below.
      default:
        break;
    }
    // 0 means no layout matched, for both null and unrecognised tags; callers cannot tell these
    // two apart from the result alone.
    return 0;
  }

  /**
   * Variant for a layout whose inflation yields several root views instead of one. It ignores
   * component, views and layoutId alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, so no layout here is bound through the multi-view path; a
    // caller using it gets no binding for any layout listed in this class.
    return null;
  }
}
