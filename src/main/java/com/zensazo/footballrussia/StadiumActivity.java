/*
 * Shows the stadium list: a bare ListView is the whole content, filled once the shared data file
 * arrives, with one FootballStadium per entry of its "stadiums" array in file order.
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
 * Lists every stadium of the data file; tapping one opens its Wikipedia page.
 */
public class StadiumActivity extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);

        MatchesInGroup.fetchData(getApplicationContext(), new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<FootballStadium> stadiumList = new ArrayList<>();
                try {
                    JSONArray stadiums = response.getJSONArray("stadiums");
                    for (int i = 0; i < stadiums.length(); i++)
                        stadiumList.add(new FootballStadium(stadiums.getJSONObject(i)));
                } catch (JSONException e) {
                    // If an entry fails to parse, the stadiums read before it are still handed to
                    // the adapter below; a missing array gives an empty list.
                    e.printStackTrace();
                }
                // StadiumAdapter starts Wiki from its context, so it gets the activity.
                listView.setAdapter(new StadiumAdapter(StadiumActivity.this, stadiumList));
            }

            @Override
            public void onError(ANError anError) {
                // A failed fetch leaves the list with no adapter, only this toast.
                Toast.makeText(getApplicationContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
