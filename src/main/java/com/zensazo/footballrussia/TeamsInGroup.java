/*
 * Shows one group's teams. After the shared data file arrives, the group named by the "group"
 * extra is looked up through MatchesInGroup.findGroup, and teamsOf turns its matches into
 * FootballTeam rows. MainActivity also uses teamsOf to get each group's flags.
 */
package com.zensazo.footballrussia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the teams of one group, started with a "group" extra as MatchesInGroup is; tapping a team
 * opens the teams page.
 */
public class TeamsInGroup extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);

        MatchesInGroup.fetchData(getApplicationContext(), new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject group = MatchesInGroup.findGroup(response.getJSONObject("groups"),
                            getIntent().getExtras().getString("group"));
                    // The adapter gets the application context rather than the activity, so
                    // activities it starts are recorded on the application; any JSONException here
                    // leaves the list without an adapter.
                    listView.setAdapter(new TeamAdapter(getApplicationContext(),
                            teamsOf(group, response.getJSONArray("teams"))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                Toast.makeText(getApplicationContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A group's teams: those its matches name, each once in the order first met, resolved by id
     * in teams.
     */
    static ArrayList<FootballTeam> teamsOf(JSONObject group, JSONArray teams) throws JSONException {
        // The first pass collects team ids, home before away within each match, each id once; e.g.
        // matches (5 v 6) and (7 v 5) give ids [5, 6, 7].
        ArrayList<Integer> ids = new ArrayList<>();
        JSONArray match = group.getJSONArray("matches");
        for (int y = 0; y < match.length(); y++) {
            for (String side : new String[]{"home_team", "away_team"}) {
                int id = match.getJSONObject(y).getInt(side);
                if (!ids.contains(id))
                    ids.add(id);
            }
        }
        ArrayList<FootballTeam> list = new ArrayList<>();
        // The second pass keeps that order and scans all of teams for each id, so an id with no
        // entry adds nothing and an id listed twice in teams is added twice.
        for (int id : ids) {
            for (int j = 0; j < teams.length(); j++) {
                if (teams.getJSONObject(j).getInt("id") == id)
                    list.add(new FootballTeam(teams.getJSONObject(j)));
            }
        }
        return list;
    }
}
