/*
 * Converts Gson JSON trees from an editorial home feed into the app's editorial model objects. The
 * per-item entry point readEditorialContent picks a template through getTemplateType, which reads
 * a "template" key on the item or inside data.customProperties. It then hands the item's "data"
 * object to a matching reader such as readPlaylist, readAlbum or readSong, and items with no
 * template are classified by marker keys instead. The list readers walk an item's "substructure"
 * array and call the single-item readers on each child. Cover URLs come from a parametric URL that
 * getUrl expands at the four static sizes, and readAlbum and readSong share the static UTC date
 * formatter.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AOMEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.ArtistEditorial;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.GenreEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.LinkEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.MomentiEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SpecialEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.VideoEditorial;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.utilities.logs.CustomLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class EditorialDeserializerUtils {
    /**
     * Log tag passed to CustomLog; it holds the fully qualified class name.
     */
    private static final String TAG = EditorialDeserializerUtils.class.getCanonicalName();

    /**
     * Constants are matched case-sensitively against JSON template strings through valueOf, so
     * each name must stay spelled exactly as the feed sends it, including genere and mood;
     * renaming one makes that template string unrecognized.
     */
    public enum TemplateType {playlist, advertisement, album, item, artist, genere, mood}

    /**
     * The quoted 'Z' is matched as a literal character, not as a zone. Timestamps such as
     * "2020-01-31T10:00:00Z" are therefore read in this formatter's time zone, which is set to UTC. Text that
     * does not match leaves the date unset, because readAlbum and readSong catch ParseException.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //I file corrispondenti alle varie size sono: Tiny 57x57 - Small 150x150 - Medium 300x300 - Large 600x600
    public static int tiny = 57;
    /**
     * These sizes are public and non-final, so changing one at runtime alters every cover built
     * afterwards; each value fills both {width} and {height} in getUrl, which gives square images.
     */
    public static int small = 150;
    public static int medium = 300;
    public static int large = 600;
    /**
     * Extension substituted for {suffix} in every cover URL built by getCoverFromParametricUrl.
     */
    public static String suffix = "png";

    /**
     * Search a template tag (if "data" is present on JsonElement object and "customProperties" has the template tag)
     * @return template tag for the item
     */
    private static String findTemplateTag(JsonObject item) {
        // Each level is checked with has before descending, so a missing data, customProperties or
        // template key falls through to the empty string; a data or customProperties value that is
        // not a JSON object would still throw from getAsJsonObject.
        if(item.has("data")) {
            JsonObject data = item.getAsJsonObject("data");
            if(data.has("customProperties")) {
                JsonObject customProperties = data.getAsJsonObject("customProperties");
                if(customProperties.has("template")) {
                    return customProperties.get("template").getAsString();
                }
            }
        }
        // The empty string means no tag was found; getTemplateType tests it with
        // TextUtils.isEmpty.
        return "";
    }


    /**
     * Expands one parametric URL into four concrete URLs, one per static size in ascending order
     * tiny, small, medium, large; with a null parametricUrl each getUrl call returns null, so the
     * Cover receives four nulls.
     */
    private Cover getCoverFromParametricUrl(String parametricUrl){
        return new Cover(getUrl(parametricUrl, tiny, suffix),
                getUrl(parametricUrl, small, suffix),
                getUrl(parametricUrl, medium, suffix),
                getUrl(parametricUrl, large, suffix));
    }

    /**
     * Builds a genre only when data.customProperties.template is exactly "genere"; otherwise, or
     * when customProperties is missing, it returns null. A missing template key makes get return
     * null, and the exception that follows is caught, also giving null. An exception after
     * construction, such as a JSON null title, is caught too, and the partly filled genre is still
     * returned.
     */
    private GenreEditorial getGenreEditorial(JsonObject editorialItem, JsonObject data) {
        GenreEditorial genre = null;
        try {
            if(data.has("customProperties")) {
                JsonObject customProperties = data.getAsJsonObject("customProperties");

                if (customProperties.get("template").getAsString().equals("genere")) {
                    genre = new GenreEditorial();
                    if (customProperties.has("path")) {
                        genre.setFullpath(customProperties.get("path").getAsString());
                    }

                    if(customProperties.has("image_url")){
                        genre.setImageUrl(customProperties.get("image_url").getAsString());
                    }

                    if(customProperties.has("image_url_tablet")){
                        genre.setImageTabletUrl(customProperties.get("image_url_tablet").getAsString());
                    }

                    if(customProperties.has("icon_url")){
                        genre.setIcon(customProperties.get("icon_url").getAsString());
                    }

                    if(data.has("title")){
                        genre.setTitle(data.get("title").getAsString());
                    }

                    // The id comes from the outer editorial item rather than from data, so callers
                    // must pass the item that wraps this data object.
                    if(editorialItem.has("id")){
                        genre.setId(editorialItem.get("id").getAsString());
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return genre;
    }

    /**
     * Follows the same null and partial-result rules as getGenreEditorial, but for the "mood"
     * template; the path is read from full_list and the tablet cover from imageUrl_tablet.
     */
    private MomentiEditorial getMomentiEditorial(JsonObject editorialItem, JsonObject data) {
        MomentiEditorial moment = null;
        try {
            if(data.has("customProperties")) {
                JsonObject customProperties = data.getAsJsonObject("customProperties");

                if (customProperties.get("template").getAsString().equals("mood")) {
                    moment = new MomentiEditorial();
                    if (customProperties.has("full_list")) {
                        moment.setFullpath(customProperties.get("full_list").getAsString());
                    }

                    if(customProperties.has("image_url")){
                        moment.setCoverUrl(customProperties.get("image_url").getAsString());
                    }

                    if(customProperties.has("imageUrl_tablet")){
                        moment.setCoverTabletUrl(customProperties.get("imageUrl_tablet").getAsString());
                    }

                    if(customProperties.has("icon_url")){
                        moment.setIcon(customProperties.get("icon_url").getAsString());
                    }

                    if(data.has("title")){
                        moment.setTitle(data.get("title").getAsString());
                    }

                    if(editorialItem.has("id")){
                        moment.setId(editorialItem.get("id").getAsString());
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return moment;
    }

    /**
     * Returns null for a null item, for an item with no template at either level, and for an
     * unrecognized top-level template, which is logged. When the top-level key exists it always
     * wins and the nested tag in data.customProperties is never consulted.
     */
    public static TemplateType getTemplateType(JsonObject item){
        TemplateType templateType = null;
        if(item != null && item.has("template")){
            String templateTypeString = item.get("template").getAsString();

            try {
                templateType = TemplateType.valueOf(templateTypeString);
            } catch (IllegalArgumentException e) {
                CustomLog.e(TAG, "Error deserializing template, found " + templateTypeString);
            }
        } else if(item != null) {
            //try to find template
            String template = findTemplateTag(item);

            if(!TextUtils.isEmpty(template)) {
                templateType = TemplateType.valueOf(template);
            }
        }
        return templateType;
    }

    /**
     * Returns null only when data is null; otherwise it returns a link holding whichever of title
     * and clickUrl are present.
     */
    private LinkEditorial readLink(JsonObject data){
        LinkEditorial link = null;
        if(data != null){
            link = new LinkEditorial();

            if(data.has("title")){
                link.setTitle(data.get("title").getAsString());
            }

            if(data.has("clickUrl")){
                link.setClickUrl(data.get("clickUrl").getAsString());
            }
        }
        return link;
    }

    /**
     * Always returns a new AOMEditorial, even when data has none of the keys; data must not be
     * null. getAsBoolean also accepts a string hideTitle, and any text other than "true" in any
     * letter case gives false.
     */
    public AOMEditorial readAOM(JsonObject data){
        AOMEditorial aom = new AOMEditorial();

        if(data.has("title")){
            aom.setTitle(data.get("title").getAsString());
        }

        if(data.has("clickUrl")){
            aom.setClickUrl(data.get("clickUrl").getAsString());
        }

        if(data.has("hideTitle")){
            aom.setHideTitle(data.get("hideTitle").getAsBoolean());
        }

        if(data.has("imageUrl")){
            aom.setImageUrl(data.get("imageUrl").getAsString());
        }

        return aom;
    }

    /**
     * An album needs an id: data without one yields null and no other field is read. Fields absent
     * from data keep the AlbumEditorial defaults.
     */
    public AlbumEditorial readAlbum(JsonObject data){
        AlbumEditorial album = null;
        if(data.has("id")){
            album = new AlbumEditorial();
            album.setId(data.get("id").getAsString());

            if(data.has("type")){
                album.setType(data.get("type").getAsString());
            }

            if(data.has("title")){
                album.setTitle(data.get("title").getAsString());
            }

            if(data.has("publishingDate")){
                // On ParseException the trace is printed and publishingDate stays unset, while the
                // remaining fields are still read.
                try {
                    album.setPublishingDate(dateFormat.parse(data.get("publishingDate").getAsString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(data.has("duration")){
                album.setDuration(data.get("duration").getAsLong());
            }

            if(data.has("label")){
                album.setLabel(data.get("label").getAsString());
            }

            if(data.has("mainArtist")){
                album.setMainArtist(data.get("mainArtist").getAsString());
            }

            if(data.has("mainRelease")){
                album.setMainRelease(data.get("mainRelease").getAsBoolean());
            }

            if(data.has("streamableTracks")){
                album.setStreamableTracks(data.get("streamableTracks").getAsInt());
            }

            if(data.has("numberOfTracks")){
                album.setNumberOfTracks(data.get("numberOfTracks").getAsInt());
            }

            if(data.has("genres")){
                JsonArray genres = data.getAsJsonArray("genres");

                if(genres != null){
                    // genres must be a JSON array because getAsJsonArray casts the value; each
                    // element goes through getAsString, so ["Pop","Rock"] becomes a two-entry list
                    // in the same order.
                    ArrayList<String> list = new ArrayList<>();

                    for(int i = 0; i < genres.size(); i++){
                        list.add(genres.get(i).getAsString());
                    }

                    album.setGenres(list);
                }
            }

            if(data.has("licensorName")){
                album.setLicensorName(data.get("licensorName").getAsString());
            }

            if(data.has("streamable")){
                album.setStreamable(data.get("streamable").getAsBoolean());
            }

            if(data.has("partialStreamable")){
                album.setPartialStreamable(data.get("partialStreamable").getAsBoolean());
            }
            if(data.has("bundleOnly")){
                album.setBundleOnly(data.get("bundleOnly").getAsBoolean());
            }

            if(data.has("cover")){
                // The cover value is a parametric URL expanded at every static size; a template
                // with {width}, {height} and {suffix} yields 57x57, 150x150, 300x300 and 600x600
                // png URLs.
                album.setCover(getCoverFromParametricUrl(data.get("cover").getAsString()));
            }

            if(data.has("variousArtists")){
                album.setVariousArtists(data.get("variousArtists").getAsBoolean());
            }

            if(data.has("mainArtistId")){
                album.setMainArtistId(data.get("mainArtistId").getAsInt());
            }

            //auxiliary fields

            if(data.has("subTitle")){
                album.setSubTitle(data.get("subTitle").getAsString());
            }
        }
        return album;
    }

    /**
     * Returns null when editorialItem has no substructure key, because getAsJsonArray then yields
     * null. Children without data are skipped, and each data object is mapped onto Artist by Gson
     * field names. If any step throws, the error is logged and the list built so far is returned,
     * so a failure part-way gives a shorter list rather than null.
     */
    public List<Artist> readArtists(JsonObject editorialItem){
        List<Artist> artistList = null;
        try {
            JsonArray elements = editorialItem.getAsJsonArray("substructure");
            if (elements != null) {
                artistList = new ArrayList<>();
                // One Gson instance serves every element of the loop.
                Gson gson= new GsonBuilder().create();
                for (int i = 0; i < elements.size(); i++) {
                    JsonObject element = elements.get(i).getAsJsonObject();
                    Artist artist = new Artist();
                    if(element.has("data")) {
                        JsonObject data = element.getAsJsonObject("data");
                        artist = gson.fromJson(data,Artist.class);
                        artistList.add(artist);
                    }
                }
            }
        }catch(Exception e){
            CustomLog.e(TAG, "error on artists list deserialization", e);
        }

        return artistList;
    }

    /**
     * A recognized template always selects its reader, even when that reader then returns null,
     * and no fallback is tried. Without a template, the marker keys are tested in a fixed order:
     * video, menuSpecial, AOM, clickUrl, then substructure. An item with both a video marker and a
     * clickUrl therefore becomes a VideoEditorial. data is dereferenced in these fallback
     * branches, so it must not be null when no template is found.
     */
    public EditorialContent readEditorialContent(JsonObject editorialItem, JsonObject data){
        TemplateType templateType = getTemplateType(editorialItem);

        EditorialContent editorialContent = null;

        if(templateType != null) {

              switch (templateType) {
                case playlist:
                case advertisement:
                    // Advertisement items share the playlist layout and come back as
                    // PlaylistEditorial.
                    editorialContent = readPlaylist(data);
                    break;
                case album:
                    editorialContent = readAlbum(data);
                    break;
                case item:
                    editorialContent = readSong(data);
                    break;
                case artist:
                    Gson gson= new GsonBuilder().create();
                    // Gson maps data's JSON fields onto ArtistEditorial by field name, instead of
                    // the key-by-key reading used for the other types.
                    editorialContent = gson.fromJson(data, ArtistEditorial.class);
                    break;
                case genere:
                    // The genre and mood readers also receive the outer item, since the id they
                    // set is read from it.
                    editorialContent = getGenreEditorial(editorialItem, data);
                    break;
                case mood:
                    editorialContent = getMomentiEditorial(editorialItem, data);
                    break;
                default:
                    break;
            }
         }else if (data.has("customProperties") && data.getAsJsonObject("customProperties").has("video")){

            editorialContent = readVideo(data);
        }
        else if (data.has("customProperties") && data.getAsJsonObject("customProperties").has("menuSpecial")){

            editorialContent = readSpecial(data);
        }else if (data.has("customProperties") && data.getAsJsonObject("customProperties").has("AOM")){

            // getAsString accepts a JSON string or boolean here; a boolean true becomes the text
            // "true".
            String aomProperty = data.getAsJsonObject("customProperties").get("AOM").getAsString();
            // Only the exact text "true" produces an AOM; any other value leaves the result null,
            // and the clickUrl and substructure branches are not tried because this branch was
            // already taken.
            if (!TextUtils.isEmpty(aomProperty) && "true".equals(aomProperty)) {
                editorialContent = readAOM(data);
            }
        }else if (data.has("clickUrl")){
            // Reached only when none of the customProperties markers matched, so a plain clickUrl
            // item becomes a link.
            editorialContent = readLink(data);
        }else if(editorialItem.has("substructure")){

            JsonArray elements = editorialItem.getAsJsonArray("substructure");
            // An empty substructure array leaves the result null.
            if (elements.size() > 0) {
                JsonObject child = elements.get(0).getAsJsonObject(); // the first child only is parsed

                TemplateType childType = getTemplateType(child);

                // The child's template is resolved the same way as for top-level items; only an
                // album child that has data produces content, and anything else leaves the result
                // null.
                if (childType != null && childType == TemplateType.album && child.has("data")) {
                    editorialContent = readAlbum(child.getAsJsonObject("data"));
                }
            }

        }
        return editorialContent;
    }

    /**
     * Returns null when editorialItem lacks substructure; otherwise the list omits children
     * without data and children whose content resolves to null. An exception from any child stops
     * the loop, and the list built so far is returned rather than null.
     */
    public List<EditorialContent> readEditorialContents(JsonObject editorialItem){
        List<EditorialContent> editorialList = null;

        try {

            JsonArray elements = editorialItem.getAsJsonArray("substructure");
            if (elements != null) {
                editorialList = new ArrayList<>();

                for (int i = 0; i < elements.size(); i++) {
                    JsonObject element = elements.get(i).getAsJsonObject();

                    if(element.has("data")) {
                        // The element itself is passed with its data because it is the template
                        // source and also holds the id used by the genre and mood readers.
                        EditorialContent editorialContent = readEditorialContent(element, element.getAsJsonObject("data"));

                        if (editorialContent != null) {
                            editorialList.add(editorialContent);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return editorialList;
    }

    /**
     * Unlike the other list readers, every substructure element adds exactly one Genre, even one
     * with no data, which stays empty; without exceptions the list length therefore equals the
     * array length. No template is checked here.
     */
    public List<Genre> readGenres(JsonObject editorialItem){
        List<Genre> genreList = null;

        try {

            JsonArray elements = editorialItem.getAsJsonArray("substructure");
            if (elements != null) {
                genreList = new ArrayList<>();

                for (int i = 0; i < elements.size(); i++) {
                    JsonObject element = elements.get(i).getAsJsonObject();

                    Genre genre = new Genre();

                    if (element.has("data")) {
                        JsonObject data = element.getAsJsonObject("data");
                        if(data.has("customProperties")) {
                            JsonObject customProperties = data.getAsJsonObject("customProperties");

                            if (customProperties.has("path")) {
                                genre.setFullpath(customProperties.get("path").getAsString());
                            }

                            if (customProperties.has("image_url")) {
                                genre.setImageUrl(customProperties.get("image_url").getAsString());
                            }

                            if (customProperties.has("image_url_tablet")) {
                                genre.setImageTabletUrl(customProperties.get("image_url_tablet").getAsString());
                            }

                            if (customProperties.has("icon_url")) {
                                genre.setIcon(customProperties.get("icon_url").getAsString());
                            }
                        }

                        if(data.has("title")){
                            genre.setTitle(data.get("title").getAsString());
                        }
                    }

                    genreList.add(genre);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return genreList;
    }

    /**
     * A playlist needs an id; without it the result is null. Fields absent from data keep
     * PlaylistEditorial's defaults.
     */
    public PlaylistEditorial readPlaylist(JsonObject data){
        PlaylistEditorial playlist = null;

        if(data.has("id")){
            playlist = new PlaylistEditorial();
            playlist.setId(data.get("id").getAsString());

            if(data.has("customProperties")){
                JsonObject customProperties = data.getAsJsonObject("customProperties");

                if(customProperties.has("lastweek")){
                    // lastweek under customProperties is stored as the charts status string.
                    playlist.setChartsStatus(customProperties.get("lastweek").getAsString());
                }
            }

            if(data.has("name")){
                playlist.setName(data.get("name").getAsString());
            }

            if(data.has("numberOfTracks")){
                playlist.setNumberOfTracks(data.get("numberOfTracks").getAsInt());
            }

            if(data.has("numberOfAvailableTracks")){
                playlist.setNumberOfAvailableTracks(data.get("numberOfAvailableTracks").getAsInt());
            }

            if(data.has("coverUrl")){
                playlist.setCoverUrl(data.get("coverUrl").getAsString());
            }

            if(data.has("smallCoverUrl")){
                playlist.setSmallCoverUrl(data.get("smallCoverUrl").getAsString());
            }

            if(data.has("cover")){
                // Unlike in readAlbum, the cover string is stored as received, with no size
                // expansion.
                playlist.setCover(data.get("cover").getAsString());
            }

            if(data.has("public")){
                playlist.setPublic(data.get("public").getAsBoolean());
            }

            if(data.has("editorial")){
                playlist.setEditorial(data.get("editorial").getAsBoolean());
            }

            if(data.has("tags")){
                JsonArray tags = data.getAsJsonArray("tags");

                if(tags != null){

                    for(int i = 0; i < tags.size(); i++){
                        // The match is case-sensitive, and the flag is set at the first tag that
                        // begins with "Commented": for ["Pop","Commented-2"] the loop stops at the
                        // second entry. When no tag matches, setCommented is never called.
                        if(tags.get(i).getAsString().startsWith("Commented")){
                            playlist.setCommented(true);
                            break;
                        }
                    }
                }
            }
        }
        return playlist;
    }

    /**
     * Returns null when substructure is absent; otherwise it collects only children that have
     * data, whose template is playlist or advertisement, and whose data carries an id. A thrown
     * exception ends the walk and returns the partial list.
     */
    public List<PlaylistEditorial> readPlaylists(JsonObject editorialItem){
        List<PlaylistEditorial> playlists = null;

        try {
            if(editorialItem.has("substructure")) {
                JsonArray elements = editorialItem.getAsJsonArray("substructure");
                if (elements != null) {
                    playlists = new ArrayList<>();

                    for (int i = 0; i < elements.size(); i++) {
                        JsonObject element = elements.get(i).getAsJsonObject();
                        if (element.has("data")) {
                            TemplateType templateType = getTemplateType(element);

                            if (templateType != null && (templateType == TemplateType.playlist || templateType == TemplateType.advertisement)) {
                                PlaylistEditorial playlistEditorial = readPlaylist(element.getAsJsonObject("data"));

                                if (playlistEditorial != null) {
                                    playlists.add(playlistEditorial);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return playlists;
    }

    /**
     * A song needs an id; without it the result is null and nothing else is read. The
     * publishingDate, genres and cover rules are the same as in readAlbum.
     */
    public SongEditorial readSong(JsonObject data){
        SongEditorial song = null;

        if(data.has("id")){
            song = new SongEditorial();
            song.setId(data.get("id").getAsString());

            if(data.has("type")){
                song.setType(data.get("type").getAsString());
            }

            if(data.has("title")){
                song.setTitle(data.get("title").getAsString());
            }

            if(data.has("publishingDate") ){
                try {
                    song.setPublishingDate(dateFormat.parse(data.get("publishingDate").getAsString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(data.has("duration")){
                song.setDuration(data.get("duration").getAsLong());
            }

            if(data.has("mainArtist")){
                song.setMainArtist(data.get("mainArtist").getAsString());
            }

            if(data.has("mainArtistId")){
                song.setMainArtistId(data.get("mainArtistId").getAsInt());
            }

            if(data.has("release")){
                // release must be a JSON object; its id is read as an int and its title as a
                // string.
                JsonObject release = data.getAsJsonObject("release");

                if(release.has("id")){
                    song.setReleaseId(release.get("id").getAsInt());
                }

                if(release.has("title")){
                    song.setReleaseTitle(release.get("title").getAsString());
                }
            }

            if(data.has("volumeNumber")){
                song.setVolumeNumber(data.get("volumeNumber").getAsInt());
            }

            if(data.has("trackNumber")){
                song.setTrackNumber(data.get("trackNumber").getAsInt());
            }

            if(data.has("licensorName")){
                song.setLicensorName(data.get("licensorName").getAsString());
            }

            if(data.has("genres")){
                JsonArray genres = data.getAsJsonArray("genres");

                if(genres != null){
                    ArrayList<String> list = new ArrayList<>();

                    for(int i = 0; i < genres.size(); i++){
                        list.add(genres.get(i).getAsString());
                    }

                    song.setGenres(list);
                }
            }

            if(data.has("streamable")){
                song.setStreamable(data.get("streamable").getAsBoolean());
            }

            if(data.has("bundleOnly")){
                song.setBundleOnly(data.get("bundleOnly").getAsBoolean());
            }

            if(data.has("cover")){
                song.setCover(getCoverFromParametricUrl(data.get("cover").getAsString()));
            }

            if(data.has("idBag")){
                JsonElement idBagElement = data.get("idBag");
                // idBag is used only when it is a JSON object holding isrc; a non-object idBag is
                // skipped without error, and only the isrc is copied into the new IdBag.
                if (idBagElement.isJsonObject()) {
                    JsonObject idBagJson = idBagElement.getAsJsonObject();

                    if (idBagJson.has("isrc")) {
                        String isrc = idBagJson.get("isrc").getAsString();

                        IdBag idBag = new IdBag();
                        idBag.setIsrc(isrc);

                        song.setIdBag(idBag);
                    }
                }
            }

            //auxiliary field
            if(data.has("subTitle")){
                song.setSubTitle(data.get("subTitle").getAsString());
            }
        }
        return song;
    }

    /**
     * Collects only children whose template resolves to item and whose data has an id. It returns
     * null when substructure is absent, and a partial list when an exception ends the loop.
     */
    @Deprecated
    public List<SongEditorial> readSongs(JsonObject editorialItem){
        List<SongEditorial> songs = null;

        try {
            if(editorialItem.has("substructure")) {
                JsonArray elements = editorialItem.getAsJsonArray("substructure");
                if (elements != null) {
                    songs = new ArrayList<>();

                    for (int i = 0; i < elements.size(); i++) {
                        JsonObject element = elements.get(i).getAsJsonObject();
                        if (element.has("data")) {
                            JsonObject data = element.getAsJsonObject("data");

                            TemplateType templateType = getTemplateType(element);

                            if (templateType != null && templateType == TemplateType.item) {
                                SongEditorial songEditorial = readSong(data);

                                if (songEditorial != null) {
                                    songs.add(songEditorial);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return songs;
    }

    /**
     * Always returns a new SpecialEditorial; the menuSpecial value, which readEditorialContent
     * uses to pick this type, also serves as the title.
     */
    public SpecialEditorial readSpecial(JsonObject data){
        SpecialEditorial special = new SpecialEditorial();

        if(data.has("customProperties") && data.getAsJsonObject("customProperties").has("menuSpecial")){
            special.setTitle(data.getAsJsonObject("customProperties").get("menuSpecial").getAsString());
        }

        if(data.has("clickUrl")){
            special.setClickUrl(data.get("clickUrl").getAsString());
        }

        if(data.has("hideTitle")){
            special.setHideTitle(data.get("hideTitle").getAsBoolean());
        }

        if(data.has("imageUrl")){
            special.setImageUrl(data.get("imageUrl").getAsString());
        }

        return special;
    }

    /**
     * Always returns a new VideoEditorial, and its title is never left unset because a missing
     * title becomes the empty string. The tablet image and the DASH URL come from
     * customProperties, while the phone image comes from data.
     */
    public VideoEditorial readVideo(JsonObject data){

        VideoEditorial video = new VideoEditorial();

        if(data.has("title")){
            video.setTitle(data.get("title").getAsString());
        }else
            video.setTitle("");

        if(data.has("imageUrl")){
            video.setImageUrl(data.get("imageUrl").getAsString());
        }

        if(data.has("customProperties")) {
            JsonObject customProperties = data.getAsJsonObject("customProperties");

            if (customProperties.has("image_url_tablet")) {
                video.setImageUrl_tablet(customProperties.get("image_url_tablet").getAsString());
            }

            if(customProperties.has("videoDASH")){
                video.setVideoDASH(data.getAsJsonObject("customProperties").get("videoDASH").getAsString());
            }

        }

        return video;
    }

    /**
     * Replaces every {width} and {height} with the size and every {suffix} with the extension, and
     * returns null for a null template. For example, "img/{width}x{height}.{suffix}" with 300 and
     * "png" gives "img/300x300.png"; a URL without placeholders is returned unchanged.
     */
    public static String getUrl(String parametricUrl, int size, String extension){
        if(null == parametricUrl) return null;
        else {
            String s = parametricUrl.replace("{width}", Integer.toString(size));
            s = s.replace("{height}", Integer.toString(size));
            return s.replace("{suffix}", extension);
        }
    }

}
