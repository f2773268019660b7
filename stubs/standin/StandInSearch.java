// Stand-in back end, part of StandInServer: TournamentSearch.aspx over data/search.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Filters the entries of data/search.json (a JSON array). An entry is a SearchResult
 * (IDTournament, Name, Sport, Logo, EndDate, DisplayDate, DisplayLocation, RegistrationOpen,
 * RegistrationDateRangeDisplay) plus what filtering needs: StartDate (MM/dd/yyyy like EndDate),
 * State (two-letter code), Lat, Lng and Published. The answer is a JSON object keyed by
 * IDTournament whose values carry only the SearchResult keys, ordered by start date then name.
 *
 * <p>Filters, each skipped when its parameter is empty:
 * <ul>
 * <li>sport: compared lower case without spaces ("FieldHockey" = "Field Hockey"); "Other"
 * matches any sport outside the app's list (baseball ... volleyball).</li>
 * <li>state: the code, case-insensitive ("" or the literal "\"\"" of the app's "all states" item
 * means all).</li>
 * <li>start/end (yyyy-MM-dd): the event's StartDate..EndDate overlaps start..end, both ends
 * inclusive.</li>
 * <li>lat/lng/radius: great-circle distance in miles &lt;= radius; skipped when lat and lng are
 * both 0 or radius &lt;= 0 (the app's sport/state search sends 0, 0, 0).</li>
 * <li>status: every answer holds only Published entries; "register" also needs
 * RegistrationOpen; "active" also needs StartDate &lt;= today &lt;= EndDate (the server's
 * today); "published" (or anything else) nothing more.</li>
 * </ul>
 */
final class StandInSearch {
    private static final Set<String> APP_SPORTS = new HashSet<>(Arrays.asList(
            "baseball", "basketball", "fieldhockey", "football", "hockey", "lacrosse", "soccer",
            "softball", "volleyball"));
    private static final String[] RESULT_KEYS = {
            "IDTournament", "Name", "Sport", "Logo", "EndDate", "DisplayDate", "DisplayLocation",
            "RegistrationOpen", "RegistrationDateRangeDisplay"};
    private static final double EARTH_RADIUS_MILES = 3958.8;

    private StandInSearch() {
    }

    static JsonObject search(JsonElement entries, String sport, String state, String start,
                             String end, double lat, double lng, double radius, String status,
                             LocalDate today) {
        List<JsonObject> all = new ArrayList<>();
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement e : entries.getAsJsonArray()) {
                all.add(e.getAsJsonObject());
            }
        }
        String wantSport = normSport(sport);
        String wantState = state == null ? "" : state.trim();
        if (wantState.equals("\"\"")) {
            wantState = "";
        }
        LocalDate from = StandInData.parseDate(start);
        LocalDate to = StandInData.parseDate(end);
        boolean byDistance = radius > 0 && !(lat == 0 && lng == 0);
        String wantStatus = status == null ? "" : status.trim().toLowerCase(Locale.ROOT);

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : all) {
            if (!bool(e, "Published")) {
                continue;
            }
            if (!wantSport.isEmpty()) {
                String has = normSport(str(e, "Sport"));
                boolean match = wantSport.equals("other")
                        ? has.equals("other") || !APP_SPORTS.contains(has)
                        : wantSport.equals(has);
                if (!match) {
                    continue;
                }
            }
            if (!wantState.isEmpty() && !wantState.equalsIgnoreCase(str(e, "State"))) {
                continue;
            }
            LocalDate s = StandInData.parseDate(str(e, "StartDate"));
            LocalDate f = StandInData.parseDate(str(e, "EndDate"));
            if (s == null) {
                s = f;
            }
            if (f == null) {
                f = s;
            }
            if (from != null && (f == null || f.isBefore(from))) {
                continue;
            }
            if (to != null && (s == null || s.isAfter(to))) {
                continue;
            }
            if (byDistance) {
                if (!e.has("Lat") || !e.has("Lng")
                        || miles(lat, lng, e.get("Lat").getAsDouble(), e.get("Lng").getAsDouble()) > radius) {
                    continue;
                }
            }
            if (wantStatus.equals("register") && !bool(e, "RegistrationOpen")) {
                continue;
            }
            if (wantStatus.equals("active")
                    && (s == null || f == null || today.isBefore(s) || today.isAfter(f))) {
                continue;
            }
            hits.add(e);
        }
        hits.sort(Comparator
                .comparing((JsonObject e) -> {
                    LocalDate d = StandInData.parseDate(str(e, "StartDate"));
                    return d == null ? LocalDate.MAX : d;
                })
                .thenComparing(e -> str(e, "Name")));
        JsonObject answer = new JsonObject();
        for (JsonObject e : hits) {
            JsonObject r = new JsonObject();
            for (String k : RESULT_KEYS) {
                if (e.has(k)) {
                    r.add(k, e.get(k));
                }
            }
            answer.add(str(e, "IDTournament"), r);
        }
        return answer;
    }

    /** Great-circle (haversine) distance in statute miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String normSport(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replace(" ", "").trim();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
