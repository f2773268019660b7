/*
 * Turns a team's hex colour text into an Android colour int.
 */
package com.calbetor.tourneymachine_android.util;

import android.content.Context;
import android.graphics.Color;

import com.calbetor.tourneymachine_android.R;

import org.json.JSONObject;

public class TeamColor {
    public static int getTeamColor(String teamId, JSONObject jsonTeam, Context context) {
        // White is the fallback when the "Color" field is missing or cannot be parsed; in that
        // case the team id and the exception are logged.
        int color = context.getResources().getColor(R.color.white);

        try {
            String colorString = jsonTeam.getString("Color");
            // Any '#' is removed and then a single one is prepended, so both "FF0000" and
            // "#FF0000" parse.
            color = Color.parseColor("#" + colorString.replaceAll("#", ""));
        } catch (Exception e) {
            CrashlyticsManager.INSTANCE.log("Team id: " + teamId);
            CrashlyticsManager.INSTANCE.logException(e);
        }

        return color;
    }

    public static int getTeamColor(String color) {
        // This overload has no fallback, and Color.parseColor throws IllegalArgumentException on
        // text it cannot parse.
        return Color.parseColor("#" + color.replaceAll("#", ""));
    }
}
