// Stand-in for the app's servers, which can't be had: one HTTP server for the main API, login, autologin, subscription, editorial, configuration, trap, CTA and MIP servers, streams and pages.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import standin.Catalogue.Artist;
import standin.Catalogue.Playlist;
import standin.Catalogue.Release;
import standin.Catalogue.Song;
import standin.State.User;

import static standin.Catalogue.o;

public final class StandInServer {

    /** The first path segment names the server; streams, images and pages live outside them. */
    static final String[] SERVERS = {"api", "login", "autologin", "subscription", "editorial", "configuration", "trap", "cta", "mip"};

    /** The TLS port is the plain port + this (18080: 18443, where config.xml points the autologin server). */
    static final int TLS_OFFSET = 363;

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final Catalogue catalogue;
    private final State state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        s.https.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + " and https://127.0.0.1:" + (port + TLS_OFFSET));
        Thread.currentThread().join();
    }

    private StandInServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        catalogue = new Catalogue("http://127.0.0.1:" + http.getAddress().getPort());
        state = new State(catalogue);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port + TLS_OFFSET), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        } catch (Exception e) {
            http.stop(0);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        https.setExecutor(pool);
        https.createContext("/", this::dispatch);
        apiRoutes();
        streamingRoutes();
        loginRoutes();
        subscriptionRoutes();
        otherServerRoutes();
        pageRoutes();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return catalogue.base;
    }

    public State state() {
        return state;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    // ================================================================== plumbing

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String server;
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String server, String method, String regex, Handler handler) {
            this.server = server;
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    /** A finished answer; thrown to stop a handler early. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            super(null, null, false, false);
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    final class Call {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        Matcher m;

        Call(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String g(int i) {
            return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
        }

        int gi(int i) {
            return Integer.parseInt(m.group(i));
        }

        String q(String k) {
            return query.get(k);
        }

        int qi(String k, int def) {
            try {
                return query.containsKey(k) && !query.get(k).isEmpty() ? (int) Double.parseDouble(query.get(k)) : def;
            } catch (NumberFormatException e) {
                throw error(400, "400 Bad Request", "invalid_request", "Parametro non valido: " + k);
            }
        }

        boolean qb(String k, boolean def) {
            return query.containsKey(k) ? Boolean.parseBoolean(query.get(k)) : def;
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw error(400, "400 Bad Request", "invalid_request", "Corpo JSON non valido");
        }

        String bearer() {
            String a = header("Authorization");
            return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
        }

        /** The signed-in user of the bearer token; otherwise the 401 the app recovers from. */
        User user() {
            User u = state.userByToken(bearer());
            if (u == null) throw error(401, "401 Unauthorized", "invalid_client", "Token non valido o scaduto");
            return u;
        }

        /** Catalogue reads take a user token or a client token. */
        void anyToken() {
            if (state.userByToken(bearer()) == null && !state.isClientToken(bearer())) user();
        }
    }

    private void route(String server, String method, String regex, Handler h) {
        routes.add(new Route(server, method, regex, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String full = ex.getRequestURI().getRawPath();
            String server = "";
            String path = full;
            for (String s : SERVERS) {
                if (full.equals("/" + s) || full.startsWith("/" + s + "/")) {
                    server = s;
                    path = full.substring(s.length() + 1);
                    break;
                }
            }
            Call c = new Call(ex, path);
            Map<String, String> heads = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> heads.put(k, String.join(",", v)));
            state.received.add(new State.Received(ex.getRequestMethod(), full, ex.getRequestURI().getRawQuery(), c.text(), heads));
            reply = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (!r.server.equals(server)) continue;
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                c.m = m;
                Object result = r.handler.handle(c);
                reply = result instanceof Reply ? (Reply) result : json(200, result);
                break;
            }
            if (reply == null) {
                reply = pathKnown ? error(405, "405 Method Not Allowed", "method_not_allowed", ex.getRequestMethod() + " " + full)
                        : error(404, "404 Not Found", "not_found", "Risorsa non trovata: " + full);
            }
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "500 Internal Server Error", "server_error", String.valueOf(e));
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = r.body == null || r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8))
                .header("X-MM-CORRELATION-ID", UUID.randomUUID().toString());
    }

    /** No body and no Content-Type: the app reads it as an OperationResponse with the status code. */
    static Reply empty(int status) {
        return new Reply(status, null, null);
    }

    /** The error body the app parses as MMError {status, error, description}. */
    Reply error(int http, String status, String error, String description) {
        return json(http, o("status", status, "error", error, "description", description));
    }

    static Reply html(int status, String body) {
        return new Reply(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Reply redirect(String location) {
        return new Reply(302, null, null).header("Location", location);
    }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = limit < 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }

    private Song song(int id) {
        Song s = catalogue.songs.get(id);
        if (s == null) throw error(404, "404 Not Found", "not_found", "Brano " + id + " non trovato");
        return s;
    }

    private Artist artist(int id) {
        Artist a = catalogue.artists.get(id);
        if (a == null) throw error(404, "404 Not Found", "not_found", "Artista " + id + " non trovato");
        return a;
    }

    private Release release(int id) {
        Release r = catalogue.releases.get(id);
        if (r == null) throw error(404, "404 Not Found", "not_found", "Album " + id + " non trovato");
        return r;
    }

    /** An editorial playlist, or a personal playlist of the signed-in user. */
    private Playlist playlist(Call c, String id) {
        Playlist p = catalogue.editorialPlaylists.get(id);
        if (p == null) {
            User u = state.userByToken(c.bearer());
            p = u == null ? null : u.playlists.get(id);
        }
        if (p == null) throw error(404, "404 Not Found", "not_found", "Playlist " + id + " non trovata");
        return p;
    }

    private Playlist ownPlaylist(User u, String id) {
        Playlist p = u.playlists.get(id);
        if (p == null) throw error(404, "404 Not Found", "not_found", "Playlist " + id + " non trovata");
        return p;
    }

    private static int intField(JsonObject body, String... names) {
        for (String n : names) {
            if (body.has(n) && body.get(n).isJsonPrimitive()) return body.get(n).getAsInt();
        }
        return -1;
    }

    private static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    // ================================================================== main API

    private List<Song> sortSongs(List<Song> list, String sortBy, String sortOrder) {
        Comparator<Song> cmp;
        if ("publishingDate".equals(sortBy)) {
            cmp = Comparator.comparing((Song s) -> s.release.date);
        } else if ("duration".equals(sortBy)) {
            cmp = Comparator.comparingInt(s -> s.duration);
        } else {
            List<Song> popular = catalogue.songsByPopularity(s -> true);
            cmp = Comparator.comparingInt((Song s) -> -popular.indexOf(s));
        }
        list.sort("asc".equals(sortOrder) ? cmp : cmp.reversed());
        return list;
    }

    private <T> List<Object> favourites(Map<T, String> favs, Call c, String enrichKey, Function<T, Object> full, Function<T, Object> bare) {
        List<Map.Entry<T, String>> entries;
        synchronized (favs) {
            entries = new ArrayList<>(favs.entrySet());
        }
        if (!"asc".equals(c.q("sortOrder"))) java.util.Collections.reverse(entries);
        boolean enrich = c.qb(enrichKey, true);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<T, String> e : page(entries, c.qi("offset", 0), c.qi("limit", -1))) {
            out.add(enrich ? full.apply(e.getKey()) : bare.apply(e.getKey()));
        }
        return out;
    }

    private void apiRoutes() {
        route("api", "GET", "/v2/api/artist/(\\d+)", c -> {
            c.anyToken();
            return catalogue.artistJson(artist(c.gi(1)));
        });
        route("api", "GET", "/v2/api/artist/(\\d+)/song", c -> {
            c.anyToken();
            Artist a = artist(c.gi(1));
            List<Song> list = catalogue.songs.values().stream().filter(s -> s.artist == a).collect(Collectors.toList());
            return page(sortSongs(list, c.q("sortBy"), c.q("sortOrder")), c.qi("offset", 0), c.qi("limit", -1))
                    .stream().map(catalogue::songJson).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/artist/(\\d+)/release", c -> {
            c.anyToken();
            Artist a = artist(c.gi(1));
            List<Release> list = catalogue.releasesByDate().stream()
                    .filter(r -> r.artist == a || r.songs.stream().anyMatch(s -> s.artist == a)).collect(Collectors.toList());
            if ("asc".equals(c.q("sortOrder"))) java.util.Collections.reverse(list);
            boolean songs = c.qb("includeSongs", false);
            return page(list, c.qi("offset", 0), c.qi("limit", -1)).stream().map(r -> catalogue.releaseJson(r, songs)).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/artist/(\\d+)/similar", c -> {
            c.anyToken();
            return page(catalogue.similar(artist(c.gi(1))), c.qi("offset", 0), c.qi("limit", -1)).stream().map(catalogue::artistJson).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/song/(\\d+)", c -> {
            c.anyToken();
            return catalogue.songJson(song(c.gi(1)));
        });
        route("api", "GET", "/v2/api/release/(\\d+)", c -> {
            c.anyToken();
            return catalogue.releaseJson(release(c.gi(1)), c.qb("includeSongs", true));
        });
        // The app reads the items of every playlist it opens, and asks with includeTracks = whether the playlist is
        // personal: the items come either way.
        route("api", "GET", "/v2/api/playlist/([^/]+)", c -> {
            c.anyToken();
            return catalogue.playlistJson(playlist(c, c.g(1)), true);
        });
        route("api", "GET", "/v2/api/playlist/([^/]+)/sorted", c -> {
            c.anyToken();
            Map<String, Object> json = catalogue.playlistJson(playlist(c, c.g(1)), true);
            Object items = json.get("items");
            if (items instanceof List) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) items;
                list.sort(Comparator.comparing(i -> String.valueOf(((Map<?, ?>) i.get("song")).get("title"))));
            }
            return json;
        });

        // ---- search
        route("api", "GET", "/v2/api/sayt/grouped", c -> {
            c.anyToken();
            String q = c.q("query");
            int limit = c.qi("limit", 5);
            List<Object> groups = new ArrayList<>();
            if (c.qb("includeArtists", true)) {
                List<Artist> a = catalogue.artists.values().stream().filter(x -> Catalogue.matches(x.name, q)).collect(Collectors.toList());
                groups.add(o("groupName", "Artist", "groupCount", a.size(), "artists", page(a, 0, limit).stream().map(catalogue::artistJson).collect(Collectors.toList())));
            }
            List<Release> r = catalogue.releases.values().stream().filter(x -> Catalogue.matches(x.title, q)).collect(Collectors.toList());
            groups.add(o("groupName", "Album", "groupCount", r.size(), "releases", page(r, 0, limit).stream().map(x -> catalogue.releaseJson(x, false)).collect(Collectors.toList())));
            List<Song> s = catalogue.songs.values().stream().filter(x -> Catalogue.matches(x.title, q)).collect(Collectors.toList());
            groups.add(o("groupName", "Track", "groupCount", s.size(), "songs", page(s, 0, limit).stream().map(catalogue::songJson).collect(Collectors.toList())));
            return groups;
        });
        route("api", "GET", "/v2/api/search/artist", c -> {
            c.anyToken();
            return page(catalogue.artists.values().stream().filter(a -> Catalogue.matches(a.name, c.q("query"))).collect(Collectors.toList()),
                    c.qi("offset", 0), c.qi("limit", 10)).stream().map(catalogue::artistJson).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/search/release", c -> {
            c.anyToken();
            String q = c.q("query");
            return page(catalogue.releases.values().stream().filter(r -> Catalogue.matches(r.title, q) || Catalogue.matches(r.artist.name, q))
                    .collect(Collectors.toList()), c.qi("offset", 0), c.qi("limit", 10)).stream().map(r -> catalogue.releaseJson(r, false)).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/search/song", c -> {
            c.anyToken();
            String q = c.q("query");
            int articleId = c.qi("articleId", -1);
            List<Song> list = catalogue.songs.values().stream()
                    .filter(s -> q == null || Catalogue.matches(s.title, q) || Catalogue.matches(s.artist.name, q) || Catalogue.matches(s.release.title, q))
                    .filter(s -> articleId < 0 || s.id == articleId)
                    .filter(s -> Catalogue.matches(s.title, c.q("title")))
                    .filter(s -> Catalogue.matches(s.release.title, c.q("albumTitle")))
                    .filter(s -> Catalogue.matches(s.artist.name, c.q("artist")))
                    .filter(s -> Catalogue.matches(Catalogue.genreTitle(s.artist.genre), c.q("genre")))
                    .filter(s -> Catalogue.matches(s.release.label, c.q("licensor")))
                    .filter(s -> Catalogue.matches(s.isrc(), c.q("irsc")))
                    .filter(s -> !(c.qb("excludeCompilations", false) && s.release.various))
                    .collect(Collectors.toList());
            return page(list, c.qi("offset", 0), c.qi("limit", 10)).stream().map(catalogue::songJson).collect(Collectors.toList());
        });
        route("api", "GET", "/v2/api/playlist", c -> {
            c.anyToken();
            Set<String> tags = new LinkedHashSet<>();
            if (c.q("filterByTags") != null && !c.q("filterByTags").isEmpty()) {
                for (String t : c.q("filterByTags").split(",")) tags.add(t.trim());
            }
            List<Playlist> list = catalogue.editorialPlaylists.values().stream()
                    .filter(p -> tags.isEmpty() || p.tags.stream().anyMatch(tags::contains))
                    .filter(p -> Catalogue.matches(p.name, c.q("filterByName")))
                    .filter(p -> c.q("filterBySongName") == null || catalogue.playlistSongs(p).stream().anyMatch(s -> Catalogue.matches(s.title, c.q("filterBySongName"))))
                    .filter(p -> c.q("filterByArtist") == null || catalogue.playlistSongs(p).stream().anyMatch(s -> Catalogue.matches(s.artist.name, c.q("filterByArtist"))))
                    .collect(Collectors.toList());
            return page(list, c.qi("offset", 0), c.qi("limit", 10)).stream().map(p -> catalogue.playlistJson(p, false)).collect(Collectors.toList());
        });

        // ---- favourites
        route("api", "GET", "/v2/api/myFavourites/song", c -> favourites(c.user().favouriteSongs, c, "enrichSongs",
                id -> catalogue.songJson(song(id)), id -> o("id", id)));
        route("api", "GET", "/v2/api/myFavourites/artist", c -> favourites(c.user().favouriteArtists, c, "enrichArtists",
                id -> catalogue.artistJson(artist(id)), id -> o("id", id)));
        route("api", "GET", "/v2/api/myFavourites/release", c -> favourites(c.user().favouriteReleases, c, "enrichReleases",
                id -> catalogue.releaseJson(release(id), false), id -> o("id", id)));
        route("api", "GET", "/v2/api/myFavourites/playlist", c -> {
            User u = c.user();
            return favourites(u.favouritePlaylists, c, "enrichPlaylists", id -> {
                Map<String, Object> json = catalogue.playlistJson(playlist(c, id), false);
                json.put("createdFavouriteEntry", u.favouritePlaylists.get(id));
                return json;
            }, id -> o("id", id));
        });
        route("api", "POST", "/v2/api/myFavourites/(song|artist|release|playlist)", c -> {
            User u = c.user();
            JsonObject body = c.json();
            String kind = c.g(1);
            if (kind.equals("playlist")) {
                String id = str(body, "id");
                playlist(c, String.valueOf(id));
                u.favouritePlaylists.putIfAbsent(id, State.now());
            } else {
                int id = intField(body, "id");
                Map<Integer, String> favs = kind.equals("song") ? u.favouriteSongs : kind.equals("artist") ? u.favouriteArtists : u.favouriteReleases;
                if (kind.equals("song")) song(id);
                else if (kind.equals("artist")) artist(id);
                else release(id);
                favs.putIfAbsent(id, State.now());
            }
            return empty(201);
        });
        route("api", "DELETE", "/v2/api/myFavourites/(song|artist|release|playlist)/([^/]+)", c -> {
            User u = c.user();
            String kind = c.g(1);
            String id = c.g(2);
            Object removed;
            if (kind.equals("playlist")) {
                removed = u.favouritePlaylists.remove(id);
            } else {
                Map<Integer, String> favs = kind.equals("song") ? u.favouriteSongs : kind.equals("artist") ? u.favouriteArtists : u.favouriteReleases;
                removed = id.matches("\\d+") ? favs.remove(Integer.parseInt(id)) : null;
            }
            if (removed == null) throw error(404, "404 Not Found", "not_found", "Non presente tra i preferiti: " + id);
            return empty(204);
        });

        // ---- history
        route("api", "GET", "/v2/api/myHistory", c -> {
            User u = c.user();
            List<String[]> list = new ArrayList<>(u.history);
            if (!"asc".equals(c.q("sortOrder"))) java.util.Collections.reverse(list);
            boolean enrich = c.qb("enrichSongs", true);
            List<Object> out = new ArrayList<>();
            for (String[] e : page(list, c.qi("offset", 0), c.qi("limit", -1))) {
                Song s = song(Integer.parseInt(e[0]));
                out.add(o("id", s.id, "title", s.title, "artist", s.artist.name, "addedDate", e[1], "song", enrich ? catalogue.songJson(s) : o("id", s.id)));
            }
            return out;
        });
        route("api", "POST", "/v2/api/myHistory", c -> {
            User u = c.user();
            String[] e = state.addHistory(u, song(intField(c.json(), "trackId", "id")));
            return json(201, List.of(o("id", Integer.parseInt(e[0]), "addedDate", e[1])));
        });
        route("api", "DELETE", "/v2/api/myHistory", c -> {
            c.user().history.clear();
            return empty(204);
        });

        // ---- personal playlists
        route("api", "GET", "/v2/api/myPlaylist", c -> {
            List<Playlist> list;
            User u = c.user();
            synchronized (u.playlists) {
                list = new ArrayList<>(u.playlists.values());
            }
            return page(list, c.qi("offset", 0), c.qi("limit", -1)).stream().map(p -> catalogue.playlistJson(p, true)).collect(Collectors.toList());
        });
        route("api", "POST", "/v2/api/myPlaylist", c -> {
            User u = c.user();
            String name = str(c.json(), "name");
            if (name == null || name.trim().isEmpty()) throw error(400, "400 Bad Request", "invalid_request", "Nome della playlist mancante");
            return json(201, o("id", state.newPlaylist(u, name.trim()).id));
        });
        route("api", "POST", "/v2/api/myPlaylist/([^/]+)/(entry|entries)", c -> {
            Playlist p = ownPlaylist(c.user(), c.g(1));
            JsonObject body = c.json();
            List<Song> add = new ArrayList<>();
            if (body.has("articleIds") && body.get("articleIds").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("articleIds")) add.add(song(e.getAsInt()));
            } else {
                add.add(song(intField(body, "articleId", "id")));
            }
            List<String> entries = new ArrayList<>();
            for (Song s : add) entries.add(p.add(s));
            p.lastModified = State.now();
            return json(201, entries);
        });
        route("api", "DELETE", "/v2/api/myPlaylist/([^/]+)", c -> {
            User u = c.user();
            ownPlaylist(u, c.g(1));
            u.playlists.remove(c.g(1));
            u.favouritePlaylists.remove(c.g(1));
            return empty(204);
        });
        route("api", "DELETE", "/v2/api/myPlaylist/([^/]+)/entry/([^/]+)", c -> {
            Playlist p = ownPlaylist(c.user(), c.g(1));
            boolean removed;
            synchronized (p) {
                removed = p.entries.removeIf(e -> e[0].equals(c.g(2)));
            }
            if (!removed) throw error(404, "404 Not Found", "not_found", "Voce " + c.g(2) + " non trovata");
            p.lastModified = State.now();
            return empty(204);
        });
        route("api", "PUT", "/v2/api/myPlaylist/([^/]+)", c -> {
            Playlist p = ownPlaylist(c.user(), c.g(1));
            JsonObject body = c.json();
            if (str(body, "name") != null) p.name = str(body, "name");
            if (body.has("items") && body.get("items").isJsonArray()) {
                synchronized (p) {
                    Map<String, String[]> byId = new LinkedHashMap<>();
                    for (String[] e : p.entries) byId.put(e[0], e);
                    List<String[]> kept = new ArrayList<>();
                    for (JsonElement e : body.getAsJsonArray("items")) {
                        String[] entry = byId.get(e.getAsString());
                        if (entry == null) throw error(400, "400 Bad Request", "invalid_request", "Voce sconosciuta: " + e.getAsString());
                        kept.add(entry);
                    }
                    p.entries.clear();
                    p.entries.addAll(kept);
                }
            }
            p.lastModified = State.now();
            return empty(204);
        });

        // ---- radio
        route("api", "POST", "/v2/api/radio", c -> {
            c.anyToken();
            JsonObject body = c.json();
            String type = str(body, "seedType");
            List<Integer> seeds = new ArrayList<>();
            if (body.has("seedIds")) for (JsonElement e : body.getAsJsonArray("seedIds")) seeds.add(e.getAsInt());
            if (seeds.isEmpty()) throw error(400, "400 Bad Request", "invalid_request", "Nessun seme per la radio");
            Set<String> genres = new LinkedHashSet<>();
            Set<Integer> exclude = new LinkedHashSet<>();
            for (int id : seeds) {
                if ("artist".equals(type)) {
                    genres.add(artist(id).genre);
                } else if ("release".equals(type)) {
                    Release r = release(id);
                    r.songs.forEach(s -> genres.add(s.artist.genre));
                } else {
                    Song s = song(id);
                    genres.add(s.artist.genre);
                    exclude.add(s.id);
                }
            }
            List<Song> list = new ArrayList<>(catalogue.songsByPopularity(s -> genres.contains(s.artist.genre) && !exclude.contains(s.id)));
            list.addAll(catalogue.songsByPopularity(s -> !genres.contains(s.artist.genre)));
            int chunk = intField(body, "chunkSize");
            String radioId = type + "-" + seeds.stream().map(String::valueOf).collect(Collectors.joining("-"));
            return o("radioId", radioId, "items", page(list, 0, chunk > 0 ? chunk : 10).stream().map(catalogue::songJson).collect(Collectors.toList()));
        });
    }

    // ================================================================== streaming

    private void streamingRoutes() {
        route("api", "POST", "/v2/api/streaming/preview/binary", c -> {
            c.anyToken();
            Song s = song(intField(c.json(), "id"));
            String ticket = state.newTicket(state.userByToken(c.bearer()), s.id, "preview");
            return o("url", catalogue.base + "/stream/preview/" + s.id + ".wav?t=" + ticket, "ticket", ticket);
        });
        route("api", "POST", "/v2/api/streaming/fulllength/binary", c -> {
            User u = state.fullLengthTokens.get(c.bearer());
            if (u == null) u = c.user();
            Song s = song(intField(c.json(), "id"));
            if (!state.canStreamFull(u)) {
                throw error(403, "403 Forbidden", "no_active_subscription", "Nessun abbonamento attivo: solo anteprime");
            }
            String ticket = state.newTicket(u, s.id, "full");
            return o("url", catalogue.base + "/stream/full/" + s.id + ".wav?t=" + ticket, "ticket", ticket);
        });
        route("api", "POST", "/v2/api/streaming/fulllength/offlinebinary", c -> {
            User u = c.user();
            Song s = song(intField(c.json(), "id"));
            if (!state.canGoOffline(u)) {
                throw error(403, "403 Forbidden", "offline_not_allowed", "Ascolto offline solo con un abbonamento Platinum attivo");
            }
            String ticket = state.newTicket(u, s.id, "offline");
            return o("url", catalogue.base + "/stream/offline/" + s.id + "?t=" + ticket, "ticket", ticket);
        });
        route("api", "POST", "/v2/api/streaming/report/([^/]+)", c -> {
            if (state.userByToken(c.bearer()) == null && !state.fullLengthTokens.containsKey(c.bearer())) c.user();
            Object[] t = state.tickets.get(c.g(1));
            if (t == null) throw error(404, "404 Not Found", "not_found", "Ticket sconosciuto");
            JsonObject body = c.json();
            String id = "rep-" + (state.reports.size() + 1);
            Map<String, Object> report = o("id", id, "ticket", c.g(1), "songId", t[1], "kind", t[2]);
            for (String k : body.keySet()) report.put(k, body.get(k).isJsonPrimitive() ? body.get(k).getAsString() : body.get(k).toString());
            state.reports.add(report);
            return json(201, o("id", id));
        });

        route("", "GET", "/stream/(preview|full)/(\\d+)\\.wav", c -> {
            Object[] t = state.tickets.get(c.q("t"));
            if (t == null || (int) t[1] != c.gi(2) || !c.g(1).equals(t[2])) {
                throw error(403, "403 Forbidden", "invalid_ticket", "Ticket non valido per questo brano");
            }
            byte[] wav = Media.wav(c.gi(2), c.g(1).equals("preview") ? 2.0 : 5.0);
            return ranged(c, wav, "audio/wav");
        });
        route("", "GET", "/stream/offline/(\\d+)", c -> {
            Object[] t = state.tickets.get(c.q("t"));
            if (t == null || (int) t[1] != c.gi(1) || !"offline".equals(t[2])) {
                throw error(403, "403 Forbidden", "invalid_ticket", "Ticket non valido per questo brano");
            }
            String key = c.header("X-PublicKey");
            if (key == null || key.isEmpty()) throw error(400, "400 Bad Request", "missing_key", "Manca X-PublicKey");
            byte[][] enc;
            try {
                enc = Media.encryptForClient(key, Media.wav(c.gi(1), 5.0));
            } catch (Exception e) {
                throw error(400, "400 Bad Request", "invalid_key", "X-PublicKey non valida");
            }
            return new Reply(200, "application/octet-stream", enc[1])
                    .header("X-PublicKey", Base64.getEncoder().encodeToString(enc[0]))
                    .header("X-EstimatedContentLength", String.valueOf(enc[1].length));
        });
        route("", "GET", "/img/([A-Za-z0-9_-]+)/(\\d+)x(\\d+)\\.[a-z]+", c ->
                new Reply(200, "image/png", Media.png(c.g(1), Math.max(8, Math.min(600, c.gi(2))))));
    }

    /** Whole file, or the part a Range header asks for. */
    private static Reply ranged(Call c, byte[] data, String type) {
        String range = c.header("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return new Reply(200, type, data).header("Accept-Ranges", "bytes");
        }
        String spec = range.substring(6).split(",")[0].trim();
        int dash = spec.indexOf('-');
        long start;
        long end;
        if (dash == 0) {
            long n = Long.parseLong(spec.substring(1));
            start = Math.max(0, data.length - n);
            end = data.length - 1;
        } else {
            start = Long.parseLong(spec.substring(0, dash));
            end = dash == spec.length() - 1 ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(spec.substring(dash + 1)));
        }
        if (start >= data.length || start > end) {
            return new Reply(416, null, null).header("Content-Range", "bytes */" + data.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1);
        return new Reply(206, type, part).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
    }

    // ================================================================== login, autologin, CTA

    private Map<String, Object> tokenJson(String access, String refresh, long expiresIn) {
        return o("accessToken", access, "tokenType", "bearer", "expiresIn", expiresIn, "refreshToken", refresh);
    }

    /** The gateway keys the stand-in gave the app (its settings carry them). */
    static final String GATEWAY_KEY = "local-gateway-key";
    static final String EDITORIAL_GATEWAY_KEY = "local-editorial-gateway-key";

    private void gatewayKey(Call c, String expected) {
        if (!expected.equals(c.header("X-MM-GATEWAY-KEY"))) {
            throw error(403, "403 Forbidden", "invalid_gateway_key", "Chiave del gateway non valida");
        }
    }

    private void loginRoutes() {
        route("login", "POST", "/v0/api/gateway/token/client", c -> {
            gatewayKey(c, GATEWAY_KEY);
            return tokenJson(state.newClientToken(), null, State.TOKEN_SECONDS);
        });
        route("login", "POST", "/v0/api/gateway/token/external", c -> {
            gatewayKey(c, GATEWAY_KEY);
            User u = state.userByLine(c.q("msisdn"));
            if (u == null) throw error(404, "404 Not Found", "line_not_found", "Linea non riconosciuta");
            String[] t = state.newUserTokens(u);
            return tokenJson(t[0], t[1], state.userTokenSeconds);
        });
        route("login", "POST", "/v2/rest/authentication/refresh", c -> {
            gatewayKey(c, GATEWAY_KEY);
            if (!state.isClientToken(c.bearer())) throw error(401, "401 Unauthorized", "invalid_client", "Token client non valido");
            User u = state.refreshTokens.remove(String.valueOf(str(c.json(), "refreshToken")));
            if (u == null) throw error(400, "400 Bad Request", "invalid_grant", "Refresh token non valido");
            String[] t = state.newUserTokens(u);
            return tokenJson(t[0], t[1], state.userTokenSeconds);
        });

        route("autologin", "GET", "/v1/api/aom/device_token(?:/([^/]+))?", c -> {
            User u = state.userByLine(c.q("msidn"));
            if (u == null) throw error(404, "404 Not Found", "line_not_found", "Linea non riconosciuta");
            return o("accessToken", state.newFullLengthToken(u), "tokenType", "bearer", "expiresIn", State.TOKEN_SECONDS);
        });
        route("autologin", "GET", "/v1/api/aom/autologin", c -> {
            if (!state.isClientToken(c.bearer())) c.user();
            // The line is recognised only from a mobile network, which the stand-in has none of.
            throw error(403, "403 Forbidden", "line_not_recognised", "Accesso automatico possibile solo da rete mobile");
        });

        route("cta", "POST", "/v1/api/user/cta", this::cta);
    }

    private static Map<String, Object> ctaError(String title, String type, String description, boolean blocking) {
        return o("title", title, "type", type, "description", description, "blocking", blocking);
    }

    private Map<String, Object> userDetail(User u, String accountType, String accountDetails, boolean withTokens) {
        Map<String, Object> m = o("updateTime", u.updateTime, "username", u.username, "nickname", u.nickname,
                "defaultLine", u.defaultLine(), "defaultPaymentLine", u.defaultLine(), "termsCondsPrivacy", conditions(u),
                "accountDetails", accountDetails, "avatar", o("url", catalogue.image("avatar-" + u.userId, 150)),
                "user_id", u.userId, "paymentList", List.of(), "mobileList", List.of(u.defaultLine()), "cli", u.fixedLine,
                "paymentInvoiceAlias", List.of(), "accountType", accountType, "nextstep", "");
        if (withTokens) {
            String[] t = state.newUserTokens(u);
            m.put("mm_token", t[0]);
            m.put("mm_expires_in", state.userTokenSeconds);
            m.put("mm_refresh_token", t[1]);
        }
        return m;
    }

    private List<Object> conditions(User u) {
        Object[][] list = {
                {"TIM_MUSIC_C1", "Termini e condizioni", "Accetto i termini e le condizioni del servizio.", true},
                {"TIM_MUSIC_C2", "Contenuti suggeriti", "Acconsento a ricevere contenuti suggeriti in base ai miei ascolti.", false},
                {"TIM_MUSIC_P1", "Promozioni", "Acconsento a ricevere comunicazioni promozionali.", false}};
        List<Object> out = new ArrayList<>();
        for (Object[] c : list) {
            out.add(o("id", c[0], "label", c[1], "text", c[2], "mandatory", c[3], "accepted", u.conditions.getOrDefault((String) c[0], (Boolean) c[3])));
        }
        return out;
    }

    /** Registers the device on the user's line unless the line already has MAX_DEVICES. */
    private Map<String, Object> addDevice(User u, String deviceId, String name) {
        synchronized (u.devices) {
            if (u.devices.containsKey(deviceId)) return o("status", "200", "description", "Dispositivo già registrato");
            if (u.devices.size() >= State.MAX_DEVICES) {
                return o("status", "403", "error", "MAX_DEVICES_LIMIT", "description", "Raggiunto il numero massimo di dispositivi (" + State.MAX_DEVICES + ")");
            }
            u.devices.put(deviceId, new State.Device(deviceId, name == null ? "Dispositivo" : name));
            return o("status", "200", "description", "Dispositivo registrato");
        }
    }

    private Object cta(Call c) {
        JsonObject req;
        try {
            String encoded = str(c.json(), "cta");
            req = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw error(400, "400 Bad Request", "invalid_request", "Richiesta CTA non valida");
        }
        String mode = String.valueOf(str(req, "mode"));
        String deviceId = str(req, "device_id") != null ? str(req, "device_id") : c.header("X-Device-Id");
        List<Object> subCalls = new ArrayList<>();
        User u;
        String accountType;
        switch (mode) {
            case "login": {
                u = state.checkPassword(str(req, "username"), str(req, "password"));
                if (!state.checkCaptcha(str(req, "captcha"), str(req, "hash"))) {
                    Map<String, Object> err = ctaError("Verifica non superata", "CAPTCHA_NOT_VALID", "Ripeti la verifica di sicurezza e riprova.", true);
                    subCalls.add(o("name", "loginStrong", "error", err));
                    return o("status", 200, "error", err, "subCalls", subCalls);
                }
                if (u == null) {
                    Map<String, Object> err = ctaError("Credenziali errate", "WRONG_CREDENTIALS", "Username o password non corretti.", true);
                    subCalls.add(o("name", "loginStrong", "error", err));
                    return o("status", 200, "error", err, "subCalls", subCalls);
                }
                accountType = "ACCOUNT_STRONG";
                subCalls.add(o("name", "loginStrong", "response", o("accountType", accountType, "nextStep", "",
                        "teRelatedAccount", "true", "token", state.jwt(u, accountType), "user_id", u.userId, "username", u.username)));
                break;
            }
            case "autologin": {
                // The line is known from a device already registered on it.
                u = state.userByDevice(deviceId);
                if (u == null) {
                    Map<String, Object> err = ctaError("Linea non riconosciuta", "AUTOLOGIN_KO", "Accedi con username e password.", true);
                    subCalls.add(o("name", "autologin", "error", err));
                    return o("status", 200, "error", err, "subCalls", subCalls);
                }
                accountType = "ACCOUNT_LIGHT";
                subCalls.add(o("name", "autologin", "response", o("address", u.line, "status_cli", "ACTIVE", "nextStep", "")));
                subCalls.add(o("name", "loginLight", "response", o("accountType", accountType, "nextStep", "",
                        "token", state.jwt(u, accountType), "user_id", u.userId, "username", u.username)));
                break;
            }
            case "JWT": {
                JsonObject claims = state.jwtClaims(str(req, "token"));
                u = claims == null ? null : state.user(claims.get("sub").getAsString());
                if (u == null) {
                    Map<String, Object> err = ctaError("Sessione scaduta", "JWT_NOT_VALID", "La sessione è scaduta: accedi di nuovo.", true);
                    subCalls.add(o("name", "refreshToken", "error", err));
                    return o("status", 200, "error", err, "subCalls", subCalls);
                }
                accountType = claims.get("acc").getAsString();
                subCalls.add(o("name", "refreshToken", "response", o("token", state.jwt(u, accountType), "validity", (int) State.JWT_SECONDS)));
                break;
            }
            default:
                throw error(400, "400 Bad Request", "invalid_request", "Modo CTA sconosciuto: " + mode);
        }
        if (deviceId != null) {
            Map<String, Object> device = addDevice(u, deviceId, str(req, "device_name"));
            Map<String, Object> call = o("name", "addDevice", "response", device);
            if (device.get("error") != null) {
                call.put("error", ctaError("MAX DEVICES LIMIT", "MAX_DEVICES_LIMIT", (String) device.get("description"), false));
            }
            subCalls.add(call);
        }
        boolean force = req.has("forceGetDetails") && req.get("forceGetDetails").getAsBoolean();
        String lastUpdate = str(req, "lastUpdate");
        boolean unchanged = !force && lastUpdate != null && lastUpdate.matches("\\d+") && Long.parseLong(lastUpdate) >= u.updateTime;
        subCalls.add(o("name", "getUserDetail", "response", userDetail(u, accountType, unchanged ? "NO UPDATES" : "UPDATED", true)));
        if (req.has("aom") && req.get("aom").getAsBoolean()) {
            subCalls.add(o("name", "getAOMToken", "response", o("accessToken", state.newFullLengthToken(u))));
        }
        subCalls.add(o("name", "getSubscription", "response", state.subscriptions(u)));
        return o("status", 200, "subCalls", subCalls);
    }

    // ================================================================== subscription server

    private User timEntUser(Call c) {
        User u = state.verifyJwt(c.header("X-Authorization"));
        if (u == null) u = state.userByToken(c.bearer());
        if (u == null) throw error(401, "401 Unauthorized", "invalid_client", "Utente non riconosciuto");
        return u;
    }

    private User lineOwner(String address) {
        User u = state.userByLine(address);
        if (u == null) throw error(404, "404", "user_not_found", "Nessun utente sulla linea " + address);
        return u;
    }

    private void subscriptionRoutes() {
        // ---- multidevice (no Authorization: the line is the key)
        route("subscription", "GET", "/v1/api/multidevice/device/([^/]+)", c -> {
            User u = lineOwner(c.g(1));
            List<Object> list = new ArrayList<>();
            synchronized (u.devices) {
                for (State.Device d : u.devices.values()) {
                    int lock = d.id.equals(u.lockDevice) && u.lockUntil > System.currentTimeMillis()
                            ? (int) ((u.lockUntil - System.currentTimeMillis()) / 1000) : 0;
                    list.add(o("device_id", d.id, "device_name", d.name, "duration", lock, "main_address", u.line));
                }
            }
            return list;
        });
        route("subscription", "POST", "/v1/api/multidevice/device", c -> {
            JsonObject body = c.json();
            User u = lineOwner(str(body, "main_address"));
            String id = str(body, "device_id");
            if (id == null || id.isEmpty()) throw error(400, "400", "invalid_request", "device_id mancante");
            Map<String, Object> answer = addDevice(u, id, str(body, "device_name"));
            if (answer.get("error") != null) return json(403, answer);
            answer.put("message", answer.remove("description"));
            return answer;
        });
        route("subscription", "PUT", "/v1/api/multidevice/device", c -> {
            JsonObject body = c.json();
            User u = lineOwner(str(body, "main_address"));
            State.Device d = u.devices.get(str(body, "device_id"));
            if (d == null) throw error(404, "404", "device_not_found", "Dispositivo non registrato su questa linea");
            String name = str(body, "device_name");
            if (name == null || name.trim().isEmpty()) throw error(400, "400", "invalid_request", "Nome del dispositivo mancante");
            d.name = name.trim();
            return o("status", "200", "message", "Dispositivo rinominato");
        });
        route("subscription", "DELETE", "/v1/api/multidevice/device/([^/]+)/([^/]+)", c -> {
            User u = lineOwner(c.g(1));
            if (u.devices.remove(c.g(2)) == null) throw error(404, "404", "device_not_found", "Dispositivo non registrato su questa linea");
            if (c.g(2).equals(u.lockDevice)) u.lockUntil = 0;
            return o("status", "200", "message", "Dispositivo rimosso");
        });
        route("subscription", "PUT", "/v1/api/multidevice/lock", c -> {
            JsonObject body = c.json();
            User u = lineOwner(str(body, "main_address"));
            String id = str(body, "device_id");
            if (id == null || !u.devices.containsKey(id)) throw error(404, "404", "device_not_found", "Dispositivo non registrato su questa linea");
            synchronized (u) {
                long now = System.currentTimeMillis();
                if (u.lockUntil > now && !id.equals(u.lockDevice)) {
                    throw error(409, "409", "DEVICE_LOCKED", "L'ascolto è in corso su un altro dispositivo: " + u.devices.get(u.lockDevice).name);
                }
                int seconds = Math.max(1, intField(body, "duration"));
                u.lockDevice = id;
                u.lockUntil = now + seconds * 1000L;
            }
            return o("status", "200", "message", "Ascolto riservato a questo dispositivo");
        });

        // ---- stream counter
        route("subscription", "GET", "/v1/api/stream/counter", c -> {
            User u = c.user();
            return o("counter", u.streamCounter, "max_streams", state.maxStreams(u), "category", u.subscribed ? u.category : "NONE");
        });
        route("subscription", "PUT", "/v1/api/stream/counter", c -> {
            User u = c.user();
            int inc = intField(c.json(), "increment");
            synchronized (u) {
                u.streamCounter = Math.max(0, u.streamCounter + Math.max(0, inc));
            }
            return o("counter", u.streamCounter, "max_streams", state.maxStreams(u), "category", u.subscribed ? u.category : "NONE");
        });

        // ---- artist texts
        route("subscription", "GET", "/v1/api/rockol/biography", c -> {
            c.anyToken();
            Artist a = artist(c.qi("artistId", -1));
            List<Release> rs = catalogue.releases.values().stream().filter(r -> r.artist == a).collect(Collectors.toList());
            String text = a.bio + (rs.isEmpty() ? "" : " Discografia: " + rs.stream().map(r -> r.title + " (" + r.date.substring(0, 4) + ")").collect(Collectors.joining(", ")) + ".");
            return o("biography", text, "updateDate", "2024-06-30");
        });
        route("subscription", "GET", "/v1/api/rockol/reviews", c -> {
            c.anyToken();
            Artist a = artist(c.qi("artistId", -1));
            List<Object> all = new ArrayList<>();
            for (Release r : catalogue.releases.values()) {
                if (r.artist != a) continue;
                all.add(o("author", "Redazione", "coverUrl", catalogue.image("release-" + r.id, 300), "rating", 3 + r.id % 3,
                        "releaseTitle", r.title, "title", r.title, "text", "\"" + r.title + "\" di " + a.name + ": " + r.songs.size()
                                + " brani, da \"" + r.songs.get(0).title + "\" a \"" + r.songs.get(r.songs.size() - 1).title + "\"."));
            }
            return o("results", page(all, c.qi("offset", 0), c.qi("limit", 10)), "tot_results", all.size());
        });

        // ---- subscriptions: nobody has one unless a test says so; activations are refused
        route("subscription", "GET", "/v1/api/subscription", c -> state.subscriptions(c.user()));
        route("subscription", "GET", "/v1/api/subscription/available", c -> {
            c.anyToken();
            List<Object> list = new ArrayList<>();
            for (Object[] offer : Catalogue.OFFERS) {
                for (String[] mode : Catalogue.PAYMENT_MODES) list.add(Catalogue.offerJson(offer, mode));
            }
            return list;
        });
        route("subscription", "POST", "/v1/api/subscription(/line)?", c -> {
            c.user();
            int typeId = intField(c.json(), "typeId", "id");
            if (Catalogue.offer(typeId) == null) throw error(404, "404 Not Found", "offer_not_found", "Offerta " + typeId + " inesistente");
            String method = c.m.group(1) != null ? "addebito su linea" : "carta o PayPal";
            throw error(402, "402 Payment Required", "payment_refused", "Pagamento con " + method + " non autorizzato: abbonamento non attivato");
        });

        // ---- TIM entertainment account
        route("subscription", "GET", "/v1/api/timent/conditions", c -> o("termsCondsPrivacy", conditions(timEntUser(c))));
        route("subscription", "GET", "/v1/api/timent/info", c -> {
            User u = timEntUser(c);
            JsonObject claims = state.jwtClaims(c.header("X-Authorization"));
            long since = c.qi("timestamp", 0);
            boolean unchanged = since > 0 && since >= u.updateTime && !c.qb("forceRevoke", false);
            return userDetail(u, claims == null ? "ACCOUNT_STRONG" : claims.get("acc").getAsString(), unchanged ? "NO UPDATES" : "UPDATED", true);
        });
        route("subscription", "POST", "/v1/api/timent/token/refresh", c -> {
            JsonObject claims = state.jwtClaims(c.header("X-Authorization"));
            if (claims == null) throw error(401, "401 Unauthorized", "invalid_client", "Utente non riconosciuto");
            return o("token", state.jwt(state.user(claims.get("sub").getAsString()), claims.get("acc").getAsString()), "validity", (int) State.JWT_SECONDS);
        });
        route("subscription", "POST", "/v1/api/timent/login/light", c -> {
            User u = lineOwner(str(c.json(), "msisdn"));
            return o("accountType", "ACCOUNT_LIGHT", "nextStep", "", "token", state.jwt(u, "ACCOUNT_LIGHT"), "user_id", u.userId, "username", u.username);
        });
        route("subscription", "POST", "/v1/api/timent/login/strong", c -> {
            JsonObject body = c.json();
            User u = state.checkPassword(str(body, "username"), str(body, "password"));
            if (u == null) throw error(401, "401", "WRONG_CREDENTIALS", "Username o password non corretti.");
            return o("accountType", "ACCOUNT_STRONG", "nextStep", "", "token", state.jwt(u, "ACCOUNT_STRONG"), "user_id", u.userId, "username", u.username);
        });
    }

    // ================================================================== editorial, configuration, trap, MIP

    private void otherServerRoutes() {
        route("editorial", "GET", "/v0/api/structure/(.+)", c -> {
            gatewayKey(c, EDITORIAL_GATEWAY_KEY);
            c.anyToken();
            Map<String, Object> s = catalogue.structure(c.g(1));
            if (s == null) throw error(404, "404 Not Found", "not_found", "Struttura " + c.g(1) + " inesistente");
            return s;
        });
        route("configuration", "GET", "/v1/api/configuration", c -> configuration(c.q("location"), c.q("deviceType")));
        route("trap", "POST", "/v1/api/trap/.+", c -> {
            state.trapReports.add(c.path + " " + c.text());
            return empty(204);
        });
        String launcher = "/m-api/TIM/TRUSTED/TIMMUSIC/1/IT/MMLAUNCHER";
        route("mip", "GET", launcher, this::mipPage);
        route("mip", "POST", launcher + "/register", this::mipRegister);
    }

    /** Skips a Silver subscriber has in an hour. */
    static final int SILVER_SKIPS = 6;

    Map<String, Object> configuration(String location, String deviceType) {
        String b = catalogue.base;
        List<Object> messages = new ArrayList<>();
        String[][] flags = {
                {"cta.aom.isenabled", "false"}, {"share.flag", "true"}, {"login.autologinmode", "https"},
                {"expirymsisdn.days", "30"}, {"md.code.lock.block", "409"}, {"sim.networkcode.tim", "22201"},
                {"paysubscription.visible", "true"}, {"profile.visible", "true"}};
        for (String[] f : flags) messages.add(o("id", f[0], "type", "flag", "message", f[1]));
        String[][] disclaimers = {
                {"assistence.url", b + "/web/assistance"}, {"assistence.url.platinum", b + "/web/assistance?profile=platinum"},
                {"assistence.url.gold", b + "/web/assistance?profile=gold"}, {"assistence.url.silver", b + "/web/assistance?profile=silver"},
                {"profile.url", b + "/web/profile?partner=#01#&jwt=#02#"}, {"profile.url.preprod", b + "/web/profile?partner=#01#&jwt=#02#"},
                {"profile.url.nojoin", b + "/web/profile?partner=#01#&jwt=#02#&nojoin=true"},
                {"profile.url.nojoin.preprod", b + "/web/profile?partner=#01#&jwt=#02#&nojoin=true"},
                {"tam.service.tim", "MUSICA_TIM"}, {"tam.service.aom", "MUSICA_AOM"}, {"tam.service.unknown", "MUSICA"},
                {"menu.web.webViewEnabled", "true"}, {"menu.web.webViewProfile", "SILVER,GOLD,PLATINUM"}, {"menu.web.webViewTitle", "Novità"},
                {"menu.web.webViewURL", b + "/web/news"}, {"upselling.web.enabled", String.valueOf(state.webUpselling)},
                {"upselling.web.url", b + "/web/upselling?jwt={jwt}&operator={operator}"}};
        for (String[] d : disclaimers) messages.add(o("id", d[0], "type", "disclaimer", "message", d[1]));
        String[][] labels = {
                {"url.validation.captcha", b + "/web/captcha?access_token={access_token}"},
                {"search.filterbytags", "Playlist"}, {"search.silver.filterbytags", "Silver"},
                {"cf1.activation", String.valueOf(state.closingAnnounced)},
                {"cf1.imageUrlP", catalogue.image("closing-portrait", 600)}, {"cf1.imageUrlL", catalogue.image("closing-landscape", 600)},
                {"cf1.link", b + "/web/assistance"},
                {"cf2.text", "Il servizio di musica in streaming è terminato. Grazie per averci ascoltato."},
                {"cf2.link", b + "/web/assistance"},
                {"login.strong.message", "Accedi con il tuo account"},
                {"login.checksimrationale", "Per riconoscere la tua linea l'app ha bisogno di leggere lo stato del telefono."},
                {"login.strong.failed.gestione.dispositivi", "Accesso non riuscito: gestisci i tuoi dispositivi e riprova."},
                {"condition.policy.p1", b + "/web/terms"}, {"condition.policy.p2", b + "/web/privacy"},
                {"privacy.toolbar.title", "Termini e privacy"}, {"privacy.button.title", "Ho letto e accetto"},
                {"tamlib.title", "Il tuo account"},
                {"loginStrong.failed", "Accesso non riuscito: controlla username e password."},
                {"loginStrong.retry", "Si è verificato un problema, riprova tra poco."},
                {"loginStrong.max.device.limit", "Hai raggiunto il numero massimo di " + State.MAX_DEVICES + " dispositivi: rimuovine uno per ascoltare i brani completi."},
                {"login.tokenexpired", "La sessione è scaduta, accedi di nuovo."},
                {"error.sessionexpired", "Sessione scaduta"}, {"error.sessionexpired.message", "Accedi di nuovo per continuare."},
                {"ERR_TMP_THROTTLING", "Troppe richieste: riprova tra qualche minuto."},
                {"ERR_PANIC_MODE", "Il servizio è momentaneamente non disponibile."},
                {"ERR_TIMEOUT", "Il server non ha risposto in tempo."},
                {"multidevice.delete.error", "Non è stato possibile rimuovere il dispositivo."},
                {"multidevice.edit.error", "Non è stato possibile rinominare il dispositivo."},
                {"multidevice.lock.devnotfound.message", "Questo dispositivo non è più registrato sul tuo account."},
                {"action.notSubscribed", "Per ascoltare i brani completi attiva un abbonamento."},
                {"content.nonstreamable", "Contenuto non disponibile."},
                {"search.empty", "Nessun risultato."},
                {"queue.full", "La coda è piena."},
                {"dosubscription.failure", "Attivazione non riuscita: il pagamento non è stato autorizzato."},
                {"userProfile.timNotSubscribed", "Nessun abbonamento attivo"},
                {"userProfile.userSilver", "Abbonamento Silver"}, {"userProfile.userGold", "Abbonamento Gold"},
                {"userProfile.userPlatinum", "Abbonamento Platinum"}, {"userProfile.olo", "Cliente di altro operatore"},
                {"upselling2platinum.generic.title", "Passa a Platinum"},
                {"upselling2platinum.generic.message", "L'ascolto offline è incluso solo in Platinum."},
                {"upselling2platinum.generic.button", "Scopri Platinum"},
                {"welcome.generic.title", "Benvenuto"}, {"welcome.generic.message", "Ascolta le anteprime di tutto il catalogo."},
                {"menu.special.title", Catalogue.SPECIAL_TITLE}, {"newsSection.playAllSongs", "Ascolta tutti"},
                {"recommendation.privacy.error", "Per ricevere i consigli acconsenti ai contenuti suggeriti nel tuo profilo."},
                {"recommendation.quantity.artist.error", "Ascolta ancora qualche brano: i consigli arrivano dopo i primi ascolti."}};
        for (String[] l : labels) messages.add(o("id", l[0], "type", "label", "message", l[1]));
        String[][] playerLabels = {
                {"upselling2gold.skip.title", "Salti esauriti"},
                {"upselling2gold.skip.message", "Con Silver salti " + SILVER_SKIPS + " brani all'ora: passa a Gold per saltare senza limiti."},
                {"upselling2gold.shuffle.title", "Ascolto in ordine casuale"},
                {"upselling2gold.shuffle.message", "Con Silver i brani suonano in ordine casuale: passa a Gold per sceglierli."},
                {"upselling2gold.generic.title", "Passa a Gold"}, {"upselling2gold.generic.message", "Questa funzione è inclusa in Gold e Platinum."},
                {"upselling2gold.generic.button", "Scopri Gold"},
                {"multidevice.lock.failure.title", "Ascolto in corso su un altro dispositivo"},
                {"multidevice.lock.failure.message", "Il tuo account sta ascoltando musica su un altro dispositivo: qui l'ascolto si è fermato."},
                {"multidevice.lock.failure.title.auto", "Ascolto in corso su un altro dispositivo"},
                {"auto.first.access", "Apri Cubo Musica sul telefono per accedere."}, {"auto.login.flow.message", "Accesso in corso..."},
                {"auto.listen.message", "Scegli cosa ascoltare."}, {"auto.offline.select.content", "Scegli un brano scaricato."},
                {"auto.error.sessionexpired", "Sessione scaduta: apri Cubo Musica sul telefono."},
                {"auto.error.no.connection", "Nessuna connessione."},
                {"auto.search.permission.denied", "La ricerca vocale non è inclusa nel tuo abbonamento."}};
        for (String[] l : playerLabels) messages.add(o("id", l[0], "type", "label", "message", l[1]));
        // Settings, subscription and devices screens.
        String[][] accountLabels = {
                {"settings.autoplay", "Riproduzione automatica"},
                {"settings.autoplay.subtitle", "Alla fine della coda continua con brani simili"},
                {"gestione.dispositivi.tim", "Gestione dispositivi"},
                {"tamlib.profile.title", "Il mio profilo"}, {"tamlib.upselling.title", "Abbonati"},
                {"reset.title", "Ripristino"}, {"reset.alert", "Vuoi cancellare i dati del profilo da questo dispositivo?"},
                {"reset_confirmed.alert", "Dati cancellati: l'app si riavvia."},
                {"errorNoSubscription", "Nessuna offerta disponibile."},
                {"subscription.activation.page.title", "Conferma l'abbonamento"},
                {"subscription.activation.avviso", "Leggi le condizioni del servizio"},
                {"subscription.activation.permitted.button.label", "Attiva"},
                {"subscription.activation.notpermitted.button.label", "Continua sul portale"},
                {"subscription.activation.tam.creditcard", "Per pagare con carta di credito prosegui sul portale."},
                {"subscription.activation.tam.paypal", "Per pagare con PayPal prosegui sul portale."},
                {"subscription.activation.tam.mobileline", "Per l'addebito sulla linea mobile prosegui sul portale."},
                {"subscription.activation.tam.fixedline", "Per l'addebito sulla linea fissa prosegui sul portale."},
                {"subscription.info.payment.positive.button", "Ho capito"},
                {"subscription.info.payment.title.mobileline", "Addebito su credito telefonico"},
                {"subscription.info.payment.messagge.mobileline", "L'importo è scalato ogni mese dal credito della linea mobile."},
                {"subscription.info.payment.title.fixedline", "Addebito su linea fissa"},
                {"subscription.info.payment.message.fixeline", "L'importo è addebitato sulla bolletta della linea fissa."},
                {"subscription.info.payment.title.credicard", "Carta di credito"},
                {"subscription.info.payment.message.credicard", "L'importo è addebitato ogni mese sulla carta."},
                {"subscription.info.payment.title.paypal", "PayPal"},
                {"subscription.info.payment.message.paypal", "L'importo è addebitato ogni mese sul conto PayPal."},
                {"song.monthLimitMessage", "Hai ascoltato tutti i brani del mese: passa a un abbonamento superiore."},
                {"song.monthWarningMessage", "Stai per finire i brani del mese."},
                {"song.monthLimitButton.android", "Scopri le offerte"},
                {"song.firstWarningMessage", "Il tuo abbonamento ha un numero di brani al mese."},
                {"song.firstWarningMessage.platinum", "Con Platinum ascolti senza limiti."},
                {"song.ratingMessage", "Ti piace Cubo Musica? Lascia un voto."}};
        for (String[] l : accountLabels) messages.add(o("id", l[0], "type", "label", "message", l[1]));
        List<Object> contents = List.of(o("type", "HOME_PAGE", "templateId", "home"), o("type", "HOME_PAGE_SILVER", "templateId", "home-silver"),
                o("type", "RADIO", "templateId", "radio"), o("type", "SANREMO", "templateId", "special"),
                o("type", "COME_TI_SENTI", "templateId", "today-morning"), o("type", "GENERI", "templateId", "genres"));
        Object[][] confs = {{"expirycache.days", 7}, {"history.limit", 50}, {"queue.maxSize", 200}, {"limit.horizontalLimit", 10},
                {"limit.pagerLimit", 10}, {"limit.mixLimit", 20}, {"limit.genericRail", 10}, {"silver.skip.track.limit", SILVER_SKIPS},
                {"login.light.max.days", 30}, {"login.strong.max.days", 90}, {"player.lock.duration", 181}, {"player.lock.period", 120},
                {"reccomandation.limit", 10}, {"reccomandation.mix.limit", 20}, {"reccomandation.song.limit", 10}};
        List<Object> appConf = new ArrayList<>();
        for (Object[] a : confs) appConf.add(o("id", a[0], "value", a[1]));
        String status = compareVersions(deviceType, state.minimumVersion) < 0 ? "mandatory"
                : compareVersions(deviceType, state.currentVersion) < 0 ? "optional" : "updated";
        return o("target", location == null ? "android" : location, "status", status,
                "welcomeMessage", "Benvenuto in Cubo Musica", "termsAndConditionUrl", b + "/web/terms",
                "applicationStoreLink", b + "/web/store", "optionalMessage", "È disponibile una nuova versione.",
                "mandatoryMessage", "Aggiorna l'app per continuare.", "messages", messages, "contents", contents, "appConf", appConf);
    }

    /** Compares two versions such as 7.1.35 part by part as numbers; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ================================================================== pages (HTML)

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private String jsCall(String method, Map<String, Object> data) {
        return "<script>if (window.nativeApp) nativeApp." + method + "(" + gson.toJson(gson.toJson(data)).replace("</", "<\\/") + ");</script>";
    }

    private Object mipPage(Call c) {
        String area = String.valueOf(c.q("area"));
        if (area.equals("selfcare") || area.equals("nextSteps")) {
            User u = state.verifyJwt(c.q("thirdPartJwt"));
            if (u == null) {
                Map<String, Object> ko = o("result", "KO", "extendedData", List.of(o("errorCode", "JWT_NOT_VALID", "errorMessage", "Sessione non valida")));
                return html(401, page("Sessione non valida", "<p>Accedi di nuovo.</p>"
                        + "<button onclick='nativeApp.MIPExecutionKO(" + esc(gson.toJson(gson.toJson(ko))) + ")'>Chiudi</button>"));
            }
            Map<String, Object> done = o("result", "OK", "username", u.username, "thirdPartJwt", c.q("thirdPartJwt"));
            String subscription = u.subscribed ? "Abbonamento " + u.category : "Nessun abbonamento attivo";
            return html(200, page(area.equals("selfcare") ? "Il tuo account" : "Completa l'accesso",
                    "<p id='user'>" + esc(u.nickname) + " (" + esc(u.username) + ")</p><p id='line'>Linea " + esc(u.defaultLine()) + "</p>"
                            + "<p id='subscription'>" + esc(subscription) + "</p>"
                            + "<button id='done' onclick='nativeApp.MIPserviceFunnelCompleted(" + esc(gson.toJson(gson.toJson(done))) + ")'>Continua</button>"));
        }
        return html(200, page("Registrati", "<form method='post' action='MMLAUNCHER/register'>"
                + "<label>Username <input name='username'></label><label>Password <input name='password' type='password'></label>"
                + "<label>Nome <input name='nickname'></label><label>Linea <input name='line'></label>"
                + "<button type='submit'>Crea account</button></form>"
                + "<button onclick='nativeApp.MIPforcingUserClosure(\"{}\")'>Annulla</button>"));
    }

    private Object mipRegister(Call c) {
        Map<String, String> form = new HashMap<>();
        for (String pair : c.text().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String username = form.getOrDefault("username", "").trim().toLowerCase(Locale.ROOT);
        String password = form.getOrDefault("password", "");
        String line = form.getOrDefault("line", "").replaceAll("[^0-9]", "");
        if (line.length() > 10) line = line.substring(line.length() - 10);
        String problem = !username.matches("[a-z0-9._-]{3,40}") ? "USERNAME_NOT_VALID"
                : password.length() < 8 ? "PASSWORD_TOO_SHORT"
                : line.length() != 10 ? "LINE_NOT_VALID"
                : state.users.containsKey(username) ? "USERNAME_TAKEN"
                : state.userByLine(line) != null ? "LINE_TAKEN" : null;
        if (problem != null) {
            Map<String, Object> ko = o("result", "KO", "extendedData", List.of(o("errorCode", problem, "errorMessage", "Registrazione non riuscita: " + problem)));
            return html(400, page("Registrazione non riuscita", "<p>" + problem + "</p>" + jsCall("MIPExecutionKO", ko)));
        }
        String nickname = form.getOrDefault("nickname", "").trim();
        User u = state.register(username, password, nickname.isEmpty() ? username : nickname, line);
        Map<String, Object> done = o("result", "OK", "username", u.username, "thirdPartJwt", state.jwt(u, "ACCOUNT_STRONG"));
        return html(200, page("Account creato", "<p>Benvenuto " + esc(u.nickname) + "</p>" + jsCall("MIPserviceOnboardingCompleted", done)));
    }

    private void pageRoutes() {
        route("", "GET", "/web/captcha", c -> {
            if (!state.isClientToken(c.q("access_token"))) {
                return html(401, page("Verifica non disponibile", "<p>Token non valido.</p>"));
            }
            String code = String.valueOf(1000 + new java.security.SecureRandom().nextInt(9000));
            String sig = state.captchaHash("shown:" + code);
            return html(200, page("Verifica di sicurezza", "<p>Scrivi il numero <b id='code'>" + code + "</b></p>"
                    + "<form action='/web/captcha/verify'><input type='hidden' name='shown' value='" + code + "'>"
                    + "<input type='hidden' name='sig' value='" + sig + "'><input name='answer' inputmode='numeric'>"
                    + "<button type='submit'>Verifica</button></form><a href='/web/callback?status=CANCEL'>Annulla</a>"));
        });
        route("", "GET", "/web/captcha/verify", c -> {
            String shown = String.valueOf(c.q("shown"));
            boolean ok = state.captchaHash("shown:" + shown).equals(c.q("sig")) && shown.equals(c.q("answer"));
            String callback = catalogue.base + "/web/callback?status=";
            return ok ? redirect(callback + "SUCCESS&captcha=" + enc(shown) + "&hash=" + enc(state.solvedCaptchaHash(shown)))
                    : redirect(callback + "ERROR");
        });
        route("", "GET", "/web/callback", c -> html(200, page("Verifica: " + esc(c.q("status")), "")));
        route("", "GET", "/web/profile", c -> {
            User u = state.verifyJwt(c.q("jwt"));
            if (u == null) return html(401, page("Profilo", "<p>Sessione non valida.</p>"));
            return html(200, page("Profilo di " + u.nickname, "<p>Username: " + esc(u.username) + "</p><p>Linea: " + esc(u.defaultLine())
                    + "</p><p>Partner: " + esc(c.q("partner")) + "</p><p>" + (u.subscribed ? "Abbonamento " + u.category : "Nessun abbonamento attivo") + "</p>"
                    + "<p>Dispositivi registrati: " + u.devices.size() + " di " + State.MAX_DEVICES + "</p>"));
        });
        route("", "GET", "/web/upselling", c -> {
            User u = state.verifyJwt(c.q("jwt"));
            StringBuilder sb = new StringBuilder(u == null ? "<p>Accedi per abbonarti.</p>" : "<p>Ciao " + esc(u.nickname) + ", scegli un abbonamento:</p>");
            for (Object[] offer : Catalogue.OFFERS) {
                sb.append("<form method='post' action='/web/upselling/activate'><input type='hidden' name='typeId' value='").append(offer[0])
                        .append("'><p>").append(esc((String) offer[1])).append(" — ").append(String.format(Locale.ITALY, "%.2f €/mese", (double) offer[4]))
                        .append("</p><button type='submit'>Attiva</button></form>");
            }
            return html(200, page("Abbonamenti", sb.toString()));
        });
        route("", "POST", "/web/upselling/activate", c ->
                html(402, page("Pagamento non riuscito", "<p>Il pagamento non è stato autorizzato: l'abbonamento non è stato attivato.</p>"
                        + "<a href='/web/upselling'>Torna alle offerte</a>")));
        route("", "GET", "/web/assistance", c -> html(200, page("Assistenza" + (c.q("profile") == null ? "" : " " + c.q("profile")),
                "<p>Domande frequenti: come si ascolta offline, come si gestiscono i dispositivi (massimo " + State.MAX_DEVICES + "), come si attiva un abbonamento.</p>")));
        route("", "GET", "/web/terms", c -> html(200, page("Termini e condizioni", "<p>Senza abbonamento si ascoltano le anteprime dei brani.</p>")));
        route("", "GET", "/web/privacy", c -> html(200, page("Informativa sulla privacy",
                "<p>Il servizio registra i brani ascoltati, i preferiti e i dispositivi del tuo account (massimo " + State.MAX_DEVICES + ").</p>")));
        route("", "GET", "/web/news", c -> {
            StringBuilder sb = new StringBuilder("<ul>");
            for (Release r : catalogue.releasesByDate()) sb.append("<li>").append(esc(r.title)).append(" — ").append(esc(r.artist.name)).append("</li>");
            return html(200, page("Novità", sb.append("</ul>").toString()));
        });
        route("", "GET", "/web/store", c -> html(200, page("Aggiornamento", "<p>Versione più recente già installata.</p>")));
        route("", "GET", "/web/artist/(\\d+)", c -> html(200, page(artist(c.gi(1)).name, "<p>" + esc(artist(c.gi(1)).bio) + "</p>")));
    }
}
