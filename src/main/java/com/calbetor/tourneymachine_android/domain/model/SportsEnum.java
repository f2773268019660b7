/*
 * Lists the supported sports, each pairing a string resource for its icon glyph with one for its
 * display name, and resolves free-form sport strings against them. Lookups first lower-case a
 * string and remove its spaces, so "Field Hockey" becomes "fieldhockey" and matches a constant
 * name. A static set of constant names, filled once when the enum is initialized, answers
 * membership. Background drawables are found by composing a resource name and asking the
 * application's Resources for it, with the tournament background as the fallback.
 */
package com.calbetor.tourneymachine_android.domain.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SportsEnum {
    baseball(R.string.tm_font_si_sports_baseball, R.string.sport_baseball),
    basketball(R.string.tm_font_si_sports_basketball, R.string.sport_basketball),
    fieldhockey(R.string.tm_font_si_sports_fieldhockey, R.string.sport_fieldhockey),
    football(R.string.tm_font_si_sports_football, R.string.sport_football),
    hockey(R.string.tm_font_si_sports_hockey, R.string.sport_hockey),
    lacrosse(R.string.tm_font_si_sports_lacrosse, R.string.sport_lacrosse),
    soccer(R.string.tm_font_si_sports_soccer, R.string.sport_soccer),
    softball(R.string.tm_font_si_sports_softball, R.string.sport_softball),
    volleyball(R.string.tm_font_si_sports_volleyball, R.string.sport_volleyball),
    other(R.string.tm_font_si_sports_other, R.string.sport_other);

    private static final String DRAWABLE_FILE_OTHER_SPORTS = "tournament";
    /**
     * Sized to the constant count and filled by the static block at the end, so contains can test
     * a name without valueOf throwing.
     */
    private static final Set<String> enumValues = new HashSet<>(values().length);
    public int iconId;
    public int nameId;

    SportsEnum(@StringRes int iconId, @StringRes int nameId) {
        this.iconId = iconId;
        this.nameId = nameId;
    }

    @DrawableRes
    public static int getBackgroundForTeam(String sport) {
        // E.g. "Soccer" looks up the drawable named bg_soccer_a.
        return getBackgroundImage(sport, "_a");
    }

    @DrawableRes
    public static int getBackgroundForTournament(String sport) {
        return getBackgroundImage(sport, "_b");
    }

    @StringRes
    public static int getSportIcon(String sport) {
        String string = getSportStringForLookup(sport);
        // valueOf is reached only for a known name, so an unknown sport such as "Cricket", or null
        // (normalized to ""), yields other's icon instead of an IllegalArgumentException.
        return contains(string) ? valueOf(string).iconId : other.iconId;
    }

    /**
     * True for the sports scored by innings, balls, strikes and outs (baseball and softball, in
     * any case or spacing); every other sport, null included, is scored by periods and a clock.
     */
    public static boolean isBaseball(String sport) {
        String string = getSportStringForLookup(sport);
        return baseball.name().equals(string) || softball.name().equals(string);
    }

    public static boolean isFieldHockey(String sport) {
        // Unlike the other lookups this compares the raw string exactly, so "field hockey" or
        // "fieldhockey" return false.
        return "Field hockey".equals(sport);
    }

    public static String getSportName(@StringRes int source, Context context) {
        return context.getString(source);
    }

    public static List<String> listOfSports(SportsEnum[] source, Context context) {
        List<String> names = new ArrayList<>();
        // One display name per entry, in the order of the given array.
        for (SportsEnum sport: source) {
            names.add(getSportName(sport.nameId, context));
        }
        return names;
    }

    private static boolean contains(String text) {
        return enumValues.contains(text);
    }

    @DrawableRes
    private static int getBackgroundImage(String sport, String suffix) {
        @DrawableRes int backgroundId = getDrawableByName("bg_" + getSportStringForLookup(getSportStringForLookup(sport)) + suffix);
        // getIdentifier returns 0 when no drawable has that name; e.g. "Cricket" gives
        // bg_cricket_b, which resolves to 0, so bg_tournament_b is used instead.
        return 0 == backgroundId ? getDrawableByName("bg_" + DRAWABLE_FILE_OTHER_SPORTS + suffix) : backgroundId;
    }

    @DrawableRes
    private static int getDrawableByName (String name) {
        Context context = SETourneyApplication.Companion.getAppContext();
        // Resolves the name as a drawable in this application's own package, using the application
        // context.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static String getSportStringForLookup(String sport) {
        // Null becomes the empty string, which matches no constant name.
        return sport != null ? sport.toLowerCase().replace(" ", "") : "";
    }

    static {
        // Runs after every constant is constructed, so values() is complete here.
        for (SportsEnum type: SportsEnum.values()) {
            enumValues.add(type.name());
        }
    }
}
