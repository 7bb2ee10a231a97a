/*
 * Shows a menu of actions inside a dialog fragment, where the rows depend on the kind of item, the
 * app's offline mode and feature flags. Builder packs the settings into the arguments Bundle,
 * storing the menu type as its enum ordinal, and hands the listener over directly. On attach,
 * initArgs copies the Bundle back into fields; onCreateView inflates the layout and onViewCreated
 * fills it. Tapping a row passes the adapter's id for that row to the listener and then dismisses.
 * So arguments must be set before the fragment is attached, and the listener before a row is
 * tapped.
 */
package com.ixdevex.timmusic.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

public class CustomDialog extends AppCompatDialogFragment  {

    public static final String TAG = "CustomDialog";

    /**
     * Each constant selects one row set in initValues. Only the ordinal travels in the arguments,
     * so reordering or inserting constants changes which menu an existing Bundle opens.
     */
    public enum MenuType {
        RELEASE,
        ARTIST,
        PLAYLIST,
        MYPLAYLIST,
        MYPLAYLIST_OFFLINE,
        SONG,
        SONG_BIGPLAYER,
        SONG_QUEUE,
        CODA_ASCOLTO,
        SONG_MULTIPLE_SELECTION,
        LAST_SONG_MULTIPLE_SELECTION,
        ALBUM_MULTIPLE_SELECTION,
        PLAYLIST_MULTIPLE_SELECTION,
        OFFLINE_MULTIPLE_SELECTION,
        GENERIC
    }

    /**
     * One menu row: the label text, the drawable resource id for its icon, and the view id used as
     * the chosen action.
     */
    public static class ActionInfo {
        private int actionId;
        private int resourceId;

        public ActionInfo(final String text, final int icon, final int id){
            this.text = text;
            this.resourceId = icon;
            this.actionId = id;
        }

        public int getActionId() {
            return actionId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getText() {
            return text;
        }

        private String text;
    }

    /**
     * Receives the id of the tapped row; the dialog dismisses itself right after the call, so the
     * listener does not need to.
     */
    public interface DialogActionListener {
        void onActionClicked(int id);
    }

    /**
     * Per instance, so each dialog keeps its own listener. It is not kept in the arguments, so a
     * recreated dialog has none until setListener is called again.
     */
    private DialogActionListener listener;
    private Bitmap backgroundTitle;
    private String title;
    private String subtitle;
    private String message;
    private String button;
    private MenuType menuType;
    private boolean isMenuGoToAlbum;
    private boolean isMenuGoToArtist;
    private boolean liked;
    private boolean offline = false;
    public static int PALETTE_COLOR = 0;

    public CustomDialog() {}

    /**
     * Copies the arguments into fields; with no arguments, fields keep whatever the setters
     * stored. When arguments exist, title, subtitle, message and button are overwritten even if
     * their key is absent, becoming null, so values set through those setters before attach are
     * replaced.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            setButton(args.getString("button"));
            setTitle(args.getString("title"));
            setSubtitle(args.getString("subtitle"));
            setMessage(args.getString("message"));

            // offline is only touched when the key exists, so a Bundle without it keeps the
            // field's current value, false by default.
            if (args.containsKey("offline"))
                setOffline(args.getBoolean("offline"));

            // A missing key means the go-to entries are shown; Builder always writes both keys,
            // though, and its own default for them is false.
            setMenuGoToAlbum(args.getBoolean("goToAlbum", true));
            setMenuGoToArtist(args.getBoolean("goToArtist", true));
            setLiked(args.getBoolean("isLiked", false));

            // getInt yields 0 for a missing key, which selects RELEASE. Out-of-range values fall
            // back to GENERIC: with 15 constants, 15 or -1 become GENERIC, while 5 becomes SONG.
            final int typeInt = args.getInt("type");
            if (typeInt < 0 || typeInt >= MenuType.values().length) {
                setMenuType(MenuType.GENERIC);
            } else {
                setMenuType(MenuType.values()[typeInt]);
            }
        }
    }

    /**
     * Filling the view here, after onCreateView, means findViewById searches the inflated
     * dialog_custom layout.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues(view);
    }

    /**
     * Wires the close button, hides title, subtitle and button when they are null, then appends
     * rows block by block; the order of the blocks is the order rows enter the list. Example:
     * SONG, online, not liked, not saved offline, with every flag permitting, gives ten rows:
     * listen, play after, add to queue, add to playlist, song mix, save item, save offline, go to
     * artist, go to album and song share.
     */
    private void initValues(final View mainResourceView) {
        mainResourceView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvTitle = (TextView) mainResourceView.findViewById(R.id.dialog_title);
        if (title == null) tvTitle.setVisibility(View.GONE);
        else tvTitle.setText(title);


        TextView tvSubtitle = (TextView) mainResourceView.findViewById(R.id.subtitle);
        if (subtitle == null) tvSubtitle.setVisibility(View.GONE);
        else tvSubtitle.setText(subtitle);

        Button btnOk = (Button) mainResourceView.findViewById(androidx.core.R.id.dialog_button);

        if (button == null) btnOk.setVisibility(View.GONE);
        else btnOk.setText(button);

        ListView mActionsList = mainResourceView.findViewById(R.id.actionList);
        // Read once per view creation, so switching offline mode while the dialog is open does not
        // rebuild the rows.
        boolean isOfflineATM = SessionManager.getInstance().isOfflineModeEnable();

        ArrayList<ActionInfo> actionInfoList = new ArrayList<>();

        // Listen is left out for the big player, ARTIST and all five multiple-selection types.
        if (menuType != MenuType.SONG_BIGPLAYER
                && menuType != MenuType.ARTIST
                && menuType != MenuType.SONG_MULTIPLE_SELECTION
                && menuType != MenuType.LAST_SONG_MULTIPLE_SELECTION
                && menuType != MenuType.OFFLINE_MULTIPLE_SELECTION
                && menuType != MenuType.PLAYLIST_MULTIPLE_SELECTION
                && menuType != MenuType.ALBUM_MULTIPLE_SELECTION
                )
            actionInfoList.add(new ActionInfo(getString(R.string.menu_action_listen), R.drawable.ico_ascolta_popup,R.id.menu_listen));


        // The listening queue gets two empty-queue rows instead of play-after and add-to-queue;
        // SONG_QUEUE, SONG_BIGPLAYER and ARTIST get neither pair.
        if (menuType == MenuType.CODA_ASCOLTO) {
            actionInfoList.add(new ActionInfo(getString(R.string.menu_emptyqueue), R.drawable.ico_svuota_coda_popup, R.id.menu_emptyqueue));
            actionInfoList.add(new ActionInfo(getString(R.string.menu_emptyaddedqueue), R.drawable.ico_svuota_coda_popup, R.id.menu_emptyaddedqueue));
        } else if (menuType != MenuType.SONG_QUEUE
                && menuType != MenuType.SONG_BIGPLAYER
                && menuType != MenuType.ARTIST) {

            // When shuffle is forced, play-after is hidden but add-to-queue stays.
            if (!FeaturesPermissionManager.isShuffleForced()) {
                actionInfoList.add(new ActionInfo(getString(R.string.menu_playafter), R.drawable.ico_riproduci_dopo_popup, R.id.menu_play_after));
            }
            actionInfoList.add(new ActionInfo(getString(R.string.menu_addqueue), R.drawable.ico_aggiungi_a_coda_popup, R.id.menu_addqueue));
        }
        // Playlist editing, add-to-playlist and mix rows all need online mode.
        if (!isOfflineATM) {
            // Only the user's own online playlist gets edit and delete, and because of the else-if
            // it never gets add-to-playlist.
            if (menuType == MenuType.MYPLAYLIST) {
                actionInfoList.add(new ActionInfo(getString(R.string.menu_update_playlist), R.drawable.ico_edit_playlist_popup, R.id.menu_update_playlist));
                actionInfoList.add(new ActionInfo(getString(R.string.menu_delete_playlist), R.drawable.ico_svuota_coda_popup, R.id.menu_delete_playlist));

            } else if (menuType != MenuType.CODA_ASCOLTO
                    && menuType != MenuType.MYPLAYLIST_OFFLINE
                    && menuType != MenuType.ARTIST
                    && menuType != MenuType.PLAYLIST_MULTIPLE_SELECTION
                    && menuType != MenuType.OFFLINE_MULTIPLE_SELECTION) {

                if (!FeaturesPermissionManager.isShuffleForced()) {
                    actionInfoList.add(new ActionInfo(getString(R.string.menu_song_addtoplaylist), R.drawable.ico_aggiungi_a_playlist_popup, R.id.menu_addto_playlist));
                }
            }

            // Each of these five types maps to a mix label in the switch below, but all three
            // labels share one action id.
            if (menuType == MenuType.SONG || menuType == MenuType.SONG_QUEUE || menuType == MenuType.SONG_BIGPLAYER || menuType == MenuType.RELEASE || menuType == MenuType.ARTIST) {
                if (FeaturesPermissionManager.canSeeMix()) {
                    String cardEventStr = null;
                    switch (menuType) {
                        case SONG:
                        case SONG_BIGPLAYER:
                        case SONG_QUEUE:
                            cardEventStr = getString(R.string.menu_startmix_song);
                            break;
                        case ARTIST:
                            cardEventStr = getString(R.string.menu_startmix_artist);
                            break;
                        case RELEASE:
                            cardEventStr = getString(R.string.menu_startmix_album);
                            break;
                    }
                    if (cardEventStr != null) {
                        actionInfoList.add(new ActionInfo(cardEventStr, R.drawable.ico_mix, R.id.menu_song_startmix));
                    }
                }
            }
        }
        // The liked flag picks the row: true shows remove, false shows save. Offline mode hides
        // both.
        if (!isOfflineATM && (menuType == MenuType.SONG || menuType == MenuType.RELEASE || menuType == MenuType.SONG_QUEUE || menuType == MenuType.SONG_BIGPLAYER || menuType == MenuType.ARTIST || menuType == MenuType.SONG_MULTIPLE_SELECTION || menuType == MenuType.ALBUM_MULTIPLE_SELECTION || menuType == MenuType.PLAYLIST_MULTIPLE_SELECTION)) {
            if (liked) {
                actionInfoList.add(new ActionInfo(getString(R.string.menu_delete_item), R.drawable.ic_ico_rimuovi_popup, R.id.menu_delete_item));

            } else {
                actionInfoList.add(new ActionInfo(getString(R.string.menu_save_item), R.drawable.ic_ico_salva_popup, R.id.menu_save_item));
            }
        }

        // Saving the whole queue as a playlist is offered only for CODA_ASCOLTO, online, when
        // playlist creation is allowed.
        if (!isOfflineATM && menuType == MenuType.CODA_ASCOLTO && FeaturesPermissionManager.canCreatePlaylist()) {
            actionInfoList.add(new ActionInfo(getString(R.string.menu_queue_addtoplaylist), R.drawable.ico_aggiungi_a_playlist_popup, R.id.menu_queue_addtoplaylist));
        }


        if (
                (menuType != MenuType.ARTIST
                        && menuType != MenuType.ALBUM_MULTIPLE_SELECTION
                        && menuType != MenuType.PLAYLIST_MULTIPLE_SELECTION)) {
            // Needs offline saving to be allowed and the session not limited to 30-second
            // playback; the offline flag then swaps both label and id from save to delete.
            if (FeaturesPermissionManager.canGoOffline() && !SessionManager.getInstance().isForcedTo30Sec()) {
                String actionText = offline ? getString(R.string.menu_delete_offline) : getString(R.string.menu_save_offline);
                int id = offline ? R.id.menu_delete_offline : R.id.menu_save_offline;
                // In offline mode the row is hidden for CODA_ASCOLTO, SONG_QUEUE and
                // SONG_BIGPLAYER, while other types still show it. Example: SONG_QUEUE with
                // isOfflineATM true fails the inner test, whereas PLAYLIST passes both tests.
                if ((menuType != MenuType.CODA_ASCOLTO) || !isOfflineATM ) {
                    if ( !((menuType == MenuType.SONG_QUEUE ||menuType == MenuType.SONG_BIGPLAYER) && isOfflineATM ) )
                        actionInfoList.add(new ActionInfo(actionText, R.drawable.ico_scarica_offline_popup, id));
                }
            }

        }

        // Removing a single song from the queue also depends on the queue-edit permission.
        if ((menuType == MenuType.SONG_QUEUE) && FeaturesPermissionManager.canChangeSongsQueue()) {
            actionInfoList.add(new ActionInfo(getString(R.string.menu_queue_delete_item), R.drawable.ico_svuota_coda_popup, R.id.menu_queue_delete_item));
        }


        // Go-to rows need online mode and a session not restricted to playlists; each row is then
        // gated by its own flag from the arguments.
        if (FeaturesPermissionManager.mustSeePlaylistOnly() == false && !isOfflineATM) {

            if (menuType == MenuType.SONG || menuType == MenuType.CODA_ASCOLTO || menuType == MenuType.SONG_QUEUE || menuType == MenuType.SONG_BIGPLAYER ||menuType == MenuType.RELEASE ||menuType == MenuType.ARTIST) {
                if (isMenuGoToArtist) {
                    actionInfoList.add(new ActionInfo(getString(R.string.menu_song_gotoartist), R.drawable.ico_vai_ad_artista_popup, R.id.menu_song_gotoartist));
                }
                if (isMenuGoToAlbum) {
                    actionInfoList.add(new ActionInfo(getString(R.string.menu_song_gotoalbum), R.drawable.ic_ico_vai_ad_album_popup, R.id.menu_song_gotoalbum));
                }
            }
        }

        // Share is hidden for the listening queue, the user's own playlists and every
        // multiple-selection menu.
        if (menuType != MenuType.CODA_ASCOLTO
                && menuType != MenuType.MYPLAYLIST_OFFLINE
                && menuType != MenuType.MYPLAYLIST
                && menuType != MenuType.SONG_MULTIPLE_SELECTION
                && menuType != MenuType.LAST_SONG_MULTIPLE_SELECTION
                && menuType != MenuType.OFFLINE_MULTIPLE_SELECTION
                && menuType != MenuType.ALBUM_MULTIPLE_SELECTION
                && menuType != MenuType.PLAYLIST_MULTIPLE_SELECTION
                && (// Single song sharing from the big player can be disabled by configuration
                    !FeaturesPermissionManager.isShareSingleSongDisabled() || menuType != MenuType.SONG_BIGPLAYER
                )
               ) {
            // The id splits by type: SONG, SONG_QUEUE, SONG_BIGPLAYER and ARTIST report the song
            // share id, while RELEASE, PLAYLIST and GENERIC report the collection share id.
            actionInfoList.add(new ActionInfo(getString(R.string.menu_song_share), R.drawable.ico_condividi_popup, menuType == MenuType.SONG || menuType == MenuType.SONG_QUEUE || menuType == MenuType.SONG_BIGPLAYER || menuType == MenuType.ARTIST ? R.id.menu_song_share : R.id.menu_share_collection));
        }

        // The view is created while the fragment is attached, so getActivity returns the host
        // here, and it is the context handed to the adapter.
        mActionsList.setAdapter(new ActionAdapter(actionInfoList, getActivity()));
        mActionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomLog.d(TAG, "onItemClickListener listener=" + listener);
                // The id passed on is the adapter's item id for the row, narrowed to int; dismiss
                // runs whether or not a listener was set.
                if (listener != null) {
                    listener.onActionClicked((int) id);
                } else {
                    CustomLog.w(TAG, "listener is null!");
                }
                dismiss();
            }
        });
    }

    public void setBackgroundTitle(Bitmap backgroundTitle) {
        this.backgroundTitle = backgroundTitle;
    }

    public void setButton(String btnOk) {
        this.button = btnOk;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both onAttach overloads call initArgs. The Fragment's Context variant also calls the
     * Activity variant when hosted by an activity, so initArgs can run twice, which gives the same
     * fields because it only copies from the Bundle.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs();
    }

    /**
     * setStyle has to run before the dialog is created, which happens after onCreate;
     * STYLE_NO_TITLE drops the platform title bar, and the layout supplies its own title view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
    }


    /**
     * attachToRoot is false because the fragment machinery adds the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_custom, container, false);
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setMenuType(MenuType type) {
        menuType = type;
    }

    public void setMenuGoToAlbum(boolean menuGoToAlbum) {
        isMenuGoToAlbum = menuGoToAlbum;
    }

    public void setMenuGoToArtist(boolean menuGoToArtist) {
        isMenuGoToArtist = menuGoToArtist;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Activity variant of onAttach, which also reaches initArgs.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        initArgs();
    }

    public static class Builder {
        private boolean offline = false;

        private String title;
        private String subtitle;
        private String message;

        private Bitmap bitmapTitle;

        /**
         * A dialog built without menuType(...) opens the GENERIC menu.
         */
        private MenuType menuType = MenuType.GENERIC;
        private String button;

        private boolean isMenuGoToAlbum;
        private boolean isMenuGoToArtist;
        private boolean liked;

        private DialogActionListener listener;

        public Builder(){}

        public Builder offline(boolean offline) {
            this.offline = offline;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder menuType(MenuType menuType) {
            this.menuType = menuType;
            return this;
        }

        public Builder isMenuGoToArtist(boolean goToArtist) {
            isMenuGoToArtist = goToArtist;
            return this;
        }

        public Builder isMenuGoToAlbum(boolean goToAlbum) {
            isMenuGoToAlbum = goToAlbum;
            return this;
        }

        public Builder listener(DialogActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isLiked(boolean liked) {
            this.liked = liked;
            return this;
        }

        /**
         * offline is always written, so initArgs takes its containsKey branch for every built
         * dialog. The listener goes straight to the instance instead of the Bundle. Example:
         * menuType(SONG) stores type 5.
         */
        public CustomDialog build(){
            CustomDialog customDialog = new CustomDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("offline", offline);
            bundle.putString("title", title);
            bundle.putString("subtitle", subtitle);
            bundle.putString("message", message);
            bundle.putString("button", button);
            bundle.putInt("type", menuType.ordinal());
            bundle.putBoolean("goToAlbum", isMenuGoToAlbum);
            bundle.putBoolean("goToArtist", isMenuGoToArtist);
            bundle.putBoolean("isLiked", liked);
            customDialog.setArguments(bundle);
            customDialog.setListener(listener);
            customDialog.setBackgroundTitle(bitmapTitle);
            return customDialog;
        }
    }
}
