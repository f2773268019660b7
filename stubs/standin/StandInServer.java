// Stand-in for the app's back-end services: the tournament service (SETourneyApi/TmmApi), the S3 tournament and sponsor files, live scoring and its SSE feed, all answered from data files on this machine.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTTP server on 127.0.0.1 that answers the requests the app's clients make once their host is
 * rewritten to it (path and query kept):
 *
 * <pre>
 * GET  /Public/Service/json/Notifications.aspx?type=android&amp;idTournament&amp;idTeam&amp;token  follow (text "OK")
 * GET  /Public/Service/json/Notifications.aspx?remove=true&amp;idTournament&amp;idTeam&amp;token  unfollow (text "OK")
 * GET  /Public/Service/json/TeamResults.aspx?IDTournament&amp;IDTeam         PotentialBracketGameResponse
 * GET  /Public/Service/json/TournamentSearch.aspx?sport&amp;state&amp;start&amp;end&amp;lat&amp;lng&amp;radius&amp;status
 *                                                                 {IDTournament: SearchResult}
 * GET  /Public/Service/json/TournamentResultsLastUpdated.aspx?IDTournament   stamp (text)
 * GET  /Public/Service/json/Season.aspx?IDSeason                         season object
 * GET  /Public/Service/json/TournamentResults.aspx?seasonData=true&amp;IDTournament  Tournament
 * POST /Public/Service/json/MarkGameAsScored.aspx {"idTournament","idGame"}  {"result":"ok",...}
 * GET  /TournamentResults/&lt;id&gt;.json                                     Tournament (the S3 copy)
 * GET  /Sponsor/SponsorLocations.txt                                   "state,lat,lng" lines
 * GET  /live/states?gameid=a,b                                         [live game state]
 * GET  /live/data/{id}[?offset&amp;count]                                    game state / feed page
 * POST /live/data/{id}, POST /live/settings/{id}                       store, push to SSE
 * GET  /live/sse/{id,id,...}                                           text/event-stream
 * </pre>
 *
 * Query parameter names and the service page names are matched case-insensitively. Unknown
 * tournaments, teams and seasons answer 404, missing parameters 400. Data: see data/README.md.
 * Everything the app sends is recorded for tests (requests(), follows, scored games, live
 * games).
 */
public final class StandInServer {
    private volatile boolean storageDown;
    private static final String SERVICE = "/public/service/json/";
    private static final Pattern TOURNAMENT_JSON = Pattern.compile("/TournamentResults/([^/]+)\\.json");
    private static final Pattern LIVE = Pattern.compile("/live/(data|settings|sse)/([^/]+)");
    private static final String HEARTBEAT_DATA = "{\"type\":\"heartbeat\"}";
    /** How often an open SSE stream gets a heartbeat (10 s; the app reconnects after 30 s without one). */
    private static final long HEARTBEAT_MILLIS = 10_000;

    private final StandInData data;
    private final StandInLive live;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    private final Map<String, Set<String>> scored = new LinkedHashMap<>();
    private volatile boolean stopped;

    private StandInServer(StandInData data, int port) throws IOException {
        this.data = data;
        this.live = new StandInLive(data);
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.http.createContext("/", this::handle);
        this.http.setExecutor(executor);
    }

    // ---------------------------------------------------------------- API

    /** Starts a server on 127.0.0.1:port (0 = a free port) answering from dataDir. */
    public static StandInServer start(File dataDir, int port) throws IOException {
        StandInServer s = new StandInServer(new StandInData(dataDir), port);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private int port() {
        return http.getAddress().getPort();
    }

    /** Ends the open SSE streams and stops the server. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        live.closeAll();
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** stubs/standin/data under the working directory or one of its parents. */
    public static File defaultDataDir() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/standin/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        throw new IllegalStateException("No stubs/standin/data under " + dir + " or its parents");
    }

    /** How many days served dates are moved. */
    public long dateShiftDays() {
        return data.shiftDays();
    }

    /** A date of the data set (yyyy-MM-dd or MM/dd/yyyy) as the server serves it today. */
    public String servedDate(String dataSetDate) {
        return data.shift(dataSetDate);
    }

    /** While down, the storage copies (/TournamentResults/<id>.json) answer 503. */
    public void setStorageDown(boolean down) {
        storageDown = down;
    }

    /** Every request so far, as "METHOD /path?query" (POSTs followed by " " and the body). */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** What the token follows, as "tournamentId/teamId" in follow order. */
    public Set<String> followedTeams(String token) {
        synchronized (follows) {
            Set<String> s = follows.get(token);
            return s == null ? Collections.emptySet() : new LinkedHashSet<>(s);
        }
    }

    /** Game ids marked as scored (MarkGameAsScored) for the tournament. */
    public Set<String> scoredGames(String tournamentId) {
        synchronized (scored) {
            Set<String> s = scored.get(tournamentId);
            return s == null ? Collections.emptySet() : new LinkedHashSet<>(s);
        }
    }

    /** Stores a live data update as if POSTed to live/data/{gameId} (pushed to SSE listeners). */
    public long postLiveData(String gameId, String json) {
        return live.postData(gameId, StandInLive.parseObject(json));
    }

    /** The game's stored events, oldest first, each {"ts","data"} as JSON text. */
    public List<String> liveEvents(String gameId) {
        return live.events(gameId);
    }

    /** The game's current settings as JSON text, or null. */
    public String liveSettings(String gameId) {
        return live.settings(gameId);
    }

    /** Open SSE streams that follow the game. */
    public int liveViewers(String gameId) {
        return live.viewers(gameId);
    }

    /** Starts a server by hand: args [data dir] [port], defaults stubs/standin/data and 8089. */
    public static void main(String[] args) throws Exception {
        File dir = args.length > 0 ? new File(args[0]) : defaultDataDir();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        StandInServer s = start(dir, port);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        System.out.println("Stand-in server at " + s.url() + " serving " + dir.getAbsolutePath()
                + " (dates moved by " + s.dateShiftDays() + " days)");
        done.await();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        String body = method.equals("POST") || method.equals("PUT") ? readBody(ex) : null;
        requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery)
                + (body == null ? "" : " " + body));
        Map<String, String> q = query(rawQuery);
        try {
            String lower = path.toLowerCase(Locale.ROOT);
            Matcher m;
            if (lower.startsWith(SERVICE)) {
                service(ex, method, lower.substring(SERVICE.length()), q, body);
            } else if ((m = TOURNAMENT_JSON.matcher(path)).matches()) {
                get(ex, method);
                if (storageDown) {
                    throw new Status(503, "Storage is down");
                }
                tournament(ex, m.group(1));
            } else if (path.equals("/Sponsor/SponsorLocations.txt")) {
                get(ex, method);
                sponsorLocations(ex);
            } else if (path.equals("/live/states")) {
                get(ex, method);
                send(ex, 200, JSON, live.states(ids(q.get("gameid"))).toString());
            } else if ((m = LIVE.matcher(path)).matches()) {
                live(ex, method, m.group(1), m.group(2), q, body);
            } else {
                throw new Status(404, "No stand-in for " + path);
            }
        } catch (Status s) {
            send(ex, s.code, TEXT, s.getMessage());
        } catch (RuntimeException | IOException e) {
            send(ex, 500, TEXT, "Stand-in failed: " + e);
        }
    }

    private void service(HttpExchange ex, String method, String page, Map<String, String> q, String body)
            throws IOException {
        switch (page) {
            case "notifications.aspx":
                get(ex, method);
                follow(ex, q);
                break;
            case "teamresults.aspx": {
                get(ex, method);
                String tid = required(q, "IDTournament");
                String team = required(q, "IDTeam");
                JsonObject t = knownTournament(tid);
                JsonObject answer = StandInBracket.potentialGames(t, tid, team);
                if (answer == null) {
                    throw new Status(404, "No team " + team + " in tournament " + tid);
                }
                send(ex, 200, JSON, answer.toString());
                break;
            }
            case "tournamentsearch.aspx": {
                get(ex, method);
                JsonElement entries = data.shiftedJson(new File(data.dir, "search.json"));
                JsonObject answer = StandInSearch.search(entries, q.get("sport"), q.get("state"),
                        q.get("start"), q.get("end"), number(q, "lat"), number(q, "lng"),
                        number(q, "radius"), q.get("status"), data.today());
                send(ex, 200, JSON, answer.toString());
                break;
            }
            case "tournamentresultslastupdated.aspx": {
                get(ex, method);
                String tid = required(q, "IDTournament");
                String stamp = data.lastUpdated(tid);
                if (stamp == null) {
                    throw new Status(404, "No tournament " + tid);
                }
                send(ex, 200, TEXT, stamp);
                break;
            }
            case "season.aspx": {
                get(ex, method);
                String sid = required(q, "IDSeason");
                String text = data.shiftedText(data.file("seasons", sid, ".json"));
                if (text == null) {
                    throw new Status(404, "No season " + sid);
                }
                send(ex, 200, JSON, text);
                break;
            }
            case "tournamentresults.aspx":
                get(ex, method);
                tournament(ex, required(q, "IDTournament"));
                break;
            case "markgameasscored.aspx":
                if (!method.equals("POST")) {
                    throw new Status(405, "POST only");
                }
                markScored(ex, body);
                break;
            default:
                throw new Status(404, "No stand-in for service page " + page);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void tournament(HttpExchange ex, String id) throws IOException {
        String text = data.shiftedText(data.tournamentFile(id));
        if (text == null) {
            throw new Status(404, "No tournament " + id);
        }
        send(ex, 200, JSON, text);
    }

    private JsonObject knownTournament(String id) throws IOException {
        JsonObject t = data.tournament(id);
        if (t == null) {
            throw new Status(404, "No tournament " + id);
        }
        return t;
    }

    /** Follow, or with remove=true unfollow; the tournament and team must exist. */
    private void follow(HttpExchange ex, Map<String, String> q) throws IOException {
        String tid = required(q, "idTournament");
        String team = required(q, "idTeam");
        String token = required(q, "token");
        JsonObject teams = knownTournament(tid).getAsJsonObject("TeamDictionary");
        if (teams == null || !teams.has(team)) {
            throw new Status(404, "No team " + team + " in tournament " + tid);
        }
        boolean remove = "true".equalsIgnoreCase(q.getOrDefault("remove", ""));
        synchronized (follows) {
            if (remove) {
                Set<String> s = follows.get(token);
                if (s != null) {
                    s.remove(tid + "/" + team);
                    if (s.isEmpty()) {
                        follows.remove(token);
                    }
                }
            } else {
                follows.computeIfAbsent(token, k -> new LinkedHashSet<>()).add(tid + "/" + team);
            }
        }
        send(ex, 200, TEXT, "OK");
    }

    private void markScored(HttpExchange ex, String body) throws IOException {
        JsonObject o;
        try {
            o = StandInLive.parseObject(body == null ? "" : body);
        } catch (RuntimeException e) {
            throw new Status(400, "Body must be a JSON object {\"idTournament\",\"idGame\"}");
        }
        Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String k : o.keySet()) {
            if (o.get(k).isJsonPrimitive()) {
                fields.put(k, o.get(k).getAsString());
            }
        }
        String tid = required(fields, "idTournament");
        String game = required(fields, "idGame");
        File tf = data.tournamentFile(tid);
        if (tf == null || !tf.isFile()) {
            throw new Status(404, "No tournament " + tid);
        }
        synchronized (scored) {
            scored.computeIfAbsent(tid, k -> new LinkedHashSet<>()).add(game);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        answer.addProperty("idTournament", tid);
        answer.addProperty("idGame", game);
        send(ex, 200, JSON, answer.toString());
    }

    /** "state,lat,lng" lines of the file, blank and # lines dropped, grouped by state (the app stops at the end of its state's run). */
    private void sponsorLocations(HttpExchange ex) throws IOException {
        File f = new File(data.dir, "SponsorLocations.txt");
        if (!f.isFile()) {
            throw new Status(404, "No SponsorLocations.txt");
        }
        Map<String, List<String>> byState = new LinkedHashMap<>();
        for (String line : StandInData.read(f).split("\r?\n")) {
            String l = line.trim();
            if (l.isEmpty() || l.startsWith("#")) {
                continue;
            }
            String[] p = l.split(",");
            if (p.length < 3) {
                continue;
            }
            try {
                Double.parseDouble(p[1].trim());
                Double.parseDouble(p[2].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            String state = p[0].trim();
            byState.computeIfAbsent(state, k -> new ArrayList<>())
                    .add(state + "," + p[1].trim() + "," + p[2].trim());
        }
        StringBuilder sb = new StringBuilder();
        byState.values().forEach(lines -> lines.forEach(l -> sb.append(l).append('\n')));
        send(ex, 200, TEXT, sb.toString());
    }

    private void live(HttpExchange ex, String method, String kind, String rawIds, Map<String, String> q, String body)
            throws IOException {
        if (kind.equals("sse")) {
            get(ex, method);
            sse(ex, rawIds);
            return;
        }
        String id = rawIds;
        if (!StandInData.safeId(id)) {
            throw new Status(400, "Bad game id " + id);
        }
        if (method.equals("POST")) {
            JsonObject o;
            try {
                o = StandInLive.parseObject(body == null ? "" : body);
            } catch (RuntimeException e) {
                throw new Status(400, "Body must be a JSON object");
            }
            long ts = kind.equals("data") ? live.postData(id, o) : live.postSettings(id, o);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "ok");
            answer.addProperty("gameid", id);
            answer.addProperty("ts", ts);
            send(ex, 200, JSON, answer.toString());
        } else if (method.equals("GET")) {
            if (kind.equals("settings")) {
                String s = live.settings(id);
                send(ex, 200, JSON, s == null ? "{}" : s);
            } else if (q.containsKey("offset") || q.containsKey("count")) {
                int offset = (int) number(q, "offset");
                int count = q.containsKey("count") ? (int) number(q, "count") : 100;
                send(ex, 200, JSON, live.feed(id, offset, count).toString());
            } else {
                send(ex, 200, JSON, live.state(id).toString());
            }
        } else {
            throw new Status(405, "GET or POST only");
        }
    }

    /**
     * Keeps the stream open: a heartbeat event ({"type":"heartbeat"}, with a comment line) at once
     * and every HEARTBEAT_MILLIS, and an update event for every data or settings POST to one of the
     * ids; ends when the client goes or the server stops.
     */
    private void sse(HttpExchange ex, String rawIds) throws IOException {
        Set<String> ids = new LinkedHashSet<>(ids(rawIds));
        ids.removeIf(id -> !StandInData.safeId(id));
        if (ids.isEmpty()) {
            throw new Status(400, "No game ids");
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        StandInLive.Listener l = live.listen(ids);
        OutputStream out = ex.getResponseBody();
        try {
            write(out, heartbeat());
            while (!stopped) {
                String event = l.queue.poll(HEARTBEAT_MILLIS, TimeUnit.MILLISECONDS);
                if (StandInLive.CLOSE.equals(event)) {
                    break;
                }
                write(out, event == null ? heartbeat() : event);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away, or the server is stopping
        } finally {
            live.unlisten(l);
            try {
                out.close();
            } catch (IOException ignored) {
                // already gone
            }
            ex.close();
        }
    }

    private static String heartbeat() {
        return ": heartbeat " + System.currentTimeMillis() + "\ndata: " + HEARTBEAT_DATA + "\n\n";
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    // ---------------------------------------------------------------- helpers

    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static void get(HttpExchange ex, String method) {
        if (!method.equals("GET") && !method.equals("HEAD")) {
            throw new Status(405, "GET only");
        }
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Status(400, "Missing " + name);
        }
        return v.trim();
    }

    private static double number(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Status(400, "Not a number: " + name + "=" + v);
        }
    }

    private static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) {
            return out;
        }
        for (String s : Arrays.asList(URLDecoder.decode(raw, StandardCharsets.UTF_8).split(","))) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** Query parameters, names case-insensitive, first value wins. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
