/*
 * Static helpers for playback, text styling and platform checks. Song and Playable are converted
 * both ways; playSong uses those conversions to fill the QueueManager singleton before starting
 * playback. The text helpers load fonts through getTypeface, which keeps loaded faces in a static
 * cache, and attach custom-typeface, bold and colour spans to the first case-insensitive match of
 * a substring. The remaining methods check Google Play services, hide the soft keyboard, filter
 * deep-link URLs and paint the offline badge onto cover bitmaps.
 */
package com.ixdevex.timmusic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TimMusicUtils {
    /**
     * Font name to loaded Typeface, filled lazily by getTypeface and kept for the life of the
     * process; failed loads are never stored.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Counts of one million or more become one-decimal millions, e.g. 2,340,000 → 2.34 → "2.3 M"
     * with a dot-separator locale. Smaller or negative counts, such as 999999, come back as plain
     * digits.
     */
    public static String formatLikeCountText(int count) {
        try {
            Double conversion = Double.valueOf(((double) count) / 1000000.0d);
            if (count >= 1000000) {
                return new DecimalFormat("0.0 M").format(conversion);
            }
            return String.valueOf(count);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(count);
        }
    }

    /**
     * Rebuilds the nested Song model from the flat Playable fields. Album, artist, cover and ISRC
     * go into new Release, Artist, Cover and IdBag objects. Only the fields set here are carried
     * over.
     */
    public static Song fromPlayableToSong(Playable playable) {
        Song song = new Song();
        song.setDuration((long) playable.getDuration());
        song.setId(playable.getSongId());
        song.setTitle(playable.getTitle());
        song.setStreamable(playable.isStreamable());
        Release release = new Release();
        release.setTitle(playable.getAlbumTitle());
        release.setId(playable.getAlbumId());
        song.setRelease(release);
        Artist mainArtist = new Artist();
        mainArtist.setId(playable.getArtistId());
        mainArtist.setName(playable.getArtist());
        song.setMainArtist(mainArtist);
        Cover cover = new Cover();
        cover.setSmall(playable.getSmallCoverUrl());
        cover.setLarge(playable.getCoverUrl());
        song.setCover(cover);
        song.setCoverLocalPath(playable.getCoverPath());
        song.setLicensorName(playable.getLicensorName());
        IdBag idBag = new IdBag();
        idBag.setIsrc(playable.getIdbagIsrc());
        song.setIdBag(idBag);
        return song;
    }

    /**
     * Converts each song in order with the same flags, so the result has the same size and order
     * as the input.
     */
    public static List<Playable> fromSongToPlayable(List<Song> songList, String userName, boolean offline, String title, boolean addQueue, boolean checkComment) {
        ArrayList<Playable> playableList = new ArrayList<>();
        for (Song song : songList) {
            playableList.add(fromSongToPlayable(song, userName, offline, title, addQueue, checkComment));
        }
        return playableList;
    }

    public static Playable fromSongToPlayable(Song song, String userName, boolean offline, String title, boolean addQueue, boolean checkComment) {
        // Comment entries and songs without a main artist show the given user name in place of an
        // artist name.
        String artistName = (song.getMainArtist() == null || song.isComment()) ? userName : song.getMainArtist().getName();
        // Streamable defaults to true, and album/artist ids default to 0, when the song leaves
        // them null.
        boolean isStreamable = true;
        int idAlbum = 0;
        int artistId = song.getMainArtist() != null && song.getMainArtist().getId() != null ? song.getMainArtist().getId().intValue() : 0;
        if (song.getRelease() != null) {
            if (song.getRelease().getId() != null) {
                idAlbum = song.getRelease().getId().intValue();
            }
        }
        if (song.getStreamable() != null) {
            isStreamable = song.getStreamable().booleanValue();
        }
        Long releaseTime = null;
        if (song.getPublishingDate() != null) {
            // Divides by 1000 to store seconds, e.g. a time of 1,500,000 ms gives 1500. The value
            // stays null when the song has no publishing date.
            releaseTime = Long.valueOf(song.getPublishingDate().getTime() / 1000);
        }
        Playable playable = new Playable(artistName, song.getTitle(), "", isStreamable, song.getId(), idAlbum, artistId, song.getCsvGenres(), releaseTime, song.isFullLenghtSong(), song.getIsrc());
        playable.setLicensorName(song.getLicensorName());
        playable.setAddedToQueue(addQueue);
        if (song.getCover() != null) {
            playable.setCoverUrl(song.getCover().getLarge());
            playable.setSmallCoverUrl(song.getCover().getSmall());
        }
        if (song.getCoverLocalPath() != null) {
            playable.setCoverPath(song.getCoverLocalPath());
        }
        if (song.getRelease() != null) {
            playable.setAlbumTitle(song.getRelease().getTitle());
        }
        playable.setDuration(song.getDuration() != null ? song.getDuration().intValue() : 0);
        // The playlist name and comment flags are set only for offline conversions; online
        // Playables leave them at their defaults.
        if (offline) {
            playable.setPlaylistName(title);
            playable.setCommented(song.isComment());
            playable.setHasComment(checkComment);
        }
        return playable;
    }

    /**
     * Finds the target by reference (==), not equals, and converts only that song. Returns null
     * when the target is null, the list is empty, or the same instance is not in the list.
     */
    private static Playable getPlayable(Song targetSong, List<Song> songs, String userName, boolean offline, String playlistName, boolean addQueue, boolean checkComment) {
        if (targetSong == null || CollectionUtils.isEmpty(songs)) {
            return null;
        }
        Playable playable = null;
        Iterator<Song> it = songs.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Song song = it.next();
            if (song == targetSong) {
                playable = fromSongToPlayable(song, userName, offline, playlistName, addQueue, checkComment);
                break;
            }
        }
        return playable;
    }

    /**
     * Loads the asset "fonts/<name>" (the name is percent-encoded as a path segment) and caches
     * it. On any load failure it returns null without caching, so the next call tries again.
     */
    public static Typeface getTypeface(String typefaceName, Context context) {
        Typeface tf = fontCache.get(typefaceName);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), new Uri.Builder().path("fonts").appendPath(typefaceName).toString());
                fontCache.put(typefaceName, tf);
            } catch (Exception e) {
                return null;
            }
        }
        return tf;
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        // "input_method" is the Context.INPUT_METHOD_SERVICE key; flag 0 hides the keyboard
        // unconditionally.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static SpannableString highlightString(Context c, String originalString, String subString, String font) {
        // Null inputs are replaced with empty strings. An empty substring then matches at index 0
        // and yields a zero-length span.
        if (originalString == null || originalString.isEmpty()) {
            originalString = "";
        }
        if (subString == null || subString.isEmpty()) {
            subString = "";
        }
        SpannableString originalSpannableString = new SpannableString(originalString);
        Typeface tfpn = getTypeface(font, c);
        CustomTypefaceSpan customSpan = new CustomTypefaceSpan(tfpn);
        // Both strings are lower-cased with the Italian locale, so the match is case-insensitive.
        // Only the first occurrence is styled.
        int start = originalString.toLowerCase(Locale.ITALIAN).indexOf(subString.toLowerCase(Locale.ITALIAN));
        if (start != -1) {
            // Text inserted at either edge is not covered by the span.
            originalSpannableString.setSpan(customSpan, start, subString.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return originalSpannableString;
    }

    /**
     * Mutates and returns the passed SpannableString. The whole text gets the spanColor colour,
     * then the first case-insensitive match of the trimmed substring gets bold and the boldColor
     * colour. Both colours are resource ids resolved through the shared context. Null arguments or
     * no match return the input unchanged.
     */
    public static SpannableString highlightSubstring(SpannableString spannableString, String subString, int spanColor, int boldColor) {
        if (!(spannableString == null || subString == null)) {
            String trimmedSubString = subString.trim();
            String lowerSubString = trimmedSubString.toLowerCase();
            String text = spannableString.toString();
            if (text.toLowerCase().contains(lowerSubString)) {
                int totalCharacters = text.length();
                int selectedCharacters = trimmedSubString.length();
                int baseColor = ContextCompat.getColor(SharedContextHolder.getInstance().getContext(), spanColor);
                int colorHighlight = ContextCompat.getColor(SharedContextHolder.getInstance().getContext(), boldColor);
                StyleSpan style = new StyleSpan(Typeface.BOLD);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(baseColor);
                int styleStart = text.toLowerCase().indexOf(trimmedSubString.toLowerCase());
                int styleEnd = styleStart + selectedCharacters;
                // Clamps the end so the spans never run past the text.
                if (styleEnd > totalCharacters) {
                    styleEnd = totalCharacters;
                }
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);
                spannableString.setSpan(style, styleStart, styleEnd, 0);
                spannableString.setSpan(new ForegroundColorSpan(colorHighlight), styleStart, styleEnd, 0);
            }
        }
        return spannableString;
    }

    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Applies the light font to the whole string, then the bold font over the first
     * case-insensitive match of the substring. The match is skipped when the substring is absent.
     */
    public static SpannableString makeLightAndBold(Context c, String originalString, String subString) {
        SpannableString originalSpannableString = new SpannableString(originalString);
        Typeface tfb = getTypeface(c.getString(R.string.font_timsans_bold), c);
        Typeface tfpl = getTypeface(c.getString(R.string.font_timsans_light), c);
        CustomTypefaceSpan customSpanBold = new CustomTypefaceSpan(tfb);
        CustomTypefaceSpan customSpanLight = new CustomTypefaceSpan(tfpl);
        int start = originalString.toLowerCase(Locale.ITALIAN).indexOf(subString.toLowerCase(Locale.ITALIAN));
        originalSpannableString.setSpan(customSpanLight, 0, originalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (start != -1) {
            originalSpannableString.setSpan(customSpanBold, start, subString.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return originalSpannableString;
    }

    /**
     * True only for a non-null, non-empty URL that contains neither deep-link base string.
     */
    public static boolean manageWebViewLink(Uri url) {
        String scheme = AppHelpers.getString(R.string.baseurl_deeplink);
        String scheme_new = AppHelpers.getString(R.string.baseurl_deeplink_new);
        return url != null && !TextUtils.isEmpty(url.toString()) && !url.toString().contains(scheme) && !url.toString().contains(scheme_new);
    }

    /**
     * When songList is null or the current queue is empty, the whole songs list is converted and
     * added before play, so the queue holds the list when playback starts. Otherwise only play is
     * called on the existing queue. The song to play is matched by reference in songs and may be
     * null. The loading toast is shown in both branches.
     */
    public static void playSong(Song song, List<Playable> songList, List<Song> songs, String userName, boolean checkComment, boolean queueSong, String streamSource, boolean offline, String playlistName, boolean addQueue) {
        List<IStream> actualQueue = QueueManager.getInstance().getCurrentPlaylist(true);
        int QueueSize = 0;
        if (actualQueue != null) {
            QueueSize = actualQueue.size();
        }
        Playable defaultSong = getPlayable(song, songs, userName, offline, playlistName, false, checkComment);
        if (songList == null || QueueSize == 0) {
            List<Playable> songPlayable = fromSongToPlayable(songs, userName, offline, playlistName, false, checkComment);
            QueueManager.getInstance().addTracks(songPlayable, false);
            QueueManager.getInstance().play(defaultSong, queueSong, addQueue);
            QueueManager.getInstance().setReportSource(streamSource);
        } else {
            QueueManager.getInstance().play(defaultSong, queueSong, addQueue);
            QueueManager.getInstance().setReportSource(streamSource);
        }
        AppHelpers.showToast(R.string.loading_streaming_content, 0);
    }

    /**
     * Known font names load themselves; an empty or unrecognised name falls back to the regular
     * font.
     */
    public static Typeface selectTypeface(Context context, String fontName) {
        Typeface plainName;
        if (TextUtils.isEmpty(fontName)) {
            plainName = getTypeface(context.getString(R.string.font_timsans_regular), context);
        } else if (fontName.equals(context.getString(R.string.font_timsans_light))) {
            plainName = getTypeface(context.getString(R.string.font_timsans_light), context);
        } else if (fontName.equals(context.getString(R.string.font_timsans_light_italic))) {
            plainName = getTypeface(context.getString(R.string.font_timsans_light_italic), context);
        } else if (fontName.equals(context.getString(R.string.font_timsans_thin_italic))) {
            plainName = getTypeface(context.getString(R.string.font_timsans_thin_italic), context);
        } else if (fontName.equals(context.getString(R.string.font_timsans_regular))) {
            plainName = getTypeface(context.getString(R.string.font_timsans_regular), context);
        } else if (fontName.equals(context.getString(R.string.font_timsans_bold))) {
            plainName = getTypeface(context.getString(R.string.font_timsans_bold), context);
        } else {
            plainName = getTypeface(context.getString(R.string.font_timsans_regular), context);
        }
        return plainName;
    }

    public static SpannableString boldizeString(Context c, String originalString, String subString) {
        return highlightString(c, originalString, subString, c.getString(R.string.font_timsans_bold));
    }

    /**
     * Returns the raw ConnectionResult code, so callers can pass a failure code on to
     * showDialogUpdatePlayServices.
     */
    public static int checkPlayServices(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
    }

    /**
     * Shows the Play services error dialog as non-cancelable, then a long (1) toast with a
     * localised warning from StringsManager.
     */
    public static void showDialogUpdatePlayServices(Activity activity, int errorCode, int requestCode) {
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode);
        errorDialog.setCancelable(false);
        errorDialog.show();
        Toast.makeText(activity, StringsManager.getInstance(activity).getString("playservices.push.warning.message"), 1).show();
    }

    /**
     * Returns a new mutable cover_size square copy; the input bitmap is never drawn on. A null
     * input becomes a blank transparent square. The circle is centred on the bottom-left corner
     * with a radius of a third of the size, so only a quarter disc shows; e.g. a size of 120 gives
     * radius 40.
     */
    public static Bitmap getOfflineBitmap(Bitmap mBitmap, boolean enable) {
        Resources resources = AppHelpers.getResources();
        int coverSize = (int) resources.getDimension(R.dimen.cover_size);
        int padding = coverSize / 3;
        int colorId = enable ? R.color.offline_mode_on : R.color.home_header_section;
        int colorArgb = resources.getColor(colorId);
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(coverSize, coverSize, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        } else {
            mBitmap = Bitmap.createScaledBitmap(mBitmap, coverSize, coverSize, true).copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas c = new Canvas(mBitmap);
        Paint p = new Paint();
        p.setColor(colorArgb);
        c.drawCircle(0.0f, (float) coverSize, (float) padding, p);
        return mBitmap;
    }
}
