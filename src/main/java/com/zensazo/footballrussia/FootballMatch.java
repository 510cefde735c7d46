/*
 * Holds one match ready for display, built from a match object plus the home team, away team and
 * stadium objects that the caller has already looked up. Every field is a display string except
 * match_day, which the group screen sorts on.
 */
package com.zensazo.footballrussia;

import org.json.JSONException;
import org.json.JSONObject;

public class FootballMatch {

    public String home_team;
    public String away_team;
    public String home_team_flag;
    public String away_team_flag;
    public String home_result;
    public String away_result;
    public String stadium;
    public String match_date;
    int match_day;

    /**
     * A missing key stops the filling at that point: the error is printed, and the fields not yet
     * set stay null, with match_day left at 0.
     */
    public FootballMatch(JSONObject match,JSONObject home,JSONObject away,JSONObject stad) {
        try {



            home_team= home.getString("name");
            home_team_flag=home.getString("flag");
            // The code compares the text against "null", so a score that reads as null is shown as
            // "___", the same as in the away score below.
            home_result= !match.getString("home_result").equals("null")? match.getString("home_result"):"___";
            away_team=away.getString("name");
            away_team_flag=away.getString("flag");
            away_result= !match.getString("away_result").equals("null")? match.getString("away_result"):"___";
            match_date= match.getString("date");
            // Turns "YYYY-MM-DDThh:mm:ss+hh:mm" into "YYYY-MM-DD hh:mm:ss hh:mm", then keeps the
            // first 19 characters, "YYYY-MM-DD hh:mm:ss". The input needs at least 19 characters
            // for that cut.
            match_date=match_date.replace('T',' ');
            match_date=match_date.replace('+',' ');
            match_date=match_date.substring(0,19);
            match_day=match.getInt("matchday");
            stadium= stad.getString("name");


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
