/*
 * Builds the launcher screen: two buttons open the stadium and radio screens, and a list gets one
 * row per group once the shared data file has been fetched. The fetch is asynchronous, so the list
 * has no adapter until onResponse runs on the main thread. A failed request calls onError instead,
 * which only shows a toast and leaves the list empty.
 */
package com.zensazo.footballrussia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: one row per group of the data file, and buttons to the stadium list and the radio.
 */
public class MainActivity extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.group_list);

        findViewById(R.id.stadiums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StadiumActivity.class));
            }
        });
        findViewById(R.id.radio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RadioActivity.class));
            }
        });

        MatchesInGroup.fetchData(getApplicationContext(), new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<MatchGroup> groupList = new ArrayList<>();
                try {
                    JSONObject groups = response.getJSONObject("groups");
                    JSONArray teams = response.getJSONArray("teams");
                    // Group keys are probed as the letters a to h, so any other key is never shown
                    // and a missing letter is just skipped; e.g. keys a and b give the rows "Group
                    // A" and "Group B".
                    for (char key = 'a'; key <= 'h'; key++) {
                        String name = String.valueOf(key);
                        if (groups.has(name))
                            groupList.add(new MatchGroup("Group " + Character.toUpperCase(key),
                                    TeamsInGroup.teamsOf(groups.getJSONObject(name), teams)));
                    }
                } catch (JSONException e) {
                    // A malformed group stops the loop, but the adapter below is still set with
                    // the rows built before it.
                    e.printStackTrace();
                }
                // GroupAdapter starts activities from its context, so it gets the activity.
                listView.setAdapter(new GroupAdapter(MainActivity.this, groupList));
            }

            @Override
            public void onError(ANError anError) {
                Toast.makeText(getApplicationContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
