/*
 * Binds each FootballMatch to a match_list_item row. Date, team names, stadium and scores go in as
 * text, and Picasso loads the two flag URLs into image views. Rows carry no click handling. Rows
 * appear in the caller's list order, which MatchesInGroup sorts by match day.
 */
package com.zensazo.footballrussia;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends ArrayAdapter<FootballMatch> {


    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, which the base adapter shares.
     */
    private List<FootballMatch>  matchList = new ArrayList<>();



    public MatchAdapter(@NonNull Context context, ArrayList<FootballMatch> list) {
        super(context, 0 , list);
        mContext = context;
        matchList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and every view in it is overwritten below, so no value from
        // the match it showed before remains.
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.match_list_item,parent,false);

        // Fields left null by a failed FootballMatch build are passed on as they are.
        final FootballMatch currentMatch = matchList.get(position);

        TextView date = listItem.findViewById(R.id.match_date);
        date.setText(currentMatch.match_date);

        TextView home = listItem.findViewById(R.id.home_team);
        home.setText(currentMatch.home_team);

        TextView away = listItem.findViewById(R.id.away_team);
        away.setText(currentMatch.away_team);

        TextView stadium = listItem.findViewById(R.id.stadium);
        stadium.setText(currentMatch.stadium);

        ImageView image1= listItem.findViewById(R.id.team1);
        Picasso.get().load(currentMatch.home_team_flag).into(image1);

        ImageView image2= listItem.findViewById(R.id.team2);
        Picasso.get().load(currentMatch.away_team_flag).into(image2);

        TextView home_score = listItem.findViewById(R.id.home_team_score);
        // Shows "___" for a match without a result, since FootballMatch sets that text.
        home_score.setText(currentMatch.home_result);

        TextView away_score = listItem.findViewById(R.id.away_team_score);
        away_score.setText(currentMatch.away_result);



        return listItem;
    }

}
