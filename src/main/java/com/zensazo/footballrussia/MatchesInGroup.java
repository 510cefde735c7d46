/*
 * Lists one group's matches. The screen downloads the whole tournament JSON and picks the group
 * named by the "group" intent extra. For each match it looks up the home team, away team and
 * stadium by id in the top-level "teams" and "stadiums" arrays. Each match becomes a
 * FootballMatch, and the list is sorted by match day and bound to the ListView through
 * MatchAdapter. A banner ad and an interstitial load at start, and the interstitial is shown as
 * soon as it arrives. fetchData and findGroup are static and use no state of the activity.
 */
package com.zensazo.footballrussia;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesInGroup extends AppCompatActivity {

    /** The tournament data file; every screen that lists it fetches it from here. */
    static String DATA_URL = "https://worldcup-data.example/fifa-worldcup-2018/master/data.json";

    private MatchAdapter mAdapter;
    /**
     * Written with the whole response in onResponse.
     */
    private JSONObject worldcupData;
    ListView listView;
    ArrayList<FootballMatch> matchList;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_in_group);

        //Admob

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //interstitial

        final InterstitialAd mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest1);
        // Showing from onAdLoaded makes the interstitial appear over this screen as soon as its
        // load completes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });


        listView = findViewById(R.id.group_list);

        matchList= new ArrayList<>();

        // onResponse builds and binds the list. onError only shows a toast, so the ListView then
        // stays without an adapter.
        fetchData(getApplicationContext(), new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        worldcupData=response;

                        try {
                            JSONObject group=response.getJSONObject("groups");
                            JSONArray team=response.getJSONArray("teams");
                            JSONArray  stadium =response.getJSONArray("stadiums");

                            // Needs the "group" extra that GroupAdapter puts on its intents;
                            // getExtras() must not be null here.
                            String groupName= getIntent().getExtras().getString("group");
                            JSONObject temp=findGroup(group,groupName);
                            JSONArray match=temp.getJSONArray("matches");
                            int y;
                            // temp is reused below for each team and stadium object, so the match
                            // itself is read again with match.getJSONObject(y) when the
                            // FootballMatch is built.
                            for(y=0;y<match.length();y++){

                                temp =match.getJSONObject(y);
                                JSONObject t1 =new JSONObject();
                                JSONObject t2 =new JSONObject();
                                JSONObject s1 =new JSONObject();


                                int found_1,found_2,j;
                                int team1= temp.getInt("home_team");
                                int team2= temp.getInt("away_team");
                                int stad= temp.getInt("stadium");
                                // The found flags let the team scan stop once both ids are seen.
                                // If an id is absent, its object stays an empty JSONObject, and
                                // FootballMatch then fails on its first getString, leaving that
                                // match's fields null.
                                found_1=found_2=0;
                                for(j=0;j<team.length();j++){
                                    temp=team.getJSONObject(j);
                                    // Both checks run for each team, so a home and away id that
                                    // are equal still fill both objects.
                                    if(temp.getInt("id")==team1)
                                    {
                                        t1=temp;
                                        found_1=1;
                                    }
                                    if(temp.getInt("id")==team2)
                                    {
                                        t2=temp;
                                        found_2=1;
                                    }
                                    if(found_1==1 && found_2==1) break;
                                }

                                // An unknown stadium id leaves s1 empty, so only the stadium name
                                // of that match stays null.
                                for(j=0;j<stadium.length();j++){
                                    temp=stadium.getJSONObject(j);
                                    if(temp.getInt("id")==stad)
                                    {
                                        s1=temp;
                                        break;
                                    }
                                }

                                matchList.add(new FootballMatch(match.getJSONObject(y),t1,t2,s1));

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Collections.sort(matchList, new Comparator<FootballMatch>() {
                            @Override
                            public int compare(FootballMatch o1, FootballMatch o2) {
                                // Subtraction gives ascending match day: days 3 and 1 give 2,
                                // which puts day 1 first. Collections.sort is stable, so matches
                                // on the same day keep their feed order.
                                return o1.match_day-o2.match_day;
                            }
                        });



                        mAdapter=new MatchAdapter(getApplicationContext(),matchList);
                        listView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getApplicationContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
                    }
                });



    }

    /** Fetches DATA_URL and answers the listener on the main thread. */
    static void fetchData(Context context, JSONObjectRequestListener listener) {
        // initialize is called again on every fetch, before the request is built.
        AndroidNetworking.initialize(context);

        AndroidNetworking.get(DATA_URL)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(listener);
    }

    /** The group under "groups" that a display name such as "Group C" names. */
    static JSONObject findGroup(JSONObject group, String groupName) throws JSONException {
        // groupNames and groupKeys are parallel: index i maps a display name to its
        // key under "groups", e.g. "Group C" to "c".
        String []groupNames={"Group A", "Group B", "Group C", "Group D",
                "Group E", "Group F", "Group G", "Group H"};

        String []groupKeys={"a", "b", "c", "d", "e", "f", "g", "h"};
        int i;
        // An exact, case-sensitive match on the display name. For example, "Group C" stops at i=2
        // and returns key "c", while "group c" matches nothing and falls back to "a".
        for(i=0;i<groupNames.length;i++){
            if(groupName.equals(groupNames[i]))
                break;
        }
        // unknown group falls back to the first one
        if(i>=groupNames.length)
            i=0;
        // Throws JSONException if the feed has no object under that key.
        return group.getJSONObject(groupKeys[i]);
    }
}
