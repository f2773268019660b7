// Stand-in back end, part of StandInServer: TeamResults.aspx, a team's next bracket games.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GameData has no bracket fields, so the tournament files carry two more keys per bracket game,
 * which the app's Gson ignores: "T1From" and "T2From" say where the team of that slot comes from:
 * {"WinnerOf": "&lt;IDG&gt;"}, {"LoserOf": "&lt;IDG&gt;"} or {"Pool": "&lt;IDPool&gt;", "Rank": n}
 * (n-th team of the pool's IDTeams, which lists the pool ranked).
 *
 * <p>A slot's team is its IDT1/IDT2 when set; otherwise it is resolved from its source: the winner
 * or loser of a finished game with two teams and unequal numeric scores, or the ranked pool team
 * once every pool game among the pool's teams is finished. A bracket game is a game with a source
 * or one that a source names.
 *
 * <p>The team's current game is its earliest unfinished bracket game (by S, then IDG). NextGameIfWin
 * is the game whose slot takes "WinnerOf" the current game, NextGameIfLoss the one that takes
 * "LoserOf" it; each is the GameData of that game with the team put in its slot and the other slot
 * resolved where possible (otherwise IDT empty and the file's placeholder name, which the app shows
 * as TBD). Either is null when no game takes it (a final, an elimination game) or when the team has
 * no unfinished bracket game.
 */
final class StandInBracket {
    private static final int MAX_DEPTH = 64;

    private final JsonObject tournament;
    private final JsonObject games;

    private StandInBracket(JsonObject tournament) {
        this.tournament = tournament;
        JsonObject g = tournament.getAsJsonObject("GameDictionary");
        this.games = g == null ? new JsonObject() : g;
    }

    /** PotentialBracketGameResponse for the team, or null when the team is not in the tournament. */
    static JsonObject potentialGames(JsonObject tournament, String tournamentId, String teamId) {
        JsonObject teams = tournament.getAsJsonObject("TeamDictionary");
        if (teams == null || !teams.has(teamId)) {
            return null;
        }
        JsonObject team = teams.getAsJsonObject(teamId);
        StandInBracket b = new StandInBracket(tournament);
        JsonObject answer = new JsonObject();
        answer.addProperty("IDTeam", teamId);
        answer.addProperty("IDTournament", tournamentId);
        answer.addProperty("Name", StandInSearch.str(team, "Name"));
        answer.addProperty("IDDivision", StandInSearch.str(team, "IDDivision"));
        String current = b.currentGame(teamId);
        answer.add("NextGameIfWin", current == null ? JsonNull.INSTANCE : b.next(current, "WinnerOf", teamId));
        answer.add("NextGameIfLoss", current == null ? JsonNull.INSTANCE : b.next(current, "LoserOf", teamId));
        return answer;
    }

    private String currentGame(String teamId) {
        Set<String> bracket = bracketGames();
        List<JsonObject> mine = new ArrayList<>();
        for (String id : bracket) {
            JsonObject g = games.getAsJsonObject(id);
            if (StandInSearch.bool(g, "F")) {
                continue;
            }
            if (teamId.equals(slot(id, 1, 0)) || teamId.equals(slot(id, 2, 0))) {
                mine.add(g);
            }
        }
        mine.sort(Comparator.comparing((JsonObject g) -> StandInSearch.str(g, "S"))
                .thenComparing(g -> StandInSearch.str(g, "IDG")));
        return mine.isEmpty() ? null : StandInSearch.str(mine.get(0), "IDG");
    }

    private JsonElement next(String fromGame, String kind, String teamId) {
        List<String> ids = new ArrayList<>(games.keySet());
        ids.sort(Comparator.comparing((String id) -> StandInSearch.str(games.getAsJsonObject(id), "S"))
                .thenComparing(id -> id));
        for (String id : ids) {
            for (int s = 1; s <= 2; s++) {
                JsonObject src = source(id, s);
                if (src != null && src.has(kind) && fromGame.equals(src.get(kind).getAsString())) {
                    return filled(id, s, teamId);
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The game as GameData, the team in slot s and the other slot resolved when it can be. */
    private JsonObject filled(String id, int s, String teamId) {
        JsonObject g = games.getAsJsonObject(id).deepCopy();
        g.remove("T1From");
        g.remove("T2From");
        put(g, s, teamId);
        int other = 3 - s;
        String otherTeam = slot(id, other, 0);
        if (otherTeam != null) {
            put(g, other, otherTeam);
        } else {
            g.addProperty("IDT" + other, "");
        }
        return g;
    }

    private void put(JsonObject g, int s, String teamId) {
        g.addProperty("IDT" + s, teamId);
        JsonObject teams = tournament.getAsJsonObject("TeamDictionary");
        if (teams != null && teams.has(teamId)) {
            g.addProperty("T" + s, StandInSearch.str(teams.getAsJsonObject(teamId), "Name"));
        }
    }

    /** The team id in slot s (1 or 2) of the game, or null while it is not known. */
    private String slot(String gameId, int s, int depth) {
        JsonObject g = games.getAsJsonObject(gameId);
        if (g == null || depth > MAX_DEPTH) {
            return null;
        }
        String explicit = StandInSearch.str(g, "IDT" + s);
        if (!explicit.isEmpty()) {
            return explicit;
        }
        JsonObject src = source(gameId, s);
        if (src == null) {
            return null;
        }
        if (src.has("WinnerOf")) {
            return outcome(src.get("WinnerOf").getAsString(), true, depth + 1);
        }
        if (src.has("LoserOf")) {
            return outcome(src.get("LoserOf").getAsString(), false, depth + 1);
        }
        if (src.has("Pool") && src.has("Rank")) {
            return seed(src.get("Pool").getAsString(), src.get("Rank").getAsInt());
        }
        return null;
    }

    private JsonObject source(String gameId, int s) {
        JsonElement e = games.getAsJsonObject(gameId).get("T" + s + "From");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private String outcome(String gameId, boolean winner, int depth) {
        JsonObject g = games.getAsJsonObject(gameId);
        if (g == null || !StandInSearch.bool(g, "F")) {
            return null;
        }
        String t1 = slot(gameId, 1, depth);
        String t2 = slot(gameId, 2, depth);
        try {
            double s1 = Double.parseDouble(StandInSearch.str(g, "S1").trim());
            double s2 = Double.parseDouble(StandInSearch.str(g, "S2").trim());
            if (t1 == null || t2 == null || s1 == s2) {
                return null;
            }
            return (s1 > s2) == winner ? t1 : t2;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String seed(String poolId, int rank) {
        JsonObject pools = tournament.getAsJsonObject("PoolDictionary");
        if (pools == null || !pools.has(poolId)) {
            return null;
        }
        JsonArray ranked = pools.getAsJsonObject(poolId).getAsJsonArray("IDTeams");
        if (ranked == null || rank < 1 || rank > ranked.size()) {
            return null;
        }
        Set<String> members = new HashSet<>();
        for (JsonElement t : ranked) {
            members.add(t.getAsString());
        }
        Set<String> bracket = bracketGames();
        int poolGames = 0;
        for (Map.Entry<String, JsonElement> e : games.entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            if (bracket.contains(e.getKey())) {
                continue;
            }
            if (members.contains(StandInSearch.str(g, "IDT1")) && members.contains(StandInSearch.str(g, "IDT2"))) {
                poolGames++;
                if (!StandInSearch.bool(g, "F")) {
                    return null;
                }
            }
        }
        return poolGames == 0 ? null : ranked.get(rank - 1).getAsString();
    }

    private Set<String> bracketGames() {
        Set<String> bracket = new HashSet<>();
        for (String id : games.keySet()) {
            for (int s = 1; s <= 2; s++) {
                JsonObject src = source(id, s);
                if (src == null) {
                    continue;
                }
                bracket.add(id);
                for (String kind : new String[] {"WinnerOf", "LoserOf"}) {
                    if (src.has(kind) && games.has(src.get(kind).getAsString())) {
                        bracket.add(src.get(kind).getAsString());
                    }
                }
            }
        }
        return bracket;
    }
}
