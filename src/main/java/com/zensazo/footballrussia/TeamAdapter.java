/*
 * Binds each FootballTeam to a team_list_item row showing its name and a flag image that Picasso
 * loads. Tapping a row opens the Wiki activity on one fixed teams page, the same URL for every
 * team.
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

public class TeamAdapter extends ArrayAdapter<FootballTeam> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, which the base adapter shares.
     */
    private List<FootballTeam>  teamList = new ArrayList<>();

    public TeamAdapter(@NonNull Context context, ArrayList<FootballTeam> list) {
        super(context, 0 , list);
        mContext = context;
        teamList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and its name, flag and listener are all set again below.
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.team_list_item,parent,false);

        final FootballTeam currentTeam = teamList.get(position);

        LinearLayout container= listItem.findViewById(R.id.container);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(),Wiki.class);
                // NEW_TASK allows startActivity when getContext() is not an activity context, such
                // as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The URL does not depend on currentTeam, so every row opens the same page.
                intent.putExtra("url","https://www.fifa.com/worldcup/teams/");
                getContext().startActivity(intent);
            }
        });

        TextView name = listItem.findViewById(R.id.team_name);
        name.setText(currentTeam.team_name);

        ImageView image= listItem.findViewById(R.id.flag);
        Picasso.get().load(currentTeam.team_flag).into(image);

        return listItem;
    }

}
