// Stand-in for the app's servers, which can't be had: the small catalogue every answer is computed from, and its JSON forms.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Catalogue {

    public static final class Artist {
        public final int id;
        public final String name;
        public final String gender;
        public final String genre;
        public final String bio;

        Artist(int id, String name, String gender, String genre, String bio) {
            this.id = id;
            this.name = name;
            this.gender = gender;
            this.genre = genre;
            this.bio = bio;
        }
    }

    public static final class Release {
        public final int id;
        public final String title;
        public final Artist artist;
        public final String date;
        public final String label;
        public final String genre;
        public final boolean various;
        public final List<Song> songs = new ArrayList<>();

        Release(int id, String title, Artist artist, String date, String label, String genre, boolean various) {
            this.id = id;
            this.title = title;
            this.artist = artist;
            this.date = date;
            this.label = label;
            this.genre = genre;
            this.various = various;
        }

        int duration() {
            return songs.stream().mapToInt(s -> s.duration).sum();
        }
    }

    public static final class Song {
        public final int id;
        public final String title;
        public final Release release;
        public final Artist artist;
        public final int duration;
        public final int track;

        Song(int id, String title, Release release, Artist artist, int duration, int track) {
            this.id = id;
            this.title = title;
            this.release = release;
            this.artist = artist;
            this.duration = duration;
            this.track = track;
        }

        String isrc() {
            return "ITX00" + (2400000 + id);
        }
    }

    /** An editorial playlist (fixed rule for its songs) or a user's personal playlist (entries). */
    public static final class Playlist {
        public final String id;
        public String name;
        public final String owner;
        public final boolean editorial;
        public final List<String> tags;
        public final String created;
        public String lastModified;
        public final List<String[]> entries = new ArrayList<>();   // {entryId, songId}
        int nextEntry = 1;

        Playlist(String id, String name, String owner, boolean editorial, List<String> tags, String created) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            this.editorial = editorial;
            this.tags = tags;
            this.created = created;
            this.lastModified = created;
        }

        synchronized String add(Song song) {
            String entryId = id + "-e" + (nextEntry++);
            entries.add(new String[]{entryId, String.valueOf(song.id)});
            return entryId;
        }
    }

    static final String[][] GENRES = {
            {"pop", "Pop"}, {"rock", "Rock"}, {"jazz", "Jazz"},
            {"elettronica", "Elettronica"}, {"classica", "Classica"}, {"hiphop", "Hip Hop"}};

    final String base;
    final Map<Integer, Artist> artists = new LinkedHashMap<>();
    final Map<Integer, Release> releases = new LinkedHashMap<>();
    final Map<Integer, Song> songs = new LinkedHashMap<>();
    final Map<String, Playlist> editorialPlaylists = new LinkedHashMap<>();
    /** Plays reported by clients (history), which move the charts. */
    final Map<Integer, Integer> plays = new ConcurrentHashMap<>();

    Catalogue(String base) {
        this.base = base;
        artist(101, "Luna Bianca", "female", "pop", "Cantautrice romana, esordisce nei club della capitale.");
        artist(102, "I Girasoli", "group", "rock", "Quartetto rock nato in una cantina di Bologna.");
        artist(103, "Marco Vento", "male", "pop", "Voce e chitarra, canta il mare e le città del Nord.");
        artist(104, "Elena Sole", "female", "jazz", "Pianista e cantante jazz, allieva del conservatorio di Napoli.");
        artist(105, "Nebbia", "group", "elettronica", "Duo elettronico milanese di sintetizzatori analogici.");
        artist(106, "Tre Ponti", "group", "rock", "Trio rock veneziano dal suono ruvido.");
        artist(107, "Sara Riva", "female", "hiphop", "Rapper torinese, rime sulla periferia.");
        artist(108, "Orchestra Aurora", "group", "classica", "Orchestra da camera che suona il repertorio barocco.");
        artist(109, "Davide Mare", "male", "jazz", "Sassofonista, suona nei festival estivi della costa.");
        artist(110, "Le Lucciole", "group", "pop", "Coro pop di voci femminili.");
        artist(111, "Gianni Fiume", "male", "hiphop", "Produttore e rapper, campiona vecchi vinili.");
        artist(112, "Aria Nuova", "female", "elettronica", "Produttrice di musica elettronica ambient.");

        release(501, "Notti di Luna", 101, "2023-05-12", "Lunare Dischi", new String[]{"Luna piena", "Strade bagnate", "Ultimo tram"});
        release(502, "Campi Aperti", 102, "2022-09-30", "Cantina Records", new String[]{"Girasole", "Terra rossa", "Temporale"});
        release(503, "Vento del Nord", 103, "2024-01-19", "Bora Music", new String[]{"Tramontana", "Porto vecchio", "Nord"});
        release(504, "Sole d'Inverno", 104, "2021-11-05", "Blu Note Italia", new String[]{"Dicembre", "Caffè lento", "Neve sul mare"});
        release(505, "Grigio Chiaro", 105, "2024-03-08", "Segnale", new String[]{"Foschia", "Radar", "Alba sintetica"});
        release(506, "Tre Strade", 106, "2020-06-26", "Cantina Records", new String[]{"Incrocio", "Asfalto", "Ponte di ferro"});
        release(507, "Rime di Riva", 107, "2023-10-13", "Periferia Sound", new String[]{"Quartiere", "Fermata 12", "Cemento"});
        release(508, "Aurora Boreale", 108, "2019-02-15", "Archi e Fiati", new String[]{"Preludio", "Adagio in sol", "Rondò"});
        release(509, "Mare Calmo", 109, "2022-04-22", "Blu Note Italia", new String[]{"Risacca", "Faro", "Bonaccia"});
        release(510, "Estate Italiana", 110, "2024-06-21", "Lunare Dischi", new String[]{"Lucciole", "Fiume d'estate", "Aria di mare"});
        // The compilation's songs are by three artists.
        int[] compilation = {110, 111, 112};
        Release estate = releases.get(510);
        for (int i = 0; i < 3; i++) {
            Song old = estate.songs.get(i);
            Song s = new Song(old.id, old.title, estate, artists.get(compilation[i]), old.duration, old.track);
            estate.songs.set(i, s);
            songs.put(s.id, s);
        }

        // The Silver tag marks the playlists a Silver subscription reaches (its home page's and its search's).
        editorialPlaylist("ed-top", "Top 10 Italia", "Playlist", "Charts", "Silver");
        editorialPlaylist("ed-novita", "Novità della settimana", "Playlist", "New", "Silver");
        editorialPlaylist("ed-relax", "Relax", "Playlist", "Mood", "Silver");
        editorialPlaylist("ed-energia", "Energia", "Playlist", "Mood", "Silver");
        editorialPlaylist("ed-rime", "Rime italiane", "Playlist", "Genre");
        for (String[] g : GENRES) {
            editorialPlaylist("ed-genre-" + g[0], g[1] + " essenziale", "Playlist", "Genre");
        }
    }

    private void artist(int id, String name, String gender, String genre, String bio) {
        artists.put(id, new Artist(id, name, gender, genre, bio));
    }

    private void release(int id, String title, int artistId, String date, String label, String[] titles) {
        Artist a = artists.get(artistId);
        Release r = new Release(id, title, a, date, label, a.genre, id == 510);
        releases.put(id, r);
        for (int i = 0; i < titles.length; i++) {
            int songId = 1000 + (id - 500 - 1) * 3 + i + 1;
            Song s = new Song(songId, titles[i], r, a, 150 + (songId * 37) % 120, i + 1);
            r.songs.add(s);
            songs.put(songId, s);
        }
    }

    private void editorialPlaylist(String id, String name, String... tags) {
        editorialPlaylists.put(id, new Playlist(id, name, "editor", true, Arrays.asList(tags), "2024-01-01T08:00:00Z"));
    }

    // ------------------------------------------------------------------ rules

    static String genreTitle(String key) {
        for (String[] g : GENRES) if (g[0].equals(key)) return g[1];
        return null;
    }

    int plays(Song s) {
        return plays.getOrDefault(s.id, 0);
    }

    /** Popularity: plays reported by clients first, then a fixed spread from the id. */
    List<Song> songsByPopularity(Predicate<Song> filter) {
        return songs.values().stream().filter(filter)
                .sorted(Comparator.comparingInt((Song s) -> -plays(s)).thenComparingInt(s -> (s.id * 7919) % 101))
                .collect(Collectors.toList());
    }

    List<Release> releasesByDate() {
        return releases.values().stream().sorted(Comparator.comparing((Release r) -> r.date).reversed()).collect(Collectors.toList());
    }

    List<Song> newestSongs(Predicate<Song> filter) {
        return releasesByDate().stream().flatMap(r -> r.songs.stream()).filter(filter).collect(Collectors.toList());
    }

    /** The songs of an editorial playlist follow from its rule over the catalogue. */
    List<Song> editorialSongs(Playlist p) {
        switch (p.id) {
            case "ed-top":
                return songsByPopularity(s -> true).subList(0, 10);
            case "ed-novita":
                return newestSongs(s -> true).subList(0, 9);
            case "ed-relax":
                return songsByPopularity(s -> s.artist.genre.equals("jazz") || s.artist.genre.equals("classica"));
            case "ed-energia":
                return songsByPopularity(s -> s.artist.genre.equals("rock") || s.artist.genre.equals("elettronica"));
            case "ed-rime":
                return songsByPopularity(s -> s.artist.genre.equals("hiphop"));
            default:
                String genre = p.id.substring("ed-genre-".length());
                return songsByPopularity(s -> s.artist.genre.equals(genre));
        }
    }

    List<Artist> similar(Artist a) {
        return artists.values().stream().filter(x -> x != a)
                .sorted(Comparator.comparingInt((Artist x) -> x.genre.equals(a.genre) ? 0 : 1).thenComparingInt(x -> Math.abs(x.id - a.id)))
                .collect(Collectors.toList());
    }

    static boolean matches(String text, String query) {
        if (query == null || query.isEmpty()) return true;
        String q = query.replace("\\*", "").replace("*", "").toLowerCase(Locale.ITALY).trim();
        return q.isEmpty() || text.toLowerCase(Locale.ITALY).contains(q);
    }

    // ------------------------------------------------------------------ JSON (main API)

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    String image(String seed, int size) {
        return base + "/img/" + seed + "/" + size + "x" + size + ".png";
    }

    /** Editorial covers are templates with {width}/{height}/{suffix}. */
    String imageTemplate(String seed) {
        return base + "/img/" + seed + "/{width}x{height}.{suffix}";
    }

    Map<String, Object> cover(String seed) {
        return o("tiny", image(seed, 57), "small", image(seed, 150), "medium", image(seed, 300), "large", image(seed, 600));
    }

    static String isoDate(String day) {
        return day + "T00:00:00Z";
    }

    Map<String, Object> statistics(Song s) {
        int p = plays(s);
        return o("popularity", String.valueOf(Math.min(100, 40 + p * 5 + (s.id * 7919) % 50)),
                "estimatedRecentCount", (double) p, "estimatedTotalCount", (double) (p + 1000 + (s.id * 31) % 5000));
    }

    Map<String, Object> artistRef(Artist a) {
        return o("id", a.id, "name", a.name);
    }

    Map<String, Object> songJson(Song s) {
        return o("id", s.id, "title", s.title, "type", "track", "duration", (long) s.duration,
                "genres", List.of(genreTitle(s.artist.genre)), "streamable", true, "bundleOnly", false, "adfunded", false,
                "trackNumber", s.track, "volumeNumber", 1, "publishingDate", isoDate(s.release.date),
                "created", isoDate(s.release.date), "licensorName", s.release.label,
                "mainArtist", artistRef(s.artist), "release", o("id", s.release.id, "title", s.release.title),
                "cover", cover("release-" + s.release.id), "idBag", o("isrc", s.isrc()), "statistics", statistics(s));
    }

    Map<String, Object> releaseJson(Release r, boolean includeSongs) {
        Map<String, Object> m = o("id", r.id, "title", r.title, "type", "album", "duration", (long) r.duration(),
                "genres", List.of(genreTitle(r.genre)), "label", r.label, "licensorName", r.label,
                "mainArtist", artistRef(r.artist), "mainRelease", true, "numberOfTracks", r.songs.size(),
                "streamableTracks", r.songs.size(), "streamable", true, "partialStreamable", true, "bundleOnly", false,
                "adfunded", false, "variousArtists", r.various, "publishingDate", isoDate(r.date), "created", isoDate(r.date),
                "cover", cover("release-" + r.id), "idBag", o("roviReleaseId", "MR000" + r.id), "natures", List.of("album"));
        if (r.various) {
            m.put("additionalArtists", r.songs.stream().map(s -> s.artist).distinct().map(this::artistRef).collect(Collectors.toList()));
        }
        if (includeSongs) m.put("songs", r.songs.stream().map(this::songJson).collect(Collectors.toList()));
        return m;
    }

    Map<String, Object> artistJson(Artist a) {
        return o("id", a.id, "name", a.name, "type", "artist", "gender", a.gender, "genres", List.of(genreTitle(a.genre)),
                "streamable", true, "cover", cover("artist-" + a.id), "idBag", o("roviArtistId", "MN000" + a.id),
                "urlBag", o("wikipedia", base + "/web/artist/" + a.id));
    }

    List<Song> playlistSongs(Playlist p) {
        if (p.editorial) return editorialSongs(p);
        List<Song> list = new ArrayList<>();
        synchronized (p) {
            for (String[] e : p.entries) list.add(songs.get(Integer.parseInt(e[1])));
        }
        return list;
    }

    Map<String, Object> playlistJson(Playlist p, boolean includeItems) {
        List<Song> list = playlistSongs(p);
        String seed = "playlist-" + p.id;
        Map<String, Object> m = o("id", p.id, "name", p.name, "title", p.name, "ownerType", p.editorial ? "editorial" : "user",
                "owner", p.owner, "editorial", p.editorial, "public", p.editorial, "tags", p.tags, "created", p.created,
                "lastModified", p.lastModified, "coverUrl", image(seed, 600), "smallCoverUrl", image(seed, 150),
                "numberOfTracks", list.size(), "numberOfAvailableTracks", list.size(),
                "commented", p.tags.stream().anyMatch(t -> t.startsWith("Commented")));
        if (includeItems) {
            List<Object> items = new ArrayList<>();
            if (p.editorial) {
                for (Song s : list) items.add(o("song", songJson(s), "entryId", p.id + "-" + s.id));
            } else {
                synchronized (p) {
                    for (String[] e : p.entries) items.add(o("song", songJson(songs.get(Integer.parseInt(e[1]))), "entryId", e[0]));
                }
            }
            m.put("items", items);
        }
        return m;
    }

    // ------------------------------------------------------------------ editorial structures

    private static Map<String, Object> node(String id, String template, Map<String, Object> data, List<?> children) {
        return o("id", id, "template", template, "data", data, "substructure", children);
    }

    private Map<String, Object> songNode(Song s) {
        return node("song-" + s.id, "item", o("id", s.id, "type", "track", "title", s.title,
                "publishingDate", isoDate(s.release.date), "duration", s.duration, "mainArtist", s.artist.name,
                "mainArtistId", s.artist.id, "release", o("id", s.release.id, "title", s.release.title),
                "volumeNumber", 1, "trackNumber", s.track, "licensorName", s.release.label,
                "genres", List.of(genreTitle(s.artist.genre)), "streamable", true, "bundleOnly", false,
                "cover", imageTemplate("release-" + s.release.id), "idBag", o("isrc", s.isrc())), null);
    }

    private Map<String, Object> albumNode(Release r, String subTitle) {
        return node("release-" + r.id, "album", o("id", r.id, "type", "album", "title", r.title,
                "publishingDate", isoDate(r.date), "duration", r.duration(), "label", r.label, "mainArtist", r.artist.name,
                "mainArtistId", r.artist.id, "mainRelease", true, "streamableTracks", r.songs.size(),
                "numberOfTracks", r.songs.size(), "genres", List.of(genreTitle(r.genre)), "licensorName", r.label,
                "streamable", true, "partialStreamable", true, "bundleOnly", false,
                "cover", imageTemplate("release-" + r.id), "variousArtists", r.various, "subTitle", subTitle,
                "imageUrl", image("release-" + r.id, 600)), null);
    }

    private Map<String, Object> playlistNode(Playlist p, String lastWeek) {
        int n = playlistSongs(p).size();
        return node("playlist-" + p.id, "playlist", o("id", p.id, "name", p.name, "numberOfTracks", n,
                "numberOfAvailableTracks", n, "editorial", p.editorial, "public", p.editorial,
                "coverUrl", image("playlist-" + p.id, 600), "smallCoverUrl", image("playlist-" + p.id, 150),
                "tags", p.tags, "imageUrl", image("playlist-" + p.id, 600),
                "customProperties", lastWeek == null ? null : o("lastweek", lastWeek)), null);
    }

    private Map<String, Object> artistNode(Artist a) {
        Map<String, Object> data = artistJson(a);
        data.put("id", String.valueOf(a.id));
        return node("artist-" + a.id, "artist", data, null);
    }

    private Map<String, Object> section(String id, String hpSection, String title, String fullList, Map<String, Object> extra, List<?> children) {
        Map<String, Object> props = o("hp_section", hpSection, "full_list", fullList);
        if (extra != null) props.putAll(extra);
        return node(id, null, o("title", title, "customProperties", props), children);
    }

    private List<Object> playlistNodes(List<Playlist> list) {
        List<Object> nodes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) nodes.add(playlistNode(list.get(i), list.get(i).id.equals("ed-top") ? "=" : null));
        return nodes;
    }

    private List<Playlist> playlists(String... ids) {
        return Arrays.stream(ids).map(editorialPlaylists::get).collect(Collectors.toList());
    }

    private List<Object> genreNodes() {
        List<Object> nodes = new ArrayList<>();
        for (String[] g : GENRES) {
            nodes.add(node("genre-" + g[0], null, o("title", g[1], "customProperties", o("path", "genre-" + g[0],
                    "image_url", image("genre-" + g[0], 300), "image_url_tablet", image("genre-" + g[0], 600),
                    "icon_url", image("genre-icon-" + g[0], 57))), null));
        }
        return nodes;
    }

    private static final Object[][] TODAY = {
            {"morning", "Buongiorno", "Per iniziare la giornata", 6, 12, new String[]{"ed-novita", "ed-energia"}},
            {"afternoon", "Buon pomeriggio", "Per lavorare concentrati", 12, 18, new String[]{"ed-relax", "ed-genre-jazz"}},
            {"evening", "Buonasera", "Per la sera", 18, 24, new String[]{"ed-top", "ed-genre-pop"}},
            {"night", "Buonanotte", "Per le ore piccole", 0, 6, new String[]{"ed-genre-classica", "ed-relax"}}};

    private static final String[][] MOODS = {
            {"relax", "Relax", "ed-relax", "ed-genre-jazz", "ed-genre-classica"},
            {"energia", "Energia", "ed-energia", "ed-genre-rock", "ed-genre-elettronica"},
            {"festa", "Festa", "ed-top", "ed-rime", "ed-genre-pop"}};

    /** The structure at an editorial path, or null when the path is unknown. */
    Map<String, Object> structure(String path) {
        switch (path) {
            case "home":
                return home(false);
            case "home-silver":
                return home(true);
            case "special":
                return special();
            case "radio":
                return radio();
            case "genres":
                return o("substructure", genreNodes());
            case "momenti":
                return momenti();
            case "new-releases": {
                List<Object> nodes = new ArrayList<>();
                for (Release r : releasesByDate()) nodes.add(albumNode(r, r.artist.name));
                for (Song s : newestSongs(s -> true).subList(0, 6)) nodes.add(songNode(s));
                for (Playlist p : editorialPlaylists.values()) if (p.tags.contains("New")) nodes.add(playlistNode(p, null));
                return o("substructure", nodes);
            }
            case "playlists-all":
                return o("substructure", playlistNodes(new ArrayList<>(editorialPlaylists.values())));
            case "playlists-charts":
                return o("substructure", playlistNodes(playlists("ed-top", "ed-novita")));
            case "songs-top":
                return o("substructure", songsByPopularity(s -> true).stream().map(this::songNode).collect(Collectors.toList()));
            case "songs-new":
                return o("substructure", newestSongs(s -> true).stream().map(this::songNode).collect(Collectors.toList()));
            default:
                break;
        }
        if (path.startsWith("today-")) {
            for (Object[] t : TODAY) {
                if (path.equals("today-" + t[0])) {
                    List<Object> elements = new ArrayList<>();
                    elements.add(node(path + "-1", null, o("title", t[2]), playlistNodes(playlists((String[]) t[5]))));
                    return o("data", o("title", t[1], "customProperties", o("sub_title", t[2], "from", t[3], "to", t[4])), "substructure", elements);
                }
            }
        }
        if (path.startsWith("playlists-mood-")) {
            for (String[] m : MOODS) {
                if (path.equals("playlists-mood-" + m[0])) return o("substructure", playlistNodes(playlists(m[2], m[3], m[4])));
            }
        }
        for (String[] g : GENRES) {
            String key = g[0];
            if (path.equals("genre-" + key)) return genreDetail(key, g[1]);
            if (path.equals("songs-genre-" + key)) {
                return o("substructure", songsByPopularity(s -> s.artist.genre.equals(key)).stream().map(this::songNode).collect(Collectors.toList()));
            }
            if (path.equals("playlists-genre-" + key)) return o("substructure", playlistNodes(playlists("ed-genre-" + key)));
            if (path.equals("artists-genre-" + key)) {
                return o("substructure", artists.values().stream().filter(a -> a.genre.equals(key)).map(this::artistNode).collect(Collectors.toList()));
            }
        }
        return null;
    }

    private Map<String, Object> home(boolean silver) {
        List<Object> sections = new ArrayList<>();
        List<Release> newest = releasesByDate();
        if (!silver) {
            List<Object> banners = new ArrayList<>();
            for (Release r : newest.subList(0, 3)) banners.add(albumNode(r, r.artist.name));
            sections.add(section("hp-banner", "feature_contents", "In evidenza", null, null, banners));
            List<Object> news = new ArrayList<>();
            for (Release r : newest.subList(0, 6)) news.add(albumNode(r, r.artist.name));
            sections.add(section("hp-new", "new", "Nuove uscite", "new-releases", null, news));
        }
        sections.add(section("hp-charts", "top-charts", "Classifiche", "playlists-charts", null, playlistNodes(playlists("ed-top", "ed-novita"))));
        sections.add(section("hp-mood", "mood", "Momenti", "momenti", o("mood_name", "Relax", "mood_background", image("mood-relax", 600),
                "mood_background_tablet", image("mood-relax-tablet", 600)), playlistNodes(playlists("ed-relax", "ed-energia"))));
        sections.add(section("hp-playlists", "playlists", "Playlist per te", "playlists-all", null, playlistNodes(new ArrayList<>(editorialPlaylists.values()))));
        if (!silver) {
            sections.add(section("hp-mymusic", "mymusic2", "La mia musica", null, null, null));
            List<Object> todays = new ArrayList<>();
            for (Object[] t : TODAY) {
                todays.add(node("today-" + t[0], null, o("title", t[1], "customProperties", o("from", t[3], "to", t[4],
                        "path", "today-" + t[0], "image_url", image("today-" + t[0], 600), "image_url_tablet", image("today-" + t[0] + "-tablet", 600))), null));
            }
            sections.add(section("hp-today", "cometisentioggi", "Come ti senti oggi", null, null, todays));
        }
        sections.add(section("hp-genres", "genres", "Generi", "genres", null, genreNodes()));
        if (!silver) {
            sections.add(section("hp-reco", "myrecommendation", "Consigliati per te", null, null, null));
            List<Object> rail = new ArrayList<>();
            for (Artist a : artists.values()) if (a.id <= 106) rail.add(artistNode(a));
            sections.add(section("hp-artists", "generic_rail_artists", "Artisti in evidenza", null,
                    o("shape", "circle", "image_url", image("rail-artists", 300), "imageUrl_tablet", image("rail-artists-tablet", 600)), rail));
        }
        return o("id", silver ? "home-silver" : "home", "substructure", sections);
    }

    /** The title of the special section (its structure and the menu entry that opens it). */
    static final String SPECIAL_TITLE = "Speciale Estate";

    private Map<String, Object> special() {
        List<Object> sections = new ArrayList<>();
        Release estate = releases.get(510);
        List<Object> banners = new ArrayList<>();
        banners.add(albumNode(estate, "La compilation dell'estate"));
        sections.add(section("sp-banner", "special_banner", SPECIAL_TITLE, null, null, banners));
        // The special's pager of playlists, with all the editorial playlists behind its "show all".
        sections.add(section("sp-comment", "special_comment", "Le playlist dello speciale", "playlists-all", null,
                playlistNodes(playlists("ed-rime", "ed-energia", "ed-novita"))));
        sections.add(section("sp-playlist", "special_playlist", "Playlist dell'estate", "playlists-mood-festa",
                o("mood_name", "Festa", "mood_background", image("mood-festa", 600)), playlistNodes(playlists("ed-top", "ed-rime", "ed-genre-pop"))));
        sections.add(section("sp-top", "special_top", "Classifica speciale", "playlists-charts", null, playlistNodes(playlists("ed-top"))));
        return o("id", "special", "data", o("title", SPECIAL_TITLE), "substructure", sections);
    }

    private Map<String, Object> radio() {
        List<Object> radios = new ArrayList<>();
        for (String[] g : GENRES) {
            List<Song> seeds = songsByPopularity(s -> s.artist.genre.equals(g[0]));
            radios.add(node("radio-" + g[0], null, o("title", "Radio " + g[1], "imageUrl", image("radio-" + g[0], 300)),
                    List.of(node("radio-" + g[0] + "-seed", "item", o("id", seeds.get(0).id), null))));
        }
        return o("id", "radio", "substructure", radios);
    }

    private Map<String, Object> momenti() {
        List<Object> list = new ArrayList<>();
        for (String[] m : MOODS) {
            list.add(node("mood-" + m[0], null, o("title", m[1], "imageUrl", image("mood-" + m[0], 600), "customProperties",
                    o("cat_icon", image("mood-icon-" + m[0], 57), "full_list", "playlists-mood-" + m[0], "imageUrl_tablet", image("mood-" + m[0] + "-tablet", 600))), null));
        }
        return o("id", "momenti", "substructure", list);
    }

    private Map<String, Object> genreDetail(String key, String title) {
        List<Object> sections = new ArrayList<>();
        sections.add(node("gd-" + key + "-most", null, o("title", "I più ascoltati", "customProperties",
                o("genre_section", "most_listen", "full_list", "songs-genre-" + key, "genre_type", key)), null));
        sections.add(node("gd-" + key + "-artists", null, o("title", "Artisti", "customProperties",
                o("genre_section", "artist", "full_list", "artists-genre-" + key)),
                artists.values().stream().filter(a -> a.genre.equals(key)).map(a -> node("artist-" + a.id, "artist", artistJson(a), null)).collect(Collectors.toList())));
        List<Object> last = new ArrayList<>();
        last.add(node("gd-" + key + "-last-song", null, o("title", "Nuove canzoni", "customProperties",
                o("genre_section", "last_song", "full_list", "songs-genre-" + key)),
                newestSongs(s -> s.artist.genre.equals(key)).stream().map(this::songNode).collect(Collectors.toList())));
        last.add(node("gd-" + key + "-last-playlist", null, o("title", "Nuove playlist", "customProperties",
                o("genre_section", "last_playlist", "full_list", "playlists-genre-" + key)), playlistNodes(playlists("ed-genre-" + key))));
        sections.add(node("gd-" + key + "-last", null, o("title", "Novità", "customProperties", o("genre_section", "last")), last));
        // Read on their own by the playlist-only layout; the full layout skips them (no genre_section).
        sections.add(playlistNode(editorialPlaylists.get("ed-genre-" + key), null));
        return o("id", "genre-" + key, "data", o("title", title), "substructure", sections);
    }

    // ------------------------------------------------------------------ offers

    /** The offers on sale: {id, name, category, max streams, price, offline}. */
    static final Object[][] OFFERS = {
            {11, "Cubo Musica Silver", "SILVER", 0, 4.99, false},
            {12, "Cubo Musica Gold", "GOLD", 60, 7.99, false},
            {13, "Cubo Musica Platinum", "PLATINUM", 0, 9.99, true}};

    /**
     * How each offer can be paid, one offer on sale per way: {payment mode, user profile it needs, id offset}. CR is
     * charged on the mobile line, CC by card or PayPal, FIX on the fixed line.
     */
    static final String[][] PAYMENT_MODES = {{"CR", "MSISDN", "0"}, {"CC", "ALL", "100"}, {"FIX", "ALL", "200"}};

    /** The offer an id on sale names (any of its payment modes). */
    static Object[] offer(int id) {
        for (Object[] o : OFFERS) if ((int) o[0] == id % 100) return o;
        return null;
    }

    static Object[] offerByCategory(String category) {
        for (Object[] o : OFFERS) if (o[2].equals(category)) return o;
        return null;
    }

    static Map<String, Object> offerJson(Object[] offer) {
        return offerJson(offer, PAYMENT_MODES[0]);
    }

    static Map<String, Object> offerJson(Object[] offer, String[] mode) {
        String price = String.format(Locale.ITALY, "%.2f €/mese", (double) offer[4]);
        return o("id", (int) offer[0] + Integer.parseInt(mode[2]), "name", offer[1], "description", offer[1] + ": musica senza limiti, " + price,
                "attributes", List.of(o("key", "offline", "value", String.valueOf(offer[5])), o("key", "period", "value", "P1M"),
                        o("key", "PAYMENT_MODE", "value", mode[0]), o("key", "USER_PROFILE", "value", mode[1]),
                        o("key", "SERVICE_CODE", "value", "CUBO_" + offer[2]), o("key", "SERVICE_TYPE", "value", "SUBSCRIPTION"),
                        o("key", "SERVICE_MODE", "value", mode[0])),
                "contingents", List.of(), "max_streams", offer[3], "streamCategory", offer[2],
                "subscriptionTypePrice", o("amount", offer[4], "currency", "EUR"), "price_label", price,
                "streamCategoryOptions", List.of(offer[2]));
    }
}
