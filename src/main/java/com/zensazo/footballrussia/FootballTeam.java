/*
 * Reads a team's name and flag from a JSON object. A missing key is printed and leaves the
 * remaining fields null.
 */
package com.zensazo.footballrussia;

import org.json.JSONException;
import org.json.JSONObject;

public class FootballTeam {

    public String team_name;
    public String team_flag;

    public FootballTeam(JSONObject team) {
        try{
            team_name = team.getString("name");
            team_flag = team.getString("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
