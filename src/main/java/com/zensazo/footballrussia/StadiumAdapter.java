/*
 * Binds each FootballStadium to a stadium_list_item row showing its name, city and a photo that
 * Picasso loads. Tapping the row's container opens the Wiki activity with a "url" extra. That URL
 * is a fixed wiki article base with the stadium name appended.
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

public class StadiumAdapter extends ArrayAdapter<FootballStadium> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, which the base adapter shares.
     */
    private List<FootballStadium>  stadiumList = new ArrayList<>();

    public StadiumAdapter(@NonNull Context context, ArrayList<FootballStadium> list) {
        super(context, 0 , list);
        mContext = context;
        stadiumList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and its text, image and listener are all set again below.
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.stadium_list_item,parent,false);

        final FootballStadium currentStadium = stadiumList.get(position);

        LinearLayout container= listItem.findViewById(R.id.container);

        // The listener is set again on each bind, so a recycled row opens the stadium at its
        // current position.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(),Wiki.class);
                // The name is appended as the feed spells it: a stadium named "X Arena" gives the
                // base followed by "X Arena", space included.
                intent.putExtra("url","https://en.wikipedia.org/wiki/" + currentStadium.stadium_name );
                getContext().startActivity(intent);
            }
        });

        TextView name = listItem.findViewById(R.id.stadium_name);
        name.setText(currentStadium.stadium_name);

        TextView city = listItem.findViewById(R.id.stadium_city);
        city.setText(currentStadium.stadium_city);

        ImageView image= listItem.findViewById(R.id.stadium_photo);
        Picasso.get().load(currentStadium.stadium_photo).into(image);

        return listItem;
    }

}
