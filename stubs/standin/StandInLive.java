// Stand-in back end, part of StandInServer: live scoring games (posted data and settings) and their SSE listeners.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One record per live game id: its settings (the last body POSTed to live/settings/{id}) and its
 * events (each body POSTed to live/data/{id}, with the time it arrived as "ts", epoch millis,
 * strictly increasing per game). A game is first read from data/live/&lt;id&gt;.json when there
 * is one ({"gameid", "settings", "events": [{"ts", "data"}]}, the shape of the game state
 * answer), else it starts empty. The bodies are kept as posted (BaseballGameData /
 * BaseballGameSettings or the OtherSports ones), so any sport works.
 */
final class StandInLive {
    static final String CLOSE = "\u0000close";

    private final StandInData data;
    private final Map<String, Game> games = new ConcurrentHashMap<>();
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    StandInLive(StandInData data) {
        this.data = data;
    }

    private static final class Game {
        final String id;
        JsonObject settings;
        final List<JsonObject> events = new ArrayList<>();

        Game(String id) {
            this.id = id;
        }

        JsonObject latest() {
            return events.isEmpty() ? null : events.get(events.size() - 1);
        }
    }

    /** An open SSE stream: the game ids it asked for and the events waiting to be written. */
    static final class Listener {
        final Set<String> gameIds;
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

        Listener(Set<String> gameIds) {
            this.gameIds = gameIds;
        }
    }

    private Game game(String id) {
        return games.computeIfAbsent(id, this::load);
    }

    private Game load(String id) {
        Game g = new Game(id);
        try {
            File f = data.file("live", id, ".json");
            JsonElement e = data.shiftedJson(f);
            if (e != null && e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("settings") && o.get("settings").isJsonObject()) {
                    g.settings = o.getAsJsonObject("settings");
                }
                if (o.has("events") && o.get("events").isJsonArray()) {
                    List<JsonObject> evs = new ArrayList<>();
                    for (JsonElement ev : o.getAsJsonArray("events")) {
                        evs.add(ev.getAsJsonObject());
                    }
                    evs.sort((a, b) -> Long.compare(a.get("ts").getAsLong(), b.get("ts").getAsLong()));
                    g.events.addAll(evs);
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Bad live game file for " + id + ": " + e, e);
        }
        return g;
    }

    /** Stores a data update and tells the listeners of the game. Returns the event's ts. */
    long postData(String gameId, JsonObject body) {
        Game g = game(gameId);
        JsonObject event = new JsonObject();
        long ts;
        synchronized (g) {
            JsonObject last = g.latest();
            ts = System.currentTimeMillis();
            if (last != null && ts <= last.get("ts").getAsLong()) {
                ts = last.get("ts").getAsLong() + 1;
            }
            event.addProperty("ts", ts);
            event.add("data", body.deepCopy());
            g.events.add(event);
            broadcast(g, ts, false);
        }
        return ts;
    }

    /** Replaces the settings and tells the listeners of the game. Returns the update's ts. */
    long postSettings(String gameId, JsonObject body) {
        Game g = game(gameId);
        long ts = System.currentTimeMillis();
        synchronized (g) {
            g.settings = body.deepCopy();
            broadcast(g, ts, true);
        }
        return ts;
    }

    /**
     * The SSE data SSEService reads: {"type":"update","data":{"data":{ts, gameid, settings, data,
     * settingsChanged}}}; settings and data are always objects ({} while unknown), since the app
     * reads both with getJSONObject.
     */
    private void broadcast(Game g, long ts, boolean settingsChanged) {
        JsonObject inner = new JsonObject();
        inner.addProperty("ts", ts);
        inner.addProperty("gameid", g.id);
        inner.add("settings", g.settings == null ? new JsonObject() : g.settings.deepCopy());
        JsonObject latest = g.latest();
        inner.add("data", latest == null ? new JsonObject() : latest.getAsJsonObject("data").deepCopy());
        inner.addProperty("settingsChanged", settingsChanged);
        JsonObject middle = new JsonObject();
        middle.add("data", inner);
        JsonObject outer = new JsonObject();
        outer.addProperty("type", "update");
        outer.add("data", middle);
        String event = "id: " + ts + "\ndata: " + outer + "\n\n";
        for (Listener l : listeners) {
            if (l.gameIds.contains(g.id)) {
                l.queue.add(event);
            }
        }
    }

    /** Game state: {"gameid", "settings", "events": [latest event]} (events empty before scoring). */
    JsonObject state(String gameId) {
        Game g = game(gameId);
        synchronized (g) {
            JsonObject o = new JsonObject();
            o.addProperty("gameid", gameId);
            o.add("settings", g.settings == null ? JsonNull.INSTANCE : g.settings.deepCopy());
            JsonArray evs = new JsonArray();
            if (g.latest() != null) {
                evs.add(g.latest().deepCopy());
            }
            o.add("events", evs);
            return o;
        }
    }

    /** Feed page: events newest first, skipping offset, at most count. */
    JsonObject feed(String gameId, int offset, int count) {
        Game g = game(gameId);
        synchronized (g) {
            List<JsonObject> newestFirst = new ArrayList<>(g.events);
            Collections.reverse(newestFirst);
            JsonArray evs = new JsonArray();
            for (int i = Math.max(0, offset); i < newestFirst.size() && evs.size() < Math.max(0, count); i++) {
                evs.add(newestFirst.get(i).deepCopy());
            }
            JsonObject o = new JsonObject();
            o.addProperty("gameid", gameId);
            o.addProperty("count", String.valueOf(evs.size()));
            o.addProperty("offset", String.valueOf(Math.max(0, offset)));
            o.addProperty("total", String.valueOf(newestFirst.size()));
            o.add("settings", g.settings == null ? JsonNull.INSTANCE : g.settings.deepCopy());
            o.add("events", evs);
            return o;
        }
    }

    /**
     * live/states: one entry per distinct id, in the order asked: {gameid, ts, found, viewers,
     * data, settings}; found is true once the game has a data event (data is then the latest),
     * viewers counts the open SSE streams that follow the game.
     */
    JsonArray states(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : new LinkedHashSet<>(ids)) {
            Game g = game(id);
            synchronized (g) {
                JsonObject latest = g.latest();
                JsonObject o = new JsonObject();
                o.addProperty("gameid", id);
                o.addProperty("ts", latest == null ? 0 : latest.get("ts").getAsLong());
                o.addProperty("found", latest != null);
                o.addProperty("viewers", viewers(id));
                o.add("data", latest == null ? JsonNull.INSTANCE : latest.getAsJsonObject("data").deepCopy());
                o.add("settings", g.settings == null ? JsonNull.INSTANCE : g.settings.deepCopy());
                a.add(o);
            }
        }
        return a;
    }

    /** Every stored event of the game, oldest first, as JSON text. */
    List<String> events(String gameId) {
        Game g = game(gameId);
        synchronized (g) {
            List<String> out = new ArrayList<>();
            for (JsonObject e : g.events) {
                out.add(e.toString());
            }
            return out;
        }
    }

    String settings(String gameId) {
        Game g = game(gameId);
        synchronized (g) {
            return g.settings == null ? null : g.settings.toString();
        }
    }

    Listener listen(Set<String> gameIds) {
        for (String id : gameIds) {
            game(id);
        }
        Listener l = new Listener(gameIds);
        listeners.add(l);
        return l;
    }

    void unlisten(Listener l) {
        listeners.remove(l);
    }

    int viewers(String gameId) {
        int n = 0;
        for (Listener l : listeners) {
            if (l.gameIds.contains(gameId)) {
                n++;
            }
        }
        return n;
    }

    /** Ends every open stream (server stop). */
    void closeAll() {
        for (Listener l : listeners) {
            l.queue.add(CLOSE);
        }
    }

    static JsonObject parseObject(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) {
            throw new IllegalArgumentException("expected a JSON object");
        }
        return e.getAsJsonObject();
    }
}
