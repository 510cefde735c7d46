/*
 * Shows each MatchGroup as a list row with its name and four flag images, which Picasso loads from
 * the group's team1 to team4 values. Tapping the row's container or its teams label opens
 * TeamsInGroup, and tapping its matches label opens MatchesInGroup. Each tap passes the group's
 * display name as the "group" extra, and MatchesInGroup resolves that name through findGroup.
 */
package com.zensazo.footballrussia;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends ArrayAdapter<MatchGroup> {


    private Context mContext;
    /**
     * The constructor replaces this with the caller's own list, so the adapter and its
     * ArrayAdapter base read one shared list.
     */
    private List<MatchGroup>  groupList = new ArrayList<>();



    public GroupAdapter(@NonNull Context context, ArrayList<MatchGroup> list) {
        super(context, 0 , list);
        mContext = context;
        groupList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one. Every view and listener is set again
        // below, so a reused row shows and opens the group now at this position.
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.group_list_item,parent,false);

        // Final, so each click listener captures the group bound at this call.
        final MatchGroup currentGroup = groupList.get(position);

        TextView group_name = listItem.findViewById(R.id.group_name);
        group_name.setText(currentGroup.groupName);

        ImageView image1= listItem.findViewById(R.id.team1);
        Picasso.get().load(currentGroup.team1).into(image1);

        ImageView image2= listItem.findViewById(R.id.team2);
        Picasso.get().load(currentGroup.team2).into(image2);

        ImageView image3= listItem.findViewById(R.id.team3);
        Picasso.get().load(currentGroup.team3).into(image3);

        ImageView image4= listItem.findViewById(R.id.team4);
        Picasso.get().load(currentGroup.team4).into(image4);

        LinearLayout container= listItem.findViewById(R.id.container);

        // The container and the teams label lead to the same screen with the same extra.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(),TeamsInGroup.class);
                intent.putExtra("group",currentGroup.groupName);
                getContext().startActivity(intent);
            }
        });

        TextView  matches= listItem.findViewById(R.id.matches);
        TextView  teams= listItem.findViewById(R.id.teams);

        // Only this label leads to the matches screen; MatchesInGroup needs the "group" extra and
        // reads it without a default.
        matches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(),MatchesInGroup.class);
                intent.putExtra("group",currentGroup.groupName);
                getContext().startActivity(intent);
            }
        });

        teams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(),TeamsInGroup.class);
                intent.putExtra("group",currentGroup.groupName);
                getContext().startActivity(intent);
            }
        });




        return listItem;
    }

}
