// Stand-in back end, part of StandInServer: reads the data files and moves their dates to today.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data directory. Files are read again on every request, so a test may rewrite them while the
 * server runs.
 *
 * <p>Dates: data/config.json names the day the data set is written around ("DataDate"). Every
 * date in a served file that lies within "ShiftWindowDays" (default 366) of it is moved by the
 * number of days between DataDate and the server's today, so the data stays "current" whatever
 * day the tests run (a tournament written as running on DataDate runs today). Dates further away
 * (birth dates) stay as written. Recognised forms: yyyy-MM-dd (also as the start of
 * yyyy-MM-ddTHH:mm:ss) and MM/dd/yyyy. With today == DataDate, or no DataDate, files are served
 * byte for byte.
 */
final class StandInData {
    private static final Pattern ISO = Pattern.compile("(?<![0-9/-])(\\d{4})-(\\d{2})-(\\d{2})(?![0-9])");
    private static final Pattern US = Pattern.compile("(?<![0-9/-])(\\d{2})/(\\d{2})/(\\d{4})(?![0-9/])");
    private static final Pattern SAFE_ID = Pattern.compile("[A-Za-z0-9_-]{1,64}");
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    final File dir;
    private final LocalDate dataDate;
    private final long windowDays;

    StandInData(File dir) throws IOException {
        if (!dir.isDirectory()) {
            throw new IOException("Stand-in data directory not found: " + dir);
        }
        this.dir = dir;
        LocalDate date = null;
        long window = 366;
        File config = new File(dir, "config.json");
        if (config.isFile()) {
            JsonObject c = JsonParser.parseString(read(config)).getAsJsonObject();
            if (c.has("DataDate")) {
                date = LocalDate.parse(c.get("DataDate").getAsString());
            }
            if (c.has("ShiftWindowDays")) {
                window = c.get("ShiftWindowDays").getAsLong();
            }
        }
        this.dataDate = date;
        this.windowDays = window;
    }

    static boolean safeId(String id) {
        return id != null && SAFE_ID.matcher(id).matches();
    }

    LocalDate today() {
        return LocalDate.now();
    }

    long shiftDays() {
        return dataDate == null ? 0 : ChronoUnit.DAYS.between(dataDate, today());
    }

    /** A file under the data directory, or null when the id is not a plain id. */
    File file(String subdir, String id, String ext) {
        if (!safeId(id)) {
            return null;
        }
        return new File(new File(dir, subdir), id + ext);
    }

    /** The file's text with its dates moved, or null when it does not exist. */
    String shiftedText(File f) throws IOException {
        if (f == null || !f.isFile()) {
            return null;
        }
        return shift(read(f));
    }

    JsonElement shiftedJson(File f) throws IOException {
        String text = shiftedText(f);
        return text == null ? null : JsonParser.parseString(text);
    }

    File tournamentFile(String id) {
        return file("tournaments", id, ".json");
    }

    /** The tournament as served, or null when unknown. */
    JsonObject tournament(String id) throws IOException {
        JsonElement e = shiftedJson(tournamentFile(id));
        return e == null ? null : e.getAsJsonObject();
    }

    /**
     * The tournament file's last-modified time (UTC, moved by the same day shift as its dates),
     * as "yyyy-MM-ddTHH:mm:ss.SSS"; null when unknown. It changes whenever the file is rewritten,
     * which is all the app needs: it only compares it with the stamp it cached.
     */
    String lastUpdated(String id) throws IOException {
        File f = tournamentFile(id);
        if (f == null || !f.isFile()) {
            return null;
        }
        Instant modified = Files.getLastModifiedTime(f.toPath()).toInstant();
        return STAMP.format(modified.plus(shiftDays(), ChronoUnit.DAYS));
    }

    String shift(String text) {
        long days = shiftDays();
        if (days == 0) {
            return text;
        }
        text = replace(ISO, text, m -> {
            LocalDate d = date(m.group(1), m.group(2), m.group(3));
            return d == null || !inWindow(d) ? null : d.plusDays(days).toString();
        });
        return replace(US, text, m -> {
            LocalDate d = date(m.group(3), m.group(1), m.group(2));
            if (d == null || !inWindow(d)) {
                return null;
            }
            LocalDate s = d.plusDays(days);
            return String.format("%02d/%02d/%04d", s.getMonthValue(), s.getDayOfMonth(), s.getYear());
        });
    }

    private boolean inWindow(LocalDate d) {
        return Math.abs(ChronoUnit.DAYS.between(dataDate, d)) <= windowDays;
    }

    private static LocalDate date(String y, String m, String d) {
        try {
            return LocalDate.of(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d));
        } catch (DateTimeException | NumberFormatException e) {
            return null;
        }
    }

    private interface Replacer {
        String apply(Matcher m);
    }

    private static String replace(Pattern p, String text, Replacer r) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder(text.length());
        while (m.find()) {
            String repl = r.apply(m);
            m.appendReplacement(sb, Matcher.quoteReplacement(repl == null ? m.group() : repl));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Parses "MM/dd/yyyy" or "yyyy-MM-dd" (a longer "yyyy-MM-ddT..." too); null if neither. */
    static LocalDate parseDate(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        if (s.length() >= 10 && s.charAt(4) == '-') {
            return date(s.substring(0, 4), s.substring(5, 7), s.substring(8, 10));
        }
        if (s.length() == 10 && s.charAt(2) == '/' && s.charAt(5) == '/') {
            return date(s.substring(6, 10), s.substring(0, 2), s.substring(3, 5));
        }
        return null;
    }
}
